/*
 * Fills the three view fields of a TongChengSelectAdapter.ViewHolder from a row view by resource
 * id and widget class, and sets them back to null in unbind. A row layout that lacks
 * item_tv_tongcheng_name, item_iv_tongcheng_select or item_llayout_tongcheng, or holds another
 * widget type at one of them, fails when the holder is built.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;

public class TongChengSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TongChengSelectAdapter.ViewHolder target;

    @UiThread
    public TongChengSelectAdapter$ViewHolder_ViewBinding(TongChengSelectAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_tongcheng_name, "field 'itemTvName'", TextView.class);
        target.itemIvSelect = Utils.findRequiredViewAsType(source, R.id.item_iv_tongcheng_select, "field 'itemIvSelect'", ImageView.class);
        target.itemLlayout = Utils.findRequiredViewAsType(source, R.id.item_llayout_tongcheng, "field 'itemLlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TongChengSelectAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing them
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemTvName = null;
        target.itemIvSelect = null;
        target.itemLlayout = null;
    }
}
