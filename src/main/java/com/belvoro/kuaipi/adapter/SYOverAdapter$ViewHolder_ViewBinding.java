/*
 * Binds the six views of a SYOverAdapter row into SYOverAdapter.ViewHolder and clears them on
 * unbind: the name, quantity and price texts, the info and add containers, and the delete icon.
 * The constructor does every lookup. Unbind nulls the stored holder first, so a second call throws
 * instead of clearing twice.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class SYOverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SYOverAdapter.ViewHolder target;

  public SYOverAdapter$ViewHolder_ViewBinding(SYOverAdapter.ViewHolder target, View source) {
    this.target = target;

    // These ids are the row layout's ids as written, and each must resolve to a TextView.
    target.itmeTvSyOverName = Utils.findRequiredViewAsType(source, R.id.itme_tv_syOver_name, "field 'itmeTvSyOverName'", TextView.class);
    target.itmeTvSyOverNum = Utils.findRequiredViewAsType(source, R.id.itme_tv_syOver_num, "field 'itmeTvSyOverNum'", TextView.class);
    target.itmeTvSyOverPrice = Utils.findRequiredViewAsType(source, R.id.itme_tv_syOver_price, "field 'itmeTvSyOverPrice'", TextView.class);
    // The info container is looked up as a FrameLayout, so the layout must declare this id on a
    // FrameLayout or the type check fails.
    target.itemLlayoutSyOverInfo = Utils.findRequiredViewAsType(source, R.id.item_llayout_syOver_info, "field 'itemLlayoutSyOverInfo'", FrameLayout.class);
    target.itemLlayoutSyOverAdd = Utils.findRequiredViewAsType(source, R.id.item_llayout_syOver_add, "field 'itemLlayoutSyOverAdd'", LinearLayout.class);
    target.ivItemSyOverDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_syOver_delete, "field 'ivItemSyOverDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SYOverAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer references the row's views after unbinding.
    target.itmeTvSyOverName = null;
    target.itmeTvSyOverNum = null;
    target.itmeTvSyOverPrice = null;
    target.itemLlayoutSyOverInfo = null;
    target.itemLlayoutSyOverAdd = null;
    target.ivItemSyOverDelete = null;
  }
}
