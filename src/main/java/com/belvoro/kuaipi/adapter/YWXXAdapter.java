/*
 * Fills one deposit item row per YWXXListBean.DataBean. The edit button gets no handler in this
 * class.
 */
package com.belvoro.kuaipi.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.YWXXListBean;

import java.util.List;

/**
 * Deposit item rows: number, name, price and weight. The row's 编辑 button
 * (btn_item_ywxx_edit) is a child-click view registered by YWXXFragment.
 */
public class YWXXAdapter extends BaseQuickAdapter<YWXXListBean.DataBean, BaseViewHolder> {

    public YWXXAdapter(int layoutResId, @Nullable List<YWXXListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YWXXListBean.DataBean item) {
        // Uses the same striping and 1-based numbering as the other list adapters: position 2
        // shows 3 on white. Only the price gets a ¥ prefix; the weight is shown as the raw value.
        helper.setBackgroundColor(R.id.ll_item_ywxx, helper.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground))
                .setText(R.id.tv_item_ywxx_index, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_ywxx_name, item.getName())
                .setText(R.id.tv_item_ywxx_price, "¥" + item.getPrice())
                .setText(R.id.tv_item_ywxx_weight, item.getWeight());
    }
}
