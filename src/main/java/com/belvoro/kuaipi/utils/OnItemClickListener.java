/*
 * Callback taking a View and its position, so a lambda can implement it.
 */
package com.belvoro.kuaipi.utils;

import android.view.View;

/**
 * DESCRIPTION：recycleView条目点击接口
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
