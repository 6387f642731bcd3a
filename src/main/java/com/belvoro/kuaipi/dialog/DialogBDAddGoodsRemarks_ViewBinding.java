/*
 * Connects the remarks popup to its layout: the constructor finds each of the four views by id in
 * the inflated source and stores it in the matching target field, and unbind nulls them again.
 * findRequiredViewAsType fails with an exception if an id is absent or the view has another type.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogBDAddGoodsRemarks_ViewBinding implements Unbinder {
  private DialogBDAddGoodsRemarks target;

  @UiThread
  public DialogBDAddGoodsRemarks_ViewBinding(DialogBDAddGoodsRemarks target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_add_linshi_goods_close, "field 'ivClose'", ImageView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_add_remarks_dialog, "field 'etRemarks'", EditText.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_add_linshi_goods_clear, "field 'tvClear'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_add_linshi_goods_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBDAddGoodsRemarks target = this.target;
    // unbind works once; the target reference is cleared on the next line, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etRemarks = null;
    target.tvClear = null;
    target.tvConfirm = null;
  }
}
