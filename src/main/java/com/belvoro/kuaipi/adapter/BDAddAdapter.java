/*
 * Binds each entry of a report being added: the background alternates white and listBackground by
 * adapter position parity, the index shows position + 1, and the amount label is the placed amount
 * joined to the base unit name with no separator.
 */
package com.belvoro.kuaipi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.AddBDSubmitBean;

import java.util.List;

public class BDAddAdapter extends BaseQuickAdapter<AddBDSubmitBean.DetailsListBean,BaseViewHolder> {
    public BDAddAdapter(int layoutResId,List<AddBDSubmitBean.DetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddBDSubmitBean.DetailsListBean o) {
        // Position 0 is white and position 1 is listBackground, so neighbouring rows always
        // differ.
        baseViewHolder.setBackgroundColor(R.id.ll_item_bd_add, baseViewHolder.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground));
        baseViewHolder.setText(R.id.tv_item_bd_add_index,(baseViewHolder.getAdapterPosition()+1)+"")
                .setText(R.id.tv_item_bd_add_name,o.getProductName())
               .setText(R.id.tv_item_bd_add_num,o.getPlaceAmount()+o.getBaseunitName());
    }



}
