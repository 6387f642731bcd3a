/*
 * Looks up the eight form views of DialogBDAddGoodsLinshi by id in the inflated source view and
 * assigns them straight into that dialog's fields; unbind later sets those fields back to null.
 * ButterKnife.bind(this, view) in the dialog's constructor creates this class by its name, so the
 * ids and field types here must match the @BindView declarations there.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogBDAddGoodsLinshi_ViewBinding implements Unbinder {
  private DialogBDAddGoodsLinshi target;

  /**
   * Runs the lookups in sequence; none of the listeners set in the dialog work until every one of
   * these assignments has succeeded.
   */
  @UiThread
  public DialogBDAddGoodsLinshi_ViewBinding(DialogBDAddGoodsLinshi target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name appears in the error message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_add_linshi_goods_close, "field 'ivClose'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_linshi_goods_name, "field 'etName'", EditText.class);
    target.ivNameDel = Utils.findRequiredViewAsType(source, R.id.iv_add_linshi_goods_nameDel, "field 'ivNameDel'", ImageView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_add_linshi_goods_num, "field 'etNum'", EditText.class);
    target.ivNumDel = Utils.findRequiredViewAsType(source, R.id.iv_add_linshi_goods_numDel, "field 'ivNumDel'", ImageView.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_add_linshi_goods_unit, "field 'etUnit'", EditText.class);
    target.ivUnitDel = Utils.findRequiredViewAsType(source, R.id.iv_add_linshi_goods_unitDel, "field 'ivUnitDel'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_add_linshi_goods_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBDAddGoodsLinshi target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the dialog stops holding references to these views.
    target.ivClose = null;
    target.etName = null;
    target.ivNameDel = null;
    target.etNum = null;
    target.ivNumDel = null;
    target.etUnit = null;
    target.ivUnitDel = null;
    target.tvConfirm = null;
  }
}
