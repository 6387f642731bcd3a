/*
 * Binds the eleven view fields of a MallOrderAdapter row holder to the children of an inflated
 * order row, and clears them again on unbind. ButterKnife creates it from the holder constructor,
 * and unbind may run only once per instance.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class MallOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private MallOrderAdapter.ViewHolder target;

  public MallOrderAdapter$ViewHolder_ViewBinding(MallOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, naming the
    // field from the quoted text.
    target.itemTvIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_index, "field 'itemTvIndex'", TextView.class);
    target.itemTvNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_number, "field 'itemTvNumber'", TextView.class);
    target.itemTvShouHuoRen = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_shouhuoren, "field 'itemTvShouHuoRen'", TextView.class);
    target.itemTvShouHuoDianHua = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_shouhuodianhua, "field 'itemTvShouHuoDianHua'", TextView.class);
    target.itemTvMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_money, "field 'itemTvMoney'", TextView.class);
    target.itemTvStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_status, "field 'itemTvStatus'", TextView.class);
    target.itemTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_time, "field 'itemTvTime'", TextView.class);
    target.itemTvDetails = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_details, "field 'itemTvDetails'", TextView.class);
    target.itemTvPrint = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_print, "field 'itemTvPrint'", TextView.class);
    target.itemTvSend = Utils.findRequiredViewAsType(source, R.id.item_tv_mall_order_send, "field 'itemTvSend'", TextView.class);
    // The row container whose background the adapter stripes.
    target.itemLlayout = Utils.findRequiredViewAsType(source, R.id.item_llayout_mall_order, "field 'itemLlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallOrderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references means the holder no longer keeps the row views reachable.
    target.itemTvIndex = null;
    target.itemTvNumber = null;
    target.itemTvShouHuoRen = null;
    target.itemTvShouHuoDianHua = null;
    target.itemTvMoney = null;
    target.itemTvStatus = null;
    target.itemTvTime = null;
    target.itemTvDetails = null;
    target.itemTvPrint = null;
    target.itemTvSend = null;
    target.itemLlayout = null;
  }
}
