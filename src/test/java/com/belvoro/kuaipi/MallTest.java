/*
 * Exercises the 商城订单 tab against the stub server: listing and filtering mall orders, shipping from
 * the list and from a detail, showing an order's lines, and re-pricing a line through the spec
 * dialog. Orders are seeded with MallRoutes.placeOrder on materials inserted by material. The
 * returned row maps stay live, so a test reads server-side changes through them. openMall and
 * openDetail each wait for a known row count before returning, and rows lays out the list of
 * whichever fragment it is given.
 */
package com.belvoro.kuaipi;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.fragment.mall.MallOrderDetailsFragment;
import com.belvoro.kuaipi.fragment.mall.MallOrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.MallRoutes;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 商城订单: M1, M2, M5, M6. Orders come in through the shop front (MallRoutes.placeOrder). */
public class MallTest extends AppTest {

    /** Glide's placeholder needs appcompat, which the test class path lacks: the line images load without one. */
    private String material(String name, String packagedType, String unit, String spec, String price) {
        // images is empty and isStore is 1; the server's generated id comes back as a String,
        // ready to pass to order.
        return (String) server.insert("material", StubServer.row("name", name, "images", "", "packagedType", packagedType,
                "unitName", unit, "baseunitName", "斤", "specification", spec, "sellingPrice", price, "isStore", "1")).get("id");
    }

    /**
     * Builds an order for the member from alternating material id and amount arguments, keeping
     * their order in a LinkedHashMap; an odd count throws ArrayIndexOutOfBoundsException. The
     * address is always 幸福路1号.
     */
    private Map<String, Object> order(String member, String phone, String... idAmount) throws Exception {
        Map<String, String> amounts = new LinkedHashMap<>();
        for (int i = 0; i < idAmount.length; i += 2) amounts.put(idAmount[i], idAmount[i + 1]);
        return MallRoutes.placeOrder(server, member, phone, "幸福路1号", amounts);
    }

    /** Opens 商城订单 from the main menu and waits until the list shows this many rows. */
    private MallOrderFragment openMall(MainActivity main, int rows) {
        openTab(main, "商城订单");
        MallOrderFragment f = (MallOrderFragment) top(main);
        // Rows are counted in the adapter after the asynchronous load, not among the laid-out
        // children.
        waitFor("list", () -> rows(f).getAdapter().getItemCount() == rows);
        return f;
    }

    /**
     * Both list fragments are read through this, choosing rv_mall_order for the order list and
     * rv_mall_order_details otherwise; it lays out the list on each call so that getChildAt sees
     * the current rows.
     */
    private RecyclerView rows(Fragment f) {
        return laidOut((RecyclerView) f.getView().findViewById(f instanceof MallOrderFragment ? R.id.rv_mall_order : R.id.rv_mall_order_details));
    }

    private View row(Fragment f, int i) { return rows(f).getChildAt(i); }

    /**
     * Opens the detail of list row i and waits until it shows the given number of lines.
     */
    private MallOrderDetailsFragment openDetail(MainActivity main, MallOrderFragment list, int i, int lines) {
        click(row(list, i), R.id.item_tv_mall_order_details);
        MallOrderDetailsFragment d = (MallOrderDetailsFragment) top(main);
        waitFor("detail", () -> rows(d).getAdapter().getItemCount() == lines);
        return d;
    }

