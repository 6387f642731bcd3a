/*
 * Binds the six views of one GoodsCategoryAdapter.ViewHolder row as ButterKnife's Unbinder. The
 * constructor, reached from ButterKnife.bind, looks up each id in the row and assigns the matching
 * field, and unbind clears those fields again.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class GoodsCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCategoryAdapter.ViewHolder target;

  public GoodsCategoryAdapter$ViewHolder_ViewBinding(GoodsCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws, naming the quoted field in the message.
    target.itemIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_category_index, "field 'itemIndex'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_category_name, "field 'itemName'", TextView.class);
    target.itemSN = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_category_sn, "field 'itemSN'", TextView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_category_delete, "field 'itemDelete'", TextView.class);
    target.itemEdit = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_category_edit, "field 'itemEdit'", TextView.class);
    target.itemLlayoutShebei = Utils.findRequiredViewAsType(source, R.id.item_llayout_shebei, "field 'itemLlayoutShebei'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCategoryAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIndex = null;
    target.itemName = null;
    target.itemSN = null;
    target.itemDelete = null;
    target.itemEdit = null;
    target.itemLlayoutShebei = null;
  }
}
