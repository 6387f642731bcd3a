/*
 * Shows QuPiBean.DataBean items as rows with an alternating background, a 1-based index and the
 * item's getJin text.
 */
package com.belvoro.kuaipi.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.QuPiBean;

import java.util.List;

public class QuPiXXAdapter extends BaseQuickAdapter<QuPiBean.DataBean, BaseViewHolder> {

    public QuPiXXAdapter(int layoutResId, @Nullable List<QuPiBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuPiBean.DataBean quPiBean) {
        // Even adapter positions get white and odd ones listBackground. For the index, position +
        // 1 is added as integers before "" turns it into text, so position 0 shows "1", not "01".
        baseViewHolder
                .setBackgroundColor(R.id.ll_item_qupi, baseViewHolder.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground))
                .setText(R.id.tv_item_qupi_index, baseViewHolder.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_qupi_name,quPiBean.getJin());
    }
}