    @Test
    public void listFiltersByStatusKeywordAndDate() throws Exception {
        String cabbage = material("白菜", "0", "袋", "", "2.00");
        order("张三", "13800000001", cabbage, "10");
        // Setting orderStatus to 2 on the returned row turns 李四's order into 已收货.
        order("李四", "13800000002", cabbage, "5").put("orderStatus", "2");
        // An old createTime keeps 王五's order out of any date range that starts today.
        order("王五", "13800000003", cabbage, "1").put("createTime", "2020-01-01 08:00:00");
        MallOrderFragment f = openMall(signIn(), 3);
        assertEquals("王五", text(row(f, 0), R.id.item_tv_mall_order_shouhuoren));
        assertEquals("已收货", text(row(f, 1), R.id.item_tv_mall_order_status));
        // The last row is 张三's order: 10 bags at 2.00 = 20.00.
        assertEquals("20.00", text(row(f, 2), R.id.item_tv_mall_order_money));

        ((TextView) f.getView().findViewById(R.id.et_mall_order_search)).setText("0002");
        // Typing into the search box refilters the list by itself; 0002 matches one order, 李四's.
        waitFor("keyword", () -> rows(f).getAdapter().getItemCount() == 1);
        assertEquals("李四", text(row(f, 0), R.id.item_tv_mall_order_shouhuoren));
        ((TextView) f.getView().findViewById(R.id.et_mall_order_search)).setText("");
        waitFor("all", () -> rows(f).getAdapter().getItemCount() == 3);

        click(f.getView(), R.id.tv_mall_order_status);
        RecyclerView types = popup().findViewById(R.id.rv_goodstype);
        // Choosing 待发货 drops the 已收货 order and leaves two.
        tap(findText(laidOut(types), "待发货"));
        waitFor("status", () -> rows(f).getAdapter().getItemCount() == 2);
        assertEquals("待发货", text(f.getView(), R.id.tv_mall_order_status));

        click(f.getView(), R.id.tv_mall_order_start);   // the picker opens on today
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming today as the start date excludes 王五's older order, leaving only 张三.
        tap(findText(picker.getWindow().getDecorView(), "确定"));
        waitFor("dates", () -> rows(f).getAdapter().getItemCount() == 1);
        assertEquals("张三", text(row(f, 0), R.id.item_tv_mall_order_shouhuoren));
    }

    @Test
    public void shipFromListAndFromDetail() throws Exception {
        String cabbage = material("白菜", "0", "袋", "", "2.00");
        Map<String, Object> first = order("张三", "13800000001", cabbage, "10");
        Map<String, Object> second = order("李四", "13800000002", cabbage, "5");
        MainActivity main = signIn();
        MallOrderFragment f = openMall(main, 2);
        // Row 1 holds 张三's order, the first one placed, so shipping it changes first.
        click(row(f, 1), R.id.item_tv_mall_order_send);
        assertEquals("确定要发货吗?", text(popup(), R.id.tv_dialog_msg));
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        // Shipping sets orderStatus 1 on the server row; the list then reloads to show 待签收 and
        // hides that row's ship button.
        waitFor("shipped", () -> "1".equals(first.get("orderStatus")) && "发货成功".equals(toast()));
        waitFor("reload", () -> "待签收".equals(text(row(f, 1), R.id.item_tv_mall_order_status)));
        assertEquals(View.INVISIBLE, row(f, 1).findViewById(R.id.item_tv_mall_order_send).getVisibility());
        assertTrue(!"".equals(first.get("deliverDate")));

        // Row 0 is 李四's order; shipping it from its detail removes the detail's button as GONE,
        // where the list only made its button INVISIBLE.
        MallOrderDetailsFragment d = openDetail(main, f, 0, 1);
        click(d.getView(), R.id.tv_mall_order_details_send);
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        waitFor("detail shipped", () -> "待签收".equals(text(d.getView(), R.id.tv_status_mall_order_details)));
        assertEquals("1", second.get("orderStatus"));
        assertEquals(View.GONE, d.getView().findViewById(R.id.tv_mall_order_details_send).getVisibility());
    }

    @Test
    public void detailShowsOrderAndLines() throws Exception {
        // Two lines: 10 bags of 白菜 at 2.00, and 2 boxes of 土豆 packed 20 per 箱 at 30.00.
        Map<String, Object> o = order("张三", "13800000001", material("白菜", "0", "袋", "", "2.00"), "10",
                material("土豆", "2", "箱", "20", "30.00"), "2");
        MainActivity main = signIn();
        MallOrderFragment f = openMall(main, 1);
        MallOrderDetailsFragment d = openDetail(main, f, 0, 2);
        View v = d.getView();
        assertEquals(o.get("orderNumber"), text(v, R.id.tv_number_mall_order_details));
        assertEquals("待发货", text(v, R.id.tv_status_mall_order_details));
        // Total 80.00 = 10 × 2.00 + 2 × 30.00, and 土豆's subtotal is 60.00.
        assertEquals("80.00", text(v, R.id.tv_total_money_mall_order_details));
        assertEquals("幸福路1号", text(v, R.id.tv_adr_mall_order_details));
        assertEquals("13800000001", text(v, R.id.tv_phone_mall_order_details));
        assertEquals("土豆", text(row(d, 1), R.id.tv_gname_item_mall_order_details));
        assertEquals("¥60.00", text(row(d, 1), R.id.tv_xiaoji_item_mall_order_details));
        // Back returns to the order list fragment.
        click(v, R.id.tv_title_back);
        assertTrue(top(main) instanceof MallOrderFragment);
    }

