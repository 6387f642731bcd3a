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
import static stubserver.StubServer.row;

/** 收银 (issue 4): bills, deposits, hung bills and payment, C1–C31 but C3 and C11. */
public class CashierTest extends AppTest {
    private MainActivity main;
    private Map<String, Object> customer, entry, crate;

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
                        "busMaterialMortgagePrice", "5", "busMaterialMortgageWeight", "1"));
            }
            return row("list", StubServer.page(out, p, "pageNum", "pageSize"));
        });
        server.route("/api/buscustomer/buscustomerlist", p -> server.table("customer"));
        server.route("/api/bus-peel/list", p -> server.table("peel"));
        server.route("/api/bus-material-mortgage/materialList", p -> server.table("mortgage"));
        server.route("/api/bus-material/changeParam", p -> StubServer.copy(server.find("material", p.get("id")), p, "param1", "param2", "param3", "param4") == null ? null : null);
    }

    /** A customer, a deposit crate, a bulk material in a batch on sale, a tare preset; signed in on the 收银 tab. */
    private NewSYFragment open() {
        otherDomainRoutes();
        customer = server.insert("customer", row("name", "张三", "customerPhone", "13800000001", "money", "0.00"));
        crate = server.insert("mortgage", row("name", "筐", "price", "5", "weight", "1"));
        server.insert("peel", row("jin", "2"));
        Map<String, Object> m = server.insert("material", row("name", "白菜", "packagedType", "0", "specification", "", "unitName", "箱", "baseunitName", "斤",
                "sellingPrice", "3", "param1", "2.5", "busMaterialMortgageId", "", "busMaterialMortgageName", ""));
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

    /** Lays a list out so its rows exist, and returns row pos. */
    private View item(View root, int id, int pos) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Opens a bill for 张三 through the create button and the customer list. */
    private void newBill() {
        click(main, R.id.tv_newsy_add);
        tap(waitItem(R.id.rv_customerList, 1).findViewById(R.id.item_llayout_customerList));
        waitFor("bill", () -> text(R.id.tv_newsy_customerinfo).startsWith("张三"));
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
        tap(item(sy(), R.id.rv_newsy_goodslist, 0));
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
        tap(item(sy(), R.id.rv_newsy_goodslist, 0));
        assertEquals("请先添加客户", toast());
        newBill();
        assertEquals("账户余额: 0.00元", text(R.id.tv_newsy_customermoney));
        addGoods("3", "10");
        waitFor("line", () -> "¥ 30.00".equals(text(R.id.tv_newsy_totalmoney)));
        Map<String, Object> line = server.table("paymentEntry").get(0);
        assertEquals("10", line.get("realqty"));
        assertEquals("10.00", entry.get("soldQty"));
        tap(item(sy(), R.id.rv_newsy_orderlist, 0));
        View d = popup();
        ((TextView) d.findViewById(R.id.et_dialog_goodsspec_weight)).setText("");
        tap(d.findViewById(R.id.tv_dialog_goodsspec_confirm));
        assertEquals("请输入重量", toast());
        ((TextView) d.findViewById(R.id.et_dialog_goodsspec_weight)).setText("4");
        tap(d.findViewById(R.id.tv_dialog_goodsspec_confirm));
        waitFor("edit", () -> "¥ 12.00".equals(text(R.id.tv_newsy_goodsmoney)));
        tap(item(sy(), R.id.rv_newsy_orderlist, 0).findViewById(R.id.tv_item_sy_orders_delete));
        assertEquals("确认删除该商品?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(popup().findViewById(R.id.tv_dialog_confirm));
        waitFor("deleted", () -> server.table("paymentEntry").isEmpty() && "¥ 0.00".equals(text(R.id.tv_newsy_totalmoney)));
        assertEquals("0.00", entry.get("soldQty"));
    }
}
