/*
 * Binds views from an activity's layout into that activity's fields by resource id, and routes
 * clicks on three of them to the activity's onClick. The constructor does all lookups at once and
 * throws if a required view is absent or has the wrong type. The three clickable views are also
 * kept here so that unbind can detach their listeners. unbind may be called only once; it clears
 * every bound field and listener.
 */
package com.belvoro.kuaipi.yingmei;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belvoro.kuaipi.R;

public class YuLanImageCHDActivity_ViewBinding implements Unbinder {
  private YuLanImageCHDActivity target;

  /**
   * Only views given a click listener are stored, because unbind must reach them again to remove
   * it.
   */
  private View tvPrintPageSettingView;
  private View bluetootPrintTvView;
  private View systemPrintTvPdfView;

  public YuLanImageCHDActivity_ViewBinding(YuLanImageCHDActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public YuLanImageCHDActivity_ViewBinding(final YuLanImageCHDActivity target, View source) {
    this.target = target;

    target.yulanImageIv = Utils.findRequiredViewAsType(source, R.id.yulan_image_iv, "field 'yulanImageIv'", ImageView.class);
    View view;
    // The quoted description is used only in the error message when the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_print_pageSetting, "field 'tvPrintPageSetting' and method 'onClick'");
    target.tvPrintPageSetting = Utils.castView(view, R.id.tv_print_pageSetting, "field 'tvPrintPageSetting'", TextView.class);
    tvPrintPageSettingView = view;
    // The debouncing listener drops a second click posted before the first is handled. All three
    // views share target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bluetoot_print_tv, "field 'bluetootPrintTv' and method 'onClick'");
    target.bluetootPrintTv = Utils.castView(view, R.id.bluetoot_print_tv, "field 'bluetootPrintTv'", TextView.class);
    bluetootPrintTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_print_tv_pdf, "field 'systemPrintTvPdf' and method 'onClick'");
    target.systemPrintTvPdf = Utils.castView(view, R.id.system_print_tv_pdf, "field 'systemPrintTvPdf'", TextView.class);
    systemPrintTvPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so nothing of theirs is stored for unbind.
    target.systemPrintTv = Utils.findRequiredViewAsType(source, R.id.system_print_tv, "field 'systemPrintTv'", TextView.class);
    target.shareImageTv = Utils.findRequiredViewAsType(source, R.id.share_image_tv, "field 'shareImageTv'", TextView.class);
    target.sivYulan = Utils.findRequiredViewAsType(source, R.id.siv_yulan, "field 'sivYulan'", SubsamplingScaleImageView.class);
    target.shareSystemImageTv = Utils.findRequiredViewAsType(source, R.id.shareSystem_image_tv, "field 'shareSystemImageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    YuLanImageCHDActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yulanImageIv = null;
    target.tvPrintPageSetting = null;
    target.bluetootPrintTv = null;
    target.systemPrintTvPdf = null;
    target.systemPrintTv = null;
    target.shareImageTv = null;
    target.sivYulan = null;
    target.shareSystemImageTv = null;

    // Removing the listener drops the anonymous class that holds target, so the view no longer
    // references the activity.
    tvPrintPageSettingView.setOnClickListener(null);
    tvPrintPageSettingView = null;
    bluetootPrintTvView.setOnClickListener(null);
    bluetootPrintTvView = null;
    systemPrintTvPdfView.setOnClickListener(null);
    systemPrintTvPdfView = null;
  }
}
