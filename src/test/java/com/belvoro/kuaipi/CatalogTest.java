/*
 * Drives the More tab screens end to end against a stub server. Each test seeds server tables with
 * insert, opens a screen through open, works its inputs, dialogs and list rows, then waits until
 * the list or the stored rows reach the expected state. Several tests keep the map that insert
 * returned and poll it after UI actions, so they rely on it being the stored row that later
 * requests change. The main field is set only by open, so open must run before any top(main)
 * lookup.
 */
package com.belvoro.kuaipi;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.fragment.gysgl.DDGYSSelectFragment;
import com.belvoro.kuaipi.fragment.gysgl.PayGHSFragment;
import com.belvoro.kuaipi.fragment.spxx.AddGoodsFragmentNew;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static stubserver.StubServer.row;

/** 更多功能: deposits and tare weights, goods, categories, suppliers and their payments, price configuration (X1–X4, X7, X7a, X8). */
public class CatalogTest extends AppTest {
    /**
     * Set by open on every sign-in; tests read top(main) after a tap to get the screen that tap
     * pushed.
     */
    private MainActivity main;

    /** Glide's placeholder needs appcompat, which the test class path lacks: the goods images load without one. */
    /** Signs in, opens the More tab and taps one of its entries; returns the screen it opened. */
    private Fragment open(String entry) {
        // Each call signs in again, so a test that calls open twice replaces main.
        main = signIn();
        openTab(main, "更多功能");
        tap(findText(list(top(main), R.id.rv_more), entry));
        // The tapped entry pushes its screen, so the top fragment after the tap is the one asked
        // for.
        return top(main);
    }

    private RecyclerView list(Fragment f, int id) {
        // Goes through laidOut so that findViewHolderForAdapterPosition can return holders for the
        // visible rows.
        return laidOut((RecyclerView) f.getView().findViewById(id));
    }

    /**
     * Reads the adapter directly without laying out, so it reflects loaded data even before rows
     * are bound.
     */
    private int count(Fragment f, int id) { return ((RecyclerView) f.getView().findViewById(id)).getAdapter().getItemCount(); }

    /**
     * Fails with a NullPointerException if the row at pos has no bound view holder.
     */
    private View button(Fragment f, int id, int pos, int button) { return list(f, id).findViewHolderForAdapterPosition(pos).itemView.findViewById(button); }

    @Test
    public void depositItemsAndTareWeights() {
        Fragment f = open("押物信息");
        click(f.getView(), R.id.btn_ywxx_add);
        View d = popup();
        // Confirming the empty dialog must be rejected with a toast before any request.
        tap(d.findViewById(R.id.tv_createyw_sure));
        assertEquals("请输入物品名称", toast());
        type(d, R.id.et_createyw_name, "周转筐");
        type(d, R.id.et_createyw_price, "10");
        type(d, R.id.et_createyw_weight, "1.5");
        tap(d.findViewById(R.id.tv_createyw_sure));
        waitFor("deposit item", () -> count(f, R.id.rv_ywxx) == 1);
        // The server keeps the price as the string the user typed, not as a number.
        assertEquals("10", server.table("mortgage").get(0).get("price"));
        // Editing only the name must leave the stored weight of 1.5 unchanged, which the assertion
        // below checks.
        tap(button(f, R.id.rv_ywxx, 0, R.id.btn_item_ywxx_edit));
        type(popup(), R.id.et_createyw_name, "大筐");
        tap(popup().findViewById(R.id.tv_createyw_sure));
        waitFor("renamed", () -> findText(list(f, R.id.rv_ywxx), "大筐") != null);
        assertEquals("1.5", server.table("mortgage").get(0).get("weight"));

        // Switches to the tare tab; the same add button and the same rv_ywxx list now serve tare
        // entries, so the count of 1 below is the tare row, not the deposit.
        click(f.getView(), R.id.tv_ywxx_qupi);
        click(f.getView(), R.id.btn_ywxx_add);
        type(popup(), R.id.et_createqp_name, "0.5");
        tap(popup().findViewById(R.id.tv_createqp_sure));
        waitFor("tare", () -> count(f, R.id.rv_ywxx) == 1);
        assertEquals("0.5", server.table("peel").get(0).get("jin"));
        tap(button(f, R.id.rv_ywxx, 0, R.id.btn_item_qupi_delete));
        confirm();
        waitFor("tare deleted", () -> count(f, R.id.rv_ywxx) == 0);
        assertTrue(server.table("peel").isEmpty());
    }

