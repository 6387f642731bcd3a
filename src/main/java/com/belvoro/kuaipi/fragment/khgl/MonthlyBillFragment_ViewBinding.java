/*
 * Attaches a MonthlyBillFragment to its inflated layout. It looks up each required view under
 * source, assigns the fragment's fields, and routes five clickable views to the fragment's onClick
 * through debouncing listeners. Those five views are also held in this object's fields so unbind
 * can clear their listeners after the fragment's fields are nulled. unbind may be called once; a
 * second call throws because target is already cleared.
 */
package com.belvoro.kuaipi.fragment.khgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MonthlyBillFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as released.
   */
  private MonthlyBillFragment target;

  private View view7f080658;

  private View view7f080654;

  private View view7f0805d2;

  private View view7f0805d1;

  /**
   * Holds tv_title_back, which the fragment has no field for, so this is the only reference unbind
   * can use to remove its listener.
   */
  private View view7f080653;

  public MonthlyBillFragment_ViewBinding(final MonthlyBillFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once with the quoted field name, so each id
    // in these calls must exist under source with the matching type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    view7f080658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    view7f080654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The month label is both a field and a click target: the fragment writes the current month
    // into it on creation and writes the picked month into it from checkTime.
    view = Utils.findRequiredView(source, R.id.tv_monthlybill_month, "field 'tvMonthlybillMonth' and method 'onClick'");
    target.tvMonthlybillMonth = Utils.castView(view, R.id.tv_monthlybill_month, "field 'tvMonthlybillMonth'", TextView.class);
    view7f0805d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthlybill_isshow, "field 'tvMonthlybillIsshow' and method 'onClick'");
    target.tvMonthlybillIsshow = Utils.castView(view, R.id.tv_monthlybill_isshow, "field 'tvMonthlybillIsshow'", TextView.class);
    view7f0805d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are fields only, with no listener. They appear in unbind's field clearing but
    // not in its listener clearing.
    target.rvMonthlybill = Utils.findRequiredViewAsType(source, R.id.rv_monthlybill, "field 'rvMonthlybill'", RecyclerView.class);
    target.srlMonthlybill = Utils.findRequiredViewAsType(source, R.id.srl_monthlybill, "field 'srlMonthlybill'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.tvMonthlybillDdsl = Utils.findRequiredViewAsType(source, R.id.tv_monthlybill_ddsl, "field 'tvMonthlybillDdsl'", TextView.class);
    target.tvMonthlybillWwcdd = Utils.findRequiredViewAsType(source, R.id.tv_monthlybill_wwcdd, "field 'tvMonthlybillWwcdd'", TextView.class);
    target.tvMonthlybillDdje = Utils.findRequiredViewAsType(source, R.id.tv_monthlybill_ddje, "field 'tvMonthlybillDdje'", TextView.class);
    target.tvMonthlybillYjje = Utils.findRequiredViewAsType(source, R.id.tv_monthlybill_yjje, "field 'tvMonthlybillYjje'", TextView.class);
    target.tvMonthlybillWjje = Utils.findRequiredViewAsType(source, R.id.tv_monthlybill_wjje, "field 'tvMonthlybillWjje'", TextView.class);
    target.tvMonthlybillWwcddLie = Utils.findRequiredViewAsType(source, R.id.tv_monthlybill_wwcdd_lie, "field 'tvMonthlybillWwcddLie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    view7f080653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthlyBillFragment target = this.target;
    // Nulling target before anything else makes the check above the guard against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvMonthlybillMonth = null;
    target.tvMonthlybillIsshow = null;
    target.rvMonthlybill = null;
    target.srlMonthlybill = null;
    target.ivIncludeNoData = null;
    target.tvMonthlybillDdsl = null;
    target.tvMonthlybillWwcdd = null;
    target.tvMonthlybillDdje = null;
    target.tvMonthlybillYjje = null;
    target.tvMonthlybillWjje = null;
    target.tvMonthlybillWwcddLie = null;

    // Each listener captured the fragment. Removing it means a view that outlives the binding no
    // longer calls onClick on the old fragment.
    view7f080658.setOnClickListener(null);
    view7f080658 = null;
    view7f080654.setOnClickListener(null);
    view7f080654 = null;
    view7f0805d2.setOnClickListener(null);
    view7f0805d2 = null;
    view7f0805d1.setOnClickListener(null);
    view7f0805d1 = null;
    view7f080653.setOnClickListener(null);
    view7f080653 = null;
  }
}
