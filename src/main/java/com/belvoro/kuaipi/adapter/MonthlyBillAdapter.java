/*
 * Binds a list of strings to monthly bill rows, but the string itself is never displayed: each row
 * only gets an alternating background and one view shown or hidden. setShow switches that view for
 * all rows at once.
 */
package com.belvoro.kuaipi.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;

import java.util.List;

public class MonthlyBillAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private boolean isShow;
    public MonthlyBillAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Rebinds every row so the new flag takes effect; true shows the view and false hides it.
     */
    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // An even adapter position gives white and an odd one listBackground, so the first row is
        // white.
        baseViewHolder
                .setBackgroundColor(R.id.ll_item_monthlybill, baseViewHolder.getAdapterPosition()%2==0? getContext().getResources().getColor(R.color.white): getContext().getResources().getColor(R.color.listBackground))
                .setGone(R.id.tv_item_monthlybill_wwcdd,!isShow);
    }
}
