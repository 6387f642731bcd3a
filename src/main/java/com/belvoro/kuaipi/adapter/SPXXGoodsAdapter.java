/*
 * Lists goods for selection. Each row shows a check icon taken from the bean's isCheck flag, a
 * one-based row number, the category, name and base unit, plus an image fetched through GlideUtil.
 * Backgrounds alternate between white and listBackground by adapter position.
 */
package com.belvoro.kuaipi.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.AddsGoodsListBean;
import com.belvoro.kuaipi.utils.glide.GlideUtil;

import java.util.List;

public class SPXXGoodsAdapter extends BaseQuickAdapter<AddsGoodsListBean.DataBean.ListBean, BaseViewHolder> {
    public SPXXGoodsAdapter(int layoutResId, List<AddsGoodsListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddsGoodsListBean.DataBean.ListBean listBean) {
        // The checked state is read from the bean on every bind, so toggling a selection means
        // updating isCheck and rebinding the row.
        baseViewHolder.setBackgroundColor(R.id.ll_item_addgoods, getContext().getResources().
                        getColor(baseViewHolder.getAdapterPosition() % 2 == 0 ? R.color.white : R.color.listBackground))
                .setImageResource(R.id.iv_item_addgoods_check,listBean.isCheck() ?
                        R.mipmap.check_square_sf : R.mipmap.check_square_unsf)
                .setText(R.id.tv_item_addgoods_code, baseViewHolder.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_item_addgoods_type, listBean.getCategoryName())
                .setText(R.id.tv_item_addgoods_name, listBean.getName())
                .setText(R.id.tv_item_addgoods_baseunit, listBean.getUnitName());
        // The image address is the fixed host prefix followed directly by the bean's images value,
        // with no separator added.
        GlideUtil.ShowImage("https://kp.example"+ listBean.getImages(), ((ImageView) baseViewHolder.getView(R.id.iv_item_addgoods_img)));
    }
}
