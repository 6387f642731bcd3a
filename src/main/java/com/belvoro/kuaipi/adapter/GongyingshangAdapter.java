/*
 * Shows SupplierListBean.DataBean entries as numbered rows in a RecyclerView, with white and
 * listBackground colours alternating by position. onCreateViewHolder inflates item_gongyingshang,
 * and the ViewHolder binds its views through ButterKnife. onBindViewHolder fills the name, phone
 * and money text and wires two clickable text views to one shared OnItemClickListener. The list is
 * stored by reference, not copied, so later changes by the caller show up after a notify call.
 * setOnItemClickListener must run before any click is handled.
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
import com.belvoro.kuaipi.bean.SupplierListBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class GongyingshangAdapter extends RecyclerView.Adapter<GongyingshangAdapter.ViewHolder> {

    private Context mContext;
    private List<SupplierListBean.DataBean> list;
    OnItemClickListener itemClickListener;

    public GongyingshangAdapter(Context mContext, List<SupplierListBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gongyingshang, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Numbering is one-based: position 0 shows "1" on a white row, and position 3 shows "4" on
        // a listBackground row because 3 is odd.
        holder.itemTvGongyingshangIndex.setText(""+(position+1));
        if (position % 2 == 0){
            holder.itemLlayoutGongyingshang.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }else {
            holder.itemLlayoutGongyingshang.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }
        holder.itemTvGongyingshangName.setText(list.get(position).getName());
        holder.itemTvGongyingshangPhone.setText(list.get(position).getSupplierPhone());
        holder.itemTvGongyingshangYue.setText(list.get(position).getMoney());

        // itemTvGongyingshangEdit and itemTvGongyingshangJieZhang both report to the same listener
        // with the clicked view, so the receiver tells them apart by view id. The position passed
        // is the one captured at bind time, not one read again at click time.
        holder.itemTvGongyingshangEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvGongyingshangJieZhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list shows no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_gongyingshang_index)
        TextView itemTvGongyingshangIndex;
        @BindView(R.id.item_tv_gongyingshang_name)
        TextView itemTvGongyingshangName;
        @BindView(R.id.item_tv_gongyingshang_phone)
        TextView itemTvGongyingshangPhone;
        @BindView(R.id.item_tv_gongyingshang_yue)
        TextView itemTvGongyingshangYue;
        @BindView(R.id.item_tv_gongyingshang_edit)
        TextView itemTvGongyingshangEdit;
        @BindView(R.id.item_tv_gongyingshang_jiezhang)
        TextView itemTvGongyingshangJieZhang;
        @BindView(R.id.item_llayout_gongyingshang)
        LinearLayout itemLlayoutGongyingshang;


        public ViewHolder(View view) {
            super(view);
            // Fills the seven @BindView fields through
            // GongyingshangAdapter$ViewHolder_ViewBinding; a layout that lacks any of those ids
            // fails here.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
