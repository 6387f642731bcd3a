/*
 * Shows a full-screen hint popup with a message and a confirm view whose text the caller supplies.
 * The popup appears as soon as it is constructed. Pressing confirm dismisses it and then notifies
 * the listener, if one was given. Within this class, the confirm view is the only view with a
 * click handler.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.UtilBox;

public class DialogHint extends PopupWindow {

    /**
     * onDialogClick may be null; in that case confirm only dismisses.
     */
    public DialogHint(final Context mContext, String confirm, String msg, final OnDialogClickListener onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_hint, null);
        TextView tvDialogHintConfirm = view.findViewById(R.id.tv_dialogHint_confirm);
        tvDialogHintConfirm.setText(confirm);
        TextView tvDialogHintMsg = view.findViewById(R.id.tv_dialogHint_msg);
        tvDialogHintMsg.setText(msg);
        tvDialogHintConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, so the listener sees it already
                // closed and receives the confirm view as its argument.
                dismiss();
                if (onDialogClick != null) {
                    onDialogClick.onDialogClick(v);
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Called after the size is set and before the popup is shown, with this popup and true as
        // its arguments.
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
