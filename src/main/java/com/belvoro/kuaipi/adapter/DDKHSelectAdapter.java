/*
 * Shows a list of KHDDBean.DataBean.ListBean entries as selectable rows in item_dd_select. Each
 * row has a one-based index, check box image, number, amount, arrears, order time and a visible
 * details view. onCreateViewHolder inflates the row, its ViewHolder binds the views through
 * ButterKnife, and onBindViewHolder fills a holder from the entry at its position. The adapter
 * only reads each entry's isSelect flag. Taps on the check box or the details view go, with the
 * row position, to the listener set by setOnItemClickListener.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.KHDDBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class DDKHSelectAdapter extends RecyclerView.Adapter<DDKHSelectAdapter.ViewHolder> {

    /**
     * Must be set through setOnItemClickListener before any tap, since both click handlers call it
     * with no null check.
     */
    OnItemClickListener itemClickListener;
    private Context mContext;
    private List<KHDDBean.DataBean.ListBean> list;

    public DDKHSelectAdapter(Context context, List<KHDDBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public DDKHSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DDKHSelectAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dd_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final DDKHSelectAdapter.ViewHolder holder, final int position) {

        // Adds before converting, so position 0 shows "1" and position 9 shows "10".
        holder.itemTvDdSelectIndex.setText(position + 1 + "");

        // Parity striping: even rows are white, odd rows listBackground; each bind sets one of
        // them so recycled rows are repainted.
        if (position % 2 == 0) {
            holder.itemLlayoutDdSelect.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayoutDdSelect.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }

        if (list.get(position).isSelect())
            holder.ivSelect.setImageResource(R.mipmap.check_square_sf);
        else
            holder.ivSelect.setImageResource(R.mipmap.check_square_unsf);

        // A pay type equal to "1" shows getBillNo(), and any other value shows getOrderNumber().
        // Calling equals on the literal also sends a null pay type to the order-number branch.
        holder.itemTvDdSelectNumber.setText("1".equals(list.get(position).getPayType()) ? list.get(position).getBillNo() : list.get(position).getOrderNumber());
        holder.itemTvDdSelectMoney.setText(list.get(position).getAmt());
        holder.itemTvDdSelectQianMoney.setText(list.get(position).getArrears());
        holder.itemTvDdSelectIsTime.setText(list.get(position).getPlaceOrderTime());


        // Shown on every bind, so the details tap is always reachable in these rows.
        holder.itemTvDdSelectDetails.setVisibility(View.VISIBLE);

        holder.itemTvDdSelectDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        // Check box taps report the same position; the receiver can tell them from details taps by
        // the view passed.
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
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
     * item监听接口
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_dd_select)
        ImageView ivSelect;
        @BindView(R.id.item_tv_dd_select_index)
        TextView itemTvDdSelectIndex;
        @BindView(R.id.item_tv_dd_select_number)
        TextView itemTvDdSelectNumber;
        @BindView(R.id.item_tv_dd_select_money)
        TextView itemTvDdSelectMoney;
        @BindView(R.id.item_tv_dd_select_qian_money)
        TextView itemTvDdSelectQianMoney;
        @BindView(R.id.item_tv_dd_select_time)
        TextView itemTvDdSelectIsTime;
        @BindView(R.id.item_tv_dd_select_details)
        TextView itemTvDdSelectDetails;
        @BindView(R.id.item_llayout_dd_select)
        LinearLayout itemLlayoutDdSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
