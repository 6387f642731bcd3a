// Part of the server stand-in: the cashier's bills (open shopping lists, hung bills) and the cash orders
// they become once settled or put on account, their goods and deposit lines, payment, and the cloud
// receipt printers orders are printed on. A bill not yet settled has billProcStatus "0".
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class CashierRoutes {
    static void register(StubServer s) {
        s.route("/api/purchase/paymentdetail", p -> {
            Map<String, Object> pay = blank(p.get("paymentId")) ? current(s) : s.find("payment", p.get("paymentId"));
            if (pay == null) return null;
            Map<String, Object> customer = customer(s, pay);
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> e : entries(s, pay)) lines.add(line(s, e));
            List<Map<String, Object>> deposits = new ArrayList<>();
            for (Map<String, Object> m : mortgages(s, pay))
                deposits.add(row("id", m.get("id"), "mortgageId", m.get("mortgageId"), "mortgageName", m.get("name"), "qty", m.get("nums"),
                        "money", m.get("price"), "sourceId", m.get("sourceId")));
            return row("payment", row("id", pay.get("id"), "createTime", pay.get("createTime")),
                    "customer", customer == null ? null : row("id", customer.get("id"), "name", customer.get("name"),
                            "customerPhone", customer.get("customerPhone"), "money", money(num(customer.get("money")))),
                    "finpaymententrylist", lines, "stkmortgagedetailedlist", deposits);
        });
        s.route("/api/purchase/creatpayment", p -> row("id", newBill(s, p.get("customerId")).get("id")));
        s.route("/api/purchase/setcustom", p -> {
            setCustomer(s, s.find("payment", p.get("paymentId")), p.get("customerId"));
            return null;
        });
        s.route("/api/purchase/changeCreateTime", p -> {
            s.find("payment", p.get("id")).put("createTime", p.get("cTime"));
            return null;
        });
        s.route("/api/purchase/addpaymententry", p -> {
            Map<String, Object> pay = s.find("payment", p.get("paymentId"));
            Map<String, Object> e;
            if (blank(p.get("paymententryId"))) {
                Map<String, Object> be = s.find("batchEntry", p.get("batchEntryId"));
                e = s.insert("paymentEntry", row("paymentId", pay.get("id"), "batchEntryId", be.get("id"), "materialId", be.get("materialId"),
                        "materialName", be.get("materialName")));
            } else {
                e = s.find("paymentEntry", p.get("paymententryId"));
                sell(s, e, -1);
            }
            copy(e, p, "factor", "nums", "price", "realqty");
            Map<String, Object> m = material(s, e);
            e.put("amt", money(num(e.get("price")) * num("2".equals(m.get("packagedType")) ? e.get("nums") : e.get("realqty"))));
            sell(s, e, 1);
            // A goods line whose material comes in a returnable container carries a deposit line for it.
            s.table("paymentMortgage").removeAll(s.where("paymentMortgage", r -> e.get("id").equals(r.get("sourceId"))));
            if (!blank(p.get("busMaterialMortgageId"))) {
                Map<String, Object> kind = s.find("mortgage", p.get("busMaterialMortgageId"));
                s.insert("paymentMortgage", row("paymentId", pay.get("id"), "mortgageId", kind.get("id"), "name", kind.get("name"),
                        "nums", "0".equals(m.get("packagedType")) ? "1" : e.get("nums"), "price", kind.get("price"), "sourceId", e.get("id")));
            }
            total(s, pay);
            return null;
        });
        s.route("/api/purchase/delpaymententry", p -> {
            Map<String, Object> e = s.find("paymentEntry", p.get("paymententryId"));
            sell(s, e, -1);
            s.table("paymentEntry").remove(e);
            s.table("paymentMortgage").removeAll(s.where("paymentMortgage", r -> e.get("id").equals(r.get("sourceId"))));
            total(s, s.find("payment", e.get("paymentId")));
            return null;
        });
        s.route("/api/purchase/addpaymentmortgage", p -> {
            Map<String, Object> pay = s.find("payment", p.get("paymentId"));
            Map<String, Object> kind = s.find("mortgage", p.get("mortgageId"));
            Map<String, Object> d = blank(p.get("mortgagedetailedId"))
                    ? s.insert("paymentMortgage", row("paymentId", pay.get("id"), "sourceId", "")) : s.find("paymentMortgage", p.get("mortgagedetailedId"));
            d.put("mortgageId", kind.get("id"));
            d.put("name", kind.get("name"));
            copy(d, p, "nums", "price");
            total(s, pay);
            return null;
        });
        s.route("/api/purchase/delmortgage", p -> {
            Map<String, Object> d = s.find("paymentMortgage", p.get("Id"));
            s.table("paymentMortgage").remove(d);
            total(s, s.find("payment", d.get("paymentId")));
            return null;
        });
        s.route("/api/purchase/hanguppayment", p -> {
            Map<String, Object> pay = open(s, p.get("paymentId"));
            pay.put("hangup", "1");
            return null;
        });
        s.route("/api/purchase/paymentlist", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> pay : s.where("payment", r -> "0".equals(r.get("billProcStatus")) && "1".equals(r.get("hangup")))) {
                Map<String, Object> c = customer(s, pay);
                out.add(row("id", pay.get("id"), "customerId", pay.get("customerId"), "customerName", pay.get("customerName"),
                        "customerPhone", pay.get("customerPhone"), "customermoney", c == null ? "0.00" : money(num(c.get("money")))));
            }
            Collections.reverse(out);
            return out;
        });
        s.route("/api/purchase/statement", p -> {
            Map<String, Object> pay = open(s, p.get("paymentId"));
            double goods = 0, deposits = 0;
            for (Map<String, Object> e : entries(s, pay)) goods += num(e.get("amt"));
            for (Map<String, Object> m : mortgages(s, pay)) deposits += num(m.get("nums")) * num(m.get("price"));
            return row("materialmoney", money(goods), "mortgagemoney", money(deposits), "totalmoney", money(goods + deposits),
                    "needpaymoney", money(goods + deposits));
        });
        s.route("/api/purchase/tostatement", p -> {
            Map<String, Object> pay = s.find("payment", p.get("paymentId"));
            return row("needpaymoney", money(due(pay)), "paymoney", money(num(pay.get("payAmt"))), "discount", money(num(pay.get("discountAmt"))));
        });
        s.route("/api/purchase/offlinepayment", p -> {
            Map<String, Object> pay = s.find("payment", p.get("paymentId"));
            String st = String.valueOf(pay.get("billProcStatus"));
            if ("3".equals(st) || "4".equals(st)) throw new Refusal(-2, "订单已结算");
            double amt = num(p.get("amt")), discount = num(p.get("discountAmt"));
            Map<String, Object> c = customer(s, pay);
            if ("0".equals(st)) {
                // First settlement: the bill becomes an order; what stays unpaid goes on the customer's account,
                // and its deposits go to the customer's deposit ledger.
                total(s, pay);
                pay.put("hangup", "0");
                if (c != null) {
                    c.put("money", money(num(c.get("money")) - (num(pay.get("amt")) - discount - amt)));
                    for (Map<String, Object> m : mortgages(s, pay))
                        s.insert("customerMortgage", row("customerId", c.get("id"), "mortgageId", m.get("mortgageId"), "yw_kuangname", m.get("name"),
                                "yw_type", "1", "yw_num", m.get("nums"), "yw_money", m.get("price"),
                                "zmoney", money(num(m.get("nums")) * num(m.get("price"))), "create_time", now()));
                }
            } else if (c != null) c.put("money", money(num(c.get("money")) + amt + discount));
            pay.put("payAmt", money(num(pay.get("payAmt")) + amt));
            pay.put("discountAmt", money(num(pay.get("discountAmt")) + discount));
            pay.put("billProcStatus", due(pay) <= 0.005 ? "3" : "1");
            StatsRoutes.repaid(s, pay.get("createTime"), amt, discount);
            return null;
        });
        s.route("/api/purchase/discardOrderById", p -> {
            Map<String, Object> pay = s.find("payment", p.get("id"));
            if (!"1".equals(pay.get("billProcStatus")) || num(pay.get("payAmt")) > 0) throw new Refusal("只能作废未付款的订单");
            Map<String, Object> c = customer(s, pay);
            if (c != null) c.put("money", money(num(c.get("money")) + due(pay)));
            for (Map<String, Object> e : entries(s, pay)) sell(s, e, -1);
            pay.put("billProcStatus", "4");
            return null;
        });
        s.route("/api/purchase/deleteOrderById", p -> {
            Map<String, Object> pay = s.find("payment", p.get("id"));
            if ("0".equals(pay.get("billProcStatus"))) for (Map<String, Object> e : entries(s, pay)) sell(s, e, -1);
            else if (!"4".equals(pay.get("billProcStatus"))) throw new Refusal("只能删除作废的订单");
            s.table("paymentEntry").removeAll(entries(s, pay));
            s.table("paymentMortgage").removeAll(mortgages(s, pay));
            s.table("payment").remove(pay);
            return null;
        });
        s.route("/api/purchase/copyOrderById", p -> {
            Map<String, Object> old = s.find("payment", p.get("id"));
            Map<String, Object> pay = newBill(s, String.valueOf(old.get("customerId")));
            for (Map<String, Object> e : entries(s, old)) {
                Map<String, Object> n = s.insert("paymentEntry", moved(e, pay));
                sell(s, n, 1);
                for (Map<String, Object> m : s.where("paymentMortgage", r -> e.get("id").equals(r.get("sourceId"))))
                    s.insert("paymentMortgage", moved(m, pay)).put("sourceId", n.get("id"));
            }
            for (Map<String, Object> m : s.where("paymentMortgage", r -> old.get("id").equals(r.get("paymentId")) && blank((String) r.get("sourceId"))))
                s.insert("paymentMortgage", moved(m, pay));
            total(s, pay);
            return null;
        });
        s.route("/api/fin-payment/paymentList", p -> {
            String st = p.get("finPaymentStatus");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> pay : s.table("payment")) {
                String bs = String.valueOf(pay.get("billProcStatus"));
                double paid = num(pay.get("payAmt"));
                String time = String.valueOf(pay.get("createTime"));
                if ("0".equals(bs) || "3".equals(st) && !("1".equals(bs) && paid == 0) || "4".equals(st) && !("1".equals(bs) && paid > 0)
                        || "5".equals(st) && !"3".equals(bs) || "6".equals(st) && !"4".equals(bs)
                        || !blank(p.get("customerPhone")) && !String.valueOf(pay.get("customerPhone")).contains(p.get("customerPhone"))
                        || !blank(p.get("customerName")) && !String.valueOf(pay.get("customerName")).contains(p.get("customerName"))
                        || !blank(p.get("startDate")) && time.compareTo(p.get("startDate")) < 0
                        || !blank(p.get("endDate")) && time.substring(0, 10).compareTo(p.get("endDate")) > 0) continue;
                out.add(row("id", pay.get("id"), "billNo", pay.get("billNo"), "customerId", pay.get("customerId"), "customerName", pay.get("customerName"),
                        "customerPhone", pay.get("customerPhone"), "payable", money(num(pay.get("amt")) - num(pay.get("discountAmt"))),
                        "billProcStatus", bs, "payAmt", paid, "amt", num(pay.get("amt")), "discountAmt", money(num(pay.get("discountAmt"))),
                        "isPrint", pay.get("isPrint"), "createTime", time));
            }
            out.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
            return page(out, p, "pageNum", "pageSize");
        });
        s.route("/api/fin-payment/paymentDetails", p -> {
            Map<String, Object> pay = s.find("payment", p.get("mid"));
            double goods = 0, deposits = 0;
            List<Map<String, Object>> lines = new ArrayList<>(), deps = new ArrayList<>();
            for (Map<String, Object> e : entries(s, pay)) {
                goods += num(e.get("amt"));
                Map<String, Object> l = line(s, e);
                l.put("settleQty", l.get("qty"));
                lines.add(l);
            }
            for (Map<String, Object> m : mortgages(s, pay)) {
                deposits += num(m.get("nums")) * num(m.get("price"));
                deps.add(row("mortgageName", m.get("name"), "qty", m.get("nums"), "money", m.get("price")));
            }
            return row("billInfo", row("createTime", pay.get("createTime"), "billProcStatus", pay.get("billProcStatus"), "payAmt", num(pay.get("payAmt")),
                    "payType", pay.get("payType"), "receivable", money(num(pay.get("amt"))), "materialAmt", money(goods), "mortagageAmtAll", money(deposits),
                    "discountAmt", money(num(pay.get("discountAmt"))), "balance", money(due(pay))), "paymentMaterialList", lines, "mortgageList", deps);
        });
        s.route("/api/fin-payment/getLastPaymentEntryByCustomerIdAndMaterialId", p -> {
            Map<String, Object> last = null;
            for (Map<String, Object> e : s.table("paymentEntry")) {
                if (!String.valueOf(e.get("materialId")).equals(p.get("materialId"))) continue;
                for (Map<String, Object> pay : s.where("payment", r -> r.get("id").equals(e.get("paymentId"))))
                    if (String.valueOf(pay.get("customerId")).equals(p.get("customerId")) && !"0".equals(pay.get("billProcStatus"))) last = e;
            }
            return last == null ? null : row("materialId", last.get("materialId"), "batchEntryId", last.get("batchEntryId"), "settlePrice", last.get("price"),
                    "qty", last.get("nums"), "realQty", last.get("realqty"), "settleAmt", last.get("amt"), "factor", last.get("factor"));
        });
        s.route("/api/fin-payment/orderPrint", p -> {
            Map<String, Object> pay = s.find("payment", p.get("id"));
            if (s.where("printer", r -> String.valueOf(r.get("snno")).equals(p.get("sn"))).isEmpty()) throw new Refusal("打印机不存在");
            s.insert("printJob", row("sn", p.get("sn"), "what", "payment", "ids", pay.get("id"), "time", now()));
            pay.put("isPrint", "1");
            return null;
        });
        s.route("/api/bus-printer/printerList", p -> s.where("printer", r -> blank(p.get("type")) || p.get("type").equals(r.get("type"))));
        s.route("/api/bus-printer/addPrinter", p -> {
            s.insert("printer", copy(row(), p, "name", "snno", "secretKey", "type"));
            return null;
        });
        s.route("/api/bus-printer/updatePrinter", p -> {
            copy(s.find("printer", p.get("id")), p, "name", "snno", "secretKey", "type");
            return null;
        });
    }

    /** The user's current open bill: the latest one neither settled nor hung up. */
    static Map<String, Object> current(StubServer s) {
        List<Map<String, Object>> open = s.where("payment", r -> "0".equals(r.get("billProcStatus")) && "0".equals(r.get("hangup")));
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    /** A new open bill (shopping list) for a customer, "0" or none for a walk-in one. */
    static Map<String, Object> newBill(StubServer s, String customerId) throws Refusal {
        Map<String, Object> pay = s.insert("payment", row("billNo", "", "createTime", now(), "billProcStatus", "0", "hangup", "0",
                "amt", "0.00", "payAmt", "0.00", "discountAmt", "0.00", "payType", "1", "isPrint", "0"));
        pay.put("billNo", "XS" + pay.get("id"));
        setCustomer(s, pay, customerId);
        return pay;
    }

    /** A copy of a line, without its id, for another bill. */
    static Map<String, Object> moved(Map<String, Object> line, Map<String, Object> pay) {
        Map<String, Object> n = new LinkedHashMap<>(line);
        n.remove("id");
        n.put("paymentId", pay.get("id"));
        return n;
    }

    /** A bill still open for settling; -2 when it was settled or removed meanwhile. */
    static Map<String, Object> open(StubServer s, String id) throws Refusal {
        for (Map<String, Object> r : s.where("payment", r -> String.valueOf(r.get("id")).equals(id)))
            if ("0".equals(r.get("billProcStatus"))) return r;
        throw new Refusal(-2, "订单已变更,请刷新");
    }

    static void setCustomer(StubServer s, Map<String, Object> pay, String customerId) throws Refusal {
        Map<String, Object> c = blank(customerId) || "0".equals(customerId) ? null : s.find("customer", customerId);
        pay.put("customerId", c == null ? "0" : c.get("id"));
        pay.put("customerName", c == null ? "临时客户" : c.get("name"));
        pay.put("customerPhone", c == null ? "" : c.get("customerPhone"));
    }

    static Map<String, Object> customer(StubServer s, Map<String, Object> pay) {
        List<Map<String, Object>> c = s.where("customer", r -> String.valueOf(r.get("id")).equals(String.valueOf(pay.get("customerId"))));
        return c.isEmpty() ? null : c.get(0);
    }

    static List<Map<String, Object>> entries(StubServer s, Map<String, Object> pay) {
        return s.where("paymentEntry", r -> pay.get("id").equals(r.get("paymentId")));
    }

    static List<Map<String, Object>> mortgages(StubServer s, Map<String, Object> pay) {
        return s.where("paymentMortgage", r -> pay.get("id").equals(r.get("paymentId")));
    }

    static Map<String, Object> material(StubServer s, Map<String, Object> e) {
        List<Map<String, Object>> m = s.where("material", r -> String.valueOf(r.get("id")).equals(String.valueOf(e.get("materialId"))));
        return m.isEmpty() ? row() : m.get(0);
    }

    /** Sums the bill's goods and deposit lines into its amount. */
    static void total(StubServer s, Map<String, Object> pay) {
        double t = 0;
        for (Map<String, Object> e : entries(s, pay)) t += num(e.get("amt"));
        for (Map<String, Object> m : mortgages(s, pay)) t += num(m.get("nums")) * num(m.get("price"));
        pay.put("amt", money(t));
    }

    static double due(Map<String, Object> pay) {
        return num(pay.get("amt")) - num(pay.get("discountAmt")) - num(pay.get("payAmt"));
    }

    /** Adds (sign 1) or takes back (-1) a goods line's quantity, weight and amount on the batch entry it was sold from. */
    static void sell(StubServer s, Map<String, Object> e, int sign) {
        for (Map<String, Object> be : s.where("batchEntry", r -> String.valueOf(r.get("id")).equals(String.valueOf(e.get("batchEntryId"))))) {
            be.put("soldQty", money(num(be.get("soldQty")) + sign * num(e.get("nums"))));
            be.put("saleAmt", money(num(be.get("saleAmt")) + sign * num(e.get("amt"))));
            if (e.get("realqty") != null && !"".equals(e.get("realqty")))
                be.put("soldRealQty", money(num(be.get("soldRealQty")) + sign * num(e.get("realqty"))));
        }
    }

    /** A goods line as the bill and order screens read it, with its material and batch. */
    static Map<String, Object> line(StubServer s, Map<String, Object> e) {
        Map<String, Object> m = material(s, e);
        Map<String, Object> batch = row();
        for (Map<String, Object> be : s.where("batchEntry", r -> String.valueOf(r.get("id")).equals(String.valueOf(e.get("batchEntryId")))))
            for (Map<String, Object> b : s.where("batch", r -> String.valueOf(r.get("id")).equals(String.valueOf(be.get("fkId"))))) batch = b;
        return row("id", e.get("id"), "mid", e.get("id"), "materialId", e.get("materialId"), "batchEntryId", e.get("batchEntryId"),
                "materialname", e.get("materialName"), "packagedType", m.get("packagedType"), "unit", m.get("unitName"),
                "baseunitName", m.get("baseunitName"), "materialspecs", m.get("specification"), "factor", e.get("factor"),
                "settlePrice", e.get("price"), "qty", e.get("nums"), "realQty", e.get("realqty"), "settleAmt", money(num(e.get("amt"))),
                "supplierName", batch.get("supplierName"), "batchNoStr", batch.containsKey("batchNoStr") ? batch.get("batchNoStr") : batch.get("batchNo"),
                "param1", m.get("param1"), "param2", m.get("param2"), "param3", m.get("param3"), "param4", m.get("param4"));
    }
}
