/*
 * Connects YWXXFragment's view fields to views found under a source view, and routes clicks on six
 * of them to onViewClicked through DebouncingOnClickListener. The constructor keeps each clicked
 * view in a field so that unbind can remove its listener later. unbind nulls the fragment's view
 * fields and these listeners, and a second call throws because target is already null.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YWXXFragment_ViewBinding implements Unbinder {
  private YWXXFragment target;

  /**
   * Only views given a click listener are kept here, so tvTitleName and the other display-only
   * views need no field.
   */
  private View view7f080653;

  private View view7f080658;

  private View view7f080654;

  private View view7f080691;

  private View view7f080690;

  private View view7f080070;

  public YWXXFragment_ViewBinding(final YWXXFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where one view serves both a field and the
    // click handler. findRequiredViewAsType covers views that are fields only.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    view7f080653 = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'onViewClicked'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    view7f080658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'onViewClicked'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    view7f080654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvYwxx = Utils.findRequiredViewAsType(source, R.id.rv_ywxx, "field 'rvYwxx'", RecyclerView.class);
    target.srlYwxx = Utils.findRequiredViewAsType(source, R.id.srl_ywxx, "field 'srlYwxx'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ywxx_yawu, "field 'tvYawu' and method 'onViewClicked'");
    target.tvYawu = Utils.castView(view, R.id.tv_ywxx_yawu, "field 'tvYawu'", TextView.class);
    view7f080691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywxx_qupi, "field 'tvQupi' and method 'onViewClicked'");
    target.tvQupi = Utils.castView(view, R.id.tv_ywxx_qupi, "field 'tvQupi'", TextView.class);
    view7f080690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_yawuxx = Utils.findRequiredViewAsType(source, R.id.ll_yawuxx, "field 'll_yawuxx'", LinearLayout.class);
    target.ll_qupixx = Utils.findRequiredViewAsType(source, R.id.ll_qupixx, "field 'll_qupixx'", LinearLayout.class);
    // The add button has a click handler but no field, so only its listener is stored and set.
    view = Utils.findRequiredView(source, R.id.btn_ywxx_add, "method 'onViewClicked'");
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YWXXFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of running the
    // nulling steps twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment's null checks on srlYwxx stop late network
    // callbacks from touching a released view.
    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.rvYwxx = null;
    target.srlYwxx = null;
    target.tvYawu = null;
    target.tvQupi = null;
    target.ll_yawuxx = null;
    target.ll_qupixx = null;

    // Removing each listener drops its reference back to the fragment held by the view.
    view7f080653.setOnClickListener(null);
    view7f080653 = null;
    view7f080658.setOnClickListener(null);
    view7f080658 = null;
    view7f080654.setOnClickListener(null);
    view7f080654 = null;
    view7f080691.setOnClickListener(null);
    view7f080691 = null;
    view7f080690.setOnClickListener(null);
    view7f080690 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
