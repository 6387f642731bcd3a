/*
 * Binds the delete-icon id, looked up in the given source view, into a field of SYOverAdapter
 * itself, and clears that field on unbind. Unbind throws if it is called a second time.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class SYOverAdapter_ViewBinding implements Unbinder {
  private SYOverAdapter target;

  public SYOverAdapter_ViewBinding(SYOverAdapter target, View source) {
    this.target = target;

    // Fails if source has no view with this id, or if that view is not an ImageView.
    target.ivItemSyOverDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_syOver_delete, "field 'ivItemSyOverDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SYOverAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemSyOverDelete = null;
  }
}
