/*
 * Shows customer records as numbered rows in a RecyclerView, one inflated item_khgl layout per
 * row. Each bind writes name, phone and money from the list entry. It then switches which buttons
 * show according to the mode string set by setType, stripes the row by position parity and labels
 * the price tag. Every button in a row reports to the one OnItemClickListener with the tapped view
 * and the row position, so the view is all that tells the actions apart.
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
import com.belvoro.kuaipi.bean.CustomerListBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class KHGLAdapter extends RecyclerView.Adapter<KHGLAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to resolve the stripe colors.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's later edits show up once the caller notifies
     * the adapter.
     */
    private List<CustomerListBean.DataBean> list;
    /**
     * Display mode: "1" selects the share layout, and any other value selects the invite and
     * recharge layout.
     */
    private String type = "1";

    public KHGLAdapter(Context context, List<CustomerListBean.DataBean> list) {
        mContext = context;
        this.list = list;
    }
    /**
     * Only changes the field. Rows already on screen keep their old mode until they are bound
     * again.
     */
    public void setType(String type){
        this.type = type;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_khgl, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The index is one-based, so position 0 shows "1".
        holder.itemTvKhglIndex.setText((position + 1) + "");
        holder.itemTvKhglName.setText(list.get(position).getName());
        holder.itemTvKhglPhone.setText(list.get(position).getCustomerPhone());
        holder.itemTvKhglBalance.setText(list.get(position).getMoney());
        // Both branches set every toggled view explicitly because holders are reused. Without
        // that, a row recycled from the other mode would keep its old visibilities. The pay, edit
        // and order buttons are never toggled and keep the layout's visibility.
        if (type.equals("1")){
            holder.itemTvKhglShare.setText("分享");
            holder.itemTvKhglOver.setVisibility(View.VISIBLE);
            holder.itemTvKhglOverflow.setVisibility(View.VISIBLE);
            holder.itemTvKhglShareorder.setVisibility(View.GONE);
            holder.itemTvKhglTag.setVisibility(View.GONE);
            holder.itemTvKhglMonthorder.setVisibility(View.GONE);
            holder.itemTvKhglRecharge.setVisibility(View.GONE);
        }else {
            // In any mode other than "1", the share button gets the invitation label and the tag,
            // share-order and recharge views appear, while over and overflow are hidden. The
            // month-order view is hidden in both modes.
            holder.itemTvKhglShare.setText("邀请绑定");
            holder.itemTvKhglOver.setVisibility(View.GONE);
            holder.itemTvKhglOverflow.setVisibility(View.GONE);
            holder.itemTvKhglShareorder.setVisibility(View.VISIBLE);
            holder.itemTvKhglTag.setVisibility(View.VISIBLE);
            holder.itemTvKhglMonthorder.setVisibility(View.GONE);
            holder.itemTvKhglRecharge.setVisibility(View.VISIBLE);
        }
        // Alternating stripes: position 0 is white, 1 uses listBackground, 2 is white again.
        if (position%2==0){
            holder.itemLlayoutKhgl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }else {
            holder.itemLlayoutKhgl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }

        // A new listener replaces the one left on this holder by its previous bind. All nine
        // forward the tapped view with the position captured at bind time.
        holder.itemTvKhglPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            itemClickListener.onItemClick(v,position);
            }
        });
        holder.itemTvKhglEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvKhglOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
        holder.itemTvKhglShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
        holder.itemTvKhglOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
        holder.itemTvKhglOverflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
        holder.itemTvKhglShareorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
        holder.itemTvKhglMonthorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
        holder.itemTvKhglRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
        // Maps tag code "1" to the original-price label and "2" to "5" to price tags 1 to 4. For
        // example, "3" shows 价签2. Any other code, null included, clears the text so a recycled row
        // shows no stale label. The tag is set in both modes even though mode "1" hides it.
        if ("1".equals(list.get(position).getPriceTagValue())){
            holder.itemTvKhglTag.setText("原价");
        }else if ("2".equals(list.get(position).getPriceTagValue())){
            holder.itemTvKhglTag.setText("价签1");
        }else if ("3".equals(list.get(position).getPriceTagValue())){
            holder.itemTvKhglTag.setText("价签2");
        }else if ("4".equals(list.get(position).getPriceTagValue())){
            holder.itemTvKhglTag.setText("价签3");
        }else if ("5".equals(list.get(position).getPriceTagValue())){
            holder.itemTvKhglTag.setText("价签4");
        }else {
            holder.itemTvKhglTag.setText("");
        }
    }


    @Override
    public int getItemCount() {
        // Row count follows the live list.
        return list.size();
    }

    /**
     * Inner and non-static, so each holder refers to its adapter. Its fields are package-private
     * so the binding class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_khgl_index)
        TextView itemTvKhglIndex;
        @BindView(R.id.item_tv_khgl_name)
        TextView itemTvKhglName;
        @BindView(R.id.item_tv_khgl_phone)
        TextView itemTvKhglPhone;
        @BindView(R.id.item_tv_khgl_balance)
        TextView itemTvKhglBalance;
        @BindView(R.id.item_tv_khgl_pay)
        TextView itemTvKhglPay;
        @BindView(R.id.item_tv_khgl_edit)
        TextView itemTvKhglEdit;
        @BindView(R.id.item_tv_khgl_over)
        TextView itemTvKhglOver;
        @BindView(R.id.item_llayout_khgl)
        LinearLayout itemLlayoutKhgl;
        @BindView(R.id.item_tv_khgl_share)
        TextView itemTvKhglShare;
        @BindView(R.id.item_tv_khgl_order)
        TextView itemTvKhglOrder;
        @BindView(R.id.item_tv_khgl_overflow)
        TextView itemTvKhglOverflow;
        @BindView(R.id.item_tv_khgl_shareorder)
        TextView itemTvKhglShareorder;
        @BindView(R.id.item_tv_khgl_tag)
        TextView itemTvKhglTag;
        @BindView(R.id.item_tv_khgl_monthorder)
        TextView itemTvKhglMonthorder;
        @BindView(R.id.item_tv_khgl_recharge)
        TextView itemTvKhglRecharge;

        public ViewHolder(@NonNull View convertView) {
            super(convertView);
            // Fills every @BindView field through the matching binding class; the Unbinder it
            // returns is not kept.
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * One listener shared by every row and button; it is null until setOnItemClickListener runs.
     */
    OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener=onItemClickListener;
    }

}
