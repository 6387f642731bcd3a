/*
 * Shows a single shared confirmation dialog held in a static field and lets any caller close it.
 * Show builds and displays the dialog only when none is held. While one is held, Show returns that
 * instance unchanged and ignores the new texts and listener. Hide dismisses the held dialog and
 * clears the field, so the next Show builds a fresh one.
 */
package com.belvoro.kuaipi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.OnDialogClickListener;

public class DialogBack extends Dialog {
    /**
     * Shared instance. It is non-null from the first Show until Hide dismisses a showing dialog.
     */
    public static DialogBack dialog;

    public DialogBack(Context context, int theme) {
        super(context, theme);
    }

    /**
     * isCancel controls whether the cancel button and its divider line appear. confirm is the
     * button label and content is the message text.
     */
    public static DialogBack Show(final Context mContext, boolean isCancel, String confirm, String content, final OnDialogClickListener onDialogClick) {

        if (dialog == null) {
            dialog = new DialogBack(mContext, R.style.custom_progress);
            dialog.setTitle("");
            dialog.setContentView(R.layout.dialog);
            LinearLayout llayout_dialog = dialog.findViewById(R.id.llayout_dialog);
            TextView tv_dialog_msg = dialog.findViewById(R.id.tv_dialog_msg);
            TextView tv_dialog_cancel = dialog.findViewById(R.id.tv_dialog_cancel);
            TextView tv_dialog_confirm = dialog.findViewById(R.id.tv_dialog_confirm);
            View view_dialog_line = dialog.findViewById(R.id.view_dialog_line);
            if (isCancel) {
                tv_dialog_cancel.setVisibility(View.VISIBLE);
                view_dialog_line.setVisibility(View.VISIBLE);
            } else {
                tv_dialog_cancel.setVisibility(View.GONE);
                view_dialog_line.setVisibility(View.GONE);
            }
            tv_dialog_msg.setText(content);
            tv_dialog_confirm.setText(confirm);
            tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hide runs before the listener, so the field is already null when the
                    // listener runs. A Show call made from inside the listener therefore builds a
                    // new dialog.
                    Hide();
                    onDialogClick.onDialogClick(view);
                }
            });
            tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Hide();
                }
            });
            // Back press and outside taps cannot close the dialog, so only the two buttons end it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.5f;
            dialog.getWindow().setAttributes(lp);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    public static void Hide() {
        // The field is reset only when the dialog is showing. A held dialog that is not showing
        // stays in the field and keeps Show from building a new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
