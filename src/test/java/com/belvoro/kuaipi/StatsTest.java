/*
 * Tests for the 更多功能 screens: cashier statistics, per-order quantity and price entry, delivery
 * notes, goods-sales statistics and order-volume statistics. Each test seeds the stub server's
 * tables, signs in, taps an entry in the 更多功能 grid and checks the rendered text, polling with
 * waitFor because every screen loads over the network. order, line and shipped build a three-level
 * chain: reportOrder rows, reportOrderLine rows linked by finReportOrderId and reportShipLine rows
 * linked by finReportOrderDetailsId. The tests read the maps that insert returns to see what the
 * app wrote back (realAmount, settlePrice, entryNumStatus), and they edit one of them directly to
 * change a stored order.
 */
package com.belvoro.kuaipi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.TongJiFragment;
import com.belvoro.kuaipi.fragment.chd.DeliveryOrderFragment;
import com.belvoro.kuaipi.fragment.ddfjlj.AloneFjDetailFragment;
import com.belvoro.kuaipi.fragment.ddfjlj.AloneLjDetailFragment;
import com.belvoro.kuaipi.fragment.xdltj.XDLTJDetailFragment;
import com.belvoro.kuaipi.fragment.xssptj.GoodsSaleStatisticsDetailFragment;
import com.belvoro.kuaipi.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Calendar;
import java.util.Map;

import lecho.lib.hellocharts.view.ColumnChartView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.StubServer.row;

/** 更多功能 statistics and per-order entry: X5, X9, X10, X11, X12, X14. */
public class StatsTest extends AppTest {
    /**
     * Computed once per test instance; the code appends " HH:mm:ss" to it, so its first ten
     * characters are the date part of every timestamp built here.
     */
    private final String today = UtilBox.getToday();

    /**
     * Builds an order with a fresh BD-prefixed number, a delivery date taken from the first ten
     * characters of time, and the print and both entry flags set to "0".
     */
    private Map<String, Object> order(String customer, String time, String status) {
        return server.insert("reportOrder", row("customerName", customer, "orderNumber", "BD" + server.newId(), "placeOrderTime", time,
                "deliveryTime", time.substring(0, 10), "remarks", "", "reportOrderStatus", status, "isPrint", "0", "entryNumStatus", "0", "entryPriceStatus", "0"));
    }

    /**
     * Adds a line to order o; productId "0" marks goods that have no material row, such as 自带货 and
     * 散货, and realAmount and settlePrice start empty for the app to fill.
     */
    private Map<String, Object> line(Map<String, Object> o, String productId, String name, String amount, String unit) {
        return server.insert("reportOrderLine", row("finReportOrderId", o.get("id"), "productId", productId, "productName", name, "materialId", "",
                "packagedType", "0", "unit", "", "baseunitName", unit, "placeAmount", amount, "realAmount", "", "qty", "", "settlePrice", ""));
    }

    /**
     * Records a shipment of line l, copying its product name and base unit; realQty, settlePrice
     * and settleAmt feed the sales statistics.
     */
    private void shipped(Map<String, Object> l, String materialId, String realQty, String price, String amt) {
        server.insert("reportShipLine", row("finReportOrderDetailsId", l.get("id"), "materialId", materialId, "materialname", l.get("productName"),
                "packagedType", "1", "unit", "", "baseunitName", l.get("baseunitName"), "qty", "1", "realQty", realQty, "settlePrice", price, "settleAmt", amt));
    }

    /** The 更多功能 grid, laid out. */
    private RecyclerView grid(MainActivity main) {
        // Switches to the 更多功能 tab and lays the grid out, so findText can see its child views.
        openTab(main, "更多功能");
        return laidOut(top(main).getView().findViewById(R.id.rv_more));
    }

    /** Taps a 更多功能 entry and returns the screen it opened. */
    private View more(MainActivity main, String entry) {
        // After the tap the opened screen is the top fragment, so its root view is returned.
        tap(findText(grid(main), entry));
        return top(main).getView();
    }

    private View item(View screen, int list, int position) {
        return itemView(screen.findViewById(list), position);
    }

