/*
 * Lists batches, each row titled with supplier name plus batch number and holding a nested
 * RecyclerView of that batch's goods. Taps on inner goods are forwarded to one outer listener as a
 * pair of batch position and goods position.
 */
package com.belvoro.kuaipi.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BatchAndGoodsBena;

import java.util.List;

public class BatchAndGoodsListAdapter extends BaseQuickAdapter<BatchAndGoodsBena.DataBean.FinBatchManageListBean, BaseViewHolder> {
    private String id;
    private OnGoodsClickListener1 onGoodsClickListener;

    public BatchAndGoodsListAdapter(int layoutResId, @Nullable List<BatchAndGoodsBena.DataBean.FinBatchManageListBean> data) {
        super(layoutResId, data);
    }

    public void setId(String id) {
        this.id = id;
        // Every row is rebound after the id is stored.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BatchAndGoodsBena.DataBean.FinBatchManageListBean item) {
        baseViewHolder.setText(R.id.tv_item_pc_gysname, item.getSupplierName() + item.getBatchNoStr());

        // A new NewSYGoodsAdapter1 is built on every bind, so a recycled row replaces the previous
        // inner adapter and its click callback.
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_newsy_gslist);
        NewSYGoodsAdapter1 adapter = new NewSYGoodsAdapter1(R.layout.item_newsy_goods, item.getFinBatchManageEntryList());
        adapter.setOnGoodsClickListener(new NewSYGoodsAdapter1.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(int position) {
                // The outer listener is read at tap time, so one set after binding still receives
                // clicks. getAdapterPosition is also read then, giving the batch row's current
                // position.
                if (onGoodsClickListener != null) {
                    onGoodsClickListener.onGoodsClick(baseViewHolder.getAdapterPosition(), position);
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    public OnGoodsClickListener1 getOnGoodsClickListener() {
        return onGoodsClickListener;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener1 onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    /**
     * Receives batchPosition from the outer list and goodPosition from the inner goods list.
     */
    public interface OnGoodsClickListener1 {
        void onGoodsClick(int batchPosition, int goodPosition);
    }
}
