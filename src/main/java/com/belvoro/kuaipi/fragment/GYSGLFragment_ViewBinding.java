/*
 * Connects GYSGLFragment's title bar, search box, supplier list, refresh layout and empty-state
 * image to its fields. Clicks on four of those views are sent to onViewClicked(View). The
 * constructor finds each required view by resource id, fails if any is missing, and attaches a
 * debouncing click listener to the four clickable views. unbind() nulls every field, detaches
 * those listeners, and rejects a second call.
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

/**
 * Implements Unbinder directly rather than extending a base binding, so all cleanup happens in
 * this class.
 */
public class GYSGLFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() to mark the bindings as cleared.
   */
  private GYSGLFragment target;

  /**
   * These four views are kept only so unbind() can remove their click listeners. In order they
   * hold tv_title_back, tv_title_printer, tv_title_balance and tv_gongyingshang_add.
   */
  private View view2131232339;

  private View view2131232344;

  private View view2131232340;

  private View view2131232037;

  public GYSGLFragment_ViewBinding(final GYSGLFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and used for both the field and the listener. The description names
    // both uses, so a missing id is reported for each.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    view2131232339 = view;
    // DebouncingOnClickListener drops a click that follows right after another one. onViewClicked
    // also applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title_name is bound as a field only, with no click handling.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onViewClicked'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    view2131232344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onViewClicked'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    view2131232340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box, list, refresh layout and no-data image are plain field lookups. Their
    // listeners are set by the fragment itself.
    target.etGYSSearch = Utils.findRequiredViewAsType(source, R.id.et_gongyingshang_search, "field 'etGYSSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gongyingshang_add, "field 'tvGYSAdd' and method 'onViewClicked'");
    target.tvGYSAdd = Utils.castView(view, R.id.tv_gongyingshang_add, "field 'tvGYSAdd'", TextView.class);
    view2131232037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGYS = Utils.findRequiredViewAsType(source, R.id.rv_gongyingshang, "field 'rvGYS'", RecyclerView.class);
    target.refreshGYS = Utils.findRequiredViewAsType(source, R.id.refresh_gongyingshang, "field 'refreshGYS'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    GYSGLFragment target = this.target;
    // A second unbind() throws here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.etGYSSearch = null;
    target.tvGYSAdd = null;
    target.rvGYS = null;
    target.refreshGYS = null;
    // After this, the fragment's null checks on refreshGYS and ivIncludeNoData are what keep late
    // network replies from touching cleared fields.
    target.ivIncludeNoData = null;

    // Detaching the listeners releases the anonymous callbacks that capture target, so the views
    // stop referencing the fragment.
    view2131232339.setOnClickListener(null);
    view2131232339 = null;
    view2131232344.setOnClickListener(null);
    view2131232344 = null;
    view2131232340.setOnClickListener(null);
    view2131232340 = null;
    view2131232037.setOnClickListener(null);
    view2131232037 = null;
  }
}