    private int rows(View screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        // Reports 0 while the adapter is still unset, so polling can start before the data
        // arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private View opened(MainActivity main, Class<? extends Fragment> expected) {
        // The message names the fragment actually on top when the type is wrong.
        assertTrue(String.valueOf(top(main)), expected.isInstance(top(main)));
        return top(main).getView();
    }

    @Test
    public void cashierStatisticsComeFromTheBills() {
        server.insert("payment", row("billNo", "B1", "createTime", today + " 09:00:00", "billProcStatus", "3", "amt", "100.00", "payAmt", "90.00", "discountAmt", "10.00", "payType", "1"));
        server.insert("payment", row("billNo", "B2", "createTime", today + " 10:00:00", "billProcStatus", "1", "amt", "50.00", "payAmt", "20.00", "discountAmt", "0", "payType", "3"));
        // Status 4 is left out of every total: today's order total is 150.00, which is B1 100.00
        // plus B2 50.00, not 999.
        server.insert("payment", row("billNo", "B3", "createTime", today + " 11:00:00", "billProcStatus", "4", "amt", "999", "payAmt", "0", "discountAmt", "0"));
        // B4 is outside today and only shows up in the January 2020 range.
        server.insert("payment", row("billNo", "B4", "createTime", "2020-01-05 08:00:00", "billProcStatus", "3", "amt", "30.00", "payAmt", "30.00", "discountAmt", "0", "payType", "2"));
        server.insert("customer", row("name", "张三", "money", "-30.00"));
        // paid today: 12 off an old bill (history), 5 off one of today's (not history)
        server.insert("repayment", row("time", today + " 12:00:00", "billTime", "2020-01-05 08:00:00", "payAmt", "12.00", "discountAmt", "3.00"));
        server.insert("repayment", row("time", today + " 12:00:00", "billTime", today + " 10:00:00", "payAmt", "5.00", "discountAmt", "0.00"));
        // The two deposit rows add up to the 20.00 shown in tv_ywje_tongji.
        server.insert("customerMortgage", row("customerId", "1", "yw_type", "1", "yw_num", "3", "yw_money", "10"));
        server.insert("customerMortgage", row("customerId", "1", "yw_type", "2", "yw_num", "1", "yw_money", "10"));
        View v = more(signIn(), "收银统计");
        ColumnChartView chart = v.findViewById(R.id.chart);
        // The chart has one column per day of the current month, and today's column sits at index
        // day - 1.
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        waitFor("figures", () -> "110.00".equals(text(v, R.id.tv_hjsk_tongji)) && "20.00".equals(text(v, R.id.tv_ywje_tongji))
                && chart.getChartData().getColumns().size() == days);
        // Worked figures: received 90 + 20 = 110.00; discount 10.00; outstanding 150 - 110 - 10 =
        // 30.00; payType 1 gives 90.00, payType 3 gives 20.00, and payType 2 has nothing today, so
        // 0.00.
        assertEquals("150.00 110.00 10.00 30.00 90.00 20.00 0.00", text(v, R.id.tv_ddze_tongji, R.id.tv_ysje_tongji, R.id.tv_yhje_tongji,
                R.id.tv_qkje1_tongji, R.id.tv_wx_tongji, R.id.tv_xj_tongji, R.id.tv_zfb_tongji));
        assertEquals("1 1 30.00", text(v, R.id.tv_qkdd_tongji, R.id.tv_qkyh_tongji, R.id.tv_qkje_tongji));
        // Only the repayment on the old bill counts here (12.00 paid, 3.00 discount); the 5.00
        // against today's bill does not.
        assertEquals("12.00 3.00", text(v, R.id.tv_lshk_tongji, R.id.tv_lshkyh_tongji));
        // Today's column carries the order total, 150.
        assertEquals(150f, chart.getChartData().getColumns().get(day - 1).getValues().get(0).getValue(), 0.01);
        tap(v.findViewById(R.id.tv_rqsx_tongji));
        View range = popup();
        ((TextView) range.findViewById(R.id.tv_shouyin_range_start)).setText("2020-01-01");
        ((TextView) range.findViewById(R.id.tv_shouyin_range_end)).setText("2020-01-31");
        tap(range.findViewById(R.id.tv_shouyin_range_sure));
        // Over January 2020 only B4 remains, so both the total and the payType 2 figure become
        // 30.00.
        waitFor("range", () -> "30.00".equals(text(v, R.id.tv_ddze_tongji)));
        assertEquals("30.00 2020-01-01~2020-01-31", text(v, R.id.tv_zfb_tongji, R.id.tv_time_range_tongji));
    }

