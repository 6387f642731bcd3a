/*
 * Connects a DialogEditPriceTags to its views: the constructor looks up each required view in
 * source, stores it in the target's field and routes the close, four delete and confirm clicks to
 * target.onViewClicked. unbind reverses this, clearing the target's fields and the listeners set
 * here, and may run only once per binding.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogEditPriceTags_ViewBinding implements Unbinder {
  private DialogEditPriceTags target;

  /**
   * Kept so unbind can remove the listeners; the target's fields are nulled separately, so these
   * are this binding's only references to the clickable views.
   */
  private View ivEditjqCloseView;
  private View ivEditjqDel1View;
  private View ivEditjqDel2View;
  private View ivEditjqDel3View;
  private View ivEditjqDel4View;
  private View tvEditjqConfirmView;

  /**
   * Must run on the UI thread once the dialog's layout is in source; a missing id makes
   * findRequiredView throw IllegalStateException naming the field, and a view of the wrong class
   * makes castView throw.
   */
  @UiThread
  public DialogEditPriceTags_ViewBinding(final DialogEditPriceTags target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_editjq_close, "field 'ivEditjqClose' and method 'onViewClicked'");
    target.ivEditjqClose = Utils.castView(view, R.id.iv_editjq_close, "field 'ivEditjqClose'", ImageView.class);
    ivEditjqCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking after the previous one, and that flag is shared by all such listeners, so a fast
    // second tap on any of these buttons is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText fields get no listener; in this binding only views looked up together with a
    // method name receive clicks.
    target.etEditjq1 = Utils.findRequiredViewAsType(source, R.id.et_editjq_1, "field 'etEditjq1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editjq_Del1, "field 'ivEditjqDel1' and method 'onViewClicked'");
    target.ivEditjqDel1 = Utils.castView(view, R.id.iv_editjq_Del1, "field 'ivEditjqDel1'", ImageView.class);
    ivEditjqDel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEditjq2 = Utils.findRequiredViewAsType(source, R.id.et_editjq_2, "field 'etEditjq2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editjq_Del2, "field 'ivEditjqDel2' and method 'onViewClicked'");
    target.ivEditjqDel2 = Utils.castView(view, R.id.iv_editjq_Del2, "field 'ivEditjqDel2'", ImageView.class);
    ivEditjqDel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEditjq3 = Utils.findRequiredViewAsType(source, R.id.et_editjq_3, "field 'etEditjq3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editjq_Del3, "field 'ivEditjqDel3' and method 'onViewClicked'");
    target.ivEditjqDel3 = Utils.castView(view, R.id.iv_editjq_Del3, "field 'ivEditjqDel3'", ImageView.class);
    ivEditjqDel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEditjq4 = Utils.findRequiredViewAsType(source, R.id.et_editjq_4, "field 'etEditjq4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_editjq_Del4, "field 'ivEditjqDel4' and method 'onViewClicked'");
    target.ivEditjqDel4 = Utils.castView(view, R.id.iv_editjq_Del4, "field 'ivEditjqDel4'", ImageView.class);
    ivEditjqDel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editjq_confirm, "field 'tvEditjqConfirm' and method 'onViewClicked'");
    target.tvEditjqConfirm = Utils.castView(view, R.id.tv_editjq_confirm, "field 'tvEditjqConfirm'", TextView.class);
    tvEditjqConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogEditPriceTags target = this.target;
    // A null target marks an instance already unbound, so a second call throws instead of running
    // on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEditjqClose = null;
    target.etEditjq1 = null;
    target.ivEditjqDel1 = null;
    target.etEditjq2 = null;
    target.ivEditjqDel2 = null;
    target.etEditjq3 = null;
    target.ivEditjqDel3 = null;
    target.etEditjq4 = null;
    target.ivEditjqDel4 = null;
    target.tvEditjqConfirm = null;

    // Each anonymous listener captures target, so removing it drops the views' hold on the dialog
    // through this binding.
    ivEditjqCloseView.setOnClickListener(null);
    ivEditjqCloseView = null;
    ivEditjqDel1View.setOnClickListener(null);
    ivEditjqDel1View = null;
    ivEditjqDel2View.setOnClickListener(null);
    ivEditjqDel2View = null;
    ivEditjqDel3View.setOnClickListener(null);
    ivEditjqDel3View = null;
    ivEditjqDel4View.setOnClickListener(null);
    ivEditjqDel4View = null;
    tvEditjqConfirmView.setOnClickListener(null);
    tvEditjqConfirmView = null;
  }
}
