/*
 * Builds a cancellable dialog with one multi-line text field. For type "piliang" the field is
 * prefilled from the clipboard; for "remark" it gets a hint and the given content. On confirm the
 * caller receives the trimmed text and the EditText. Builder.create assembles the view and
 * handlers and returns the dialog without showing it, so the caller must call show. In "piliang"
 * mode confirm leaves the dialog open for the listener to handle; other types dismiss first.
 * Cancel hides the keyboard and dismisses, and clear empties the field.
 */
package com.belvoro.kuaipi.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.UtilBox;

public class DialogPiLiangBd extends Dialog {

    public DialogPiLiangBd(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        Context mContext;
        OnDialogClickListener onDialogClickListener;
        String type;
        String content;

        public Builder(Context context, String type, String content, OnDialogClickListener onDialogClickListener) {
            this.mContext = context;
            this.type = type;
            this.content = content;
            this.onDialogClickListener = onDialogClickListener;
        }

        public DialogPiLiangBd create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            DialogPiLiangBd dialog = new DialogPiLiangBd(mContext, R.style.custom_progress);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            View layout = inflater.inflate(R.layout.dialog_piliang_bd, null);
            EditText et = layout.findViewById(R.id.et_dialog_msg);
            // Any other type leaves the field's text and hint as inflated.
            if ("piliang".equals(type)) {
                et.setText(getClipboardContent(mContext));
            } else if ("remark".equals(type)) {
                et.setHint("输入备注");
                et.setText(content);
            }

            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            et.setSingleLine(false);
            et.setHorizontallyScrolling(false);
            // Moves the cursor to the end of the prefilled text; for an empty field the index is
            // 0.
            et.setSelection(et.getText().toString().length());
            et.setTextIsSelectable(true);
            et.requestFocus();
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);

            layout.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilBox.hintKeyboard(mContext, et);
                    // The keyboard is hidden before the listener runs, and in piliang mode the
                    // dialog stays open after it returns.
                    if (!"piliang".equals(type)) {
                        dialog.dismiss();
                    }
                    onDialogClickListener.onDialogClick(et.getText().toString().trim(), et);
                }
            });

            layout.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilBox.hintKeyboard(mContext, et);
                    dialog.dismiss();
                }
            });

            layout.findViewById(R.id.tv_dialog_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et.setText("");
                }
            });

            // Touches reaching the decor view only hide the keyboard and are reported as handled.
            dialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    UtilBox.hintKeyboard(mContext, et);
                    return true;
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * Returns the first clip item as text. It returns an empty string, never null, when there is
     * no clipboard service, no clip, no items or no text.
     */
    public static String getClipboardContent(Context mContext) {
        String copyResult = "";
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData iClipData = cm.getPrimaryClip();
            if (iClipData != null && iClipData.getItemCount() > 0) {
                ClipData.Item item = iClipData.getItemAt(0);
                if (item != null) {
                    // coerceToText also turns non-text items, such as URIs or intents, into text.
                    CharSequence sequence = item.coerceToText(mContext);
                    if (sequence != null) {
                        copyResult = sequence.toString();
                    }
                }
            }
        }
        return copyResult;
    }

    public interface OnDialogClickListener {
        void onDialogClick(String result, EditText etPayMoney);
    }

}
