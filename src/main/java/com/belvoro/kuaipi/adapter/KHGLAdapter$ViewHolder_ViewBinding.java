/*
 * Binds each view field of a KHGLAdapter row holder to its child in the inflated row, and releases
 * those references again. ButterKnife.bind in the holder constructor finds this class by name and
 * creates it, so the constructor runs once per holder. After that the adapter reads the fields
 * directly on every bind. unbind undoes the lookups and may run only once.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class KHGLAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private KHGLAdapter.ViewHolder target;

  /**
   * Fills every field before returning, so a holder is either fully populated or its construction
   * fails.
   */
  public KHGLAdapter$ViewHolder_ViewBinding(KHGLAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field text names the field in that error.
    target.itemTvKhglIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_index, "field 'itemTvKhglIndex'", TextView.class);
    target.itemTvKhglName = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_name, "field 'itemTvKhglName'", TextView.class);
    target.itemTvKhglPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_phone, "field 'itemTvKhglPhone'", TextView.class);
    target.itemTvKhglBalance = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_balance, "field 'itemTvKhglBalance'", TextView.class);
    target.itemTvKhglPay = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_pay, "field 'itemTvKhglPay'", TextView.class);
    target.itemTvKhglEdit = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_edit, "field 'itemTvKhglEdit'", TextView.class);
    target.itemTvKhglOver = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_over, "field 'itemTvKhglOver'", TextView.class);
    // The only field that is not a TextView; the adapter paints the alternating row background on
    // it.
    target.itemLlayoutKhgl = Utils.findRequiredViewAsType(source, R.id.item_llayout_khgl, "field 'itemLlayoutKhgl'", LinearLayout.class);
    target.itemTvKhglShare = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_share, "field 'itemTvKhglShare'", TextView.class);
    target.itemTvKhglOrder = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_order, "field 'itemTvKhglOrder'", TextView.class);
    target.itemTvKhglOverflow = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_overflow, "field 'itemTvKhglOverflow'", TextView.class);
    target.itemTvKhglShareorder = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_shareorder, "field 'itemTvKhglShareorder'", TextView.class);
    target.itemTvKhglTag = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_tag, "field 'itemTvKhglTag'", TextView.class);
    target.itemTvKhglMonthorder = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_monthorder, "field 'itemTvKhglMonthorder'", TextView.class);
    target.itemTvKhglRecharge = Utils.findRequiredViewAsType(source, R.id.item_tv_khgl_recharge, "field 'itemTvKhglRecharge'", TextView.class);
  }

  @Override
  public void unbind() {
    KHGLAdapter.ViewHolder target = this.target;
    // Because target was cleared on the first call, any later unbind fails here instead of working
    // on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all fifteen references means the holder no longer keeps the row views reachable.
    target.itemTvKhglIndex = null;
    target.itemTvKhglName = null;
    target.itemTvKhglPhone = null;
    target.itemTvKhglBalance = null;
    target.itemTvKhglPay = null;
    target.itemTvKhglEdit = null;
    target.itemTvKhglOver = null;
    target.itemLlayoutKhgl = null;
    target.itemTvKhglShare = null;
    target.itemTvKhglOrder = null;
    target.itemTvKhglOverflow = null;
    target.itemTvKhglShareorder = null;
    target.itemTvKhglTag = null;
    target.itemTvKhglMonthorder = null;
    target.itemTvKhglRecharge = null;
  }
}
