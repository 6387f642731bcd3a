/*
 * Binds the three views used by the goods-type popup from its inflated layout root and clears them
 * on unbind. Each lookup throws if its id is missing or has the wrong view type, and unbind may
 * run only once, after which the popup's fields are null.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogGoodsType_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DialogGoodsType target;

  public DialogGoodsType_ViewBinding(DialogGoodsType target, View source) {
    this.target = target;

    target.rvGoodstype = Utils.findRequiredViewAsType(source, R.id.rv_goodstype, "field 'rvGoodstype'", RecyclerView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogClear = Utils.findRequiredViewAsType(source, R.id.tv_dialog_clear, "field 'tvDialogClear'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogGoodsType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodstype = null;
    target.tvDialogTitle = null;
    target.tvDialogClear = null;
  }
}
