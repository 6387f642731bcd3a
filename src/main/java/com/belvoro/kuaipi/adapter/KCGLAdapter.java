/*
 * Binds each stock string to one numbered row. BaseQuickAdapter calls convert for every visible
 * item.
 */
package com.belvoro.kuaipi.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;

import java.util.List;

/**
 * Stock rows of the 库存管理 placeholder: numbered, striped, showing the row's text.
 */
public class KCGLAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KCGLAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        // Even positions are white and odd ones listBackground, and the number is position plus
        // one: position 0 shows 1 on white, and position 1 shows 2 on the stripe colour.
        helper.setBackgroundColor(R.id.ll_item_kcgl, helper.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground))
                .setText(R.id.tv_item_kcgl_code, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_kcgl_name, s);
    }
}
