/*
 * Binds the seven views of one ReturnOverListAdapter row layout to the matching fields of its
 * ViewHolder, and clears them again on unbind. The constructor runs once per holder, from
 * ButterKnife.bind in the ViewHolder constructor. It keeps the holder so that unbind can later
 * null the same fields.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class ReturnOverListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it becomes null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private ReturnOverListAdapter.ViewHolder target;

  public ReturnOverListAdapter$ViewHolder_ViewBinding(ReturnOverListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the inflated layout lacks the id, or the view is not of the
    // given class, the binding fails at once instead of leaving a null field.
    target.tvItemOverreturnName = Utils.findRequiredViewAsType(source, R.id.tv_item_overreturn_name, "field 'tvItemOverreturnName'", TextView.class);
    target.tvItemOverreturnYacount = Utils.findRequiredViewAsType(source, R.id.tv_item_overreturn_yacount, "field 'tvItemOverreturnYacount'", TextView.class);
    target.tvItemOverreturnYamoney = Utils.findRequiredViewAsType(source, R.id.tv_item_overreturn_yamoney, "field 'tvItemOverreturnYamoney'", TextView.class);
    target.tvItemOverreturnOpen = Utils.findRequiredViewAsType(source, R.id.tv_item_overreturn_open, "field 'tvItemOverreturnOpen'", TextView.class);
    target.rvItemOverreturn = Utils.findRequiredViewAsType(source, R.id.rv_item_overreturn, "field 'rvItemOverreturn'", RecyclerView.class);
    target.lineItemOverreturn = Utils.findRequiredView(source, R.id.line_item_overreturn, "field 'lineItemOverreturn'");
    target.llItemOverreturnDetails = Utils.findRequiredViewAsType(source, R.id.ll_item_overreturn_details, "field 'llItemOverreturnDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReturnOverListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.tvItemOverreturnName = null;
    target.tvItemOverreturnYacount = null;
    target.tvItemOverreturnYamoney = null;
    target.tvItemOverreturnOpen = null;
    target.rvItemOverreturn = null;
    target.lineItemOverreturn = null;
    target.llItemOverreturnDetails = null;
  }
}
