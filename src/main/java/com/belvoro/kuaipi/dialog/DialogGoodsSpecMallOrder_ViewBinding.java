/*
 * Connects the view fields of a DialogGoodsSpecMallOrder to the views under a given layout root,
 * and later clears them. The constructor looks up each view by resource id inside source, casts it
 * to the field's declared type and writes it straight into the dialog's package-visible fields.
 * The layout must therefore already be inflated and contain every id. unbind drops the link to the
 * dialog and nulls every field the constructor set, and it may run only once per binding object.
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

public class DialogGoodsSpecMallOrder_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled in; it stays set until unbind, which nulls it and uses that
   * null to reject a second call.
   */
  private DialogGoodsSpecMallOrder target;

  /**
   * Each lookup searches the subtree of source and fails with an exception if the id is absent or
   * the view has another type. Since the assignments run in order, a failure partway leaves the
   * earlier fields set and the later ones untouched.
   */
  public DialogGoodsSpecMallOrder_ViewBinding(DialogGoodsSpecMallOrder target, View source) {
    this.target = target;

    // The quoted third argument is only the text used in the failure message, so a renamed field
    // should have its string updated to keep errors readable.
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
    // The resource id is matched exactly, including the capital letter in its suffix, so the
    // layout must use the same spelling.
    target.ivDialogGoodsspecPriceunitDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_priceunit_Del, "field 'ivDialogGoodsspecPriceunitDel'", ImageView.class);
    // Cast to the flow-layout widget type, so any other widget under this id fails the lookup
    // instead of binding.
    target.tagDialogGoodsspec = Utils.findRequiredViewAsType(source, R.id.tag_dialog_goodsspec, "field 'tagDialogGoodsspec'", TagFlowLayout.class);
    target.tvDialogGoodsspecEdit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_edit, "field 'tvDialogGoodsspecEdit'", TextView.class);
    target.ivDialogGoodsspecCountDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_count_Del, "field 'ivDialogGoodsspecCountDel'", ImageView.class);
    target.ivDialogGoodsspecWeightDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_weight_Del, "field 'ivDialogGoodsspecWeightDel'", ImageView.class);
    // These three fields use snake_case names and still follow the same rule: their ids must exist
    // in this dialog's layout, or construction stops here.
    target.tv_dialog_goodsspec_batch = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_batch, "field 'tv_dialog_goodsspec_batch'", TextView.class);
    target.iv_item_newsy_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_item_newsy_goods_img, "field 'iv_item_newsy_goods_img'", ImageView.class);
    target.item_newsy_goods_name = Utils.findRequiredViewAsType(source, R.id.item_newsy_goods_name, "field 'item_newsy_goods_name'", TextView.class);
  }

  /**
   * Safe to call only once; the dialog must not read any bound view after this runs.
   */
  @Override
  public void unbind() {
    DialogGoodsSpecMallOrder target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a second call already fails at the check
    // above.
    this.target = null;

    // After this, any dialog code that still uses these fields gets a NullPointerException, and
    // the views are no longer reachable through the dialog.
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
    target.tv_dialog_goodsspec_batch = null;
    target.iv_item_newsy_goods_img = null;
    target.item_newsy_goods_name = null;
  }
}
