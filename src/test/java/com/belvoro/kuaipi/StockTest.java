/*
 * Exercises the 入库管理 tab end to end against the StubServer. Each test seeds rows, signs in and
 * opens the tab, acts on its views and dialogs, then checks both the text on screen and the rows
 * the server now holds. seed fills the shared fields, and the helpers open, shows and firstGoods
 * wait until the batch and goods lists have loaded before a test touches them. Rows are edited
 * with putAll before the screen opens, so the app loads the edited values. Tests that read a
 * seeded map afterwards rely on it being the row the server keeps, since they expect the app's
 * writes to show up there.
 */
package com.belvoro.kuaipi;

import android.view.View;
import android.widget.TextView;

import com.belvoro.kuaipi.activity.MainActivity;
import com.belvoro.kuaipi.fragment.PCGLFragment;
import com.belvoro.kuaipi.fragment.pcgl.AddGoodsFragment;
import com.belvoro.kuaipi.fragment.pcgl.BatchAnalysisFragment;
import com.belvoro.kuaipi.fragment.spxx.AddGoodsFragmentNew;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.StubServer.row;

/** 入库管理: P1–P8 (P3 without the scale, P6 without voice). */
public class StockTest extends AppTest {
    /**
     * Rows returned by server.insert: tests take their ids as foreign keys and, after the app
     * acts, read their fields back to see what it wrote.
     */
    private Map<String, Object> supplier, cabbage, potato, batch, entry;

    /** A supplier, two catalogue goods (白菜 非定装, 土豆 定装 20斤/箱) and an on-sale batch holding 白菜. */
    private void seed() {
        supplier = server.insert("supplier", row("name", "老王蔬菜", "supplierPhone", "13800000000", "money", "0"));
        // stockPrice 1.50 is what the stock-in dialog later fills in as the unit price.
        cabbage = server.insert("material", row("name", "白菜", "packagedType", "1", "specification", "", "baseunitName", "斤", "unitName", "袋",
                "sellingPrice", "2.50", "stockPrice", "1.50", "isEnabled", 1, "isReportShow", 1, "isStore", "0"));
        potato = server.insert("material", row("name", "土豆", "packagedType", "2", "specification", "20", "baseunitName", "斤", "unitName", "箱",
                "sellingPrice", "40", "stockPrice", "30", "isEnabled", 1, "isReportShow", 1, "isStore", "0"));
        // The batch is on sale (batchType "0"), and its createTime is the one the summary line
        // must show.
        batch = server.insert("batch", row("batchNo", "1", "batchNoStr", "第1批", "supplierId", supplier.get("id"), "supplierName", "老王蔬菜",
                "batchType", "0", "createTime", "2026-12-01 08:00:00"));
        // Stock and amounts start at zero, so every total a test checks comes from its own putAll
        // or from the app; type "0" is the state that marksGoodsSoldOut turns into "1".
        entry = server.insert("batchEntry", row("fkId", batch.get("id"), "materialId", cabbage.get("id"), "materialName", "白菜",
                "type", "0", "stock", "0", "soldQty", "0", "costAmt", "0.00", "saleAmt", "0.00"));
    }

    private PCGLFragment open(MainActivity main) {
        openTab(main, "入库管理");
        // Asserting the type before the cast makes a wrong screen fail as a readable assertion
        // rather than as a ClassCastException.
        assertTrue(top(main) instanceof PCGLFragment);
        return (PCGLFragment) top(main);
    }

    /** Waits until a list under root shows this text, and returns the view. */
    private View shows(View root, String text) {
        waitFor(text, () -> { laidOut(root); return findText(root, text) != null; });
        // findText runs once more after the wait, so the caller gets the view itself and not just
        // the fact that it appeared.
        return findText(root, text);
    }


    private View firstGoods(PCGLFragment f) {
        View rv = f.getView().findViewById(R.id.rv_pcgl_goods);
        shows(rv, "白菜");
        // Takes the list's first row, so callers assume 白菜 is the first goods of the selected
        // batch, as seed makes it.
        return ((android.view.ViewGroup) rv).getChildAt(0);
    }

