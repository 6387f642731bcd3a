/*
 * Shows return rows as expandable cards; each card shows a name, count and total and, when opened,
 * reveals a nested list of detail lines. The open state lives in each list bean, so it survives
 * view recycling, and the toggle button flips it and rebinds every row. Every bind builds a fresh
 * inner BaseQuickAdapter over that row's detail list. Taps on a detail line's return-count cell
 * are forwarded to OnItemClickListener2 with both the outer row index and the inner line index.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.OverListBean;
import com.belvoro.kuaipi.utils.OnItemClickListener2;

import java.util.List;

public class ReturnOverListAdapter extends RecyclerView.Adapter<ReturnOverListAdapter.ViewHolder> {

    private Context mConText;

    /**
     * Backing rows, held by reference: the toggle writes isOpen straight into these beans, and the
     * caller's list size is the item count.
     */
    private List<OverListBean.DataBean.ListBean> list;
    /**
     * Receives taps on detail cells; setOnItemClickListener must have been called before the first
     * such tap, because this listener is invoked directly.
     */
    OnItemClickListener2 onItemClickListener2;
    private Drawable jia;
    private Drawable jian;

    public ReturnOverListAdapter(Context mConText, List<OverListBean.DataBean.ListBean> list) {
        this.mConText = mConText;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mConText).inflate(R.layout.item_overreturn, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Copied into a final local so the inner child-click listener can report which outer row
        // its detail line belongs to.
        final int mPosition = position;

        holder.tvItemOverreturnName.setText(list.get(position).getYw_kuangname());
        holder.tvItemOverreturnYacount.setText("数量: " + list.get(position).getCount());
        holder.tvItemOverreturnYamoney.setText("合计: " + list.get(position).getZmoney());

        // Bounds are set from the drawable's own minimum size because setCompoundDrawables draws
        // with whatever bounds the drawable already has.
        jia = mConText.getResources().getDrawable(R.mipmap.jia);
        jia.setBounds(0, 0, jia.getMinimumWidth(), jia.getMinimumHeight());
        jian = mConText.getResources().getDrawable(R.mipmap.jian);
        jian.setBounds(0, 0, jian.getMinimumWidth(), jian.getMinimumHeight());
        // When open, the label reads 收起 with the minus icon, the details are shown and the divider
        // is hidden; closed is the exact reverse. Both branches set every view, so a recycled
        // holder keeps no stale state.
        if (list.get(position).isOpen()) {
            holder.tvItemOverreturnOpen.setText("收起");
            holder.tvItemOverreturnOpen.setCompoundDrawables(jian, null, null, null);
            holder.llItemOverreturnDetails.setVisibility(View.VISIBLE);
            holder.lineItemOverreturn.setVisibility(View.GONE);
        } else {
            holder.tvItemOverreturnOpen.setText("展开");
            holder.tvItemOverreturnOpen.setCompoundDrawables(jia, null, null, null);
            holder.llItemOverreturnDetails.setVisibility(View.GONE);
            holder.lineItemOverreturn.setVisibility(View.VISIBLE);
        }
        final BaseQuickAdapter<OverListBean.DataBean.ListBean.MxlistBean, BaseViewHolder> adapter = new BaseQuickAdapter<OverListBean.DataBean.ListBean.MxlistBean, BaseViewHolder>
                (R.layout.item_overreturn_details, list.get(position).getMxlist()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, OverListBean.DataBean.ListBean.MxlistBean o) {
                baseViewHolder.setBackgroundColor(R.id.ll_item_over_details, getContext().getResources().
                        getColor(baseViewHolder.getAdapterPosition() % 2 == 0 ? R.color.white : R.color.background))
                        .setText(R.id.tv_item_overdetails_yacount, o.getZnum1())
                        .setText(R.id.tv_item_overdetails_unitprice, "¥" + o.getYw_money())
                        .setText(R.id.tv_item_overdetails_huancount, o.getBackCount())
                        .setText(R.id.tv_item_overdetails_price, "¥" + o.getBackMoney());
            }
        };
        // Only the return-count cell of each detail line is registered, so it is the only child
        // view that fires the listener below.
        adapter.addChildClickViewIds(R.id.tv_item_overdetails_huancount);
        holder.rvItemOverreturn.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, tapping the third detail line under the first card reports outer 0
                // and inner 2.
                onItemClickListener2.onItemClick(view, mPosition, position);
            }
        });
        holder.tvItemOverreturnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is flipped instead of the views, and all rows are then rebound, so
                // onBindViewHolder redraws the card from the saved state.
                list.get(position).setOpen(!list.get(position).isOpen());
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_overreturn_name)
        TextView tvItemOverreturnName;
        @BindView(R.id.tv_item_overreturn_yacount)
        TextView tvItemOverreturnYacount;
        @BindView(R.id.tv_item_overreturn_yamoney)
        TextView tvItemOverreturnYamoney;
        @BindView(R.id.tv_item_overreturn_open)
        TextView tvItemOverreturnOpen;
        @BindView(R.id.rv_item_overreturn)
        RecyclerView rvItemOverreturn;
        @BindView(R.id.line_item_overreturn)
        View lineItemOverreturn;
        @BindView(R.id.ll_item_overreturn_details)
        LinearLayout llItemOverreturnDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener2 = onItemClickListener;
    }
}
