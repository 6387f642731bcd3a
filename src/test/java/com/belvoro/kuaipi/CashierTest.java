/*
 * Tests for the cashier and order-management tabs. Each test seeds rows straight into the stub
 * server and then signs in through AppTest. open and orders build the shared fixture. The helpers
 * find rows once replies have settled, tap right away or after the guard, and read pop-ups and
 * keypads. Assertions check both the screen texts and the server rows the app's requests update:
 * the maps returned by insert show the values the app wrote. Money follows one pattern: a goods
 * line is price times weight, and every line of the seeded material adds one crate deposit of 5.
 */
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.row;

/** 收银 (bills, deposits, hung bills, payment; C1–C31 but C3 and C11) and 订单管理 with the cloud printer (O1–O9, X6, T2). */
public class CashierTest extends AppTest {
    /**
     * main is the activity after sign-in. The maps are the live server rows inserted by open, read
     * later to see what the app wrote back.
     */
    private MainActivity main;
    private Map<String, Object> customer, entry, crate, material;

    /** A customer, a deposit crate, a bulk material in a batch on sale, a tare preset; signed in on the 收银 tab. */
    private void open() {
        // 张三 starts at a balance of 0.00 and 李四 at -8.00; later assertions on balances start from
        // these.
        customer = server.insert("customer", row("name", "张三", "customerPhone", "13800000001", "money", "0.00"));
        server.insert("customer", row("name", "李四", "customerPhone", "13800000002", "money", "-8.00"));
        // One crate with price 5 and weight 1. It is the deposit each goods line carries and the
        // weight 扣押物 takes off.
        crate = server.insert("mortgage", row("name", "筐", "price", "5", "weight", "1"));
        // A tare preset of 2, offered as a chip in the 去皮 dialog.
        server.insert("peel", row("jin", "2"));
        Map<String, Object> supplier = server.insert("supplier", row("name", "老王", "supplierPhone", "13900000009"));
        // The material points at the crate through busMaterialMortgageId, and its selling price 3
        // is the price the spec dialog keeps when no price is typed.
        material = server.insert("material", row("name", "白菜", "isEnabled", "1", "packagedType", "0", "specification", "", "unitName", "箱", "baseunitName", "斤",
                "sellingPrice", "3", "param1", "2.5", "busMaterialMortgageId", crate.get("id"), "busMaterialMortgageName", "筐"));
        Map<String, Object> b = server.insert("batch", row("batchNo", "1", "batchNoStr", "第1批", "supplierId", supplier.get("id"), "supplierName", "老王", "batchType", "0",
                "createTime", "2026-12-01 08:00:00", "totalPurchase", "0", "totalSell", "0"));
        // The batch's stock entry for the material; its soldQty rises and falls as lines are added
        // and removed.
        entry = server.insert("batchEntry", row("fkId", b.get("id"), "materialId", material.get("id"), "materialName", "白菜", "type", "0", "stock", "100", "soldQty", "0", "saleAmt", "0"));
        main = signIn();
        openTab(main, "收银");
        // The batch's goods arrive in their own reply, so sign-in alone doesn't guarantee that
        // rows are listed.
        waitFor("batches", () -> top(main) != null && goodsShown() > 0);
    }

    /**
     * The root view of whichever fragment is on top; it is the cashier only while that tab is
     * showing.
     */
    private View sy() { return top(main).getView(); }

    private RecyclerView goods() { return main.findViewById(R.id.rv_newsy_goodslist); }

