/*
 * Connects the nine views of one car-customer row to the fields of a
 * CarCustomerAdapter.ViewHolder, and later disconnects them. The constructor finds each view by
 * resource id in the inflated row and stores it in the matching holder field. It fails on the
 * first view that is missing or of the wrong type. unbind clears the same nine fields. The stored
 * target is the only state, and because unbind nulls it first, a binding can be released once.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class CarCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, and that null is what marks a second
   * unbind as an error.
   */
  private CarCustomerAdapter.ViewHolder target;

  @UiThread
  public CarCustomerAdapter$ViewHolder_ViewBinding(CarCustomerAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is missing from the
    // row or the view is not an ImageView.
    target.itemIvCarCustomerCheck = Utils.findRequiredViewAsType(source, R.id.item_iv_carCustomer_check, "field 'itemIvCarCustomerCheck'", ImageView.class);
    target.itemTvCarCustomerName = Utils.findRequiredViewAsType(source, R.id.item_tv_carCustomer_name, "field 'itemTvCarCustomerName'", TextView.class);
    target.itemTvCarCustomerBalance = Utils.findRequiredViewAsType(source, R.id.item_tv_carCustomer_balance, "field 'itemTvCarCustomerBalance'", TextView.class);
    target.itemTvCarCustomerShow = Utils.findRequiredViewAsType(source, R.id.item_tv_carCustomer_show, "field 'itemTvCarCustomerShow'", TextView.class);
    // This lookup expects a RelativeLayout whatever the field name suggests, so the layout must
    // declare this id with that type.
    target.itemLlayoutCarCustomerBar = Utils.findRequiredViewAsType(source, R.id.item_llayout_carCustomer_bar, "field 'itemLlayoutCarCustomerBar'", RelativeLayout.class);
    target.itemRvCarCustomerGoods = Utils.findRequiredViewAsType(source, R.id.item_rv_carCustomer_goods, "field 'itemRvCarCustomerGoods'", RecyclerView.class);
    target.itemRvCarCustomerOver = Utils.findRequiredViewAsType(source, R.id.item_rv_carCustomer_over, "field 'itemRvCarCustomerOver'", RecyclerView.class);
    target.itemLlayoutCarCustomerInfo = Utils.findRequiredViewAsType(source, R.id.item_llayout_carCustomer_info, "field 'itemLlayoutCarCustomerInfo'", LinearLayout.class);
    target.itemTvCarCustomerDelete = Utils.findRequiredViewAsType(source, R.id.item_tv_carCustomer_delete, "field 'itemTvCarCustomerDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCustomerAdapter.ViewHolder target = this.target;
    // The target is read into a local before the field is cleared, so the clearing below still
    // reaches the holder while a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvCarCustomerCheck = null;
    target.itemTvCarCustomerName = null;
    target.itemTvCarCustomerBalance = null;
    target.itemTvCarCustomerShow = null;
    target.itemLlayoutCarCustomerBar = null;
    target.itemRvCarCustomerGoods = null;
    target.itemRvCarCustomerOver = null;
    target.itemLlayoutCarCustomerInfo = null;
    target.itemTvCarCustomerDelete = null;
  }
}
