/*
 * Fills one sales-statistics row per customer from XSTJBean list entries. BaseQuickAdapter calls
 * convert for each visible row.
 */
package com.belvoro.kuaipi.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.XSTJBean;

import java.util.List;

/**
 * Per-customer sales rows: 下单量, 订单金额, 已结, 未结, 退款, 优惠, in the order of the sort headers.
 */
public class XSTJAdapter extends BaseQuickAdapter<XSTJBean.DataBean.ListBean, BaseViewHolder> {

    public XSTJAdapter(int layoutResId, @Nullable List<XSTJBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XSTJBean.DataBean.ListBean item) {
        // Rows are numbered from 1 and striped by position parity, with white at even positions.
        // The order count is shown as given. The five money columns get a ¥ prefix by string
        // concatenation, so a null amount is displayed as ¥null.
        helper.setBackgroundColor(R.id.ll_item_xstj, helper.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground))
                .setText(R.id.tv_item_xstj_index, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_xstj_name, item.getCustomerName())
                .setText(R.id.tv_item_xstj_xdl, item.getXdSum())
                .setText(R.id.tv_item_xstj_ddje, "¥" + item.getOrderMoney())
                .setText(R.id.tv_item_xstj_yjje, "¥" + item.getSettleMoney())
                .setText(R.id.tv_item_xstj_wjje, "¥" + item.getNoSettleMoney())
                .setText(R.id.tv_item_xstj_tkje, "¥" + item.getRefundMoney())
                .setText(R.id.tv_item_xstj_yhje, "¥" + item.getDiscountMoney());
    }
}
