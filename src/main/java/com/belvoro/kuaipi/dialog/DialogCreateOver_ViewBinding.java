/*
 * Fills DialogCreateOver's eight @BindView fields from an inflated view by resource id, and nulls
 * them on unbind. Both the item name and the confirm control are bound as TextView, not EditText.
 * The binding keeps its target until unbind and refuses a second call.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogCreateOver_ViewBinding implements Unbinder {
  private DialogCreateOver target;

  /**
   * Every lookup must find its id with the stated type; the quoted field name labels the lookup in
   * a failure.
   */
  public DialogCreateOver_ViewBinding(DialogCreateOver target, View source) {
    this.target = target;

    target.ivCreateOverClose = Utils.findRequiredViewAsType(source, R.id.iv_createOver_close, "field 'ivCreateOverClose'", ImageView.class);
    target.tvCreateOverName = Utils.findRequiredViewAsType(source, R.id.tv_createOver_name, "field 'tvCreateOverName'", TextView.class);
    target.ivCreateOverNameDel = Utils.findRequiredViewAsType(source, R.id.iv_createOver_nameDel, "field 'ivCreateOverNameDel'", ImageView.class);
    target.etCreateOverNum = Utils.findRequiredViewAsType(source, R.id.et_createOver_num, "field 'etCreateOverNum'", EditText.class);
    target.ivCreateOverNumDel = Utils.findRequiredViewAsType(source, R.id.iv_createOver_numDel, "field 'ivCreateOverNumDel'", ImageView.class);
    target.etCreateOverPrice = Utils.findRequiredViewAsType(source, R.id.et_createOver_price, "field 'etCreateOverPrice'", EditText.class);
    target.ivCreateOverPriceDel = Utils.findRequiredViewAsType(source, R.id.iv_createOver_priceDel, "field 'ivCreateOverPriceDel'", ImageView.class);
    target.tvCreateOverConfirm = Utils.findRequiredViewAsType(source, R.id.tv_createOver_confirm, "field 'tvCreateOverConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogCreateOver target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling fields of
    // an already released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateOverClose = null;
    target.tvCreateOverName = null;
    target.ivCreateOverNameDel = null;
    target.etCreateOverNum = null;
    target.ivCreateOverNumDel = null;
    target.etCreateOverPrice = null;
    target.ivCreateOverPriceDel = null;
    target.tvCreateOverConfirm = null;
  }
}
