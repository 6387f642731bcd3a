/*
 * Binds batch inventory analysis rows: each item's packaging type decides how the inbound,
 * outbound and remaining counts are written, and the remaining count and the profit are each
 * colored by their sign. Profit is derived here from the item's two price strings, and both it and
 * the remaining count are parsed as floats during binding.
 */
package com.belvoro.kuaipi.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BatchGoodsListBean;
import com.belvoro.kuaipi.utils.UtilBox;

import java.util.List;

public class BatchAnalysisAdapter extends BaseQuickAdapter<BatchGoodsListBean.DataBean.ListBean, BaseViewHolder> {

    public BatchAnalysisAdapter(int layoutResId, @Nullable List<BatchGoodsListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchGoodsListBean.DataBean.ListBean item) {

        // "0" writes counts with the quantity name only, "1" writes unit and quantity pairs such
        // as "3box/12kg", and "2" writes the unit only; any other value leaves the four texts the
        // recycled holder had.
        switch (item.getMaterialType()) {
            case "0"://散装
                helper.setText(R.id.tv_item_kcfx_bztype, "散装")
                        .setText(R.id.tv_item_kcfx_ljrk, item.getIncomeNum() + item.getQtyName())
                        .setText(R.id.tv_item_kcfx_ljck, item.getOutNum() + item.getQtyName())
                        .setText(R.id.tv_item_kcfx_cz, item.getCurNum() + item.getQtyName());
                break;
            case "1"://非定装
                helper.setText(R.id.tv_item_kcfx_bztype, "非定装")
                        .setText(R.id.tv_item_kcfx_ljrk, item.getIncomeNum() + item.getUnitName() + "/" + item.getIncomeQty() + item.getQtyName())
                        .setText(R.id.tv_item_kcfx_ljck, item.getOutNum() + item.getUnitName() + "/" + item.getOutQty() + item.getQtyName())
                        .setText(R.id.tv_item_kcfx_cz, item.getCurNum() + item.getUnitName() + "/" + item.getCurQty() + item.getQtyName());
                break;
            case "2"://定装
                helper.setText(R.id.tv_item_kcfx_bztype, "定装")
                        .setText(R.id.tv_item_kcfx_ljrk, item.getIncomeNum() + item.getUnitName())
                        .setText(R.id.tv_item_kcfx_ljck, item.getOutNum() + item.getUnitName())
                        .setText(R.id.tv_item_kcfx_cz, item.getCurNum() + item.getUnitName());
                break;
        }

        //颜色
        Float curNum = Float.parseFloat(item.getCurNum());
        // curNum comes from Float.parseFloat, so a non-numeric remaining count throws
        // NumberFormatException here. Negative values are red, exactly zero is color3 and positive
        // values are green, so "-2.5" turns red.
        if (curNum < 0) {
            helper.setTextColor(R.id.tv_item_kcfx_cz, getContext().getResources().getColor(R.color.red));
        } else if (curNum == 0) {
            helper.setTextColor(R.id.tv_item_kcfx_cz, getContext().getResources().getColor(R.color.color3));
        } else {
            helper.setTextColor(R.id.tv_item_kcfx_cz, getContext().getResources().getColor(R.color.green));
        }


        // Profit is the sum selling price minus the sum purchase price, both parsed from strings:
        // zsj "12.5" and zjj "10" give lr 2.5. It is displayed through UtilBox.ddf with 2 as its
        // first argument.
        float lr = Float.parseFloat(item.getZsj()) - Float.parseFloat(item.getZjj());
        helper.setText(R.id.tv_item_kcfx_goodsname, item.getMaterialName())
                .setText(R.id.tv_item_kcfx_jj, item.getZjj() + "元")
                .setText(R.id.tv_item_kcfx_sj, item.getZsj() + "元")
                .setText(R.id.tv_item_kcfx_lr, UtilBox.ddf(2, lr) + "元");


        // The color test uses the raw float lr, not the text from UtilBox.ddf, so it follows the
        // exact difference.
        if (lr < 0) {  //颜色
            helper.setTextColor(R.id.tv_item_kcfx_lr, getContext().getResources().getColor(R.color.red));
        } else if (lr == 0) {
            helper.setTextColor(R.id.tv_item_kcfx_lr, getContext().getResources().getColor(R.color.color3));
        } else {
            helper.setTextColor(R.id.tv_item_kcfx_lr, getContext().getResources().getColor(R.color.green));
        }
    }
}
