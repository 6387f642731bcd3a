/*
 * Binds the custom image preview screen the same way as the other image preview: views are found
 * under a root, stored in the activity's fields, and taps on five of them go to the activity's
 * onClick(View). Unlike that screen, the system print button is stored but gets no listener here,
 * so tapping it does nothing through this binding. The five clicked views are kept in this class
 * so unbind can detach their listeners after nulling the activity's fields; a second unbind
 * throws.
 */
package com.belvoro.kuaipi.yingmei;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class YuLanImageCustomActivity_ViewBinding implements Unbinder {
  private YuLanImageCustomActivity target;

  /**
   * Only views with listeners get a field here. systemPrintTv has no listener, so unbind has no
   * listener of its to remove.
   */
  private View tvPrintPageSettingView;
  private View bluetootPrintTvView;
  private View shareSystemImageTvView;
  private View shareImageTvView;
  private View systemPrintTvPdfView;

  @UiThread
  public YuLanImageCustomActivity_ViewBinding(YuLanImageCustomActivity target) {
    // The window's decor view is the search root, so the activity's layout must be in place before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuLanImageCustomActivity_ViewBinding(final YuLanImageCustomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; it is used where a view needs no click
    // listener.
    target.iv = Utils.findRequiredViewAsType(source, R.id.yulan_image_iv, "field 'iv'", ImageView.class);
    target.sivYulan = Utils.findRequiredViewAsType(source, R.id.siv_yulan, "field 'sivYulan'", SubsamplingScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.bluetoot_print_tv, "field 'tvBluetoothPrint' and method 'onClick'");
    target.tvBluetoothPrint = Utils.castView(view, R.id.bluetoot_print_tv, "field 'tvBluetoothPrint'", TextView.class);
    bluetootPrintTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image_tv, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.share_image_tv, "field 'tvShare'", TextView.class);
    shareImageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only. On the other image preview screen the same id also calls onClick.
    target.systemPrintTv = Utils.findRequiredViewAsType(source, R.id.system_print_tv, "field 'systemPrintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.system_print_tv_pdf, "field 'systemPrintTvPdf' and method 'onClick'");
    target.systemPrintTvPdf = Utils.castView(view, R.id.system_print_tv_pdf, "field 'systemPrintTvPdf'", TextView.class);
    systemPrintTvPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_pageSetting, "field 'tvPrintPageSetting' and method 'onClick'");
    target.tvPrintPageSetting = Utils.castView(view, R.id.tv_print_pageSetting, "field 'tvPrintPageSetting'", TextView.class);
    tvPrintPageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field receives this view; it exists here only to call onClick.
    view = Utils.findRequiredView(source, R.id.shareSystem_image_tv, "method 'onClick'");
    shareSystemImageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuLanImageCustomActivity target = this.target;
    // The null target shows that unbind already ran, so a repeated call fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.sivYulan = null;
    target.tvBluetoothPrint = null;
    target.tvShare = null;
    target.systemPrintTv = null;
    target.systemPrintTvPdf = null;
    target.tvPrintPageSetting = null;

    // Each listener holds the activity, so the listeners are removed along with the fields.
    tvPrintPageSettingView.setOnClickListener(null);
    tvPrintPageSettingView = null;
    bluetootPrintTvView.setOnClickListener(null);
    bluetootPrintTvView = null;
    shareSystemImageTvView.setOnClickListener(null);
    shareSystemImageTvView = null;
    shareImageTvView.setOnClickListener(null);
    shareImageTvView = null;
    systemPrintTvPdfView.setOnClickListener(null);
    systemPrintTvPdfView = null;
  }
}
