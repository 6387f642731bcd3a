/*
 * Shows the lines of a mall order in a RecyclerView, one row per ListBean, with alternating row
 * backgrounds, a 1-based row number and the actual price and subtotal prefixed with "¥". Each
 * row's edit button is visible only while the status string given to setOrderStatus is "0". Taps
 * on that button go to the OnItemClickListener with the row position. onBindViewHolder reads
 * orderStatus, so the status should be set before rows are bound, or the rows rebound after it
 * changes.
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
import com.belvoro.kuaipi.bean.MallOrderddDetailsBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class MallOrderDetailsAdapter extends RecyclerView.Adapter<MallOrderDetailsAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored by reference, not copied, so getItemCount and every bind read the caller's list as it
     * currently is.
     */
    private List<MallOrderddDetailsBean.ListBean> list;
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Null until setOrderStatus is called; null or any value other than "0" hides the edit button.
     */
    private String orderStatus;
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public MallOrderDetailsAdapter(Context mContext, List<MallOrderddDetailsBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself; parent is still passed so
        // the layout params from the XML apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_order_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Set on every bind because holders are recycled: positions 0 and 2 get white, position 1
        // gets listBackground.
        if (position % 2 == 0) {
            holder.itemLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }
        // The shown number is position + 1, so position 0 displays "1".
        holder.tvIndex.setText((position + 1) + "");
        holder.tvGname.setText(list.get(position).getProductName());
        holder.tvXiadanPrice.setText(list.get(position).getPlacePrice());
        holder.tvXiadanNum.setText(list.get(position).getPlaceAmount());
        // Packaged type "2" shows getRealQty in the actual-out column; any other value, including
        // null, shows getRealAmount.
        if ("2".equals(list.get(position).getPackagedType())){
            holder.tvShijiOut.setText(list.get(position).getRealQty());
        }else {
            holder.tvShijiOut.setText(list.get(position).getRealAmount());
        }
        // The value is appended as given, with no number formatting, so "12.5" shows as "¥12.5".
        holder.tvShijiPrice.setText("¥" + list.get(position).getRealPrice());
        holder.tvXiaoji.setText("¥" + list.get(position).getSubtotal());

        // Both branches run on every bind so a recycled row never keeps an old visibility;
        // INVISIBLE still keeps the button's space in the layout.
        if ("0".equals(orderStatus)) {
            holder.tvEdit.setVisibility(View.VISIBLE);
        } else {
            holder.tvEdit.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on each bind and reports the clicked view with the position this
        // row was bound at.
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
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
     * The annotated fields are package-private so ButterKnife.bind in the constructor can fill
     * them from itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_llayout_mall_order_details)
        LinearLayout itemLl;
        @BindView(R.id.tv_index_item_mall_order_details)
        TextView tvIndex;
        @BindView(R.id.tv_gname_item_mall_order_details)
        TextView tvGname;
        @BindView(R.id.tv_xiadan_price_item_mall_order_details)
        TextView tvXiadanPrice;
        @BindView(R.id.tv_xiadan_num_item_mall_order_details)
        TextView tvXiadanNum;
        @BindView(R.id.tv_shiji_out_item_mall_order_details)
        TextView tvShijiOut;
        @BindView(R.id.tv_shiji_price_item_mall_order_details)
        TextView tvShijiPrice;
        @BindView(R.id.tv_xiaoji_item_mall_order_details)
        TextView tvXiaoji;
        @BindView(R.id.tv_edit_item_mall_order_details)
        TextView tvEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Only rows bound after this call pick up the new status.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The callback passes the view, its row position and whether it gained or lost focus.
     */
    public interface OnEdittextChangeFocusListener {
        void onEdittextChangeFocus(View v, int position, boolean hasFocus);
    }

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }
}
