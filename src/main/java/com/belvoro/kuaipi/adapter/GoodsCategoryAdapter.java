/*
 * Lists GoodsCategoryBean.DataBean.ListBean entries in a RecyclerView as numbered rows showing the
 * name and getOnum. White and listBackground colours alternate by position. Views come from
 * item_goods_category through the ButterKnife-bound ViewHolder. Edit and delete taps both go to
 * the one OnItemClickListener set by setOnItemClickListener, which must be set before a tap
 * arrives. The list passed to the constructor is stored by reference, not copied.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.GoodsCategoryBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class GoodsCategoryAdapter extends RecyclerView.Adapter<GoodsCategoryAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsCategoryBean.DataBean.ListBean> list;
    OnItemClickListener itemClickListener;

    public GoodsCategoryAdapter(Context mContext, List<GoodsCategoryBean.DataBean.ListBean> arr_change_status) {
        this.mContext = mContext;
        this.list = arr_change_status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Numbering is one-based: position 0 shows "1", and position 3 shows "4" on a
        // listBackground row because 3 is odd.
        holder.itemIndex.setText(""+(position+1));
        holder.itemName.setText(list.get(position).getName());
        holder.itemSN.setText(list.get(position).getOnum());

        if (position % 2 == 0){
            holder.itemLlayoutShebei.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }else {
            holder.itemLlayoutShebei.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }

        // Edit and delete make the same listener call, and the receiver tells them apart by the
        // clicked view's id. The position passed is the value at bind time, not one read again at
        // click time.
        holder.itemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_goods_category_index)
        TextView itemIndex;
        @BindView(R.id.item_tv_goods_category_name)
        TextView itemName;
        @BindView(R.id.item_tv_goods_category_sn)
        TextView itemSN;
        @BindView(R.id.item_tv_goods_category_delete)
        TextView itemDelete;
        @BindView(R.id.item_tv_goods_category_edit)
        TextView itemEdit;
        @BindView(R.id.item_llayout_shebei)
        LinearLayout itemLlayoutShebei;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the six @BindView fields through
            // GoodsCategoryAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
