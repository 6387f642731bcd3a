/*
 * Looks up the nine views of one order-details row in the given source view and stores them in the
 * matching ViewHolder fields, and unbind() clears them again. Every lookup happens in the
 * constructor, so a row layout missing any of these ids, or holding a different view type under
 * one, fails when the binding is created. unbind() may run only once per binding.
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

public class MallOrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the holder; it is set to null once unbind() has run.
   */
  private MallOrderDetailsAdapter.ViewHolder target;

  @UiThread
  public MallOrderDetailsAdapter$ViewHolder_ViewBinding(MallOrderDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index_item_mall_order_details, "field 'tvIndex'", TextView.class);
    target.tvGname = Utils.findRequiredViewAsType(source, R.id.tv_gname_item_mall_order_details, "field 'tvGname'", TextView.class);
    target.tvXiadanPrice = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_price_item_mall_order_details, "field 'tvXiadanPrice'", TextView.class);
    target.tvXiadanNum = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_num_item_mall_order_details, "field 'tvXiadanNum'", TextView.class);
    target.tvShijiOut = Utils.findRequiredViewAsType(source, R.id.tv_shiji_out_item_mall_order_details, "field 'tvShijiOut'", TextView.class);
    target.tvShijiPrice = Utils.findRequiredViewAsType(source, R.id.tv_shiji_price_item_mall_order_details, "field 'tvShijiPrice'", TextView.class);
    target.tvXiaoji = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji_item_mall_order_details, "field 'tvXiaoji'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit_item_mall_order_details, "field 'tvEdit'", TextView.class);
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_llayout_mall_order_details, "field 'itemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderDetailsAdapter.ViewHolder target = this.target;
    // Reached on a second unbind() call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call stops at the check above.
    this.target = null;

    target.tvIndex = null;
    target.tvGname = null;
    target.tvXiadanPrice = null;
    target.tvXiadanNum = null;
    target.tvShijiOut = null;
    target.tvShijiPrice = null;
    target.tvXiaoji = null;
    target.tvEdit = null;
    target.itemLl = null;
  }
}
