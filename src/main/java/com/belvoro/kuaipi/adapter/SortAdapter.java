/*
 * Displays FinReportDetailsListBean lines in a RecyclerView using item_sort rows. Each row shows
 * the product name, the ordered quantity with a unit, the actual quantity with a unit, the sort
 * status, the unit price and the subtotal, plus a highlight for selected lines. onBindViewHolder
 * works out the units, the status label and the price from the item's string codes on every bind.
 * Row taps go to the OnItemClickListener together with the bound position.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BDDDXQBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private Context mContext;
    private List<BDDDXQBean.DataBean.FinReportDetailsListBean> list;

    OnItemClickListener itemClickListener;

    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public SortAdapter(Context mContext, List<BDDDXQBean.DataBean.FinReportDetailsListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sort, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // isSelect picks the background: a selected line gets bg_green_solid_border_4 and any
        // other gets bg_white_corner_4. Both branches set it, so a recycled row never keeps its
        // earlier background.
        if (list.get(position).isSelect()) {
            holder.itemLlayoutBdddxq.setBackgroundResource(R.drawable.bg_green_solid_border_4);
        } else {
            holder.itemLlayoutBdddxq.setBackgroundResource(R.drawable.bg_white_corner_4);
        }
        holder.itemTvBdddxqName.setText(list.get(position).getProductName());
        String unit;

        // Unit for the ordered amount: productId "0", or packagedType "0", uses getBaseunitName.
        // Any other packagedType, "1" included, uses getUnit. For example, productId "12" with
        // packagedType "2" gives getUnit.
        if ("0".equals(list.get(position).getProductId())) {
            unit = list.get(position).getBaseunitName();
        } else {
            if ("0".equals(list.get(position).getPackagedType())) {
                unit = list.get(position).getBaseunitName();
            } else {
                if ("1".equals(list.get(position).getPackagedType())) {
                    unit = list.get(position).getUnit();
                } else {
                    unit = list.get(position).getUnit();
                }
            }
        }
        // The amount is placed directly before the unit with no space between them. A null value
        // would appear as the text null.
        holder.itemTvBdddxqXiadanNum.setText(list.get(position).getPlaceAmount() + unit);

        // Actual amount: when materialId is neither null nor "0", chPackagedType "2" shows getQty
        // with getChUnit, and any other value shows getRealAmount with getChBaseunitName. Without
        // a materialId, sortStatus "2" uses getChBaseunitName and every other status uses
        // getBaseunitName.
        if (list.get(position).getMaterialId() != null && !"0".equals(list.get(position).getMaterialId())) {
            if ("2".equals(list.get(position).getChPackagedType())) {
                holder.itemTvBdddxqShijiNum.setText(list.get(position).getQty() + list.get(position).getChUnit());
            } else {
                holder.itemTvBdddxqShijiNum.setText(list.get(position).getRealAmount() + list.get(position).getChBaseunitName());
            }
        } else {
            if ("2".equals(list.get(position).getSortStatus())) {
                holder.itemTvBdddxqShijiNum.setText(list.get(position).getRealAmount() + list.get(position).getChBaseunitName());
            } else {
                holder.itemTvBdddxqShijiNum.setText(list.get(position).getRealAmount() + list.get(position).getBaseunitName());
            }
        }


        // sortStatus "0" or "1" shows the WeiFen label with the getDj price. "2" shows the YiFen
        // label with getSettlePrice. Any other status, null included, sets neither the labels nor
        // the price text.
        if ("0".equals(list.get(position).getSortStatus()) || "1".equals(list.get(position).getSortStatus())) {
            holder.itemTvBdddxqFenjianStatusWeiFen.setVisibility(View.VISIBLE);
            holder.itemTvBdddxqFenjianStatusYiFen.setVisibility(View.GONE);

            holder.item_tv_sort_danjia.setText(list.get(position).getDj() + "元");

        } else if ("2".equals(list.get(position).getSortStatus())) {
            holder.itemTvBdddxqFenjianStatusWeiFen.setVisibility(View.GONE);
            holder.itemTvBdddxqFenjianStatusYiFen.setVisibility(View.VISIBLE);

            holder.item_tv_sort_danjia.setText(list.get(position).getSettlePrice() + "元");
        }
        // The subtotal is set for every status and carries the 元 suffix, like the price.
        holder.itemTvBdddxqMoney.setText(list.get(position).getSubtotal() + "元");

        // The listener captures the bind-time position and passes it with the tapped view.
        holder.itemLlayoutBdddxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_sort_name)
        TextView itemTvBdddxqName;
        @BindView(R.id.item_tv_sort_xiadan_num)
        TextView itemTvBdddxqXiadanNum;
        @BindView(R.id.item_tv_sort_shiji_num)
        TextView itemTvBdddxqShijiNum;
        @BindView(R.id.item_tv_sort_fenjian_status_yifen)
        TextView itemTvBdddxqFenjianStatusYiFen;
        @BindView(R.id.item_tv_sort_fenjian_status_weifen)
        TextView itemTvBdddxqFenjianStatusWeiFen;
        @BindView(R.id.item_tv_sort_money)
        TextView itemTvBdddxqMoney;
        @BindView(R.id.item_tv_sort_danjia)
        TextView item_tv_sort_danjia;
        @BindView(R.id.item_llayout_bdddxq)
        LinearLayout itemLlayoutBdddxq;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnEdittextChangeFocusListener( OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }


    /**
     * Callback that receives a view, its list position and whether that view gained or lost focus.
     */
    public interface OnEdittextChangeFocusListener{
        public void onEdittextChangeFocus(View view, int position, boolean hasFocus);
    }
}
