/*
 * Connects ChangePwdFragment to its layout. The constructor finds each required view by id, casts
 * it and stores it in the fragment's fields. On the four tappable views it sets a debouncing click
 * listener that forwards to the fragment's onClick. It keeps its own references to those four
 * views so that unbind can detach their listeners after clearing the fragment's fields; unbind may
 * be called only once.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class ChangePwdFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ChangePwdFragment target;

  private View tvTitleBackView;
  private View tvTitlePrinterView;
  private View tvTitleBalanceView;
  private View btnPwdSaveView;

  public ChangePwdFragment_ViewBinding(final ChangePwdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the quoted field and method, if the layout lacks this id, so
    // a missing id surfaces at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    tvTitleBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, on top of the
    // fragment's own fast-click check.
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
    target.etPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'etPwdOld'", EditText.class);
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    // The save button has no field in the fragment; only its view is kept here, in btnPwdSaveView,
    // so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_pwd_save, "method 'onClick'");
    btnPwdSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.etPwdOld = null;
    target.etPwdNew = null;
    target.etPwdConfirm = null;

    // Removing the listeners drops the references from these views back to the fragment.
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    btnPwdSaveView.setOnClickListener(null);
    btnPwdSaveView = null;
  }
}
