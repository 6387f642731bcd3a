/*
 * Inflates one grid cell per MoreBean and fills it from the bean's icon resource and name. What a
 * tap does is left to the listener, which receives the cell view and its position.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.MoreBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

/**
 * 更多功能 grid cells: icon over name. A tap reports the cell's position.
 */
public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list, held by reference; getItemCount follows its current size.
     */
    private List<MoreBean> list;
    /**
     * Package-visible and set after construction; it must be set before the first tap.
     */
    OnItemClickListener itemClickListener;

    public MoreAdapter(Context mContext, List<MoreBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_more_grid_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // getIcon must return a drawable resource id, as setImageResource expects.
        holder.ivIcon.setImageResource(list.get(position).getIcon());
        holder.tvName.setText(list.get(position).getName());
        // The listener sits on the whole cell layout, so a tap anywhere in the cell counts. It is
        // replaced on every bind, so a recycled cell reports its new position.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Looks the cell's views up once, so onBindViewHolder only assigns content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        ImageView ivIcon;
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item_more_grid_cell);
            ivIcon = itemView.findViewById(R.id.iv_item_more_grid_cell);
            tvName = itemView.findViewById(R.id.tv_item_more_grid_cell);
        }
    }
}
