// Part of the server stand-in: cashier statistics, per-order quantity and price entry, delivery notes,
// goods-sales and order-volume statistics, each computed from the bills, report orders and lines held.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class StatsRoutes {
    /** Records a payment or discount made now on a bill made at billTime ("" for a repayment on no bill). */
    static void repaid(StubServer s, Object billTime, double pay, double discount) {
        s.insert("repayment", row("time", now(), "billTime", billTime == null ? "" : billTime, "payAmt", money(pay), "discountAmt", money(discount)));
    }

    static void register(StubServer s) {
        // ---- 收银统计: bills that are settled or on account ("1"/"3"), by their time
        s.route("/api/report/shouYin", p -> {
            double total = 0, paid = 0, off = 0, xj = 0, zfb = 0, wx = 0;
            for (Map<String, Object> b : bills(s)) {
                if (!in(b.get("createTime"), p.get("startDate"), p.get("endDate"))) continue;
                total += num(b.get("amt"));
                paid += num(b.get("payAmt"));
                off += num(b.get("discountAmt"));
                String type = str(b.get("payType"));
                if ("1".equals(type)) wx += num(b.get("payAmt"));
                else if ("2".equals(type)) zfb += num(b.get("payAmt"));
                else xj += num(b.get("payAmt"));
            }
            // History: what was paid or let off in the period on bills from before it (or on no bill at all).
            double history = 0, historyOff = 0;
            for (Map<String, Object> r : s.table("repayment")) {
                if (!in(r.get("time"), p.get("startDate"), p.get("endDate")) || in(r.get("billTime"), p.get("startDate"), null) && !blank(str(r.get("billTime")))) continue;
                history += num(r.get("payAmt"));
                historyOff += num(r.get("discountAmt"));
            }
            return row("totalMoney", money(total), "yiShouMoney", money(paid), "youHuiMoney", money(off),
                    "arrearsMoney", money(total - paid - off), "historyMoney", money(history), "historyDiscountMoney", money(historyOff),
                    "xj", money(xj), "zfb", money(zfb), "wx", money(wx), "zhiFuTotalMoney", money(xj + zfb + wx));
        });
        s.route("/api/report/shouYinArrears", p -> {
            int owingBills = 0, persons = 0;
            double owed = 0, deposits = 0;
            for (Map<String, Object> b : bills(s))
                if ("1".equals(str(b.get("billProcStatus"))) && num(b.get("amt")) - num(b.get("payAmt")) - num(b.get("discountAmt")) > 0.005) owingBills++;
            for (String t : new String[]{"customer", "reportCustomer"})
                for (Map<String, Object> c : s.table(t))
                    if (num(c.get("money")) < 0) {
                        persons++;
                        owed -= num(c.get("money"));
                    }
            for (Map<String, Object> m : s.table("customerMortgage"))
                deposits += ("2".equals(str(m.get("yw_type"))) ? -1 : 1) * num(m.get("yw_num")) * num(m.get("yw_money"));
            return row("arrearsNum", String.valueOf(owingBills), "arrearsPersonNum", String.valueOf(persons),
                    "arrearsTotalMoney", money(owed), "mortagageMoney", money(deposits));
        });
        s.route("/api/report/shouYinChart", p -> {
            String month = p.get("startDate").substring(0, 7);
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM").parse(month));
            double[] amt = new double[c.getActualMaximum(Calendar.DAY_OF_MONTH)];
            for (Map<String, Object> b : bills(s))
                if (str(b.get("createTime")).startsWith(month + "-")) amt[Integer.parseInt(str(b.get("createTime")).substring(8, 10)) - 1] += num(b.get("amt"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < amt.length; i++) list.add(row("day", String.valueOf(i + 1), "amt", Math.round(amt[i] * 100) / 100.0));
            return row("list", list);
        });

        // ---- 单独分拣 / 单独录价: type 1 follows entryNumStatus, type 2 entryPriceStatus ("1" done)
        s.route("/api/finReportOrder/entryNumList", p -> {
            String key = "2".equals(p.get("type")) ? "entryPriceStatus" : "entryNumStatus";
            int open = 0;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : orders(s, p.get("customerName"), p.get("startDate"), p.get("endDate"))) {
                String done = "1".equals(str(o.get(key))) ? "1" : "0";
                if (done.equals("0")) open++;
                if (blank(p.get(key)) || p.get(key).equals(done))
                    out.add(row("id", o.get("id"), "customerName", o.get("customerName"), "placeOrderTime", o.get("placeOrderTime"),
                            "entryNumStatus", "1".equals(str(o.get("entryNumStatus"))) ? "1" : "0",
                            "entryPriceStatus", "1".equals(str(o.get("entryPriceStatus"))) ? "1" : "0"));
            }
            return row("entryNumStatusCount", String.valueOf(open), "pageVo", pageVo(out, p));
        });
        s.route("/api/finReportOrder/entryNumDetails", p -> {
            Map<String, Object> o = s.find("reportOrder", p.get("id"));
            Map<String, Object> order = new LinkedHashMap<>(o);
            for (String k : new String[]{"entryNumStatus", "entryPriceStatus"}) order.put(k, "1".equals(str(o.get(k))) ? "1" : "0");
            String mid = "";
            for (Map<String, Object> b : s.table("payment")) if (str(o.get("id")).equals(str(b.get("finReportOrderId")))) mid = str(b.get("id"));
            return row("finReportOrder", order, "finPayment", row("id", mid), "finReportDetailsList", lines(s, o));
        });
        s.route("/api/finReportOrder/bjlwNum", p -> {
            s.find("reportOrder", p.get("id")).put("entryNumStatus", "1");
            return null;
        });
        s.route("/api/finReportOrder/bjlwPrice", p -> {
            s.find("reportOrder", p.get("id")).put("entryPriceStatus", "1");
            return null;
        });
        // The unit lands in the field the entry screen shows for a line of that kind.
        s.route("/api/finReportOrder/editDetailsBaseUnitName", p -> {
            Map<String, Object> l = s.find("reportOrderLine", p.get("finReportOrderDetailsId"));
            l.put(blank(str(l.get("materialId"))) ? "baseunitName" : "2".equals(str(l.get("chPackagedType"))) ? "chUnit" : "chBaseunitName", p.get("baseunitName"));
            return null;
        });

        // ---- 出货单: orders to choose (by order time) and the merged lines of the chosen ones
        s.route("/api/finReportOrderChuHuo/pageList", p -> {
            int noFj = 0, fjz = 0;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : orders(s, p.get("customerName"), p.get("startDate"), p.get("endDate"))) {
                String status = blank(str(o.get("reportOrderStatus"))) ? "0" : str(o.get("reportOrderStatus"));
                String printed = "1".equals(str(o.get("isPrint"))) ? "1" : "0";
                if (!blank(p.get("isPrint")) && !p.get("isPrint").equals(printed)) continue;
                if ("0".equals(status)) noFj++;
                if ("1".equals(status)) fjz++;
                if (blank(p.get("reportOrderStatus")) || p.get("reportOrderStatus").equals(status))
                    out.add(row("id", o.get("id"), "customerName", o.get("customerName"), "placeOrderTime", o.get("placeOrderTime"),
                            "reportOrderStatus", status, "isPrint", printed));
            }
            return row("list", row("list", page(out, p, "pageNum", "pageSize")), "countSortNum",
                    row("noFjSum", String.valueOf(noFj), "fjzSum", String.valueOf(fjz)));
        });
        s.route("/api/finReportOrderChuHuo/detailsList", p -> {
            Map<String, Map<String, Object>> merged = new LinkedHashMap<>();
            Map<String, Double> qty = new LinkedHashMap<>();
            for (String id : p.get("ids").split(",")) {
                Map<String, Object> o = s.find("reportOrder", id);
                if (!has(o.get("customerName"), p.get("customerName"))) continue;
                for (Map<String, Object> l : lines(s, o)) {
                    if (!has(l.get("productName"), p.get("productName"))) continue;
                    String unit = unit(l), key = o.get("customerName") + "\n" + l.get("productName") + "\n" + unit;
                    if (!merged.containsKey(key)) merged.put(key, row("customerName", o.get("customerName"), "productName", l.get("productName"),
                            "unit", unit, "onecategoryName", category(s, l)));
                    qty.put(key, qty.getOrDefault(key, 0.0) + num(l.get("placeAmount")));
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (String key : merged.keySet()) {
                Map<String, Object> r = merged.get(key);
                r.put("xdsl", plain(qty.get(key)) + r.remove("unit"));
                out.add(r);
            }
            String sort = str(p.get("sort"));
            String field = "1".equals(sort) || "2".equals(sort) ? "onecategoryName" : "productName";
            Comparator<Map<String, Object>> by = Comparator.comparing(r -> str(r.get(field)));
            out.sort("2".equals(sort) || "4".equals(sort) ? by.reversed() : by);
            return row("list", out);
        });

        // ---- 销售商品统计: the sorted (shipped) lines of orders placed in the range
        s.route("/api/finReportOrder/productSellStatistics", p -> {
            Map<String, Map<String, Object>> goods = new LinkedHashMap<>();
            double sum = 0;
            for (Map<String, Object> r : sales(s, p)) {
                if (!has(r.get("materialname"), p.get("materialname")) || !has(r.get("name"), p.get("customerName"))) continue;
                String key = "0".equals(r.get("materialId")) ? r.get("materialname") + "\n" + r.get("baseunitName") : str(r.get("materialId"));
                Map<String, Object> g = goods.get(key);
                if (g == null) goods.put(key, g = row("materialId", r.get("materialId"), "materialname", r.get("materialname"),
                        "baseunitName", r.get("baseunitName"), "packagedType", r.get("packagedType"), "realQty", 0.0, "totalSell", 0.0));
                g.put("realQty", (double) g.get("realQty") + num(r.get("realQty")));
                g.put("totalSell", (double) g.get("totalSell") + num(r.get("settleAmt")));
                sum += num(r.get("settleAmt"));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : goods.values()) {
                double q = (double) g.get("realQty"), t = (double) g.get("totalSell");
                g.put("averagePrice", money(q == 0 ? 0 : t / q));
                g.put("realQty", plain(q));
                g.put("totalSell", money(t));
                out.add(g);
            }
            sortBy(out, p.get("orderBy"), "totalSell", "realQty", "averagePrice");
            return row("heji", row("sumTotalSell", money(sum)), "pageVo", pageVo(out, p));
        });
        s.route("/api/finReportOrder/productSellDetails", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> r : sales(s, p)) {
                boolean same = "1".equals(p.get("type")) ? str(p.get("materialId")).equals(r.get("materialId"))
                        : "0".equals(r.get("materialId")) && str(p.get("materialname")).equals(r.get("materialname")) && str(p.get("baseunitName")).equals(r.get("baseunitName"));
                if (!same) continue;
                out.add(r);
                sum += num(r.get("settleAmt"));
            }
            sortBy(out, p.get("orderBy"), "settleAmt", "realQty", "settlePrice");
            return row("heji", row("settleAmtSum", money(sum)), "pageVo", pageVo(out, p));
        });

        // ---- 下单量统计: ordered quantities of the lines of orders placed in the range
        s.route("/api/finReportOrderXiaDanLiang/pageList", p -> {
            Map<String, Map<String, Object>> goods = new LinkedHashMap<>();
            for (Map<String, Object> r : ordered(s, p)) {
                String key = r.get("productId") + "\n" + r.get("productName") + "\n" + r.get("baseunitName");
                Map<String, Object> g = goods.get(key);
                if (g == null) goods.put(key, g = row("productId", r.get("productId"), "productName", r.get("productName"),
                        "baseunitName", r.get("baseunitName"), "packagedType", r.get("packagedType"), "placeAmount", 0.0, "uni", r.get("uni")));
                g.put("placeAmount", (double) g.get("placeAmount") + num(r.get("placeAmount")));
            }
            List<Map<String, Object>> out = new ArrayList<>(goods.values());
            for (Map<String, Object> g : out) g.put("placeAmount", plain((double) g.get("placeAmount")));
            String sort = str(p.get("sort"));
            Comparator<Map<String, Object>> by = "5".equals(sort) || "6".equals(sort) ? Comparator.comparingDouble(g -> num(g.get("placeAmount")))
                    : Comparator.comparing(g -> str(g.get("productName")));
            out.sort("4".equals(sort) || "6".equals(sort) ? by.reversed() : by);
            return row("list", row("list", page(out, p, "pageNum", "pageSize")));
        });
        s.route("/api/finReportOrderXiaDanLiang/detailsList", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : ordered(s, p))
                if (str(p.get("productId")).equals(r.get("productId")) && (!"0".equals(r.get("productId"))
                        || str(p.get("productName")).equals(r.get("productName")) && str(p.get("baseunitName")).equals(r.get("baseunitName"))))
                    out.add(r);
            return row("list", row("list", page(out, p, "pageNum", "pageSize")));
        });
    }

    /** Bills that count as sales: on account or paid (not open, parked or void). */
    static List<Map<String, Object>> bills(StubServer s) {
        return s.where("payment", b -> "1".equals(str(b.get("billProcStatus"))) || "3".equals(str(b.get("billProcStatus"))));
    }

    /** Report orders by customer name and order time, newest first. */
    static List<Map<String, Object>> orders(StubServer s, String name, String start, String end) {
        List<Map<String, Object>> out = s.where("reportOrder", o -> has(o.get("customerName"), name) && in(o.get("placeOrderTime"), start, end));
        out.sort(Comparator.comparing((Map<String, Object> o) -> str(o.get("placeOrderTime"))).reversed());
        return out;
    }

    static List<Map<String, Object>> lines(StubServer s, Map<String, Object> order) {
        return s.where("reportOrderLine", l -> str(order.get("id")).equals(str(l.get("finReportOrderId"))));
    }

    /** One row per shipped line of an order placed in [startTime, endTime], with its order line and order. */
    static List<Map<String, Object>> sales(StubServer s, Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders(s, "", p.get("startTime"), p.get("endTime")))
            for (Map<String, Object> l : lines(s, o))
                for (Map<String, Object> e : s.where("reportShipLine", x -> str(l.get("id")).equals(str(x.get("finReportOrderDetailsId"))))) {
                    String mat = blank(str(e.get("materialId"))) ? "0" : str(e.get("materialId"));
                    String bill = "";
                    for (Map<String, Object> b : s.table("payment")) if (str(o.get("id")).equals(str(b.get("finReportOrderId")))) bill = str(b.get("id"));
                    out.add(row("billNo", o.get("orderNumber"), "name", o.get("customerName"), "finReportOrderId", o.get("id"), "finPaymentId", bill,
                            "materialId", mat, "materialname", "0".equals(mat) && !blank(str(e.get("reportOrderMaterialName"))) ? e.get("reportOrderMaterialName") : e.get("materialname"),
                            "productId", blank(str(l.get("productId"))) ? "0" : l.get("productId"), "packagedType", l.get("packagedType"), "unit", l.get("unit"),
                            "baseunitName", blank(str(e.get("baseunitName"))) ? l.get("baseunitName") : e.get("baseunitName"),
                            "chPackagedType", e.get("packagedType"), "chUnit", e.get("unit"), "chBaseunitName", e.get("baseunitName"), "chQty", e.get("qty"),
                            "placeAmount", l.get("placeAmount"), "realQty", e.get("realQty"), "settlePrice", e.get("settlePrice"), "settleAmt", e.get("settleAmt")));
                }
        return out;
    }

    /** One row per ordered line of an order placed in [startDate, endDate], after the volume screen's filters. */
    static List<Map<String, Object>> ordered(StubServer s, Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        String type = str(p.get("packagedType"));
        for (Map<String, Object> o : orders(s, p.get("customerName"), p.get("startDate"), p.get("endDate")))
            for (Map<String, Object> l : lines(s, o)) {
                String product = blank(str(l.get("productId"))) ? "0" : str(l.get("productId"));
                if (!has(l.get("productName"), p.get("productName"))) continue;
                if (!type.isEmpty() && !("3".equals(type) ? "0".equals(product) : !"0".equals(product) && type.equals(str(l.get("packagedType"))))) continue;
                out.add(row("id", o.get("id"), "customerName", o.get("customerName"), "orderNumber", o.get("orderNumber"),
                        "placeOrderTime", o.get("placeOrderTime"), "productId", product, "productName", l.get("productName"),
                        "baseunitName", l.get("baseunitName"), "packagedType", l.get("packagedType"), "placeAmount", l.get("placeAmount"), "uni", unit(l)));
            }
        return out;
    }

    /** The unit an ordered quantity is counted in: a catalogue item's package unit unless sold loose. */
    static String unit(Map<String, Object> l) {
        boolean product = !blank(str(l.get("productId"))) && !"0".equals(str(l.get("productId")));
        return product && !"0".equals(str(l.get("packagedType"))) && !blank(str(l.get("unit"))) ? str(l.get("unit")) : str(l.get("baseunitName"));
    }

    static String category(StubServer s, Map<String, Object> l) {
        for (Map<String, Object> m : s.table("material")) if (str(m.get("id")).equals(str(l.get("productId")))) return str(m.get("onecategoryName"));
        return str(l.get("onecategoryName"));
    }

    /** orderBy 1/2, 3/4, 5/6: the first, second or third measure, descending then ascending. */
    static void sortBy(List<Map<String, Object>> rows, String orderBy, String... measures) {
        int o = Math.max(1, (int) num(orderBy));
        String f = measures[Math.min(measures.length - 1, (o - 1) / 2)];
        Comparator<Map<String, Object>> by = Comparator.comparingDouble(r -> num(r.get(f)));
        rows.sort(o % 2 == 1 ? by.reversed() : by);
    }

    static Map<String, Object> pageVo(List<Map<String, Object>> all, Map<String, String> p) {
        List<Map<String, Object>> list = page(all, p, "pageNum", "pageSize");
        int size = Math.max(1, (int) num(p.get("pageSize")));
        return row("pageNum", p.get("pageNum"), "pageSize", p.get("pageSize"), "totalPages", String.valueOf((all.size() + size - 1) / size),
                "totalRows", String.valueOf(all.size()), "curPageSize", String.valueOf(list.size()), "list", list);
    }

    /** Whether a time lies in the range; a bare end day takes in the whole day, a blank bound is open. */
    static boolean in(Object time, String start, String end) {
        String t = str(time);
        if (!blank(end) && end.length() == 10) end += " 23:59:59";
        return (blank(start) || t.compareTo(start) >= 0) && (blank(end) || t.compareTo(end) <= 0);
    }

    static boolean has(Object field, String part) { return blank(part) || str(field).contains(part); }


    /** A quantity without trailing zeros: 3.0 as "3", 2.5 as "2.5". */
    static String plain(double d) {
        return new java.math.BigDecimal(money(d)).stripTrailingZeros().toPlainString();
    }
}
