/*
 * Ties the eight views of a row to the fields of a DDKHSelectAdapter.ViewHolder and lets them go
 * again. The constructor finds each view in the given row by id, checks its class and writes it
 * into the holder. unbind nulls all eight fields. Because target is dropped on the first unbind,
 * that method can run only once; a second call throws IllegalStateException.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

/**
 * {@link DDKHSelectAdapter.ViewHolder} 的Butter Knife视图绑定适配器。
 *
 * @see DDKHSelectAdapter.ViewHolder
 */
public class DDKHSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DDKHSelectAdapter.ViewHolder target;

  public DDKHSelectAdapter$ViewHolder_ViewBinding(DDKHSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is of another class; the quoted text
    // is the field name shown in the error.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.item_iv_dd_select, "field 'ivSelect'", ImageView.class);
    target.itemTvDdSelectIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_dd_select_index, "field 'itemTvDdSelectIndex'", TextView.class);
    target.itemTvDdSelectNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_dd_select_number, "field 'itemTvDdSelectNumber'", TextView.class);
    target.itemTvDdSelectMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_dd_select_money, "field 'itemTvDdSelectMoney'", TextView.class);
    target.itemTvDdSelectQianMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_dd_select_qian_money, "field 'itemTvDdSelectQianMoney'", TextView.class);
    target.itemTvDdSelectIsTime = Utils.findRequiredViewAsType(source, R.id.item_tv_dd_select_time, "field 'itemTvDdSelectIsTime'", TextView.class);
    target.itemTvDdSelectDetails = Utils.findRequiredViewAsType(source, R.id.item_tv_dd_select_details, "field 'itemTvDdSelectDetails'", TextView.class);
    target.itemLlayoutDdSelect = Utils.findRequiredViewAsType(source, R.id.item_llayout_dd_select, "field 'itemLlayoutDdSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DDKHSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivSelect = null;
    target.itemTvDdSelectIndex = null;
    target.itemTvDdSelectNumber = null;
    target.itemTvDdSelectMoney = null;
    target.itemTvDdSelectQianMoney = null;
    target.itemTvDdSelectIsTime = null;
    target.itemTvDdSelectDetails = null;
    target.itemLlayoutDdSelect = null;
  }
}
