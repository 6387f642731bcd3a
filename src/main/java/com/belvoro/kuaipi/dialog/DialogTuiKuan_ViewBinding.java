/*
 * Binds DialogTuiKuan's seven view fields and routes clicks on the close, clear, time and confirm
 * views to its onClick. Each clickable view is kept in a field of its own so unbind can detach its
 * listener. unbind then nulls the target's fields and these references, and it can run only once.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogTuiKuan_ViewBinding implements Unbinder {
  private DialogTuiKuan target;

  private View ivDialogTkCloseView;
  private View ivDialogTkClearView;
  private View tvDialogTkTimeView;
  private View tvDialogTkSureView;

  public DialogTuiKuan_ViewBinding(final DialogTuiKuan target, View source) {
    this.target = target;

    View view;
    // For clickable views, the lookup is split into find and cast so the same View can be stored
    // and given a listener. A missing id or a wrong type throws while the popup is being built.
    view = Utils.findRequiredView(source, R.id.iv_dialog_tk_close, "field 'ivDialogTkClose' and method 'onClick'");
    target.ivDialogTkClose = Utils.castView(view, R.id.iv_dialog_tk_close, "field 'ivDialogTkClose'", ImageView.class);
    ivDialogTkCloseView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, which
    // damps rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input fields without click handling are only looked up and cast.
    target.etDialogTkQkmoney = Utils.findRequiredViewAsType(source, R.id.et_dialog_tk_qkmoney, "field 'etDialogTkQkmoney'", EditText.class);
    target.etDialogTkTkmoney = Utils.findRequiredViewAsType(source, R.id.et_dialog_tk_tkmoney, "field 'etDialogTkTkmoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_tk_clear, "field 'ivDialogTkClear' and method 'onClick'");
    target.ivDialogTkClear = Utils.castView(view, R.id.iv_dialog_tk_clear, "field 'ivDialogTkClear'", ImageView.class);
    ivDialogTkClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_tk_time, "field 'tvDialogTkTime' and method 'onClick'");
    target.tvDialogTkTime = Utils.castView(view, R.id.tv_dialog_tk_time, "field 'tvDialogTkTime'", TextView.class);
    tvDialogTkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDialogTkRemark = Utils.findRequiredViewAsType(source, R.id.et_dialog_tk_remark, "field 'etDialogTkRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_tk_sure, "field 'tvDialogTkSure' and method 'onClick'");
    target.tvDialogTkSure = Utils.castView(view, R.id.tv_dialog_tk_sure, "field 'tvDialogTkSure'", TextView.class);
    tvDialogTkSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogTuiKuan target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogTkClose = null;
    target.etDialogTkQkmoney = null;
    target.etDialogTkTkmoney = null;
    target.ivDialogTkClear = null;
    target.tvDialogTkTime = null;
    target.etDialogTkRemark = null;
    target.tvDialogTkSure = null;

    // Removing the listeners drops the anonymous classes' hold on target, since each one captures
    // it to call onClick.
    ivDialogTkCloseView.setOnClickListener(null);
    ivDialogTkCloseView = null;
    ivDialogTkClearView.setOnClickListener(null);
    ivDialogTkClearView = null;
    tvDialogTkTimeView.setOnClickListener(null);
    tvDialogTkTimeView = null;
    tvDialogTkSureView.setOnClickListener(null);
    tvDialogTkSureView = null;
  }
}
