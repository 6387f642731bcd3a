/*
 * Finds the name, phone and container views of an over-list row and stores them in the holder, and
 * unbind() clears them. A missing id or a wrong view type fails in the constructor, and a second
 * unbind() throws.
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

public class OverListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverListAdapter.ViewHolder target;

  @UiThread
  public OverListAdapter$ViewHolder_ViewBinding(OverListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if this lookup fails.
    target.itemTvOverListName = Utils.findRequiredViewAsType(source, R.id.item_tv_overList_name, "field 'itemTvOverListName'", TextView.class);
    target.itemTvOverListPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_overList_phone, "field 'itemTvOverListPhone'", TextView.class);
    target.itemLlayoutOverList = Utils.findRequiredViewAsType(source, R.id.item_llayout_overList, "field 'itemLlayoutOverList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any repeat call fails at the check above.
    this.target = null;

    target.itemTvOverListName = null;
    target.itemTvOverListPhone = null;
    target.itemLlayoutOverList = null;
  }
}
