/*
 * Binds the views of an inflated SPXXFragment layout to that fragment's fields and sends clicks on
 * five of them to its onViewClicked method; unbind undoes both. The constructor looks up each view
 * by id in the given source view and stores ten of them in fragment fields. It also keeps its own
 * references to the five clickable views so unbind can remove their listeners later. The
 * btn_spxx_add and iv_speech views get click handling but no fragment field. unbind works once per
 * binding, and a second call throws.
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

public class SPXXFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SPXXFragment target;

  /**
   * This and the four fields below hold the clickable views only so unbind can detach their
   * listeners.
   */
  private View tvTitleBackView;

  private View tvTitlePrinterView;

  private View tvTitleBalanceView;

  private View btnSpxxAddView;

  private View ivSpeechView;

  public SPXXFragment_ViewBinding(final SPXXFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    tvTitleBackView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // These six views are bound as fields only and get no listener.
    target.rvSpxx = Utils.findRequiredViewAsType(source, R.id.rv_spxx, "field 'rvSpxx'", RecyclerView.class);
    target.srlSpxx = Utils.findRequiredViewAsType(source, R.id.srl_spxx, "field 'srlSpxx'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_spxx_search, "field 'etSearch'", EditText.class);
    target.rgSpxxState = Utils.findRequiredViewAsType(source, R.id.rg_spxx_state, "field 'rgSpxxState'", RadioGroup.class);
    target.tvBaoDanSpxx = Utils.findRequiredViewAsType(source, R.id.tv_baodan_spxx, "field 'tvBaoDanSpxx'", TextView.class);
    target.tvSpxxPf = Utils.findRequiredViewAsType(source, R.id.tv_spxx_pf, "field 'tvSpxxPf'", TextView.class);
    // This view is used only for its click, so it is kept in btnSpxxAddView and not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_spxx_add, "method 'onViewClicked'");
    btnSpxxAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speech, "method 'onViewClicked'");
    ivSpeechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SPXXFragment target = this.target;
    // After the first unbind the target is null, so a second call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after the layout is gone.
    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.rvSpxx = null;
    target.srlSpxx = null;
    target.etSearch = null;
    target.rgSpxxState = null;
    target.tvBaoDanSpxx = null;
    target.tvSpxxPf = null;

    // The anonymous listeners capture target, so they are removed before the view references are
    // dropped.
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    btnSpxxAddView.setOnClickListener(null);
    btnSpxxAddView = null;
    ivSpeechView.setOnClickListener(null);
    ivSpeechView = null;
  }
}
