/*
 * Tests the customer-management screen end to end: each test puts rows into the server's tables,
 * signs in, opens the 客户管理 tab and then acts as a user does, tapping rows, typing into dialogs and
 * paying. The tests check both what the screen shows and the server rows afterwards. The maps
 * returned by server.insert are read again after the app acts, because the assertions expect them
 * to carry the server's updates. Helpers first wait for lists to fill through waitFor or settle
 * and only then read rows, since replies arrive on other threads.
 */
package com.belvoro.kuaipi;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.fragment.BDDDFragment;
import com.belvoro.kuaipi.fragment.DDXXFragment;
import com.belvoro.kuaipi.fragment.khgl.DDKHSelectFragment;
import com.belvoro.kuaipi.fragment.khgl.OverReturnFragment;
import com.belvoro.kuaipi.fragment.khgl.PayKhFragment;
import com.belvoro.kuaipi.fragment.khgl.YWLSFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.StubServer.row;

/** 客户管理: K1–K5, K8–K11. */
public class CustomerTest extends AppTest {

    /**
     * Set by customers(), which every test calls first; screen, orders and keypad read it, so they
     * must not run before customers().
     */
    private MainActivity main;

    /** Signs in and opens 客户管理, on the 绑定客户 tab when bound is set, once the list holds n rows. */
    private View customers(boolean bound, int n) {
        // Signing in leaves the main screen with its home tab settled, so the tab tap below starts
        // from a screen with no replies still pending.
        main = signIn();
        openTab(main, "客户管理");
        // The visible top fragment is the customer screen just opened; its root view stays the
        // same across sub-tab switches, so callers keep using it.
        View root = top(main).getView();
        // Switches to the bound-customer tab, whose list is filled by a second request.
        if (bound) click(root, R.id.tv_khgl_bdkh);
        // Waits on the exact row count, so a caller that expects 0 rows passes as soon as the
        // empty list is laid out.
        waitFor("customers", () -> rows(root, R.id.rv_khgl).size() == n);
        return root;
    }

