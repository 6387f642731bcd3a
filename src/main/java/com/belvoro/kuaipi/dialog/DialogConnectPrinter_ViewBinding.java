/*
 * Looks up the four view fields of DialogConnectPrinter from the inflated layout and clears them
 * again on unbind. Each lookup is required, so a missing id or a wrong view type fails at
 * construction rather than later.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogConnectPrinter_ViewBinding implements Unbinder {
  private DialogConnectPrinter target;

  public DialogConnectPrinter_ViewBinding(DialogConnectPrinter target, View source) {
    this.target = target;

    target.ivCreateShebeiClose = Utils.findRequiredViewAsType(source, R.id.iv_createShebei_close, "field 'ivCreateShebeiClose'", ImageView.class);
    target.rvPrinter = Utils.findRequiredViewAsType(source, R.id.rv_printer, "field 'rvPrinter'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_connect_printer, "field 'tvTitle'", TextView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogConnectPrinter target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateShebeiClose = null;
    target.rvPrinter = null;
    target.tvTitle = null;
    target.ivIncludeNoData = null;
  }
}
