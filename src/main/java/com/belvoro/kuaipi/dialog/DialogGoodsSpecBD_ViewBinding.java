/*
 * Binds the views of the DialogGoodsSpecBD layout into the dialog's fields and wires two clickable
 * rows to its onViewClicked handler. unbind undoes all of it. The constructor must run once, on
 * the UI thread, after the dialog's content view exists, because every lookup is required and
 * fails when an id is missing from source. The only state shared with the dialog is the field
 * writes themselves. The two click-only views are kept here as well, so that unbind can detach
 * their listeners. After unbind the dialog's view fields are null, so dialog code must not touch
 * them afterwards.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Butter Knife binding object for one DialogGoodsSpecBD instance. The caller keeps it as an
 * Unbinder and calls unbind exactly once, when the dialog's views go away.
 */
public class DialogGoodsSpecBD_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value marks the bindings as already
   * released.
   */
  private DialogGoodsSpecBD target;

  /**
   * The two rows that only take clicks have no field on the dialog, so they are held here solely
   * to remove their listeners during unbind.
   */
  private View llClickLinshiFenjianView;
  private View llClickYiyouFenjianView;

  /**
   * Every lookup searches the source hierarchy by id and casts to the declared type. A missing id,
   * or a view of another type, throws an exception whose message names the quoted field, so the
   * layout and these ids must change together.
   */
  @UiThread
  public DialogGoodsSpecBD_ViewBinding(final DialogGoodsSpecBD target, View source) {
    this.target = target;

    View view;
    target.tvDialogGoodsspecTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_title, "field 'tvDialogGoodsspecTitle'", TextView.class);
    target.tagDialogGoodsspec = Utils.findRequiredViewAsType(source, R.id.tag_dialog_goodsspec, "field 'tagDialogGoodsspec'", TagFlowLayout.class);
    target.etDialogGoodsspecUnitprice = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_unitprice, "field 'etDialogGoodsspecUnitprice'", EditText.class);
    target.ivDialogGoodsspecPriceunitDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_priceunit_Del, "field 'ivDialogGoodsspecPriceunitDel'", ImageView.class);
    target.tvDialogGoodsspecPricename = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_pricename, "field 'tvDialogGoodsspecPricename'", TextView.class);
    target.tvDialogGoodsspecPriceunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_priceunit, "field 'tvDialogGoodsspecPriceunit'", TextView.class);
    target.llDialogGoodsspecCount = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_count, "field 'llDialogGoodsspecCount'", LinearLayout.class);
    target.etDialogGoodsspecCount = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_count, "field 'etDialogGoodsspecCount'", EditText.class);
    target.ivDialogGoodsspecCountDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_count_Del, "field 'ivDialogGoodsspecCountDel'", ImageView.class);
    target.tvDialogGoodsspecCountunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_countunit, "field 'tvDialogGoodsspecCountunit'", TextView.class);
    target.llDialogGoodsspecWeight = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_weight, "field 'llDialogGoodsspecWeight'", LinearLayout.class);
    target.etDialogGoodsspecWeight = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_weight, "field 'etDialogGoodsspecWeight'", EditText.class);
    target.ivDialogGoodsspecWeightDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_weight_Del, "field 'ivDialogGoodsspecWeightDel'", ImageView.class);
    target.tvDialogGoodsspecWeightunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_weightunit, "field 'tvDialogGoodsspecWeightunit'", TextView.class);
    target.tvDialogGoodsspecLanya = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_lanya, "field 'tvDialogGoodsspecLanya'", TextView.class);
    target.tvDialogGoodsspecQypi = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_qypi, "field 'tvDialogGoodsspecQypi'", TextView.class);
    target.llDialogGoodsspecSpec = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_spec, "field 'llDialogGoodsspecSpec'", LinearLayout.class);
    target.etDialogGoodsspecSpec = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_spec, "field 'etDialogGoodsspecSpec'", EditText.class);
    // The fenjian views come in a linshi and a yiyou variant. Only their containers and icons
    // become fields; the clickable rows are bound separately below.
    target.llChangeFenjian = Utils.findRequiredViewAsType(source, R.id.ll_change_fenjian, "field 'llChangeFenjian'", LinearLayout.class);
    target.ll_yiyou_fenjian = Utils.findRequiredViewAsType(source, R.id.ll_yiyou_fenjian, "field 'll_yiyou_fenjian'", LinearLayout.class);
    target.ivLinshiFenjian = Utils.findRequiredViewAsType(source, R.id.iv_linshi_fenjian, "field 'ivLinshiFenjian'", ImageView.class);
    target.ivYiyouFenjian = Utils.findRequiredViewAsType(source, R.id.iv_yiyou_fenjian, "field 'ivYiyouFenjian'", ImageView.class);
    target.tvDialogGoodsspecConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_confirm, "field 'tvDialogGoodsspecConfirm'", TextView.class);
    target.tvDialogGoodsspecEdit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_edit, "field 'tvDialogGoodsspecEdit'", TextView.class);
    target.tv_dialog_goodsspec_batch = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_batch, "field 'tv_dialog_goodsspec_batch'", TextView.class);
    target.item_newsy_goods_name = Utils.findRequiredViewAsType(source, R.id.item_newsy_goods_name, "field 'item_newsy_goods_name'", TextView.class);
    target.iv_item_newsy_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_item_newsy_goods_img, "field 'iv_item_newsy_goods_img'", ImageView.class);
    target.ll_dialog_goodsspec_goods = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_goods, "field 'll_dialog_goodsspec_goods'", LinearLayout.class);
    target.tv_select_goods = Utils.findRequiredViewAsType(source, R.id.tv_select_goods, "field 'tv_select_goods'", TextView.class);
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
    // Field and id differ in name here: the RecyclerView stored as rv is the one with id
    // rv_newsy_batchlist, so a layout search for "rv" will not find it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_newsy_batchlist, "field 'rv'", RecyclerView.class);
    target.et_search_goods_spec = Utils.findRequiredViewAsType(source, R.id.et_search_goods_spec, "field 'et_search_goods_spec'", EditText.class);
    // Same kind of mismatch: ll_goodslist holds the LinearLayout with id ll_newsy_batchlist.
    target.ll_goodslist = Utils.findRequiredViewAsType(source, R.id.ll_newsy_batchlist, "field 'll_goodslist'", LinearLayout.class);
    // The three linshi count-unit views are required lookups like the rest, so the layout must
    // contain them even when that input is not shown.
    target.ll_dialog_goodsspec_count_unit_linshi = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_count_unit_linshi, "field 'll_dialog_goodsspec_count_unit_linshi'", LinearLayout.class);
    target.et_dialog_goodsspec_count_unit_linshi = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_count_unit_linshi, "field 'et_dialog_goodsspec_count_unit_linshi'", EditText.class);
    target.iv_dialog_goodsspec_count_Del_linshi = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_count_Del_linshi, "field 'iv_dialog_goodsspec_count_Del_linshi'", ImageView.class);
    // findRequiredView returns a plain View. No cast is needed because only a click listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.ll_click_linshi_fenjian, "method 'onViewClicked'");
    llClickLinshiFenjianView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a rapid double tap reaches the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same onViewClicked with the tapped view, so the dialog has to tell
        // them apart by p0's id. Adding a third clickable row means adding a case there too.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_yiyou_fenjian, "method 'onViewClicked'");
    llClickYiyouFenjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears target first, nulls every bound field on the dialog, then
   * detaches both click listeners.
   */
  @Override
  public void unbind() {
    DialogGoodsSpecBD target = this.target;
    // A second unbind call fails fast here instead of going on to the already cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so the binding drops its reference to the dialog. The local
    // variable still reaches the dialog for the steps below.
    this.target = null;

    target.tvDialogGoodsspecTitle = null;
    target.tagDialogGoodsspec = null;
    target.etDialogGoodsspecUnitprice = null;
    target.ivDialogGoodsspecPriceunitDel = null;
    target.tvDialogGoodsspecPricename = null;
    target.tvDialogGoodsspecPriceunit = null;
    target.llDialogGoodsspecCount = null;
    target.etDialogGoodsspecCount = null;
    target.ivDialogGoodsspecCountDel = null;
    target.tvDialogGoodsspecCountunit = null;
    target.llDialogGoodsspecWeight = null;
    target.etDialogGoodsspecWeight = null;
    target.ivDialogGoodsspecWeightDel = null;
    target.tvDialogGoodsspecWeightunit = null;
    target.tvDialogGoodsspecLanya = null;
    target.tvDialogGoodsspecQypi = null;
    target.llDialogGoodsspecSpec = null;
    target.etDialogGoodsspecSpec = null;
    target.llChangeFenjian = null;
    target.ll_yiyou_fenjian = null;
    target.ivLinshiFenjian = null;
    target.ivYiyouFenjian = null;
    target.tvDialogGoodsspecConfirm = null;
    target.tvDialogGoodsspecEdit = null;
    target.tv_dialog_goodsspec_batch = null;
    target.item_newsy_goods_name = null;
    target.iv_item_newsy_goods_img = null;
    target.ll_dialog_goodsspec_goods = null;
    target.tv_select_goods = null;
    target.ll_have = null;
    target.rv = null;
    target.et_search_goods_spec = null;
    target.ll_goodslist = null;
    target.ll_dialog_goodsspec_count_unit_linshi = null;
    target.et_dialog_goodsspec_count_unit_linshi = null;
    target.iv_dialog_goodsspec_count_Del_linshi = null;

    // Removing the listener breaks the link from each row view to the anonymous listener, which
    // captures the dialog as target, so the views no longer keep the dialog reachable.
    llClickLinshiFenjianView.setOnClickListener(null);
    llClickLinshiFenjianView = null;
    llClickYiyouFenjianView.setOnClickListener(null);
    llClickYiyouFenjianView = null;
  }
}