    /**
     * In these rows isEnabled 1 is on sale and 2 is stopped, isStore is the string "1" or "0", and
     * sellingPrice with unitName renders as "¥50.00/箱".
     */
    private Map<String, Object> goods(String name, int enabled) {
        return server.insert("material", row("name", name, "images", "", "packagedType", "2", "specification", "10", "baseunitName", "斤",
                "unitName", "箱", "sellingPrice", "50.00", "onecategoryName", "蔬菜", "isEnabled", enabled, "isReportShow", 0, "isStore", "1"));
    }

    @Test
    public void goodsListSearchesAndFiltersByState() {
        goods("白菜", 1);
        goods("土豆", 2);
        goods("大白菜", 1);
        Fragment f = open("商品信息");
        waitFor("goods", () -> count(f, R.id.rv_spxx) == 3);
        assertNotNull(findText(list(f, R.id.rv_spxx), "¥50.00/箱"));
        type(f.getView(), R.id.et_spxx_search, "白菜");
        // Searching "白菜" matches both "白菜" and "大白菜", so the filter matches substrings: 3 rows
        // become 2.
        waitFor("search", () -> count(f, R.id.rv_spxx) == 2);
        // Clearing the search must bring back all 3 rows.
        type(f.getView(), R.id.et_spxx_search, "");
        waitFor("all again", () -> count(f, R.id.rv_spxx) == 3);
        click(f.getView(), R.id.rb_spxx_stopsale);
        // Only "土豆", inserted with isEnabled 2, passes the stopped filter.
        waitFor("stopped", () -> count(f, R.id.rv_spxx) == 1);
        assertNotNull(findText(list(f, R.id.rv_spxx), "已停售"));
    }

