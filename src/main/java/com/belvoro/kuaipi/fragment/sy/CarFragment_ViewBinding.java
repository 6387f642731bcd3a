/*
 * Binds a CarFragment to the views of its inflated layout using Butter Knife helpers. The
 * constructor looks up each required view by id, stores typed references in the fragment's fields,
 * and sends clicks on eight views to the fragment's single OnClick handler through debouncing
 * listeners. Every view that gets a listener is also kept in a field here, so unbind can detach it
 * later. unbind clears those fields and listeners once; calling it again throws.
 */
package com.belvoro.kuaipi.fragment.sy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, which uses null to
   * mean the bindings were already cleared.
   */
  private CarFragment target;

  /**
   * Each View field below holds a view that received a click listener. ll_car_addpc, iv_speech and
   * tv_car_guazhang have no fragment field at all, so these fields are the only way unbind can
   * reach their listeners.
   */
  private View tvTitleBackView;

  private View tvTitlePrinterView;

  private View tvTitleBalanceView;

  private View tvCarConfirmView;

  private View tvCarAddgoodsView;

  private View llCarAddpcView;

  private View ivSpeechView;

  private View tvCarGuazhangView;

  /**
   * source is the root of the fragment's layout. findRequiredView throws when an id is absent and
   * puts the description string in the message, so a layout missing any of these ids fails here
   * instead of leaving a null field behind.
   */
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    // This variable is reused for each clickable lookup, so one instance is cast into the fragment
    // field and also kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'OnClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    tvTitleBackView = view;
    // After accepting a click, the debouncing listener ignores further clicks on any bound view
    // until its posted re-enable runs. A fast double tap therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same OnClick with the clicked view, so the fragment must
        // tell them apart by view id.
        target.OnClick(p0);
      }
    });
    // The title name is display-only, so it gets a typed lookup and no listener.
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
    // findRequiredViewAsType does the lookup and the cast in one call. The lists, price labels,
    // search box, refresh layouts and no-data image are stored but receive no click handling.
    target.rvCarGoods = Utils.findRequiredViewAsType(source, R.id.rv_car_goods, "field 'rvCarGoods'", RecyclerView.class);
    target.tvCarGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_goodsPrice, "field 'tvCarGoodsPrice'", TextView.class);
    target.tvCarOverPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_overPrice, "field 'tvCarOverPrice'", TextView.class);
    target.tvCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_totalPrice, "field 'tvCarTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_confirm, "field 'tvCarConfirm' and method 'OnClick'");
    target.tvCarConfirm = Utils.castView(view, R.id.tv_car_confirm, "field 'tvCarConfirm'", TextView.class);
    tvCarConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llayoutCarInfo = Utils.findRequiredViewAsType(source, R.id.llayout_car_info, "field 'llayoutCarInfo'", LinearLayout.class);
    target.etCarSearchgoods = Utils.findRequiredViewAsType(source, R.id.et_car_searchgoods, "field 'etCarSearchgoods'", EditText.class);
    target.rvCarBatchlist = Utils.findRequiredViewAsType(source, R.id.rv_car_batchlist, "field 'rvCarBatchlist'", RecyclerView.class);
    target.srlCarBatchlist = Utils.findRequiredViewAsType(source, R.id.srl_car_batchlist, "field 'srlCarBatchlist'", SmartRefreshLayout.class);
    target.rvCarGoodslist = Utils.findRequiredViewAsType(source, R.id.rv_car_goodslist, "field 'rvCarGoodslist'", RecyclerView.class);
    target.srlCarGoodslist = Utils.findRequiredViewAsType(source, R.id.srl_car_goodslist, "field 'srlCarGoodslist'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_addgoods, "field 'tvCarAddgoods' and method 'OnClick'");
    target.tvCarAddgoods = Utils.castView(view, R.id.tv_car_addgoods, "field 'tvCarAddgoods'", TextView.class);
    tvCarAddgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view and the next two only get the handler: nothing is assigned into the fragment, as
    // the description "method 'OnClick'" shows.
    view = Utils.findRequiredView(source, R.id.ll_car_addpc, "method 'OnClick'");
    llCarAddpcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speech, "method 'OnClick'");
    ivSpeechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_guazhang, "method 'OnClick'");
    tvCarGuazhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then nulled, so a second unbind call hits the exception
    // instead of clearing the fields twice.
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy. Fragment code must
    // not touch these views after unbind.
    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.rvCarGoods = null;
    target.tvCarGoodsPrice = null;
    target.tvCarOverPrice = null;
    target.tvCarTotalPrice = null;
    target.tvCarConfirm = null;
    target.llayoutCarInfo = null;
    target.etCarSearchgoods = null;
    target.rvCarBatchlist = null;
    target.srlCarBatchlist = null;
    target.rvCarGoodslist = null;
    target.srlCarGoodslist = null;
    target.ivIncludeNoData = null;
    target.tvCarAddgoods = null;

    // The listeners are removed because each one captures target. Until they are removed, the
    // views would keep the fragment reachable.
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    tvCarConfirmView.setOnClickListener(null);
    tvCarConfirmView = null;
    tvCarAddgoodsView.setOnClickListener(null);
    tvCarAddgoodsView = null;
    llCarAddpcView.setOnClickListener(null);
    llCarAddpcView = null;
    ivSpeechView.setOnClickListener(null);
    ivSpeechView = null;
    tvCarGuazhangView.setOnClickListener(null);
    tvCarGuazhangView = null;
  }
}