    /**
     * Counts the adapter's data rather than laid-out rows, so it works before any layout.
     */
    private int goodsShown() { return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods().getAdapter()).getData().size(); }

    private String text(int id) { return ((TextView) main.findViewById(id)).getText().toString(); }

    /** Lays a list out so its rows exist, and returns row pos; replies still on their way land first, so the row stays valid for a tap. */
    private View item(View root, int id, int pos) {
        // The 600 ms wait here is what lets callers tap the returned row with now instead of tap.
        settle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        return itemView(root.findViewById(id), pos);
    }

    /** Opens a bill for 张三 through the create button and the customer list. */
    private void newBill() {
        click(main, R.id.tv_newsy_add);
        // Row 1 of the customer list is 张三. Row 0 is the walk-in customer, row 2 is 李四, and a
        // customer added later lands at row 3.
        now(waitItem(R.id.rv_customerList, 1).findViewById(R.id.item_llayout_customerList));
        waitFor("bill", () -> text(R.id.tv_newsy_customerinfo).startsWith("张三"));
    }

    /** Taps at once (item() already waited out the double-tap guard). */
    private void now(View v) {
        // Skips the guard wait, so it is only used right after something that already waited it
        // out.
        v.performClick();
        idle();
    }

    /** The view with this id under root that answers taps (lists reuse ids in every row). */
    private View live(View root, int id) {
        // Depth-first; the first view with this id that has a listener wins, so a row that repeats
        // the id in inner views still gives the view the app wired up.
        if (root.getId() == id && root.hasOnClickListeners()) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = live(((android.view.ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        return null;
    }

    /** Whether the pop-up shown last holds this view. */
    private boolean shown(int id) {
        android.widget.PopupWindow w = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tells whether a given dialog is up without failing: the latest pop-up must still be
        // showing and must contain the id.
        return w != null && w.isShowing() && w.getContentView().findViewById(id) != null;
    }

    /** Row pos of a list in the pop-up shown last, once loaded. */
    private View waitItem(int list, int pos) {
        // The count has to exceed pos, so the row exists in the adapter before item lays it out.
        waitFor("list", () -> shown(list) && ((RecyclerView) popup().findViewById(list)).getAdapter().getItemCount() > pos);
        return item(popup(), list, pos);
    }

    /** Taps the first goods row and confirms the spec dialog with price and weight. */
    private void addGoods(String price, String weight) {
        // Row 0 is the only seeded material.
        now(item(sy(), R.id.rv_newsy_goodslist, 0));
        waitFor("spec dialog", () -> shown(R.id.tv_dialog_goodsspec_confirm));
        View d = popup();
        ((TextView) d.findViewById(R.id.et_dialog_goodsspec_unitprice)).setText(price);
        ((TextView) d.findViewById(R.id.et_dialog_goodsspec_weight)).setText(weight);
        // The confirm uses tap, not now: typing gave no guard wait since the dialog opened.
        tap(d.findViewById(R.id.tv_dialog_goodsspec_confirm));
    }

    /**
     * Walks one goods line through an add, an edit refused for an empty weight, a valid edit and a
     * delete, checking screen totals against the server rows.
     */
    @Test
    public void openBillAddEditDeleteGoods() {
        open();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_newsy_add).getVisibility());
        // Before any bill exists, tapping goods only shows a toast.
        now(item(sy(), R.id.rv_newsy_goodslist, 0));
        assertEquals("请先添加客户", toast());
        newBill();
        assertEquals("账户余额: 0.00元", text(R.id.tv_newsy_customermoney));
        addGoods("3", "10");
        // 3 × 10 = 30 for the goods plus one crate deposit of 5 gives 35.
        waitFor("line", () -> "¥ 35.00".equals(text(R.id.tv_newsy_totalmoney)));
        assertEquals("¥ 5.00", text(R.id.tv_newsy_ywmoney));
        // The app's requests wrote the line's real quantity and moved 10 into the batch entry's
        // soldQty.
        Map<String, Object> line = server.table("paymentEntry").get(0);
        assertEquals("10", line.get("realqty"));
        assertEquals("10.00", entry.get("soldQty"));
        now(item(sy(), R.id.rv_newsy_orderlist, 0));
        View d = popup();
        ((TextView) d.findViewById(R.id.et_dialog_goodsspec_weight)).setText("");
        // An empty weight is refused with a toast, and the dialog stays open for the next try.
        tap(d.findViewById(R.id.tv_dialog_goodsspec_confirm));
        assertEquals("请输入重量", toast());
        ((TextView) d.findViewById(R.id.et_dialog_goodsspec_weight)).setText("4");
        tap(d.findViewById(R.id.tv_dialog_goodsspec_confirm));
        // After the edit the goods are 3 × 4 = 12.
        waitFor("edit", () -> "¥ 12.00".equals(text(R.id.tv_newsy_goodsmoney)));
        now(item(sy(), R.id.rv_newsy_orderlist, 0).findViewById(R.id.tv_item_sy_orders_delete));
        assertEquals("确认删除该商品?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        // Deleting the line removes its row and returns the 10 sold to the batch entry.
        waitFor("deleted", () -> server.table("paymentEntry").isEmpty() && "¥ 0.00".equals(text(R.id.tv_newsy_totalmoney)));
        assertEquals("0.00", entry.get("soldQty"));
    }

    /**
     * Switches a bill's customer, changes its time, adds, changes and removes a crate deposit,
     * then adds goods through tare, crate weight and a new price tag.
     */
    @Test
    public void billCustomerTimeDepositsTareAndTags() {
        open();
        newBill();
        // Tapping the customer on an open bill asks before switching. Row 2 of the list is 李四,
        // with a balance of -8.00.
        click(main, R.id.tv_newsy_customerinfo);
        assertEquals("确认更改此清单的客户?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        now(waitItem(R.id.rv_customerList, 2).findViewById(R.id.item_llayout_customerList));
        waitFor("customer", () -> text(R.id.tv_newsy_customerinfo).startsWith("李四"));
        assertEquals("账户余额: -8.00元", text(R.id.tv_newsy_customermoney));
        Map<String, Object> bill = server.table("payment").get(0);
        assertEquals("李四", bill.get("customerName"));

        // An older time is written into the server row, so the wait below can see the picker's
        // value replace it and appear on screen.
        bill.put("createTime", "2026-01-02 08:00:00");
        click(main, R.id.tv_newsy_customer_time);
        tap(findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor("time", () -> !"2026-01-02 08:00:00".equals(bill.get("createTime")) && bill.get("createTime").equals(text(R.id.tv_newsy_customer_time)));

        // deposit: add 2 crates, change to 3, delete
        now(item(sy(), R.id.rv_newsy_ywlist, 0).findViewById(R.id.item_llayout_syOver_add));
        View over = popup();
        // Confirming before an item is chosen is refused.
        tap(over.findViewById(R.id.tv_createOver_confirm));
        assertEquals("请选择物品", toast());
        tap(over.findViewById(R.id.tv_createOver_name));
        now(waitItem(R.id.rv_overList, 0).findViewById(R.id.item_llayout_overList));
        ((TextView) over.findViewById(R.id.et_createOver_num)).setText("2");
        tap(over.findViewById(R.id.tv_createOver_confirm));
        // 2 crates × 5 = 10.
        waitFor("deposit", () -> "¥ 10.00".equals(text(R.id.tv_newsy_ywmoney)));
        now(item(sy(), R.id.rv_newsy_ywlist, 0).findViewById(R.id.item_llayout_syOver_info));
        ((TextView) popup().findViewById(R.id.et_createOver_num)).setText("3");
        tap(popup().findViewById(R.id.tv_createOver_confirm));
        // 3 × 5 = 15, the whole bill while it holds no goods.
        waitFor("deposit edit", () -> "¥ 15.00".equals(text(R.id.tv_newsy_totalmoney)));
        now(item(sy(), R.id.rv_newsy_ywlist, 0).findViewById(R.id.iv_item_syOver_delete));
        assertEquals("确认删除该押物?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        waitFor("deposit gone", () -> server.table("paymentMortgage").isEmpty() && "¥ 0.00".equals(text(R.id.tv_newsy_totalmoney)));

        // goods with tare (去皮) taken off and a new price tag
        now(item(sy(), R.id.rv_newsy_goodslist, 0));
        waitFor("spec dialog", () -> shown(R.id.tv_dialog_goodsspec_confirm));
        View spec = popup();
        // 去皮 needs a weight before it opens.
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_qypi));
        assertEquals("请输入重量", toast());
        ((TextView) spec.findViewById(R.id.et_dialog_goodsspec_weight)).setText("10");
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_qypi));
        waitFor("peel chips", () -> shown(R.id.tag_dialog_qupi) && ((android.view.ViewGroup) popup().findViewById(R.id.tag_dialog_qupi)).getChildCount() > 0);
        tap(((android.view.ViewGroup) popup().findViewById(R.id.tag_dialog_qupi)).getChildAt(0));
        // Chip 0 is the seeded tare of 2, so 10 − 2 = 8.00, and confirming copies that back into
        // the spec dialog.
        assertEquals("8.00", ((TextView) popup().findViewById(R.id.tv_dialog_qupi_weight)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_qupi_confirm));
        assertEquals("8.00", ((TextView) spec.findViewById(R.id.et_dialog_goodsspec_weight)).getText().toString());
        // 扣押物: the crate's weight (1) comes off the weight, never below it
        assertEquals("1", ((TextView) spec.findViewById(R.id.et_dialog_goodsspec_ywnum)).getText().toString());
        ((TextView) spec.findViewById(R.id.et_dialog_goodsspec_weight)).setText("0.5");
        // 0.5 is below the crate weight of 1, so the button refuses.
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_ksqp));
        assertEquals("重量不可小于押物重量", toast());
        ((TextView) spec.findViewById(R.id.et_dialog_goodsspec_weight)).setText("9");
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_ksqp));
        // 9 − 1 = 8.00.
        assertEquals("8.00", ((TextView) spec.findViewById(R.id.et_dialog_goodsspec_weight)).getText().toString());
        // Tapping the lanya view leaves the spec dialog up.
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_lanya));
        assertTrue(spec.isShown());
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_edit));
        ((TextView) popup().findViewById(R.id.et_editjq_2)).setText("2.8");
        // Saving 2.8 writes param2 on the material and adds a second price tag.
        tap(popup().findViewById(R.id.tv_editjq_confirm));
        android.view.ViewGroup tags = spec.findViewById(R.id.tag_dialog_goodsspec);
        waitFor("tags", () -> "2.8".equals(material.get("param2")) && tags.getChildCount() == 2);
        tap(tags.getChildAt(1));
        tap(spec.findViewById(R.id.tv_dialog_goodsspec_confirm));
        // Tag 1 is the 2.8 price: 2.8 × 8 = 22.40 as goods money.
        waitFor("line", () -> "¥ 22.40".equals(text(R.id.tv_newsy_goodsmoney)));
        assertEquals("0.00", material.get("param3") + "");
    }

    /**
     * Hangs up two bills. From the hung list it then deletes the walk-in one, and moves 张三's bill
     * to 李四 and puts it on account.
     */
    @Test
    public void hangUpAndServeHungBills() {
        open();
        // With no bill at all, and then with a bill but no goods, hanging up only shows a toast.
        click(main, R.id.tv_newsy_guaqi);
        assertEquals("无购物清单", toast());
        newBill();
        click(main, R.id.tv_newsy_guaqi);
        assertEquals("购物清单无商品", toast());
        addGoods("3", "10");
        waitFor("line", () -> "¥ 35.00".equals(text(R.id.tv_newsy_totalmoney)));
        click(main, R.id.tv_newsy_guaqi);
        // Hanging up sets hangup to 1 on the row and clears the screen for a new bill, so the add
        // button shows again.
        waitFor("hung", () -> "1".equals(server.table("payment").get(0).get("hangup")) && main.findViewById(R.id.tv_newsy_add).getVisibility() == View.VISIBLE);
        assertEquals("¥ 0.00", text(R.id.tv_newsy_totalmoney));
        // a second bill, for a walk-in customer, hung too
        click(main, R.id.tv_newsy_add);
        now(waitItem(R.id.rv_customerList, 0).findViewById(R.id.item_llayout_customerList));
        waitFor("walk-in bill", () -> server.table("payment").size() == 2 && "临时客户".equals(text(R.id.tv_newsy_customerinfo)));
        addGoods("4", "1");
        // 4 × 1 + 5 = 9.
        waitFor("line", () -> "¥ 9.00".equals(text(R.id.tv_newsy_totalmoney)));
        click(main, R.id.tv_newsy_guaqi);
        waitFor("hung", () -> "1".equals(server.table("payment").get(1).get("hangup")) && main.findViewById(R.id.tv_newsy_add).getVisibility() == View.VISIBLE);

        click(main, R.id.tv_newsy_toguadanlist);
        waitFor("hung bills", () -> top(main) instanceof com.belvoro.kuaipi.fragment.sy.CarFragment
                && ((RecyclerView) main.findViewById(R.id.rv_car_goods)).getAdapter().getItemCount() == 2);
        click(main, R.id.tv_car_confirm);
        // Confirming with no bill ticked is refused.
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
        assertEquals("¥ 0.00", text(R.id.tv_car_totalPrice)); // the deleted bill was the chosen one
        // Only 张三's bill remains, and its 10 stays sold.
        assertEquals("10.00", entry.get("soldQty"));
        // 张三's bill: change its customer to 李四, then put it on account
        now(item(top(main).getView(), R.id.rv_car_goods, 0).findViewById(R.id.item_tv_carCustomer_name));
        // Confirms the change-customer prompt; row 2 of the customer list is 李四.
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        now(waitItem(R.id.rv_customerList, 2).findViewById(R.id.item_llayout_customerList));
        waitFor("customer", () -> text(itemView(main.findViewById(R.id.rv_car_goods), 0), R.id.item_tv_carCustomer_name).startsWith("李四"));
        assertEquals("李四", server.table("payment").get(0).get("customerName"));
        now(item(top(main).getView(), R.id.rv_car_goods, 0).findViewById(R.id.item_llayout_carCustomer_bar));
        waitFor("detail", () -> "¥ 35.00".equals(text(R.id.tv_car_totalPrice)));
        click(main, R.id.tv_car_guazhang);
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        Map<String, Object> bill = server.table("payment").get(0);
        waitFor("on account", () -> "1".equals(bill.get("billProcStatus")));
        // 李四 goes from -8 to -43.00 after 35 is put on account, and one customerMortgage row is
        // added.
        assertEquals("-43.00", server.table("customer").get(1).get("money"));
        assertEquals(1, server.table("customerMortgage").size());
    }

    /** Types an amount on the app's keypad dialog opened by tapping field. */
    private void keypad(int field, String amount) {
        // Clears the keypad, then presses one key per character. A digit picks keys by c - '0', so
        // "50" presses five then zero, and '.' presses the dot. Any other character gives an index
        // outside 0–9 and throws.
        click(main, field);
        android.app.Dialog k = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int[] keys = {R.id.payPassword_keyboard_zero, R.id.payPassword_keyboard_one, R.id.payPassword_keyboard_two, R.id.payPassword_keyboard_three,
                R.id.payPassword_keyboard_four, R.id.payPassword_keyboard_five, R.id.payPassword_keyboard_sex, R.id.payPassword_keyboard_seven,
                R.id.payPassword_keyboard_eight, R.id.payPassword_keyboard_nine};
        // Clearing first makes the result independent of what the field held before.
        k.findViewById(R.id.payPassword_clear).performClick();
        for (char c : amount.toCharArray()) k.findViewById(c == '.' ? R.id.payPassword_keyboard_dot : keys[c - '0']).performClick();
        // Keys are pressed with performClick, without tap's guard wait, and idle then runs what
        // confirm posted.
        k.findViewById(R.id.payPassword_confirm).performClick();
        idle();
    }

    private void billWithGoods(String price, String weight, String total) {
        newBill();
        addGoods(price, weight);
        waitFor("line", () -> total.equals(text(R.id.tv_newsy_totalmoney)));
    }

    /**
     * Settles bills four ways: a part payment with discount and change, on account from the pay
     * screen, on account from the cashier screen, and one the server reports as changed.
     */
    @Test
    public void payInPartOnAccountAndChangedBills() {
        open();
        billWithGoods("3", "10", "¥ 35.00");
        Map<String, Object> bill = server.table("payment").get(0);
        click(main, R.id.tv_newsy_jiesuan);
        waitFor("pay screen", () -> top(main) instanceof com.belvoro.kuaipi.fragment.sy.PayFragment && "¥ 35.00".equals(text(R.id.tv_pay_totalPrice)));
        // The pay screen splits the 35 into 30 for goods and 5 for the deposit.
        assertEquals("¥ 30.00", text(R.id.tv_pay_goodsPrice));
        assertEquals("¥ 5.00", text(R.id.tv_pay_overPrice));
        click(main, R.id.tv_pay_alipay);
        assertEquals("努力研发中", toast());
        click(main, R.id.tv_pay_offline);
        click(main, R.id.tv_pay_offlineMoney);
        assertTrue(main.findViewById(R.id.tv_pay_offlineMoney).isSelected());
        // A discount of 5 leaves 30 to pay.
        keypad(R.id.tv_pay_discountPrice, "5");
        assertEquals("¥ 30.00", text(R.id.tv_pay_payPrice));
        click(main, R.id.tv_pay_part);
        // 50 is more than the 30 to pay, so it is refused, and 20 is then accepted.
        keypad(R.id.tv_pay_nowPayPrice1, "50");
        assertEquals("本次付款金额不可大于应付金额", toast());
        keypad(R.id.tv_pay_nowPayPrice1, "20");
        keypad(R.id.tv_pay_actualPrice, "50");
        // With part payment on, the change is 50 − 20 = 30. With it off, the change follows the 30
        // due, so 50 − 30 = 20.
        assertEquals("¥ 30.00", text(R.id.tv_pay_returnPrice));
        click(main, R.id.tv_pay_part); // off: the change follows the full amount, and back
        assertEquals("¥ 20.00", text(R.id.tv_pay_returnPrice));
        click(main, R.id.tv_pay_part);
        assertEquals("¥ 30.00", text(R.id.tv_pay_returnPrice));
        click(main, R.id.tv_pay_confirm);
        waitFor("paid", () -> "1".equals(bill.get("billProcStatus")) && top(main) instanceof NewSYFragment);
        assertEquals("20.00", bill.get("payAmt"));
        assertEquals("5.00", bill.get("discountAmt"));
        // The customer still owes 35 − 5 discount − 20 paid = 10, so the balance is -10.00.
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
        // 3 × 1 + 5 = 8 goes on account: -10 − 8 = -18.00.
        assertEquals("-18.00", customer.get("money"));

        // a third one from the cashier screen's 挂账 button
        waitFor("fresh screen", () -> main.findViewById(R.id.tv_newsy_add).getVisibility() == View.VISIBLE);
        billWithGoods("2", "1", "¥ 7.00");
        click(main, R.id.tv_newsy_guazhang);
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        waitFor("on account", () -> "1".equals(server.table("payment").get(2).get("billProcStatus")));
        // 2 × 1 + 5 = 7 more on account gives -25.00, and there is one customerMortgage row per
        // bill settled so far.
        assertEquals("-25.00", customer.get("money"));
        assertEquals(3, server.table("customerMortgage").size());

        // a bill settled elsewhere meanwhile: the server answers -2 and the screen drops it
        waitFor("fresh screen", () -> main.findViewById(R.id.tv_newsy_add).getVisibility() == View.VISIBLE);
        billWithGoods("2", "1", "¥ 7.00");
        // The fourth bill's row is set to status 3 directly on the server, so the app's hang-up
        // request meets a bill that has already changed.
        server.table("payment").get(3).put("billProcStatus", "3");
        click(main, R.id.tv_newsy_guaqi);
        waitFor("dropped", () -> "订单已变更,请刷新".equals(toast()) && main.findViewById(R.id.tv_newsy_add).getVisibility() == View.VISIBLE);
    }

    @Test
    public void refusedOnAccountKeepsTheAmountToPay() {
        open();
        billWithGoods("3", "1", "¥ 8.00");
        Map<String, Object> bill = server.table("payment").get(0);
        click(main, R.id.tv_newsy_jiesuan);
        waitFor("pay screen", () -> top(main) instanceof com.belvoro.kuaipi.fragment.sy.PayFragment && "¥ 8.00".equals(text(R.id.tv_pay_totalPrice)));
        // route gives back the handler it replaces, kept in pay and put back below. Until then
        // every offline-payment request is refused with 挂账失败.
        StubServer.Handler pay = server.route("/api/purchase/offlinepayment", p -> { throw new StubServer.Refusal("挂账失败"); });
        click(main, R.id.tv_pay_car);
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        waitFor("refused", () -> "挂账失败".equals(toast()));
        server.route("/api/purchase/offlinepayment", pay);
        // After the refusal the pay screen still takes a full offline payment of the 8 due.
        click(main, R.id.tv_pay_offline);
        click(main, R.id.tv_pay_offlineMoney);
        click(main, R.id.tv_pay_confirm);
        waitFor("paid", () -> top(main) instanceof NewSYFragment);
        assertEquals("8.00", bill.get("payAmt"));
    }

    // ---- 订单管理: O1–O9, printers X6, T2 -------------------------------------------

    private Map<String, Object> unpaid, part, voided;

    /** Four settled orders (unpaid, paid, part paid, void) and the 订单管理 tab, which lists the unpaid ones first. */
    private void orders() {
        // These MyApplication statics outlive a test, so they are reset before the app starts.
        com.belvoro.kuaipi.MyApplication.printerId = "";
        com.belvoro.kuaipi.MyApplication.printerSN = "";
        open();
        // -55.00 is what 张三 owes on his two orders: 35 unpaid, plus 30 − 10 = 20 left on the
        // part-paid one.
        customer.put("money", "-55.00");
        unpaid = order(customer, "1", "35.00", "0.00", "2026-12-10 09:00:00");
        // The unpaid order gets one goods line, 10 × 3 = 30, and a crate deposit of 5 tied to that
        // line by sourceId, which makes its 35.
        Map<String, Object> e = server.insert("paymentEntry", row("paymentId", unpaid.get("id"), "batchEntryId", entry.get("id"), "materialId", material.get("id"),
                "materialName", "白菜", "factor", "", "nums", "10", "price", "3", "realqty", "10", "amt", "30.00"));
        server.insert("paymentMortgage", row("paymentId", unpaid.get("id"), "mortgageId", crate.get("id"), "name", "筐", "nums", "1", "price", "5", "sourceId", e.get("id")));
        Map<String, Object> li = server.table("customer").get(1);
        order(li, "3", "20.00", "20.00", "2026-12-11 10:00:00");
        part = order(customer, "1", "30.00", "10.00", "2026-12-12 11:00:00");
        voided = order(li, "4", "12.00", "0.00", "2026-12-09 08:00:00");
        openTab(main, "订单管理");
        // The tab opens with a status filter, so only one of the four orders is listed at first.
        waitFor("orders", () -> top(main) instanceof com.belvoro.kuaipi.fragment.DDXXFragment && orderCount() == 1);
    }

    private Map<String, Object> order(Map<String, Object> c, String status, String amt, String paid, String time) {
        // The billNo is XS followed by the digits of the time, so orders with different times get
        // different numbers.
        return server.insert("payment", row("billNo", "XS" + time.replaceAll("\\D", ""), "customerId", c.get("id"), "customerName", c.get("name"),
                "customerPhone", c.get("customerPhone"), "createTime", time, "billProcStatus", status, "hangup", "0", "amt", amt, "payAmt", paid,
                "discountAmt", "0.00", "payType", "1", "isPrint", "0"));
    }

    /**
     * Reads the adapter's count, so it works before any rows are laid out.
     */
    private int orderCount() { return ((RecyclerView) main.findViewById(R.id.rv_ddxx)).getAdapter().getItemCount(); }

    /** Opens the detail of the order in row pos. */
    private void detail(int pos, String status) {
        now(item(top(main).getView(), R.id.rv_ddxx, pos).findViewById(R.id.item_tv_ddxx_details));
        // Waits for the detail fragment and for its status text; the text proves the detail reply
        // was handled.
        waitFor("detail", () -> top(main) instanceof com.belvoro.kuaipi.fragment.order.DDXQFragment && status.equals(text(R.id.tv_status_ddxq)));
    }

    /**
     * Registers a cloud printer under 更多功能 and edits it twice. It then picks the printer from the
     * title bar and prints an order from the list and from its detail.
     */
    @Test
    public void registerChooseAndPrintOnCloudPrinter() {
        orders();
        now(item(top(main).getView(), R.id.rv_ddxx, 0).findViewById(R.id.item_tv_ddxx_print));
        // No printer has been chosen yet, so printing from the list only shows a toast.
        assertEquals("请先连接打印机", toast());
        openTab(main, "更多功能");
        RecyclerView grid = top(main).getView().findViewById(R.id.rv_more);
        // The grid's cells are laid out and searched one at a time until the 设备信息 entry turns up.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = item(top(main).getView(), R.id.rv_more, i);
            if (findText(cell, "设备信息") != null) { now(findText(cell, "设备信息")); break; }
        }
        waitFor("devices", () -> top(main) instanceof com.belvoro.kuaipi.fragment.SBXXFragment);
        click(main, R.id.tv_shebei_add);
        View d = popup();
        // The add dialog comes with the type filled in; a missing name is refused.
        assertEquals("飞鹅小票打印机", ((TextView) d.findViewById(R.id.et_createShebei_type)).getText().toString());
        tap(d.findViewById(R.id.tv_createShebei_confirm));
        assertEquals("请输入设备名称", toast());
        ((TextView) d.findViewById(R.id.et_createShebei_name)).setText("前台");
        ((TextView) d.findViewById(R.id.et_createShebei_sn)).setText("SN001");
        ((TextView) d.findViewById(R.id.et_createShebei_key)).setText("KEY1");
        tap(d.findViewById(R.id.tv_createShebei_confirm));
        waitFor("printer", () -> ((RecyclerView) main.findViewById(R.id.rv_shebei)).getAdapter().getItemCount() == 1);
        Map<String, Object> printer = server.table("printer").get(0);
        assertEquals("1", printer.get("type"));
        now(item(top(main).getView(), R.id.rv_shebei, 0).findViewById(R.id.item_tv_shebei_edit));
        ((TextView) popup().findViewById(R.id.et_createShebei_name)).setText("收银台");
        ((TextView) popup().findViewById(R.id.et_createShebei_key)).setText("KEY2");
        tap(popup().findViewById(R.id.tv_createShebei_confirm));
        waitFor("renamed", () -> "收银台".equals(printer.get("name")));
        // The edit changes the name and the key but keeps the serial number.
        assertEquals("SN001", printer.get("snno"));
        now(item(top(main).getView(), R.id.rv_shebei, 0).findViewById(R.id.item_tv_shebei_edit)); // a second edit starts from the new key
        assertEquals("KEY2", ((TextView) popup().findViewById(R.id.et_createShebei_key)).getText().toString());
        tap(popup().findViewById(R.id.tv_createShebei_confirm));
        waitFor("kept", () -> "KEY2".equals(printer.get("secretKey")));

        // T2: choose it from the title bar
        click(main, R.id.tv_title_printer);
        now(waitItem(R.id.rv_printer, 0).findViewById(R.id.item_llayout_printer));
        // Choosing the printer in the title bar sets MyApplication.printerSN and the title text.
        assertEquals("SN001", com.belvoro.kuaipi.MyApplication.printerSN);
        assertEquals("打印机:收银台", text(R.id.tv_title_printer));

        // O2 from the list, O5 from the detail
        click(main, R.id.tv_title_back);
        openTab(main, "订单管理");
        now(item(top(main).getView(), R.id.rv_ddxx, 0).findViewById(R.id.item_tv_ddxx_print));
        assertEquals("确定要打印吗?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        waitFor("printed", () -> "打印请求成功".equals(toast()));
        // A successful print from the list sets isPrint to 1 on the order.
        assertEquals("1", unpaid.get("isPrint"));
        detail(0, "未付款");
        click(main, R.id.tv_ddxq_print);
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        // Printing from the detail adds a second print job that carries the chosen serial and the
        // order's id.
        waitFor("printed", () -> server.table("printJob").size() == 2);
        assertEquals("SN001", server.table("printJob").get(1).get("sn"));
        assertEquals(unpaid.get("id"), server.table("printJob").get(1).get("ids"));
    }

    /**
     * Exercises the order list's status, phone, name and date filters, then opens two details and
     * changes an order's time.
     */
    @Test
    public void filterOrdersViewDetailAndChangeTime() {
        orders();
        click(main, R.id.ll_ddxx_status);
        // Row 0 of the status list is 全部, which lists all four orders.
        now(waitItem(R.id.rv_goodstype, 0));
        waitFor("all", () -> orderCount() == 4);
        assertEquals("全部", text(R.id.tv_ddxx_status));
        ((TextView) main.findViewById(R.id.et_ddxx_search)).setText("13800000002");
        // Two orders carry 李四's phone; by name, two belong to 张三.
        waitFor("by phone", () -> orderCount() == 2);
        ((TextView) main.findViewById(R.id.et_ddxx_search)).setText("");
        waitFor("all", () -> orderCount() == 4);
        ((TextView) main.findViewById(R.id.et_ddxx_search_name)).setText("张三");
        waitFor("by name", () -> orderCount() == 2);
        ((TextView) main.findViewById(R.id.et_ddxx_search_name)).setText("");
        waitFor("all", () -> orderCount() == 4);
        ((TextView) main.findViewById(R.id.tv_ddxx_start)).setText("2026-12-12");
        ((TextView) main.findViewById(R.id.tv_ddxx_end)).setText("2026-12-11");
        // A start later than the end is refused with a toast.
        click(main, R.id.tv_ddxx_search);
        assertEquals("开始时间要小于等于结束时间", toast());
        ((TextView) main.findViewById(R.id.tv_ddxx_start)).setText("2026-12-11");
        click(main, R.id.tv_ddxx_search);
        // A one-day range holds only 李四's paid order.
        waitFor("by date", () -> orderCount() == 1);
        ((TextView) main.findViewById(R.id.tv_ddxx_start)).setText("");
        ((TextView) main.findViewById(R.id.tv_ddxx_end)).setText("");
        click(main, R.id.tv_ddxx_search);
        waitFor("all", () -> orderCount() == 4);
        // newest first: the part-paid order
        detail(0, "部分付款");
        // The order total is 30; with 10 paid, 20 remains.
        assertEquals("¥30.00", text(R.id.tv_ddxq_dingdanPrice));
        assertEquals("¥20.00", text(R.id.tv_ddxq_shengyuPrice));
        click(main, R.id.tv_title_back);
        // By creation time, newest first, index 2 is the unpaid order, with one goods line and a
        // deposit of 5.
        detail(2, "未付款");
        assertEquals("¥5.00", text(R.id.tv_ddxq_overPrice));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_ddxq)).getAdapter().getItemCount());
        click(main, R.id.tv_kehu_time_ddxq);
        tap(findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // As in the cashier test, the new time has to replace the seeded one in the row and show
        // on screen.
        waitFor("time", () -> !"2026-12-10 09:00:00".equals(unpaid.get("createTime")) && unpaid.get("createTime").equals(text(R.id.tv_kehu_time_ddxq)));
    }

    /**
     * Voids an order and copies it back to the cashier, deletes a void order, then settles the
     * rest of the part-paid order from its detail.
     */
    @Test
    public void scrapDeleteCopyAndSettleOrders() {
        orders();
        detail(0, "未付款");
        click(main, R.id.tv_ddxq_baofei);
        // Voiding sets status 4 and takes 35 off 张三's -55, leaving -20.00; the print button then
        // reads 删除.
        waitFor("void", () -> "订单作废".equals(text(R.id.tv_status_ddxq)));
        assertEquals("4", unpaid.get("billProcStatus"));
        assertEquals("-20.00", customer.get("money"));
        assertEquals("删除", text(R.id.tv_ddxq_print));
        click(main, R.id.tv_ddxq_jiezhang);
        // 结账 on a void order opens a new cashier bill with the same 35 total, which makes a fifth
        // payment row.
        waitFor("copied to the cashier", () -> top(main) instanceof NewSYFragment && "¥ 35.00".equals(text(R.id.tv_newsy_totalmoney)));
        assertTrue(text(R.id.tv_newsy_customerinfo).startsWith("张三"));
        assertEquals(5, server.table("payment").size());

        openTab(main, "订单管理");
        click(main, R.id.ll_ddxx_status);
        // Status row 4 lists void orders: the seeded one and the one voided above.
        now(waitItem(R.id.rv_goodstype, 4));
        waitFor("void orders", () -> orderCount() == 2);
        detail(1, "订单作废");
        // On a void order the print button deletes the order and returns to the list.
        click(main, R.id.tv_ddxq_print);
        waitFor("deleted", () -> !server.table("payment").contains(voided) && top(main) instanceof com.belvoro.kuaipi.fragment.DDXXFragment);
        waitFor("list", () -> orderCount() == 1);

        click(main, R.id.ll_ddxx_status);
        // Status row 2 lists part-paid orders.
        now(waitItem(R.id.rv_goodstype, 2));
        waitFor("part paid", () -> orderCount() == 1);
        detail(0, "部分付款");
        click(main, R.id.tv_ddxq_jiezhang);
        waitFor("pay screen", () -> top(main) instanceof com.belvoro.kuaipi.fragment.sy.PayFragment && "¥ 20.00".equals(text(R.id.tv_pay_totalPrice2)));
        // Paying the rest of an order hides the on-account button.
        assertEquals(View.GONE, main.findViewById(R.id.tv_pay_car).getVisibility());
        click(main, R.id.tv_pay_confirm);
        waitFor("settled", () -> "3".equals(part.get("billProcStatus")));
        // Paying the remaining 20 sets status 3 and brings 张三's balance from -20 to 0.00.
        assertEquals("0.00", customer.get("money"));
    }

    /**
     * Searches the goods, loads past the end, adds a batch and opens its add-goods page, then
     * creates a customer and starts a bill for them.
     */
    @Test
    public void browseGoodsCreateBatchAndCustomer() {
        open();
        RecyclerView batches = main.findViewById(R.id.rv_newsy_batchlist);
        assertEquals(1, batches.getAdapter().getItemCount());
        ((TextView) main.findViewById(R.id.et_newsy_searchgoods)).setText("土豆");
        // The search filters goods by name: 土豆 matches nothing, and 白 matches 白菜.
        waitFor("no match", () -> goodsShown() == 0);
        ((TextView) main.findViewById(R.id.et_newsy_searchgoods)).setText("白");
        waitFor("match", () -> goodsShown() == 1);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) main.findViewById(R.id.srl_newsy_goodslist)).autoLoadMore();
        // With every row already loaded, loading more only shows the end-of-list toast.
        waitFor("end of list", () -> "已全部加载完毕".equals(toast()));

        click(main, R.id.iv_speech);
        // Tapping iv_speech leaves the search text at 白.
        assertEquals("白", text(R.id.et_newsy_searchgoods));
        click(main, R.id.ll_newsy_addpc);
        View d = popup();
        tap(d.findViewById(R.id.tv_createbatch_confirm));
        assertEquals("请选择供应商", toast());
        tap(d.findViewById(R.id.ll_createbatch_choose));
        now(waitItem(R.id.rv_goodstype, 0));
        // Picking the first supplier fills in 第2批 as the next batch number after the seeded 第1批.
        assertEquals("第2批", ((TextView) d.findViewById(R.id.et_createbatch_code)).getText().toString());
        tap(d.findViewById(R.id.tv_createbatch_confirm));
        waitFor("new batch", () -> batches.getAdapter().getItemCount() == 2);
        // The new batch lists first, and it has no goods yet.
        now(item(sy(), R.id.rv_newsy_batchlist, 0));
        waitFor("its goods", () -> goodsShown() == 0);

        click(main, R.id.tv_newsy_addgoods);
        waitFor("add goods page", () -> top(main) instanceof com.belvoro.kuaipi.fragment.pcgl.AddGoodsFragment);
        // The add-goods page receives the new batch's id as its pcid argument.
        assertEquals(server.table("batch").get(1).get("id"), top(main).getArguments().getString("pcid"));
        click(top(main).getView(), R.id.tv_title_back);

        // a new customer from the customer list, then a bill for them
        waitFor("cashier", () -> top(main) instanceof NewSYFragment);
        click(main, R.id.tv_newsy_add);
        View list = popup();
        tap(list.findViewById(R.id.tv_customerList_add));
        View c = popup();
        tap(c.findViewById(R.id.tv_createCustomer_confirm));
        assertEquals("请输入客户姓名", toast());
        ((TextView) c.findViewById(R.id.et_createCustomer_name)).setText("王五");
        ((TextView) c.findViewById(R.id.et_createCustomer_phone)).setText("13800000003");
        tap(c.findViewById(R.id.tv_createCustomer_confirm));
        // The new customer is the fourth row, after the walk-in customer, 张三 and 李四; choosing it
        // opens a bill.
        waitFor("new customer", () -> ((RecyclerView) list.findViewById(R.id.rv_customerList)).getAdapter().getItemCount() == 4);
        now(item(list, R.id.rv_customerList, 3).findViewById(R.id.item_llayout_customerList));
        waitFor("bill", () -> text(R.id.tv_newsy_customerinfo).startsWith("王五"));
        assertEquals("王五", server.table("payment").get(0).get("customerName"));
    }

    /**
     * Edits a hung bill from the hung list: adds, edits and deletes lines, adds a deposit, then
     * checks out the whole amount.
     */
    @Test
    public void editAndCheckOutHungBill() {
        open();
        billWithGoods("3", "10", "¥ 35.00");
        click(main, R.id.tv_newsy_guaqi);
        waitFor("hung", () -> main.findViewById(R.id.tv_newsy_add).getVisibility() == View.VISIBLE);
        click(main, R.id.tv_newsy_toguadanlist);
        waitFor("hung bills", () -> top(main) instanceof com.belvoro.kuaipi.fragment.sy.CarFragment
                && ((RecyclerView) main.findViewById(R.id.rv_car_goods)).getAdapter().getItemCount() == 1
                && ((RecyclerView) main.findViewById(R.id.rv_car_goodslist)).getAdapter().getItemCount() == 1);
        now(item(top(main).getView(), R.id.rv_car_goodslist, 0));
        // Until a hung bill is chosen, taps on goods are refused.
        assertEquals("请先选择客户", toast());
        now(item(top(main).getView(), R.id.rv_car_goods, 0).findViewById(R.id.item_llayout_carCustomer_bar));
        waitFor("detail", () -> "¥ 35.00".equals(text(R.id.tv_car_totalPrice)));
        // another line from the goods list
        now(item(top(main).getView(), R.id.rv_car_goodslist, 0));
        waitFor("spec dialog", () -> shown(R.id.tv_dialog_goodsspec_confirm));
        ((TextView) popup().findViewById(R.id.et_dialog_goodsspec_weight)).setText("5");
        tap(popup().findViewById(R.id.tv_dialog_goodsspec_confirm));
        // The new line is 3 × 5 = 15 plus a 5 deposit, so 35 + 20 = 55.
        waitFor("two lines", () -> "¥ 55.00".equals(text(R.id.tv_car_totalPrice)));
        // edit the first to 2 斤, then delete it
        now(item(top(main).getView(), R.id.rv_car_goods, 0).findViewById(R.id.ll_item_sy_orders));
        waitFor("spec dialog", () -> shown(R.id.tv_dialog_goodsspec_confirm));
        ((TextView) popup().findViewById(R.id.et_dialog_goodsspec_weight)).setText("2");
        tap(popup().findViewById(R.id.tv_dialog_goodsspec_confirm));
        // The first line becomes 3 × 2 + 5 = 11, so 11 + 20 = 31.
        waitFor("edited", () -> "¥ 31.00".equals(text(R.id.tv_car_totalPrice)));
        now(item(top(main).getView(), R.id.rv_car_goods, 0).findViewById(R.id.tv_item_sy_orders_delete));
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        // Deleting it leaves the second line's 20 and one paymentEntry row.
        waitFor("deleted", () -> "¥ 20.00".equals(text(R.id.tv_car_totalPrice)) && server.table("paymentEntry").size() == 1);
        // one more crate as a deposit line
        now(live(item(top(main).getView(), R.id.rv_car_goods, 0), R.id.item_llayout_syOver_add));
        // The deposit pop-up was opened through live, which picks the add view that has a listener
        // because ids repeat inside the row.
        View over = popup();
        tap(over.findViewById(R.id.tv_createOver_name));
        now(waitItem(R.id.rv_overList, 0).findViewById(R.id.item_llayout_overList));
        ((TextView) over.findViewById(R.id.et_createOver_num)).setText("1");
        tap(over.findViewById(R.id.tv_createOver_confirm));
        // One more crate: 20 + 5 = 25.
        waitFor("deposit", () -> "¥ 25.00".equals(text(R.id.tv_car_totalPrice)));
        click(main, R.id.tv_car_confirm);
        waitFor("pay screen", () -> top(main) instanceof com.belvoro.kuaipi.fragment.sy.PayFragment && "¥ 25.00".equals(text(R.id.tv_pay_totalPrice)));
        click(main, R.id.tv_pay_confirm);
        Map<String, Object> bill = server.table("payment").get(0);
        waitFor("paid", () -> "3".equals(bill.get("billProcStatus")));
        assertEquals("25.00", bill.get("payAmt"));
        // The full 25 is paid, the status becomes 3, and 张三's balance stays at 0.00.
        assertEquals("0.00", customer.get("money"));
        // With its only bill paid, the hung list is empty.
        waitFor("list emptied", () -> top(main) instanceof com.belvoro.kuaipi.fragment.sy.CarFragment
                && ((RecyclerView) main.findViewById(R.id.rv_car_goods)).getAdapter().getItemCount() == 0);
    }
}
