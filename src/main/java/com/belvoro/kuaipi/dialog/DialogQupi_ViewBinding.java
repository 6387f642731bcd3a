/*
 * Binds and releases the views of DialogQupi: the constructor looks up each annotated field in the
 * inflated layout by id and assigns it, and unbind sets those fields back to null. Each binding
 * can be unbound once, because unbind clears its target reference and throws on a second call.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogQupi_ViewBinding implements Unbinder {
  private DialogQupi target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has the wrong
   * type, so the layout and the field types must stay in step.
   */
  public DialogQupi_ViewBinding(DialogQupi target, View source) {
    this.target = target;

    target.tvDialogQupiTotal = Utils.findRequiredViewAsType(source, R.id.tv_dialog_qupi_total, "field 'tvDialogQupiTotal'", TextView.class);
    target.etDialogQupiBzwweight = Utils.findRequiredViewAsType(source, R.id.et_dialog_qupi_bzwweight, "field 'etDialogQupiBzwweight'", EditText.class);
    target.etDialogQupiBzwnum = Utils.findRequiredViewAsType(source, R.id.et_dialog_qupi_bzwnum, "field 'etDialogQupiBzwnum'", EditText.class);
    target.tvDialogQupiBzwtotal = Utils.findRequiredViewAsType(source, R.id.tv_dialog_qupi_bzwtotal, "field 'tvDialogQupiBzwtotal'", TextView.class);
    target.tvDialogQupiWeight = Utils.findRequiredViewAsType(source, R.id.tv_dialog_qupi_weight, "field 'tvDialogQupiWeight'", TextView.class);
    target.tvDialogQupiConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_qupi_confirm, "field 'tvDialogQupiConfirm'", TextView.class);
    target.tagDialogQupi = Utils.findRequiredViewAsType(source, R.id.tag_dialog_qupi, "field 'tagDialogQupi'", TagFlowLayout.class);
    target.ivDialogGoodsspecBzwweightDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_bzwweight_Del, "field 'ivDialogGoodsspecBzwweightDel'", ImageView.class);
    target.ivDialogGoodsspecBzwnumDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_bzwnum_Del, "field 'ivDialogGoodsspecBzwnumDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogQupi target = this.target;
    // A second call finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any DialogQupi listener that still runs and reads these fields will see null.
    target.tvDialogQupiTotal = null;
    target.etDialogQupiBzwweight = null;
    target.etDialogQupiBzwnum = null;
    target.tvDialogQupiBzwtotal = null;
    target.tvDialogQupiWeight = null;
    target.tvDialogQupiConfirm = null;
    target.tagDialogQupi = null;
    target.ivDialogGoodsspecBzwweightDel = null;
    target.ivDialogGoodsspecBzwnumDel = null;
  }
}
