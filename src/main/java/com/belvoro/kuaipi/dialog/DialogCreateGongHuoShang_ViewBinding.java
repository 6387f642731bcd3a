/*
 * Binds the six view fields of DialogCreateGongHuoShang to views found by id in a root view, and
 * clears them on unbind. ButterKnife's Utils checks that each view exists and has the stated
 * class, failing with the quoted field name if not. The target reference lives until unbind, which
 * nulls the six fields and throws on a second call.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogCreateGongHuoShang_ViewBinding implements Unbinder {
  private DialogCreateGongHuoShang target;

  /**
   * source must be the inflated supplier layout. It is read only in this constructor and not kept.
   */
  public DialogCreateGongHuoShang_ViewBinding(DialogCreateGongHuoShang target, View source) {
    this.target = target;

    target.ivCreateGonghuoshangClose = Utils.findRequiredViewAsType(source, R.id.iv_createGonghuoshang_close, "field 'ivCreateGonghuoshangClose'", ImageView.class);
    target.etCreateGonghuoshangName = Utils.findRequiredViewAsType(source, R.id.et_createGonghuoshang_name, "field 'etCreateGonghuoshangName'", EditText.class);
    target.ivCreateGonghuoshangNameDel = Utils.findRequiredViewAsType(source, R.id.iv_createGonghuoshang_nameDel, "field 'ivCreateGonghuoshangNameDel'", ImageView.class);
    target.etCreateGonghuoshangPhone = Utils.findRequiredViewAsType(source, R.id.et_createGonghuoshang_phone, "field 'etCreateGonghuoshangPhone'", EditText.class);
    target.ivCreateGonghuoshangPhoneDel = Utils.findRequiredViewAsType(source, R.id.iv_createGonghuoshang_phoneDel, "field 'ivCreateGonghuoshangPhoneDel'", ImageView.class);
    target.tvCreateGonghuoshangConfirm = Utils.findRequiredViewAsType(source, R.id.tv_createGonghuoshang_confirm, "field 'tvCreateGonghuoshangConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogCreateGongHuoShang target = this.target;
    // A null target means unbind already ran, so the call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateGonghuoshangClose = null;
    target.etCreateGonghuoshangName = null;
    target.ivCreateGonghuoshangNameDel = null;
    target.etCreateGonghuoshangPhone = null;
    target.ivCreateGonghuoshangPhoneDel = null;
    target.tvCreateGonghuoshangConfirm = null;
  }
}
