/*
 * Binds the fragment's view fields from an inflated layout and routes clicks on chosen views to
 * the fragment's handlers, then undoes all of it on unbind. The constructor looks up each view by
 * id and assigns it to the matching field on the target. For each clickable view it also keeps the
 * view in a private field and installs a listener that forwards the click to target.OnClick or
 * target.onClick. unbind is meant to run once, after construction: it nulls the target's fields
 * and detaches every listener.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Keeps the target and each clickable view, so unbind can clear the fields and detach the
 * listeners it installed.
 */
public class KHGLFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * cleared.
   */
  private KHGLFragment target;

  /**
   * Each of the ten view7f… fields holds one view that got a click listener, and exists only so
   * unbind can detach that listener later.
   */
  private View view7f080309;

  private View view7f080658;

  private View view7f080654;

  private View view7f080656;

  private View view7f0805ba;

  private View view7f0805bd;

  private View view7f0805bb;

  private View view7f0802d5;

  private View view7f0802d6;

  private View view7f0802d7;

  /**
   * Every lookup is a required one. The description string records which field and/or method needs
   * the view, so the message can name the binding whose view is missing.
   */
  public KHGLFragment_ViewBinding(final KHGLFragment target, View source) {
    this.target = target;

    target.tvTitleShopName = Utils.findRequiredViewAsType(source, R.id.tv_title_shopName, "field 'tvTitleShopName'", TextView.class);
    // One lookup serves two purposes: the plain View is cast to RelativeLayout for the field, and
    // the same reference is stored and given a listener.
    View view = Utils.findRequiredView(source, R.id.llayout_title_shopName, "field 'llayoutTitleShopName' and method 'OnClick'");
    target.llayoutTitleShopName = Utils.castView(view, R.id.llayout_title_shopName, "field 'llayoutTitleShopName'", RelativeLayout.class);
    view7f080309 = view;
    // The debouncing listener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All header and button clicks reach the same target.OnClick with the clicked View, so the
        // fragment has to tell them apart by that view, for example by its id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'OnClick'");
    target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
    view7f080658 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_title_exit, "field 'tvTitleExit' and method 'OnClick'");
    target.tvTitleExit = Utils.castView(view, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    view7f080656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both search fields are bound as plain fields with no listener, so nothing here reacts to
    // their input.
    target.etKhglSearch = Utils.findRequiredViewAsType(source, R.id.et_khgl_search, "field 'etKhglSearch'", EditText.class);
    target.etKhglSearch1 = Utils.findRequiredViewAsType(source, R.id.et_khgl_search1, "field 'etKhglSearch1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_khgl_add, "field 'tvKhglAdd' and method 'OnClick'");
    target.tvKhglAdd = Utils.castView(view, R.id.tv_khgl_add, "field 'tvKhglAdd'", TextView.class);
    view7f0805ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The list, refresh layout and empty-data image are field bindings only; no clicks are wired
    // for them.
    target.rvKhgl = Utils.findRequiredViewAsType(source, R.id.rv_khgl, "field 'rvKhgl'", RecyclerView.class);
    target.refreshKhgl = Utils.findRequiredViewAsType(source, R.id.refresh_khgl, "field 'refreshKhgl'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_khgl_ptkh, "field 'tvKhglPtkh' and method 'OnClick'");
    target.tvKhglPtkh = Utils.castView(view, R.id.tv_khgl_ptkh, "field 'tvKhglPtkh'", TextView.class);
    view7f0805bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khgl_bdkh, "field 'tvKhglBdkh' and method 'OnClick'");
    target.tvKhglBdkh = Utils.castView(view, R.id.tv_khgl_bdkh, "field 'tvKhglBdkh'", TextView.class);
    view7f0805bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivKhglKhmc = Utils.findRequiredViewAsType(source, R.id.iv_khgl_khmc, "field 'ivKhglKhmc'", ImageView.class);
    target.ivKhglKhsjh = Utils.findRequiredViewAsType(source, R.id.iv_khgl_khsjh, "field 'ivKhglKhsjh'", ImageView.class);
    target.ivKhglYue = Utils.findRequiredViewAsType(source, R.id.iv_khgl_yue, "field 'ivKhglYue'", ImageView.class);
    target.tvKhglBqqz = Utils.findRequiredViewAsType(source, R.id.tv_khgl_bqqz, "field 'tvKhglBqqz'", TextView.class);
    // These three rows are bound for clicks only, with no field on the target. They call the
    // lowercase onClick, which is a different method from the OnClick used above, so changing
    // either signature affects only its own group of views.
    view = Utils.findRequiredView(source, R.id.ll_khgl_khmc, "method 'onClick'");
    view7f0802d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_khgl_khsjh, "method 'onClick'");
    view7f0802d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_khgl_yue, "method 'onClick'");
    view7f0802d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else is done, so a
    // second call finds null and throws instead of clearing twice.
    KHGLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShopName = null;
    target.llayoutTitleShopName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.tvTitleExit = null;
    target.etKhglSearch = null;
    target.etKhglSearch1 = null;
    target.tvKhglAdd = null;
    target.rvKhgl = null;
    target.refreshKhgl = null;
    target.ivIncludeNoData = null;
    target.tvKhglPtkh = null;
    target.tvKhglBdkh = null;
    target.ivKhglKhmc = null;
    target.ivKhglKhsjh = null;
    target.ivKhglYue = null;
    target.tvKhglBqqz = null;

    // Each listener is detached before its view reference is dropped, so the view no longer holds
    // a listener that captures the fragment.
    view7f080309.setOnClickListener(null);
    view7f080309 = null;
    view7f080658.setOnClickListener(null);
    view7f080658 = null;
    view7f080654.setOnClickListener(null);
    view7f080654 = null;
    view7f080656.setOnClickListener(null);
    view7f080656 = null;
    view7f0805ba.setOnClickListener(null);
    view7f0805ba = null;
    view7f0805bd.setOnClickListener(null);
    view7f0805bd = null;
    view7f0805bb.setOnClickListener(null);
    view7f0805bb = null;
    view7f0802d5.setOnClickListener(null);
    view7f0802d5 = null;
    view7f0802d6.setOnClickListener(null);
    view7f0802d6 = null;
    view7f0802d7.setOnClickListener(null);
    view7f0802d7 = null;
  }
}
