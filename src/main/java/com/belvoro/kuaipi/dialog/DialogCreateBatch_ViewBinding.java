/*
 * Connects DialogCreateBatch's view fields to views found by id inside a given root view, and
 * later releases them. The constructor looks up all five ids through ButterKnife's Utils, which
 * checks that each view exists and has the stated class. unbind drops those references and may run
 * only once per binding.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogCreateBatch_ViewBinding implements Unbinder {
  private DialogCreateBatch target;

  /**
   * Each lookup fails with an exception that names the quoted field if its id is absent from
   * source, so source must be the inflated layout holding all five ids.
   */
  public DialogCreateBatch_ViewBinding(DialogCreateBatch target, View source) {
    this.target = target;

    target.ivCreatebatchClose = Utils.findRequiredViewAsType(source, R.id.iv_createbatch_close, "field 'ivCreatebatchClose'", ImageView.class);
    target.etCreatebatchName = Utils.findRequiredViewAsType(source, R.id.et_createbatch_name, "field 'etCreatebatchName'", TextView.class);
    target.etCreatebatchCode = Utils.findRequiredViewAsType(source, R.id.et_createbatch_code, "field 'etCreatebatchCode'", EditText.class);
    target.tvCreatebatchConfirm = Utils.findRequiredViewAsType(source, R.id.tv_createbatch_confirm, "field 'tvCreatebatchConfirm'", TextView.class);
    target.llCreatebatchChoose = Utils.findRequiredViewAsType(source, R.id.ll_createbatch_choose, "field 'llCreatebatchChoose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogCreateBatch target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreatebatchClose = null;
    target.etCreatebatchName = null;
    target.etCreatebatchCode = null;
    target.tvCreatebatchConfirm = null;
    target.llCreatebatchChoose = null;
  }
}
