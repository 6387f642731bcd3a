/*
 * Configures the platform Dialog entirely in its constructor, so every instance is ready to show
 * once built.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * A plain dialog showing the given layout at the given gravity. Callers look up its views with
 * findViewById after show() and wire them themselves.
 */
public class CustomDialog extends android.app.Dialog {

    public CustomDialog(Context context, int layoutId, int gravity) {
        super(context);
        // Must come before setContentView; the platform throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(gravity);
        setCanceledOnTouchOutside(true);
    }
}
