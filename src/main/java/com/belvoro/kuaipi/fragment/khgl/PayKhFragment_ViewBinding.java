/*
 * Connects a PayKhFragment to the views inside an inflated layout and sends clicks from eleven of
 * them to the fragment's single OnClick handler. The constructor looks up each required view under
 * source and casts it to its field type. For each clickable view it also keeps a reference in one
 * of the private view fields, so that unbind can detach that view's listener after the fragment's
 * own fields have been nulled. unbind can run only once: it clears target first, and a second call
 * finds it null and throws.
 */
package com.belvoro.kuaipi.fragment.khgl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class PayKhFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set to null in unbind, and that null is what marks the
   * bindings as cleared.
   */
  private PayKhFragment target;

  /**
   * Private references to the eleven clickable views. They are held apart from the fragment's
   * fields so each listener can still be removed in unbind.
   */
  private View view7f080653;

  private View view7f080658;

  private View view7f080654;

  private View view7f080602;

  private View view7f0805f1;

  private View view7f08060c;

  private View view7f0805f8;

  private View view7f0805fa;

  private View view7f0805f9;

  private View view7f0805fb;

  private View view7f0805f6;

  /**
   * Precondition: source must contain every id listed here. findRequiredView fails on a missing
   * id, and the description string names the field and method in its error message.
   */
  public PayKhFragment_ViewBinding(final PayKhFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast separately, because the same instance fills the field,
    // is stored for unbind and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'OnClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    view7f080653 = view;
    // The debouncing listener filters out rapid repeat taps. Every clickable view calls the same
    // OnClick, so that method must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A plain field with no listener, so no reference is kept and unbind only nulls it.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'OnClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    view7f080658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'OnClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    view7f080654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_offline, "field 'tvPayOffline' and method 'OnClick'");
    target.tvPayOffline = Utils.castView(view, R.id.tv_pay_offline, "field 'tvPayOffline'", TextView.class);
    view7f080602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_alipay, "field 'tvPayAlipay' and method 'OnClick'");
    target.tvPayAlipay = Utils.castView(view, R.id.tv_pay_alipay, "field 'tvPayAlipay'", TextView.class);
    view7f0805f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_weChat, "field 'tvPayWeChat' and method 'OnClick'");
    target.tvPayWeChat = Utils.castView(view, R.id.tv_pay_weChat, "field 'tvPayWeChat'", TextView.class);
    view7f08060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_ghs_offlineAlipay, "field 'tvPayGhsOfflineAlipay' and method 'OnClick'");
    target.tvPayGhsOfflineAlipay = Utils.castView(view, R.id.tv_pay_ghs_offlineAlipay, "field 'tvPayGhsOfflineAlipay'", TextView.class);
    view7f0805f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_ghs_offlineWeChat, "field 'tvPayGhsOfflineWeChat' and method 'OnClick'");
    target.tvPayGhsOfflineWeChat = Utils.castView(view, R.id.tv_pay_ghs_offlineWeChat, "field 'tvPayGhsOfflineWeChat'", TextView.class);
    view7f0805fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_ghs_offlineMoney, "field 'tvPayGhsOfflineMoney' and method 'OnClick'");
    target.tvPayGhsOfflineMoney = Utils.castView(view, R.id.tv_pay_ghs_offlineMoney, "field 'tvPayGhsOfflineMoney'", TextView.class);
    view7f0805f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The layouts, price labels and EditTexts from here on are bound without listeners; the
    // fragment reads or updates them itself.
    target.llayoutPayGhsType = Utils.findRequiredViewAsType(source, R.id.llayout_pay_ghs_type, "field 'llayoutPayGhsType'", LinearLayout.class);
    target.tvPayGhsQiankuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_ghs_qiankuanPrice, "field 'tvPayGhsQiankuanPrice'", TextView.class);
    target.etPayGhsDiscountPrice = Utils.findRequiredViewAsType(source, R.id.et_pay_ghs_discountPrice, "field 'etPayGhsDiscountPrice'", EditText.class);
    target.tvPayGhsPayGhsPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_ghs_payPrice, "field 'tvPayGhsPayGhsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_ghs_part, "field 'tvPayGhsPart' and method 'OnClick'");
    target.tvPayGhsPart = Utils.castView(view, R.id.tv_pay_ghs_part, "field 'tvPayGhsPart'", TextView.class);
    view7f0805fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etPayGhsActualPrice = Utils.findRequiredViewAsType(source, R.id.et_pay_ghs_actualPrice, "field 'etPayGhsActualPrice'", EditText.class);
    target.tvPayGhsReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_ghs_returnPrice, "field 'tvPayGhsReturnPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_ghs_confirm, "field 'tvPayGhsConfirm' and method 'OnClick'");
    target.tvPayGhsConfirm = Utils.castView(view, R.id.tv_pay_ghs_confirm, "field 'tvPayGhsConfirm'", TextView.class);
    view7f0805f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The field names here match the layout ids; the last binding does not.
    target.llPayGhsNowPayPrice = Utils.findRequiredViewAsType(source, R.id.ll_pay_ghs_nowPayPrice, "field 'llPayGhsNowPayPrice'", LinearLayout.class);
    target.tvPayGhsNowPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_ghs_nowPayPrice, "field 'tvPayGhsNowPayPrice'", TextView.class);
    target.etPayGhsNowPayPrice = Utils.findRequiredViewAsType(source, R.id.et_pay_ghs_nowPayPrice, "field 'etPayGhsNowPayPrice'", EditText.class);
    // The field is called linearLayout but is bound to ll_pay_ghs_jisuan, and the description
    // string uses the field name.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_ghs_jisuan, "field 'linearLayout'", LinearLayout.class);
  }

  /**
   * Reverses the constructor: it clears the target, nulls every bound field, then removes the
   * eleven click listeners.
   */
  @Override
  public void unbind() {
    PayKhFragment target = this.target;
    // Guards against a second unbind, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views whose layout is gone.
    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvPayOffline = null;
    target.tvPayAlipay = null;
    target.tvPayWeChat = null;
    target.tvPayGhsOfflineAlipay = null;
    target.tvPayGhsOfflineWeChat = null;
    target.tvPayGhsOfflineMoney = null;
    target.llayoutPayGhsType = null;
    target.tvPayGhsQiankuanPrice = null;
    target.etPayGhsDiscountPrice = null;
    target.tvPayGhsPayGhsPrice = null;
    target.tvPayGhsPart = null;
    target.etPayGhsActualPrice = null;
    target.tvPayGhsReturnPrice = null;
    target.tvPayGhsConfirm = null;
    target.llPayGhsNowPayPrice = null;
    target.tvPayGhsNowPayPrice = null;
    target.etPayGhsNowPayPrice = null;
    target.linearLayout = null;

    // Each listener is removed through its retained reference, then that reference is dropped.
    // These references stay valid even though the matching fragment fields are already null.
    view7f080653.setOnClickListener(null);
    view7f080653 = null;
    view7f080658.setOnClickListener(null);
    view7f080658 = null;
    view7f080654.setOnClickListener(null);
    view7f080654 = null;
    view7f080602.setOnClickListener(null);
    view7f080602 = null;
    view7f0805f1.setOnClickListener(null);
    view7f0805f1 = null;
    view7f08060c.setOnClickListener(null);
    view7f08060c = null;
    view7f0805f8.setOnClickListener(null);
    view7f0805f8 = null;
    view7f0805fa.setOnClickListener(null);
    view7f0805fa = null;
    view7f0805f9.setOnClickListener(null);
    view7f0805f9 = null;
    view7f0805fb.setOnClickListener(null);
    view7f0805fb = null;
    view7f0805f6.setOnClickListener(null);
    view7f0805f6 = null;
  }
}
