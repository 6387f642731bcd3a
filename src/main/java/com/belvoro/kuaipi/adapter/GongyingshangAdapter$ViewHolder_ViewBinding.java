/*
 * Binds the views of one GongyingshangAdapter.ViewHolder row and releases them again, as
 * ButterKnife's Unbinder. ButterKnife.bind in the holder's constructor finds this class by name
 * and runs its constructor, which fills each annotated field from the inflated row; unbind then
 * clears those fields and may be called only once.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class GongyingshangAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, and that is how a second unbind call
   * is detected.
   */
  private GongyingshangAdapter.ViewHolder target;

  public GongyingshangAdapter$ViewHolder_ViewBinding(GongyingshangAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view for the id and casts it; a missing id or a view of another
    // type throws, with the quoted field name in the message.
    target.itemTvGongyingshangIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_gongyingshang_index, "field 'itemTvGongyingshangIndex'", TextView.class);
    target.itemTvGongyingshangName = Utils.findRequiredViewAsType(source, R.id.item_tv_gongyingshang_name, "field 'itemTvGongyingshangName'", TextView.class);
    target.itemTvGongyingshangPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_gongyingshang_phone, "field 'itemTvGongyingshangPhone'", TextView.class);
    target.itemTvGongyingshangYue = Utils.findRequiredViewAsType(source, R.id.item_tv_gongyingshang_yue, "field 'itemTvGongyingshangYue'", TextView.class);
    target.itemTvGongyingshangEdit = Utils.findRequiredViewAsType(source, R.id.item_tv_gongyingshang_edit, "field 'itemTvGongyingshangEdit'", TextView.class);
    target.itemTvGongyingshangJieZhang = Utils.findRequiredViewAsType(source, R.id.item_tv_gongyingshang_jiezhang, "field 'itemTvGongyingshangJieZhang'", TextView.class);
    target.itemLlayoutGongyingshang = Utils.findRequiredViewAsType(source, R.id.item_llayout_gongyingshang, "field 'itemLlayoutGongyingshang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GongyingshangAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views reachable.
    target.itemTvGongyingshangIndex = null;
    target.itemTvGongyingshangName = null;
    target.itemTvGongyingshangPhone = null;
    target.itemTvGongyingshangYue = null;
    target.itemTvGongyingshangEdit = null;
    target.itemTvGongyingshangJieZhang = null;
    target.itemLlayoutGongyingshang = null;
  }
}
