/*
 * Shows refund records, filling each row with a one-based index, the refund amount, its time and
 * its remarks.
 */
package com.belvoro.kuaipi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BDDDXQBean;

import java.util.List;

public class BDXQRefundAdapter extends BaseQuickAdapter<BDDDXQBean.DataBean.RefundListBean, BaseViewHolder> {
    public BDXQRefundAdapter(int layoutResId, List<BDDDXQBean.DataBean.RefundListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BDDDXQBean.DataBean.RefundListBean refundListBean) {
        // The index comes from the holder's adapter position plus one, so the first row reads "1".
        baseViewHolder.setText(R.id.item_tv_tkjl_index,""+(baseViewHolder.getAdapterPosition()+1))
                .setText(R.id.item_tv_tkjl_money,refundListBean.getRefundMoney())
                .setText(R.id.item_tv_tkjl_time,refundListBean.getRefundTime())
                .setText(R.id.item_tv_tkjl_remark,refundListBean.getRemarks());
    }
}
