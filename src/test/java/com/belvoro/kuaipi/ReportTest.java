/*
 * Robolectric tests of the report-order screens: placing orders, pasting lists, listing and
 * filtering, deleting, printing receipts, editing and adding lines, sorting, pricing, remarks,
 * refunds, settling and statistics. Most tests call seed for catalogue goods, a customer and a
 * stocked batch entry, then set up orders straight through the stub server with order and sort
 * before signing in and working the UI. Rows from server.insert and server.table are the server's
 * live maps, so assertions on an order, the batch entry or a payment see what the app's requests
 * changed. shown and rows wait for the top fragment or list to settle, since replies arrive
 * asynchronously.
 */
package com.belvoro.kuaipi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.fragment.BDDDFragment;
import com.belvoro.kuaipi.fragment.CGTJFragment;
import com.belvoro.kuaipi.fragment.bddd.BDDDAddFragment;
import com.belvoro.kuaipi.fragment.bddd.BDDDXQFragment;
import com.belvoro.kuaipi.fragment.bddd.SortFragment;
import com.belvoro.kuaipi.fragment.bddd.XSTJFragment;
import com.belvoro.kuaipi.fragment.sy.PayFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static stubserver.StubServer.row;

/** 报单订单: R1–R3, R7–R9, R11–R21, R23–R25. */
public class ReportTest extends AppTest {
    /**
     * Set by seed; customer is reassigned in one test so later orders go to a second customer.
     */
    private Map<String, Object> cabbage, customer, entry;

    /** Rows of other domains (catalogue, bound customer, batch stock) that these jobs read. */
    private void seed() {
        // Glide's placeholder loading needs appcompat, which is not on the test class path: load without one.
        cabbage = server.insert("material", row("name", "白菜", "images", "", "packagedType", "0", "baseunitName", "斤", "unitName", "袋",
                "specification", "", "sellingPrice", "3.00", "stockPrice", "2.00", "param1", "2.80", "param2", "", "param3", "", "param4", "",
                "isEnabled", 1, "isReportShow", 1, "isStore", "0"));
        // A boxed item (unit 箱, 20 斤 per box) with no batch entry, so it has no stock.
        server.insert("material", row("name", "土豆", "images", "", "packagedType", "2", "baseunitName", "斤", "unitName", "箱",
                "specification", "20", "sellingPrice", "40.00", "param1", "", "param2", "", "param3", "", "param4", "", "isEnabled", 1, "isReportShow", 1));
        // The customer every order is placed for; its phone starts with 138, which the phone
        // search below matches.
        customer = server.insert("reportCustomer", row("name", "王记", "customerPhone", "13800000001", "money", "0.00", "priceTagValue", "2"));
        // One batch with one entry of 100 斤 of 白菜 and nothing sold; the stats test expects 90
        // after 10 are sorted out of it.
        Map<String, Object> batch = server.insert("batch", row("batchNo", "1", "batchNoStr", "第1批", "supplierId", "1", "supplierName", "老李",
                "batchType", "0", "createTime", StubServer.now()));
        entry = server.insert("batchEntry", row("fkId", batch.get("id"), "materialId", cabbage.get("id"), "materialName", "白菜", "type", "0",
                "stock", "100", "soldQty", "0", "costAmt", "200.00", "saleAmt", "0.00"));
        // Records the 100 斤 as stocked in at price 2.
        server.insert("stockIn", row("fkId", entry.get("id"), "price", "2", "qty", "100", "realQty", "100", "createTime", StubServer.now()));
    }

