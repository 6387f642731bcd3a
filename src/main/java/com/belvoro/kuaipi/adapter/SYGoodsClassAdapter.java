/*
 * Shows goods categories as rows, each with a name and a nested list of its goods that is visible
 * while the category's isShow flag is set. A tap on a name reports the category position to
 * itemClickListener. A tap on a goods line inside reports both the category position and the
 * line's position to itemClickListener2. Each bind of a row with goods builds a new
 * SYGoodsClassListAdapter from the category's list, so a change to isShow or to the goods shows
 * only after that row is rebound.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.GoodsClassBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener2;

import java.util.List;

public class SYGoodsClassAdapter extends RecyclerView.Adapter<SYGoodsClassAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsClassBean.DataBean> list;
    OnItemClickListener itemClickListener;
    OnItemClickListener2 itemClickListener2;

    public SYGoodsClassAdapter(Context context, List<GoodsClassBean.DataBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sy_goods_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemTvSygoodsClassName.setText(list.get(position).getName());
        holder.itemTvSygoodsClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

        // The nested list is visible only when isShow is true and the goods list is non-null and
        // non-empty, so a shown category with no goods stays collapsed.
        if (list.get(position).isShow() && list.get(position).getGoodsList() != null && list.get(position).getGoodsList().size() != 0) {
            //显示
            holder.itemRvSyGoodsClass.setVisibility(View.VISIBLE);
        } else {
            //不显示
            holder.itemRvSyGoodsClass.setVisibility(View.GONE);
        }
        if (list.get(position).getGoodsList() != null && list.get(position).getGoodsList().size() != 0) {
            SYGoodsClassListAdapter goodsClassListAdapter = new SYGoodsClassListAdapter(mContext, list.get(position).getGoodsList());
            holder.itemRvSyGoodsClass.setFocusable(false);
            holder.itemRvSyGoodsClass.setLayoutManager(new LinearLayoutManager(mContext));
            holder.itemRvSyGoodsClass.setAdapter(goodsClassListAdapter);
            // The inner click is wrapped so it reports the outer category position together with
            // the inner goods position position1; for example, the third goods line of the second
            // category arrives as (view, 1, 2).
            goodsClassListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position1) {
                    itemClickListener2.onItemClick(view, position, position1);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills these fields through SYGoodsClassAdapter$ViewHolder_ViewBinding, so
     * every id must exist in item_sy_goods_class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_sygoodsClass_name)
        TextView itemTvSygoodsClassName;
        @BindView(R.id.item_llayout_syGoodsClass)
        LinearLayout itemLlayoutSyGoodsClass;
        @BindView(R.id.item_rv_syGoodsClass)
        RecyclerView itemRvSyGoodsClass;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 itemClickListener) {
        this.itemClickListener2 = itemClickListener;
    }
}
