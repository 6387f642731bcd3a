/*
 * Renders delivery order rows through BaseQuickAdapter's convert callback. Each row gets a 1-based
 * index, customer, product, quantity and category, and the background alternates by adapter
 * position. The category cell is hidden unless setShowGoodsType(true) was called. The flag is read
 * only during convert, so rows already shown change only when they are rebound.
 */
package com.belvoro.kuaipi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.DeliveryOrderBean;

import java.util.List;

/**
 * 出货单适配器
 */

public class DeliveryOrderAdapter extends BaseQuickAdapter<DeliveryOrderBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Defaults to false, so the category column stays hidden until this is set to true.
     */
    private boolean isShowGoodsType;

    public DeliveryOrderAdapter(int layoutResId, List<DeliveryOrderBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setShowGoodsType(boolean isShowGoodsType){
        this.isShowGoodsType = isShowGoodsType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryOrderBean.DataBean.ListBean item) {
        // Even adapter positions are white and odd ones use the background color. The index is
        // position + 1, so position 2 shows "3".
        helper.setBackgroundColor(R.id.ll_item_deliveryorder, helper.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.background))
                .setText(R.id.tv_item_chd_code, helper.getAdapterPosition() + 1 + "")  // 序号
                .setText(R.id.tv_item_chd_khname, item.getCustomerName())       // 客户名称
                .setText(R.id.tv_item_chd_spname, item.getProductName())    // 品名
                .setText(R.id.tv_item_chd_xdcount, item.getXdsl())  // 数量
                .setText(R.id.tv_item_chd_sptype, item.getOnecategoryName())    // 品类
                .setGone(R.id.tv_item_chd_sptype,!isShowGoodsType); // 品类
    }
}
