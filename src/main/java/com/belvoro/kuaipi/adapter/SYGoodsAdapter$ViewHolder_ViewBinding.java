/*
 * Wires the views of one goods row to the fields of SYGoodsAdapter.ViewHolder and later releases
 * them, as the ButterKnife Unbinder for that holder. The constructor runs from ButterKnife.bind in
 * the holder's constructor. It looks up each view by its id inside the inflated row and stores it
 * in the matching holder field. unbind reverses this by setting every one of those fields back to
 * null. SYGoodsAdapter.onBindViewHolder writes text, colours and click listeners to these same
 * fields, so both lists here must stay in step with the holder's @BindView fields.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class SYGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs and is null afterwards, which is how a second unbind
   * is detected.
   */
  private SYGoodsAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws an exception naming the quoted field if an id is missing from
   * item_sy_goods or the view there is not of the given class. A layout change that drops or
   * retypes one of these views therefore fails when the holder is built, rather than leaving a
   * null field to fail later during bind.
   */
  public SYGoodsAdapter$ViewHolder_ViewBinding(SYGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTvSyGoodsIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_syGoods_index, "field 'itemTvSyGoodsIndex'", TextView.class);
    target.itemTvSyGoodsName = Utils.findRequiredViewAsType(source, R.id.item_tv_syGoods_name, "field 'itemTvSyGoodsName'", TextView.class);
    target.itemTvSyGoodsUnit = Utils.findRequiredViewAsType(source, R.id.item_tv_syGoods_unit, "field 'itemTvSyGoodsUnit'", TextView.class);
    target.itemTvSyGoodsSpecs = Utils.findRequiredViewAsType(source, R.id.item_tv_syGoods_specs, "field 'itemTvSyGoodsSpecs'", TextView.class);
    target.itemTvSyGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_syGoods_price, "field 'itemTvSyGoodsPrice'", TextView.class);
    target.itemTvSyGoodsNum = Utils.findRequiredViewAsType(source, R.id.item_tv_syGoods_num, "field 'itemTvSyGoodsNum'", TextView.class);
    target.itemIvSyGoodsBluetooth = Utils.findRequiredViewAsType(source, R.id.item_iv_syGoods_bluetooth, "field 'itemIvSyGoodsBluetooth'", ImageView.class);
    target.itemTvSyGoodsWeight = Utils.findRequiredViewAsType(source, R.id.item_tv_syGoods_weight, "field 'itemTvSyGoodsWeight'", TextView.class);
    target.itemTvSyGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_syGoods_totalPrice, "field 'itemTvSyGoodsTotalPrice'", TextView.class);
    target.itemTvSyGoodsDel = Utils.findRequiredViewAsType(source, R.id.item_tv_syGoods_del, "field 'itemTvSyGoodsDel'", TextView.class);
    target.itemLlayoutSyGoods = Utils.findRequiredViewAsType(source, R.id.item_llayout_syGoods, "field 'itemLlayoutSyGoods'", LinearLayout.class);
    target.itemLlayoutSyGoodsUnit = Utils.findRequiredViewAsType(source, R.id.item_llayout_syGoods_unit, "field 'itemLlayoutSyGoodsUnit'", LinearLayout.class);
    target.itemLlayoutSyGoodsSpecs = Utils.findRequiredViewAsType(source, R.id.item_llayout_syGoods_specs, "field 'itemLlayoutSyGoodsSpecs'", LinearLayout.class);
    target.itemLlayoutSyGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_llayout_syGoods_price, "field 'itemLlayoutSyGoodsPrice'", LinearLayout.class);
    target.itemLlayoutSyGoodsNum = Utils.findRequiredViewAsType(source, R.id.item_llayout_syGoods_num, "field 'itemLlayoutSyGoodsNum'", LinearLayout.class);
    target.itemLlayoutSyGoodsBluetooth = Utils.findRequiredViewAsType(source, R.id.item_llayout_syGoods_bluetooth, "field 'itemLlayoutSyGoodsBluetooth'", LinearLayout.class);
    target.itemLlayoutSyGoodsWeight = Utils.findRequiredViewAsType(source, R.id.item_llayout_syGoods_weight, "field 'itemLlayoutSyGoodsWeight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so calling unbind twice throws
    // IllegalStateException instead of nulling an already released holder again.
    SYGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvSyGoodsIndex = null;
    target.itemTvSyGoodsName = null;
    target.itemTvSyGoodsUnit = null;
    target.itemTvSyGoodsSpecs = null;
    target.itemTvSyGoodsPrice = null;
    target.itemTvSyGoodsNum = null;
    target.itemIvSyGoodsBluetooth = null;
    target.itemTvSyGoodsWeight = null;
    target.itemTvSyGoodsTotalPrice = null;
    target.itemTvSyGoodsDel = null;
    target.itemLlayoutSyGoods = null;
    target.itemLlayoutSyGoodsUnit = null;
    target.itemLlayoutSyGoodsSpecs = null;
    target.itemLlayoutSyGoodsPrice = null;
    target.itemLlayoutSyGoodsNum = null;
    target.itemLlayoutSyGoodsBluetooth = null;
    target.itemLlayoutSyGoodsWeight = null;
  }
}
