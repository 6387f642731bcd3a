/*
 * Binds the supplier-selection fragment's views from its inflated layout and routes every button
 * click into one handler, then undoes all of it on request. The constructor looks up each view by
 * resource id in a fixed order. It stores the views on the fragment's fields, and for clickable
 * ones it keeps a private reference and attaches a debouncing listener that forwards to the
 * fragment's OnClick. unbind must be called at most once, after construction. It clears the
 * fragment's fields, removes every listener it attached and drops its own references.
 */
package com.belvoro.kuaipi.fragment.gysgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DDGYSSelectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to reject a second call.
   */
  private DDGYSSelectFragment target;

  /**
   * Kept only so unbind can detach the listeners later; fields on the fragment could already have
   * been nulled or reassigned.
   */
  private View tvTitlePrinterView;
  private View tvTitleBalanceView;
  private View tvDdxxSelectTime1View;
  private View tvDdxxSelectTime2View;
  private View tvDdxxSelectSearchView;
  private View tvDdxxSelectShangyueView;
  private View tvDdxxSelectBenyueView;
  private View ivDdxxSelectView;
  private View tvTitleBackView;
  private View tvDdxxSelectJiezhangView;

  /**
   * Each required lookup throws IllegalStateException, with the quoted description in its message,
   * if the id is missing or the view has the wrong type. Because lookups run in order, a failure
   * partway leaves the earlier fields and listeners already in place.
   */
  public DDGYSSelectFragment_ViewBinding(final DDGYSSelectFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The description names both the field and the click method, so a missing id is reported
    // against both uses.
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'OnClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    tvTitlePrinterView = view;
    // The debouncing listener swallows a click that arrives before the previous click's reset has
    // run on the main thread. That state is shared by all such listeners, so two near-simultaneous
    // taps on different buttons reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards the same way, so the fragment's OnClick must tell
        // the buttons apart by the clicked view it receives.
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
    // Display-only views get a field but no listener, so no private reference is needed for them.
    target.tvDdxxSelectName = Utils.findRequiredViewAsType(source, R.id.tv_dd_select_name, "field 'tvDdxxSelectName'", TextView.class);
    target.tvDdxxSelectYue = Utils.findRequiredViewAsType(source, R.id.tv_dd_select_yue, "field 'tvDdxxSelectYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dd_select_time1, "field 'tvDdxxSelectTime1' and method 'OnClick'");
    target.tvDdxxSelectTime1 = Utils.castView(view, R.id.tv_dd_select_time1, "field 'tvDdxxSelectTime1'", TextView.class);
    tvDdxxSelectTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dd_select_time2, "field 'tvDdxxSelectTime2' and method 'OnClick'");
    target.tvDdxxSelectTime2 = Utils.castView(view, R.id.tv_dd_select_time2, "field 'tvDdxxSelectTime2'", TextView.class);
    tvDdxxSelectTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dd_select_search, "field 'tvDdxxSelectSearch' and method 'OnClick'");
    target.tvDdxxSelectSearch = Utils.castView(view, R.id.tv_dd_select_search, "field 'tvDdxxSelectSearch'", TextView.class);
    tvDdxxSelectSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dd_select_shangyue, "field 'tvDdxxSelectShangyue' and method 'OnClick'");
    target.tvDdxxSelectShangyue = Utils.castView(view, R.id.tv_dd_select_shangyue, "field 'tvDdxxSelectShangyue'", TextView.class);
    tvDdxxSelectShangyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dd_select_benyue, "field 'tvDdxxSelectBenyue' and method 'OnClick'");
    target.tvDdxxSelectBenyue = Utils.castView(view, R.id.tv_dd_select_benyue, "field 'tvDdxxSelectBenyue'", TextView.class);
    tvDdxxSelectBenyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Unlike the buttons above, this view is cast to ImageView, so the layout must use an image
    // view for this id or the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_dd_select_all, "field 'ivDdxxSelect' and method 'OnClick'");
    target.ivDdxxSelect = Utils.castView(view, R.id.iv_dd_select_all, "field 'ivDdxxSelect'", ImageView.class);
    ivDdxxSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDdxxSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_dd_select_num, "field 'tvDdxxSelectNum'", TextView.class);
    target.tvDdxxSelectMoney = Utils.findRequiredViewAsType(source, R.id.tv_dd_select_money, "field 'tvDdxxSelectMoney'", TextView.class);
    target.tvDdxxSelectOpr = Utils.findRequiredViewAsType(source, R.id.tv_dd_select_opr, "field 'tvDdxxSelectOpr'", TextView.class);
    // The list and refresh layout are only stored here; their adapters and refresh callbacks are
    // left for the fragment to set up.
    target.rvDdxxSelect = Utils.findRequiredViewAsType(source, R.id.rv_dd_select, "field 'rvDdxxSelect'", RecyclerView.class);
    target.refreshDdxxSelect = Utils.findRequiredViewAsType(source, R.id.refresh_dd_select, "field 'refreshDdxxSelect'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);


    // The back and settle views get a listener but no fragment field, so these private references
    // are the only handle unbind has on them.
    tvTitleBackView = Utils.findRequiredView(source, R.id.tv_title_back, "method 'OnClick'");
    tvTitleBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    tvDdxxSelectJiezhangView = Utils.findRequiredView(source, R.id.tv_dd_select_jiezhang, "method 'OnClick'");
    tvDdxxSelectJiezhangView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before anything else, so a second
    // unbind throws instead of working on nulled references.
    DDGYSSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views after its layout is gone.
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvDdxxSelectName = null;
    target.tvDdxxSelectYue = null;
    target.tvDdxxSelectTime1 = null;
    target.tvDdxxSelectTime2 = null;
    target.tvDdxxSelectSearch = null;
    target.tvDdxxSelectShangyue = null;
    target.tvDdxxSelectBenyue = null;
    target.ivDdxxSelect = null;
    target.tvDdxxSelectNum = null;
    target.tvDdxxSelectMoney = null;
    target.tvDdxxSelectOpr = null;
    target.rvDdxxSelect = null;
    target.refreshDdxxSelect = null;
    target.ivIncludeNoData = null;

    // Each listener captured the fragment, so removing it breaks the path from a still-living view
    // back to the fragment.
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    tvDdxxSelectTime1View.setOnClickListener(null);
    tvDdxxSelectTime1View = null;
    tvDdxxSelectTime2View.setOnClickListener(null);
    tvDdxxSelectTime2View = null;
    tvDdxxSelectSearchView.setOnClickListener(null);
    tvDdxxSelectSearchView = null;
    tvDdxxSelectShangyueView.setOnClickListener(null);
    tvDdxxSelectShangyueView = null;
    tvDdxxSelectBenyueView.setOnClickListener(null);
    tvDdxxSelectBenyueView = null;
    ivDdxxSelectView.setOnClickListener(null);
    ivDdxxSelectView = null;
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvDdxxSelectJiezhangView.setOnClickListener(null);
    tvDdxxSelectJiezhangView = null;
  }
}
