/*
 * Fills each shipping-list row from BDDDXQBean payment-material entries: index, name, matching
 * ordered goods, batch, packaging, spec, unit price, quantity, weight and subtotal.
 * onBindViewHolder picks which values to show from two keys. A material id of "0" marks a
 * temporary item; otherwise the packaged type selects one of three layouts or a fallback. Rows
 * alternate between white and listBackground. The operation text is hidden when the status set
 * through setReportOrderStatus is "2". Taps on that text or on the row go to the listener with the
 * row position.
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
import com.belvoro.kuaipi.bean.BDDDXQBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

/**
 * 出货单
 */
public class ChuHuoDanAdapter extends RecyclerView.Adapter<ChuHuoDanAdapter.ViewHolder> {
    /**
     * Optional. Both click handlers check it for null, so rows still display without it.
     */
    OnItemClickListener itemClickListener;
    private Context mContext;
    private List<BDDDXQBean.DataBean.PaymentMaterialListBean> list;
    /**
     * Read only in onBindViewHolder, so it must be set before a refresh. Rows already on screen
     * keep their old visibility until they are bound again.
     */
    private String reportOrderStatus;

    public ChuHuoDanAdapter(Context mContext, List<BDDDXQBean.DataBean.PaymentMaterialListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chuhuodan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //序号
        holder.itemTvChuhuodanIndex.setText(position + 1 + "");
        //品名
        holder.itemTvChuhuodanName.setText(list.get(position).getMaterialname());
        //对应下单商品
        holder.itemTvChuhuodanDuiYingGoods.setText(list.get(position).getReportOrderMaterialName());
        // A material id of "0" skips the supplier and batch and shows the temporary-goods label.
        // Quantity and weight both use realQty: realQty 3 with unit box and base unit kg gives
        // "3box" and "3kg". Because equals is called on the literal, a null id falls through to
        // the else branch.
        if ("0".equals(list.get(position).getMaterialId())) {
            //批号
            holder.itemTvChuhuodanBatchNumber.setText("临时商品");
            //包装
            holder.itemTvChuhuodanBaoZhuang.setText("--");
            //规格
            holder.itemTvChuhuodanGuiGe.setText("--");
            //单价
            holder.itemTvChuhuodanDanjia.setText("\u00a5" + list.get(position).getSettlePrice() + "/" + list.get(position).getBaseunitName());
            //数量
            holder.itemTvChuhuodanNum.setText(list.get(position).getRealQty() + list.get(position).getUnit());
            //重量
            holder.itemTvChuhuodanWeight.setText(list.get(position).getRealQty() + list.get(position).getBaseunitName());
        } else {
            //批号
            holder.itemTvChuhuodanBatchNumber.setText(list.get(position).getSupplierName() + list.get(position).getBatchNoStr());
            //当 0 散装 1 非定装 2 定装 其他
            if ("0".equals(list.get(position).getPackagedType())) {
                //包装
                holder.itemTvChuhuodanBaoZhuang.setText("散装");
                //规格
                holder.itemTvChuhuodanGuiGe.setText("--");
                //单价
                holder.itemTvChuhuodanDanjia.setText("\u00a5" + list.get(position).getSettlePrice() + "/" + list.get(position).getBaseunitName());
                //数量
                holder.itemTvChuhuodanNum.setText("--");
            } else if ("1".equals(list.get(position).getPackagedType())) {
                //包装
                holder.itemTvChuhuodanBaoZhuang.setText("非定装");
                //规格
                holder.itemTvChuhuodanGuiGe.setText("--");
                //单价
                holder.itemTvChuhuodanDanjia.setText("\u00a5" + list.get(position).getSettlePrice() + "/" + list.get(position).getBaseunitName());
                //数量
                holder.itemTvChuhuodanNum.setText(list.get(position).getQty() + list.get(position).getUnit());
            } else if ("2".equals(list.get(position).getPackagedType())) {
                //包装
                holder.itemTvChuhuodanBaoZhuang.setText("定装");
                //规格
                holder.itemTvChuhuodanGuiGe.setText(list.get(position).getMaterialspecs() + list.get(position).getBaseunitName() + "/" + list.get(position).getUnit());
                //单价
                holder.itemTvChuhuodanDanjia.setText("\u00a5" + list.get(position).getSettlePrice() + "/" + list.get(position).getUnit());
                //数量
                holder.itemTvChuhuodanNum.setText(list.get(position).getQty() + list.get(position).getUnit());
            } else {
                // Any packaging type other than 0, 1 or 2 shows "--" as spec and price per base
                // unit. Quantity uses realQty instead of qty.
                // For type "2" the spec joins specs, base unit and unit; for example 25, kg and 袋
                // give "25kg/袋".
                holder.itemTvChuhuodanBaoZhuang.setText("--");
                holder.itemTvChuhuodanGuiGe.setText("--");
                holder.itemTvChuhuodanDanjia.setText("\u00a5" + list.get(position).getSettlePrice() + "/" + list.get(position).getBaseunitName());
                holder.itemTvChuhuodanNum.setText(list.get(position).getRealQty() + list.get(position).getUnit());
            }
            //重量
            holder.itemTvChuhuodanWeight.setText(list.get(position).getRealQty() + list.get(position).getBaseunitName());
        }
        //小计
        holder.itemTvChuhuodanXiaoJi.setText("\u00a5" + list.get(position).getSettleAmt());
        // Position 0, shown as index 1, is white, position 1 is listBackground, and so on. Both
        // branches set a colour because a recycled row would otherwise keep its old one.
        if (position % 2 == 0) {
            holder.itemLlayoutChuhuodan.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayoutChuhuodan.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }
        // Status "2" makes the operation text INVISIBLE, which keeps its space in the row. Any
        // other value, including null, shows it.
        if ("2".equals(reportOrderStatus)) {
            holder.item_tv_chuhuodan_oper.setVisibility(View.INVISIBLE);
        } else {
            holder.item_tv_chuhuodan_oper.setVisibility(View.VISIBLE);
        }
        // Reports the position captured at bind time.
        holder.item_tv_chuhuodan_oper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        // A row tap reports the same position as the operation text, so the caller tells them
        // apart by v's id.
        holder.itemLlayoutChuhuodan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the constructor's list. The reference is kept, so changes
        // to that list show after a notify call.
        return list.size();
    }