    /** Posts to the stand-in as the app would; used to put orders in place. */
    private String post(String path, String... kv) throws Exception {
        // Keys go in raw and values URL-encoded as UTF-8, so kv must alternate key and value; e.g.
        // ("a", "x y") gives "a=x+y".
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes("UTF-8")); }
        String r = new String(c.getInputStream().readAllBytes(), "UTF-8");
        // Any reply without "code":0 fails the test, with the reply as the message.
        assertTrue(r, r.contains("\"code\":0"));
        return r;
    }

    /** Places an order for the customer: 白菜 5 斤 and a custom 香菜 2 把; returns it. */
    private Map<String, Object> order(String when) throws Exception {
        List<Object> lines = new ArrayList<>();
        // type 1 is a catalogue line linked by productId; type 2 is custom goods with an empty
        // productId and its own unit.
        lines.add(row("productId", cabbage.get("id"), "productName", "白菜", "baseunitName", "斤", "placeAmount", "5", "type", 1));
        lines.add(row("productId", "", "productName", "香菜", "baseunitName", "把", "placeAmount", "2", "type", 2));
        // when must be "yyyy-MM-dd HH:mm:ss"; its first ten characters become the delivery date.
        post("/wx/bus-material/addPlaceOrder", "str", new Gson().toJson(row("customerId", customer.get("id"), "companyId", "1", "remarks", "",
                "deliveryTime", when.substring(0, 10), "placeOrderTime", when, "source", "2", "detailsList", lines)));
        List<Map<String, Object>> all = server.table("reportOrder");
        // Takes the last row, so it relies on the server appending new orders.
        return all.get(all.size() - 1);
    }

    private List<Map<String, Object>> lines(Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Matches with equals, so the line's finReportOrderId must have the same type as the
        // order's id.
        for (Map<String, Object> l : server.table("reportOrderLine")) if (o.get("id").equals(l.get("finReportOrderId"))) out.add(l);
        return out;
    }

    /** Sorts a line the way the detail screen does (the catalogue line from the batch entry, a custom one as temporary goods). */
    private void sort(Map<String, Object> o, Map<String, Object> line, String qty, String price) throws Exception {
        // A custom line is stored with productId "0" and is sorted as temporary goods (remark "1",
        // unit 把); any other line is sorted from the seeded batch entry (remark "0"), with qty
        // sent as both qty and realQty.
        if ("0".equals(line.get("productId")))
            post("/api/finReportOrder/addReportDetails", "mid", "" + o.get("paymentId"), "id", "", "settleAmt", "", "realQty", qty, "remark", "1",
                    "settlePrice", price, "finReportOrderDetailsId", "" + line.get("id"), "reportOrderMaterialName", "" + line.get("productName"), "baseunitName", "把");
        else
            post("/api/finReportOrder/addReportDetails", "mid", "" + o.get("paymentId"), "id", "", "batchEntryId", "" + entry.get("id"), "factor", "",
                    "qty", qty, "remark", "0", "settlePrice", price, "realQty", qty, "finReportOrderDetailsId", "" + line.get("id"), "reportOrderMaterialName", "白菜");
    }

    private BDDDFragment openList(MainActivity main) {
        openTab(main, "报单订单");
        BDDDFragment f = (BDDDFragment) top(main);
        // Waits for as many rows as the server has orders, so the list reflects every order.
        rows(rv(f, R.id.rv_bddd), server.table("reportOrder").size());
        return f;
    }

    private <T extends Fragment> T shown(MainActivity main, Class<T> cls) {
        waitFor(cls.getSimpleName(), () -> cls.isInstance(top(main)));
        return cls.cast(top(main));
    }

    private BDDDXQFragment openDetail(MainActivity main, int row) {
        BDDDFragment list = openList(main);
        // Uses the row's detail link, then waits until the detail's line list has loaded.
        tap(itemView(rv(list, R.id.rv_bddd), row).findViewById(R.id.item_tv_bddd_details));
        BDDDXQFragment f = shown(main, BDDDXQFragment.class);
        waitFor("detail", () -> rv(f, R.id.rv_bdddxq).getAdapter().getItemCount() > 0);
        return f;
    }

    /** Waits until no request is out and the list holds n rows (a late reply to an earlier filter would replace it). */
    private void rows(RecyclerView rv, int n) {
        waitFor(n + " rows", () -> calm() && rv.getAdapter().getItemCount() == n);
    }

    private RecyclerView rv(Fragment f, int id) { return f.getView().findViewById(id); }


    @Test
    public void placeOrderFromCatalogueAndCustomGoods() throws Exception {
        seed();
        MainActivity main = signIn();
        BDDDFragment list = openList(main);
        click(list.getView(), R.id.tv_bddd_add);
        BDDDAddFragment add = shown(main, BDDDAddFragment.class);
        View v = add.getView();
        waitFor("goods", () -> rv(add, R.id.rv_bddd_add_goodslist).getAdapter().getItemCount() == 2);
        click(v, R.id.tv_bddd_add_xiadan);
        assertEquals("请添加商品", toast());
        tap(itemView(rv(add, R.id.rv_bddd_add_goodslist), 0));
        type(popup(), R.id.et_add_yiyou_goods_num, "5");
        tap(popup().findViewById(R.id.tv_add_yiyou_goods_confirm));
        click(v, R.id.tv_bddd_add_custom);
        type(popup(), R.id.et_add_linshi_goods_name, "香菜");
        type(popup(), R.id.et_add_linshi_goods_num, "2");
        type(popup(), R.id.et_add_linshi_goods_unit, "把");
        tap(popup().findViewById(R.id.tv_add_linshi_goods_confirm));
        assertEquals(2, rv(add, R.id.rv_bddd_add_orderlist).getAdapter().getItemCount());
        click(v, R.id.tv_bddd_add_xiadan);
        assertEquals("请选择客户", toast());
        click(v, R.id.tv_bddd_add_customerinfo);
        View picker = popup();
        RecyclerView customers = picker.findViewById(R.id.rv_customerList);
        waitFor("customers", () -> customers.getAdapter().getItemCount() == 1);
        tap(itemView(customers, 0).findViewById(R.id.item_llayout_customerList));
        // The picked customer's name leads the customer field.
        assertTrue(text(v, R.id.tv_bddd_add_customerinfo).startsWith("王记"));
        click(v, R.id.tv_bddd_add_xiadan);
        waitFor("order", () -> server.table("reportOrder").size() == 1);
        Map<String, Object> o = server.table("reportOrder").get(0);
        assertEquals("王记", o.get("customerName"));
        List<Map<String, Object>> lines = lines(o);
        assertEquals(cabbage.get("id"), lines.get(0).get("productId"));
        assertEquals("5", lines.get(0).get("placeAmount"));
        // The custom line is stored with productId "0" and keeps the typed unit.
        assertEquals("0", lines.get(1).get("productId"));
        assertEquals("把", lines.get(1).get("baseunitName"));
        // The order's payment row carries payType "2".
        assertEquals("2", server.find("payment", o.get("paymentId")).get("payType"));
        BDDDFragment back = shown(main, BDDDFragment.class);
        waitFor("listed", () -> rv(back, R.id.rv_bddd).getAdapter().getItemCount() == 1);
        assertEquals("王记", text(itemView(rv(back, R.id.rv_bddd), 0), R.id.item_tv_bddd_name));
    }

    @Test
    public void pastedListAddsLinesOnlyWhenComplete() throws Exception {
        seed();
        MainActivity main = signIn();
        click(openList(main).getView(), R.id.tv_bddd_add);
        BDDDAddFragment add = shown(main, BDDDAddFragment.class);
        waitFor("goods", () -> rv(add, R.id.rv_bddd_add_goodslist).getAdapter().getItemCount() == 2);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "白菜5斤，香菜2"));
        click(add.getView(), R.id.ll_bdddadd_piliang);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        EditText et = d.findViewById(R.id.et_dialog_msg);
        assertEquals("白菜5斤，香菜2", et.getText().toString());
        tap(d.findViewById(R.id.tv_dialog_confirm));
        // The second item has a count but no unit, so nothing is added: the whole paste is
        // rejected, not just that item.
        assertEquals("第2个商品缺少单位\n", toast());
        assertEquals(0, rv(add, R.id.rv_bddd_add_orderlist).getAdapter().getItemCount());
        et.setText("白菜5斤，香菜2把");
        tap(d.findViewById(R.id.tv_dialog_confirm));
        assertTrue(!d.isShowing());
        RecyclerView lines = rv(add, R.id.rv_bddd_add_orderlist);
        assertEquals(2, lines.getAdapter().getItemCount());
        // The 白菜 line ends up in the second row.
        assertNotNull(findText(itemView(lines, 1), "白菜"));
    }

    @Test
    public void listFiltersCountsAndDeletes() throws Exception {
        seed();
        order("2026-01-05 08:00:00");
        Map<String, Object> sorting = order("2026-01-06 08:00:00");
        // Only the second order is sorted, so two orders count as unsorted and one as in sorting.
        sort(sorting, lines(sorting).get(0), "5", "3");
        // Orders placed after this go to the second customer.
        customer = server.insert("reportCustomer", row("name", "李四", "customerPhone", "13900000002", "money", "0.00", "priceTagValue", "1"));
        order("2026-01-07 08:00:00");
        MainActivity main = signIn();
        BDDDFragment list = openList(main);
        View v = list.getView();
        assertEquals("未分拣(2)", text(v, R.id.rb_bddd_weifenjian));
        assertEquals("正在分拣(1)", text(v, R.id.rb_bddd_zhengzaifenjian));
        RecyclerView rv = rv(list, R.id.rv_bddd);
        // The newest order, the one for the second customer, is listed first.
        assertEquals("李四", text(itemView(rv, 0), R.id.item_tv_bddd_name));
        tap(v.findViewById(R.id.rb_bddd_zhengzaifenjian));
        rows(rv, 1);
        tap(v.findViewById(R.id.rb_bddd_all));
        rows(rv, 3);
        // The name search narrows three orders to one and clearing it restores all three; the
        // phone search "138" matches both orders of the first customer.
        type(v, R.id.et_bddd_search1, "李");
        rows(rv, 1);
        type(v, R.id.et_bddd_search1, "");
        rows(rv, 3);
        type(v, R.id.et_bddd_search, "138");
        rows(rv, 2);
        // Deletes the first of those two rows, which is the sorted order: its payment then reads
        // billProcStatus "4" and the batch entry soldQty "0".
        tap(itemView(rv, 0).findViewById(R.id.item_tv_bddd_delete));
        confirm();
        waitFor("deleted", () -> server.table("reportOrder").size() == 2);
        assertEquals("4", server.find("payment", sorting.get("paymentId")).get("billProcStatus"));
        assertEquals("0", entry.get("soldQty"));
        rows(rv, 1);
    }

    @Test
    public void receiptsPrintToTheConnectedPrinter() throws Exception {
        seed();
        order("2026-01-05 08:00:00");
        order("2026-01-06 08:00:00");
        MainActivity main = signIn();
        BDDDFragment list = openList(main);
        View v = list.getView();
        click(v, R.id.tv_bddd_print_xiaopiao);
        // With no printer chosen, printing is refused before any row is checked.
        assertEquals("请先连接打印机", toast());
        server.insert("printer", row("name", "前台", "snno", "SN01", "secretKey", "k", "type", "1"));
        // Printer ids live in static fields on MyApplication, so this test sets them itself and
        // clears printerId at the end.
        MyApplication.printerId = "1";
        MyApplication.printerSN = "SN01";
        click(v, R.id.tv_bddd_print_xiaopiao);
        assertEquals("请选择要打印的数据", toast());
        RecyclerView rv = rv(list, R.id.rv_bddd);
        tap(itemView(rv, 0).findViewById(R.id.item_iv_bddd_select));
        tap(itemView(rv, 1).findViewById(R.id.item_iv_bddd_select));
        click(v, R.id.tv_bddd_print_xiaopiao);
        confirm();
        // The result toast reports how many selected orders printed and how many failed.
        waitFor("printed", () -> "打印成功 2 条，失败 0 条".equals(toast()));
        assertEquals(2, server.table("printJob").size());
        assertEquals("1", server.table("reportOrder").get(0).get("isPrint"));
        // The list reloads after printing and shows both rows as printed.
        waitFor("reloaded", () -> "已打印".equals(text(itemView(rv, 1), R.id.item_tv_bddd_isPrint)));
        tap(v.findViewById(R.id.rb_bddd_weidayin_isPrint));
        // The not-printed filter is then empty and the all filter shows both orders.
        rows(rv, 0);
        tap(v.findViewById(R.id.rb_bddd_all_isPrint));
        rows(rv, 2);
        tap(itemView(rv, 0).findViewById(R.id.item_tv_bddd_details));
        BDDDXQFragment xq = shown(main, BDDDXQFragment.class);
        waitFor("detail", () -> "已打印".equals(text(xq.getView(), R.id.tv_bdddxq_isPrint)));
        click(xq.getView(), R.id.tv_bdddxq_print_xiaopiao);
        confirm();
        // Printing from the detail adds one more print job on top of the two.
        waitFor("printed one", () -> server.table("printJob").size() == 3);
        MyApplication.printerId = "";
    }

    @Test
    public void detailEditsDeletesAndQuickAddsLines() throws Exception {
        seed();
        Map<String, Object> o = order("2026-01-05 08:00:00");
        MainActivity main = signIn();
        BDDDXQFragment xq = openDetail(main, 0);
        View v = xq.getView();
        assertEquals(o.get("orderNumber"), text(v, R.id.tv_bdddxq_orderno));
        assertEquals("王记", text(v, R.id.tv_kehu_name_bdbdddxq));
        RecyclerView rv = rv(xq, R.id.rv_bdddxq);
        // Quantity and base unit are shown joined, e.g. 5 and 斤 as 5斤.
        assertEquals("5斤", text(itemView(rv, 0), R.id.item_tv_bdddxq_xiadan_num));
        tap(itemView(rv, 0).findViewById(R.id.item_tv_bdddxq_edit));
        type(popup(), R.id.et_add_yiyou_goods_num, "8");
        tap(popup().findViewById(R.id.tv_add_yiyou_goods_confirm));
        waitFor("edited", () -> "8".equals(lines(o).get(0).get("placeAmount")));
        waitFor("shown", () -> "8斤".equals(text(itemView(rv, 0), R.id.item_tv_bdddxq_xiadan_num)));
        // Row 1 is the custom line; deleting it leaves one line on the server and in the list.
        tap(itemView(rv, 1).findViewById(R.id.item_tv_bdddxq_delete));
        confirm();
        waitFor("line deleted", () -> lines(o).size() == 1 && rv.getAdapter().getItemCount() == 1);
        click(v, R.id.tv_bdddxq_xinzeng);
        View panel = popup();
        RecyclerView goods = panel.findViewById(R.id.rv_bddd_add_dialog_goodslist);
        waitFor("addable goods", () -> findText(itemView(goods, 0), "土豆") != null);
        // The panel offers one item, 土豆, out of the two catalogue goods.
        assertEquals(1, goods.getAdapter().getItemCount());
        tap(itemView(goods, 0));
        type(popup(), R.id.et_add_yiyou_goods_num, "3");
        tap(popup().findViewById(R.id.tv_add_yiyou_goods_confirm));
        waitFor("added", () -> "新增成功".equals(toast()) && lines(o).size() == 2);
        // The added line's unit is the item's box unit 箱, not its base unit 斤.
        assertEquals("箱", lines(o).get(1).get("unit"));
        waitFor("reloaded", () -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void quickSortFromBatchThenMarkSorted() throws Exception {
        seed();
        Map<String, Object> o = order("2026-01-05 08:00:00");
        MainActivity main = signIn();
        BDDDXQFragment xq = openDetail(main, 0);
        View v = xq.getView();
        click(v, R.id.tv_bdddxq_fenjianwancheng);
        // Marking sorted is refused while the order's amount is zero.
        assertEquals("订单金额不能为0", toast());
        RecyclerView rv = rv(xq, R.id.rv_bdddxq);
        tap(itemView(rv, 0).findViewById(R.id.item_tv_bdddxq_fenjian));
        // The sorting panel opens after a server reply, so this polls the latest popup until it is
        // showing and holds the batch field.
        waitFor("sorting panel", () -> {
            android.widget.PopupWindow w = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w.isShowing() && w.getContentView().findViewById(R.id.tv_dialog_goodsspec_batch) != null;
        });
        View spec = popup();
        // The batch label joins the supplier name and the batch label, and the unit price is
        // prefilled from the item's param1.
        assertEquals("老李第1批", text(spec, R.id.tv_dialog_goodsspec_batch));
        assertEquals("2.80", text(spec, R.id.et_dialog_goodsspec_unitprice));
        type(spec, R.id.et_dialog_goodsspec_weight, "5.5");
        type(spec, R.id.et_dialog_goodsspec_unitprice, "3");
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_confirm));
        waitFor("sorted", () -> server.table("reportShipLine").size() == 1);
        Map<String, Object> sh = server.table("reportShipLine").get(0);
        // 5.5 × 3 = 16.50 becomes the ship line's amount, and the batch entry records 5.5 sold for
        // 16.50.
        assertEquals("16.50", sh.get("settleAmt"));
        assertEquals("5.5", entry.get("soldRealQty"));
        assertEquals("16.50", entry.get("saleAmt"));
        assertEquals("2", lines(o).get(0).get("sortStatus"));
        waitFor("amounts", () -> "¥16.50".equals(text(v, R.id.tv_bdddxq_goodsPrice)));
        assertEquals("分拣完成", text(itemView(rv, 0), R.id.item_tv_bdddxq_fenjian_status));
        assertEquals("¥16.50", text(itemView(rv, 0), R.id.item_tv_bdddxq_money));
        assertEquals(1, rv(xq, R.id.rv_chuhuoxq).getAdapter().getItemCount());
        click(v, R.id.tv_bdddxq_fenjianwancheng);
        // Completion works with only the 白菜 line sorted: the order status becomes "2", the settle
        // button appears and the payment amount is 16.50.
        waitFor("complete", () -> "2".equals(o.get("reportOrderStatus")) && v.findViewById(R.id.tv_bdddxq_jiezhang).getVisibility() == View.VISIBLE);
        assertEquals("16.50", server.find("payment", o.get("paymentId")).get("amt"));
    }

    @Test
    public void sortingWorkstationSortsLineByLine() throws Exception {
        seed();
        Map<String, Object> o = order("2026-01-05 08:00:00");
        MainActivity main = signIn();
        BDDDFragment list = openList(main);
        tap(itemView(rv(list, R.id.rv_bddd), 0).findViewById(R.id.item_tv_bddd_sort));
        SortFragment sf = shown(main, SortFragment.class);
        View v = sf.getView();
        waitFor("first line", () -> "白菜".equals(text(v, R.id.tv_gName_sort)));
        type(v, R.id.et_dialog_goodsspec_weight_sort, "5");
        // The clear key only empties the focused field, so focus is moved to the price before
        // typing it.
        v.findViewById(R.id.et_dialog_goodsspec_unitprice_sort).requestFocus();
        type(v, R.id.et_dialog_goodsspec_unitprice_sort, "2.80");
        tap(v.findViewById(R.id.btn_keybord_clear)); // 清空 empties the focused field alone
        assertEquals("", text(v, R.id.et_dialog_goodsspec_unitprice_sort));
        assertEquals("5", text(v, R.id.et_dialog_goodsspec_weight_sort));
        type(v, R.id.et_dialog_goodsspec_unitprice_sort, "3");
        tap(v.findViewById(R.id.btn_keybord_sure));
        // Confirming saves the line and moves on to the next unsorted line, the custom one.
        waitFor("next line", () -> server.table("reportShipLine").size() == 1 && "香菜".equals(text(v, R.id.tv_gName_sort)));
        // A custom line's unit is prefilled from the order line.
        assertEquals("把", text(v, R.id.et_dialog_goodsspec_count_unit_linshi_sort));
        type(v, R.id.et_dialog_goodsspec_count_sort, "2");
        type(v, R.id.et_dialog_goodsspec_unitprice_sort, "1.5");
        tap(v.findViewById(R.id.btn_keybord_sure));
        // With both lines sorted the order status becomes "1"; the second amount is 2 × 1.5 = 3.00
        // and the total is 5 × 3 + 3 = ¥18.00.
        waitFor("both sorted", () -> server.table("reportShipLine").size() == 2 && "1".equals(o.get("reportOrderStatus")));
        assertEquals("3.00", server.table("reportShipLine").get(1).get("settleAmt"));
        waitFor("sorted tab", () -> rv(sf, R.id.rv_sort).getAdapter().getItemCount() == 2 && "¥18.00".equals(text(v, R.id.tv_sort_goodsPrice)));
        // Selecting the first sorted row and confirming the unsort removes its ship line, returns
        // the 白菜 line to sortStatus "0" and leaves the batch entry's soldQty at "0".
        tap(itemView(rv(sf, R.id.rv_sort), 0).findViewById(R.id.item_llayout_bdddxq));
        tap(v.findViewById(R.id.ll_click_linshi_fenjian_sort));
        confirm();
        waitFor("unsorted again", () -> server.table("reportShipLine").size() == 1 && "0".equals(lines(o).get(0).get("sortStatus")));
        assertEquals("0", entry.get("soldQty"));
        tap(v.findViewById(R.id.tv_sort_fenjianwancheng));
        waitFor("complete", () -> "2".equals(o.get("reportOrderStatus")));
    }

    @Test
    public void quickEntryPricesRemarksTimeAndCopy() throws Exception {
        seed();
        Map<String, Object> o = order("2026-01-05 08:00:00");
        MainActivity main = signIn();
        BDDDXQFragment xq = openDetail(main, 0);
        View v = xq.getView();
        click(v, R.id.tv_bdddxq_show_price);
        // Showing prices writes each line's settle price on the server; the 白菜 line gets 2.80.
        waitFor("prices", () -> "2.80".equals(lines(o).get(0).get("settlePrice")));
        RecyclerView rv = rv(xq, R.id.rv_bdddxq);
        waitFor("price shown", () -> "2.80".equals(text(itemView(rv, 0), R.id.item_et_bdddxq_danjia)));
        EditText qty = itemView(rv, 0).findViewById(R.id.item_et_bdddxq_shiji_num);
        // The quantity is typed into a focused field; the next button click commits it to the
        // server as realAmount.
        qty.requestFocus();
        qty.setText("4");
        click(v, R.id.tv_ddddxq_copy);
        waitFor("quantity", () -> "4".equals(lines(o).get(0).get("realAmount")));
        // 4 × 2.80 = ¥11.20 for the goods subtotal.
        waitFor("subtotal", () -> "¥11.20".equals(text(v, R.id.tv_bdddxq_goodsPrice)));
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button also puts the order number on the clipboard.
        assertEquals(o.get("orderNumber"), cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(v, R.id.tv_ddddxq_editbz);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_msg)).setText("早上送");
        tap(d.findViewById(R.id.tv_dialog_confirm));
        waitFor("remark", () -> "早上送".equals(o.get("remarks")));
        waitFor("remark shown", () -> "早上送".equals(text(v, R.id.tv_remarks_bdddxq)));
        click(v, R.id.tv_songda_time_bdbdddxq);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the date picker unchanged sets today as the delivery date and leaves the
        // remark in place.
        tap(findText(picker.getWindow().getDecorView(), "确定"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        waitFor("delivery", () -> today.equals(o.get("deliveryTime")) && "早上送".equals(o.get("remarks")));
    }

    @Test
    public void refundAndSettleThroughPay() throws Exception {
        seed();
        Map<String, Object> o = order("2026-01-05 08:00:00");
        // Sorting 10 at 3 gives 30.00, and completing all sorting leaves ¥30.00 owing.
        sort(o, lines(o).get(0), "10", "3");
        post("/api/finReportOrder/completeSortAll", "finReportOrderId", "" + o.get("id"));
        MainActivity main = signIn();
        BDDDXQFragment xq = openDetail(main, 0);
        View v = xq.getView();
        waitFor("owing", () -> "¥30.00".equals(text(v, R.id.tv_bdddxq_qiankuanPrice)));
        click(v, R.id.tv_bdddxq_tuikuan);
        View tk = popup();
        type(tk, R.id.et_dialog_tk_tkmoney, "40");
        tap(tk.findViewById(R.id.tv_dialog_tk_sure));
        // A refund larger than the amount owed is refused with a toast and nothing is sent.
        assertEquals("退款金额不可大于欠款金额", toast());
        type(tk, R.id.et_dialog_tk_tkmoney, "5");
        tap(tk.findViewById(R.id.tv_dialog_tk_sure));
        // A refund of 5 leaves ¥25.00 owing, shows ¥5.00 refunded and cuts the payment amount to
        // 25.00.
        waitFor("refund", () -> server.table("refund").size() == 1 && "¥25.00".equals(text(v, R.id.tv_bdddxq_qiankuanPrice)));
        assertEquals("¥5.00", text(v, R.id.tv_bdddxq_refundPrice));
        assertEquals("25.00", server.find("payment", o.get("paymentId")).get("amt"));
        click(v, R.id.tv_bdddxq_jiezhang);
        PayFragment pay = shown(main, PayFragment.class);
        waitFor("due", () -> text(pay.getView(), R.id.tv_pay_totalPrice2).contains("25.00"));
        click(pay.getView(), R.id.tv_pay_confirm);
        BDDDXQFragment again = shown(main, BDDDXQFragment.class);
        // Paying the 25.00 due sets reportPayStatus "2" and hides the settle button on the
        // reloaded detail.
        waitFor("paid", () -> "2".equals(o.get("reportPayStatus")) && again.getView().findViewById(R.id.tv_bdddxq_jiezhang).getVisibility() == View.GONE);
        assertEquals("¥0.00", text(again.getView(), R.id.tv_bdddxq_qiankuanPrice));
        assertEquals("¥25.00", text(again.getView(), R.id.tv_bdddxq_yifuPrice));
    }

    @Test
    public void purchaseAndSalesStatistics() throws Exception {
        seed();
        // Tomorrow is now plus 86400000 ms, which is 24 hours.
        String now = StubServer.now(), tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        Map<String, Object> a = order(now);
        // Moves only the first order's delivery to tomorrow by writing into its live row; the
        // second stays on today.
        a.put("deliveryTime", tomorrow);
        Map<String, Object> b = order(now);
        sort(b, lines(b).get(0), "10", "3");
        MainActivity main = signIn();
        BDDDFragment list = openList(main);
        click(list.getView(), R.id.tv_bddd_tongji);
        CGTJFragment cg = shown(main, CGTJFragment.class);
        click(cg.getView(), R.id.tv_cgtj_tomorrow);
        RecyclerView need = rv(cg, R.id.rv_cgtj);
        // Tomorrow's needs come from the first order alone: 白菜 5斤 against 90斤 in stock (100 less
        // the 10 sorted out for the second order), plus the custom line shown as 临时商品.
        waitFor("needs", () -> need.getAdapter().getItemCount() == 2);
        assertEquals("5斤", text(itemView(need, 0), R.id.tv_item_cgtj_xqcount));
        assertEquals("90斤", text(itemView(need, 0), R.id.tv_item_cgtj_kccount));
        assertEquals("临时商品", text(itemView(need, 1), R.id.tv_item_cgtj_bztype));
        click(cg.getView(), R.id.tv_title_back);
        list = shown(main, BDDDFragment.class);
        click(list.getView(), R.id.tv_bddd_tongji_xiaoshou);
        XSTJFragment xs = shown(main, XSTJFragment.class);
        RecyclerView rows = rv(xs, R.id.rv_xstj);
        waitFor("sales", () -> rows.getAdapter().getItemCount() == 1);
        View r = itemView(rows, 0);
        assertEquals("王记", text(r, R.id.tv_item_xstj_name));
        // Sales show one customer with two orders; only the sorted order carries an amount, 10 × 3
        // = ¥30.00, and all of it is unpaid.
        assertEquals("2", text(r, R.id.tv_item_xstj_xdl));
        assertEquals("¥30.00", text(r, R.id.tv_item_xstj_ddje));
        assertEquals("¥30.00", text(r, R.id.tv_item_xstj_wjje));
    }
}
