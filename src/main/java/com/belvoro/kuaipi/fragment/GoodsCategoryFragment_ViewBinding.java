/*
 * Connects the fragment's annotated fields and click handler to the views of its inflated layout,
 * and undoes that on unbind. The constructor looks up each required id in the source view, casts
 * it and assigns the field. The four clickable views also get a DebouncingOnClickListener that
 * forwards to onViewClicked, and they are kept in fields so that unbind can remove those
 * listeners. unbind sets every bound field and listener to null and may run only once.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsCategoryFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private GoodsCategoryFragment target;

  /**
   * Kept only so that unbind can remove its click listener; the same holds for the next three view
   * fields.
   */
  private View titleBackView;

  private View titlePrinterView;

  private View titleBalanceView;

  private View addView;

  @UiThread
  public GoodsCategoryFragment_ViewBinding(final GoodsCategoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    titleBackView = view;
    // The debouncing listener ignores repeat clicks until the main loop re-enables clicks, and the
    // fragment's isFastClick check adds a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onViewClicked'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    titlePrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onViewClicked'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    titleBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_category_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_category_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_goods_category_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_shebei, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_shebei, "field 'refresh'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryFragment target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.etSearch = null;
    target.tvAdd = null;
    target.rv = null;
    target.refresh = null;
    target.ivIncludeNoData = null;

    // Removing the listeners stops the views from holding a reference back to the fragment through
    // this binding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titlePrinterView.setOnClickListener(null);
    titlePrinterView = null;
    titleBalanceView.setOnClickListener(null);
    titleBalanceView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