    public String getReportOrderStatus() {
        return reportOrderStatus;
    }

    public void setReportOrderStatus(String reportOrderStatus) {
        this.reportOrderStatus = reportOrderStatus;
    }


    /**
     * Replaces any earlier listener. Passing null turns off tap handling, because both handlers
     * check for null.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the twelve row views. The constructor fills them through the matching _ViewBinding
     * class before any bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_chuhuodan_index)
        TextView itemTvChuhuodanIndex;
        @BindView(R.id.item_tv_chuhuodan_name)
        TextView itemTvChuhuodanName;
        @BindView(R.id.item_tv_chuhuodan_batchNumber)
        TextView itemTvChuhuodanBatchNumber;
        @BindView(R.id.item_tv_chuhuodan_duiying_goods)
        TextView itemTvChuhuodanDuiYingGoods;
        @BindView(R.id.item_tv_chuhuodan_baozhuang)
        TextView itemTvChuhuodanBaoZhuang;
        @BindView(R.id.item_tv_chuhuodan_guige)
        TextView itemTvChuhuodanGuiGe;
        @BindView(R.id.item_tv_chuhuodan_danjia)
        TextView itemTvChuhuodanDanjia;
        @BindView(R.id.item_tv_chuhuodan_num)
        TextView itemTvChuhuodanNum;
        @BindView(R.id.item_tv_chuhuodan_weight)
        TextView itemTvChuhuodanWeight;
        @BindView(R.id.item_tv_chuhuodan_xiaoji)
        TextView itemTvChuhuodanXiaoJi;
        @BindView(R.id.item_tv_chuhuodan_oper)
        TextView item_tv_chuhuodan_oper;
        @BindView(R.id.item_llayout_chuhuodan)
        LinearLayout itemLlayoutChuhuodan;

        public ViewHolder(View itemView) {
            super(itemView);
            // If any view is missing from item_chuhuodan, this fails when the holder is created,
            // before any binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
