/*
 * Fills one row for each BatchGoodsBean.DataBean.ListBean through BaseQuickAdapter's convert
 * callback. It sets visibility, the name, the packaging label, the specification and the price,
 * then loads the item image with GlideUtil. The caller passes in the layout id, so that layout
 * must contain every view id used here.
 */
package com.belvoro.kuaipi.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BatchGoodsBean;
import com.belvoro.kuaipi.utils.glide.GlideUtil;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<BatchGoodsBean.DataBean.ListBean, BaseViewHolder> {

    public GoodsAdapter(int layoutResId, List<BatchGoodsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchGoodsBean.DataBean.ListBean item) {

        // setGone(id, true) hides a view. view_line is hidden at positions 3, 6, 9 and so on, and
        // shown at 0, 1, 2, 4 and 5. The noselect block shows only when isIsExistPiCi is true, and
        // the select block only when isSelect is true.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() > 0 && helper.getAdapterPosition() % 3 == 0 ? true : false)
                .setGone(R.id.rl_item_pcgoods_noselect, !item.isIsExistPiCi())//false显示互斥 true不显示
                .setText(R.id.tv_addgoods2_name, item.getName())
                .setGone(R.id.rl_item_pcgoods_select, !item.isSelect());
        //包装类型 0散装，1非定装，2定装
        switch (item.getPackagedType()) {
            case "0":
                helper.setText(R.id.tv_addgoods2_bztype, "散装")
                        .setGone(R.id.tv_text, true)
                        .setGone(R.id.tv_addgoods2_spec, true)
                        .setText(R.id.tv_addgoods2_price, item.getSellingPrice() + "元/" + item.getBaseunitName());
                break;
            case "1":
                helper.setText(R.id.tv_addgoods2_bztype, "非定装")
                        .setGone(R.id.tv_text, true)
                        .setGone(R.id.tv_addgoods2_spec, true)
                        .setText(R.id.tv_addgoods2_price, item.getSellingPrice() + "元/" + item.getBaseunitName());
                break;
            case "2":
                // Only case "2" shows tv_text and the spec, built as specification + base unit +
                // "/" + unit, and prices per unit name instead of per base unit. For example,
                // specification "10", base unit "kg" and unit "box" give "10kg/box".
                helper.setText(R.id.tv_addgoods2_bztype, "定装")
                        .setGone(R.id.tv_text, false)
                        .setGone(R.id.tv_addgoods2_spec, false)
                        .setText(R.id.tv_addgoods2_spec, item.getSpecification() + item.getBaseunitName() + "/" +item.getUnitName())
                        .setText(R.id.tv_addgoods2_price, item.getSellingPrice() + "元/" + item.getUnitName());
                break;
        }
        // The item's image path is appended to a fixed host prefix to form the string handed to
        // GlideUtil.ShowImage.
        GlideUtil.ShowImage("https://kp.example"+item.getImage(), (ImageView) helper.getView(R.id.iv_addgoods_img));
    }
}
