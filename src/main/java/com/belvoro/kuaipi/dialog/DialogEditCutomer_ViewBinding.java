/*
 * Assigns the eight view fields of DialogEditCutomer from its inflated layout and clears them
 * again on unbind. ButterKnife.bind(this, view) in the dialog's constructor creates it. Each
 * lookup requires a view with the given id and type and throws otherwise, naming the field in its
 * message.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogEditCutomer_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private DialogEditCutomer target;

  public DialogEditCutomer_ViewBinding(DialogEditCutomer target, View source) {
    this.target = target;

    target.ivEditCustomerClose = Utils.findRequiredViewAsType(source, R.id.iv_editCustomer_close, "field 'ivEditCustomerClose'", ImageView.class);
    target.etEditCustomerName = Utils.findRequiredViewAsType(source, R.id.et_editCustomer_name, "field 'etEditCustomerName'", EditText.class);
    target.ivEditCustomerNameDel = Utils.findRequiredViewAsType(source, R.id.iv_editCustomer_nameDel, "field 'ivEditCustomerNameDel'", ImageView.class);
    target.etEditCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_editCustomer_phone, "field 'etEditCustomerPhone'", EditText.class);
    target.ivEditCustomerPhoneDel = Utils.findRequiredViewAsType(source, R.id.iv_editCustomer_phoneDel, "field 'ivEditCustomerPhoneDel'", ImageView.class);
    target.rvEditCustomerBdrlist = Utils.findRequiredViewAsType(source, R.id.rv_editCustomer_bdrlist, "field 'rvEditCustomerBdrlist'", RecyclerView.class);
    target.tvEditCustomerConfirm = Utils.findRequiredViewAsType(source, R.id.tv_editCustomer_confirm, "field 'tvEditCustomerConfirm'", TextView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    DialogEditCutomer target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the dialog no longer holds references to any of the views.
    target.ivEditCustomerClose = null;
    target.etEditCustomerName = null;
    target.ivEditCustomerNameDel = null;
    target.etEditCustomerPhone = null;
    target.ivEditCustomerPhoneDel = null;
    target.rvEditCustomerBdrlist = null;
    target.tvEditCustomerConfirm = null;
    target.idFlowlayout = null;
  }
}
