/*
 * Gives RecyclerView items even gaps in linear and grid layouts by computing each item's offsets
 * from its column and position, so every column gives up the same total width and the columns stay
 * equal.
 */
package com.belvoro.kuaipi.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DESCRIPTION：RecyclerView条目间距(列表和网格)
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean includeEdge;
    private int orientation;

    /**
     * @param space       条目之间的间距(px)
     * @param includeEdge 最外侧是否也留间距
     * @param orientation 1(RecyclerView.VERTICAL)纵向排列, 0(RecyclerView.HORIZONTAL)横向排列
     */
    public SpaceItemDecoration(int space, boolean includeEdge, int orientation) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any layout other than a grid is treated as a single column.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // start/end为与排列方向垂直的两侧, before/after为排列方向上的前后
        int start, end, before = 0, after = 0;
        if (includeEdge) {
            // With edges, for space 30 and 3 columns, start/end are 30/10, 20/20 and 10/30, so the
            // outer edges are 30, each inner gap is 10+20=30, and every item gives up 40.
            start = space - column * space / spanCount;
            end = (column + 1) * space / spanCount;
            // Only the first row gets a leading gap, and every row gets a trailing one, so rows
            // are space apart with space at both ends.
            if (position < spanCount) {
                before = space;
            }
            after = space;
        } else {
            // Without edges, for space 30 and 3 columns, start/end are 0/20, 10/10 and 20/0, so
            // the inner gaps are 30, the outer edges are 0, and every item gives up 20.
            start = column * space / spanCount;
            end = space - (column + 1) * space / spanCount;
            // Every row except the first gets a leading gap, and no row gets a trailing one.
            if (position >= spanCount) {
                before = space;
            }
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(start, before, end, after);
        } else {
            // In a horizontal layout the axes swap: before/after become left/right and start/end
            // become top/bottom.
            outRect.set(before, start, after, end);
        }
    }
}
