/*
 * Binds CGTJFragment's title bar, period tabs, list, refresh layout, search box and package-type
 * radio group to its fields, and routes six clickable views to its one onViewClicked handler. The
 * constructor does all lookups and listener setup; unbind clears the fields and listeners and may
 * be called only once.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CGTJFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  private CGTJFragment target;

  /**
   * Holds a clickable view only so unbind can detach its listener; the other five view fields
   * below work the same way.
   */
  private View view2131232559;

  private View view2131232554;

  private View view2131232550;

  private View view2131232546;

  private View view2131232544;

  private View view2131232543;

  public CGTJFragment_ViewBinding(final CGTJFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch surfaces during bind.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    // The same view is cast into the fragment field and given the listener, so the field and the
    // click source are one widget.
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onViewClicked'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    view2131232559 = view;
    // Clicks pass through a debouncing listener and reach onViewClicked with the view, whose id
    // decides the branch taken.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onViewClicked'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    view2131232554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cgtj_today, "field 'tvCgtjToday' and method 'onViewClicked'");
    target.tvCgtjToday = Utils.castView(view, R.id.tv_cgtj_today, "field 'tvCgtjToday'", TextView.class);
    view2131232550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cgtj_tomorrow, "field 'tvCgtjTomorrow' and method 'onViewClicked'");
    target.tvCgtjTomorrow = Utils.castView(view, R.id.tv_cgtj_tomorrow, "field 'tvCgtjTomorrow'", TextView.class);
    view2131232546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cgtj_all, "field 'tvCgtjAll' and method 'onViewClicked'");
    target.tvCgtjAll = Utils.castView(view, R.id.tv_cgtj_all, "field 'tvCgtjAll'", TextView.class);
    view2131232544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCgtj = Utils.findRequiredViewAsType(source, R.id.rv_cgtj, "field 'rvCgtj'", RecyclerView.class);
    target.srlCgtj = Utils.findRequiredViewAsType(source, R.id.srl_cgtj, "field 'srlCgtj'", SmartRefreshLayout.class);
    // Binds the ids et_bddd_search and rg_bddd_goodstype, which the fragment reads for the product
    // name and the package type.
    target.etBdddSearch = Utils.findRequiredViewAsType(source, R.id.et_bddd_search, "field 'etBdddSearch'", EditText.class);
    target.rgBdddGoodstype = Utils.findRequiredViewAsType(source, R.id.rg_bddd_goodstype, "field 'rgBdddGoodstype'", RadioGroup.class);
    // The back view has no field on the fragment; this binding's reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onViewClicked'");
    view2131232543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CGTJFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvCgtjToday = null;
    target.tvCgtjTomorrow = null;
    target.tvCgtjAll = null;
    target.rvCgtj = null;
    target.srlCgtj = null;
    target.etBdddSearch = null;
    target.rgBdddGoodstype = null;

    // Detaching listeners drops the anonymous listeners that hold the fragment, so the views can
    // no longer call into it after unbind.
    view2131232559.setOnClickListener(null);
    view2131232559 = null;
    view2131232554.setOnClickListener(null);
    view2131232554 = null;
    view2131232550.setOnClickListener(null);
    view2131232550 = null;
    view2131232546.setOnClickListener(null);
    view2131232546 = null;
    view2131232544.setOnClickListener(null);
    view2131232544 = null;
    view2131232543.setOnClickListener(null);
    view2131232543 = null;
  }
}
