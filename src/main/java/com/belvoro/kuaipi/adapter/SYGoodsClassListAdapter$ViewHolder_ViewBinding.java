/*
 * Binds the three views of a goods-class list row into the matching fields of
 * SYGoodsClassListAdapter.ViewHolder by resource id, and clears them again on unbind. The
 * constructor does every lookup at once. Unbind may run only once, because it nulls the stored
 * holder and throws on a second call.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class SYGoodsClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. Unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private SYGoodsClassListAdapter.ViewHolder target;

  public SYGoodsClassListAdapter$ViewHolder_ViewBinding(
      SYGoodsClassListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view by id and checks the result against the given class; a
    // missing view fails with the quoted field name in its message.
    target.itemIvSyGoodsClassList = Utils.findRequiredViewAsType(source, R.id.item_iv_syGoodsClassList, "field 'itemIvSyGoodsClassList'", ImageView.class);
    target.itemTvSyGoodsClassList = Utils.findRequiredViewAsType(source, R.id.item_tv_syGoodsClassList, "field 'itemTvSyGoodsClassList'", TextView.class);
    target.itemLlayoutSyGoodsClassList = Utils.findRequiredViewAsType(source, R.id.item_llayout_syGoodsClassList, "field 'itemLlayoutSyGoodsClassList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SYGoodsClassListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvSyGoodsClassList = null;
    target.itemTvSyGoodsClassList = null;
    target.itemLlayoutSyGoodsClassList = null;
  }
}
