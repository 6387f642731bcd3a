/*
 * Shows short text messages in one shared toast whose custom layout is inflated on the first call
 * and reused afterwards, so later calls only swap the label text and show it again. Null or empty
 * messages are ignored.
 */
package com.belvoro.kuaipi.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.kuaipi.R;

public class ToastUtils {
    private static Toast toast;
    private static TextView textView_toast;
    private static View view;//toast布局

    public static void showToast(Context mContext, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The first call fixes the gravity, bottom offset, duration and layout from that call's
        // context, and every later call reuses that same toast and view.
        if (toast == null) {
            toast = new Toast(mContext);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, UtilBox.px2mm(mContext, 180));
            toast.setDuration(Toast.LENGTH_SHORT);
            view = LayoutInflater.from(mContext).inflate(R.layout.item_toast, null);
            textView_toast = (TextView) view.findViewById(R.id.textView_toast);
            textView_toast.setText(msg);
        } else {
            textView_toast.setText(msg);
        }
        toast.setView(view);
        toast.show();
    }
}
