/*
 * Shows a given view in a translucent, untitled dialog, stretched to fill the window.
 */
package com.belvoro.kuaipi.utils.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 显示自定义键盘(KeyboardView.getView())的全屏弹框, 点击键盘外的区域由KeyboardView当作取消处理
 */
public class KeyboardDialog extends Dialog {

    public KeyboardDialog(Context context, View view) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Because the view fills the whole window, taps outside the keyboard land on the view
        // itself.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
