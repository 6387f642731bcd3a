/*
 * Shows SheBeiBean.DataBean items in a RecyclerView, one item_shebei_select row each, with
 * getName, getSnno and getSecretKey as text. Rows alternate white and listBackground backgrounds.
 * The select icon shows on the row whose getId equals the id given to setId. A tap on a row goes
 * to the listener set through setOnItemClickListener, along with the row's position. The adapter
 * keeps the list reference it was given, so a caller that edits that list and then notifies the
 * adapter sees the change.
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
import com.belvoro.kuaipi.bean.SheBeiBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.List;

import org.jsoup.internal.StringUtil;

public class ShebeiSelectAdapter extends RecyclerView.Adapter<ShebeiSelectAdapter.ViewHolder> {
    private Context mContext;
    private List<SheBeiBean.DataBean> list;
    /**
     * Id of the selected item. While it is null or blank, onBindViewHolder does not set the select
     * icon's visibility at all.
     */
    private String id;

    OnItemClickListener itemClickListener;

    public ShebeiSelectAdapter(Context mContext, List<SheBeiBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ShebeiSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new ShebeiSelectAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shebei_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShebeiSelectAdapter.ViewHolder holder, final int position) {
        holder.itemTvPrinterName.setText(list.get(position).getName());
        holder.itemTvPrinterSN.setText(list.get(position).getSnno());
        holder.itemTvPrinterKey.setText(list.get(position).getSecretKey());

        // Only the item whose getId equals id shows the icon. Every other row uses INVISIBLE,
        // which keeps the icon's layout space.
        if (!StringUtil.isBlank(id)) {
            if (list.get(position).getId().equals(id)) {
                holder.itemIvPrinterSelect.setVisibility(View.VISIBLE);
            } else {
                holder.itemIvPrinterSelect.setVisibility(View.INVISIBLE);
            }
        }

        // Parity of the bind-time position picks the stripe: positions 0 and 2 are white, position
        // 1 is listBackground.
        if (position % 2 == 0) {
            holder.itemLlayoutPrinter.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayoutPrinter.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }

        // The listener captures position as it was at this bind, so it reports the index the row
        // had when it was last bound.
        holder.itemLlayoutPrinter .setOnClickListener(new View.OnClickListener() {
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
     * Only stores the id. Rows pick it up on their next bind, for example after the caller
     * notifies the adapter.
     */
    public void setId(String str) {
        id = str;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_printer_name)
        TextView itemTvPrinterName;
        @BindView(R.id.item_tv_printer_sn)
        TextView itemTvPrinterSN;
        @BindView(R.id.item_tv_printer_key)
        TextView itemTvPrinterKey;
        @BindView(R.id.item_iv_printer_select)
        ImageView itemIvPrinterSelect;
        @BindView(R.id.item_llayout_printer)
        LinearLayout itemLlayoutPrinter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
