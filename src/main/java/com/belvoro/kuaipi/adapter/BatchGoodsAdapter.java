/*
 * Binds goods rows within a batch in two independent passes. Packaging type decides the type
 * label, the spec row, the price unit and how counts are written. The sale status then sets the
 * status views and the action button's text and background.
 */
package com.belvoro.kuaipi.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BatchGoodsListBean;

import java.util.List;

public class BatchGoodsAdapter extends BaseQuickAdapter<BatchGoodsListBean.DataBean.ListBean, BaseViewHolder> {

    public BatchGoodsAdapter(int layoutResId, @Nullable List<BatchGoodsListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchGoodsListBean.DataBean.ListBean item) {
        // Only "2" shows the spec row; "0" and "1" hide it. For "0" and "1" the price is per
        // quantity name, while for "2" it is per unit name. An unknown type leaves the recycled
        // holder's texts.
        switch (item.getMaterialType()) {
            case "0"://散装
                helper.setText(R.id.tv_item_pcgoods_materialtype, "散装")
                        .setGone(R.id.ll_item_pcgoods_spec, true)
                        .setText(R.id.tv_item_pcgoods_price, item.getMaterialSellingPrice() + "元/" + item.getQtyName())
                        .setText(R.id.tv_item_pcgoods_allincount, item.getIncomeNum() + item.getQtyName())
                        .setText(R.id.tv_item_pcgoods_alloutcount, item.getOutNum() + item.getQtyName())
                        .setText(R.id.tv_item_pcgoods_surplus, item.getCurNum() + item.getQtyName());
                break;
            case "1"://非定装
                helper.setText(R.id.tv_item_pcgoods_materialtype, "非定装")
                        .setGone(R.id.ll_item_pcgoods_spec, true)
                        .setText(R.id.tv_item_pcgoods_price, item.getMaterialSellingPrice() + "元/" + item.getQtyName())
                        .setText(R.id.tv_item_pcgoods_allincount, item.getIncomeNum() + item.getUnitName() + "/" + item.getIncomeQty() + item.getQtyName())
                        .setText(R.id.tv_item_pcgoods_alloutcount, item.getOutNum() + item.getUnitName() + "/" + item.getOutQty() + item.getQtyName())
                        .setText(R.id.tv_item_pcgoods_surplus, item.getCurNum() + item.getUnitName() + "/" + item.getCurQty() + item.getQtyName());
                break;
            case "2"://定装
                helper.setText(R.id.tv_item_pcgoods_materialtype, "定装")
                        .setGone(R.id.ll_item_pcgoods_spec, false)
                        .setText(R.id.tv_item_pcgoods_spec, item.getMaterialspecs() + item.getQtyName() + "/" + item.getUnitName())
                        .setText(R.id.tv_item_pcgoods_price, item.getMaterialSellingPrice() + "元/" + item.getUnitName())
                        .setText(R.id.tv_item_pcgoods_allincount, item.getIncomeNum() + item.getUnitName())
                        .setText(R.id.tv_item_pcgoods_alloutcount, item.getOutNum() + item.getUnitName())
                        .setText(R.id.tv_item_pcgoods_surplus, item.getCurNum() + item.getUnitName());
                break;
        }

        // setGone(id, true) hides a view. Only "1" (sold out) hides the sellout view, the tap that
        // marks goods sold out, and alpha1 is hidden in every branch. Any other value
        // leaves the status views, button text and background as the recycled holder had them.
        switch (item.getType()) {
            case "0":
                // Status "0" shows the 入库 button on a green background.
                helper.setGone(R.id.tv_item_pcgoods_sellout, false)
                        .setGone(R.id.tv_item_pcgoods_alpha1, true)
                        .setText(R.id.tv_item_pcgoods_btn, "入库")
                        .setBackgroundResource(R.id.tv_item_pcgoods_btn, R.drawable.bg_green_corner_8);
                break;
            case "1":
                // Status "1" labels the button 已售罄 on a red background.
                helper.setGone(R.id.tv_item_pcgoods_sellout, true)
                        .setGone(R.id.tv_item_pcgoods_alpha1, true)
                        .setText(R.id.tv_item_pcgoods_btn, "已售罄")
                        .setBackgroundResource(R.id.tv_item_pcgoods_btn, R.drawable.bg_red_corder4);
                break;
            case "2":
                // Status "2" labels the button 已停售 on an orange background.
                helper.setGone(R.id.tv_item_pcgoods_sellout, false)
                        .setGone(R.id.tv_item_pcgoods_alpha1, true)
                        .setText(R.id.tv_item_pcgoods_btn, "已停售")
                        .setBackgroundResource(R.id.tv_item_pcgoods_btn, R.drawable.bg_orange_corner4);
                break;
        }

        // The goods name is set after both switches, so every row gets it whatever its type and
        // status values are.
        helper.setText(R.id.tv_item_pcgoods_name, item.getMaterialName());

    }
}
