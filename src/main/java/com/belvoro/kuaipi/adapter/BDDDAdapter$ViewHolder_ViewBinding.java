/*
 * Connects BDDDAdapter.ViewHolder to its item layout for ButterKnife: ButterKnife.bind in the
 * holder's constructor finds this class by the holder's class name plus the _ViewBinding suffix
 * and runs the constructor, which looks up each view by id and assigns it to the matching holder
 * field. unbind reverses this by nulling the same fields and may run only once. The ids and field
 * names here must stay in step with the holder's @BindView declarations.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class BDDDAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private BDDDAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
   * from the layout or the view has another type, so a layout change surfaces as soon as a holder
   * is created rather than at first use.
   */
  public BDDDAdapter$ViewHolder_ViewBinding(BDDDAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTvBdddIndex = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_index, "field 'itemTvBdddIndex'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.item_iv_bddd_select, "field 'ivSelect'", ImageView.class);
    target.itemTvBdddName = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_name, "field 'itemTvBdddName'", TextView.class);
    target.itemTvBdddXiaDanRen = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_xiadanren, "field 'itemTvBdddXiaDanRen'", TextView.class);
    target.itemTvBdddPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_phone, "field 'itemTvBdddPhone'", TextView.class);
    target.itemTvBdddSongDaTime = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_songdatime, "field 'itemTvBdddSongDaTime'", TextView.class);
    target.itemTvBdddDDStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_ddstatus, "field 'itemTvBdddDDStatus'", TextView.class);
    target.itemTvBdddPayStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_paystatus, "field 'itemTvBdddPayStatus'", TextView.class);
    target.itemTvBdddXiaDanTime = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_xiadantime, "field 'itemTvBdddXiaDanTime'", TextView.class);
    target.item_tv_bddd_isPrint = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_isPrint, "field 'item_tv_bddd_isPrint'", TextView.class);
    target.itemTvBdddDetails = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_details, "field 'itemTvBdddDetails'", TextView.class);
    target.itemTvBdddSort = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_sort, "field 'itemTvBdddSort'", TextView.class);
    target.itemTvBdddPrint = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_print, "field 'itemTvBdddPrint'", TextView.class);
    target.itemTvBdddPrintXiaoPiao = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_print_xiaopiao, "field 'itemTvBdddPrintXiaoPiao'", TextView.class);
    target.itemTvBdddDelete = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_delete, "field 'itemTvBdddDelete'", TextView.class);
    target.itemLlayoutBddd = Utils.findRequiredViewAsType(source, R.id.item_llayout_bddd, "field 'itemLlayoutBddd'", LinearLayout.class);
    target.itemTvBdddPrintZdy = Utils.findRequiredViewAsType(source, R.id.item_tv_bddd_print_zdy, "field 'itemTvBdddPrintZdy'", TextView.class);
  }

  @Override
  public void unbind() {
    BDDDAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are, so any later unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field on the holder is null, so code that still touches the holder's
    // views would hit a NullPointerException.
    target.itemTvBdddIndex = null;
    target.ivSelect = null;
    target.itemTvBdddName = null;
    target.itemTvBdddXiaDanRen = null;
    target.itemTvBdddPhone = null;
    target.itemTvBdddSongDaTime = null;
    target.itemTvBdddDDStatus = null;
    target.itemTvBdddPayStatus = null;
    target.itemTvBdddXiaDanTime = null;
    target.item_tv_bddd_isPrint = null;
    target.itemTvBdddDetails = null;
    target.itemTvBdddSort = null;
    target.itemTvBdddPrint = null;
    target.itemTvBdddPrintXiaoPiao = null;
    target.itemTvBdddDelete = null;
    target.itemLlayoutBddd = null;
    target.itemTvBdddPrintZdy = null;
  }
}
