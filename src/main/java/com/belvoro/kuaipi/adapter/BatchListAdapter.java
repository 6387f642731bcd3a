/*
 * Lists batches by supplier name and batch number and highlights the row whose id equals the
 * selected id. A mode string fixed at construction chooses which divider shows and whether row
 * backgrounds change with selection.
 */
package com.belvoro.kuaipi.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BatchListBean;

import java.util.List;

public class BatchListAdapter extends BaseQuickAdapter<BatchListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Compared against "newsyfragment" on every bind.
     */
    private String type;
    /**
     * Selected batch id. setId rebinds all rows, so the previous selection loses its highlight.
     */
    private String id;

    public BatchListAdapter(int layoutResId, @Nullable List<BatchListBean.DataBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchListBean.DataBean.ListBean item) {
        // setGone(id, true) hides, so exactly one of the two dividers shows: view_line2 in
        // newsyfragment mode, view_line1 otherwise.
        helper.setText(R.id.tv_item_pc_gysname, item.getSupplierName())
                .setText(R.id.tv_item_pc_code, item.getBatchNoStr())
                .setGone(R.id.view_line1, TextUtils.equals(type, "newsyfragment"))
                .setGone(R.id.view_line2, !TextUtils.equals(type, "newsyfragment"));


        // TextUtils.equals treats two nulls as equal, so with no id set, an item whose id is null
        // is highlighted.
        if (TextUtils.equals(id, item.getId())) {
            if (TextUtils.equals(type, "newsyfragment")) {
                helper.setBackgroundColor(R.id.ll_iten_pc, getContext().getResources().getColor(R.color.mainBackground));
            }
            helper.setTextColor(R.id.tv_item_pc_gysname, getContext().getResources().getColor(R.color.green))
                    .setTextColor(R.id.tv_item_pc_code, getContext().getResources().getColor(R.color.green));

        } else {
            // In other modes the background is never set, so the layout's own background stays.
            if (TextUtils.equals(type, "newsyfragment")) {
                helper.setBackgroundColor(R.id.ll_iten_pc, getContext().getResources().getColor(R.color.white));
            }
            helper.setTextColor(R.id.tv_item_pc_gysname, getContext().getResources().getColor(R.color.color3))
                    .setTextColor(R.id.tv_item_pc_code, getContext().getResources().getColor(R.color.color9));
        }

    }
}