    @Test
    public void listsBatchesWithTotalsAndGoods() {
        seed();
        // With cost 120.00 and sale 150.00, the profit line must read 150.00 − 120.00 = 30.00元.
        entry.putAll(row("stock", "2", "costAmt", "120.00", "saleAmt", "150.00"));
        // A batch with batchType "1", which the default list must leave out and the other tab must
        // show.
        server.insert("batch", row("batchNo", "2", "batchNoStr", "第2批", "supplierId", supplier.get("id"), "supplierName", "老王蔬菜",
                "batchType", "1", "createTime", "2026-11-01 08:00:00"));
        PCGLFragment f = open(signIn());
        View root = f.getView();
        // Once the goods have loaded, the first batch has been chosen and the summary fields read
        // next are filled.
        firstGoods(f);
        assertEquals("创建时间: 2026-12-01 08:00:00", text(root, R.id.tv_pcgl_pccreattime));
        assertEquals("进价 : 120.00元", text(root, R.id.tv_pcgl_jj));
        assertEquals("售价 : 150.00元", text(root, R.id.tv_pcgl_sj));
        assertEquals("30.00元", text(root, R.id.tv_pcgl_lr));
        // the summary line shows whole, as tall as the creation time's, not cut to the buttons' height
        assertEquals(root.findViewById(R.id.tv_pcgl_pccreattime).getHeight(), root.findViewById(R.id.tv_pcgl_lr).getHeight());
        assertNotNull(findText(root.findViewById(R.id.rv_pcgl_pc), "第1批"));
        // The other tab lists only batchType "1" batches: 第2批 appears and 第1批 is gone.
        click(root, R.id.tv_pcgl_salenopc);
        shows(root.findViewById(R.id.rv_pcgl_pc), "第2批");
        assertNull(findText(root.findViewById(R.id.rv_pcgl_pc), "第1批"));
    }

    @Test
    public void addsBatchForChosenSupplier() {
        server.insert("supplier", row("name", "老王蔬菜", "supplierPhone", "13800000000", "money", "0"));
        PCGLFragment f = open(signIn());
        // With no batch selected, the sold-out button only warns.
        click(f.getView(), R.id.tv_pcgl_saleno);
        assertEquals("请先选择批次", toast());
        click(f.getView(), R.id.ll_pcgl_addpc);
        View dialog = popup();
        click(dialog, R.id.tv_createbatch_confirm);
        assertEquals("请选择供应商", toast());
        click(dialog, R.id.ll_createbatch_choose);
        // The supplier list opens as a new popup over the batch dialog, so the wait ends when
        // popup() stops returning that dialog.
        waitFor("suppliers", () -> popup() != dialog);
        tap(shows(popup(), "老王蔬菜"));
        // Choosing a supplier fills in the batch code, which is 第1批 because no batch exists yet.
        assertEquals("第1批", text(dialog, R.id.et_createbatch_code));
        click(dialog, R.id.tv_createbatch_confirm);
        shows(f.getView().findViewById(R.id.rv_pcgl_pc), "第1批");
        List<Map<String, Object>> batches = server.table("batch");
        assertEquals(1, batches.size());
        assertEquals("老王蔬菜", batches.get(0).get("supplierName"));
        assertEquals("0", batches.get(0).get("batchType"));
    }

    @Test
    public void stockInRaisesStockCostAndSupplierDebt() {
        seed();
        PCGLFragment f = open(signIn());
        tap(firstGoods(f).findViewById(R.id.tv_item_pcgoods_btn));
        View spec = popup();
        assertEquals("入库", text(spec, R.id.tv_dialog_goodsspec_title));
        // The unit price starts at 白菜's stockPrice.
        assertEquals("1.50", text(spec, R.id.et_dialog_goodsspec_unitprice));
        ((TextView) spec.findViewById(R.id.et_dialog_goodsspec_count)).setText("2");
        ((TextView) spec.findViewById(R.id.et_dialog_goodsspec_weight)).setText("40");
        click(spec, R.id.tv_dialog_goodsspec_confirm);
        // The row refreshes after the save, so the test polls; total in and remaining both read
        // 2袋/40斤.
        waitFor("stock-in", () -> "2袋/40斤".equals(text(firstGoods(f), R.id.tv_item_pcgoods_allincount)));
        assertEquals("2袋/40斤", text(firstGoods(f), R.id.tv_item_pcgoods_surplus));
        // Cost follows the weight, not the bag count: 40 斤 × 1.50 = 60.00, whereas 2 × 1.50 would
        // give 3.00.
        assertEquals("60.00", entry.get("costAmt"));
        assertEquals("40", server.table("stockIn").get(0).get("realQty"));
        // The same 60.00 is booked as money owed to the seeded supplier.
        Map<String, Object> invoice = server.table("invoice").get(0);
        assertEquals(supplier.get("id"), invoice.get("supplierId"));
        assertEquals("60.00", invoice.get("arrears"));
    }

    @Test
    public void marksGoodsSoldOut() {
        seed();
        PCGLFragment f = open(signIn());
        tap(firstGoods(f).findViewById(R.id.tv_item_pcgoods_sellout));
        View dialog = popup();
        assertEquals("当该商品售罄后，将不再收银页面展示", text(dialog, R.id.tv_dialog_msg));
        click(dialog, R.id.tv_dialog_confirm);
        // Confirming turns the button into 已售罄 and sets the entry's type to "1".
        waitFor("sold out", () -> "已售罄".equals(text(firstGoods(f), R.id.tv_item_pcgoods_btn)));
        assertEquals("1", entry.get("type"));
    }

