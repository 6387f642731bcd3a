/*
 * Finds the category name text, the container layout and the nested goods list inside one category
 * row and stores them on SYGoodsClassAdapter.ViewHolder. unbind later clears all three fields, so
 * they stay in step with the holder's @BindView fields.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class SYGoodsClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SYGoodsClassAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the quoted field if the id is missing from the row or
   * the view there has another type.
   */
  public SYGoodsClassAdapter$ViewHolder_ViewBinding(SYGoodsClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemLlayoutSyGoodsClass = Utils.findRequiredViewAsType(source, R.id.item_llayout_syGoodsClass, "field 'itemLlayoutSyGoodsClass'", LinearLayout.class);
    target.itemTvSygoodsClassName = Utils.findRequiredViewAsType(source, R.id.item_tv_sygoodsClass_name, "field 'itemTvSygoodsClassName'", TextView.class);
    target.itemRvSyGoodsClass = Utils.findRequiredViewAsType(source, R.id.item_rv_syGoodsClass, "field 'itemRvSyGoodsClass'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first makes a second unbind throw IllegalStateException.
    SYGoodsClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLlayoutSyGoodsClass = null;
    target.itemTvSygoodsClassName = null;
    target.itemRvSyGoodsClass = null;
  }
}
