/*
 * Fills each stock-entry row; while binding, it recomputes the row's weight and total and stores
 * them back into its bean as strings. Rows alternate background colours and are numbered from one.
 */
package com.belvoro.kuaipi.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.SPRKBean;
import com.belvoro.kuaipi.utils.UtilBox;

import java.util.List;

public class SPRKAdapter extends BaseQuickAdapter<SPRKBean.DataBean.BusMaterialSpecsListBean, BaseViewHolder> {


    public SPRKAdapter(int layoutResId, List<SPRKBean.DataBean.BusMaterialSpecsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SPRKBean.DataBean.BusMaterialSpecsListBean bansg) {
        // Weight is factor times count, with an empty count read as zero; for example, factor
        // "2.5" and count "4" give 10.0, stored as "10.0". Factor and sale price must parse as
        // numbers, or the bind throws.
        double weight = Double.parseDouble(bansg.getFactor()) * Double.parseDouble(TextUtils.isEmpty(bansg.getCount()) ? "0" : bansg.getCount());
        bansg.setWeight(weight + "");
        double total = Double.parseDouble(bansg.getSalePrice()) * Double.parseDouble(!TextUtils.isEmpty(bansg.getCount()) ? bansg.getCount() : "0");
        bansg.setTotal(total + "");
        // The lanya flag is true only for the unit name 斤, and it chooses the icon set further
        // down.
        if ("斤".equals(bansg.getUnitName())){
            bansg.setLanya(true);
        }else {
            bansg.setLanya(false);
        }
        // Even adapter positions get white and odd ones listBackground; the code column shows the
        // position plus one.
        baseViewHolder.setBackgroundColor(R.id.ll_item_sprk, getContext().getResources().
                getColor(baseViewHolder.getAdapterPosition() % 2 == 0 ? R.color.white : R.color.listBackground))
                .setText(R.id.tv_item_sprk_code,baseViewHolder.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_sprk_name,bansg.getName())
                .setText(R.id.tv_item_sprk_unit,bansg.getUnitName())
                .setText(R.id.tv_item_sprk_spec,bansg.getFactor())
                .setText(R.id.tv_item_sprk_price,bansg.getSalePrice())
                .setText(R.id.tv_item_sprk_count, UtilBox.ddf(2,bansg.getCount()))
                .setImageResource(R.id.iv_item_sprk_islanya,bansg.isLanya()?R.mipmap.list_guan_k:R.mipmap.list_guan)
                .setText(R.id.tv_item_sprk_weight, UtilBox.ddf(2,bansg.getWeight()))
                .setText(R.id.tv_item_sprk_totalprice,"¥" + UtilBox.ddf(2,bansg.getTotal()));
    }

}
