/*
 * Fills DialogCreateYw's @BindView fields from the view passed as source, and clears them on
 * unbind. ButterKnife.bind locates this class by the dialog's class name plus _ViewBinding. The
 * constructor resolves each id within source, and unbind nulls the same fields once.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogCreateYw_ViewBinding implements Unbinder {
  private DialogCreateYw target;

  /**
   * Every lookup is required. An absent id, or a view of another class, fails binding with a
   * message naming the field, so the layout must hold all the ids used here.
   */
  public DialogCreateYw_ViewBinding(DialogCreateYw target, View source) {
    this.target = target;

    target.ivCreateywClose = Utils.findRequiredViewAsType(source, R.id.iv_createyw_close, "field 'ivCreateywClose'", ImageView.class);
    target.etCreateywName = Utils.findRequiredViewAsType(source, R.id.et_createyw_name, "field 'etCreateywName'", EditText.class);
    target.ivCreateywNameclear = Utils.findRequiredViewAsType(source, R.id.iv_createyw_nameclear, "field 'ivCreateywNameclear'", ImageView.class);
    target.etCreateywPrice = Utils.findRequiredViewAsType(source, R.id.et_createyw_price, "field 'etCreateywPrice'", EditText.class);
    target.ivCreateywPriceclear = Utils.findRequiredViewAsType(source, R.id.iv_createyw_priceclear, "field 'ivCreateywPriceclear'", ImageView.class);
    target.etCreateywWeight = Utils.findRequiredViewAsType(source, R.id.et_createyw_weight, "field 'etCreateywWeight'", EditText.class);
    // The field name has a capital C in Clear while its id is all lowercase; only the id matters
    // for lookup.
    target.ivCreateywWeightClear = Utils.findRequiredViewAsType(source, R.id.iv_createyw_weightclear, "field 'ivCreateywWeightClear'", ImageView.class);
    target.tvCreateywSure = Utils.findRequiredViewAsType(source, R.id.tv_createyw_sure, "field 'tvCreateywSure'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields means a repeated unbind throws IllegalStateException
    // instead of running twice.
    DialogCreateYw target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateywClose = null;
    target.etCreateywName = null;
    target.ivCreateywNameclear = null;
    target.etCreateywPrice = null;
    target.ivCreateywPriceclear = null;
    target.etCreateywWeight = null;
    target.ivCreateywWeightClear = null;
    target.tvCreateywSure = null;
  }
}
