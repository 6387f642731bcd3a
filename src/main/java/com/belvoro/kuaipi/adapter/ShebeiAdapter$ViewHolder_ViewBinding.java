/*
 * Binds the seven views of a ShebeiAdapter row into its ViewHolder fields and clears them on
 * unbind: the index, name, type, SN, key and edit texts, plus the row layout. Construction
 * performs every lookup. The stored holder doubles as the bound flag, so unbind throws once it has
 * been cleared.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class ShebeiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShebeiAdapter.ViewHolder target;

  public ShebeiAdapter$ViewHolder_ViewBinding(ShebeiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each of these ids must exist in the row layout as a TextView; otherwise construction fails
    // with a message naming the field.
    target.itemTvShebeiIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_shebei_index, "field 'itemTvShebeiIndex'", TextView.class);
    target.itemTvShebeiName = Utils.findRequiredViewAsType(source, R.id.item_tv_shebei_name, "field 'itemTvShebeiName'", TextView.class);
    target.itemTvShebeiType = Utils.findRequiredViewAsType(source, R.id.item_tv_shebei_type, "field 'itemTvShebeiType'", TextView.class);
    target.itemTvShebeiSN = Utils.findRequiredViewAsType(source, R.id.item_tv_shebei_sn, "field 'itemTvShebeiSN'", TextView.class);
    target.itemTvShebeiKey = Utils.findRequiredViewAsType(source, R.id.item_tv_shebei_key, "field 'itemTvShebeiKey'", TextView.class);
    target.itemTvShebeiEdit = Utils.findRequiredViewAsType(source, R.id.item_tv_shebei_edit, "field 'itemTvShebeiEdit'", TextView.class);
    // The row container is the LinearLayout that the adapter colours for striping.
    target.itemLlayoutShebei = Utils.findRequiredViewAsType(source, R.id.item_llayout_shebei, "field 'itemLlayoutShebei'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShebeiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer references the row's views after unbinding.
    target.itemTvShebeiIndex = null;
    target.itemTvShebeiName = null;
    target.itemTvShebeiType = null;
    target.itemTvShebeiSN = null;
    target.itemTvShebeiKey = null;
    target.itemTvShebeiEdit = null;
    target.itemLlayoutShebei = null;
  }
}
