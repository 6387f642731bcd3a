/*
 * Passes a View plus three indices: position, subPosition1 and subPosition2.
 */
package com.belvoro.kuaipi.utils;

import android.view.View;

/**
 * DESCRIPTION：recycleView条目点击接口
 */
public interface OnItemClickListener3 {
    void onItemClick(View view, int position, int subPosition1, int subPosition2);
}