    @Test
    public void quantityEntryAndItsDoneMark() {
        // Without role_enterprice the grid has no 单独录价 entry.
        server.roles.put("role_enterprice", false);
        Map<String, Object> o = order("李四", today + " 08:00:00", "1");
        Map<String, Object> cabbage = line(o, "m1", "白菜", "5", "斤"), own = line(o, "0", "自带货", "2", "");
        // The old order's quantity flag is set to "1" after it is stored, so only 李四's order
        // counts as unfinished: 未录完(1) with two orders listed.
        order("王五", "2020-01-01 08:00:00", "0").put("entryNumStatus", "1");
        MainActivity main = signIn();
        assertNull(findText(grid(main), "单独录价"));
        View list = more(main, "单独分拣");
        waitFor("orders", () -> rows(list, R.id.rv_ddfj) == 2);
        assertEquals("未录完(1)", text(list, R.id.rb_ddfj_wlw));
        tap(item(list, R.id.rv_ddfj, 0).findViewById(R.id.tv_item_ddfj_edit));
        View v = opened(main, AloneFjDetailFragment.class);
        waitFor("lines", () -> rows(v, R.id.rv_alonefj_xq) == 2);
        EditText unit = item(v, R.id.rv_alonefj_xq, 1).findViewById(R.id.et_item_alonefj_xq_fjdw);
        // The edit is saved only when focus leaves the field, which is why focus moves to another
        // row's field after setting the text.
        unit.requestFocus();
        unit.setText("袋");
        item(v, R.id.rv_alonefj_xq, 0).findViewById(R.id.et_item_alonefj_xq_fjsl).requestFocus();
        waitFor("unit saved", () -> "袋".equals(own.get("baseunitName")) && calm());
        EditText qty = item(v, R.id.rv_alonefj_xq, 0).findViewById(R.id.et_item_alonefj_xq_fjsl);
        qty.requestFocus();
        qty.setText("3");
        item(v, R.id.rv_alonefj_xq, 1).findViewById(R.id.et_item_alonefj_xq_fjdw).requestFocus();
        // Row 0 is 白菜, and its entered 3 lands in realAmount.
        waitFor("quantity saved", () -> "3".equals(cabbage.get("realAmount")) && calm());
        // Marking the order done sets its entryNumStatus to "1", and the list's unfinished count
        // drops to 0 once it reloads.
        click(v, R.id.btn_alonefj_xq_bjlw);
        waitFor("marked done", () -> "1".equals(o.get("entryNumStatus")));
        waitFor("list refreshed", () -> "未录完(0)".equals(text(list, R.id.rb_ddfj_wlw)));
    }

    @Test
    public void priceEntryShowsPricesAndMarksDone() {
        // The 2.50 selling price of m1 is what the show-price button fills in.
        server.insert("material", row("id", "m1", "name", "土豆", "sellingPrice", "2.50"));
        Map<String, Object> o = order("赵六", today + " 08:00:00", "1");
        Map<String, Object> potato = line(o, "m1", "土豆", "4", "斤"), own = line(o, "0", "散货", "1", "件");
        View list = more(signIn(), "单独录价");
        MainActivity main = (MainActivity) list.getContext();
        waitFor("orders", () -> rows(list, R.id.rv_ddfj) == 1);
        tap(item(list, R.id.rv_ddfj, 0).findViewById(R.id.tv_item_ddfj_edit));
        View v = opened(main, AloneLjDetailFragment.class);
        waitFor("lines", () -> rows(v, R.id.rv_alonelj_xq) == 2);
        // Only row 0 has a material row, so only it gets a price; row 1, productId "0", is typed
        // in by hand.
        click(v, R.id.btn_alonefj_xq_xsdj);
        waitFor("prices shown", () -> "2.50".equals(((TextView) item(v, R.id.rv_alonelj_xq, 0).findViewById(R.id.et_item_alonelj_xq_dj)).getText().toString()));
        EditText price = item(v, R.id.rv_alonelj_xq, 1).findViewById(R.id.et_item_alonelj_xq_dj);
        price.requestFocus();
        price.setText("6");
        // The 6 is still in a focused field when the order is marked done, yet both prices are
        // saved: 2.50 and 6.
        click(v, R.id.btn_alonelj_xq_bjlw);
        waitFor("marked done", () -> "1".equals(o.get("entryPriceStatus")));
        assertEquals("2.50 6", potato.get("settlePrice") + " " + own.get("settlePrice"));
        // Finishing price entry leaves the quantity flag untouched.
        assertEquals("0", o.get("entryNumStatus"));
    }

