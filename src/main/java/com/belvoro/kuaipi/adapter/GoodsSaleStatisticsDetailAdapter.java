/*
 * Fills one detail row for each GoodsSaleStatisticsDetailBean.DataBean.PageVoBean.ListBean. Common
 * text fields are set first, then two quantity columns whose value and unit depend on an id being
 * "0" and on a packaging type code. Prices and amounts go through UtilBox.ddf with 2 as the first
 * argument.
 */
package com.belvoro.kuaipi.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.GoodsSaleStatisticsDetailBean;
import com.belvoro.kuaipi.utils.UtilBox;

import java.util.List;

public class GoodsSaleStatisticsDetailAdapter extends BaseQuickAdapter<GoodsSaleStatisticsDetailBean.DataBean.PageVoBean.ListBean, BaseViewHolder> {
    public GoodsSaleStatisticsDetailAdapter(int layoutResId, List<GoodsSaleStatisticsDetailBean.DataBean.PageVoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSaleStatisticsDetailBean.DataBean.PageVoBean.ListBean item) {

        //设置背景色
        helper.setBackgroundColor(R.id.ll_xssptj_xq, helper.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.background))
                .setText(R.id.item_tv_xssptjxq_code, "" + (helper.getAdapterPosition() + 1))
                .setText(R.id.item_tv_xssptjxq_ordercode, item.getBillNo())
                .setText(R.id.item_tv_xssptjxq_spname, item.getMaterialname())
                .setText(R.id.item_tv_xssptjxq_khname, item.getName())
                .setText(R.id.item_tv_xssptjxq_pjdj, UtilBox.ddf(2, item.getSettlePrice()))
                .setText(R.id.item_tv_xssptjxq_hjje, UtilBox.ddf(2, item.getSettleAmt()));
        // A material id of "0" skips the type check and shows realQty with chBaseunitName.
        // TextUtils.equals and "0".equals both return false for null, so a null id takes the type
        // branch. A null or unlisted type sets no text, leaving whatever the recycled view showed
        // last.
        if (TextUtils.equals("0", item.getMaterialId())) {
            helper.setText(R.id.item_tv_xssptjxq_sjchl, item.getRealQty() + item.getChBaseunitName());
        } else {
            if ("0".equals(item.getChPackagedType())) {//散装
                helper.setText(R.id.item_tv_xssptjxq_sjchl, item.getChQty() + item.getChBaseunitName());
            } else if ("1".equals(item.getChPackagedType())) {//非定装
                helper.setText(R.id.item_tv_xssptjxq_sjchl, item.getRealQty() + item.getChBaseunitName());
            } else if ("2".equals(item.getChPackagedType())) {//定装
                helper.setText(R.id.item_tv_xssptjxq_sjchl, item.getChQty() + item.getChUnit());
            }
        }

        // In the second column, a product id of "0" and types "0" and "1" all show placeAmount
        // with baseunitName. Only type "2" switches to getUnit, so placeAmount 3 with unit "box"
        // gives "3box".
        if (TextUtils.equals("0", item.getProductId())) {
            helper.setText(R.id.item_tv_xssptjxq_xdl, item.getPlaceAmount() + item.getBaseunitName());
        } else {
            if ("0".equals(item.getPackagedType())) {//散装
                helper.setText(R.id.item_tv_xssptjxq_xdl, item.getPlaceAmount() + item.getBaseunitName());
            } else if ("1".equals(item.getPackagedType())) {//非定装
                helper.setText(R.id.item_tv_xssptjxq_xdl, item.getPlaceAmount() + item.getBaseunitName());
            } else if ("2".equals(item.getPackagedType())) {//定装
                helper.setText(R.id.item_tv_xssptjxq_xdl, item.getPlaceAmount() + item.getUnit());
            }
        }
    }
}