    @Test
    public void goodsStartStopVisibilityAndDelete() {
        Map<String, Object> g = goods("白菜", 1);
        // Giving "土豆" a batchEntry row is what hides its delete button below.
        server.insert("batchEntry", row("materialId", goods("土豆", 1).get("id")));
        Fragment f = open("商品信息");
        waitFor("goods", () -> count(f, R.id.rv_spxx) == 2);
        // Position 1 is "土豆", the second row inserted; goods with batch entries cannot be deleted
        // from the list.
        assertEquals(View.GONE, button(f, R.id.rv_spxx, 1, R.id.btn_item_addgoods_delete).getVisibility());
        tap(button(f, R.id.rv_spxx, 0, R.id.btn_item_addgoods_tingshou));
        assertEquals("确定要停售吗?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        confirm();
        // The stored row's isEnabled becomes the Integer 2, matching the stopped value used in
        // goods.
        waitFor("stopped", () -> Integer.valueOf(2).equals(g.get("isEnabled")));
        waitFor("start button", () -> button(f, R.id.rv_spxx, 0, R.id.btn_item_addgoods_kaishou).getVisibility() == View.VISIBLE);
        tap(button(f, R.id.rv_spxx, 0, R.id.iv_item_spxx_baodan));
        confirm();
        // Confirming flips isReportShow from 0 to 1 on the stored row.
        waitFor("report visible", () -> Integer.valueOf(1).equals(g.get("isReportShow")) && calm());
        tap(button(f, R.id.rv_spxx, 0, R.id.iv_item_spxx_pf));
        assertEquals("确定要改为不可见吗?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        confirm();
        // isStore changes from the string "1" to "0".
        waitFor("mall hidden", () -> "0".equals(g.get("isStore")) && calm());
        tap(button(f, R.id.rv_spxx, 0, R.id.btn_item_addgoods_delete));
        confirm();
        waitFor("deleted", () -> count(f, R.id.rv_spxx) == 1);
        // Deleting "白菜" leaves only "土豆", the row with a batch entry.
        assertEquals(1, server.table("material").size());
    }

    /** Picks the entry with this name in the picker that the view opens. */
    private void pick(Fragment f, int id, String name) {
        click(f.getView(), id);
        View d = popup();
        RecyclerView rv = d.findViewById(R.id.rv_printer);
        // Picker entries arrive after the dialog opens, so tapping by text must wait until the
        // adapter has rows.
        waitFor("picker " + name, () -> rv.getAdapter().getItemCount() > 0);
        tap(findText(laidOut(rv), name));
    }

    @Test
    public void addAndEditGoodsWithTheirChecks() {
        // Seeds the category and deposit item that the pickers below must offer.
        server.insert("category", row("name", "蔬菜", "onum", "1"));
        server.insert("mortgage", row("name", "周转筐", "price", "10", "weight", "1"));
        Fragment spxx = open("商品信息");
        click(spxx.getView(), R.id.btn_spxx_add);
        Fragment f = top(main);
        assertTrue(f instanceof AddGoodsFragmentNew);
        // The unit defaults load after the screen opens; saving before then would test the wrong
        // state.
        waitFor("default units", () -> "箱".equals(((TextView) f.getView().findViewById(R.id.tv_danwei_addgoods_new)).getText().toString()));
        click(f.getView(), R.id.tv_save_addgoods_new);
        // Save checks the fields in order: 统称, then name, then spec, then selling price, so each
        // check is hit by filling only the fields before it.
        assertEquals("请选择统称", toast());
        pick(f, R.id.tv_tongcheng_addgoods_new, "白菜");
        // The name is cleared explicitly so the name check fires whatever the 统称 pick filled in.
        type(f.getView(), R.id.et_name_addgoods_new, "");
        click(f.getView(), R.id.tv_save_addgoods_new);
        assertEquals("请输入商品名称", toast());
        type(f.getView(), R.id.et_name_addgoods_new, "精品白菜");
        // This packaging choice makes the spec required and is stored as packagedType 2.
        click(f.getView(), R.id.rb_dingzhuang_addgoods_new);
        click(f.getView(), R.id.tv_save_addgoods_new);
        assertEquals("请输入规格", toast());
        type(f.getView(), R.id.et_guige_addgoods_new, "20");
        click(f.getView(), R.id.tv_save_addgoods_new);
        assertEquals("请输入销售单价", toast());
        type(f.getView(), R.id.et_xiaoshoudanjia_addgoods_new, "60.00");
        type(f.getView(), R.id.et_jiaqian1_addgoods_new, "58.00");
        pick(f, R.id.tv_zhongliangdanwei_addgoods_new, "公斤");
        pick(f, R.id.tv_fenlei_addgoods_new, "蔬菜");
        pick(f, R.id.tv_yawu_addgoods_new, "周转筐");
        click(f.getView(), R.id.rb_tingshou_addgoods_new);
        click(f.getView(), R.id.tv_save_addgoods_new);
        // On success the form pops back to the goods list, which reloads with the new row.
        waitFor("saved", () -> "保存成功".equals(toast()) && top(main) == spxx && count(spxx, R.id.rv_spxx) == 1);
        Map<String, Object> g = server.table("material").get(0);
        // Expected trace: jiaqian1 is stored as param1 58.00, rb_tingshou gives isEnabled 2, and
        // isReportShow 1 comes from the form default because it was never touched.
        assertEquals("精品白菜|白菜|2|20|公斤|箱|60.00|58.00|蔬菜|周转筐|2|1", String.join("|", "" + g.get("name"), "" + g.get("collectiveName"),
                "" + g.get("packagedType"), "" + g.get("specification"), "" + g.get("baseunitName"), "" + g.get("unitName"), "" + g.get("sellingPrice"),
                "" + g.get("param1"), "" + g.get("onecategoryName"), "" + g.get("busMaterialMortgageName"), "" + g.get("isEnabled"), "" + g.get("isReportShow")));

        tap(button(spxx, R.id.rv_spxx, 0, R.id.btn_item_addgoods_edit));
        Fragment edit = top(main);
        waitFor("loaded", () -> "精品白菜".equals(((TextView) edit.getView().findViewById(R.id.et_name_addgoods_new)).getText().toString()));
        // The edit form must reload param1 into jiaqian1, not only the name.
        assertEquals("58.00", ((TextView) edit.getView().findViewById(R.id.et_jiaqian1_addgoods_new)).getText().toString());
        type(edit.getView(), R.id.et_xiaoshoudanjia_addgoods_new, "66.00");
        click(edit.getView(), R.id.rb_kaishou_addgoods_new);
        click(edit.getView(), R.id.tv_save_addgoods_new);
        waitFor("updated", () -> "66.00".equals(g.get("sellingPrice")) && top(main) == spxx);
        // Switching to rb_kaishou sets isEnabled to the Integer 1, and the deposit item picked
        // earlier must survive the edit.
        assertEquals(1, g.get("isEnabled"));
        assertEquals("周转筐", g.get("busMaterialMortgageName"));
    }

    @Test
    public void categoriesKeepTheirOrder() {
        // Categories are listed by sort value ascending: "水果" with sort 1 goes above "蔬菜" with
        // sort 2.
        Fragment f = open("商品分类");
        click(f.getView(), R.id.tv_goods_category_add);
        tap(popup().findViewById(R.id.tv_create_goods_category_confirm));
        assertEquals("请输入分类名称", toast());
        type(popup(), R.id.et_create_goods_category_name, "蔬菜");
        type(popup(), R.id.et_create_goods_category_sort, "2");
        tap(popup().findViewById(R.id.tv_create_goods_category_confirm));
        waitFor("first", () -> count(f, R.id.rv_shebei) == 1);
        click(f.getView(), R.id.tv_goods_category_add);
        type(popup(), R.id.et_create_goods_category_name, "水果");
        type(popup(), R.id.et_create_goods_category_sort, "1");
        tap(popup().findViewById(R.id.tv_create_goods_category_confirm));
        waitFor("second", () -> count(f, R.id.rv_shebei) == 2);
        TextView first = (TextView) list(f, R.id.rv_shebei).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tv_goods_category_name);
        assertEquals("水果", first.getText().toString());
        tap(button(f, R.id.rv_shebei, 0, R.id.item_tv_goods_category_edit));
        // Changing "水果" to sort 3 moves "蔬菜" (sort 2) to the top.
        type(popup(), R.id.et_create_goods_category_sort, "3");
        tap(popup().findViewById(R.id.tv_create_goods_category_confirm));
        waitFor("reordered", () -> "蔬菜".equals(((TextView) list(f, R.id.rv_shebei).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_tv_goods_category_name)).getText().toString()));
        // Position 0 is now "蔬菜", so deleting it leaves only "水果" on the server.
        tap(button(f, R.id.rv_shebei, 0, R.id.item_tv_goods_category_delete));
        confirm();
        waitFor("deleted", () -> count(f, R.id.rv_shebei) == 1 && server.table("category").size() == 1);
        assertEquals("水果", server.table("category").get(0).get("name"));
    }

