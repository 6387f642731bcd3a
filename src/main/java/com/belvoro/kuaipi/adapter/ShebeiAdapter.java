/*
 * Shows a list of SheBeiBean.DataBean entries as striped rows, each with a 1-based index, name,
 * type label, SN and secret key, plus an edit text that reports taps. The constructor keeps the
 * caller's list. onBindViewHolder reads the entry at each position, and getItemCount follows the
 * list size. Only the edit text is wired to the OnItemClickListener, which has to be set before
 * any tap.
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
import com.belvoro.kuaipi.bean.SheBeiBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

public class ShebeiAdapter extends RecyclerView.Adapter<ShebeiAdapter.ViewHolder> {

    private Context mContext;

    private List<SheBeiBean.DataBean> list;

    OnItemClickListener itemClickListener;

    public ShebeiAdapter(Context context, List<SheBeiBean.DataBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shebei, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The index is 1-based, so position 0 shows "1" and position 4 shows "5".
        holder.itemTvShebeiIndex.setText((position + 1) + "");
        holder.itemTvShebeiName.setText(list.get(position).getName());
        // Only type "1" gets the first label; every other value, including null, gets the second.
        // Calling equals on the literal avoids dereferencing a null type.
        if ("1".equals(list.get(position).getType())){
            holder.itemTvShebeiType.setText("飞鹅小票打印机");
        }else {
            holder.itemTvShebeiType.setText("电子秤");
        }

        holder.itemTvShebeiSN.setText(list.get(position).getSnno());
        holder.itemTvShebeiKey.setText(list.get(position).getSecretKey());

        // Even positions are white and odd ones use listBackground. Both branches set a colour so
        // a recycled row does not keep its old one.
        if (position%2 == 0){
            holder.itemLlayoutShebei.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }else {
            holder.itemLlayoutShebei.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }

        holder.itemTvShebeiEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the edit view and the position captured at bind time.
                itemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_shebei_index)
        TextView itemTvShebeiIndex;
        @BindView(R.id.item_tv_shebei_name)
        TextView itemTvShebeiName;
        @BindView(R.id.item_tv_shebei_type)
        TextView itemTvShebeiType;
        @BindView(R.id.item_tv_shebei_sn)
        TextView itemTvShebeiSN;
        @BindView(R.id.item_tv_shebei_key)
        TextView itemTvShebeiKey;
        @BindView(R.id.item_tv_shebei_edit)
        TextView itemTvShebeiEdit;
        @BindView(R.id.item_llayout_shebei)
        LinearLayout itemLlayoutShebei;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through ShebeiAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
