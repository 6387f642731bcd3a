/*
 * Binds the twelve view fields of the order-info row holder to their child views by id, and nulls
 * the same twelve fields on unbind. Each lookup runs under the given source view and checks that
 * the view has the declared type. The stored target is cleared before the fields, so unbind works
 * once and a second call throws IllegalStateException.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DDXXAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on it.
   */
  private DDXXAdapter.ViewHolder target;

  public DDXXAdapter$ViewHolder_ViewBinding(DDXXAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or has the wrong view class; the quoted field
    // description is used in that exception's message.
    target.itemTvDdxxIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_index, "field 'itemTvDdxxIndex'", TextView.class);
    target.itemTvDdxxNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_number, "field 'itemTvDdxxNumber'", TextView.class);
    target.itemTvDdxxName = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_name, "field 'itemTvDdxxName'", TextView.class);
    target.itemTvDdxxPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_phone, "field 'itemTvDdxxPhone'", TextView.class);
    target.itemTvDdxxBalance = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_balance, "field 'itemTvDdxxBalance'", TextView.class);
    target.itemTvDdxxStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_status, "field 'itemTvDdxxStatus'", TextView.class);
    target.itemTvDdxxIsPrint = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_is_print, "field 'itemTvDdxxIsPrint'", TextView.class);
    // The field named itemTvDdxxIsTime is bound to the id item_tv_ddxx_time, so the field name and
    // the id name differ here.
    target.itemTvDdxxIsTime = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_time, "field 'itemTvDdxxIsTime'", TextView.class);
    target.itemTvDdxxDetails = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_details, "field 'itemTvDdxxDetails'", TextView.class);
    target.itemTvDdxxPrint = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_print, "field 'itemTvDdxxPrint'", TextView.class);
    target.itemLlayoutDdxx = Utils.findRequiredViewAsType(source, R.id.item_llayout_ddxx, "field 'itemLlayoutDdxx'", LinearLayout.class);
    target.itemTvDdxxQk = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_qk, "field 'itemTvDdxxQk'", TextView.class);
  }

  @Override
  public void unbind() {
    DDXXAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind stops at the check above rather than clearing the
    // fields twice.
    this.target = null;

    target.itemTvDdxxIndex = null;
    target.itemTvDdxxNumber = null;
    target.itemTvDdxxName = null;
    target.itemTvDdxxPhone = null;
    target.itemTvDdxxBalance = null;
    target.itemTvDdxxStatus = null;
    target.itemTvDdxxIsPrint = null;
    target.itemTvDdxxIsTime = null;
    target.itemTvDdxxDetails = null;
    target.itemTvDdxxPrint = null;
    target.itemLlayoutDdxx = null;
    target.itemTvDdxxQk = null;
  }
}