    @Test
    public void deliveryNoteMergesTheChosenOrders() {
        server.insert("material", row("id", "m1", "name", "白菜", "onecategoryName", "叶菜"));
        server.insert("material", row("id", "m2", "name", "土豆", "onecategoryName", "根茎"));
        Map<String, Object> o1 = order("客户甲", today + " 08:00:00", "0"), o2 = order("客户甲", today + " 09:00:00", "0");
        line(o1, "m2", "土豆", "2", "斤");
        line(o1, "m1", "白菜", "5", "斤");
        line(o2, "m1", "白菜", "3", "斤");
        // 客户乙's order has status 1, so the counts read 未分拣(2) and 正在分拣(1).
        line(order("客户乙", today + " 10:00:00", "1"), "m1", "白菜", "1", "斤");
        View v = more(signIn(), "出货单");
        MainActivity main = (MainActivity) v.getContext();
        waitFor("orders", () -> rows(v, R.id.rv_chdxzdd) == 3);
        assertEquals("未分拣(2) 正在分拣(1)", text(v, R.id.rb_chdxzdd_wfj, R.id.rb_chdxzdd_zzfj));
        // Creating a note with nothing selected only shows a toast.
        click(v, R.id.btn_chdxzdd_create);
        assertEquals("请先选择订单", toast());
        // Rows 1 and 2 are 客户甲's two orders, as the merged note shows: no 客户乙 line appears.
        tap(item(v, R.id.rv_chdxzdd, 1));
        tap(item(v, R.id.rv_chdxzdd, 2));
        assertEquals("全选(2)", text(v, R.id.tv_chdxzdd_all));
        click(v, R.id.btn_chdxzdd_create);
        View note = opened(main, DeliveryOrderFragment.class);
        waitFor("note", () -> rows(note, R.id.rv_chd) == 2);
        // Lines merge by product across the chosen orders: 白菜 5 + 3 = 8斤, with category 叶菜 from
        // its material row; 土豆 stays 2斤.
        assertEquals("客户甲 白菜 8斤 叶菜", text(item(note, R.id.rv_chd, 0), R.id.tv_item_chd_khname, R.id.tv_item_chd_spname, R.id.tv_item_chd_xdcount, R.id.tv_item_chd_sptype));
        assertEquals("土豆 2斤", text(item(note, R.id.rv_chd, 1), R.id.tv_item_chd_spname, R.id.tv_item_chd_xdcount));
    }

