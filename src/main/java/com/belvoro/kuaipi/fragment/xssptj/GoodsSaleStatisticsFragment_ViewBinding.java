/*
 * Binds the GoodsSaleStatisticsFragment layout: title bar views, two date labels, two search
 * inputs, three header icons, the total label, the list with its no-data image, and the refresh
 * layout. Nine views feed clicks into the fragment's single onClick, and four of them are also
 * fields. The constructor must run after the fragment's view exists. unbind must run once, before
 * that view is dropped.
 */
package com.belvoro.kuaipi.fragment.xssptj;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * One instance per bound fragment view, held by the fragment as an Unbinder.
 */
public class GoodsSaleStatisticsFragment_ViewBinding implements Unbinder {
  private GoodsSaleStatisticsFragment target;

  /**
   * Each of these nine views carries a listener, so it is kept here for unbind to clear, whether
   * or not the fragment also has it as a field.
   */
  private View tvTitleBalanceView;
  private View tvTitlePrinterView;
  private View tvTitleBackView;
  private View tvXssptjStartView;
  private View tvXssptjEndView;
  private View tvXssptjCxtimeView;
  private View llXssptjChlView;
  private View llXssptjHjjeView;
  private View llXssptjPjdjView;

  @UiThread
  public GoodsSaleStatisticsFragment_ViewBinding(final GoodsSaleStatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Found once, cast for the field, and given the listener on the same instance. A missing id or
    // a wrong type throws with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    tvTitleBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    tvTitlePrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xssptj_start, "field 'tvXssptjStart' and method 'onClick'");
    target.tvXssptjStart = Utils.castView(view, R.id.tv_xssptj_start, "field 'tvXssptjStart'", TextView.class);
    tvXssptjStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xssptj_end, "field 'tvXssptjEnd' and method 'onClick'");
    target.tvXssptjEnd = Utils.castView(view, R.id.tv_xssptj_end, "field 'tvXssptjEnd'", TextView.class);
    tvXssptjEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two EditText search boxes are fields only. No listener is attached to them here.
    target.etXssptjSearch = Utils.findRequiredViewAsType(source, R.id.et_xssptj_search, "field 'etXssptjSearch'", EditText.class);
    target.etXssptjSearchKh = Utils.findRequiredViewAsType(source, R.id.et_xssptj_search_kh, "field 'etXssptjSearchKh'", EditText.class);
    // The chl, pjdj and hjje icons are fields only. Their clicks come from the matching ll_xssptj
    // rows bound below.
    target.ivXssptjChl = Utils.findRequiredViewAsType(source, R.id.iv_xssptj_chl, "field 'ivXssptjChl'", ImageView.class);
    target.ivXssptjPjdj = Utils.findRequiredViewAsType(source, R.id.iv_xssptj_pjdj, "field 'ivXssptjPjdj'", ImageView.class);
    target.ivXssptjHjje = Utils.findRequiredViewAsType(source, R.id.iv_xssptj_hjje, "field 'ivXssptjHjje'", ImageView.class);
    target.tvXssptjHj = Utils.findRequiredViewAsType(source, R.id.tv_xssptj_hj, "field 'tvXssptjHj'", TextView.class);
    target.rvXssptj = Utils.findRequiredViewAsType(source, R.id.rv_xssptj, "field 'rvXssptj'", RecyclerView.class);
    // The no-data image is also a required lookup, so it must be present in the fragment's layout.
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    // SmartRefreshLayout is bound only as a field. None of its callbacks are set here.
    target.srlXssptj = Utils.findRequiredViewAsType(source, R.id.srl_xssptj, "field 'srlXssptj'", SmartRefreshLayout.class);
    // Back and cxtime are click-only, so the fragment has no field for them and their type is
    // never checked.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, so the fragment must switch on the view id.
        // A new clickable id needs a case there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xssptj_cxtime, "method 'onClick'");
    tvXssptjCxtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three header rows are the click targets. Their icons are separate fields above.
    view = Utils.findRequiredView(source, R.id.ll_xssptj_chl, "method 'onClick'");
    llXssptjChlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xssptj_hjje, "method 'onClick'");
    llXssptjHjjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xssptj_pjdj, "method 'onClick'");
    llXssptjPjdjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSaleStatisticsFragment target = this.target;
    // unbind can run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment cannot reach views from a released hierarchy. Any access afterwards
    // gives a NullPointerException.
    target.tvTitleName = null;
    target.tvTitleBalance = null;
    target.tvTitlePrinter = null;
    target.tvXssptjStart = null;
    target.tvXssptjEnd = null;
    target.etXssptjSearch = null;
    target.etXssptjSearchKh = null;
    target.ivXssptjChl = null;
    target.ivXssptjPjdj = null;
    target.ivXssptjHjje = null;
    target.tvXssptjHj = null;
    target.rvXssptj = null;
    target.ivIncludeNoData = null;
    target.srlXssptj = null;

    // Detaching the listener drops the path from each view to the fragment, which the anonymous
    // listener holds through target.
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvXssptjStartView.setOnClickListener(null);
    tvXssptjStartView = null;
    tvXssptjEndView.setOnClickListener(null);
    tvXssptjEndView = null;
    tvXssptjCxtimeView.setOnClickListener(null);
    tvXssptjCxtimeView = null;
    llXssptjChlView.setOnClickListener(null);
    llXssptjChlView = null;
    llXssptjHjjeView.setOnClickListener(null);
    llXssptjHjjeView = null;
    llXssptjPjdjView.setOnClickListener(null);
    llXssptjPjdjView = null;
  }
}
