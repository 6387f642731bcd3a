/*
 * Shows a list of orders in striped rows. Each row holds the bill number, customer, payable,
 * payment status, print flag, creation time and outstanding amount. Taps on the details and print
 * views go to one listener together with the row position. onCreateViewHolder inflates item_ddxx,
 * and the holder binds its views through ButterKnife. The listener is read only when a tap
 * happens, so it has to be set through setOnItemClickListener before the user taps a row.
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
import com.belvoro.kuaipi.bean.DDXXBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.UtilBox;

import java.util.List;

/**
 * Describe: 订单信息列表适配器
 */
public class DDXXAdapter extends RecyclerView.Adapter<DDXXAdapter.ViewHolder> {
    private Context mContext;
    private List<DDXXBean.DataBean> list;
    /**
     * Shared by the details and print click handlers; callers tell the two apart by the view they
     * receive.
     */
    OnItemClickListener itemClickListener;

    public DDXXAdapter(Context context, List<DDXXBean.DataBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ddxx, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The index is 1-based, so position 0 shows "1".
        holder.itemTvDdxxIndex.setText(position + 1 + "");
        // Even positions are white and odd ones listBackground; both branches set a color, so
        // recycled rows never keep an old stripe.
        if (position % 2 == 0) {
            holder.itemLlayoutDdxx.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayoutDdxx.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }
        holder.itemTvDdxxNumber.setText(list.get(position).getBillNo());
        // A customer id of "0" marks a temporary customer: the row shows "临时客户" and a masked phone
        // instead of the stored name and phone.
        if ("0".equals(list.get(position).getCustomerId())){
            holder.itemTvDdxxName.setText("临时客户");
            holder.itemTvDdxxPhone.setText("***********");
        }else{
            holder.itemTvDdxxName.setText(list.get(position).getCustomerName());
            holder.itemTvDdxxPhone.setText(list.get(position).getCustomerPhone());
        }
        holder.itemTvDdxxBalance.setText(list.get(position).getPayable());
        //已付款的判断
        if ("1".equals(list.get(position).getBillProcStatus()) && list.get(position).getPayAmt().doubleValue() == 0) {
            holder.itemTvDdxxStatus.setText("未付款");
            holder.itemTvDdxxStatus.setTextColor(mContext.getResources().getColor(R.color.C_AD2E23));
        }else if ("1".equals(list.get(position).getBillProcStatus()) && list.get(position).getPayAmt().doubleValue() > 0) {
            holder.itemTvDdxxStatus.setText("部分付款");
            holder.itemTvDdxxStatus.setTextColor(mContext.getResources().getColor(R.color.color3));
        } else if ("3".equals(list.get(position).getBillProcStatus())) {
            holder.itemTvDdxxStatus.setText("已付款");
            holder.itemTvDdxxStatus.setTextColor(mContext.getResources().getColor(R.color.color3));
        }else if ("4".equals(list.get(position).getBillProcStatus())) {
            holder.itemTvDdxxStatus.setTextColor(mContext.getResources().getColor(R.color.color3));
            holder.itemTvDdxxStatus.setText("订单作废");
        }
        // Only the exact string "1" counts as printed; null or any other value shows "否".
        if ("1".equals(list.get(position).getIsPrint())) {
            holder.itemTvDdxxIsPrint.setText("是");
        } else {
            holder.itemTvDdxxIsPrint.setText("否");
        }
        holder.itemTvDdxxIsTime.setText(list.get(position).getCreateTime());

        // The position passed to the listener is the one captured at this bind.
        holder.itemTvDdxxDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemTvDdxxPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        // Outstanding = amount − discount − paid, and the discount is parsed from a string. For
        // example, 100 − 10 − 30 = 60 is shown in color3, while 100 − 0 − 120 = −20 is shown in
        // C_AD2E23.
        double d = list.get(position).getAmt() - Double.parseDouble(list.get(position).getDiscountAmt()) - list.get(position).getPayAmt();
        if (d >= 0) {
            holder.itemTvDdxxQk.setTextColor(mContext.getResources().getColor(R.color.color3));
        } else {
            holder.itemTvDdxxQk.setTextColor(mContext.getResources().getColor(R.color.C_AD2E23));
        }
        holder.itemTvDdxxQk.setText(UtilBox.ddf(2, d));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The fields are package-private because the binding class in this package assigns them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_ddxx_index)
        TextView itemTvDdxxIndex;
        @BindView(R.id.item_tv_ddxx_number)
        TextView itemTvDdxxNumber;
        @BindView(R.id.item_tv_ddxx_name)
        TextView itemTvDdxxName;
        @BindView(R.id.item_tv_ddxx_phone)
        TextView itemTvDdxxPhone;
        @BindView(R.id.item_tv_ddxx_balance)
        TextView itemTvDdxxBalance;
        @BindView(R.id.item_tv_ddxx_status)
        TextView itemTvDdxxStatus;
        @BindView(R.id.item_tv_ddxx_is_print)
        TextView itemTvDdxxIsPrint;
        @BindView(R.id.item_tv_ddxx_time)
        TextView itemTvDdxxIsTime;
        @BindView(R.id.item_tv_ddxx_details)
        TextView itemTvDdxxDetails;
        @BindView(R.id.item_tv_ddxx_print)
        TextView itemTvDdxxPrint;
        @BindView(R.id.item_llayout_ddxx)
        LinearLayout itemLlayoutDdxx;
        @BindView(R.id.item_tv_ddxx_qk)
        TextView itemTvDdxxQk;

        public ViewHolder(View view) {
            super(view);
            // Must run before any bind, since onBindViewHolder and the click setup read these
            // fields.
            ButterKnife.bind(this, view);
        }
    }
}
