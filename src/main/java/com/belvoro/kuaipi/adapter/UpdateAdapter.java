/*
 * Renders UpdateBean ListBeanX entries through BaseQuickAdapter with the layout id passed in. Each
 * row shows a 1-based sequence number, the title and the creation time.
 */
package com.belvoro.kuaipi.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.UpdateBean;

import java.util.List;

public class UpdateAdapter extends BaseQuickAdapter<UpdateBean.DataBean.ListBean.ListBeanX, BaseViewHolder> {


        public UpdateAdapter(int layoutResId, @Nullable List<UpdateBean.DataBean.ListBean.ListBeanX> data) {
            super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, UpdateBean.DataBean.ListBean.ListBeanX s) {
        // getAdapterPosition is 0-based, so the first row shows 1. The addition happens before the
        // conversion to text: 0 + 1 + "" gives "1", not "01".
        baseViewHolder.setText(R.id.tv_item_update_code,baseViewHolder.getAdapterPosition() + 1+"").setText(R.id.tv_item_update_title,s.getTitle()).setText(R.id.tv_item_update_time,s.getCreateTime());

    }
}
