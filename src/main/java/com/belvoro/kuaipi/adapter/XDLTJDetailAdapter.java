/*
 * Shows XDLTJDetailBean ListBeanX entries through BaseQuickAdapter. Each row is striped by
 * position and lists a 1-based number, the customer name, the order number, the placed amount with
 * getUni appended, and the order time.
 */
package com.belvoro.kuaipi.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.XDLTJDetailBean;

import java.util.List;

public class XDLTJDetailAdapter extends BaseQuickAdapter<XDLTJDetailBean.DataBean.ListBean.ListBeanX, BaseViewHolder> {

    public XDLTJDetailAdapter(int layoutResId, @Nullable List<XDLTJDetailBean.DataBean.ListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, XDLTJDetailBean.DataBean.ListBean.ListBeanX s) {
        // Position parity picks the color: positions 0, 2 and 4 are white, positions 1 and 3 are
        // listBackground.
        baseViewHolder.setBackgroundColor(R.id.ll_item_xdltj_detail, baseViewHolder.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground));
        // Row numbers start at 1 because getAdapterPosition is 0-based. The amount and the unit
        // are joined with no separator.
        baseViewHolder.setText(R.id.item_tv_xdltjxq_code, "" + (baseViewHolder.getAdapterPosition() + 1))
                .setText(R.id.item_tv_xdltjxq_name, s.getCustomerName()).setText(R.id.item_tv_xdltjxq_ordercode,s.getOrderNumber())
                .setText(R.id.item_tv_xdltjxq_xdcount, s.getPlaceAmount() + s.getUni())
                .setText(R.id.item_tv_xdltjxq_time, s.getPlaceOrderTime());

    }
}
