/*
 * Builds, configures and immediately shows a full-screen PopupWindow around an inflated layout.
 * The name flows from the EditText through a trim-and-empty check to OnStringClickListener. Every
 * way out hides the soft keyboard before dismissing.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;

/**
 * Popup for entering a new shop (商行) name, prefilled with name. It shows itself on construction;
 * confirm hands the entered name to the listener and closes.
 */
public class DialogShopName extends PopupWindow {

    /**
     * onDialogClick is called without a null check when a name is confirmed, so callers must pass
     * a listener. The popup is already on screen when the constructor returns.
     */
    public DialogShopName(final Context context, String name, final OnStringClickListener onDialogClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_name_edit, null);
        final EditText etName = view.findViewById(R.id.et_shop_name_edit);
        etName.setText(name);
        etName.requestFocus();
        view.findViewById(R.id.tv_shop_name_edit_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before dismiss so it does not stay up over the screen after
                // the popup closes.
                UtilBox.hintKeyboard(etName);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_shop_name_edit_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is checked, so input of only spaces counts as empty: a toast
                // appears and the popup stays open.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showToast(context, "请输入商行名称");
                } else {
                    // The listener gets the trimmed name, so "  Shop A " arrives as "Shop A". It
                    // is called before dismiss, so it runs while the popup is still showing.
                    onDialogClick.onStringClick(etName.getText().toString().trim());
                    UtilBox.hintKeyboard(etName);
                    dismiss();
                }
            }
        });
        setContentView(view);
        // ADJUST_RESIZE lets the window shrink when the soft keyboard opens, which keeps the input
        // and buttons visible.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // 0x50000000 is black with alpha 0x50, about 31% opacity, which dims the screen behind the
        // full-screen popup.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // A touch outside the card closes the popup without calling the listener.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * Single-method callback that only ever receives a confirmed, non-empty, trimmed name.
     */
    public interface OnStringClickListener {
        void onStringClick(String name);
    }
}
