/*
 * Connects MallOrderDetailsFragment to its layout: the constructor looks up each bound view by id
 * in the inflated source and assigns it to the fragment's fields. It attaches a
 * DebouncingOnClickListener to the five clickable views, each forwarding to the fragment's
 * OnClick. It keeps those five views in its own fields so unbind can detach their listeners later.
 * unbind nulls every bound field on the fragment and can run only once.
 */
package com.belvoro.kuaipi.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallOrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MallOrderDetailsFragment target;

  /**
   * These view fields exist only so unbind can remove the click listeners it installed.
   */
  private View viewTitleBack;

  private View viewTitlePrinter;

  private View viewTitleBalance;

  private View viewSend;

  private View viewPrint;

  public MallOrderDetailsFragment_ViewBinding(final MallOrderDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method and only appears in the error raised when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'OnClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the single OnClick, which switches on the view id.
        target.OnClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'OnClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    viewTitlePrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'OnClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    viewTitleBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_mall_order_details, "field 'tvNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_mall_order_details, "field 'tvPhone'", TextView.class);
    target.tvShouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren_mall_order_details, "field 'tvShouhuoren'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money_mall_order_details, "field 'tvTotalMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_mall_order_details, "field 'tvStatus'", TextView.class);
    target.tvAdr = Utils.findRequiredViewAsType(source, R.id.tv_adr_mall_order_details, "field 'tvAdr'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_time_mall_order_details, "field 'tvXiadanTime'", TextView.class);
    target.tvFaHuoTime = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_time_mall_order_details, "field 'tvFaHuoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mall_order_details_send, "field 'tvSend' and method 'OnClick'");
    target.tvSend = Utils.castView(view, R.id.tv_mall_order_details_send, "field 'tvSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_mall_order_details, "field 'rv'", RecyclerView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The print button has no fragment field, only a click handler, so viewPrint is its sole
    // reference here.
    view = Utils.findRequiredView(source, R.id.tv_mall_order_details_print, "method 'OnClick'");
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderDetailsFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvNumber = null;
    target.tvPhone = null;
    target.tvShouhuoren = null;
    target.tvTotalMoney = null;
    target.tvStatus = null;
    target.tvAdr = null;
    target.tvXiadanTime = null;
    target.tvFaHuoTime = null;
    target.tvSend = null;
    target.rv = null;
    target.ivIncludeNoData = null;
    target.srl = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitlePrinter.setOnClickListener(null);
    viewTitlePrinter = null;
    viewTitleBalance.setOnClickListener(null);
    viewTitleBalance = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
  }
}