    @Test
    public void goodsSalesOverARangeWithDetails() {
        Map<String, Object> o1 = order("客户甲", today + " 08:00:00", "2"), o2 = order("客户乙", today + " 09:00:00", "2");
        shipped(line(o1, "m1", "白菜", "5", "斤"), "m1", "5", "2.00", "10.00");
        shipped(line(o2, "m1", "白菜", "3", "斤"), "m1", "3", "3.00", "9.00");
        shipped(line(o2, "0", "自带货", "1", "袋"), "0", "1", "4.00", "4.00");
        // The 2020 order lies outside the default range, which covers today only.
        shipped(line(order("客户甲", "2020-01-01 08:00:00", "2"), "m1", "白菜", "9", "斤"), "m1", "9", "1.00", "9.00");
        View v = more(signIn(), "销售商品统计");
        MainActivity main = (MainActivity) v.getContext();
        waitFor("sales", () -> rows(v, R.id.rv_xssptj) == 2 && "23.00".equals(text(v, R.id.tv_xssptj_hj)));
        // 白菜 totals 5 + 3 = 8.00斤 and 10 + 9 = 19.00, so the average price is 19 / 8 = 2.375,
        // shown as 2.38; adding 自带货's 4.00 gives the 23.00 grand total.
        assertEquals("白菜 8.00斤 2.38 19.00", text(item(v, R.id.rv_xssptj, 0), R.id.item_tv_xssptj_name, R.id.item_tv_xssptj_chl,
                R.id.item_tv_xssptj_pjdj, R.id.item_tv_xssptj_hjje));
        ((TextView) v.findViewById(R.id.tv_xssptj_start)).setText("2099-01-01 00:00:00");
        click(v, R.id.tv_xssptj_cxtime);
        // A start later than the end is refused with a toast and no query.
        assertEquals("开始时间不得晚于结束时间", toast());
        ((TextView) v.findViewById(R.id.tv_xssptj_start)).setText(today + " 00:00:00");
        click(v, R.id.tv_xssptj_cxtime);
        waitFor("requery", () -> rows(v, R.id.rv_xssptj) == 2);
        tap(item(v, R.id.rv_xssptj, 0).findViewById(R.id.item_tv_xssptj_todetail));
        View d = opened(main, GoodsSaleStatisticsDetailFragment.class);
        // The detail lists 白菜 per customer, 10.00 and 9.00, for the same 19.00 total.
        waitFor("detail", () -> rows(d, R.id.rv_xssptj_xq) == 2);
        assertEquals("19.00", text(d, R.id.tv_xssptj_xq_hj));
        assertEquals("客户甲 2.00 10.00 5斤", text(item(d, R.id.rv_xssptj_xq, 0), R.id.item_tv_xssptjxq_khname, R.id.item_tv_xssptjxq_pjdj,
                R.id.item_tv_xssptjxq_hjje, R.id.item_tv_xssptjxq_xdl));
        // A FragmentEvent with null is posted on the default EventBus, and the looper is drained
        // before the list's customer search is used.
        EventBus.getDefault().post(new FragmentEvent(null));
        idle();
        ((TextView) v.findViewById(R.id.et_xssptj_search_kh)).setText("客户乙");
        // Filtering to 客户乙 leaves 9.00 + 4.00 = 13.00.
        waitFor("one customer", () -> "13.00".equals(text(v, R.id.tv_xssptj_hj)));
    }

    @Test
    public void orderVolumeOverARangeWithDetails() {
        Map<String, Object> o1 = order("客户甲", today + " 08:00:00", "0"), o2 = order("客户乙", today + " 09:00:00", "0");
        line(o1, "m1", "白菜", "5", "斤");
        line(o1, "0", "自带货", "2", "袋");
        line(o2, "m1", "白菜", "3", "斤");
        line(order("客户乙", "2020-01-01 08:00:00", "0"), "m1", "白菜", "7", "斤");
        View v = more(signIn(), "下单量统计");
        MainActivity main = (MainActivity) v.getContext();
        waitFor("volumes", () -> rows(v, R.id.rv_xdltj) == 2);
        // 白菜 adds up to 5 + 3 = 8斤 and is labelled 散装, while the 2020 order is left out; these
        // rows reuse the goods-sales item view ids.
        assertEquals("白菜 8斤 散装", text(item(v, R.id.rv_xdltj, 0), R.id.item_tv_xssptj_name, R.id.item_tv_xssptj_pjdj, R.id.item_tv_xssptj_chl));
        click(v, R.id.ll_xdltj_xdl);
        // After the tap the 2-unit row leads, so the list is then in ascending order of quantity;
        // productId "0" goods are labelled 临时商品.
        waitFor("by quantity", () -> "自带货 2袋 临时商品".equals(text(item(v, R.id.rv_xdltj, 0), R.id.item_tv_xssptj_name,
                R.id.item_tv_xssptj_pjdj, R.id.item_tv_xssptj_chl)));
        // Row 1 is now 白菜, whose detail lists its two orders for today.
        tap(item(v, R.id.rv_xdltj, 1).findViewById(R.id.item_tv_xssptj_todetail));
        View d = opened(main, XDLTJDetailFragment.class);
        waitFor("orders", () -> rows(d, R.id.rv_xdltjxq) == 2);
        assertEquals("客户乙 3斤 " + o2.get("orderNumber"), text(item(d, R.id.rv_xdltjxq, 0), R.id.item_tv_xdltjxq_name,
                R.id.item_tv_xdltjxq_xdcount, R.id.item_tv_xdltjxq_ordercode));
    }
}
