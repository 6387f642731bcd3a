// Part of the server stand-in: batches (finBatchManage), the goods of a batch (finBatchManageEntry)
// and their stock-in records (finBatchManageDetail). A batch entry's stock and cost grow with its
// stock-ins; sales (cashier and sorting, which add to soldQty/soldRealQty/saleAmt) lower its stock.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class StockRoutes {
    static final String[] MATERIAL_FIELDS = {"images", "packagedType", "specification", "baseunitName", "unitName", "sellingPrice",
            "stockPrice", "param1", "param2", "param3", "param4", "busMaterialMortgageId", "busMaterialMortgageName", "isEnabled"};

    static void register(StubServer s) {
        s.route("/api/finBatchManage/findSupplierList", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sup : s.table("supplier")) {
                int n = nextBatchNo(s, sup.get("id"));
                out.add(row("supplierId", sup.get("id"), "supplierName", sup.get("name"), "batchNo", String.valueOf(n), "batchNoStr", batchNoStr(n)));
            }
            return out;
        });
        s.route("/api/finBatchManage/save", p -> {
            if (blank(p.get("supplierId"))) throw new Refusal("请选择供应商");
            Map<String, Object> sup = s.find("supplier", p.get("supplierId"));
            int n = blank(p.get("batchNo")) ? nextBatchNo(s, sup.get("id")) : (int) num(p.get("batchNo"));
            s.insert("batch", row("batchNo", String.valueOf(n), "batchNoStr", batchNoStr(n), "supplierId", sup.get("id"),
                    "supplierName", sup.get("name"), "batchType", "0", "createTime", now()));
            return null;
        });
        s.route("/api/finBatchManage/pageList", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.where("batch", r -> blank(p.get("batchType")) || p.get("batchType").equals(r.get("batchType")))) {
                double cost = 0, sale = 0;
                for (Map<String, Object> e : s.where("batchEntry", r -> same(r.get("fkId"), b.get("id")))) {
                    cost += num(e.get("costAmt"));
                    sale += num(e.get("saleAmt"));
                }
                out.add(row("id", b.get("id"), "supplierName", b.get("supplierName"), "batchNoStr", b.get("batchNoStr"), "batchType", b.get("batchType"),
                        "createTime", b.get("createTime"), "totalPurchase", money(cost), "totalSell", money(sale)));
            }
            Collections.reverse(out);
            return row("list", page(out, p, "pageNum", "pageSize"));
        });
        s.route("/api/finBatchManage/updateTypeById", p -> {
            s.find("batch", p.get("id")).put("batchType", p.get("batchType"));
            return null;
        });

        s.route("/api/finBatchManageEntry/pageList", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : s.where("batchEntry", r -> same(r.get("fkId"), p.get("fkId")))) {
                Map<String, Object> v = entryView(s, e);
                if (!blank(p.get("materialName")) && !String.valueOf(v.get("materialName")).contains(p.get("materialName"))) continue;
                if (!blank(p.get("type")) && !p.get("type").equals(v.get("type"))) continue;
                if (!blank(p.get("materialIsEnabled")) && !same(p.get("materialIsEnabled"), material(s, e).get("isEnabled"))) continue;
                out.add(v);
            }
            return row("list", page(out, p, "pageNum", "pageSize"));
        });
        s.route("/api/finBatchManageEntry/findMaterialListByPiCi", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.table("material")) {
                if (!blank(p.get("name")) && !String.valueOf(m.get("name")).contains(p.get("name"))) continue;
                boolean in = !s.where("batchEntry", e -> same(e.get("fkId"), p.get("piCiId")) && same(e.get("materialId"), m.get("id"))).isEmpty();
                out.add(row("id", m.get("id"), "name", m.get("name"), "image", m.get("images"), "packagedType", m.get("packagedType"),
                        "baseunitName", m.get("baseunitName"), "unitName", m.get("unitName"), "sellingPrice", m.get("sellingPrice"),
                        "specification", m.get("specification"), "isExistPiCi", in));
            }
            return row("list", page(out, p, "pageNum", "pageSize"));
        });
        s.route("/api/finBatchManageEntry/saveMaterials", p -> {
            Map<String, Object> b = s.find("batch", p.get("fkId"));
            for (String id : p.get("materialIds").split(",")) {
                Map<String, Object> m = s.find("material", id.trim());
                if (!s.where("batchEntry", r -> same(r.get("fkId"), b.get("id")) && same(r.get("materialId"), m.get("id"))).isEmpty()) continue;
                Map<String, Object> e = row("fkId", b.get("id"), "materialId", m.get("id"), "materialName", m.get("name"));
                for (String k : MATERIAL_FIELDS) e.put(k, m.get(k));
                e.putAll(row("type", "0", "stock", "0", "soldQty", "0", "costAmt", "0.00", "saleAmt", "0.00"));
                s.insert("batchEntry", e);
            }
            return null;
        });
        s.route("/api/finBatchManageEntry/updateTypeById", p -> {
            s.find("batchEntry", p.get("id")).put("type", "1");
            return null;
        });
        s.route("/api/finBatchManageEntry/selectListByMaterial", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.where("batch", r -> "0".equals(r.get("batchType")))) {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Map<String, Object> e : s.where("batchEntry", r -> same(r.get("fkId"), b.get("id")))) {
                    Map<String, Object> v = entryView(s, e);
                    if ("0".equals(v.get("type")) && (blank(p.get("materialName")) || String.valueOf(v.get("materialName")).contains(p.get("materialName"))))
                        goods.add(v);
                }
                if (!goods.isEmpty())
                    out.add(row("supplierName", b.get("supplierName"), "batchNoStr", b.get("batchNoStr"), "finBatchManageEntryList", goods));
            }
            return row("finBatchManageList", out);
        });

        s.route("/api/finBatchManageDetail/save", p -> {
            Map<String, Object> e = s.find("batchEntry", p.get("fkId"));
            Map<String, Object> b = s.find("batch", e.get("fkId"));
            double price = num(p.get("price")), qty = num(p.get("qty")), realQty = num(p.get("realQty"));
            // 定装 is priced per package, the others per weight unit.
            double amt = price * ("2".equals(material(s, e).get("packagedType")) ? qty : realQty);
            Map<String, Object> in = s.insert("stockIn", row("fkId", e.get("id"), "price", p.get("price"), "qty", p.get("qty"),
                    "realQty", p.get("realQty"), "amt", money(amt), "createTime", now()));
            e.put("stock", fmt(num(e.get("stock")) + qty));
            e.put("costAmt", money(num(e.get("costAmt")) + amt));
            s.insert("invoice", row("supplierId", b.get("supplierId"), "billNo", "RK" + in.get("id"), "amt", money(amt),
                    "arrears", money(amt), "createTime", in.get("createTime")));
            return null;
        });
    }

    static int nextBatchNo(StubServer s, Object supplierId) {
        int n = 0;
        for (Map<String, Object> b : s.where("batch", r -> same(r.get("supplierId"), supplierId))) n = Math.max(n, (int) num(b.get("batchNo")));
        return n + 1;
    }

    static String batchNoStr(int n) { return "第" + n + "批"; }

    /** The catalogue row of an entry's material, or the fields copied into the entry when it is gone. */
    static Map<String, Object> material(StubServer s, Map<String, Object> e) {
        for (Map<String, Object> m : s.table("material")) if (same(m.get("id"), e.get("materialId"))) return m;
        return e;
    }

    /** A batch entry as the app reads it: material fields, status and stock figures from its records. */
    static Map<String, Object> entryView(StubServer s, Map<String, Object> e) {
        Map<String, Object> m = material(s, e);
        String type = String.valueOf(m.get("packagedType")), status = "1".equals(e.get("type")) ? "1" : same(m.get("isEnabled"), 2) ? "2" : "0";
        double spec = num(m.get("specification")), inQty = 0;
        for (Map<String, Object> in : s.where("stockIn", r -> same(r.get("fkId"), e.get("id")))) inQty += num(in.get("realQty"));
        double inNum = num(e.get("stock")), outNum = num(e.get("soldQty"));
        double outQty = e.get("soldRealQty") != null ? num(e.get("soldRealQty")) : "2".equals(type) ? outNum * spec : outNum;
        Object mortgageId = m.get("busMaterialMortgageId");
        Map<String, Object> mortgage = row();
        for (Map<String, Object> r : s.table("mortgage")) if (same(r.get("id"), mortgageId)) mortgage = r;
        return row("id", e.get("id"), "materialId", e.get("materialId"), "materialName", m == e ? e.get("materialName") : m.get("name"),
                "materialImage", str(m.get("images")), "materialType", type, "unitName", str(m.get("unitName")), "qtyName", str(m.get("baseunitName")),
                "materialspecs", str(m.get("specification")), "materialPrice", str(m.get("stockPrice")), "materialSellingPrice", str(m.get("sellingPrice")),
                "type", status, "param1", str(m.get("param1")), "param2", str(m.get("param2")), "param3", str(m.get("param3")), "param4", str(m.get("param4")),
                "busMaterialMortgageId", str(mortgageId), "busMaterialMortgageName", str(m.get("busMaterialMortgageName")),
                "busMaterialMortgagePrice", str(mortgage.get("price")), "busMaterialMortgageWeight", str(mortgage.get("weight")),
                "incomeNum", fmt(inNum), "incomeQty", fmt(inQty), "outNum", fmt(outNum), "outQty", fmt(outQty),
                "curNum", fmt(inNum - outNum), "curQty", fmt(inQty - outQty), "zjj", money(num(e.get("costAmt"))), "zsj", money(num(e.get("saleAmt"))));
    }

    /** A quantity without trailing zeros: 10, 2.5. */
}
