/*
 * Looks up the four views of the customer list layout by id and stores them in
 * DialogCustomerBDList's fields; unbind later clears those fields again.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class DialogCustomerBDList_ViewBinding implements Unbinder {
  private DialogCustomerBDList target;

  public DialogCustomerBDList_ViewBinding(DialogCustomerBDList target, View source) {
    this.target = target;

    // Each lookup fails at once if source has no view with that id or the view is of another type,
    // and the error names the field that could not be filled.
    target.tvCustomerListAdd = Utils.findRequiredViewAsType(source, R.id.tv_customerList_add, "field 'tvCustomerListAdd'", TextView.class);
    target.rvCustomerList = Utils.findRequiredViewAsType(source, R.id.rv_customerList, "field 'rvCustomerList'", RecyclerView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.etDialogKhlistSearch = Utils.findRequiredViewAsType(source, R.id.et_dialog_khlist_search, "field 'etDialogKhlistSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogCustomerBDList target = this.target;
    // A second unbind throws here, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerListAdd = null;
    target.rvCustomerList = null;
    target.ivIncludeNoData = null;
    target.etDialogKhlistSearch = null;
  }
}
