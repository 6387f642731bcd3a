package com.belvoro.kuaipi;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.fragment.NewSYFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.row;

/** 收银 (issue 4): bills, deposits, hung bills and payment, C1–C31 but C3 and C11. */
public class CashierTest extends AppTest {
    private MainActivity main;
    private Map<String, Object> customer, entry, crate, material;

    /** Test-local stand-ins for paths other domains own (batches, customers, deposit kinds, tare); delete at merge. */
    private void otherDomainRoutes() {
        server.route("/api/finBatchManage/pageList", p -> row("list", StubServer.page(server.where("batch", r -> "0".equals(r.get("batchType"))), p, "pageNum", "pageSize")));
        server.route("/api/finBatchManageEntry/pageList", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : server.where("batchEntry", r -> r.get("fkId").equals(p.get("fkId")) && ((String) r.get("materialName")).contains(p.get("materialName")))) {
                Map<String, Object> m = server.find("material", e.get("materialId"));
                out.add(row("id", e.get("id"), "materialId", m.get("id"), "materialName", m.get("name"), "materialType", m.get("packagedType"),
                        "unitName", m.get("unitName"), "qtyName", m.get("baseunitName"), "materialspecs", m.get("specification"),
                        "materialSellingPrice", m.get("sellingPrice"), "type", e.get("type"), "param1", m.get("param1"), "param2", "", "param3", "", "param4", "",
                        "busMaterialMortgageId", m.get("busMaterialMortgageId"), "busMaterialMortgageName", m.get("busMaterialMortgageName"),
                        "busMaterialMortgagePrice", crate.get("price"), "busMaterialMortgageWeight", crate.get("weight")));
            }
            return row("list", StubServer.page(out, p, "pageNum", "pageSize"));
        });
        server.route("/api/buscustomer/buscustomerlist", p -> server.table("customer"));
        server.route("/api/bus-peel/list", p -> server.table("peel"));
        server.route("/api/bus-material-mortgage/materialList", p -> server.table("mortgage"));
        server.route("/api/bus-material/changeParam", p -> {
            StubServer.copy(server.find("material", p.get("id")), p, "param1", "param2", "param3", "param4");
            return null;
        });
    }

    /** A customer, a deposit crate, a bulk material in a batch on sale, a tare preset; signed in on the 收银 tab. */
    private NewSYFragment open() {
        otherDomainRoutes();
        customer = server.insert("customer", row("name", "张三", "customerPhone", "13800000001", "money", "0.00"));
        server.insert("customer", row("name", "李四", "customerPhone", "13800000002", "money", "-8.00"));
        crate = server.insert("mortgage", row("name", "筐", "price", "5", "weight", "1"));
        server.insert("peel", row("jin", "2"));
        Map<String, Object> m = material = server.insert("material", row("name", "白菜", "packagedType", "0", "specification", "", "unitName", "箱", "baseunitName", "斤",
                "sellingPrice", "3", "param1", "2.5", "busMaterialMortgageId", crate.get("id"), "busMaterialMortgageName", "筐"));
        Map<String, Object> b = server.insert("batch", row("batchNo", "1", "batchNoStr", "P001", "supplierId", "9", "supplierName", "老王", "batchType", "0",
                "createTime", "2026-12-01 08:00:00", "totalPurchase", "0", "totalSell", "0"));
        entry = server.insert("batchEntry", row("fkId", b.get("id"), "materialId", m.get("id"), "materialName", "白菜", "type", "0", "stock", "100", "soldQty", "0", "saleAmt", "0"));
        main = signIn();
        openTab(main, "收银");
        waitFor("batches", () -> goods().getAdapter().getItemCount() > 0 && !(top(main) == null));
        return (NewSYFragment) top(main);
    }

    private View sy() { return top(main).getView(); }

    private RecyclerView goods() { return main.findViewById(R.id.rv_newsy_goodslist); }

    private String text(int id) { return ((TextView) main.findViewById(id)).getText().toString(); }

    /** Lays a list out so its rows exist, and returns row pos; replies still on their way land first, so the row stays valid for a tap. */
    private View item(View root, int id, int pos) {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) idle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Opens a bill for 张三 through the create button and the customer list. */
    private void newBill() {
        click(main, R.id.tv_newsy_add);
        now(waitItem(R.id.rv_customerList, 1).findViewById(R.id.item_llayout_customerList));
        waitFor("bill", () -> text(R.id.tv_newsy_customerinfo).startsWith("张三"));
    }

    /** Taps at once (item() already waited out the double-tap guard). */
    private void now(View v) {
        v.performClick();
        idle();
    }

    /** Whether the pop-up shown last holds this view. */
    private boolean shown(int id) {
        android.widget.PopupWindow w = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w != null && w.isShowing() && w.getContentView().findViewById(id) != null;
    }

    /** Row pos of a list in the pop-up shown last, once loaded. */
    private View waitItem(int list, int pos) {
        waitFor("list", () -> ((RecyclerView) popup().findViewById(list)).getAdapter().getItemCount() > pos);
        return item(popup(), list, pos);
    }

    /** Taps the first goods row and confirms the spec dialog with price and weight. */
    private void addGoods(String price, String weight) {
        now(item(sy(), R.id.rv_newsy_goodslist, 0));
        waitFor("spec dialog", () -> shown(R.id.tv_dialog_goodsspec_confirm));
        View d = popup();
        ((TextView) d.findViewById(R.id.et_dialog_goodsspec_unitprice)).setText(price);
        ((TextView) d.findViewById(R.id.et_dialog_goodsspec_weight)).setText(weight);
        tap(d.findViewById(R.id.tv_dialog_goodsspec_confirm));
    }

    @Test
    public void openBillAddEditDeleteGoods() {
        open();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_newsy_add).getVisibility());
        now(item(sy(), R.id.rv_newsy_goodslist, 0));
        assertEquals("请先添加客户", toast());
        newBill();
        assertEquals("账户余额: 0.00元", text(R.id.tv_newsy_customermoney));
        addGoods("3", "10");
        waitFor("line", () -> "¥ 35.00".equals(text(R.id.tv_newsy_totalmoney)));
        assertEquals("¥ 5.00", text(R.id.tv_newsy_ywmoney));
        Map<String, Object> line = server.table("paymentEntry").get(0);
        assertEquals("10", line.get("realqty"));
        assertEquals("10.00", entry.get("soldQty"));
        now(item(sy(), R.id.rv_newsy_orderlist, 0));
        View d = popup();
        ((TextView) d.findViewById(R.id.et_dialog_goodsspec_weight)).setText("");
        tap(d.findViewById(R.id.tv_dialog_goodsspec_confirm));
        assertEquals("请输入重量", toast());
        ((TextView) d.findViewById(R.id.et_dialog_goodsspec_weight)).setText("4");
        tap(d.findViewById(R.id.tv_dialog_goodsspec_confirm));
        waitFor("edit", () -> "¥ 12.00".equals(text(R.id.tv_newsy_goodsmoney)));
        now(item(sy(), R.id.rv_newsy_orderlist, 0).findViewById(R.id.tv_item_sy_orders_delete));
        assertEquals("确认删除该商品?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        waitFor("deleted", () -> server.table("paymentEntry").isEmpty() && "¥ 0.00".equals(text(R.id.tv_newsy_totalmoney)));
        assertEquals("0.00", entry.get("soldQty"));
    }

    @Test
    public void billCustomerTimeDepositsTareAndTags() {
        open();
        newBill();
        click(main, R.id.tv_newsy_customerinfo);
        assertEquals("确认更改此清单的客户?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        now(waitItem(R.id.rv_customerList, 2).findViewById(R.id.item_llayout_customerList));
        waitFor("customer", () -> text(R.id.tv_newsy_customerinfo).startsWith("李四"));
        assertEquals("账户余额: -8.00元", text(R.id.tv_newsy_customermoney));
        Map<String, Object> bill = server.table("payment").get(0);
        assertEquals("李四", bill.get("customerName"));

        bill.put("createTime", "2026-01-02 08:00:00");
        click(main, R.id.tv_newsy_customer_time);
        tap(findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor("time", () -> !"2026-01-02 08:00:00".equals(bill.get("createTime")) && bill.get("createTime").equals(text(R.id.tv_newsy_customer_time)));

        // deposit: add 2 crates, change to 3, delete
        now(item(sy(), R.id.rv_newsy_ywlist, 0).findViewById(R.id.item_llayout_syOver_add));
        View over = popup();
        tap(over.findViewById(R.id.tv_createOver_confirm));
        assertEquals("请选择物品", toast());
        tap(over.findViewById(R.id.tv_createOver_name));
        now(waitItem(R.id.rv_overList, 0).findViewById(R.id.item_llayout_overList));
        ((TextView) over.findViewById(R.id.et_createOver_num)).setText("2");
        tap(over.findViewById(R.id.tv_createOver_confirm));
        waitFor("deposit", () -> "¥ 10.00".equals(text(R.id.tv_newsy_ywmoney)));
        now(item(sy(), R.id.rv_newsy_ywlist, 0).findViewById(R.id.item_llayout_syOver_info));
        ((TextView) popup().findViewById(R.id.et_createOver_num)).setText("3");
        tap(popup().findViewById(R.id.tv_createOver_confirm));
        waitFor("deposit edit", () -> "¥ 15.00".equals(text(R.id.tv_newsy_totalmoney)));
        now(item(sy(), R.id.rv_newsy_ywlist, 0).findViewById(R.id.iv_item_syOver_delete));
        assertEquals("确认删除该押物?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        waitFor("deposit gone", () -> server.table("paymentMortgage").isEmpty() && "¥ 0.00".equals(text(R.id.tv_newsy_totalmoney)));

        // goods with tare (去皮) taken off and a new price tag
        now(item(sy(), R.id.rv_newsy_goodslist, 0));
        waitFor("spec dialog", () -> shown(R.id.tv_dialog_goodsspec_confirm));
        View spec = popup();
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_qypi));
        assertEquals("请输入重量", toast());
        ((TextView) spec.findViewById(R.id.et_dialog_goodsspec_weight)).setText("10");
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_qypi));
        waitFor("peel chips", () -> shown(R.id.tag_dialog_qupi) && ((android.view.ViewGroup) popup().findViewById(R.id.tag_dialog_qupi)).getChildCount() > 0);
        tap(((android.view.ViewGroup) popup().findViewById(R.id.tag_dialog_qupi)).getChildAt(0));
        assertEquals("8.00", ((TextView) popup().findViewById(R.id.tv_dialog_qupi_weight)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_qupi_confirm));
        assertEquals("8.00", ((TextView) spec.findViewById(R.id.et_dialog_goodsspec_weight)).getText().toString());
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_edit));
        ((TextView) popup().findViewById(R.id.et_editjq_2)).setText("2.8");
        tap(popup().findViewById(R.id.tv_editjq_confirm));
        android.view.ViewGroup tags = spec.findViewById(R.id.tag_dialog_goodsspec);
        waitFor("tags", () -> "2.8".equals(material.get("param2")) && tags.getChildCount() == 2);
        tap(tags.getChildAt(1));
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_confirm));
        waitFor("line", () -> "¥ 22.40".equals(text(R.id.tv_newsy_goodsmoney)));
        assertEquals("0.00", material.get("param3") + "");
    }

    @Test
    public void hangUpAndServeHungBills() {
        open();
        click(main, R.id.tv_newsy_guaqi);
        assertEquals("无购物清单", toast());
        newBill();
        click(main, R.id.tv_newsy_guaqi);
        assertEquals("购物清单无商品", toast());
        addGoods("3", "10");
        waitFor("line", () -> "¥ 35.00".equals(text(R.id.tv_newsy_totalmoney)));
        click(main, R.id.tv_newsy_guaqi);
        waitFor("hung", () -> "1".equals(server.table("payment").get(0).get("hangup")) && main.findViewById(R.id.tv_newsy_add).getVisibility() == View.VISIBLE);
        assertEquals("¥ 0.00", text(R.id.tv_newsy_totalmoney));
        // a second bill, for a walk-in customer, hung too
        click(main, R.id.tv_newsy_add);
        now(waitItem(R.id.rv_customerList, 0).findViewById(R.id.item_llayout_customerList));
        waitFor("walk-in bill", () -> server.table("payment").size() == 2 && "临时客户".equals(text(R.id.tv_newsy_customerinfo)));
        addGoods("4", "1");
        waitFor("line", () -> "¥ 9.00".equals(text(R.id.tv_newsy_totalmoney)));
        click(main, R.id.tv_newsy_guaqi);
        waitFor("hung", () -> "1".equals(server.table("payment").get(1).get("hangup")));

        click(main, R.id.tv_newsy_toguadanlist);
        waitFor("hung bills", () -> top(main) instanceof com.belvoro.kuaipi.fragment.sy.CarFragment
                && ((RecyclerView) main.findViewById(R.id.rv_car_goods)).getAdapter().getItemCount() == 2);
        click(main, R.id.tv_car_confirm);
        assertEquals("请勾选要结算的订单", toast());
        // newest first: the walk-in bill can't go on account
        now(item(top(main).getView(), R.id.rv_car_goods, 0).findViewById(R.id.item_llayout_carCustomer_bar));
        waitFor("detail", () -> "¥ 9.00".equals(text(R.id.tv_car_totalPrice)));
        click(main, R.id.tv_car_guazhang);
        assertEquals("临时客户不可以挂账", toast());
        // delete it
        now(item(top(main).getView(), R.id.rv_car_goods, 0).findViewById(R.id.item_tv_carCustomer_delete));
        assertEquals("确认删除该订单?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        waitFor("deleted", () -> server.table("payment").size() == 1 && ((RecyclerView) main.findViewById(R.id.rv_car_goods)).getAdapter().getItemCount() == 1);
        assertEquals("10.00", entry.get("soldQty"));
        // 张三's bill: change its customer to 李四, then put it on account
        now(item(top(main).getView(), R.id.rv_car_goods, 0).findViewById(R.id.item_tv_carCustomer_name));
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        now(waitItem(R.id.rv_customerList, 2).findViewById(R.id.item_llayout_customerList));
        waitFor("customer", () -> "李四".equals(server.table("payment").get(0).get("customerName")));
        now(item(top(main).getView(), R.id.rv_car_goods, 0).findViewById(R.id.item_llayout_carCustomer_bar));
        waitFor("detail", () -> "¥ 35.00".equals(text(R.id.tv_car_totalPrice)));
        click(main, R.id.tv_car_guazhang);
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        Map<String, Object> bill = server.table("payment").get(0);
        waitFor("on account", () -> "1".equals(bill.get("billProcStatus")));
        assertEquals("-43.00", server.table("customer").get(1).get("money"));
        assertEquals(1, server.table("customerMortgage").size());
    }

    /** Types an amount on the app's keypad dialog opened by tapping field. */
    private void keypad(int field, String amount) {
        click(main, field);
        android.app.Dialog k = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int[] keys = {R.id.payPassword_keyboard_zero, R.id.payPassword_keyboard_one, R.id.payPassword_keyboard_two, R.id.payPassword_keyboard_three,
                R.id.payPassword_keyboard_four, R.id.payPassword_keyboard_five, R.id.payPassword_keyboard_sex, R.id.payPassword_keyboard_seven,
                R.id.payPassword_keyboard_eight, R.id.payPassword_keyboard_nine};
        k.findViewById(R.id.payPassword_clear).performClick();
        for (char c : amount.toCharArray()) k.findViewById(c == '.' ? R.id.payPassword_keyboard_dot : keys[c - '0']).performClick();
        k.findViewById(R.id.payPassword_confirm).performClick();
        idle();
    }

    private void billWithGoods(String price, String weight, String total) {
        newBill();
        addGoods(price, weight);
        waitFor("line", () -> total.equals(text(R.id.tv_newsy_totalmoney)));
    }

    @Test
    public void payInPartOnAccountAndChangedBills() {
        open();
        billWithGoods("3", "10", "¥ 35.00");
        Map<String, Object> bill = server.table("payment").get(0);
        click(main, R.id.tv_newsy_jiesuan);
        waitFor("pay screen", () -> top(main) instanceof com.belvoro.kuaipi.fragment.sy.PayFragment && "¥ 35.00".equals(text(R.id.tv_pay_totalPrice)));
        assertEquals("¥ 30.00", text(R.id.tv_pay_goodsPrice));
        assertEquals("¥ 5.00", text(R.id.tv_pay_overPrice));
        click(main, R.id.tv_pay_alipay);
        assertEquals("努力研发中", toast());
        click(main, R.id.tv_pay_offline);
        click(main, R.id.tv_pay_offlineMoney);
        assertTrue(main.findViewById(R.id.tv_pay_offlineMoney).isSelected());
        keypad(R.id.tv_pay_discountPrice, "5");
        assertEquals("¥ 30.00", text(R.id.tv_pay_payPrice));
        click(main, R.id.tv_pay_part);
        keypad(R.id.tv_pay_nowPayPrice1, "50");
        assertEquals("本次付款金额不可大于应付金额", toast());
        keypad(R.id.tv_pay_nowPayPrice1, "20");
        keypad(R.id.tv_pay_actualPrice, "50");
        assertEquals("¥ 30.00", text(R.id.tv_pay_returnPrice));
        click(main, R.id.tv_pay_confirm);
        waitFor("paid", () -> "1".equals(bill.get("billProcStatus")) && top(main) instanceof NewSYFragment);
        assertEquals("20.00", bill.get("payAmt"));
        assertEquals("5.00", bill.get("discountAmt"));
        assertEquals("-10.00", customer.get("money"));
        waitFor("fresh screen", () -> main.findViewById(R.id.tv_newsy_add).getVisibility() == View.VISIBLE);

        // a second bill goes on account from the pay screen
        billWithGoods("3", "1", "¥ 8.00");
        click(main, R.id.tv_newsy_jiesuan);
        waitFor("pay screen", () -> top(main) instanceof com.belvoro.kuaipi.fragment.sy.PayFragment && "¥ 8.00".equals(text(R.id.tv_pay_totalPrice)));
        click(main, R.id.tv_pay_car);
        assertEquals("确认将此订单挂账?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        waitFor("on account", () -> "1".equals(server.table("payment").get(1).get("billProcStatus")) && top(main) instanceof NewSYFragment);
        assertEquals("-18.00", customer.get("money"));

        // a third one from the cashier screen's 挂账 button
        waitFor("fresh screen", () -> main.findViewById(R.id.tv_newsy_add).getVisibility() == View.VISIBLE);
        billWithGoods("2", "1", "¥ 7.00");
        click(main, R.id.tv_newsy_guazhang);
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        waitFor("on account", () -> "1".equals(server.table("payment").get(2).get("billProcStatus")));
        assertEquals("-25.00", customer.get("money"));
        assertEquals(3, server.table("customerMortgage").size());

        // a bill settled elsewhere meanwhile: the server answers -2 and the screen drops it
        waitFor("fresh screen", () -> main.findViewById(R.id.tv_newsy_add).getVisibility() == View.VISIBLE);
        billWithGoods("2", "1", "¥ 7.00");
        server.table("payment").get(3).put("billProcStatus", "3");
        click(main, R.id.tv_newsy_guaqi);
        waitFor("dropped", () -> "订单已变更,请刷新".equals(toast()) && main.findViewById(R.id.tv_newsy_add).getVisibility() == View.VISIBLE);
    }
}
