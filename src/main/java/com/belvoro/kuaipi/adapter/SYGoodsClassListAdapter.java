/*
 * Shows a list of goods-class entries as rows with an image, a name and a clickable layout, and
 * reports taps through an OnItemClickListener. The constructor keeps the caller's list by
 * reference, so changes to it appear once the adapter is notified. ViewHolder binds its views
 * through ButterKnife when it is created, and onBindViewHolder fills them from the entry at the
 * given position. setOnItemClickListener must be called before any row is tapped, because the
 * click handler calls the listener directly.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.GoodsClassBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.glide.GlideUtil;

import java.util.List;

public class SYGoodsClassListAdapter extends RecyclerView.Adapter<SYGoodsClassListAdapter.ViewHolder> {

    private Context mContext;

    private List<GoodsClassBean.DataBean.GoodsListBean> list;

    OnItemClickListener itemClickListener;

    public SYGoodsClassListAdapter(Context context, List<GoodsClassBean.DataBean.GoodsListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sy_goods_class_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemTvSyGoodsClassList.setText(list.get(position).getName());

        // Appends the entry's image path to a fixed host prefix with no separator added, then
        // loads the result into the row's image view.
        GlideUtil.ShowImage("https://images.example" + list.get(position).getImage(),holder.itemIvSyGoodsClassList);

        holder.itemLlayoutSyGoodsClassList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not a value re-read at
                // click time.
                itemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_syGoodsClassList)
        ImageView itemIvSyGoodsClassList;
        @BindView(R.id.item_tv_syGoodsClassList)
        TextView itemTvSyGoodsClassList;
        @BindView(R.id.item_llayout_syGoodsClassList)
        LinearLayout itemLlayoutSyGoodsClassList;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields from itemView through
            // SYGoodsClassListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
