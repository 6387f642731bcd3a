// Part of the server stand-in: goods (material) with their units, weight units, collective names, price
// tags and flags; categories; deposit item types and tare presets; suppliers, their invoices and
// repayments; the price configuration; the image upload of the goods form.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class CatalogRoutes {
    static final String[] MATERIAL_FIELDS = {"name", "packagedType", "specification", "baseunitId", "baseunitName", "unitId", "unitName",
            "sellingPrice", "stockPrice", "param1", "param2", "param3", "param4", "onecategoryId", "collectiveId", "collectiveName",
            "busMaterialMortgageId", "isStore"};

    static void register(StubServer s) {
        // What a user cannot create in the app: units, weight units and collective names.
        for (String n : new String[]{"箱", "袋", "件"}) s.insert("unit", row("name", n));
        for (String n : new String[]{"斤", "公斤"}) s.insert("weightUnit", row("name", n));
        for (String n : new String[]{"白菜", "土豆"}) s.insert("collective", row("name", n, "images", ""));

        // ---- goods ----
        s.route("/api/bus-material/selectMaterialList", p -> {
            List<Map<String, Object>> all = s.where("material", m -> String.valueOf(m.get("name")).contains(str(p.get("name")))
                    && (blank(p.get("isEnabled")) || p.get("isEnabled").equals(String.valueOf(m.get("isEnabled")))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : page(all, p, "pageNum", "pageSize")) {
                Map<String, Object> r = new LinkedHashMap<>(m);
                String id = String.valueOf(m.get("id"));
                r.put("countBatch", String.valueOf(s.where("batchEntry", e -> id.equals(String.valueOf(e.get("materialId")))).size()));
                r.put("countPayMent", String.valueOf(s.where("paymentEntry", e -> id.equals(String.valueOf(e.get("materialId")))).size()));
                r.put("countReportOrder", String.valueOf(s.where("reportOrderLine", e -> id.equals(String.valueOf(e.get("materialId")))
                        || id.equals(String.valueOf(e.get("productId")))).size()));
                out.add(r);
            }
            return row("list", out);
        });
        s.route("/api/bus-material/selectMaterialById", p -> s.find("material", p.get("id")));
        s.route("/api/bus-material/saveMaterial", p -> saveMaterial(s, row("id", ""), p));
        s.route("/api/bus-material/updateMaterial", p -> saveMaterial(s, s.find("material", p.get("id")), p));
        s.route("/api/bus-material/deleteMaterial", p -> {
            Map<String, Object> m = s.find("material", p.get("id"));
            if (!s.where("batchEntry", e -> m.get("id").equals(e.get("materialId"))).isEmpty()
                    || !s.where("paymentEntry", e -> m.get("id").equals(e.get("materialId"))).isEmpty())
                throw new Refusal("商品已被使用，不能删除");
            s.table("material").remove(m);
            return null;
        });
        s.route("/api/bus-material/isSales", p -> {
            Map<String, Object> m = s.find("material", p.get("id"));
            m.put("isEnabled", num(m.get("isEnabled")) == 1 ? 2 : 1);
            return null;
        });
        s.route("/api/bus-material/isReportShow", p -> {
            Map<String, Object> m = s.find("material", p.get("id"));
            m.put("isReportShow", num(m.get("isReportShow")) == 1 ? 0 : 1);
            return null;
        });
        s.route("/api/bus-material/changeIsStore", p -> {
            copy(s.find("material", p.get("id")), p, "isStore");
            return null;
        });
        s.route("/api/bus-material/changeParam", p -> {
            copy(s.find("material", p.get("id")), p, "param1", "param2", "param3", "param4");
            return null;
        });
        s.route("/api/bus-material/selectCollective", p -> s.table("collective"));
        s.route("/api/bus-material/selectUnit", p -> s.table("unit"));
        s.route("/api/bus-material/selectWeight", p -> s.table("weightUnit"));
        s.route("/sys/fileUpload", p -> {
            if (blank(p.get("file"))) throw new Refusal("请选择文件");
            return p.get("file");
        });

        // ---- categories, listed by their order number ----
        s.route("/api/bus-material-category/list", p -> row("list", page(categories(s, str(p.get("name"))), p, "pageNum", "pageSize")));
        s.route("/api/bus-material-category/getAllList", p -> categories(s, ""));
        s.route("/api/bus-material-category/addCategory", p -> {
            if (blank(p.get("name"))) throw new Refusal("请输入分类名称");
            s.insert("category", copy(row(), p, "name", "onum"));
            return null;
        });
        s.route("/api/bus-material-category/editCategory", p -> {
            Map<String, Object> c = copy(s.find("category", p.get("id")), p, "name", "onum");
            for (Map<String, Object> m : s.where("material", m -> c.get("id").equals(m.get("onecategoryId")))) m.put("onecategoryName", c.get("name"));
            return null;
        });
        s.route("/api/bus-material-category/delete", p -> {
            Map<String, Object> c = s.find("category", p.get("id"));
            s.table("category").remove(c);
            for (Map<String, Object> m : s.where("material", m -> c.get("id").equals(m.get("onecategoryId")))) {
                m.put("onecategoryId", "");
                m.put("onecategoryName", "");
            }
            return null;
        });

        // ---- deposit item types and tare presets ----
        s.route("/api/bus-material-mortgage/materialList", p -> s.table("mortgage"));
        s.route("/api/bus-material-mortgage/addMaterial", p -> {
            s.insert("mortgage", copy(row(), p, "name", "price", "weight"));
            return null;
        });
        s.route("/api/bus-material-mortgage/updateMaterial", p -> {
            Map<String, Object> y = copy(s.find("mortgage", p.get("id")), p, "name", "price", "weight");
            for (Map<String, Object> m : s.where("material", m -> y.get("id").equals(m.get("busMaterialMortgageId")))) m.put("busMaterialMortgageName", y.get("name"));
            return null;
        });
        s.route("/api/bus-peel/list", p -> s.table("peel"));
        s.route("/api/bus-peel/save", p -> {
            if (blank(p.get("id"))) s.insert("peel", copy(row(), p, "jin"));
            else copy(s.find("peel", p.get("id")), p, "jin");
            return null;
        });
        s.route("/api/bus-peel/delete", p -> {
            s.table("peel").remove(s.find("peel", p.get("id")));
            return null;
        });

        // ---- suppliers: money is what the shop still owes on their invoices ----
        s.route("/api/bus-supplier/supplierList", p -> {
            List<Map<String, Object>> out = s.where("supplier", g -> String.valueOf(g.get("supplierPhone")).contains(str(p.get("supplierPhone"))));
            for (Map<String, Object> g : out) {
                double owed = 0;
                for (Map<String, Object> i : s.where("invoice", i -> g.get("id").equals(i.get("supplierId")))) owed += num(i.get("arrears"));
                g.put("money", money(owed));
            }
            return out;
        });
        s.route("/api/bus-supplier/addSupplier", p -> {
            s.insert("supplier", copy(row("money", "0.00"), p, "name", "supplierPhone"));
            return null;
        });
        s.route("/api/bus-supplier/updateSupplier", p -> {
            copy(s.find("supplier", p.get("id")), p, "name", "supplierPhone");
            return null;
        });
        s.route("/api/fin-invoice/repaymentList", p -> {
            String from = str(p.get("startDate")), to = str(p.get("endDate"));
            return row("list", page(s.where("invoice", i -> String.valueOf(i.get("supplierId")).equals(p.get("supplierId")) && num(i.get("arrears")) > 0
                    && (from.isEmpty() || day(i).compareTo(from) >= 0) && (to.isEmpty() || day(i).compareTo(to) <= 0)), p, "pageNum", "pageSize"));
        });
        s.route("/api/fin-invoice/batchRepayment", p -> {
            double pay = num(p.get("paymoney")), left = pay + num(p.get("dismoney")), owed = 0;
            if (pay <= 0) throw new Refusal("付款金额不能为空或者0");
            List<Map<String, Object>> invoices = new ArrayList<>();
            for (String id : p.get("ids").split(",")) {
                if (id.isEmpty()) continue;
                Map<String, Object> i = s.find("invoice", id);
                if (!String.valueOf(i.get("supplierId")).equals(p.get("supplierId"))) throw new Refusal("账单不属于该供货商");
                invoices.add(i);
                owed += num(i.get("arrears"));
            }
            if (left > owed + 0.001) throw new Refusal("付款金额不能大于欠款金额");
            for (Map<String, Object> i : invoices) {
                double part = Math.min(left, num(i.get("arrears")));
                i.put("arrears", money(num(i.get("arrears")) - part));
                left -= part;
            }
            s.insert("supplierRepayment", copy(row("createTime", now()), p, "supplierId", "ids", "dismoney", "paymoney", "receiptType", "payType"));
            return null;
        });

        // ---- price configuration: one row ----
        s.route("/companypc/priceConfiguration/priceConfigurationSetting", p -> s.table("priceConfig").isEmpty() ? null : s.table("priceConfig").get(0));
        s.route("/companypc/priceConfiguration/save", p -> {
            if (!java.util.Arrays.asList("1", "2", "3", "4").contains(p.get("priceType"))) throw new Refusal("价格配置有误");
            if (s.table("priceConfig").isEmpty()) s.insert("priceConfig", row());
            s.table("priceConfig").get(0).put("priceType", p.get("priceType"));
            return null;
        });
    }

    /** Creates (id empty) or updates a material from the goods form; names of category and deposit item come from their tables. */
    static Object saveMaterial(StubServer s, Map<String, Object> m, Map<String, String> p) throws Refusal {
        if (blank(p.get("name"))) throw new Refusal("请输入商品名称");
        if ("2".equals(p.get("packagedType")) && blank(p.get("specification"))) throw new Refusal("请输入规格");
        if (blank(p.get("sellingPrice"))) throw new Refusal("请输入销售单价");
        copy(m, p, MATERIAL_FIELDS);
        if (p.containsKey("image")) m.put("images", p.get("image"));
        m.put("isEnabled", "2".equals(p.get("isEnabled")) ? 2 : 1);
        m.put("isReportShow", "1".equals(p.get("isReportShow")) ? 1 : 0);
        if (m.get("isStore") == null || "".equals(m.get("isStore"))) m.put("isStore", "1");
        m.put("onecategoryName", blank(p.get("onecategoryId")) ? "" : s.find("category", p.get("onecategoryId")).get("name"));
        m.put("busMaterialMortgageName", blank(p.get("busMaterialMortgageId")) ? "" : s.find("mortgage", p.get("busMaterialMortgageId")).get("name"));
        if (blank(String.valueOf(m.get("id")))) s.insert("material", m);
        return null;
    }

    static List<Map<String, Object>> categories(StubServer s, String name) {
        List<Map<String, Object>> out = s.where("category", c -> String.valueOf(c.get("name")).contains(name));
        out.sort(Comparator.comparingDouble(c -> num(c.get("onum"))));
        return out;
    }

    static String day(Map<String, Object> row) {
        String t = String.valueOf(row.get("createTime"));
        return t.length() > 10 ? t.substring(0, 10) : t;
    }

}
