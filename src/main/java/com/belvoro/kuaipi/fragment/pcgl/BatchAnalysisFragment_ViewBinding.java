/*
 * Binds BatchAnalysisFragment's layout in one constructor call: twelve views are looked up in the
 * given root and stored in the fragment's @BindView fields. The back, printer and balance title
 * views also get click listeners that forward to the fragment's onClick(View). unbind() reverses
 * this once; a second call throws IllegalStateException because the target has already been
 * cleared.
 */
package com.belvoro.kuaipi.fragment.pcgl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BatchAnalysisFragment_ViewBinding implements Unbinder {
  private BatchAnalysisFragment target;

  /**
   * These three click views are held so unbind() can remove their listeners; they are the same
   * objects stored in tvTitleBack, tvTitlePrinter and tvTitleBalance.
   */
  private View viewTitleBack;

  private View viewTitlePrinter;

  private View viewTitleBalance;

  public BatchAnalysisFragment_ViewBinding(final BatchAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field and method in that error. A layout lacking one of these ids therefore fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's frame has
    // passed, and only then calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    viewTitlePrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    viewTitleBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are fields only; they get no listener, so nothing for them is kept for
    // unbind().
    target.rvKcfx = Utils.findRequiredViewAsType(source, R.id.rv_kcfx, "field 'rvKcfx'", RecyclerView.class);
    target.srlKcfx = Utils.findRequiredViewAsType(source, R.id.srl_kcfx, "field 'srlKcfx'", SmartRefreshLayout.class);
    target.tvKcfxGysname = Utils.findRequiredViewAsType(source, R.id.tv_kcfx_gysname, "field 'tvKcfxGysname'", TextView.class);
    target.tvKcfxGysstatus = Utils.findRequiredViewAsType(source, R.id.tv_kcfx_gysstatus, "field 'tvKcfxGysstatus'", TextView.class);
    target.tvKcfxTime = Utils.findRequiredViewAsType(source, R.id.tv_kcfx_time, "field 'tvKcfxTime'", TextView.class);
    target.tvKcfxJj = Utils.findRequiredViewAsType(source, R.id.tv_kcfx_jj, "field 'tvKcfxJj'", TextView.class);
    target.tvKcfxSj = Utils.findRequiredViewAsType(source, R.id.tv_kcfx_sj, "field 'tvKcfxSj'", TextView.class);
    target.tvKcfxLr = Utils.findRequiredViewAsType(source, R.id.tv_kcfx_lr, "field 'tvKcfxLr'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeat unbind() throw instead of
    // running again.
    this.target = null;

    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.rvKcfx = null;
    target.srlKcfx = null;
    target.tvKcfxGysname = null;
    target.tvKcfxGysstatus = null;
    target.tvKcfxTime = null;
    target.tvKcfxJj = null;
    target.tvKcfxSj = null;
    target.tvKcfxLr = null;

    // Listeners are detached so the title views stop referencing the fragment after unbind().
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitlePrinter.setOnClickListener(null);
    viewTitlePrinter = null;
    viewTitleBalance.setOnClickListener(null);
    viewTitleBalance = null;
  }
}
