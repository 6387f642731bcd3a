/*
 * Lists YWXXListBean.DataBean entries in a RecyclerView from the item_over_list layout. Each row
 * shows the entry's name and getPrice value on an alternating white and listBackground background.
 * A tap anywhere on the row goes to the OnItemClickListener with the row position. Row views are
 * found by ButterKnife in the ViewHolder constructor.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.YWXXListBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class OverListAdapter extends RecyclerView.Adapter<OverListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored by reference, so getItemCount and each bind read the caller's list directly.
     */
    private List<YWXXListBean.DataBean> list;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Set through setOnItemClickListener above and called from each row's click handler.
     */
    OnItemClickListener itemClickListener;

    public OverListAdapter(Context mContext, List<YWXXListBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_over_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.itemTvOverListName.setText(list.get(position).getName());
        // The view named for a phone number is filled with getPrice.
        holder.itemTvOverListPhone.setText(list.get(position).getPrice());
        // Reapplied on every bind because holders are recycled: even positions get white, odd ones
        // listBackground.
        if (position % 2 == 0) {
            holder.itemLlayoutOverList.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayoutOverList.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }
        // A new listener on each bind captures the bound position, so the row bound at position 0
        // reports 0.
        holder.itemLlayoutOverList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated package-private fields from
     * itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_overList_name)
        TextView itemTvOverListName;
        @BindView(R.id.item_tv_overList_phone)
        TextView itemTvOverListPhone;
        @BindView(R.id.item_llayout_overList)
        LinearLayout itemLlayoutOverList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