    @Test
    public void weighLineUpdatesTotalAndNeedsWeight() throws Exception {
        Map<String, Object> o = order("张三", "13800000001", material("白菜", "0", "袋", "", "2.00"), "10",
                material("土豆", "2", "箱", "20", "30.00"), "2");
        MainActivity main = signIn();
        MallOrderDetailsFragment d = openDetail(main, openMall(main, 1), 0, 2);
        // The server row of the 白菜 line, read to check what the dialog saved.
        Map<String, Object> line = server.where("storeOrderLine", l -> "白菜".equals(l.get("productName"))).get(0);

        click(row(d, 0), R.id.tv_edit_item_mall_order_details);
        View dialog = popup();
        // packagedType 0 shows as 散装, with the material's selling price filled in.
        assertEquals("散装", text(dialog, R.id.tv_dialog_goodsspec_title));
        assertEquals("2.00", text(dialog, R.id.et_dialog_goodsspec_unitprice));
        tap(dialog.findViewById(R.id.tv_dialog_goodsspec_confirm));
        // Confirming without a weight is refused by the dialog, and nothing reaches the line.
        assertEquals("请输入重量", toast());
        assertEquals("", line.get("realAmount"));

        ((TextView) dialog.findViewById(R.id.et_dialog_goodsspec_unitprice)).setText("2.50");
        ((TextView) dialog.findViewById(R.id.et_dialog_goodsspec_weight)).setText("9.6");
        tap(dialog.findViewById(R.id.tv_dialog_goodsspec_confirm));
        waitFor("total", () -> "84.00".equals(text(d.getView(), R.id.tv_total_money_mall_order_details)));
        assertEquals("9.6", line.get("realAmount"));
        assertEquals("24.00", line.get("subtotal"));
        assertEquals("84.00", o.get("orderTotalMoney"));
        assertEquals("9.6", text(row(d, 0), R.id.tv_shiji_out_item_mall_order_details));
        assertEquals("¥2.50", text(row(d, 0), R.id.tv_shiji_price_item_mall_order_details));

        click(row(d, 0), R.id.tv_edit_item_mall_order_details);   // the dialog lets an empty price through; the server does not
        assertEquals("9.6", text(popup(), R.id.et_dialog_goodsspec_weight));
        // Clearing the price sends an empty value; the server refuses it and realPrice stays 2.50.
        tap(popup().findViewById(R.id.iv_dialog_goodsspec_priceunit_Del));
        tap(popup().findViewById(R.id.tv_dialog_goodsspec_confirm));
        waitFor("refusal", () -> "请输入价格".equals(toast()));
        assertEquals("2.50", line.get("realPrice"));

        click(row(d, 1), R.id.tv_edit_item_mall_order_details);   // a fixed pack: counted, priced per 箱
        dialog = popup();
        assertEquals("20斤/箱", text(dialog, R.id.et_dialog_goodsspec_spec));
        ((TextView) dialog.findViewById(R.id.et_dialog_goodsspec_count)).setText("3");
        // Three boxes at 30.00 replace 60.00 with 90.00, so the total becomes 24.00 + 90.00 =
        // 114.00.
        tap(dialog.findViewById(R.id.tv_dialog_goodsspec_confirm));
        waitFor("total", () -> "114.00".equals(text(d.getView(), R.id.tv_total_money_mall_order_details)));
        click(d.getView(), R.id.tv_title_back);
        // The list row shows the new total after returning.
        assertEquals("114.00", text(row(top(main), 0), R.id.item_tv_mall_order_money));
    }
}
