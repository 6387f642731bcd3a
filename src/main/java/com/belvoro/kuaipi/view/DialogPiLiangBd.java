/*
 * Full-screen popup with a multi-line text box that gathers free-form text and gives the trimmed
 * result to a caller callback on confirm. The tag sets the starting content: a hint explaining the
 * item, weight and unit format for voice entry, the current clipboard text for bulk paste, or
 * nothing for any other tag. The constructor both builds and shows the popup, so creating it is
 * enough. Confirm, cancel or a touch reaching the root view dismisses it, while clear only empties
 * the box.
 */
package com.belvoro.kuaipi.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.UtilBox;

public class DialogPiLiangBd extends PopupWindow {

    public DialogPiLiangBd(Context mContext, String tag, final OnDialogClickListener onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_piliang_bd, null);
        final EditText et = view.findViewById(R.id.et_dialog_msg);
        // The voice hint shows the expected pattern of item name, amount and unit, with entries
        // separated by commas.
        if ("yuyin".equals(tag)) {
            et.setHint("格式：菜品重量单位，如：西红柿6.5斤，黄瓜4斤，冬瓜5个，白菜4吨。\n" +
                    "可点击键盘中的语音输入，使用输入法自带的语音录入功能，进行快速录入");
        } else if ("piliang".equals(tag)) {
            et.setText(getClipboardContent(mContext));
        }
        // Input type, top gravity, multi-line and no horizontal scrolling together make the box
        // wrap and fill from the top.
        et.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et.setGravity(Gravity.TOP);
        et.setSingleLine(false);
        et.setHorizontallyScrolling(false);
        // Puts the cursor after any pasted clipboard text; for an empty box that is position 0.
        et.setSelection(et.getText().toString().length());
        et.setTextIsSelectable(true);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed first; the listener then gets the text with outer
                // whitespace removed, which may be an empty string.
                dismiss();
                onDialogClick.onDialogClick(et.getText().toString().trim());
            }
        });
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_dialog_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText("");
            }
        });
        setContentView(view);
        // A focusable popup lets the text box take keyboard input, and ADJUST_RESIZE shrinks the
        // window above the soft keyboard.
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        // Semi-transparent black backdrop behind the content.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches that reach the root view close the popup and are consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
        // The keyboard is requested after the popup is shown and the box has focus.
        UtilBox.showSoftInput(mContext);
    }

    public interface OnDialogClickListener {
        void onDialogClick(String res);
    }

    /**
     * Returns the first clip item as text, or an empty string when the clipboard service, clip,
     * item or text is missing; coerceToText also turns URI or intent items into text.
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            ClipData clipData = cmb.getPrimaryClip();
            if(clipData != null && clipData.getItemCount() > 0){
                ClipData.Item item = clipData.getItemAt(0);
                if(item != null){
                    CharSequence text = item.coerceToText(context);
                    if(text != null){
                        return text.toString();
                    }
                }
            }
        }
        return "";
    }
}
