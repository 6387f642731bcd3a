/*
 * Fills DialogOverList's four view fields from the inflated layout by id, and sets them back to
 * null on unbind. The constructor throws if a required id is missing or has the wrong view type.
 * Unbind works only once: a second call throws IllegalStateException because target has already
 * been cleared.
 */
package com.belvoro.kuaipi.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DialogOverList_ViewBinding implements Unbinder {
  private DialogOverList target;

  public DialogOverList_ViewBinding(DialogOverList target, View source) {
    this.target = target;

    target.tvOverListAdd = Utils.findRequiredViewAsType(source, R.id.tv_overList_add, "field 'tvOverListAdd'", TextView.class);
    target.rvOverList = Utils.findRequiredViewAsType(source, R.id.rv_overList, "field 'rvOverList'", RecyclerView.class);
    target.refreshOverList = Utils.findRequiredViewAsType(source, R.id.refresh_overList, "field 'refreshOverList'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogOverList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.tvOverListAdd = null;
    target.rvOverList = null;
    target.refreshOverList = null;
    target.ivIncludeNoData = null;
  }
}
