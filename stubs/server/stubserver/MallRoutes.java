// Part of the server stand-in: mall orders (商城订单). Shoppers place them in the shop front, not in
// the app; placeOrder is that entry point. The app lists, ships and weighs them.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

public class MallRoutes {
    static void register(StubServer s) {
        s.route("/companypc/finStoreOrder/pageList", p -> {
            String key = p.getOrDefault("keyWords", ""), status = p.get("orderStatus"), start = p.get("startDate"), end = p.get("endDate");
            List<Map<String, Object>> all = new ArrayList<>(s.where("storeOrder", o -> {
                String time = String.valueOf(o.get("createTime"));
                return (blank(status) || status.equals(o.get("orderStatus")))
                        && (blank(start) || time.compareTo(start) >= 0) && (blank(end) || time.compareTo(end) <= 0)
                        && (key.isEmpty() || String.valueOf(o.get("orderNumber")).contains(key)
                        || String.valueOf(o.get("memberName")).contains(key) || String.valueOf(o.get("memberPhone")).contains(key));
            }));
            Collections.reverse(all);
            return row("list", row("list", page(all, p, "pageNum", "pageSize")));
        });
        s.route("/companypc/finStoreOrder/getById", p -> {
            Map<String, Object> order = s.find("storeOrder", p.get("id"));
            return row("finStoreOrder", order, "list", s.where("storeOrderLine", l -> order.get("id").equals(l.get("orderId"))));
        });
        s.route("/companypc/finStoreOrder/deliver", p -> {
            Map<String, Object> order = s.find("storeOrder", p.get("id"));
            if (!"0".equals(order.get("orderStatus"))) throw new Refusal("该订单不是待发货状态");
            order.put("orderStatus", "1");
            order.put("deliverDate", now());
            return null;
        });
        s.route("/companypc/finStoreOrder/updateFinStoreOrderDetails", p -> {
            Map<String, Object> line = s.find("storeOrderLine", p.get("id"));
            Map<String, Object> order = s.find("storeOrder", line.get("orderId"));
            if (!"0".equals(order.get("orderStatus"))) throw new Refusal("订单已发货，不能修改");
            if (blank(p.get("realPrice"))) throw new Refusal("请输入价格");
            copy(line, p, "realPrice", "realQty", "realAmount", "packagedType", "materialspecs");
            // Fixed packs are priced per pack (the count); the others per base unit (the weight).
            line.put("subtotal", money(num(line.get("realPrice")) * num(line.get("2".equals(line.get("packagedType")) ? "realQty" : "realAmount"))));
            total(s, order);
            return null;
        });
    }

    /** The shop front's checkout: an order from a shopper for the given materials (material id to amount ordered, at the selling price). */
    public static Map<String, Object> placeOrder(StubServer s, String memberName, String memberPhone, String address, Map<String, String> amounts) throws Refusal {
        Map<String, Object> order = s.insert("storeOrder", row("orderStatus", "0", "memberName", memberName, "memberPhone", memberPhone,
                "address", address, "createTime", now(), "deliverDate", ""));
        order.put("orderNumber", "SC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + order.get("id"));
        for (Map.Entry<String, String> e : amounts.entrySet()) {
            Map<String, Object> m = s.find("material", e.getKey());
            s.insert("storeOrderLine", row("orderId", order.get("id"), "productId", m.get("id"), "productName", m.get("name"),
                    "images", m.get("images"), "packagedType", m.get("packagedType"), "unit", m.get("unitName"),
                    "baseunitName", m.get("baseunitName"), "materialspecs", m.get("specification"), "placePrice", m.get("sellingPrice"),
                    "placeAmount", e.getValue(), "realPrice", "", "realQty", "", "realAmount", "",
                    "subtotal", money(num(m.get("sellingPrice")) * num(e.getValue()))));
        }
        total(s, order);
        return order;
    }

    private static void total(StubServer s, Map<String, Object> order) {
        double sum = 0;
        for (Map<String, Object> l : s.where("storeOrderLine", l -> order.get("id").equals(l.get("orderId")))) sum += num(l.get("subtotal"));
        order.put("orderTotalMoney", money(sum));
    }
}
