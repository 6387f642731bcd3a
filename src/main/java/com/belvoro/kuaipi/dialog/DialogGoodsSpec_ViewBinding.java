/*
 * Connects the view fields of a DialogGoodsSpec to the views under a layout root and clears them
 * again on request. The constructor looks up 26 ids inside source, casts each view to its field's
 * type and assigns it into the dialog's package-visible fields. The first twenty ids match the
 * mall-order spec binding one for one, and six more follow. unbind releases the dialog and nulls
 * every field it set, and a second call is rejected.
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

public class DialogGoodsSpec_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; a null value means the bindings are already
   * gone.
   */
  private DialogGoodsSpec target;

  /**
   * source must be the inflated layout root. A missing id or a view of the wrong class throws
   * during the lookup, and because the assignments run top to bottom, the fields bound before the
   * failing one keep their values.
   */
  public DialogGoodsSpec_ViewBinding(DialogGoodsSpec target, View source) {
    this.target = target;

    // The quoted string is used only in the error message when the lookup fails.
    target.tvDialogGoodsspecTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_title, "field 'tvDialogGoodsspecTitle'", TextView.class);
    target.etDialogGoodsspecUnitprice = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_unitprice, "field 'etDialogGoodsspecUnitprice'", EditText.class);
    target.tvDialogGoodsspecPriceunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_priceunit, "field 'tvDialogGoodsspecPriceunit'", TextView.class);
    target.etDialogGoodsspecCount = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_count, "field 'etDialogGoodsspecCount'", EditText.class);
    target.tvDialogGoodsspecCountunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_countunit, "field 'tvDialogGoodsspecCountunit'", TextView.class);
    target.llDialogGoodsspecCount = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_count, "field 'llDialogGoodsspecCount'", LinearLayout.class);
    target.tvDialogGoodsspecWeightunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_weightunit, "field 'tvDialogGoodsspecWeightunit'", TextView.class);
    target.etDialogGoodsspecWeight = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_weight, "field 'etDialogGoodsspecWeight'", EditText.class);
    target.tvDialogGoodsspecLanya = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_lanya, "field 'tvDialogGoodsspecLanya'", TextView.class);
    target.llDialogGoodsspecWeight = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_weight, "field 'llDialogGoodsspecWeight'", LinearLayout.class);
    target.etDialogGoodsspecSpec = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_spec, "field 'etDialogGoodsspecSpec'", EditText.class);
    target.llDialogGoodsspecSpec = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_spec, "field 'llDialogGoodsspecSpec'", LinearLayout.class);
    target.tvDialogGoodsspecConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_confirm, "field 'tvDialogGoodsspecConfirm'", TextView.class);
    target.tvDialogGoodsspecPricename = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_pricename, "field 'tvDialogGoodsspecPricename'", TextView.class);
    target.tvDialogGoodsspecQypi = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_qypi, "field 'tvDialogGoodsspecQypi'", TextView.class);
    // The id's capitalised suffix must match the layout's resource name exactly.
    target.ivDialogGoodsspecPriceunitDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_priceunit_Del, "field 'ivDialogGoodsspecPriceunitDel'", ImageView.class);
    // This and the later pitag lookup both cast to the flow-layout widget, so each id must name a
    // view of that type.
    target.tagDialogGoodsspec = Utils.findRequiredViewAsType(source, R.id.tag_dialog_goodsspec, "field 'tagDialogGoodsspec'", TagFlowLayout.class);
    target.tvDialogGoodsspecEdit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_edit, "field 'tvDialogGoodsspecEdit'", TextView.class);
    target.ivDialogGoodsspecCountDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_count_Del, "field 'ivDialogGoodsspecCountDel'", ImageView.class);
    target.ivDialogGoodsspecWeightDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_weight_Del, "field 'ivDialogGoodsspecWeightDel'", ImageView.class);
    // The six lookups from here on are the ones the mall-order variant lacks, so the layout used
    // with this class must also carry these ids.
    target.tvDialogGoodsspecYwname = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_ywname, "field 'tvDialogGoodsspecYwname'", TextView.class);
    target.etDialogGoodsspecYwnum = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_ywnum, "field 'etDialogGoodsspecYwnum'", EditText.class);
    target.tvDialogGoodsspecKsqp = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_ksqp, "field 'tvDialogGoodsspecKsqp'", TextView.class);
    target.pitagDialogGoodsspec = Utils.findRequiredViewAsType(source, R.id.pitag_dialog_goodsspec, "field 'pitagDialogGoodsspec'", TagFlowLayout.class);
    target.tvDialogGoodsspecYwname1 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_ywname1, "field 'tvDialogGoodsspecYwname1'", TextView.class);
    // This is the last assignment; reaching it means all 26 views were found and had the expected
    // types.
    target.llDialogGoodsspecYawu = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_yawu, "field 'llDialogGoodsspecYawu'", LinearLayout.class);
  }

  /**
   * Must run at most once and only after construction succeeded; afterwards the dialog must not
   * touch these views.
   */
  @Override
  public void unbind() {
    DialogGoodsSpec target = this.target;
    // Throws on a repeat call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even a call that fails partway through the nulling below cannot be
    // repeated.
    this.target = null;

    // Each field set by the constructor is nulled here in the same order, including the six extra
    // ones at the end, so the dialog holds no view references afterwards.
    target.tvDialogGoodsspecTitle = null;
    target.etDialogGoodsspecUnitprice = null;
    target.tvDialogGoodsspecPriceunit = null;
    target.etDialogGoodsspecCount = null;
    target.tvDialogGoodsspecCountunit = null;
    target.llDialogGoodsspecCount = null;
    target.tvDialogGoodsspecWeightunit = null;
    target.etDialogGoodsspecWeight = null;
    target.tvDialogGoodsspecLanya = null;
    target.llDialogGoodsspecWeight = null;
    target.etDialogGoodsspecSpec = null;
    target.llDialogGoodsspecSpec = null;
    target.tvDialogGoodsspecConfirm = null;
    target.tvDialogGoodsspecPricename = null;
    target.tvDialogGoodsspecQypi = null;
    target.ivDialogGoodsspecPriceunitDel = null;
    target.tagDialogGoodsspec = null;
    target.tvDialogGoodsspecEdit = null;
    target.ivDialogGoodsspecCountDel = null;
    target.ivDialogGoodsspecWeightDel = null;
    target.tvDialogGoodsspecYwname = null;
    target.etDialogGoodsspecYwnum = null;
    target.tvDialogGoodsspecKsqp = null;
    target.pitagDialogGoodsspec = null;
    target.tvDialogGoodsspecYwname1 = null;
    target.llDialogGoodsspecYawu = null;
  }
}
