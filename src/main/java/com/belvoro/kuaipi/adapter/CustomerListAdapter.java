/*
 * Shows a list of CustomerListBean.DataBean entries as rows of name and phone with alternating
 * backgrounds, and passes row taps to a listener. RecyclerView calls onCreateViewHolder to inflate
 * item_customer_list, whose ViewHolder fills its view fields through ButterKnife. It then calls
 * onBindViewHolder to write the entry at each position into a holder. The list is kept as the same
 * object the caller passed, so the caller's later edits show once the adapter is notified.
 * setOnItemClickListener must be called before any row is tapped.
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
import com.belvoro.kuaipi.bean.CustomerListBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> {

    /**
     * Set only through setOnItemClickListener; onClick calls it with no null check.
     */
    OnItemClickListener itemClickListener;
    private Context mContext;
    private List<CustomerListBean.DataBean> list;

    public CustomerListAdapter(Context context,List<CustomerListBean.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public CustomerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerListAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final CustomerListAdapter.ViewHolder holder, final int position) {
        holder.itemTvCustomerListName.setText(list.get(position).getName());
        holder.itemTvCustomerListPhone.setText(list.get(position).getCustomerPhone());

        // Even positions are white and odd ones listBackground, so rows 0 and 2 are white and rows
        // 1 and 3 are tinted. Both branches set a color because a recycled row keeps its last one.
        if (position % 2 == 0) {
            holder.itemLlayoutCustomerList.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayoutCustomerList.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }

        holder.itemLlayoutCustomerList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped row view and the position this holder was bound with.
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
        @BindView(R.id.item_tv_customerList_name)
        TextView itemTvCustomerListName;
        @BindView(R.id.item_tv_customerList_phone)
        TextView itemTvCustomerListPhone;
        @BindView(R.id.item_llayout_customerList)
        LinearLayout itemLlayoutCustomerList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
