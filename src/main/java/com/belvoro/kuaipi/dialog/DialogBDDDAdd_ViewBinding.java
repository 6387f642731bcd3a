/*
 * Connects the add-goods popup to its layout. Each view is looked up by id and stored in the
 * target's field, and the speech icon and the custom-goods label also get click listeners that
 * forward to target.onViewClicked. unbind nulls the fields, detaches those two listeners, and
 * throws if it is called twice.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DialogBDDDAdd_ViewBinding implements Unbinder {
  private DialogBDDDAdd target;

  /**
   * Kept as plain View references so that unbind can remove their click listeners even after the
   * typed target fields are nulled.
   */
  private View ivSpeechView;

  private View tvBdddAddDialogCustomView;

  @UiThread
  public DialogBDDDAdd_ViewBinding(final DialogBDDDAdd target, View source) {
    this.target = target;

    target.etBdddAddDialogSearchgoods = Utils.findRequiredViewAsType(source, R.id.et_bddd_add_dialog_searchgoods, "field 'etBdddAddDialogSearchgoods'", EditText.class);
    View view;
    // findRequiredView and then castView: the untyped view is kept for the listener, and castView
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onViewClicked'");
    target.ivSpeech = Utils.castView(view, R.id.iv_speech, "field 'ivSpeech'", ImageView.class);
    ivSpeechView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has handled the previous one, so a fast double tap sends one speech request or opens one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBdddAddDialogGoodslist = Utils.findRequiredViewAsType(source, R.id.rv_bddd_add_dialog_goodslist, "field 'rvBdddAddDialogGoodslist'", RecyclerView.class);
    target.srlBdddAddDialogGoodslist = Utils.findRequiredViewAsType(source, R.id.srl_bddd_add_dialog_goodslist, "field 'srlBdddAddDialogGoodslist'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bddd_add_dialog_custom, "field 'tvBdddAddDialogCustom' and method 'onViewClicked'");
    target.tvBdddAddDialogCustom = Utils.castView(view, R.id.tv_bddd_add_dialog_custom, "field 'tvBdddAddDialogCustom'", TextView.class);
    tvBdddAddDialogCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBDDDAdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBdddAddDialogSearchgoods = null;
    target.ivSpeech = null;
    target.rvBdddAddDialogGoodslist = null;
    target.srlBdddAddDialogGoodslist = null;
    target.tvBdddAddDialogCustom = null;

    // Detaching the listeners stops these views from calling into a target whose fields are now
    // null.
    ivSpeechView.setOnClickListener(null);
    ivSpeechView = null;
    tvBdddAddDialogCustomView.setOnClickListener(null);
    tvBdddAddDialogCustomView = null;
  }
}
