/*
 * Binds the UpdateListFragment layout views to the fragment's fields and routes taps on the back,
 * printer and balance views to its onClick; unbind reverses this. Each clickable view is kept in a
 * field of its own so that unbind can remove the listener. unbind throws if called a second time.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UpdateListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private UpdateListFragment target;

  private View tvTitleBackView;

  private View tvTitlePrinterView;

  private View tvTitleBalanceView;

  /**
   * Every id must exist in source with the expected type, or the lookup throws with the field
   * named in the message.
   */
  public UpdateListFragment_ViewBinding(final UpdateListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    tvTitleBackView = view;
    // The debouncing wrapper swallows a tap that follows immediately on one already being handled,
    // before onClick is reached. onClick's own fast-click check then filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    tvTitlePrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    tvTitleBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvUpdate = Utils.findRequiredViewAsType(source, R.id.rv_update, "field 'rvUpdate'", RecyclerView.class);
    target.srlUpdate = Utils.findRequiredViewAsType(source, R.id.srl_update, "field 'srlUpdate'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local keeps the fragment reachable for the nulling below, while the cleared field
    // already marks the binding as released.
    UpdateListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment must not use these view fields, because they are null until
    // the next bind.
    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.rvUpdate = null;
    target.srlUpdate = null;
    target.ivIncludeNoData = null;

    // Detaching each listener drops that view's reference back to the fragment through the
    // anonymous listener.
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
  }
}
