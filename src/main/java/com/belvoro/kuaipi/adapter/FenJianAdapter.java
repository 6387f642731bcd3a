/*
 * Binds sorting-detail entries into striped rows that show material name, supplier with batch
 * number and settlement amount. The packaging type decides the type label, the spec text and the
 * quantity text.
 */
package com.belvoro.kuaipi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.SortDetailsBean;

import java.util.List;

public class FenJianAdapter extends BaseQuickAdapter<SortDetailsBean.DataBean.ListBean, BaseViewHolder> {
    public FenJianAdapter(int layoutResId, List<SortDetailsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SortDetailsBean.DataBean.ListBean listBean) {
        // Even positions are white and odd ones use the list background; supplier and batch number
        // sit on two lines.
        baseViewHolder.setBackgroundColor(R.id.ll_item_sy_orders, baseViewHolder.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground))
                .setText(R.id.tv_item_sy_orders_name, listBean.getMaterialname())
                .setText(R.id.tv_item_sy_orders_pccode, listBean.getSupplierName()+"\n"+listBean.getBatchNoStr())
                .setText(R.id.tv_item_sy_orders_totalprice, listBean.getSettleAmt()+"元");
        // Switching on a String requires packagedType to be non-null.
        String packaged_type = listBean.getPackagedType();
        // "0" 散装, "1" 非定装, "2" 定装
        switch (packaged_type){
            case "0" :
                // Loose goods show price per base unit times real quantity, e.g. "3.5元/斤 × 10斤",
                // with the quantity unit fixed to 斤.
                baseViewHolder.setText(R.id.tv_item_sy_orders_bztype, "散装").setText(R.id.tv_item_sy_orders_spec, "-").setText(R.id.tv_item_sy_orders_buycount, listBean.getSettlePrice()+"元/"+listBean.getBaseunitName()+" × "+listBean.getRealQty()+"斤");
                break;
            case "2" :
                // Fixed packs show spec as factor base units per pack, e.g. "10斤/箱", and count the
                // quantity in packs.
                baseViewHolder.setText(R.id.tv_item_sy_orders_bztype, "定装").setText(R.id.tv_item_sy_orders_spec, listBean.getFactor()+listBean.getBaseunitName()+"/"+listBean.getUnit()).setText(R.id.tv_item_sy_orders_buycount, listBean.getSettlePrice()+"元/"+listBean.getUnit()+" × "+listBean.getQty()+listBean.getUnit());
                break;
            case "1" :
                // Non-fixed packs show both the real weight in base units and the pack count, e.g.
                // "× 52斤/5箱".
                baseViewHolder.setText(R.id.tv_item_sy_orders_bztype, "非定装").setText(R.id.tv_item_sy_orders_spec, "-").setText(R.id.tv_item_sy_orders_buycount, listBean.getSettlePrice()+"元/"+listBean.getBaseunitName()+" × "+listBean.getRealQty()+listBean.getBaseunitName()+"/"+listBean.getQty()+listBean.getUnit());
                break;
        }
    }
}
