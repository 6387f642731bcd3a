/*
 * Fills the rows of an order-detail table from a list of payment material entries.
 * onCreateViewHolder inflates item_ddxq for each row, and the holder binds its views through
 * ButterKnife. onBindViewHolder then writes the index, name, supplier plus batch, the
 * packaging-dependent columns, weight and amount, and sets a striped background. The list is kept
 * by reference, so its size at each call decides the row count.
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
import com.belvoro.kuaipi.bean.OrderDetailsBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

/**
 * Describe: 订单详情列表适配器
 */
public class DDXQAdapter extends RecyclerView.Adapter<DDXQAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to resolve the stripe colors.
     */
    private Context mContext;
    private List<OrderDetailsBean.DataBean.PaymentMaterialListBean> list;
    OnItemClickListener itemClickListener;

    public DDXQAdapter(Context context, List<OrderDetailsBean.DataBean.PaymentMaterialListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ddxq, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The index is 1-based: position 0 shows "1", and position 4 shows "5".
        holder.itemTvDdxqIndex.setText(position + 1 + "");
        holder.itemTvDdxqName.setText(list.get(position).getMaterialname());
        // Supplier name and batch text are joined with no separator, so "A" and "B12" show as
        // "AB12".
        holder.itemTvDdxqBatch.setText(list.get(position).getSupplierName()+list.get(position).getBatchNoStr());
        // The packaging type picks four columns. "0" (散装) shows "--" for spec and count and prices
        // per base unit. "1" (非定装) shows the count in units and prices per base unit. "2" (定装)
        // shows the spec as specs, base unit, "/", unit, and prices per unit. Any other value sets
        // none of these four views, so a recycled holder keeps its earlier text.
        if ("0".equals(list.get(position).getPackagedType())) {
            holder.itemTvDdxqBaoZhuang.setText("散装");
            holder.itemTvDdxqGuige.setText("--");
            holder.itemTvDdxqDanjia.setText("¥" + list.get(position).getSettlePrice() + "/" + list.get(position).getBaseunitName());
            holder.itemTvDdxqNum.setText("--");
        } else if ("1".equals(list.get(position).getPackagedType())) {
            holder.itemTvDdxqBaoZhuang.setText("非定装");
            holder.itemTvDdxqGuige.setText("--");
            holder.itemTvDdxqDanjia.setText("¥" + list.get(position).getSettlePrice() + "/" + list.get(position).getBaseunitName());
            holder.itemTvDdxqNum.setText(list.get(position).getSettleQty() + list.get(position).getUnit());
        } else if ("2".equals(list.get(position).getPackagedType())) {
            holder.itemTvDdxqBaoZhuang.setText("定装");
            // With specs "25", base unit "kg" and unit "bag", this shows "25kg/bag".
            holder.itemTvDdxqGuige.setText(list.get(position).getMaterialspecs() + list.get(position).getBaseunitName() + "/" + list.get(position).getUnit());
            holder.itemTvDdxqDanjia.setText("¥" + list.get(position).getSettlePrice() + "/" + list.get(position).getUnit());
            holder.itemTvDdxqNum.setText(list.get(position).getSettleQty() + list.get(position).getUnit());
        }
        // Weight is always the real quantity in the base unit, whatever the packaging type.
        holder.itemTvDdxqWeight.setText(list.get(position).getRealQty() + list.get(position).getBaseunitName());
        holder.itemTvDdxqTotalPrice.setText("¥" + list.get(position).getSettleAmt());
        // Even positions are white and odd ones listBackground. Both branches set a color, so a
        // recycled row never keeps the stripe of its previous position.
        if (position % 2 == 0) {
            holder.itemLlayoutDdxq.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayoutDdxq.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, and the count follows its current size.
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
        @BindView(R.id.item_tv_ddxq_index)
        TextView itemTvDdxqIndex;
        @BindView(R.id.item_tv_ddxq_name)
        TextView itemTvDdxqName;
        @BindView(R.id.item_tv_ddxq_batch)
        TextView itemTvDdxqBatch;
        @BindView(R.id.item_tv_ddxq_baozhuang)
        TextView itemTvDdxqBaoZhuang;
        @BindView(R.id.item_tv_ddxq_guige)
        TextView itemTvDdxqGuige;
        @BindView(R.id.item_tv_ddxq_danjia)
        TextView itemTvDdxqDanjia;
        @BindView(R.id.item_tv_ddxq_num)
        TextView itemTvDdxqNum;
        @BindView(R.id.item_tv_ddxq_weight)
        TextView itemTvDdxqWeight;
        @BindView(R.id.item_tv_ddxq_totalPrice)
        TextView itemTvDdxqTotalPrice;
        @BindView(R.id.item_llayout_ddxq)
        LinearLayout itemLlayoutDdxq;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching binding class; this must happen
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
