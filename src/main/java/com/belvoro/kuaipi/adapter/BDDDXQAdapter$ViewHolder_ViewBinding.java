/*
 * Wires each view of a BDDDXQAdapter.ViewHolder to its row layout by id, and clears those links
 * again on unbind. The constructor looks up thirteen views in the given source view and stores
 * each one in the matching holder field. unbind later sets those same thirteen fields to null and
 * drops the holder reference, so one binding object serves exactly one bind/unbind cycle.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

/**
 * Binding object for a single holder; it keeps the holder only until unbind is called.
 */
public class BDDDXQAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BDDDXQAdapter.ViewHolder target;

  /**
   * Each lookup goes through Butter Knife's findRequiredViewAsType, which fails with an error
   * naming the field in the description string when the id is missing from the layout or the view
   * is not of the given class. So a layout edit that drops or retypes one of these ids shows up
   * here, when the holder is created.
   */
  public BDDDXQAdapter$ViewHolder_ViewBinding(BDDDXQAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTvBdddxqIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_index, "field 'itemTvBdddxqIndex'", TextView.class);
    target.itemTvBdddxqName = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_name, "field 'itemTvBdddxqName'", TextView.class);
    target.itemTvBdddxqXiadanNum = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_xiadan_num, "field 'itemTvBdddxqXiadanNum'", TextView.class);
    target.itemEtBdddxqShijiNum = Utils.findRequiredViewAsType(source, R.id.item_et_bdddxq_shiji_num, "field 'itemEtBdddxqShijiNum'", EditText.class);
    target.itemTvBdddxqShijiNum = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_shiji_num, "field 'itemTvBdddxqShijiNum'", TextView.class);
    target.itemTvBdddxqFenjianStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_fenjian_status, "field 'itemTvBdddxqFenjianStatus'", TextView.class);
    target.itemTvBdddxqMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_money, "field 'itemTvBdddxqMoney'", TextView.class);
    target.itemTvBdddxqFenjian = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_fenjian, "field 'itemTvBdddxqFenjian'", TextView.class);
    target.item_tv_bdddxq_danjia = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_danjia, "field 'item_tv_bdddxq_danjia'", TextView.class);
    target.item_et_bdddxq_danjia = Utils.findRequiredViewAsType(source, R.id.item_et_bdddxq_danjia, "field 'item_et_bdddxq_danjia'", EditText.class);
    target.item_tv_bdddxq_delete = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_delete, "field 'item_tv_bdddxq_delete'", TextView.class);
    target.item_tv_bdddxq_edit = Utils.findRequiredViewAsType(source, R.id.item_tv_bdddxq_edit, "field 'item_tv_bdddxq_edit'", TextView.class);
    target.itemLlayoutBdddxq = Utils.findRequiredViewAsType(source, R.id.item_llayout_bdddxq, "field 'itemLlayoutBdddxq'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied into a local before this.target is cleared, so the fields below can
    // still be nulled, while a second unbind call finds null and throws.
    BDDDXQAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the inflated views be released even while the holder object lives
    // on; any field added to the constructor needs a matching line here.
    target.itemTvBdddxqIndex = null;
    target.itemTvBdddxqName = null;
    target.itemTvBdddxqXiadanNum = null;
    target.itemEtBdddxqShijiNum = null;
    target.itemTvBdddxqShijiNum = null;
    target.itemTvBdddxqFenjianStatus = null;
    target.itemTvBdddxqMoney = null;
    target.itemTvBdddxqFenjian = null;
    target.item_tv_bdddxq_danjia = null;
    target.item_et_bdddxq_danjia = null;
    target.item_tv_bdddxq_delete = null;
    target.item_tv_bdddxq_edit = null;
    target.itemLlayoutBdddxq = null;
  }
}
