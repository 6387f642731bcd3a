/*
 * Shows mall orders as numbered, striped rows in a RecyclerView. Each bind copies order number,
 * member name, phone, total and creation time from the list entry, and turns the status code into
 * a label. The send button shows only for orders in status "0". The details, print and send
 * buttons all report to one OnItemClickListener with the tapped view and position, so the view
 * identifies the action.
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
import com.belvoro.kuaipi.bean.MallOrderBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class MallOrderAdapter extends RecyclerView.Adapter<MallOrderAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference. Rows read it on each bind and getItemCount follows its size.
     */
    private List<MallOrderBean.ListBean.ListBean1> list;

    public MallOrderAdapter(Context context, List<MallOrderBean.ListBean.ListBean1> list) {
        mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to parent here: the RecyclerView adds the row, and parent only supplies
        // layout params.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_order, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Stripes by parity: even positions are white and odd ones use listBackground.
        if (position%2==0){
            holder.itemLlayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }else {
            holder.itemLlayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.listBackground));
        }
        // One-based index, so position 4 shows "5".
        holder.itemTvIndex.setText((position+1)+"");
        holder.itemTvNumber.setText(list.get(position).getOrderNumber());
        holder.itemTvShouHuoRen.setText(list.get(position).getMemberName());
        holder.itemTvShouHuoDianHua.setText(list.get(position).getMemberPhone());
        holder.itemTvMoney.setText(list.get(position).getOrderTotalMoney());
        // Reset first because holders are reused; otherwise a row recycled from a status "0" order
        // would keep its send button. INVISIBLE still reserves the button's space, so the row
        // layout does not shift.
        holder.itemTvSend.setVisibility(View.INVISIBLE);
        // Status codes: "0" awaiting shipment with send shown, "1" awaiting sign-off, "2"
        // received, "3" cancelled. Anything else, null included, clears the label.
        if ("0".equals(list.get(position).getOrderStatus())){
            holder.itemTvStatus.setText("待发货");
            holder.itemTvSend.setVisibility(View.VISIBLE);
        }else if ("1".equals(list.get(position).getOrderStatus())){
            holder.itemTvStatus.setText("待签收");
        }else if ("2".equals(list.get(position).getOrderStatus())){
            holder.itemTvStatus.setText("已收货");
        }else if ("3".equals(list.get(position).getOrderStatus())){
            holder.itemTvStatus.setText("已取消");
        }else {
            holder.itemTvStatus.setText("");
        }
        holder.itemTvTime.setText(list.get(position).getCreateTime());
        // Listeners are reassigned on every bind, replacing those from the holder's previous row,
        // and pass the position captured now.
        holder.itemTvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            itemClickListener.onItemClick(v, position);
            }
        });
        // Attached even while the button is invisible; an invisible view receives no clicks, so
        // this fires only for status "0".
        holder.itemTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvPrint.setOnClickListener(new View.OnClickListener() {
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
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_mall_order_index)
        TextView itemTvIndex;
        @BindView(R.id.item_tv_mall_order_number)
        TextView itemTvNumber;
        @BindView(R.id.item_tv_mall_order_shouhuoren)
        TextView itemTvShouHuoRen;
        @BindView(R.id.item_tv_mall_order_shouhuodianhua)
        TextView itemTvShouHuoDianHua;
        @BindView(R.id.item_tv_mall_order_money)
        TextView itemTvMoney;
        @BindView(R.id.item_tv_mall_order_status)
        TextView itemTvStatus;
        @BindView(R.id.item_tv_mall_order_time)
        TextView itemTvTime;
        @BindView(R.id.item_tv_mall_order_details)
        TextView itemTvDetails;
        @BindView(R.id.item_tv_mall_order_print)
        TextView itemTvPrint;
        @BindView(R.id.item_tv_mall_order_send)
        TextView itemTvSend;
        @BindView(R.id.item_llayout_mall_order)
        LinearLayout itemLlayout;

        public ViewHolder(@NonNull View convertView) {
            super(convertView);
            // Looks up the binding class for this holder and fills every @BindView field; the
            // Unbinder it returns is not kept.
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Shared by all rows and buttons, and must be set before the first tap.
     */
    OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener=onItemClickListener;
    }

}
