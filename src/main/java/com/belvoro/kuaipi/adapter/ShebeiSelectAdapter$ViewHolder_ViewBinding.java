/*
 * Binds the five views of a ShebeiSelectAdapter.ViewHolder from a row view, then clears them again
 * in unbind. The constructor looks up each view by resource id and casts it to its widget type, so
 * a row layout that lacks one of these ids, or holds another widget there, fails when the holder
 * is built. unbind sets the same five fields to null.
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

public class ShebeiSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShebeiSelectAdapter.ViewHolder target;

    @UiThread
    public ShebeiSelectAdapter$ViewHolder_ViewBinding(ShebeiSelectAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted string names the field in the error that Utils.findRequiredViewAsType raises
        // when the id is missing from source.
        target.itemTvPrinterName = Utils.findRequiredViewAsType(source, R.id.item_tv_printer_name, "field 'itemTvPrinterName'", TextView.class);
        target.itemTvPrinterSN = Utils.findRequiredViewAsType(source, R.id.item_tv_printer_sn, "field 'itemTvPrinterSN'", TextView.class);
        target.itemTvPrinterKey = Utils.findRequiredViewAsType(source, R.id.item_tv_printer_key, "field 'itemTvPrinterKey'", TextView.class);
        target.itemIvPrinterSelect = Utils.findRequiredViewAsType(source, R.id.item_iv_printer_select, "field 'itemIvPrinterSelect'", ImageView.class);
        target.itemLlayoutPrinter = Utils.findRequiredViewAsType(source, R.id.item_llayout_printer, "field 'itemLlayoutPrinter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShebeiSelectAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind finds it null and throws instead
        // of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemTvPrinterName = null;
        target.itemTvPrinterSN = null;
        target.itemTvPrinterKey = null;
        target.itemIvPrinterSelect = null;
        target.itemLlayoutPrinter = null;
    }
}
