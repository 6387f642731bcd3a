/*
 * Modal agreement dialog kept as a single static instance. Show builds, fills and shows a dialog
 * only when the static field is empty, and otherwise returns the existing one unchanged. Hide
 * dismisses it and clears the field so the next Show builds afresh. Back and outside touches are
 * disabled, so the confirm button, which calls Hide and then the listener, is the exit wired here.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.OnDialogClickListener;

public class DialogAgreement extends android.app.Dialog {
    /**
     * Non-null from the first Show until Hide clears it; while it is set, further Show calls
     * return this instance and ignore their own context and listener.
     */
    public static DialogAgreement dialog;
    /**
     * Static field set by the constructor and read by the span colour lookups below; a later
     * DialogAgreement construction replaces it for all instances.
     */
    private static Context mContext;

    public DialogAgreement(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Builds only when dialog is null, and either way returns the current static instance.
     */
    public static DialogAgreement Show(Context context, final OnDialogClickListener onDialogClick) {
        if (dialog == null) {
            dialog = new DialogAgreement(context, R.style.custom_progress);
            dialog.setTitle("");
            dialog.setContentView(R.layout.dialog_agreement);
            TextView content = dialog.findViewById(R.id.tv_dialogAgreement_content);
            TextView confirm = dialog.findViewById(R.id.tv_dialogAgreement_confirm);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("1.在浏览使用时，我们会收集、使用设备标识信息用于推荐。\n" +
                    "2.我们可能会申请位置权限，用于帮助丰富信息推荐维度。\n" +
                    "3.你可以查看完整版《用户协议》和《隐私政策》以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。\n" +
                    "\n" +
                    "如果你同意请点击下面的按钮以接受我们的服务。");
            // Overriding updateDrawState without calling super replaces ClickableSpan's default
            // link styling, so the span text is drawn in the red colour resource with no
            // underline.
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(mContext, R.color.red));
                }

                @Override
                public void onClick(@NonNull View widget) {

                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(mContext, R.color.red));
                }

                @Override
                public void onClick(@NonNull View widget) {
                }
            };
            // Offsets are character indices into the text above, start inclusive and end exclusive
            // ([67,73) and [74,80)); editing that text shifts what they cover, and indices beyond
            // its length make setSpan throw IndexOutOfBoundsException.
            stringBuilder.setSpan(clickableSpan1, 67, 73, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(clickableSpan2, 74, 80, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(stringBuilder);
            // LinkMovementMethod is what routes taps in the TextView to ClickableSpans; the
            // transparent highlight stops the tapped span from being shaded.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setHighlightColor(Color.TRANSPARENT);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hide runs first, so the static field is already null when the listener runs
                    // and a Show call from inside the listener builds a new dialog.
                    Hide();
                    onDialogClick.onDialogClick(v);
                }
            });

            // Back key and outside taps cannot close the dialog, so it stays open until Hide runs.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // getAttributes returns the window's parameter object, so gravity and dimAmount are
            // set on the same object; setAttributes then applies them, with 0.5 dimming the
            // content behind by half.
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

    /**
     * Clears the field only when the dialog is showing; if it was closed some other way the field
     * keeps its instance, and a later Show returns that instance without showing it again.
     */
    public static void Hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
