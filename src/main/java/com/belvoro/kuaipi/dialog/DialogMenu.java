/*
 * Shows a full-screen menu popup with a single change-name option that closes the popup and
 * notifies the listener. Like the other popups here, it displays itself from its constructor, dims
 * the background and dismisses on any touch that reaches the root view. The name argument is
 * accepted but not read by the shown code.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;

public class DialogMenu extends PopupWindow {

    @BindView(R.id.tv_change_name)
    TextView tvChangeName;

    /**
     * onDialogClick is called without a null check, so it must not be null if the option can be
     * pressed.
     */
    public DialogMenu(Context mContext,  String name, final OnStringClickListener onDialogClick) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_menu, null);
        ButterKnife.bind(this, view);
        tvChangeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling back, and always passes an empty string instead of the
                // name given to the constructor.
                dismiss();
                onDialogClick.onStringClick("");
            }
        });
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consumes the touch and closes the popup without calling the listener, so only
                // the change-name option reports back.
                dismiss();
                return true;
            }
        });
    }

    /**
     * Callback for the menu; its single method receives a string, which this class always sends
     * empty.
     */
    public interface OnStringClickListener {
        void onStringClick(String name);
    }
}