    /** The laid-out rows of a list. */
    private List<View> rows(View root, int id) {
        // Only laid-out rows are children of a RecyclerView, so the list is laid out 4000 px tall
        // first; rows beyond that height would not be counted.
        RecyclerView rv = laidOut(root.findViewById(id));
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /**
     * Reads one cell from each laid-out row, in screen order, so a sort or filter can be checked
     * against a whole list.
     */
    private List<String> column(View root, int list, int cell) {
        List<String> out = new ArrayList<>();
        for (View r : rows(root, list)) out.add(((TextView) r.findViewById(cell)).getText().toString());
        return out;
    }

    /**
     * Typing can trigger requests from text watchers, such as a search or a recalculation, so
     * every typed value is followed by settle() before the next step reads the screen.
     */
    @Override
    protected void type(View root, int id, String text) {
        super.type(root, id, text);
        settle();
    }

    /**
     * Waits until the top visible fragment is an instance of cls, then returns its root view; used
     * after taps that swap fragments.
     */
    private View screen(Class<?> cls) {
        waitFor(cls.getSimpleName(), () -> cls.isInstance(top(main)));
        return top(main).getView();
    }

    /**
     * priceTagValue "2" is displayed as 价签1. Across these tests a stored value is always shown one
     * lower: "2" shows 价签1, "3" shows 价签2.
     */
    private Map<String, Object> customer(String table, String name, String phone, String money) {
        return server.insert(table, row("name", name, "customerPhone", phone, "money", money, "priceTagValue", "2"));
    }

    @Test
    public void listSearchesAndSortsBothKinds() {
        // Balances -50, 20 and 0 give ascending order 张三, 王五, 李四 on first load; the reportCustomer
        // row 赵六 only appears on the bound tab.
        customer("customer", "张三", "13800000001", "-50.00");
        customer("customer", "李四", "13900000002", "20.00");
        customer("customer", "王五", "13700000003", "0.00");
        customer("reportCustomer", "赵六", "13600000004", "-5.00");
        View root = customers(false, 3);
        assertEquals(List.of("张三", "王五", "李四"), column(root, R.id.rv_khgl, R.id.item_tv_khgl_name));
        assertEquals("-50.00", column(root, R.id.rv_khgl, R.id.item_tv_khgl_balance).get(0));
        // Tapping the balance header sorts descending: 20.00, 0.00, -50.00, which gives 李四, 王五,
        // 张三.
        click(root, R.id.ll_khgl_yue);
        waitFor("money desc", () -> column(root, R.id.rv_khgl, R.id.item_tv_khgl_name).equals(List.of("李四", "王五", "张三")));
        // Descending by phone: 139…, 138…, 137… gives 李四, 张三, 王五.
        click(root, R.id.ll_khgl_khsjh);
        waitFor("phone desc", () -> column(root, R.id.rv_khgl, R.id.item_tv_khgl_name).equals(List.of("李四", "张三", "王五")));
        type(root, R.id.et_khgl_search1, "李");
        waitFor("by name", () -> column(root, R.id.rv_khgl, R.id.item_tv_khgl_name).equals(List.of("李四")));
        // The name search is cleared before the phone search so the two filters don't combine.
        type(root, R.id.et_khgl_search1, "");
        type(root, R.id.et_khgl_search, "1370");
        waitFor("by phone", () -> column(root, R.id.rv_khgl, R.id.item_tv_khgl_name).equals(List.of("王五")));
        type(root, R.id.et_khgl_search, "");
        click(root, R.id.tv_khgl_bdkh);
        waitFor("bound", () -> column(root, R.id.rv_khgl, R.id.item_tv_khgl_name).equals(List.of("赵六")));
        assertEquals("价签1", column(root, R.id.rv_khgl, R.id.item_tv_khgl_tag).get(0));
    }

    @Test
    public void addChecksNameAndPhone() {
        View root = customers(false, 0);
        click(root, R.id.tv_khgl_add);
        View d = popup();
        // Confirming with empty fields must show the name message first, before the phone is
        // checked.
        click(d, R.id.tv_createCustomer_confirm);
        assertEquals("请输入客户姓名", toast());
        type(d, R.id.et_createCustomer_name, "钱七");
        type(d, R.id.et_createCustomer_phone, "12345");
        click(d, R.id.tv_createCustomer_confirm);
        assertEquals("请输入正确的手机号", toast());
        type(d, R.id.et_createCustomer_phone, "13612345678");
        click(d, R.id.tv_createCustomer_confirm);
        // One new row proves the add succeeded; a new customer's money is stored as "0.00".
        waitFor("added", () -> rows(root, R.id.rv_khgl).size() == 1);
        Map<String, Object> c = server.table("customer").get(0);
        assertEquals(List.of("钱七", "13612345678", "0.00"), List.of(c.get("name"), c.get("customerPhone"), c.get("money")));

        click(root, R.id.tv_khgl_bdkh);
        click(root, R.id.tv_khgl_add);
        View b = popup();
        type(b, R.id.et_createCustomer_name, "孙八");
        // Flow-layout child 2 is saved as priceTagValue "3" and shown as 价签2, so child index i
        // maps to stored value i+1.
        tap(((android.view.ViewGroup) b.findViewById(R.id.id_flowlayout)).getChildAt(2));
        click(b, R.id.tv_createCustomer_confirm);
        waitFor("bound added", () -> column(root, R.id.rv_khgl, R.id.item_tv_khgl_tag).equals(List.of("价签2")));
        assertEquals("3", server.table("reportCustomer").get(0).get("priceTagValue"));
    }

    @Test
    public void editRenamesAndUnbindsOrderers() {
        Map<String, Object> c = customer("customer", "周九", "13811112222", "0.00");
        Map<String, Object> r = customer("reportCustomer", "吴十", "", "0.00");
        // Two orderers bound to the reportCustomer 吴十 fill the bound customer's edit dialog.
        server.insert("declaration", row("customerId", r.get("id"), "wechatName", "微信甲", "name", "甲", "phone", "13500000001"));
        server.insert("declaration", row("customerId", r.get("id"), "wechatName", "微信乙", "name", "乙", "phone", "13500000002"));
        View root = customers(false, 1);
        click(rows(root, R.id.rv_khgl).get(0), R.id.item_tv_khgl_edit);
        View d = popup();
        assertEquals("周九", ((TextView) d.findViewById(R.id.et_createCustomer_name)).getText().toString());
        type(d, R.id.et_createCustomer_name, "周久");
        click(d, R.id.tv_createCustomer_confirm);
        waitFor("renamed", () -> column(root, R.id.rv_khgl, R.id.item_tv_khgl_name).equals(List.of("周久")));
        // The rename reached the server row held by c, not only the list.
        assertEquals("周久", c.get("name"));

        click(root, R.id.tv_khgl_bdkh);
        waitFor("bound", () -> column(root, R.id.rv_khgl, R.id.item_tv_khgl_name).equals(List.of("吴十")));
        click(rows(root, R.id.rv_khgl).get(0), R.id.item_tv_khgl_edit);
        View e = popup();
        waitFor("orderers", () -> rows(e, R.id.rv_editCustomer_bdrlist).size() == 2);
        // Each orderer row shows wechatName-name-phone joined by hyphens.
        assertEquals("微信甲-甲-13500000001", ((TextView) rows(e, R.id.rv_editCustomer_bdrlist).get(0).findViewById(R.id.tv_item_bdr_name)).getText().toString());
        click(rows(e, R.id.rv_editCustomer_bdrlist).get(0), R.id.tv_item_bdr_unbind);
        waitFor("unbound", () -> rows(e, R.id.rv_editCustomer_bdrlist).size() == 1);
        // Unbinding removes the 微信甲 declaration, leaving 微信乙 as the only row.
        assertEquals("微信乙", server.table("declaration").get(0).get("wechatName"));
        // Seven digits fail the phone check; the eleven-digit number below passes.
        type(e, R.id.et_editCustomer_phone, "1350000");
        click(e, R.id.tv_editCustomer_confirm);
        assertEquals("请输入正确的手机号", toast());
        type(e, R.id.et_editCustomer_phone, "13500000009");
        // Flow-layout child 4 is saved as priceTagValue "5", following the same
        // child-index-plus-one rule as the add dialog.
        tap(((android.view.ViewGroup) e.findViewById(R.id.id_flowlayout)).getChildAt(4));
        click(e, R.id.tv_editCustomer_confirm);
        waitFor("saved", () -> "13500000009".equals(r.get("customerPhone")));
        assertEquals("5", r.get("priceTagValue"));
    }

    /** With the report role alone, 客户管理 opens on the bound customers. */
    @Test
    public void repaymentRaisesBalance() {
        Map<String, Object> r = customer("reportCustomer", "郑一", "13900001111", "-80.00");
        customer("customer", "郑二", "", "0.00");
        // Switching role_cash off leaves only the report role, so the single row expected comes
        // from reportCustomer even though customer holds 郑二.
        server.roles.put("role_cash", false);
        View root = customers(false, 1);
        assertEquals(View.GONE, root.findViewById(R.id.tv_khgl_ptkh).getVisibility());
        click(rows(root, R.id.rv_khgl).get(0), R.id.item_tv_khgl_recharge);
        View d = popup();
        // The dialog prefills the debt as the balance without its sign: -80.00 shows 80.00.
        assertEquals("80.00", ((TextView) d.findViewById(R.id.et_dialog_cz_money)).getText().toString());
        click(d, R.id.tv_dialog_cz_sure);
        assertEquals("请输入还款金额", toast());
        type(d, R.id.et_dialog_cz_money2, "30");
        click(d, R.id.tv_dialog_cz_xj);
        // Repaying 30 in cash against -80.00 leaves -50.00 on both the list and the server row.
        click(d, R.id.tv_dialog_cz_sure);
        waitFor("repaid", () -> column(root, R.id.rv_khgl, R.id.item_tv_khgl_balance).equals(List.of("-50.00")));
        assertEquals("-50.00", r.get("money"));
    }

    @Test
    public void orderButtonOpensTheCustomersOrders() {
        // 冯二 has one payment and 卫六 has two, so the order tab can be told apart by row count.
        Map<String, Object> feng = customer("customer", "冯二", "13322223333", "0.00"), wei = customer("customer", "卫六", "13388889999", "0.00");
        for (Map<String, Object> c : List.of(feng, wei, wei))
            server.insert("payment", row("billNo", "XS" + server.newId(), "customerId", c.get("id"), "customerName", c.get("name"), "customerPhone", c.get("customerPhone"),
                    "createTime", "2026-12-10 09:00:00", "billProcStatus", "1", "amt", "10.00", "payAmt", "0.00", "discountAmt", "0.00"));
        Map<String, Object> chen = customer("reportCustomer", "陈三", "13344445555", "0.00"), jiang = customer("reportCustomer", "蒋七", "13377778888", "0.00");
        for (Map<String, Object> c : List.of(chen, jiang, jiang))
            server.insert("reportOrder", row("orderNumber", "BD" + server.newId(), "paymentId", server.newId(), "customerId", c.get("id"), "customerName", c.get("name"),
                    "customerPhone", c.get("customerPhone"), "reportOrderStatus", "0", "isPrint", "0", "placeOrderTime", "2026-12-10 09:00:00"));
        View root = customers(false, 2);
        View orders = orders(root, "冯二", DDXXFragment.class, R.id.rv_ddxx, R.id.item_tv_ddxx_name, 1);
        // 开单 on a customer opens the order list with that customer's phone in its search box.
        assertEquals("13322223333", text(orders, R.id.et_ddxx_search));
        // the request that pairs 卫六's phone with the 冯二 still in the name box is answered last
        Runnable late = answerLast("/api/fin-payment/paymentList", "13388889999", "冯二");
        orders(root, "卫六", DDXXFragment.class, R.id.rv_ddxx, R.id.item_tv_ddxx_name, 2);
        late.run();
        settle();
        assertEquals(List.of("卫六", "卫六"), column(orders, R.id.rv_ddxx, R.id.item_tv_ddxx_name));

        // Goes back to 客户管理 for the bound tab; root is reused because the fragment's view is kept.
        openTab(main, "客户管理");
        click(root, R.id.tv_khgl_bdkh);
        settle();
        View report = orders(root, "陈三", BDDDFragment.class, R.id.rv_bddd, R.id.item_tv_bddd_name, 1);
        assertEquals("13344445555", text(report, R.id.et_bddd_search));
        // The same late-reply check is repeated for report orders on their own endpoint.
        late = answerLast("/api/finReportOrder/pageList", "13377778888", "陈三");
        orders(root, "蒋七", BDDDFragment.class, R.id.rv_bddd, R.id.item_tv_bddd_name, 2);
        late.run();
        settle();
        assertEquals(List.of("蒋七", "蒋七"), column(report, R.id.rv_bddd, R.id.item_tv_bddd_name));
    }

    /** Taps 开单 on the named customer, once 客户管理's list has come back, and waits for that customer's n orders in the tab it opens. */
    private View orders(View root, String name, Class<?> tab, int list, int nameCell, int n) {
        // After an earlier 开单 the order tab is on top, so 客户管理 is reopened before its rows are
        // tapped.
        if (!(top(main) instanceof com.belvoro.kuaipi.fragment.KHGLFragment)) openTab(main, "客户管理");
        // Finds the row by the customer's position in the name column, so the lookup does not
        // depend on sort order.
        click(rows(root, R.id.rv_khgl).get(column(root, R.id.rv_khgl, R.id.item_tv_khgl_name).indexOf(name)), R.id.item_tv_khgl_order);
        View v = screen(tab);
        waitFor(name + "'s orders", () -> column(v, list, nameCell).equals(Collections.nCopies(n, name)));
        return v;
    }

    /** Answers the list request that pairs this phone with this name last: it waits, for up to 10 s, until the returned release runs. */
    private Runnable answerLast(String path, String phone, String name) {
        // Matches on both params, so only the request that mixes the new phone with the old name
        // is held.
        return hold(path, p -> phone.equals(p.get("customerPhone")) && name.equals(p.get("customerName")));
    }

    /** Types digits on the app's own keypad dialog and confirms. */
    private void keypad(String digits) {
        Dialog k = ShadowDialog.getLatestDialog();
        // Indexed by digit value (ch - '0'), each entry completes a keypad button's id name, which
        // is resolved at run time through getIdentifier.
        String[] keys = {"zero", "one", "two", "three", "four", "five", "sex", "seven", "eight", "nine"};
        for (char ch : digits.toCharArray())
            tap(k.findViewById(main.getResources().getIdentifier("payPassword_keyboard_" + keys[ch - '0'], "id", main.getPackageName())));
        tap(k.findViewById(R.id.payPassword_confirm));
    }

    @Test
    public void depositsReturnInPartAndTheLedgerRecordsIt() {
        Map<String, Object> c = customer("customer", "褚四", "13666667777", "0.00");
        Object id = c.get("id");
        // Deposits for 筐 (type 1): 3 and 2 at 10 each; one returned (type 2); a separate 托盘
        // deposit of 20, giving two grouped rows by mortgageId.
        server.insert("customerMortgage", row("customerId", id, "mortgageId", "m1", "yw_kuangname", "筐", "yw_type", "1", "yw_num", "3", "yw_money", "10", "zmoney", "30", "create_time", "2026-12-01 08:00:00"));
        server.insert("customerMortgage", row("customerId", id, "mortgageId", "m1", "yw_kuangname", "筐", "yw_type", "1", "yw_num", "2", "yw_money", "10", "zmoney", "20", "create_time", "2026-12-02 08:00:00"));
        server.insert("customerMortgage", row("customerId", id, "mortgageId", "m1", "yw_kuangname", "筐", "yw_type", "2", "yw_num", "1", "yw_money", "10", "zmoney", "10", "create_time", "2026-12-03 08:00:00"));
        server.insert("customerMortgage", row("customerId", id, "mortgageId", "m2", "yw_kuangname", "托盘", "yw_type", "1", "yw_num", "1", "yw_money", "20", "zmoney", "20", "create_time", "2026-12-03 09:00:00"));
        View root = customers(false, 1);
        click(rows(root, R.id.rv_khgl).get(0), R.id.item_tv_khgl_over);
        View back = screen(OverReturnFragment.class);
        waitFor("deposits", () -> rows(back, R.id.rv_overreturn).size() == 2);
        // Total deposited sums type-1 rows: 30+20+20 = 70.00; not yet returned is 70 − 10 = 60.00.
        assertEquals("70.00元", ((TextView) back.findViewById(R.id.tv_overreturn_ywmoney)).getText().toString());
        assertEquals("60.00元", ((TextView) back.findViewById(R.id.tv_overreturn_wghmoney)).getText().toString());
        View crate = rows(back, R.id.rv_overreturn).get(0);
        // Count held for 筐 is 3 + 2 − 1 = 4.
        assertEquals("数量: 4", ((TextView) crate.findViewById(R.id.tv_item_overreturn_yacount)).getText().toString());
        click(back, R.id.tv_overReturn_pay);
        // Paying with no return count set is refused through a platform toast, read through
        // ShadowToast rather than the app's toast view.
        assertEquals("请填写归还的押物数量", ShadowToast.getTextOfLatestToast());
        click(crate, R.id.tv_item_overreturn_open);
        // Opening the 筐 row shows its detail list; its first line takes the return count.
        View detail = rows(rows(back, R.id.rv_overreturn).get(0), R.id.rv_item_overreturn).get(0);
        click(detail, R.id.tv_item_overdetails_huancount);
        keypad("5");
        // Returning 5 of 4 held is refused.
        assertEquals("归还数量大于在押数量", toast());
        // The row is looked up again because the list may rebind after the refused entry.
        detail = rows(rows(back, R.id.rv_overreturn).get(0), R.id.rv_item_overreturn).get(0);
        click(detail, R.id.tv_item_overdetails_huancount);
        keypad("3");
        // Returning 3 at 10 each gives ¥ 30.00.
        assertEquals("¥ 30.00", ((TextView) back.findViewById(R.id.tv_overreturn_totalMoney)).getText().toString());
        click(back, R.id.tv_overReturn_pay);
        // The return refunds 30.00 into the customer's money, which starts at 0.00.
        waitFor("returned", () -> "30.00".equals(c.get("money")));
        // After reload 筐 holds 4 − 3 = 1 and the not-returned total drops to 60 − 30 = 30.00.
        waitFor("reloaded", () -> ((TextView) rows(back, R.id.rv_overreturn).get(0).findViewById(R.id.tv_item_overreturn_yacount)).getText().toString().equals("数量: 1"));
        assertEquals("30.00元", ((TextView) back.findViewById(R.id.tv_overreturn_wghmoney)).getText().toString());

        click(back, R.id.tv_overreturn_liushui);
        View ledger = screen(YWLSFragment.class);
        // Four inserted entries plus the new return give 5 ledger rows, the return first.
        waitFor("ledger", () -> rows(ledger, R.id.rv_ywls).size() == 5);
        assertEquals(List.of("归还", "3", "¥30.00"), List.of(column(ledger, R.id.rv_ywls, R.id.tv_item_ywls_wlfs).get(0),
                column(ledger, R.id.rv_ywls, R.id.tv_item_ywls_count).get(0), column(ledger, R.id.rv_ywls, R.id.tv_item_ywls_total).get(0)));
    }

    @Test
    public void ledgerOpensFromTheList() {
        Map<String, Object> c = customer("customer", "卫五", "", "0.00");
        // Seventeen entries of 5 each, to exceed one page.
        for (int i = 0; i < 17; i++)
            server.insert("customerMortgage", row("customerId", c.get("id"), "mortgageId", "m1", "yw_kuangname", "筐", "yw_type", "1", "yw_num", "1", "yw_money", "5", "zmoney", "5", "create_time", "2026-12-01 08:00:00"));
        View root = customers(false, 1);
        click(rows(root, R.id.rv_khgl).get(0), R.id.item_tv_khgl_overflow);
        View ledger = screen(YWLSFragment.class);
        // The first page holds 15 rows; the header total covers all 17 entries: 17 × 5 = 85.00.
        waitFor("first page", () -> rows(ledger, R.id.rv_ywls).size() == 15);
        assertEquals("85.00元", ((TextView) ledger.findViewById(R.id.tv_ywls_wghmoney)).getText().toString());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) ledger.findViewById(R.id.srl_ywls)).autoLoadMore();
        waitFor("second page", () -> ((RecyclerView) ledger.findViewById(R.id.rv_ywls)).getAdapter().getItemCount() == 17);
    }

    /**
     * A bill with status "3" is stored as fully paid (payAmt = amt); any other status starts with
     * nothing paid.
     */
    private Map<String, Object> bill(Object customerId, String billNo, String amt, String status, Object reportOrderId) {
        return server.insert("payment", row("customerId", customerId, "billNo", billNo, "createTime", stubserver.StubServer.now(), "billProcStatus", status,
                "hangup", "0", "amt", amt, "payAmt", "3".equals(status) ? amt : "0", "discountAmt", "0", "payType", "", "finReportOrderId", reportOrderId));
    }

    @Test
    public void collectsDebtsWithDiscountAndPartPayment() {
        Map<String, Object> c = customer("customer", "蒋六", "13777778888", "-150.00");
        // Two unpaid bills, 100 and 50, owe 150 in total, matching the -150.00 balance; XS003 is
        // paid and is not listed.
        Map<String, Object> b1 = bill(c.get("id"), "XS001", "100", "1", ""), b2 = bill(c.get("id"), "XS002", "50", "1", "");
        bill(c.get("id"), "XS003", "30", "3", "");
        View root = customers(false, 1);
        click(rows(root, R.id.rv_khgl).get(0), R.id.item_tv_khgl_pay);
        View select = screen(DDKHSelectFragment.class);
        waitFor("bills", () -> column(select, R.id.rv_dd_select, R.id.item_tv_dd_select_number).equals(List.of("XS001", "XS002")));
        click(select, R.id.tv_dd_select_shangyue);
        // Bills are created now, so last month's filter shows none.
        waitFor("last month", () -> rows(select, R.id.rv_dd_select).isEmpty());
        click(select, R.id.tv_dd_select_benyue);
        waitFor("this month", () -> rows(select, R.id.rv_dd_select).size() == 2);
        click(select, R.id.tv_dd_select_jiezhang);
        assertEquals("请选择要结账的订单", toast());
        click(select, R.id.iv_dd_select_all);
        // Selecting all sums the open bills: 100 + 50 = 150.00.
        assertEquals("150.00", ((TextView) select.findViewById(R.id.tv_dd_select_money)).getText().toString());
        click(select, R.id.tv_dd_select_jiezhang);
        View pay = screen(PayKhFragment.class);
        type(pay, R.id.et_pay_ghs_discountPrice, "200");
        // A discount of 200 exceeds the 150 owed and is refused.
        assertEquals("本次优惠金额不能大于欠款金额", toast());
        type(pay, R.id.et_pay_ghs_discountPrice, "10");
        click(pay, R.id.tv_pay_ghs_part);
        click(pay, R.id.tv_pay_ghs_confirm);
        assertEquals("付款金额不能为空或者0", toast());
        // 9.7 discount plus 140.3 paid equals the 150 owed exactly and is accepted, so the typed
        // payment stays unchanged.
        type(pay, R.id.et_pay_ghs_discountPrice, "9.7"); // paying exactly what is due is not too much
        type(pay, R.id.et_pay_ghs_nowPayPrice, "140.3");
        assertEquals("140.3", ((TextView) pay.findViewById(R.id.et_pay_ghs_nowPayPrice)).getText().toString());
        type(pay, R.id.et_pay_ghs_actualPrice, "."); // a lone decimal point counts as 0
        assertEquals("¥0.0", ((TextView) pay.findViewById(R.id.tv_pay_ghs_returnPrice)).getText().toString());
        type(pay, R.id.et_pay_ghs_actualPrice, "");
        type(pay, R.id.et_pay_ghs_discountPrice, "10");
        // A discount of 10 plus a payment of 120 settles 130 of the 150 owed.
        type(pay, R.id.et_pay_ghs_nowPayPrice, "120");
        click(pay, R.id.tv_pay_ghs_offlineMoney);
        click(pay, R.id.tv_pay_ghs_confirm);
        waitFor("paid", () -> "结账成功".equals(toast()));
        // The first bill takes the discount and the rest of its 100 (10 + 90), becoming status 3
        // with payType "3" after the cash option.
        assertEquals(List.of("10.00", "90.00", "3", "3"), List.of(b1.get("discountAmt"), b1.get("payAmt"), b1.get("billProcStatus"), b1.get("payType")));
        // The remaining 30 of the 120 payment goes to the second bill, which stays open.
        assertEquals(List.of("30.00", "1"), List.of(b2.get("payAmt"), b2.get("billProcStatus")));
        // Balance moves by the 130 settled: -150 + 130 = -20.00.
        assertEquals("-20.00", c.get("money"));
        View again = screen(DDKHSelectFragment.class);
        waitFor("left", () -> column(again, R.id.rv_dd_select, R.id.item_tv_dd_select_number).equals(List.of("XS002")));
        // XS002 still owes 50 − 30 = 20.00.
        assertEquals("20.00", column(again, R.id.rv_dd_select, R.id.item_tv_dd_select_qian_money).get(0));
    }

    @Test
    public void collectsAReportOrderInFull() {
        Map<String, Object> r = customer("reportCustomer", "沈七", "13255556666", "-60.00");
        // A report order with reportPayStatus "0", linked to the bill below through
        // finReportOrderId.
        Map<String, Object> order = server.insert("reportOrder", row("customerId", r.get("id"), "orderNumber", "BD20261201", "customerName", "沈七",
                "placeOrderTime", "2026-12-01 09:00:00", "deliveryTime", "2026-12-02", "reportOrderStatus", "2", "reportPayStatus", "0"));
        Map<String, Object> b = bill(r.get("id"), "XS009", "60", "1", order.get("id"));
        View root = customers(true, 1);
        click(rows(root, R.id.rv_khgl).get(0), R.id.item_tv_khgl_pay);
        View select = screen(DDKHSelectFragment.class);
        waitFor("orders", () -> column(select, R.id.rv_dd_select, R.id.item_tv_dd_select_number).equals(List.of("BD20261201")));
        // Tapping the row's check mark selects it, and the selected count shows 1.
        click(rows(select, R.id.rv_dd_select).get(0), R.id.item_iv_dd_select);
        assertEquals("1", ((TextView) select.findViewById(R.id.tv_dd_select_num)).getText().toString());
        click(select, R.id.tv_dd_select_jiezhang);
        View pay = screen(PayKhFragment.class);
        click(pay, R.id.tv_pay_ghs_offlineWeChat);
        click(pay, R.id.tv_pay_ghs_confirm);
        waitFor("paid", () -> "结账成功".equals(toast()));
        // Paying in full marks the bill status 3 with 60.00 paid, sets the order's reportPayStatus
        // to "2" and brings the balance from -60.00 to 0.00.
        assertEquals(List.of("60.00", "3", "2", "0.00"), List.of(b.get("payAmt"), b.get("billProcStatus"), order.get("reportPayStatus"), r.get("money")));
        View again = screen(DDKHSelectFragment.class);
        // With its only order paid, the reloaded selection list is empty.
        waitFor("none left", () -> rows(again, R.id.rv_dd_select).isEmpty());
    }
}
