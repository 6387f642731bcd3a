/*
 * Connects JGPZFragment's views and click handling. The constructor looks up each view by id in
 * the inflated layout and stores eight widget fields on the fragment. It also attaches a listener
 * to eight clickable views, and each listener forwards to JGPZFragment.onClick. The binding keeps
 * its own references to the clickable views so that unbind can detach their listeners and null the
 * fragment's fields, leaving those fields null after unbind.
 */
package com.belvoro.kuaipi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class JGPZFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind nulls it and checks it to detect a second call.
   */
  private JGPZFragment target;

  /**
   * Held only so that unbind can remove the listener; the rl and btn views have no fragment field
   * of their own.
   */
  private View tvTitleBackView;
  private View tvTitlePrinterView;
  private View tvTitleBalanceView;
  private View rlJgpzOneView;
  private View rlJgpzTwoView;
  private View rlJgpzThreeView;
  private View rlJgpzFourView;
  private View btnJgpzSaveView;

  public JGPZFragment_ViewBinding(final JGPZFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout and puts the description string
    // in the message, so a renamed id fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    tvTitleBackView = view;
    // ButterKnife's DebouncingOnClickListener suppresses clicks that arrive right after one it has
    // just passed on; onClick adds its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title name has no click handler, so it is found and cast in one call and not kept by the
    // binding.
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
    target.ivJgpzOne = Utils.findRequiredViewAsType(source, R.id.iv_jgpz_one, "field 'ivJgpzOne'", ImageView.class);
    target.ivJgpzTwo = Utils.findRequiredViewAsType(source, R.id.iv_jgpz_two, "field 'ivJgpzTwo'", ImageView.class);
    target.ivJgpzThree = Utils.findRequiredViewAsType(source, R.id.iv_jgpz_three, "field 'ivJgpzThree'", ImageView.class);
    target.ivJgpzFour = Utils.findRequiredViewAsType(source, R.id.iv_jgpz_four, "field 'ivJgpzFour'", ImageView.class);
    // These rows are click targets only; the ImageViews bound above carry the checked state.
    view = Utils.findRequiredView(source, R.id.rl_jgpz_one, "method 'onClick'");
    rlJgpzOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jgpz_two, "method 'onClick'");
    rlJgpzTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jgpz_three, "method 'onClick'");
    rlJgpzThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jgpz_four, "method 'onClick'");
    rlJgpzFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jgpz_save, "method 'onClick'");
    btnJgpzSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JGPZFragment target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvTitlePrinter = null;
    target.tvTitleBalance = null;
    target.ivJgpzOne = null;
    target.ivJgpzTwo = null;
    target.ivJgpzThree = null;
    target.ivJgpzFour = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes, which capture target.
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    tvTitlePrinterView.setOnClickListener(null);
    tvTitlePrinterView = null;
    tvTitleBalanceView.setOnClickListener(null);
    tvTitleBalanceView = null;
    rlJgpzOneView.setOnClickListener(null);
    rlJgpzOneView = null;
    rlJgpzTwoView.setOnClickListener(null);
    rlJgpzTwoView = null;
    rlJgpzThreeView.setOnClickListener(null);
    rlJgpzThreeView = null;
    rlJgpzFourView.setOnClickListener(null);
    rlJgpzFourView = null;
    btnJgpzSaveView.setOnClickListener(null);
    btnJgpzSaveView = null;
  }
}
