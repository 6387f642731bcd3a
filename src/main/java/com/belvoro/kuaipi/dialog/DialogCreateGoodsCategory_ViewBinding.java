/*
 * Fills DialogCreateGoodsCategory's @BindView fields from an inflated view by resource id, and
 * clears them again on unbind. The binding keeps its target until unbind and refuses a second
 * call.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogCreateGoodsCategory_ViewBinding implements Unbinder {
  private DialogCreateGoodsCategory target;

  /**
   * Each lookup requires its view to exist with the stated type; the quoted field name is the
   * label used if the lookup fails.
   */
  public DialogCreateGoodsCategory_ViewBinding(DialogCreateGoodsCategory target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_create_goods_category_close, "field 'ivClose'", ImageView.class);
    target.etSort = Utils.findRequiredViewAsType(source, R.id.et_create_goods_category_sort, "field 'etSort'", EditText.class);
    target.ivSortDel = Utils.findRequiredViewAsType(source, R.id.iv_create_goods_category_sortDel, "field 'ivSortDel'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_create_goods_category_name, "field 'etName'", EditText.class);
    target.ivNameDel = Utils.findRequiredViewAsType(source, R.id.iv_create_goods_category_nameDel, "field 'ivNameDel'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_create_goods_category_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogCreateGoodsCategory target = this.target;
    // The first unbind clears target, so a repeated call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etSort = null;
    target.ivSortDel = null;
    target.etName = null;
    target.ivNameDel = null;
    target.tvConfirm = null;
  }
}
