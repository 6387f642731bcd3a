/*
 * Looks up the eight views of a SortAdapter.ViewHolder in a row view and stores them in its
 * fields, then clears them in unbind. Each lookup passes a resource id and a widget class to
 * Utils.findRequiredViewAsType, so a row layout that lacks an id, or has another widget type
 * there, fails when the holder is created. Field names do not all match their ids: the
 * itemTvBdddxq fields read item_tv_sort ids, while itemLlayoutBdddxq reads item_llayout_bdddxq.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class SortAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SortAdapter.ViewHolder target;

    @UiThread
    public SortAdapter$ViewHolder_ViewBinding(SortAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemTvBdddxqName = Utils.findRequiredViewAsType(source, R.id.item_tv_sort_name, "field 'itemTvBdddxqName'", TextView.class);
        target.itemTvBdddxqXiadanNum = Utils.findRequiredViewAsType(source, R.id.item_tv_sort_xiadan_num, "field 'itemTvBdddxqXiadanNum'", TextView.class);
        target.itemTvBdddxqShijiNum = Utils.findRequiredViewAsType(source, R.id.item_tv_sort_shiji_num, "field 'itemTvBdddxqShijiNum'", TextView.class);
        // Both status text views are bound here. onBindViewHolder shows one of them and hides the
        // other.
        target.itemTvBdddxqFenjianStatusYiFen = Utils.findRequiredViewAsType(source, R.id.item_tv_sort_fenjian_status_yifen, "field 'itemTvBdddxqFenjianStatusYiFen'", TextView.class);
        target.itemTvBdddxqFenjianStatusWeiFen = Utils.findRequiredViewAsType(source, R.id.item_tv_sort_fenjian_status_weifen, "field 'itemTvBdddxqFenjianStatusWeiFen'", TextView.class);
        target.itemTvBdddxqMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_sort_money, "field 'itemTvBdddxqMoney'", TextView.class);
        target.item_tv_sort_danjia = Utils.findRequiredViewAsType(source,R.id.item_tv_sort_danjia,"field 'item_tv_sort_danjia'",TextView.class);
        target.itemLlayoutBdddxq = Utils.findRequiredViewAsType(source, R.id.item_llayout_bdddxq, "field 'itemLlayoutBdddxq'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SortAdapter.ViewHolder target = this.target;
        // unbind nulls target on its first call, before clearing the fields, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemTvBdddxqName = null;
        target.itemTvBdddxqXiadanNum = null;
        target.itemTvBdddxqShijiNum = null;
        target.itemTvBdddxqFenjianStatusYiFen = null;
        target.itemTvBdddxqFenjianStatusWeiFen = null;
        target.itemTvBdddxqMoney = null;
        target.item_tv_sort_danjia = null;
        target.itemLlayoutBdddxq = null;
    }
}
