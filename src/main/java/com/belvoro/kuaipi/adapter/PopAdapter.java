/*
 * Lists the unit names of GoodsDetailBean.DataBean entries, one TextView per row. It passes the
 * tapped row's index to the listener, so the caller can take the matching entry from the same
 * list.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.GoodsDetailBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

/**
 * Unit choices in SYGoodsAdapter's popup, one line each. A tap reports the unit's index.
 */
public class PopAdapter extends RecyclerView.Adapter<PopAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, and row order equals list order, which is what makes the reported index
     * usable with list.get.
     */
    private List<GoodsDetailBean.DataBean> list;
    OnItemClickListener itemClickListener;

    public PopAdapter(Context context, List<GoodsDetailBean.DataBean> list) {
        mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pop_unit_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the unit text of each entry is shown here.
        holder.tvName.setText(list.get(position).getUnit());
        // The listener is set again on each bind, so a recycled row reports its current index.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row's single text view is looked up once per inflated row.
            tvName = itemView.findViewById(R.id.tv_item_pop_unit_choice);
        }
    }
}
