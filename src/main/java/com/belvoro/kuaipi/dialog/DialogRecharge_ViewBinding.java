/*
 * Binds the DialogRecharge layout. Two money inputs become plain fields, four views are both
 * fields and click sources, and two views only take clicks; every click is routed to the dialog's
 * single onClick. unbind nulls the fields and detaches all six listeners, and may run only once.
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

public class DialogRecharge_ViewBinding implements Unbinder {
  private DialogRecharge target;

  /**
   * Kept only so unbind can clear their click listeners. The dialog itself has no reference to the
   * close and sure views.
   */
  private View ivDialogCzCloseView;
  private View tvDialogCzZfbView;
  private View tvDialogCzWxView;
  private View tvDialogCzXjView;
  private View ivDialogCzClearView;
  private View tvDialogCzSureView;

  @UiThread
  public DialogRecharge_ViewBinding(final DialogRecharge target, View source) {
    this.target = target;

    View view;
    target.etDialogCzMoney = Utils.findRequiredViewAsType(source, R.id.et_dialog_cz_money, "field 'etDialogCzMoney'", EditText.class);
    target.etDialogCzMoney2 = Utils.findRequiredViewAsType(source, R.id.et_dialog_cz_money2, "field 'etDialogCzMoney2'", EditText.class);
    // A view that is both field and click target is found once as a plain View. castView then
    // checks its type for the field, and the same instance gets the listener. The description
    // names both uses, so a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.iv_dialog_cz_clear, "field 'ivDialogCzClear' and method 'onClick'");
    target.ivDialogCzClear = Utils.castView(view, R.id.iv_dialog_cz_clear, "field 'ivDialogCzClear'", ImageView.class);
    ivDialogCzClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click sources call the same onClick with the tapped view, so DialogRecharge must
        // branch on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cz_wx, "field 'tvDialogCzWx' and method 'onClick'");
    target.tvDialogCzWx = Utils.castView(view, R.id.tv_dialog_cz_wx, "field 'tvDialogCzWx'", TextView.class);
    tvDialogCzWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cz_xj, "field 'tvDialogCzXj' and method 'onClick'");
    target.tvDialogCzXj = Utils.castView(view, R.id.tv_dialog_cz_xj, "field 'tvDialogCzXj'", TextView.class);
    tvDialogCzXjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cz_zfb, "field 'tvDialogCzZfb' and method 'onClick'");
    target.tvDialogCzZfb = Utils.castView(view, R.id.tv_dialog_cz_zfb, "field 'tvDialogCzZfb'", TextView.class);
    tvDialogCzZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close and sure views are click-only, so their type is never checked and any View with
    // these ids is accepted.
    view = Utils.findRequiredView(source, R.id.iv_dialog_cz_close, "method 'onClick'");
    ivDialogCzCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cz_sure, "method 'onClick'");
    tvDialogCzSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogRecharge target = this.target;
    // A repeated unbind throws here instead of reaching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogCzMoney = null;
    target.etDialogCzMoney2 = null;
    target.ivDialogCzClear = null;
    target.tvDialogCzWx = null;
    target.tvDialogCzXj = null;
    target.tvDialogCzZfb = null;

    // Listeners are removed in a different order than they were bound, which does not matter
    // because each view is handled on its own.
    ivDialogCzCloseView.setOnClickListener(null);
    ivDialogCzCloseView = null;
    tvDialogCzZfbView.setOnClickListener(null);
    tvDialogCzZfbView = null;
    tvDialogCzWxView.setOnClickListener(null);
    tvDialogCzWxView = null;
    tvDialogCzXjView.setOnClickListener(null);
    tvDialogCzXjView = null;
    ivDialogCzClearView.setOnClickListener(null);
    ivDialogCzClearView = null;
    tvDialogCzSureView.setOnClickListener(null);
    tvDialogCzSureView = null;
  }
}
