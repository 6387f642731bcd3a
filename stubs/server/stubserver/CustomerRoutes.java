// Part of the server stand-in: customers (普通客户 "customer", 绑定客户 "reportCustomer") with their balances,
// the orderers bound to a report customer ("declaration"), repayments, collecting debts over bills
// ("payment", with the report order a bill belongs to), and the deposits a customer holds ("customerMortgage").
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.*;

class CustomerRoutes {
    static void register(StubServer s) {
        for (String kind : new String[]{"buscustomer", "buscustomerReport"}) {
            String table = kind.equals("buscustomer") ? "customer" : "reportCustomer";
            s.route("/api/" + kind + "/buscustomerlist", p -> list(s, table, p));
            s.route("/api/" + kind + "/addbuscustomer", p -> {
                if (blank(p.get("name"))) throw new Refusal("请输入客户姓名");
                Map<String, Object> c = row("name", p.get("name"), "customerPhone", p.containsKey("phone") ? p.get("phone") : "", "money", money(0));
                if (table.equals("reportCustomer")) c.put("priceTagValue", blank(p.get("priceTagValue")) ? "1" : p.get("priceTagValue"));
                s.insert(table, c);
                return null;
            });
            s.route("/api/" + kind + "/editbuscustomer", p -> {
                if (blank(p.get("name"))) throw new Refusal("请输入客户姓名");
                Map<String, Object> c = s.find(table, p.get("id"));
                c.put("name", p.get("name"));
                if (p.containsKey("phone")) c.put("customerPhone", p.get("phone"));
                if (table.equals("reportCustomer") && !blank(p.get("priceTagValue"))) c.put("priceTagValue", p.get("priceTagValue"));
                return null;
            });
        }
        s.route("/api/cus-declaration/list", p -> list(s, "reportCustomer", p));
        s.route("/api/buscustomerReport/getBusCustomerById", p -> {
            Map<String, Object> c = new LinkedHashMap<>(s.find("reportCustomer", p.get("id")));
            c.put("declarationList", s.where("declaration", d -> String.valueOf(d.get("customerId")).equals(p.get("id"))));
            return c;
        });
        s.route("/api/buscustomerReport/delCusDeclarationById", p -> {
            s.table("declaration").remove(s.find("declaration", p.get("id")));
            return null;
        });
        s.route("/api/buscustomer/huankuan", p -> {
            double amount = num(p.get("huankuan"));
            if (amount <= 0) throw new Refusal("请输入正确的还款金额");
            Map<String, Object> c = customer(s, p.get("customerId"));
            c.put("money", money(num(c.get("money")) + amount));
            StatsRoutes.repaid(s, "", amount, 0);
            return null;
        });
        s.route("/api/fin-payment/customerPaymentList", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.where("payment", b -> String.valueOf(b.get("customerId")).equals(p.get("customerId"))
                    && "1".equals(b.get("billProcStatus")) && !"1".equals(String.valueOf(b.get("hangup"))) && arrears(b) > 0.001)) {
                Map<String, Object> order = reportOrder(s, b);
                String time = String.valueOf(order != null ? order.get("placeOrderTime") : b.get("createTime"));
                // 1 filters by the order time, 2 by the day the order was received (its delivery day for a report order)
                String day = "2".equals(p.get("timeType")) ? String.valueOf(order != null ? order.get("deliveryTime") : b.get("createTime")) : time;
                if (!blank(p.get("startDate")) && day.compareTo(p.get("startDate")) < 0) continue;
                if (!blank(p.get("endDate")) && day.substring(0, Math.min(day.length(), p.get("endDate").length())).compareTo(p.get("endDate")) > 0) continue;
                Map<String, Object> c = customer(s, b.get("customerId"));
                out.add(row("id", b.get("id"), "finReportOrderId", order == null ? "" : order.get("id"), "payType", order == null ? "1" : "2",
                        "billNo", b.get("billNo"), "orderNumber", order == null ? b.get("billNo") : order.get("orderNumber"),
                        "amt", money(num(b.get("amt"))), "arrears", money(arrears(b)), "placeOrderTime", time,
                        "customerName", c.get("name"), "customerPhone", c.get("customerPhone"), "customermoney", c.get("money")));
            }
            out.sort(Comparator.comparing(r -> String.valueOf(r.get("placeOrderTime"))));
            return row("list", page(out, p, "pageNum", "pageSize"));
        });
        s.route("/api/buscustomer/batchCollection", p -> {
            List<Map<String, Object>> bills = new ArrayList<>();
            double owed = 0, discount = num(p.get("dismoney")), pay = num(p.get("paymoney"));
            for (String id : p.get("ids").split(",")) {
                if (id.isEmpty()) continue;
                Map<String, Object> b = s.find("payment", id);
                bills.add(b);
                owed += arrears(b);
            }
            if (discount < 0 || discount > owed + 0.001) throw new Refusal("本次优惠金额不能大于欠款金额");
            if (pay <= 0) throw new Refusal("付款金额不能为空或者0");
            if (pay + discount > owed + 0.001) throw new Refusal("本次付款金额不能大于应付金额");
            for (Map<String, Object> b : bills) {
                double d = Math.min(discount, arrears(b));
                discount -= d;
                double m = Math.min(pay, arrears(b) - d);
                pay -= m;
                b.put("discountAmt", money(num(b.get("discountAmt")) + d));
                b.put("payAmt", money(num(b.get("payAmt")) + m));
                StatsRoutes.repaid(s, b.get("createTime"), m, d);
                b.put("payType", p.get("payType"));
                boolean paid = arrears(b) < 0.001;
                b.put("billProcStatus", paid ? "3" : "1");
                Map<String, Object> order = reportOrder(s, b);
                if (order != null) order.put("reportPayStatus", paid ? "2" : num(b.get("payAmt")) > 0 ? "1" : "0");
                Map<String, Object> c = customer(s, b.get("customerId"));
                c.put("money", money(num(c.get("money")) + d + m));
            }
            return null;
        });
        s.route("/api/buscustomer/mortgagelist", p -> {
            Map<String, Object> c = s.find("customer", p.get("customerid"));
            Map<String, Object> data = deposits(s, c);
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> level : levels(s, c.get("id")).values()) {
                if (num(level.get("znum1")) <= 0) continue;
                Map<String, Object> g = groups.computeIfAbsent(String.valueOf(level.get("mortgageId")), k -> row("yw_kuangname", level.get("yw_kuangname"),
                        "count", "0", "zmoney", money(0), "mxlist", new ArrayList<Map<String, Object>>()));
                g.put("count", fmt(num(g.get("count")) + num(level.get("znum1"))));
                g.put("zmoney", money(num(g.get("zmoney")) + num(level.get("znum1")) * num(level.get("yw_money"))));
                level.put("zmoney1", money(num(level.get("znum1")) * num(level.get("yw_money"))));
                level.put("znum1", fmt(num(level.get("znum1"))));
                level.put("backCount", "");
                level.put("backMoney", "");
                mx(g).add(level);
            }
            data.put("list", new ArrayList<>(groups.values()));
            return data;
        });
        s.route("/api/buscustomer/backmortgage", p -> {
            Map<String, Object> c = s.find("customer", p.get("customerid"));
            Map<String, Map<String, Object>> levels = levels(s, c.get("id"));
            List<Object[]> backs = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(p.get("json")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String id = (o.has("yw_id") ? o.get("yw_id") : o.get("id")).getAsString();
                double n = num((o.has("backCount") ? o.get("backCount") : o.get("num")).getAsString());
                Map<String, Object> level = null;
                for (Map<String, Object> l : levels.values()) if (id.equals(l.get("yw_id"))) level = l;
                if (level == null) throw new Refusal("押物不存在");
                if (n <= 0) throw new Refusal("请填写归还的押物数量");
                if (n > num(level.get("znum1")) + 0.001) throw new Refusal("归还数量大于在押数量");
                level.put("znum1", num(level.get("znum1")) - n);
                backs.add(new Object[]{level, n});
            }
            for (Object[] b : backs) {
                @SuppressWarnings("unchecked")
                Map<String, Object> level = (Map<String, Object>) b[0];
                double n = (Double) b[1], price = num(level.get("yw_money"));
                s.insert("customerMortgage", row("customerId", c.get("id"), "mortgageId", level.get("mortgageId"), "yw_kuangname", level.get("yw_kuangname"),
                        "yw_type", "2", "yw_num", fmt(n), "yw_money", money(price), "zmoney", money(n * price), "create_time", now()));
                // the deposit paid for what comes back is credited to the customer
                c.put("money", money(num(c.get("money")) + n * price));
            }
            return null;
        });
        s.route("/api/buscustomer/mortgagemingxilist", p -> {
            Map<String, Object> c = s.find("customer", p.get("customerid"));
            Map<String, Object> data = deposits(s, c);
            List<Map<String, Object>> moves = new ArrayList<>();
            for (Map<String, Object> m : ledger(s, c.get("id"))) {
                Map<String, Object> r = new LinkedHashMap<>(m);
                r.put("yw_type", "2".equals(String.valueOf(m.get("yw_type"))) ? "归还" : "押出");
                moves.add(0, r);
            }
            data.put("list", page(moves, p, "pagenum", "pagesize"));
            return data;
        });
    }

    /** A customer list, searched by phone and name and sorted as orderBy says (field + asc/desc). */
    private static List<Map<String, Object>> list(StubServer s, String table, Map<String, String> p) {
        String phone = p.containsKey("customerPhone") ? p.get("customerPhone") : p.get("phone"), name = p.get("name");
        List<Map<String, Object>> out = s.where(table, c -> (blank(phone) || String.valueOf(c.get("customerPhone")).contains(phone))
                && (blank(name) || String.valueOf(c.get("name")).contains(name)));
        String by = p.get("orderBy");
        if (blank(by)) return out;
        Collator zh = Collator.getInstance(Locale.CHINA);
        Comparator<Map<String, Object>> cmp = by.startsWith("money") ? Comparator.comparingDouble(c -> num(c.get("money")))
                : by.startsWith("customerPhone") ? Comparator.comparing(c -> String.valueOf(c.get("customerPhone")))
                : (a, b) -> zh.compare(String.valueOf(a.get("name")), String.valueOf(b.get("name")));
        out.sort(by.endsWith("desc") ? cmp.reversed() : cmp);
        return out;
    }

    /** An ordinary or a report customer by id (ids are unique across the tables). */
    private static Map<String, Object> customer(StubServer s, Object id) throws Refusal {
        for (String t : new String[]{"customer", "reportCustomer"})
            for (Map<String, Object> c : s.table(t)) if (String.valueOf(c.get("id")).equals(String.valueOf(id))) return c;
        throw new Refusal("客户不存在");
    }

    /** What is still owed on a bill. */
    private static double arrears(Map<String, Object> b) {
        return Math.round((num(b.get("amt")) - num(b.get("discountAmt")) - num(b.get("payAmt"))) * 100) / 100.0;
    }

    /** The report order a bill was made for, if any. */
    private static Map<String, Object> reportOrder(StubServer s, Map<String, Object> b) {
        Object id = b.get("finReportOrderId");
        for (Map<String, Object> o : s.table("reportOrder")) if (id != null && String.valueOf(o.get("id")).equals(String.valueOf(id))) return o;
        return null;
    }

    private static List<Map<String, Object>> ledger(StubServer s, Object customerId) {
        return s.where("customerMortgage", m -> String.valueOf(m.get("customerId")).equals(String.valueOf(customerId)));
    }

    /** Deposits held per item and price, keyed by both; yw_id names the first move at that level. */
    private static Map<String, Map<String, Object>> levels(StubServer s, Object customerId) {
        Map<String, Map<String, Object>> levels = new LinkedHashMap<>();
        for (Map<String, Object> m : ledger(s, customerId)) {
            String key = m.get("mortgageId") + "@" + money(num(m.get("yw_money")));
            Map<String, Object> l = levels.computeIfAbsent(key, k -> row("yw_id", m.get("id"), "mortgageId", m.get("mortgageId"),
                    "yw_kuangname", m.get("yw_kuangname"), "ywKuangname", m.get("yw_kuangname"), "yw_money", money(num(m.get("yw_money"))), "znum1", 0.0));
            l.put("znum1", num(l.get("znum1")) + ("2".equals(String.valueOf(m.get("yw_type"))) ? -1 : 1) * num(m.get("yw_num")));
        }
        return levels;
    }

    /** The header both deposit screens show: the customer, balance, deposits taken in all and not yet returned. */
    private static Map<String, Object> deposits(StubServer s, Map<String, Object> c) {
        double total = 0, held = 0;
        for (Map<String, Object> m : ledger(s, c.get("id"))) {
            boolean back = "2".equals(String.valueOf(m.get("yw_type")));
            if (!back) total += num(m.get("zmoney"));
            held += (back ? -1 : 1) * num(m.get("yw_num")) * num(m.get("yw_money"));
        }
        return row("customerid", c.get("id"), "name", c.get("name"), "phone", c.get("customerPhone"), "yue", c.get("money"),
                "leijimoney", money(total), "weihuanmoney", money(held));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> mx(Map<String, Object> g) { return (List<Map<String, Object>>) g.get("mxlist"); }
}
