/*
 * Fills DialogPrintSetting's width field, bisection text and the Default and Save buttons from the
 * layout by id, and sets all four back to null on unbind. A missing or mistyped view makes the
 * constructor throw. Unbind clears target first, so a second call throws IllegalStateException.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogPrintSetting_ViewBinding implements Unbinder {
  private DialogPrintSetting target;

  public DialogPrintSetting_ViewBinding(DialogPrintSetting target, View source) {
    this.target = target;

    target.etPrintSettingWidth = Utils.findRequiredViewAsType(source, R.id.et_printSetting_width, "field 'etPrintSettingWidth'", EditText.class);
    target.tvPrintSettingBisection = Utils.findRequiredViewAsType(source, R.id.tv_printSetting_bisection, "field 'tvPrintSettingBisection'", TextView.class);
    target.tvPrintDefault = Utils.findRequiredViewAsType(source, R.id.tv_print_default, "field 'tvPrintDefault'", TextView.class);
    target.tvPrintSave = Utils.findRequiredViewAsType(source, R.id.tv_print_save, "field 'tvPrintSave'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPrintSetting target = this.target;
    // Target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrintSettingWidth = null;
    target.tvPrintSettingBisection = null;
    target.tvPrintDefault = null;
    target.tvPrintSave = null;
  }
}
