/*
 * Binds each view field of the order-detail row holder to its child view by id when the binding is
 * built, and clears those same fields on unbind. The constructor looks up every id under the given
 * source view and casts it to the field's declared type. Unbind can succeed only once: it drops
 * the stored target before nulling the fields, and a second call throws.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DDXQAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it becomes null after unbind, which is how a
   * repeated call is detected.
   */
  private DDXQAdapter.ViewHolder target;

  public DDXQAdapter$ViewHolder_ViewBinding(DDXQAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted field description goes into that error message.
    target.itemTvDdxqIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_index, "field 'itemTvDdxqIndex'", TextView.class);
    target.itemTvDdxqName = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_name, "field 'itemTvDdxqName'", TextView.class);
    target.itemTvDdxqBatch = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_batch, "field 'itemTvDdxqBatch'", TextView.class);
    target.itemTvDdxqBaoZhuang = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_baozhuang, "field 'itemTvDdxqBaoZhuang'", TextView.class);
    target.itemTvDdxqGuige = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_guige, "field 'itemTvDdxqGuige'", TextView.class);
    target.itemTvDdxqDanjia = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_danjia, "field 'itemTvDdxqDanjia'", TextView.class);
    target.itemTvDdxqNum = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_num, "field 'itemTvDdxqNum'", TextView.class);
    target.itemTvDdxqWeight = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_weight, "field 'itemTvDdxqWeight'", TextView.class);
    target.itemTvDdxqTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxq_totalPrice, "field 'itemTvDdxqTotalPrice'", TextView.class);
    target.itemLlayoutDdxq = Utils.findRequiredViewAsType(source, R.id.item_llayout_ddxq, "field 'itemLlayoutDdxq'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DDXQAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind fails at the check above instead of
    // running again.
    this.target = null;

    target.itemTvDdxqIndex = null;
    target.itemTvDdxqName = null;
    target.itemTvDdxqBatch = null;
    target.itemTvDdxqBaoZhuang = null;
    target.itemTvDdxqGuige = null;
    target.itemTvDdxqDanjia = null;
    target.itemTvDdxqNum = null;
    target.itemTvDdxqWeight = null;
    target.itemTvDdxqTotalPrice = null;
    target.itemLlayoutDdxq = null;
  }
}
