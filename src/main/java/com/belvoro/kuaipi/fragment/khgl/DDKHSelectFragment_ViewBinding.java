/*
 * Binds a DDKHSelectFragment to its inflated layout. The constructor looks up each required view
 * under source, stores it in the fragment's fields, and hooks ten views to the fragment's OnClick
 * through debouncing listeners. Views that carry a listener are also kept in this object's own
 * fields, because unbind needs them after it has cleared the fragment's references. The
 * constructor runs before unbind, and unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.belvoro.kuaipi.fragment.khgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DDKHSelectFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as released.
   */
  private DDKHSelectFragment target;

  /**
   * Each view field below keeps one clickable view so unbind can remove its listener. The fragment
   * gets no field for tv_title_back or tv_dd_select_jiezhang, so these fields are the only handles
   * to those two.
   */
  private View view7f080658;

  private View view7f080654;

  private View view7f0804d0;

  private View view7f0804d1;

  private View view7f0804ce;

  private View view7f0804cf;

  private View view7f0804c8;

  private View view7f080239;

  private View view7f080653;

  private View view7f0804c9;

  public DDKHSelectFragment_ViewBinding(final DDKHSelectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view has another type. A layout that drops one of these ids therefore
    // fails at binding instead of leaving a null field.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once untyped, then cast separately,
    // and that same View is kept for the listener. The quoted text names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'OnClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    view7f080658 = view;
    // Every listener forwards to the fragment's single OnClick, which must tell the source apart
    // by the view passed in. The debouncing base class drops clicks that follow too closely on one
    // it has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'OnClick'");
    target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
    view7f080654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDdxxSelectName = Utils.findRequiredViewAsType(source, R.id.tv_dd_select_name, "field 'tvDdxxSelectName'", TextView.class);
    target.tvDdxxSelectYue = Utils.findRequiredViewAsType(source, R.id.tv_dd_select_yue, "field 'tvDdxxSelectYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dd_select_time1, "field 'tvDdxxSelectTime1' and method 'OnClick'");
    target.tvDdxxSelectTime1 = Utils.castView(view, R.id.tv_dd_select_time1, "field 'tvDdxxSelectTime1'", TextView.class);
    view7f0804d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dd_select_time2, "field 'tvDdxxSelectTime2' and method 'OnClick'");
    target.tvDdxxSelectTime2 = Utils.castView(view, R.id.tv_dd_select_time2, "field 'tvDdxxSelectTime2'", TextView.class);
    view7f0804d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dd_select_search, "field 'tvDdxxSelectSearch' and method 'OnClick'");
    target.tvDdxxSelectSearch = Utils.castView(view, R.id.tv_dd_select_search, "field 'tvDdxxSelectSearch'", TextView.class);
    view7f0804ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dd_select_shangyue, "field 'tvDdxxSelectShangyue' and method 'OnClick'");
    target.tvDdxxSelectShangyue = Utils.castView(view, R.id.tv_dd_select_shangyue, "field 'tvDdxxSelectShangyue'", TextView.class);
    view7f0804cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dd_select_benyue, "field 'tvDdxxSelectBenyue' and method 'OnClick'");
    target.tvDdxxSelectBenyue = Utils.castView(view, R.id.tv_dd_select_benyue, "field 'tvDdxxSelectBenyue'", TextView.class);
    view7f0804c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The select-all control is an ImageView rather than a TextView, so it is cast to ImageView; a
    // layout that changes its type fails at this cast.
    view = Utils.findRequiredView(source, R.id.iv_dd_select_all, "field 'ivDdxxSelect' and method 'OnClick'");
    target.ivDdxxSelect = Utils.castView(view, R.id.iv_dd_select_all, "field 'ivDdxxSelect'", ImageView.class);
    view7f080239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDdxxSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_dd_select_num, "field 'tvDdxxSelectNum'", TextView.class);
    target.tvDdxxSelectMoney = Utils.findRequiredViewAsType(source, R.id.tv_dd_select_money, "field 'tvDdxxSelectMoney'", TextView.class);
    target.tvDdxxSelectOpr = Utils.findRequiredViewAsType(source, R.id.tv_dd_select_opr, "field 'tvDdxxSelectOpr'", TextView.class);
    target.rvDdxxSelect = Utils.findRequiredViewAsType(source, R.id.rv_dd_select, "field 'rvDdxxSelect'", RecyclerView.class);
    target.refreshDdxxSelect = Utils.findRequiredViewAsType(source, R.id.refresh_dd_select, "field 'refreshDdxxSelect'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    // The RadioGroup is bound as a field only, and no listener is set on it here.
    target.rgDdSelectTimeType = Utils.findRequiredViewAsType(source, R.id.rg_dd_select_time_type, "field 'rgDdSelectTimeType'", RadioGroup.class);
    // Back and jiezhang are click-only: only this object's field is assigned, which still gives
    // unbind a way to clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'OnClick'");
    view7f080653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dd_select_jiezhang, "method 'OnClick'");
    view7f0804c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DDKHSelectFragment target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail fast
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled here, so the fragment holds no views
    // after its hierarchy is released.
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
    target.rgDdSelectTimeType = null;

    // Removing each listener drops the anonymous object that captured the fragment, and nulling
    // the field lets the view itself be freed.
    view7f080658.setOnClickListener(null);
    view7f080658 = null;
    view7f080654.setOnClickListener(null);
    view7f080654 = null;
    view7f0804d0.setOnClickListener(null);
    view7f0804d0 = null;
    view7f0804d1.setOnClickListener(null);
    view7f0804d1 = null;
    view7f0804ce.setOnClickListener(null);
    view7f0804ce = null;
    view7f0804cf.setOnClickListener(null);
    view7f0804cf = null;
    view7f0804c8.setOnClickListener(null);
    view7f0804c8 = null;
    view7f080239.setOnClickListener(null);
    view7f080239 = null;
    view7f080653.setOnClickListener(null);
    view7f080653 = null;
    view7f0804c9.setOnClickListener(null);
    view7f0804c9 = null;
  }
}
