/*
 * Shows a list of GYSDDBean.DataBean.ListBean entries as selectable rows in item_dd_select. Each
 * row has a one-based index, a check box image, bill number, amount, arrears and creation time.
 * onCreateViewHolder inflates the row, whose ViewHolder binds its views through ButterKnife, and
 * onBindViewHolder fills a holder from the entry at its position. Selection lives in each entry's
 * isSelect flag, which this adapter only reads. Taps on the check box are handed, with the row
 * position, to the listener from setOnItemClickListener.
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
import com.belvoro.kuaipi.bean.GYSDDBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class DDGYSSelectAdapter extends RecyclerView.Adapter<DDGYSSelectAdapter.ViewHolder> {

    /**
     * Set only through setOnItemClickListener and called with no null check, so it must be set
     * before any tap.
     */
    OnItemClickListener itemClickListener;
    private Context mContext;
    private List<GYSDDBean.DataBean.ListBean> list;

    public DDGYSSelectAdapter(Context context, List<GYSDDBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public DDGYSSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DDGYSSelectAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dd_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final DDGYSSelectAdapter.ViewHolder holder, final int position) {
        // Addition runs first, so position 4 gives 5 and then the text "5", not "41".
        holder.itemTvDdSelectIndex.setText(position + 1 + "");

        // Alternates white and listBackground by position parity; both branches run so a recycled
        // row never keeps the old color.
        if (position % 2 == 0) {
            holder.itemLlayoutDdSelect.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayoutDdSelect.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }

        // The image comes only from isSelect, so after that flag changes the row must be rebound
        // to show it.
        if (list.get(position).isSelect())
            holder.ivSelect.setImageResource(R.mipmap.check_square_sf);
        else
            holder.ivSelect.setImageResource(R.mipmap.check_square_unsf);

        holder.itemTvDdSelectNumber.setText(list.get(position).getBillNo());
        holder.itemTvDdSelectMoney.setText(list.get(position).getAmt());
        holder.itemTvDdSelectQianMoney.setText(list.get(position).getArrears());
        holder.itemTvDdSelectIsTime.setText(list.get(position).getCreateTime());

        holder.itemTvDdSelectDetails.setVisibility(View.GONE);

        holder.itemTvDdSelectDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        // Both listeners send the same position and differ only in the view passed, which lets a
        // receiver tell the check box from the details view.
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
