// Part of the server stand-in: report orders (报单订单) placed for bound customers, their ordered lines
// ("reportOrderLine"), the lines sorted from batches or as temporary goods ("reportShipLine", which move
// the batch entry's soldQty/soldRealQty/saleAmt), refunds, printing, purchase needs and sales statistics.
// Each order keeps a bill in the cashier's "payment" table (payType "2", id = the order's paymentId, sent
// by the app as mid / billInfo.id): its amt follows the sorted goods less refunds, and the pay status of
// the order is read back from that bill's payAmt and discountAmt.
package stubserver;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class ReportRoutes {
    static void register(StubServer s) {
        s.route("/wx/bus-material/materialListNew", p -> goods(s, p.get("name"), null));
        s.route("/api/finReportOrder/goodsListByReport", p -> goods(s, p.get("name"), p.get("finReportOrderId")));
        s.route("/wx/bus-material/addPlaceOrder", p -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> o = new Gson().fromJson(p.get("str"), Map.class);
            List<?> details = (List<?>) o.get("detailsList");
            if (details == null || details.isEmpty()) throw new Refusal("请添加商品");
            if (blank(str(o.get("customerId")))) throw new Refusal("请选择客户");
            Map<String, Object> c = customer(s, o.get("customerId"));
            String id = s.newId(), time = blank(str(o.get("placeOrderTime"))) ? now() : str(o.get("placeOrderTime"));
            String number = "BD" + time.replaceAll("\\D", "") + id;
            Map<String, Object> bill = s.insert("payment", row("billNo", number, "customerId", o.get("customerId"), "customerName", c.get("name"),
                    "customerPhone", c.get("customerPhone"), "createTime", now(), "billProcStatus", "1", "hangup", 0, "amt", "0.00", "payAmt", "0.00",
                    "discountAmt", "0.00", "payType", "2", "finReportOrderId", id, "orderNumber", number, "placeOrderTime", time));
            s.insert("reportOrder", row("id", id, "orderNumber", number, "customerId", o.get("customerId"), "customerName", c.get("name"),
                    "customerPhone", c.get("customerPhone"), "cueDeclarationName", "", "cueDeclarationPhone", "", "deliveryTime", str(o.get("deliveryTime")),
                    "placeOrderTime", time, "remarks", str(o.get("remarks")), "source", str(o.get("source")), "reportOrderStatus", "0",
                    "reportPayStatus", "0", "isPrint", "0", "entryNumStatus", "0", "entryPriceStatus", "0", "paymentId", bill.get("id"), "createTime", now()));
            for (Object d : details) {
                Map<?, ?> l = (Map<?, ?>) d;
                s.insert("reportOrderLine", line(s, row("finReportOrderId", id), str(l.get("productId")), str(l.get("productName")),
                        str(l.get("baseunitName")), str(l.get("placeAmount"))));
            }
            return null;
        });
        s.route("/api/finReportOrder/pageList", p -> {
            List<Map<String, Object>> found = new ArrayList<>();
            int no = 0, doing = 0;
            for (Map<String, Object> o : s.table("reportOrder")) {
                sync(s, o);
                if (!has(o, p.get("customerPhone"), "customerPhone", "cueDeclarationPhone") || !has(o, p.get("customerName"), "customerName", "cueDeclarationName")) continue;
                if ("0".equals(o.get("reportOrderStatus"))) no++;
                if ("1".equals(o.get("reportOrderStatus"))) doing++;
                if ((blank(p.get("reportOrderStatus")) || p.get("reportOrderStatus").equals(o.get("reportOrderStatus")))
                        && (blank(p.get("isPrint")) || p.get("isPrint").equals(o.get("isPrint")))) found.add(0, o);
            }
            return row("list", row("list", page(found, p, "pageNum", "pageSize")), "countSortNum", row("noFjSum", String.valueOf(no), "fjzSum", String.valueOf(doing)));
        });
        s.route("/api/finReportOrder/get/*", p -> detail(s, s.find("reportOrder", p.get("_path")), p.get("sortStatus")));
        s.route("/api/finReportOrder/delReportOrder", p -> {
            Map<String, Object> o = s.find("reportOrder", p.get("id"));
            for (Map<String, Object> l : lines(s, o)) dropLine(s, l);
            s.table("refund").removeAll(s.where("refund", r -> same(r.get("finReportOrderId"), o.get("id"))));
            bill(s, o).put("billProcStatus", "4");
            s.table("reportOrder").remove(o);
            return null;
        });
        s.route("/api/finReportOrder/saveReport", p -> {
            Map<String, Object> o = s.find("reportOrder", p.get("finReportOrderId"));
            if (blank(p.get("id"))) s.insert("reportOrderLine", line(s, row("finReportOrderId", o.get("id")), p.get("productId"), p.get("productName"),
                    p.get("baseunitName"), p.get("placeAmount")));
            else line(s, s.find("reportOrderLine", p.get("id")), p.get("productId"), p.get("productName"), p.get("baseunitName"), p.get("placeAmount"));
            sync(s, o);
            return null;
        });
        s.route("/api/finReportOrder/delReportOrderDetails", p -> {
            dropLine(s, s.find("reportOrderLine", p.get("id")));
            sync(s, s.find("reportOrder", p.get("finReportOrderId")));
            return null;
        });
        s.route("/api/finReportOrder/selectProductById", p -> {
            Map<String, Object> m = s.find("material", p.get("productId")), e = row(), b = row();
            String id = entry(s, m.get("id"));
            if (!id.isEmpty()) e = s.find("batchEntry", id);
            for (Map<String, Object> r : s.table("batch")) if (same(r.get("id"), e.get("fkId"))) b = r;
            return row("name", m.get("name"), "image", str(m.get("images")), "packagedType", str(m.get("packagedType")), "unitName", str(m.get("unitName")),
                    "baseunitName", str(m.get("baseunitName")), "specification", str(m.get("specification")), "param1", str(m.get("param1")),
                    "param2", str(m.get("param2")), "param3", str(m.get("param3")), "param4", str(m.get("param4")), "supplierName", str(b.get("supplierName")),
                    "batchNoStr", str(b.get("batchNoStr")), "batchEntryId", id);
        });
        s.route("/api/finReportOrder/addReportDetails", p -> {
            Map<String, Object> l = s.find("reportOrderLine", p.get("finReportOrderDetailsId"));
            Map<String, Object> sh = blank(p.get("id")) ? row() : s.find("reportShipLine", p.get("id"));
            if (!sh.isEmpty()) sell(s, sh, -1);
            sh.putAll(row("finReportOrderId", l.get("finReportOrderId"), "finReportOrderDetailsId", l.get("id"), "paymentId", p.get("mid"),
                    "reportOrderMaterialName", p.get("reportOrderMaterialName"), "bdBaseunitName", l.get("baseunitName"), "settlePrice", p.get("settlePrice"),
                    "remark", p.get("remark"), "createTime", now()));
            if (p.containsKey("batchEntryId")) {
                Map<String, Object> e = s.find("batchEntry", p.get("batchEntryId")), m = StockRoutes.material(s, e), b = row();
                for (Map<String, Object> r : s.table("batch")) if (same(r.get("id"), e.get("fkId"))) b = r;
                sh.putAll(row("batchEntryId", e.get("id"), "materialId", e.get("materialId"), "materialname", m.get("name") == null ? e.get("materialName") : m.get("name"),
                        "packagedType", str(m.get("packagedType")), "unit", str(m.get("unitName")), "baseunitName", str(m.get("baseunitName")),
                        "materialspecs", blank(p.get("factor")) ? str(m.get("specification")) : p.get("factor"), "qty", p.get("qty"), "realQty", p.get("realQty"),
                        "supplierName", str(b.get("supplierName")), "batchNoStr", str(b.get("batchNoStr") == null ? b.get("batchNo") : b.get("batchNoStr")),
                        "image", str(m.get("images")), "param1", str(m.get("param1")), "param2", str(m.get("param2")), "param3", str(m.get("param3")), "param4", str(m.get("param4"))));
            } else {
                sh.putAll(row("batchEntryId", "", "materialId", "0", "materialname", p.get("reportOrderMaterialName"), "packagedType", "3", "unit", "",
                        "baseunitName", p.get("baseunitName"), "materialspecs", "", "qty", p.get("realQty"), "realQty", p.get("realQty"), "supplierName", "",
                        "batchNoStr", "", "image", ""));
            }
            price(sh);
            if (blank(p.get("id"))) s.insert("reportShipLine", sh);
            sell(s, sh, 1);
            l.put("sortStatus", "2");
            sync(s, s.find("reportOrder", l.get("finReportOrderId")));
            return null;
        });
        s.route("/api/finReportOrder/delReportDetails", p -> {
            Map<String, Object> l = s.find("reportOrderLine", p.get("finReportOrderDetailsId"));
            for (String id : p.get("paymententryIds").split(","))
                for (Map<String, Object> sh : s.where("reportShipLine", r -> same(r.get("id"), id.trim()))) {
                    sell(s, sh, -1);
                    s.table("reportShipLine").remove(sh);
                }
            if (ships(s, l).isEmpty()) l.put("sortStatus", "0");
            sync(s, s.find("reportOrder", l.get("finReportOrderId")));
            return null;
        });
        s.route("/api/finReportOrder/addOrderDetails", p -> {
            Map<String, Object> l = s.find("reportOrderLine", p.get("finReportOrderDetailsId"));
            List<Map<String, Object>> sh = ships(s, l);
            if (!blank(p.get("settlePrice"))) {
                l.put("settlePrice", p.get("settlePrice"));
                for (Map<String, Object> r : sh) {
                    sell(s, r, -1);
                    r.put("settlePrice", p.get("settlePrice"));
                    price(r);
                    sell(s, r, 1);
                }
            }
            if (!blank(p.get("actualQty"))) {
                if (sh.isEmpty()) l.put("realAmount", p.get("actualQty"));
                else {
                    Map<String, Object> r = sh.get(0);
                    sell(s, r, -1);
                    if ("2".equals(r.get("packagedType"))) {
                        r.put("qty", p.get("actualQty"));
                        r.put("realQty", fmt(num(p.get("actualQty")) * num(r.get("materialspecs"))));
                    } else {
                        r.put("realQty", p.get("actualQty"));
                        if (!"1".equals(r.get("packagedType"))) r.put("qty", p.get("actualQty"));
                    }
                    price(r);
                    sell(s, r, 1);
                }
            }
            sync(s, s.find("reportOrder", l.get("finReportOrderId")));
            return null;
        });
        s.route("/api/finReportOrder/completeSortAll", p -> {
            Map<String, Object> o = s.find("reportOrder", p.get("finReportOrderId"));
            o.put("reportOrderStatus", "2");
            sync(s, o);
            return null;
        });
        s.route("/api/finReportOrder/showGoodsPriceList", p -> {
            Map<String, Object> o = s.find("reportOrder", p.get("id"));
            for (Map<String, Object> l : lines(s, o)) {
                if (!blank(str(l.get("settlePrice"))) || !ships(s, l).isEmpty()) continue;
                String dj = dj(s, o, l);
                if (blank(dj))
                    for (Map<String, Object> r : s.table("reportShipLine"))
                        if (!"0".equals(l.get("productId")) && same(r.get("materialId"), l.get("productId")) && same(s.find("reportOrder", r.get("finReportOrderId")).get("customerId"), o.get("customerId")))
                            dj = str(r.get("settlePrice"));
                if (!blank(dj)) l.put("settlePrice", dj);
            }
            sync(s, o);
            return null;
        });
        s.route("/api/finReportOrder/refundAmount", p -> {
            Map<String, Object> o = s.find("reportOrder", p.get("finReportOrderId"));
            s.insert("refund", row("finReportOrderId", o.get("id"), "paymentId", p.get("id"), "refundMoney", money(num(p.get("refundAmount"))),
                    "refundTime", blank(p.get("refundTime")) ? now() : p.get("refundTime"), "remarks", str(p.get("remarks"))));
            sync(s, o);
            return null;
        });
        s.route("/api/finReportOrder/changeTime", p -> {
            Map<String, Object> o = s.find("reportOrder", p.get("id"));
            if (!blank(p.get("deliveryTime"))) o.put("deliveryTime", p.get("deliveryTime").trim());
            if (!blank(p.get("createTime1"))) o.put("placeOrderTime", p.get("createTime1"));
            if (p.containsKey("remarks")) o.put("remarks", p.get("remarks"));
            return null;
        });
        s.route("/api/finReportOrder/changeIsPrint", p -> {
            s.find("reportOrder", p.get("id")).put("isPrint", "1");
            return null;
        });
        s.route("/api/finReportOrder/orderPrint", p -> {
            boolean printer = !s.where("printer", r -> !blank(p.get("sn")) && p.get("sn").equals(r.get("snno"))).isEmpty();
            List<String> fail = new ArrayList<>();
            int done = 0;
            for (String id : p.get("ids").split(",")) {
                List<Map<String, Object>> o = s.where("reportOrder", r -> same(r.get("id"), id.trim()));
                if (!printer || o.isEmpty()) {
                    fail.add(id);
                    continue;
                }
                s.insert("printJob", row("sn", p.get("sn"), "what", "reportOrder", "ids", id.trim(), "time", now()));
                o.get(0).put("isPrint", "1");
                done++;
            }
            return row("printNum", String.valueOf(done), "printFail", fail);
        });
        s.route("/api/purchaseReport/purchaseReportList", p -> {
            String day = "2".equals(p.get("reportType")) ? null : dayAfter("1".equals(p.get("reportType")) ? 1 : 0);
            Map<String, Map<String, Object>> sum = new LinkedHashMap<>();
            for (Map<String, Object> o : s.table("reportOrder")) {
                if ("2".equals(o.get("reportOrderStatus")) || day != null && !str(o.get("deliveryTime")).startsWith(day)) continue;
                for (Map<String, Object> l : lines(s, o)) {
                    if (!blank(p.get("productName")) && !str(l.get("productName")).contains(p.get("productName"))) continue;
                    if (!blank(p.get("baoType")) && !p.get("baoType").equals(l.get("packagedType"))) continue;
                    String key = l.get("productId") + "/" + l.get("productName") + "/" + l.get("baseunitName");
                    Map<String, Object> r = sum.get(key);
                    if (r == null) sum.put(key, r = row("productId", l.get("productId"), "productName", l.get("productName"), "packagedType", l.get("packagedType"),
                            "placeAmount", "0", "curNum", stock(s, l), "chaZhi", "0", "baseunitName", l.get("baseunitName"), "unit", l.get("unit")));
                    r.put("placeAmount", fmt(num(r.get("placeAmount")) + num(l.get("placeAmount"))));
                    r.put("chaZhi", fmt(Math.max(0, num(r.get("placeAmount")) - num(r.get("curNum")))));
                }
            }
            return row("list", new ArrayList<>(sum.values()));
        });
        s.route("/api/finReportOrder/statisticsHeji", p -> {
            Map<String, Object> t = row("xdSum", 0.0, "orderMoney", 0.0, "settleMoney", 0.0, "noSettleMoney", 0.0);
            for (Map<String, Object> r : statistics(s, p)) for (String k : t.keySet()) t.put(k, num(t.get(k)) + num(r.get(k)));
            for (String k : t.keySet()) t.put(k, k.equals("xdSum") ? fmt(num(t.get(k))) : money(num(t.get(k))));
            return t;
        });
        s.route("/api/finReportOrder/statisticsPageList", p -> {
            List<Map<String, Object>> rows = statistics(s, p);
            if (!blank(p.get("orderBy"))) {
                int n = Integer.parseInt(p.get("orderBy"));
                String k = new String[]{"xdSum", "settleMoney", "noSettleMoney", "orderMoney", "refundMoney", "discountMoney"}[(n - 1) / 2];
                Comparator<Map<String, Object>> c = Comparator.comparingDouble(r -> num(r.get(k)));
                rows.sort(n % 2 == 1 ? c : c.reversed());
            }
            return row("list", page(rows, p, "pageNum", "pageSize"));
        });
    }

    /** Catalogue goods shown for report orders (on sale, 报单显示), by name; for an order, those not in it yet. */
    static List<Map<String, Object>> goods(StubServer s, String name, String orderId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.table("material")) {
            if (num(m.get("isEnabled")) != 1 || num(m.get("isReportShow")) != 1 || !blank(name) && !str(m.get("name")).contains(name)) continue;
            if (orderId != null && !s.where("reportOrderLine", l -> same(l.get("finReportOrderId"), orderId) && same(l.get("productId"), m.get("id"))).isEmpty()) continue;
            out.add(row("id", m.get("id"), "name", m.get("name"), "images", str(m.get("images")), "packagedType", str(m.get("packagedType")),
                    "baseunitName", str(m.get("baseunitName")), "unitName", str(m.get("unitName")), "specification", str(m.get("specification"))));
        }
        return out;
    }

    /** Fills an ordered line: a catalogue product takes its packing from the material, a custom one ("" or "0") is productId "0". */
    static Map<String, Object> line(StubServer s, Map<String, Object> l, String productId, String name, String unit, String amount) throws Refusal {
        boolean custom = blank(productId) || "0".equals(productId);
        Map<String, Object> m = custom ? row() : s.find("material", productId);
        l.putAll(row("productId", custom ? "0" : productId, "productName", name, "packagedType", custom ? "3" : str(m.get("packagedType")),
                "unit", custom ? "" : str(m.get("unitName")), "baseunitName", custom ? unit : str(m.get("baseunitName")),
                "materialspecs", custom ? "" : str(m.get("specification")), "placeAmount", amount));
        if (!l.containsKey("sortStatus")) l.putAll(row("realAmount", "", "settlePrice", "", "sortStatus", "0"));
        return l;
    }

    static List<Map<String, Object>> lines(StubServer s, Map<String, Object> o) {
        return s.where("reportOrderLine", l -> same(l.get("finReportOrderId"), o.get("id")));
    }

    static List<Map<String, Object>> ships(StubServer s, Map<String, Object> l) {
        return s.where("reportShipLine", r -> same(r.get("finReportOrderDetailsId"), l.get("id")));
    }

    static void dropLine(StubServer s, Map<String, Object> l) {
        for (Map<String, Object> r : ships(s, l)) {
            sell(s, r, -1);
            s.table("reportShipLine").remove(r);
        }
        s.table("reportOrderLine").remove(l);
    }

    /** 定装 is priced per package, the others per weight unit. */
    static void price(Map<String, Object> sh) {
        sh.put("settleAmt", money(num(sh.get("settlePrice")) * num("2".equals(sh.get("packagedType")) ? sh.get("qty") : sh.get("realQty"))));
    }

    /** Adds (1) or takes back (-1) a sorted line's sale on its batch entry. */
    static void sell(StubServer s, Map<String, Object> sh, int sign) {
        for (Map<String, Object> e : s.where("batchEntry", r -> same(r.get("id"), sh.get("batchEntryId")))) {
            e.put("soldQty", fmt(num(e.get("soldQty")) + sign * num(sh.get("qty"))));
            e.put("soldRealQty", fmt(num(e.get("soldRealQty")) + sign * num(sh.get("realQty"))));
            e.put("saleAmt", money(num(e.get("saleAmt")) + sign * num(sh.get("settleAmt"))));
        }
    }

    static Map<String, Object> customer(StubServer s, Object id) {
        for (String t : new String[]{"reportCustomer", "customer"})
            for (Map<String, Object> c : s.table(t)) if (same(c.get("id"), id)) return c;
        return row("name", "", "customerPhone", "");
    }

    static Map<String, Object> bill(StubServer s, Map<String, Object> o) {
        for (Map<String, Object> b : s.table("payment")) if (same(b.get("id"), o.get("paymentId"))) return b;
        return s.insert("payment", row("id", o.get("paymentId"), "billNo", o.get("orderNumber"), "customerId", o.get("customerId"), "customerName", o.get("customerName"),
                "customerPhone", o.get("customerPhone"), "createTime", now(), "billProcStatus", "1", "hangup", 0, "amt", "0.00", "payAmt", "0.00",
                "discountAmt", "0.00", "payType", "2", "finReportOrderId", o.get("id"), "orderNumber", o.get("orderNumber"), "placeOrderTime", o.get("placeOrderTime")));
    }

    /** The newest on-sale batch entry of a catalogue product, or "". */
    static String entry(StubServer s, Object productId) {
        String id = "";
        for (Map<String, Object> e : s.table("batchEntry")) {
            if (!same(e.get("materialId"), productId) || !"0".equals(str(e.get("type")))) continue;
            boolean open = true;
            for (Map<String, Object> b : s.table("batch")) if (same(b.get("id"), e.get("fkId"))) open = "0".equals(str(b.get("batchType")));
            if (open) id = str(e.get("id"));
        }
        return id;
    }

    /** Stock of a line's product on sale: weight for 散装, packages otherwise; none for custom goods. */
    static String stock(StubServer s, Map<String, Object> l) {
        double n = 0;
        if (!"0".equals(l.get("productId")))
            for (Map<String, Object> e : s.where("batchEntry", r -> same(r.get("materialId"), l.get("productId")) && "0".equals(str(r.get("type"))))) {
                if ("0".equals(l.get("packagedType"))) {
                    for (Map<String, Object> in : s.where("stockIn", r -> same(r.get("fkId"), e.get("id")))) n += num(in.get("realQty"));
                    n -= num(e.get("soldRealQty"));
                } else n += num(e.get("stock")) - num(e.get("soldQty"));
            }
        return fmt(n);
    }

    /** The customer's price tier for a catalogue product: 1 原价, 2..5 价签1..4 (the list price when that tag is empty). */
    static String dj(StubServer s, Map<String, Object> o, Map<String, Object> l) {
        if ("0".equals(l.get("productId"))) return "";
        for (Map<String, Object> m : s.where("material", r -> same(r.get("id"), l.get("productId")))) {
            int tier = (int) num(customer(s, o.get("customerId")).get("priceTagValue"));
            String tag = tier >= 2 && tier <= 5 ? str(m.get("param" + (tier - 1))) : "";
            return num(tag) != 0 ? tag : str(m.get("sellingPrice"));
        }
        return "";
    }

    /** A line as the app reads it: sorted lines take their figures from their sorted (shipped) lines. */
    static Map<String, Object> lineView(StubServer s, Map<String, Object> o, Map<String, Object> l) {
        Map<String, Object> v = new LinkedHashMap<>(l);
        List<Map<String, Object>> sh = ships(s, l);
        v.put("dj", dj(s, o, l));
        if (sh.isEmpty()) {
            v.put("materialId", null);
            v.put("batchEntryId", "0".equals(l.get("productId")) ? "" : entry(s, l.get("productId")));
            boolean both = !blank(str(l.get("realAmount"))) && !blank(str(l.get("settlePrice")));
            v.put("subtotal", money(both ? num(l.get("realAmount")) * num(l.get("settlePrice")) : 0));
            return v;
        }
        Map<String, Object> f = sh.get(0);
        double qty = 0, real = 0, amt = 0;
        for (Map<String, Object> r : sh) {
            qty += num(r.get("qty"));
            real += num(r.get("realQty"));
            amt += num(r.get("settleAmt"));
        }
        v.putAll(row("materialId", f.get("materialId"), "materialname", f.get("materialname"), "chPackagedType", f.get("packagedType"), "chUnit", f.get("unit"),
                "chBaseunitName", f.get("baseunitName"), "chMaterialspecs", f.get("materialspecs"), "chremark", f.get("remark"), "finPaymentEntryId", f.get("id"),
                "batchEntryId", f.get("batchEntryId"), "qty", fmt(qty), "realQty", fmt(real), "realAmount", fmt(real), "settlePrice", f.get("settlePrice"),
                "subtotal", money(amt)));
        return v;
    }

    /** Brings an order up to date: its sort status from its lines, its bill's amount, and its pay status from the bill. */
    static Map<String, Object> sync(StubServer s, Map<String, Object> o) {
        double goods = 0, refunds = 0;
        boolean sorted = false;
        for (Map<String, Object> l : lines(s, o)) {
            goods += num(lineView(s, o, l).get("subtotal"));
            sorted |= "2".equals(l.get("sortStatus"));
        }
        for (Map<String, Object> r : s.where("refund", r -> same(r.get("finReportOrderId"), o.get("id")))) refunds += num(r.get("refundMoney"));
        if (!"2".equals(o.get("reportOrderStatus"))) o.put("reportOrderStatus", sorted ? "1" : "0");
        Map<String, Object> b = bill(s, o);
        b.put("amt", money(goods - refunds));
        double paid = num(b.get("payAmt")), due = goods - refunds - num(b.get("discountAmt")) - paid;
        o.put("reportPayStatus", paid > 0 || "3".equals(b.get("billProcStatus")) ? (due <= 0.001 ? "2" : "1") : "0");
        return row("goods", goods, "refunds", refunds, "bill", b, "due", due);
    }

    static Map<String, Object> detail(StubServer s, Map<String, Object> o, String sortStatus) {
        Map<String, Object> t = sync(s, o), b = bill(s, o);
        List<Map<String, Object>> list = new ArrayList<>(), shipped = new ArrayList<>();
        for (Map<String, Object> l : lines(s, o)) {
            if (!blank(sortStatus) && !sortStatus.equals(l.get("sortStatus"))) continue;
            list.add(lineView(s, o, l));
        }
        for (Map<String, Object> r : s.table("reportShipLine")) if (same(r.get("finReportOrderId"), o.get("id"))) shipped.add(r);
        double goods = num(t.get("goods")), refunds = num(t.get("refunds")), discount = num(b.get("discountAmt"));
        return row("finPayment", row("id", b.get("id")), "finReportOrder", o,
                "billInfo", row("id", b.get("id"), "receivable", money(goods - discount - refunds), "materialAmt", money(goods), "discountAmt", money(discount),
                        "payAmt", money(num(b.get("payAmt"))), "balance", money(num(t.get("due"))), "refundAmount", money(refunds)),
                "finReportDetailsList", list, "paymentMaterialList", shipped, "refundList", s.where("refund", r -> same(r.get("finReportOrderId"), o.get("id"))));
    }

    /** Per-customer sales of the orders placed (timeType 1) or delivered (2) in the period; byOrsy 1/2 is this/last month. */
    static List<Map<String, Object>> statistics(StubServer s, Map<String, String> p) {
        String from = p.get("startDate"), to = p.get("endDate");
        if ("1".equals(p.get("byOrsy")) || "2".equals(p.get("byOrsy"))) {
            Calendar c = Calendar.getInstance();
            if ("2".equals(p.get("byOrsy"))) c.add(Calendar.MONTH, -1);
            c.set(Calendar.DAY_OF_MONTH, 1);
            from = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            to = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 23:59:59";
        }
        Map<String, Map<String, Object>> per = new LinkedHashMap<>();
        for (Map<String, Object> o : s.table("reportOrder")) {
            String when = str(o.get("2".equals(p.get("timeType")) ? "deliveryTime" : "placeOrderTime"));
            if (!blank(from) && when.compareTo(from) < 0 || !blank(to) && when.compareTo(to) > 0) continue;
            Map<String, Object> t = sync(s, o), b = bill(s, o);
            Map<String, Object> r = per.get(str(o.get("customerId")));
            if (r == null) per.put(str(o.get("customerId")), r = row("customerName", o.get("customerName"), "xdSum", "0", "orderMoney", "0.00", "settleMoney", "0.00",
                    "noSettleMoney", "0.00", "refundMoney", "0.00", "discountMoney", "0.00"));
            double discount = num(b.get("discountAmt")), refunds = num(t.get("refunds"));
            r.put("xdSum", fmt(num(r.get("xdSum")) + 1));
            r.put("orderMoney", money(num(r.get("orderMoney")) + num(t.get("goods")) - discount - refunds));
            r.put("settleMoney", money(num(r.get("settleMoney")) + num(b.get("payAmt"))));
            r.put("noSettleMoney", money(num(r.get("noSettleMoney")) + Math.max(0, num(t.get("due")))));
            r.put("refundMoney", money(num(r.get("refundMoney")) + refunds));
            r.put("discountMoney", money(num(r.get("discountMoney")) + discount));
        }
        return new ArrayList<>(per.values());
    }

    static boolean has(Map<String, Object> o, String text, String... keys) {
        if (blank(text)) return true;
        for (String k : keys) if (str(o.get(k)).contains(text)) return true;
        return false;
    }

    static String dayAfter(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

}
