/*
 * Ties the three views of a customer-list row to the fields of a CustomerListAdapter.ViewHolder,
 * and releases them again. The constructor looks up each view in the given row by id and stores it
 * in the holder. unbind nulls those fields and works only once: a second call finds target already
 * cleared and throws IllegalStateException.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

/**
 * {@link CustomerListAdapter.ViewHolder} 的Butter Knife视图绑定适配器。
 *
 * @see CustomerListAdapter.ViewHolder
 */
public class CustomerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerListAdapter.ViewHolder target;

  public CustomerListAdapter$ViewHolder_ViewBinding(CustomerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws if the id is absent from the row or the view is not the requested class.
    target.itemTvCustomerListName = Utils.findRequiredViewAsType(source, R.id.item_tv_customerList_name, "field 'itemTvCustomerListName'", TextView.class);
    target.itemTvCustomerListPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_customerList_phone, "field 'itemTvCustomerListPhone'", TextView.class);
    target.itemLlayoutCustomerList = Utils.findRequiredViewAsType(source, R.id.item_llayout_customerList, "field 'itemLlayoutCustomerList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvCustomerListName = null;
    target.itemTvCustomerListPhone = null;
    target.itemLlayoutCustomerList = null;
  }
}
