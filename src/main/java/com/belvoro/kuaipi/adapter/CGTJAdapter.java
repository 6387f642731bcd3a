/*
 * Binds purchase statistics rows with zebra backgrounds and a 1-based row number. Each row shows a
 * packaging label, demand amount, stock amount and a difference, with the unit chosen by product
 * kind.
 */
package com.belvoro.kuaipi.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.CGTjBean;

import java.util.List;

public class CGTJAdapter extends BaseQuickAdapter<CGTjBean.DataBean.ListBean, BaseViewHolder> {

    public CGTJAdapter(int layoutResId, @Nullable List<CGTjBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CGTjBean.DataBean.ListBean item) {
        // Positions are 0-based, so rows 0, 2 and 4 are white and odd rows use listBackground.
        helper.setBackgroundColor(R.id.ll_item_cgtj, helper.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.listBackground));
        // Row number is position plus 1, so the first row shows "1".
        helper.setText(R.id.tv_item_cgtj_code, "" + (helper.getAdapterPosition() + 1))
                .setText(R.id.tv_item_cgtj_name, item.getProductName());


        // productId "0" marks a temporary product: it is labeled 临时商品 and uses the base unit name
        // whatever its packagedType is.
        if (TextUtils.equals(item.getProductId(), "0")) {
            helper.setText(R.id.tv_item_cgtj_bztype, "临时商品")
                    .setText(R.id.tv_item_cgtj_xqcount, item.getPlaceAmount() + item.getBaseunitName())
                    .setText(R.id.tv_item_cgtj_kccount, item.getCurNum() + item.getBaseunitName())
                    .setText(R.id.tv_item_cgtj_cha, item.getChaZhi());
        } else {
            // Bulk rows use the base unit name, while types "1" and "2" use getUnit. Any other
            // value leaves the four texts from the recycled holder.
            switch (item.getPackagedType()) {//0：散装，1：非定装，2：定装
                case "0":
                    helper.setText(R.id.tv_item_cgtj_bztype, "散装")
                            .setText(R.id.tv_item_cgtj_xqcount, item.getPlaceAmount() + item.getBaseunitName())
                            .setText(R.id.tv_item_cgtj_kccount, item.getCurNum() + item.getBaseunitName())
                            .setText(R.id.tv_item_cgtj_cha, item.getChaZhi());
                    break;
                case "1":
                    helper.setText(R.id.tv_item_cgtj_bztype, "非定装")
                            .setText(R.id.tv_item_cgtj_xqcount, item.getPlaceAmount() + item.getUnit())
                            .setText(R.id.tv_item_cgtj_kccount, item.getCurNum() + item.getUnit())
                            .setText(R.id.tv_item_cgtj_cha, item.getChaZhi());
                    break;
                case "2":
                    helper.setText(R.id.tv_item_cgtj_bztype, "定装")
                            .setText(R.id.tv_item_cgtj_xqcount, item.getPlaceAmount() + item.getUnit())
                            .setText(R.id.tv_item_cgtj_kccount, item.getCurNum() + item.getUnit())
                            .setText(R.id.tv_item_cgtj_cha, item.getChaZhi());
                    break;
            }
        }


    }
}