    @Test
    public void suppliersAddEditAndSearch() {
        Fragment f = open("仓库管理");
        click(f.getView(), R.id.tv_gongyingshang_add);
        type(popup(), R.id.et_createGonghuoshang_name, "王老板");
        type(popup(), R.id.et_createGonghuoshang_phone, "13800000001");
        tap(popup().findViewById(R.id.tv_createGonghuoshang_confirm));
        waitFor("added", () -> count(f, R.id.rv_gongyingshang) == 1);
        // Inserted straight into the server after the list has loaded; it appears only once the
        // edit triggers a reload.
        server.insert("supplier", row("name", "李四", "supplierPhone", "13900000002", "money", "0.00"));
        tap(button(f, R.id.rv_gongyingshang, 0, R.id.item_tv_gongyingshang_edit));
        type(popup(), R.id.et_createGonghuoshang_name, "王大老板");
        tap(popup().findViewById(R.id.tv_createGonghuoshang_confirm));
        waitFor("edited", () -> findText(list(f, R.id.rv_gongyingshang), "王大老板") != null && calm());
        assertEquals("王大老板", server.table("supplier").get(0).get("name"));
        // "139" matches only the phone 13900000002, so the search covers phone numbers as well as
        // names.
        type(f.getView(), R.id.et_gongyingshang_search, "139");
        waitFor("search", () -> count(f, R.id.rv_gongyingshang) == 1 && findText(list(f, R.id.rv_gongyingshang), "李四") != null);
    }

