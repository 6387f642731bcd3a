/*
 * Fills a ChuHuoDanAdapter.ViewHolder with the twelve views of one shipping-list row, found by
 * resource id in the inflated item view, and releases them in unbind. The constructor stops at the
 * first id that is missing or has an unexpected type, so the layout must provide all twelve.
 * unbind nulls the stored target before clearing, so it can run only once per binding, and the
 * holder's fields stay null until a new binding is made.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class ChuHuoDanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound. This null is also what rejects a second unbind.
   */
  private ChuHuoDanAdapter.ViewHolder target;

  @UiThread
  public ChuHuoDanAdapter$ViewHolder_ViewBinding(ChuHuoDanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the exception message if the lookup fails.
    target.itemTvChuhuodanIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_chuhuodan_index, "field 'itemTvChuhuodanIndex'", TextView.class);
    target.itemTvChuhuodanName = Utils.findRequiredViewAsType(source, R.id.item_tv_chuhuodan_name, "field 'itemTvChuhuodanName'", TextView.class);
    target.itemTvChuhuodanBatchNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_chuhuodan_batchNumber, "field 'itemTvChuhuodanBatchNumber'", TextView.class);
    target.itemTvChuhuodanDuiYingGoods = Utils.findRequiredViewAsType(source, R.id.item_tv_chuhuodan_duiying_goods, "field 'itemTvChuhuodanDuiYingGoods'", TextView.class);
    target.itemTvChuhuodanBaoZhuang = Utils.findRequiredViewAsType(source, R.id.item_tv_chuhuodan_baozhuang, "field 'itemTvChuhuodanBaoZhuang'", TextView.class);
    target.itemTvChuhuodanGuiGe = Utils.findRequiredViewAsType(source, R.id.item_tv_chuhuodan_guige, "field 'itemTvChuhuodanGuiGe'", TextView.class);
    target.itemTvChuhuodanDanjia = Utils.findRequiredViewAsType(source, R.id.item_tv_chuhuodan_danjia, "field 'itemTvChuhuodanDanjia'", TextView.class);
    target.itemTvChuhuodanNum = Utils.findRequiredViewAsType(source, R.id.item_tv_chuhuodan_num, "field 'itemTvChuhuodanNum'", TextView.class);
    target.itemTvChuhuodanWeight = Utils.findRequiredViewAsType(source, R.id.item_tv_chuhuodan_weight, "field 'itemTvChuhuodanWeight'", TextView.class);
    target.itemTvChuhuodanXiaoJi = Utils.findRequiredViewAsType(source, R.id.item_tv_chuhuodan_xiaoji, "field 'itemTvChuhuodanXiaoJi'", TextView.class);
    // The field keeps its underscore name, because the binding must match the holder's field names
    // exactly.
    target.item_tv_chuhuodan_oper = Utils.findRequiredViewAsType(source, R.id.item_tv_chuhuodan_oper, "field 'item_tv_chuhuodan_oper'", TextView.class);
    // The row's root container, bound as a LinearLayout. The adapter sets its stripe colour and
    // its click listener.
    target.itemLlayoutChuhuodan = Utils.findRequiredViewAsType(source, R.id.item_llayout_chuhuodan, "field 'itemLlayoutChuhuodan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuHuoDanAdapter.ViewHolder target = this.target;
    // The target is copied to a local first, so the clearing below still reaches the holder after
    // the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.itemTvChuhuodanIndex = null;
    target.itemTvChuhuodanName = null;
    target.itemTvChuhuodanBatchNumber = null;
    target.itemTvChuhuodanDuiYingGoods = null;
    target.itemTvChuhuodanBaoZhuang = null;
    target.itemTvChuhuodanGuiGe = null;
    target.itemTvChuhuodanDanjia = null;
    target.itemTvChuhuodanNum = null;
    target.itemTvChuhuodanWeight = null;
    target.itemTvChuhuodanXiaoJi = null;
    target.item_tv_chuhuodan_oper = null;
    target.itemLlayoutChuhuodan = null;
  }
}
