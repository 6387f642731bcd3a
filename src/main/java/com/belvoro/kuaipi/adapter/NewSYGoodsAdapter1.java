/*
 * Shows batch-manage entry items with the same image, name and packaging-label display as the
 * batch goods list. A tap on a row's ll_item_goods container is also reported through
 * OnGoodsClickListener. The image is loaded through GlideUtil from a fixed base URL plus the
 * item's image path. The click listener can be set at any time, because it is read when the tap
 * happens.
 */
package com.belvoro.kuaipi.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BatchAndGoodsBena;
import com.belvoro.kuaipi.utils.glide.GlideUtil;

import java.util.List;

public class NewSYGoodsAdapter1 extends BaseQuickAdapter<BatchAndGoodsBena.DataBean.FinBatchManageListBean.FinBatchManageEntryListBean,BaseViewHolder>{

    /**
     * Optional; taps are ignored while this is null.
     */
    private OnGoodsClickListener onGoodsClickListener;

    public NewSYGoodsAdapter1(int layoutResId, @Nullable List<BatchAndGoodsBena.DataBean.FinBatchManageListBean.FinBatchManageEntryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BatchAndGoodsBena.DataBean.FinBatchManageListBean.FinBatchManageEntryListBean s) {
        GlideUtil.ShowImage("https://images.example"+s.getMaterialImage(),(ImageView) baseViewHolder.getView(R.id.iv_item_newsy_goods_img));

        baseViewHolder.setText(R.id.item_newsy_goods_name,s.getMaterialName());

        // The same type-to-label mapping as the batch goods list; a type other than "0", "1" or
        // "2" leaves the recycled row's previous label.
        switch (s.getMaterialType()){
            case "0":
                baseViewHolder.setText(R.id.item_newsy_goods_bztype,"散装");
                break;
            case "1":
                baseViewHolder.setText(R.id.item_newsy_goods_bztype,"非定装");
                break;
            case "2":
                baseViewHolder.setText(R.id.item_newsy_goods_bztype,"定装·"+s.getMaterialspecs()+s.getQtyName()+"/"+s.getUnitName());
                break;
        }

        // The position is read when the tap happens rather than captured at bind time, so rows
        // that moved since binding still report their current index. RecyclerView gives
        // NO_POSITION (-1) if the holder is no longer attached.
        baseViewHolder.getView(R.id.ll_item_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodsClickListener != null)
                    onGoodsClickListener.onGoodsClick(baseViewHolder.getAdapterPosition());
            }
        });

    }

    public OnGoodsClickListener getOnGoodsClickListener() {
        return onGoodsClickListener;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    /**
     * Package-private, so only classes in this package can implement it; pos is the tapped row's
     * adapter position.
     */
    interface OnGoodsClickListener {
        void onGoodsClick(int pos);
    }
}
