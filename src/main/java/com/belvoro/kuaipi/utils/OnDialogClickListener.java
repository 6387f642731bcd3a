/*
 * Callback with one method taking a View, so a lambda can implement it.
 */
package com.belvoro.kuaipi.utils;

import android.view.View;

/**
 * DESCRIPTION：Dialog界面接口
 */
public interface OnDialogClickListener {
    void onDialogClick(View view);
}
