/*
 * Connects the supplier payment fragment to its layout. The constructor fetches each required view
 * by id, assigns it to the matching fragment field, and gives the clickable ones a debouncing
 * listener that calls the fragment's OnClick with the tapped view. Text inputs and containers are
 * assigned without listeners. unbind is the single matching teardown. It may run once and clears
 * every field, then detaches every listener through the view references saved during construction.
 */
package com.belvoro.kuaipi.fragment.gysgl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class PayGHSFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that has already
   * been torn down.
   */
  private PayGHSFragment target;

  /**
   * One saved reference per view that received a listener, used only by unbind.
   */
  private View tvTitleBackView;
  private View tvTitlePrinterView;
  private View tvTitleBalanceView;
  private View tvPayGhsOfflineAlipayView;
  private View tvPayGhsOfflineWeChatView;
  private View tvPayGhsOfflineMoneyView;
  private View tvPayGhsPartView;
  private View tvPayGhsConfirmView;

  /**
   * The lookups stop at the first missing or mistyped view with an IllegalStateException, leaving
   * the earlier assignments and listeners in effect.
   */
  public PayGHSFragment_ViewBinding(final PayGHSFragment target, View source) {
    this.target = target;

    View view;
    // Here the back view is both a field and a click target, so the same looked-up view is cast
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'OnClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    tvTitleBackView = view;
    // Rapid repeat taps are dropped until the shared debounce flag is reset on the main thread, so
    // a double tap on confirm yields one OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners funnel into the same method, which must branch on the passed view to act.
        target.OnClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'OnClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    tvTitlePrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'OnClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    tvTitleBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The three offline payment choices are each clickable and forwarded to the same handler as
    // the title buttons.
    view = Utils.findRequiredView(source, R.id.tv_pay_ghs_offlineAlipay, "field 'tvPayGhsOfflineAlipay' and method 'OnClick'");
    target.tvPayGhsOfflineAlipay = Utils.castView(view, R.id.tv_pay_ghs_offlineAlipay, "field 'tvPayGhsOfflineAlipay'", TextView.class);
    tvPayGhsOfflineAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_ghs_offlineWeChat, "field 'tvPayGhsOfflineWeChat' and method 'OnClick'");
    target.tvPayGhsOfflineWeChat = Utils.castView(view, R.id.tv_pay_ghs_offlineWeChat, "field 'tvPayGhsOfflineWeChat'", TextView.class);
    tvPayGhsOfflineWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_ghs_offlineMoney, "field 'tvPayGhsOfflineMoney' and method 'OnClick'");
    target.tvPayGhsOfflineMoney = Utils.castView(view, R.id.tv_pay_ghs_offlineMoney, "field 'tvPayGhsOfflineMoney'", TextView.class);
    tvPayGhsOfflineMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llayoutPayGhsType = Utils.findRequiredViewAsType(source, R.id.llayout_pay_ghs_type, "field 'llayoutPayGhsType'", LinearLayout.class);
    target.tvPayGhsQiankuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_ghs_qiankuanPrice, "field 'tvPayGhsQiankuanPrice'", TextView.class);
    // The amount inputs get no listener here; they are only assigned to fields.
    target.etPayGhsDiscountPrice = Utils.findRequiredViewAsType(source, R.id.et_pay_ghs_discountPrice, "field 'etPayGhsDiscountPrice'", EditText.class);
    // The field is filled from the payPrice id; the field name appears only in the error text, so
    // the id alone decides which view is bound.
    target.tvPayGhsPayGhsPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_ghs_payPrice, "field 'tvPayGhsPayGhsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_ghs_part, "field 'tvPayGhsPart' and method 'OnClick'");
    target.tvPayGhsPart = Utils.castView(view, R.id.tv_pay_ghs_part, "field 'tvPayGhsPart'", TextView.class);
    tvPayGhsPartView = view;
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
    tvPayGhsConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llPayGhsNowPayPrice = Utils.findRequiredViewAsType(source, R.id.ll_pay_ghs_nowPayPrice, "field 'llPayGhsNowPayPrice'", LinearLayout.class);
    target.tvPayGhsNowPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_ghs_nowPayPrice, "field 'tvPayGhsNowPayPrice'", TextView.class);
    target.etPayGhsNowPayPrice = Utils.findRequiredViewAsType(source, R.id.et_pay_ghs_nowPayPrice, "field 'etPayGhsNowPayPrice'", EditText.class);
    // This container is found by the ll_pay_ghs_jisuan id even though its field name is generic.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_ghs_jisuan, "field 'linearLayout'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    // Copying and clearing the target first makes a repeated unbind fail fast with
    // IllegalStateException.
    PayGHSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including display-only ones such as the inputs
    // and containers.
    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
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

    // Listeners hold the fragment through the captured target, so each is detached before its
    // saved reference is dropped.
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    tvPayGhsOfflineAlipayView.setOnClickListener(null);
    tvPayGhsOfflineAlipayView = null;
    tvPayGhsOfflineWeChatView.setOnClickListener(null);
    tvPayGhsOfflineWeChatView = null;
    tvPayGhsOfflineMoneyView.setOnClickListener(null);
    tvPayGhsOfflineMoneyView = null;
    tvPayGhsPartView.setOnClickListener(null);
    tvPayGhsPartView = null;
    tvPayGhsConfirmView.setOnClickListener(null);
    tvPayGhsConfirmView = null;
  }
}
