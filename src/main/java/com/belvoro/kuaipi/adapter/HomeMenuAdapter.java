/*
 * Shows the main menu tabs and reports each tap to a listener. Each row's colours follow
 * MenuBean.isSelect at bind time. The adapter never changes the selection itself, so after a tap
 * the owner must update the beans' flags and notify the adapter for the highlight to move.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.MenuBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

/**
 * Main left menu: icon over name, the selected tab drawn in the theme colour with white text.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list, held by reference; changes to it appear after a notify call.
     */
    private List<MenuBean> list;
    /**
     * Set after construction through setOnItemClickListener; it must be in place before the first
     * tap.
     */
    OnItemClickListener itemClickListener;

    public HomeMenuAdapter(Context mContext, List<MenuBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_menu_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MenuBean bean = list.get(position);
        holder.ivIcon.setImageResource(bean.getIcon());
        holder.tvName.setText(bean.getName());
        // Example: a selected bean gets a themeColor background with white text, and an unselected
        // one a white background with color3 text.
        holder.llItem.setBackgroundColor(ContextCompat.getColor(mContext, bean.isSelect() ? R.color.themeColor : R.color.white));
        holder.tvName.setTextColor(ContextCompat.getColor(mContext, bean.isSelect() ? R.color.white : R.color.color3));
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound.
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
     * Finds the row's three views once per inflated row, so each bind only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        ImageView ivIcon;
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item_home_menu_tab);
            ivIcon = itemView.findViewById(R.id.iv_item_home_menu_tab);
            tvName = itemView.findViewById(R.id.tv_item_home_menu_tab);
        }
    }
}
