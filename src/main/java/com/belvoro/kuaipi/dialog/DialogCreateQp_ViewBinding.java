/*
 * Fills DialogCreateQp's four @BindView fields from an inflated view by resource id, and nulls
 * them on unbind. A second unbind is refused.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogCreateQp_ViewBinding implements Unbinder {
  private DialogCreateQp target;

  /**
   * Each view must exist with the stated type; the quoted field name labels a failed lookup.
   */
  public DialogCreateQp_ViewBinding(DialogCreateQp target, View source) {
    this.target = target;

    target.ivcreateqpClose = Utils.findRequiredViewAsType(source, R.id.iv_createqp_close, "field 'ivcreateqpClose'", ImageView.class);
    target.etcreateqpName = Utils.findRequiredViewAsType(source, R.id.et_createqp_name, "field 'etcreateqpName'", EditText.class);
    target.ivcreateqpNameclear = Utils.findRequiredViewAsType(source, R.id.iv_createqp_nameclear, "field 'ivcreateqpNameclear'", ImageView.class);
    target.tvcreateqpSure = Utils.findRequiredViewAsType(source, R.id.tv_createqp_sure, "field 'tvcreateqpSure'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogCreateQp target = this.target;
    // A repeated unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivcreateqpClose = null;
    target.etcreateqpName = null;
    target.ivcreateqpNameclear = null;
    target.tvcreateqpSure = null;
  }
}
