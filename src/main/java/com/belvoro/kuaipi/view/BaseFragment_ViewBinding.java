/*
 * Binds the title-bar views and the content container of a BaseFragment by id, and routes taps on
 * the four title controls to its OnClick method. Each clickable view is also kept in a field of
 * its own so that unbind can detach its listener after the target's fields are cleared. The
 * constructor fails at once through findRequiredView when an id is absent from the given root, and
 * unbind may run only once.
 */
package com.belvoro.kuaipi.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class BaseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BaseFragment target;

  /**
   * Kept so unbind can remove the listener even after the target's matching field is nulled.
   */
  private View llayoutTitleShopNameView;
  private View tvTitlePrinterView;
  private View tvTitleBalanceView;
  private View tvTitleExitView;

  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleShopName = Utils.findRequiredViewAsType(source, R.id.tv_title_shopName, "field 'tvTitleShopName'", TextView.class);
    // The view is looked up once, then cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.llayout_title_shopName, "field 'llayoutTitleShopName' and method 'OnClick'");
    target.llayoutTitleShopName = Utils.castView(view, R.id.llayout_title_shopName, "field 'llayoutTitleShopName'", RelativeLayout.class);
    llayoutTitleShopNameView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before OnClick applies its own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_title_exit, "field 'tvTitleExit' and method 'OnClick'");
    target.tvTitleExit = Utils.castView(view, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    tvTitleExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Resolves the same container id in the same root that setBaseContentView already used.
    target.ll = Utils.findRequiredViewAsType(source, R.id.fragment_base_ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShopName = null;
    target.llayoutTitleShopName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvTitleExit = null;
    target.ll = null;

    llayoutTitleShopNameView.setOnClickListener(null);
    llayoutTitleShopNameView = null;
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    tvTitleExitView.setOnClickListener(null);
    tvTitleExitView = null;
  }
}
