/*
 * Callback with one method that hands its implementer a clicked View.
 */
package com.belvoro.kuaipi.utils;

import android.view.View;

/**
 * DESCRIPTION：base界面接口
 */
public interface OnBaseClickListener {
    void onBaseClick(View view);
}
