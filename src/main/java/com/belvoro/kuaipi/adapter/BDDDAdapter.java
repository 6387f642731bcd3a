/*
 * Shows a list of report orders, one row each with a select image, 1-based index, customer,
 * declarer name and phone, delivery time, order status, pay status, order time and print flag.
 * Status codes decide which buttons are visible: sort shows for order status "0" or "1", and
 * delete hides only for a sorted order that is not fully paid. Every button and the select image
 * forward the clicked view and the bound position to the one itemClickListener, which tells them
 * apart by view. Rows are inflated once per holder, bound by ButterKnife, and refilled in
 * onBindViewHolder.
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
import com.belvoro.kuaipi.bean.BDDDBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class BDDDAdapter extends RecyclerView.Adapter<BDDDAdapter.ViewHolder> {
    /**
     * Kept as passed in, so changes the caller makes to this list show after a notify call.
     */
    private List<BDDDBean.DataBean.ListBean1.ListBean> list;
    private Context mContext;

    public BDDDAdapter(Context context, List<BDDDBean.DataBean.ListBean1.ListBean> datas) {
        this.mContext = context;
        this.list = datas;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView adds the
        // view itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                .item_bddd, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The adapter only reads isSelect; toggling it is left to the click listener, followed by
        // a notify so the image updates.
        if (list.get(position).isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.check_square_sf);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.check_square_unsf);
        }
        holder.itemTvBdddIndex.setText("" + (position + 1));
        // Position 0 is white, 1 listBackground, 2 white, alternating down the list.
        if (position % 2 == 0) {
            holder.itemLlayoutBddd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayoutBddd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }
        holder.itemTvBdddName.setText(list.get(position).getCustomerName());
        holder.itemTvBdddXiaDanRen.setText(list.get(position).getCueDeclarationName());
        holder.itemTvBdddPhone.setText(list.get(position).getCueDeclarationPhone());
        holder.itemTvBdddSongDaTime.setText(list.get(position).getDeliveryTime());
        // "0" and "1" keep the sort button visible; "2" makes it INVISIBLE, which keeps its space
        // in the row so the other buttons stay in place.
        if ("0".equals(list.get(position).getReportOrderStatus())) {
            holder.itemTvBdddDDStatus.setText("未分拣");
            holder.itemTvBdddSort.setVisibility(View.VISIBLE);
        } else if ("1".equals(list.get(position).getReportOrderStatus())) {
            holder.itemTvBdddDDStatus.setText("正在分拣");
            holder.itemTvBdddSort.setVisibility(View.VISIBLE);
        } else if ("2".equals(list.get(position).getReportOrderStatus())) {
            holder.itemTvBdddDDStatus.setText("已分拣");
            holder.itemTvBdddSort.setVisibility(View.INVISIBLE);
        } else {
            holder.itemTvBdddDDStatus.setText("");
        }
        // Pay status maps "0", "1", "2" to unpaid, partly paid and paid; any other value, null
        // included, shows empty text.
        if ("0".equals(list.get(position).getReportPayStatus())) {
            holder.itemTvBdddPayStatus.setText("未付款");
        } else if ("1".equals(list.get(position).getReportPayStatus())) {
            holder.itemTvBdddPayStatus.setText("部分付款");
        } else if ("2".equals(list.get(position).getReportPayStatus())) {
            holder.itemTvBdddPayStatus.setText("已付款");
        } else {
            holder.itemTvBdddPayStatus.setText("");
        }
        // Worked cases: order "2" with pay "1" hides delete; order "2" with pay "2" shows it;
        // order "0" or "1" shows it whatever the pay status.
        if ("2".equals(list.get(position).getReportOrderStatus())) {//报单状态为已分拣

            //付款状态为"未付款"或"部分付款"时，不允许作废
            if ("0".equals(list.get(position).getReportPayStatus())||
                    "1".equals(list.get(position).getReportPayStatus())) {

                holder.itemTvBdddDelete.setVisibility(View.INVISIBLE);

            } else {

                //只有付款状态为"已付款"才允许作废
                holder.itemTvBdddDelete.setVisibility(View.VISIBLE);
                
            }
        } else {
            holder.itemTvBdddDelete.setVisibility(View.VISIBLE);
        }
        holder.itemTvBdddXiaDanTime.setText(list.get(position).getPlaceOrderTime());
        // Only "1" counts as printed; null or any other value shows the not-printed text.
        if ("1".equals(list.get(position).getIsPrint())) {
            holder.item_tv_bddd_isPrint.setText("已打印");
        } else {
            holder.item_tv_bddd_isPrint.setText("未打印");
        }
        // Each handler captures position at bind time, so if rows shift without a rebind the click
        // reports the index the row was bound at.
        holder.itemTvBdddSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        holder.itemTvBdddDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        //打印标签
        holder.itemTvBdddPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        holder.itemTvBdddDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        //打印小票
        holder.itemTvBdddPrintXiaoPiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

        //自定义打印
        holder.itemTvBdddPrintZdy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per list element; the list must be non-null by the time RecyclerView asks for
        // the count.
        return list.size();
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them;
     * they are filled during construction by ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_bddd_index)
        TextView itemTvBdddIndex;
        @BindView(R.id.item_iv_bddd_select)
        ImageView ivSelect;
        @BindView(R.id.item_tv_bddd_name)
        TextView itemTvBdddName;
        @BindView(R.id.item_tv_bddd_xiadanren)
        TextView itemTvBdddXiaDanRen;
        @BindView(R.id.item_tv_bddd_phone)
        TextView itemTvBdddPhone;
        @BindView(R.id.item_tv_bddd_songdatime)
        TextView itemTvBdddSongDaTime;
        @BindView(R.id.item_tv_bddd_ddstatus)
        TextView itemTvBdddDDStatus;
        @BindView(R.id.item_tv_bddd_paystatus)
        TextView itemTvBdddPayStatus;
        @BindView(R.id.item_tv_bddd_xiadantime)
        TextView itemTvBdddXiaDanTime;
        @BindView(R.id.item_tv_bddd_isPrint)
        TextView item_tv_bddd_isPrint;
        @BindView(R.id.item_tv_bddd_details)
        TextView itemTvBdddDetails;
        @BindView(R.id.item_tv_bddd_sort)
        TextView itemTvBdddSort;
        @BindView(R.id.item_tv_bddd_print)
        TextView itemTvBdddPrint;
        @BindView(R.id.item_tv_bddd_print_xiaopiao)
        TextView itemTvBdddPrintXiaoPiao;
        @BindView(R.id.item_tv_bddd_delete)
        TextView itemTvBdddDelete;
        @BindView(R.id.item_llayout_bddd)
        LinearLayout itemLlayoutBddd;
        @BindView(R.id.item_tv_bddd_print_zdy)
        TextView itemTvBdddPrintZdy;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by all rows and all seven click targets; it must be set before the first click, since
     * each handler calls it directly.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
