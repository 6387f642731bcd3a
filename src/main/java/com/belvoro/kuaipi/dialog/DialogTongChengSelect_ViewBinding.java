/*
 * Connects DialogTongChengSelect's six bound fields to views in the inflated layout by looking
 * each up by id and casting it, and clears them again on unbind. Unbinding works once: after the
 * first call the target reference is gone.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogTongChengSelect_ViewBinding implements Unbinder {
  private DialogTongChengSelect target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so a layout mismatch
   * surfaces as soon as the popup is built.
   */
  public DialogTongChengSelect_ViewBinding(DialogTongChengSelect target, View source) {
    this.target = target;

    target.ivCreateShebeiClose = Utils.findRequiredViewAsType(source, R.id.iv_createShebei_close, "field 'ivCreateShebeiClose'", ImageView.class);
    target.rvPrinter = Utils.findRequiredViewAsType(source, R.id.rv_printer, "field 'rvPrinter'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_connect_printer, "field 'tvTitle'", TextView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.etDialogTcSearch = Utils.findRequiredViewAsType(source, R.id.et_dialog_tc_search, "field 'etDialogTcSearch'", EditText.class);
    target.llDialogTcSearch = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tc_search, "field 'llDialogTcSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogTongChengSelect target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateShebeiClose = null;
    target.rvPrinter = null;
    target.tvTitle = null;
    target.ivIncludeNoData = null;
    target.etDialogTcSearch = null;
    target.llDialogTcSearch = null;
  }
}
