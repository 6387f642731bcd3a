/*
 * Like OnItemClickListener, but adds subPosition after position.
 */
package com.belvoro.kuaipi.utils;

import android.view.View;

/**
 * DESCRIPTION：recycleView条目点击接口
 */
public interface OnItemClickListener2 {
    void onItemClick(View view, int position, int subPosition);
}
