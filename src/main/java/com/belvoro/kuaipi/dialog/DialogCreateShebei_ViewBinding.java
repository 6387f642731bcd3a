/*
 * Connects DialogCreateShebei's @BindView fields to views inside an inflated layout, and can clear
 * them again. ButterKnife.bind(target, view) finds this class by the target's class name with
 * _ViewBinding appended and calls the constructor, which looks up each id in the source view.
 * unbind drops those references, and it works once per binding.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogCreateShebei_ViewBinding implements Unbinder {
  private DialogCreateShebei target;

  /**
   * Each lookup searches source by id. An id that is absent, or a view of another class, fails the
   * binding with a message naming the field, so the layout must contain every id listed here.
   */
  public DialogCreateShebei_ViewBinding(DialogCreateShebei target, View source) {
    this.target = target;

    target.ivCreateShebeiClose = Utils.findRequiredViewAsType(source, R.id.iv_createShebei_close, "field 'ivCreateShebeiClose'", ImageView.class);
    target.etCreateShebeiType = Utils.findRequiredViewAsType(source, R.id.et_createShebei_type, "field 'etCreateShebeiType'", EditText.class);
    target.etCreateShebeiName = Utils.findRequiredViewAsType(source, R.id.et_createShebei_name, "field 'etCreateShebeiName'", EditText.class);
    target.ivCreateShebeiNameDel = Utils.findRequiredViewAsType(source, R.id.iv_createShebei_nameDel, "field 'ivCreateShebeiNameDel'", ImageView.class);
    target.etCreateShebeiSn = Utils.findRequiredViewAsType(source, R.id.et_createShebei_sn, "field 'etCreateShebeiSn'", EditText.class);
    target.etCreateShebeiKey = Utils.findRequiredViewAsType(source, R.id.et_createShebei_key, "field 'etCreateShebeiKey'", EditText.class);
    // The ov-prefixed fields are filled from iv_ ids; only the ids matter for lookup, not the
    // field names.
    target.ovCreateShebeiSnDel = Utils.findRequiredViewAsType(source, R.id.iv_createShebei_snDel, "field 'ovCreateShebeiSnDel'", ImageView.class);
    target.ovCreateShebeiKeyDel = Utils.findRequiredViewAsType(source, R.id.iv_createShebei_keyDel, "field 'ovCreateShebeiKeyDel'", ImageView.class);
    target.tvCreateShebeiConfirm = Utils.findRequiredViewAsType(source, R.id.tv_createShebei_confirm, "field 'tvCreateShebeiConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing this.target before touching the fields makes a second unbind throw.
    // Afterwards the dialog's view fields are null, and its listeners read those fields when they
    // run.
    DialogCreateShebei target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateShebeiClose = null;
    target.etCreateShebeiType = null;
    target.etCreateShebeiName = null;
    target.ivCreateShebeiNameDel = null;
    target.etCreateShebeiSn = null;
    target.etCreateShebeiKey = null;
    target.ovCreateShebeiSnDel = null;
    target.ovCreateShebeiKeyDel = null;
    target.tvCreateShebeiConfirm = null;
  }
}
