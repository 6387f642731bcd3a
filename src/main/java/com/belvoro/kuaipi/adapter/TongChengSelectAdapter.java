/*
 * Lists TongChengBean.DataBean names in a RecyclerView with item_tongcheng_select rows, striping
 * them white and listBackground by position. The row whose getId equals the id from setId gets a
 * green background and white text. Row taps report the view and position to the listener from
 * setOnItemClickListener. Unlike ShebeiSelectAdapter, selection is shown only by colors;
 * onBindViewHolder never sets the itemIvSelect icon.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.TongChengBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

import org.jsoup.internal.StringUtil;

public class TongChengSelectAdapter extends RecyclerView.Adapter<TongChengSelectAdapter.ViewHolder> {
    private Context mContext;
    private List<TongChengBean.DataBean> list;
    /**
     * Id of the highlighted item. A null or blank value highlights no row.
     */
    private String id;

    OnItemClickListener itemClickListener;

    public TongChengSelectAdapter(Context mContext, List<TongChengBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public TongChengSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new TongChengSelectAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tongcheng_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TongChengSelectAdapter.ViewHolder holder, final int position) {
        holder.itemTvName.setText(list.get(position).getName());

        // The stripe is applied first so that the selection check below can overwrite it. In the
        // reverse order, the stripe would replace the green.
        if (position % 2 == 0) {
            holder.itemLlayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }

        // The text color is reset to color3 on every bind, so a recycled row that was selected
        // loses its white text.
        holder.itemTvName.setTextColor(mContext.getResources().getColor(R.color.color3));

        // For example, with id "5" and items with ids "3" and "5", position 1 turns green with
        // white text, while position 0 keeps its stripe and color3.
        if (!StringUtil.isBlank(id)) {
            if (list.get(position).getId().equals(id)) {
                holder.itemLlayout.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                holder.itemTvName.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }

        // position is captured at this bind and reported as is on a tap.
        holder.itemLlayout .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only stores the id. Colors change when rows are next bound.
     */
    public void setId(String str) {
        id = str;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_tongcheng_name)
        TextView itemTvName;
        @BindView(R.id.item_iv_tongcheng_select)
        ImageView itemIvSelect;
        @BindView(R.id.item_llayout_tongcheng)
        LinearLayout itemLlayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
