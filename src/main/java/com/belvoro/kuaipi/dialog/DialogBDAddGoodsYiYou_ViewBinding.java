/*
 * Connects the quantity popup to its layout: the constructor looks up each of its six views by id
 * and assigns it to the target's field, failing with an exception when an id is missing or has the
 * wrong type, and unbind resets those fields to null.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogBDAddGoodsYiYou_ViewBinding implements Unbinder {
  private DialogBDAddGoodsYiYou target;

  @UiThread
  public DialogBDAddGoodsYiYou_ViewBinding(DialogBDAddGoodsYiYou target, View source) {
    // The target is kept only so that unbind can clear its fields.
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_add_yiyou_goods_close, "field 'ivClose'", ImageView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_add_yiyou_goods_num, "field 'etNum'", EditText.class);
    target.ivNumDel = Utils.findRequiredViewAsType(source, R.id.iv_add_yiyou_goods_numDel, "field 'ivNumDel'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_add_yiyou_goods_confirm, "field 'tvConfirm'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_yiyou_goods_title, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_add_yiyou_goods_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBDAddGoodsYiYou target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etNum = null;
    target.ivNumDel = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.tvUnit = null;
  }
}