    @Test
    public void marksBatchSoldOut() {
        seed();
        PCGLFragment f = open(signIn());
        // Waiting for the goods ensures a batch is selected; without one, the button would only
        // toast 请先选择批次, as in addsBatchForChosenSupplier.
        firstGoods(f);
        click(f.getView(), R.id.tv_pcgl_saleno);
        click(popup(), R.id.tv_dialog_confirm);
        // Once the only on-sale batch is closed, none is selected, so the creation-time label
        // falls back to its bare prefix.
        waitFor("batch gone", () -> "创建时间: ".equals(text(f.getView(), R.id.tv_pcgl_pccreattime)));
        assertEquals("1", batch.get("batchType"));
        assertNull(findText(f.getView().findViewById(R.id.rv_pcgl_pc), "第1批"));
    }

    @Test
    public void addsCatalogueGoodsToBatchAndOpensNewGoods() {
        seed();
        MainActivity main = signIn();
        PCGLFragment f = open(main);
        firstGoods(f);
        click(f.getView(), R.id.tv_pcgl_addgoods);
        assertTrue(top(main) instanceof AddGoodsFragment);
        View add = top(main).getView();
        // The add screen is headed by the selected batch's supplier and number.
        assertEquals("老王蔬菜 第1批", text(add, R.id.tv_addgoods2_suppliername));
        shows(add.findViewById(R.id.rv_addgoods2), "土豆");
        click(add, R.id.tv_addgoods2_add);
        // Adding with nothing chosen is refused.
        assertEquals("请选择要添加的商品", toast());
        click(add, R.id.tv_addgoods2_all);
        click(add, R.id.tv_addgoods2_add);
        waitFor("back", () -> top(main) instanceof PCGLFragment);
        shows(f.getView().findViewById(R.id.rv_pcgl_goods), "土豆");
        // Only two entries remain after choosing all: 白菜, already in the batch, is not added a
        // second time, and 土豆 becomes the second row.
        assertEquals(2, server.table("batchEntry").size());
        assertEquals(potato.get("id"), server.table("batchEntry").get(1).get("materialId"));
        click(f.getView(), R.id.tv_pcgl_addgoods);
        // A second visit goes on to the new-goods screen instead of the catalogue.
        click(top(main).getView(), R.id.tv_addgoods2_newgoods);
        assertTrue(top(main) instanceof AddGoodsFragmentNew);
    }

    @Test
    public void analysesBatchFromStockInsAndSales() {
        seed();
        // One stock-in of 2 bags weighing 40 斤 at 1.50, for 60.00, linked to the entry.
        server.insert("stockIn", row("fkId", entry.get("id"), "price", "1.50", "qty", "2", "realQty", "40", "amt", "60.00", "createTime", "2026-12-01 09:00:00"));
        // A sale from the cashier: 1 bag of 15 斤 for 37.50.
        entry.putAll(row("stock", "2", "costAmt", "60.00", "soldQty", "1", "soldRealQty", "15", "saleAmt", "37.50"));
        MainActivity main = signIn();
        PCGLFragment f = open(main);
        firstGoods(f);
        click(f.getView(), R.id.tv_pcgl_kcfx);
        assertTrue(top(main) instanceof BatchAnalysisFragment);
        View root = top(main).getView();
        assertEquals("老王蔬菜(第1批)", text(root, R.id.tv_kcfx_gysname));
        // 在售 reflects the batch's batchType "0".
        assertEquals("在售", text(root, R.id.tv_kcfx_gysstatus));
        // Batch profit is sale minus cost: 37.50 − 60.00 = −22.50元.
        assertEquals("-22.50元", text(root, R.id.tv_kcfx_lr));
        shows(root.findViewById(R.id.rv_kcfx), "白菜");
        View row = ((android.view.ViewGroup) root.findViewById(R.id.rv_kcfx)).getChildAt(0);
        assertEquals("2袋/40斤", text(row, R.id.tv_item_kcfx_ljrk));
        assertEquals("1袋/15斤", text(row, R.id.tv_item_kcfx_ljck));
        // The balance is total in minus total out: 2 − 1 = 1袋 and 40 − 15 = 25斤.
        assertEquals("1袋/25斤", text(row, R.id.tv_item_kcfx_cz));
        assertEquals("60.00元", text(row, R.id.tv_item_kcfx_jj));
        assertEquals("37.50元", text(row, R.id.tv_item_kcfx_sj));
    }
}
