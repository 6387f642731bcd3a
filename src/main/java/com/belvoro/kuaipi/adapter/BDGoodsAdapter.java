/*
 * Binds product rows for a BaseQuickAdapter list. Rows whose bean reports isAdd are collapsed to
 * zero size and hidden. Other rows are shown full width with their image, name and a packaging
 * label chosen by packagedType.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BDGoodsListBean;
import com.belvoro.kuaipi.utils.glide.GlideUtil;

import java.util.List;

public class BDGoodsAdapter extends BaseQuickAdapter<BDGoodsListBean.DataBean, BaseViewHolder> {
    public BDGoodsAdapter(int layoutResId, List<BDGoodsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BDGoodsListBean.DataBean dataBean) {
        // Both branches set width, height and visibility, so a recycled holder does not keep the
        // previous item's collapsed or shown state.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(dataBean.isAdd()){
            params.height=0;
            params.width=0;
            baseViewHolder.getView(R.id.ll_item_goods).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ll_item_goods).setLayoutParams(params);
        }else {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width= RecyclerView.LayoutParams.MATCH_PARENT;
            baseViewHolder.getView(R.id.ll_item_goods).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ll_item_goods).setLayoutParams(params);

            // The image path is joined to a fixed base string with no separator added, so
            // getImages must begin with whatever the path needs.
            GlideUtil.ShowImage("https://app.example" + dataBean.getImages(), (ImageView) baseViewHolder.getView(R.id.iv_item_newsy_goods_img));
            baseViewHolder.setText(R.id.item_newsy_goods_name, dataBean.getName());
            // This switch on a String throws NullPointerException for a null packagedType. Any
            // value other than "0", "1" or "2" leaves the label from the holder's previous item;
            // "2" builds it from specification, base unit and unit name, e.g. "10", "kg", "box"
            // gives "…10kg/box".
            switch (dataBean.getPackagedType()){
                case "0":
                    baseViewHolder.setText(R.id.item_newsy_goods_bztype,"散装");
                    break;
                case "1":
                    baseViewHolder.setText(R.id.item_newsy_goods_bztype,"非定装");
                    break;
                case  "2":
                    baseViewHolder.setText(R.id.item_newsy_goods_bztype,"定装·"+dataBean.getSpecification()+dataBean.getBaseunitName()+"/"+dataBean.getUnitName());
                    break;
            }


        }

    }
}
