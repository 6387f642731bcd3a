/*
 * A plain RecyclerView adapter over an order's mortgage list, with no click handling. Each bind
 * writes the row number, name, quantity and amount into views that the ViewHolder finds once.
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

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.OrderDetailsBean;

import java.util.List;

/**
 * Deposit (押物) lines of a cashier order detail: number, name, quantity and amount, striped.
 */
public class YaWuXQAdapter extends RecyclerView.Adapter<YaWuXQAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference and never modified here; the row count follows its size.
     */
    private List<OrderDetailsBean.DataBean.MortgageListBean> list;

    public YaWuXQAdapter(Context context, List<OrderDetailsBean.DataBean.MortgageListBean> list) {
        mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_deposit_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Numbers start at 1, so position 0 shows 1. The added empty string makes this a String,
        // because setText with a bare int would be read as a string resource id.
        holder.tvIndex.setText(position + 1 + "");
        holder.tvName.setText(list.get(position).getMortgageName());
        holder.tvNum.setText(list.get(position).getQty());
        // The amount is prefixed with ¥ by concatenation, so a null amount is shown as ¥null.
        holder.tvMoney.setText("¥" + list.get(position).getMoney());
        // Striping uses the raw position: even rows white and odd rows listBackground, matching
        // the other list adapters.
        holder.llItem.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.white : R.color.listBackground));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the five row views found in item_order_deposit_line, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        TextView tvIndex;
        TextView tvName;
        TextView tvNum;
        TextView tvMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item_order_deposit);
            tvIndex = itemView.findViewById(R.id.tv_item_order_deposit_index);
            tvName = itemView.findViewById(R.id.tv_item_order_deposit_name);
            tvNum = itemView.findViewById(R.id.tv_item_order_deposit_num);
            tvMoney = itemView.findViewById(R.id.tv_item_order_deposit_money);
        }
    }
}