    @Test
    public void payASupplierInPartWithDiscount() {
        Map<String, Object> s = server.insert("supplier", row("name", "王老板", "supplierPhone", "13800000001", "money", "0"));
        Map<String, Object> a = server.insert("invoice", row("supplierId", s.get("id"), "billNo", "RK001", "amt", "100.00", "arrears", "100.00", "createTime", "2026-12-01 08:00:00"));
        Map<String, Object> b = server.insert("invoice", row("supplierId", s.get("id"), "billNo", "RK002", "amt", "80.00", "arrears", "80.00", "createTime", "2026-12-02 08:00:00"));
        Fragment f = open("仓库管理");
        waitFor("supplier", () -> count(f, R.id.rv_gongyingshang) == 1);
        // The supplier row shows the summed arrears of its invoices: 100.00 + 80.00 = 180.00.
        assertNotNull(findText(list(f, R.id.rv_gongyingshang), "180.00"));
        tap(button(f, R.id.rv_gongyingshang, 0, R.id.item_tv_gongyingshang_jiezhang));
        Fragment sel = top(main);
        assertTrue(sel instanceof DDGYSSelectFragment);
        waitFor("invoices", () -> count(sel, R.id.rv_dd_select) == 2);
        click(sel.getView(), R.id.tv_dd_select_jiezhang);
        // Paying with nothing selected is rejected before the pay screen opens.
        assertEquals("请选择要结账的订单", toast());
        click(sel.getView(), R.id.iv_dd_select_all);
        // Select all sums the arrears of both invoices to 180.00.
        assertEquals("180.00", ((TextView) sel.getView().findViewById(R.id.tv_dd_select_money)).getText().toString());
        click(sel.getView(), R.id.tv_dd_select_jiezhang);
        Fragment pay = top(main);
        assertTrue(pay instanceof PayGHSFragment);
        click(pay.getView(), R.id.tv_pay_ghs_part);
        click(pay.getView(), R.id.tv_pay_ghs_confirm);
        // Partial payment with no amount entered is rejected.
        assertEquals("付款金额不能为空或者0", toast());
        type(pay.getView(), R.id.et_pay_ghs_discountPrice, "10");
        // Paid 120 plus discount 10 settles 130 oldest invoice first: RK001's 100.00 drops to
        // 0.00, and the remaining 30 takes RK002 from 80.00 to 50.00.
        type(pay.getView(), R.id.et_pay_ghs_nowPayPrice, "120");
        click(pay.getView(), R.id.tv_pay_ghs_offlineMoney);
        click(pay.getView(), R.id.tv_pay_ghs_confirm);
        // The settled invoice drops out of the selection list, leaving one.
        waitFor("paid", () -> "结账成功".equals(toast()) && top(main) == sel && count(sel, R.id.rv_dd_select) == 1);
        assertEquals("0.00", a.get("arrears"));
        assertEquals("50.00", b.get("arrears"));
        // Choosing the offline money option stores payType "3" on the repayment row.
        assertEquals("3", server.table("supplierRepayment").get(0).get("payType"));
    }

    @Test
    public void priceConfigurationIsReadBackAsSaved() {
        Fragment f = open("价格配置");
        // Choosing the third option must be stored as priceType "3".
        click(f.getView(), R.id.rl_jgpz_three);
        click(f.getView(), R.id.btn_jgpz_save);
        // Guards the empty table, because the save request may not have arrived yet.
        waitFor("saved", () -> "3".equals(server.table("priceConfig").isEmpty() ? null : server.table("priceConfig").get(0).get("priceType")));
        waitFor("back", () -> top(main) instanceof com.belvoro.kuaipi.fragment.MoreFragment);
        // Changing the stored row directly proves the screen reads its choice from the server
        // instead of remembering the last save.
        server.table("priceConfig").get(0).put("priceType", "4");
        tap(findText(list(top(main), R.id.rv_more), "价格配置"));
        Fragment again = top(main);
        android.widget.ImageView four = again.getView().findViewById(R.id.iv_jgpz_four);
        // Option four is shown as checked when its image was created from check_square_s.
        waitFor("read back", () -> org.robolectric.Shadows.shadowOf(four.getDrawable()).getCreatedFromResId() == R.mipmap.check_square_s);
        click(again.getView(), R.id.btn_jgpz_save);
        waitFor("kept", () -> top(main) instanceof com.belvoro.kuaipi.fragment.MoreFragment);
        // Saving without a change must write back the value read, "4".
        assertEquals("4", server.table("priceConfig").get(0).get("priceType"));
    }
}
