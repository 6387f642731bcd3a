/*
 * Fills one row for each XSSPTJListBean.DataBean.PageVoBean.ListBean through BaseQuickAdapter's
 * convert. Each row gets an alternating background, a one-based number and the material name.
 * Three numeric columns are passed through UtilBox.ddf with 2 as the first argument, and the
 * quantity is followed by the base unit name.
 */
package com.belvoro.kuaipi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.XSSPTJListBean;
import com.belvoro.kuaipi.utils.UtilBox;

import java.util.List;

public class GoodsSaleStatisticsAdapter extends BaseQuickAdapter<XSSPTJListBean.DataBean.PageVoBean.ListBean, BaseViewHolder> {
    public GoodsSaleStatisticsAdapter(int layoutResId, List<XSSPTJListBean.DataBean.PageVoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XSSPTJListBean.DataBean.PageVoBean.ListBean item) {
        // Even adapter positions get white and odd ones the background colour; position 0 is
        // numbered "1", and position 1 is numbered "2".
        helper.setBackgroundColor(R.id.ll_item_xssptj, helper.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.background))
                .setText(R.id.item_tv_xssptj_code, "" + (helper.getAdapterPosition() + 1))
                .setText(R.id.item_tv_xssptj_name, item.getMaterialname())
                .setText(R.id.item_tv_xssptj_chl, UtilBox.ddf(2, item.getRealQty()) + item.getBaseunitName())
                .setText(R.id.item_tv_xssptj_pjdj, UtilBox.ddf(2, item.getAveragePrice()))
                .setText(R.id.item_tv_xssptj_hjje, UtilBox.ddf(2, item.getTotalSell()));
    }
}
