/*
 * Finds the five views of the customer list layout by id, the search container included, and
 * assigns them to DialogCustomerList's fields; unbind sets those fields back to null.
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

public class DialogCustomerList_ViewBinding implements Unbinder {
  private DialogCustomerList target;

  public DialogCustomerList_ViewBinding(DialogCustomerList target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when source has no view with the id or the view is of
    // another type, and its message names the field that could not be filled.
    target.tvCustomerListAdd = Utils.findRequiredViewAsType(source, R.id.tv_customerList_add, "field 'tvCustomerListAdd'", TextView.class);
    target.rvCustomerList = Utils.findRequiredViewAsType(source, R.id.rv_customerList, "field 'rvCustomerList'", RecyclerView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.etDialogKhlistSearch = Utils.findRequiredViewAsType(source, R.id.et_dialog_khlist_search, "field 'etDialogKhlistSearch'", EditText.class);
    target.llDialogKhlistSearch = Utils.findRequiredViewAsType(source, R.id.ll_dialog_khlist_search, "field 'llDialogKhlistSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogCustomerList target = this.target;
    // Calling unbind twice throws, because the first call nulls target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerListAdd = null;
    target.rvCustomerList = null;
    target.ivIncludeNoData = null;
    target.etDialogKhlistSearch = null;
    target.llDialogKhlistSearch = null;
  }
}
