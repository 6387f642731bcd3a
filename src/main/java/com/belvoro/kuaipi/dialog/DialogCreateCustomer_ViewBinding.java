/*
 * Binds the eight view fields of DialogCreateCustomer to views found by id in a root view, and
 * clears them on unbind. Each lookup uses ButterKnife's Utils, which checks that the view exists
 * and casts it to the stated class, failing with the quoted field name otherwise. The binding
 * holds the target until unbind, which nulls every field and refuses a second call.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogCreateCustomer_ViewBinding implements Unbinder {
  private DialogCreateCustomer target;

  /**
   * source must contain all eight ids, the TagFlowLayout included; a missing id fails here rather
   * than later inside the dialog.
   */
  public DialogCreateCustomer_ViewBinding(DialogCreateCustomer target, View source) {
    this.target = target;

    target.ivCreateCustomerClose = Utils.findRequiredViewAsType(source, R.id.iv_createCustomer_close, "field 'ivCreateCustomerClose'", ImageView.class);
    target.etCreateCustomerName = Utils.findRequiredViewAsType(source, R.id.et_createCustomer_name, "field 'etCreateCustomerName'", EditText.class);
    target.ivCreateCustomerNameDel = Utils.findRequiredViewAsType(source, R.id.iv_createCustomer_nameDel, "field 'ivCreateCustomerNameDel'", ImageView.class);
    target.etCreateCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_createCustomer_phone, "field 'etCreateCustomerPhone'", EditText.class);
    target.ivCreateCustomerPhoneDel = Utils.findRequiredViewAsType(source, R.id.iv_createCustomer_phoneDel, "field 'ivCreateCustomerPhoneDel'", ImageView.class);
    target.tvCreateCustomerConfirm = Utils.findRequiredViewAsType(source, R.id.tv_createCustomer_confirm, "field 'tvCreateCustomerConfirm'", TextView.class);
    target.llCreateCustomerJgqz = Utils.findRequiredViewAsType(source, R.id.ll_createCustomer_jgqz, "field 'llCreateCustomerJgqz'", LinearLayout.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    DialogCreateCustomer target = this.target;
    // Clearing target before the fields makes a repeat call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateCustomerClose = null;
    target.etCreateCustomerName = null;
    target.ivCreateCustomerNameDel = null;
    target.etCreateCustomerPhone = null;
    target.ivCreateCustomerPhoneDel = null;
    target.tvCreateCustomerConfirm = null;
    target.llCreateCustomerJgqz = null;
    target.idFlowlayout = null;
  }
}
