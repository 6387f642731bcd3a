/*
 * Connects SBXXFragment's annotated view fields and click handler to the inflated layout, and
 * later undoes that connection. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. For the four clickable views it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked and keeps the view in a field of its
 * own. unbind clears the target's fields and then detaches those listeners, and it works only
 * once: a second call throws IllegalStateException.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SBXXFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private SBXXFragment target;

  private View tvTitleBackView;
  private View tvTitlePrinterView;
  private View tvTitleBalanceView;
  private View tvShebeiAddView;

  public SBXXFragment_ViewBinding(final SBXXFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the failure message when the id is missing from source,
    // naming both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    tvTitleBackView = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, which does its own
    // isFastClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and cast in one step and are not kept in fields
    // of this class.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onViewClicked'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    tvTitlePrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onViewClicked'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    tvTitleBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShebeiSearch = Utils.findRequiredViewAsType(source, R.id.et_shebei_search, "field 'etShebeiSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shebei_add, "field 'tvShebeiAdd' and method 'onViewClicked'");
    target.tvShebeiAdd = Utils.castView(view, R.id.tv_shebei_add, "field 'tvShebeiAdd'", TextView.class);
    tvShebeiAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvShebei = Utils.findRequiredViewAsType(source, R.id.rv_shebei, "field 'rvShebei'", RecyclerView.class);
    target.refreshShebei = Utils.findRequiredViewAsType(source, R.id.refresh_shebei, "field 'refreshShebei'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the fields be cleared after this.target is already null.
    SBXXFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.etShebeiSearch = null;
    target.tvShebeiAdd = null;
    target.rvShebei = null;
    target.refreshShebei = null;
    target.ivIncludeNoData = null;

    // The retained views are needed because the target's fields were nulled above; removing the
    // listeners stops them from calling onViewClicked on the fragment after unbinding.
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    tvShebeiAddView.setOnClickListener(null);
    tvShebeiAddView = null;
  }
}
