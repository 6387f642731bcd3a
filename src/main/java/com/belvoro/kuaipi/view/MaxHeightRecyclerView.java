/*
 * RecyclerView whose measured height is capped at maxHeight raw pixels, by rewriting the height
 * spec before normal measuring.
 */
package com.belvoro.kuaipi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 限制最大高度的RecyclerView, 内容超过最大高度时在内部滚动
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * 最大高度(px), 与SYGoodsAdapter中弹框列表最多5条、每条60的高度一致
     */
    private int maxHeight = 300;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An unbounded spec, or one larger than 300, becomes AT_MOST 300: EXACTLY 500 yields at
        // most 300, while EXACTLY 200 passes through unchanged.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightSpec) > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
