/*
 * Shows the entries of a StkmortgagedetailedlistBean list as rows with a name, quantity and price,
 * but the last position is always rendered as an "add" row instead of data. setCanDelete toggles a
 * delete icon on data rows. The flag is read at bind time, so callers must refresh bound rows
 * after changing it. Taps on the add row, the info area and the delete icon all go to the same
 * OnItemClickListener with only a view and a position, so the view passed is what tells them
 * apart.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.PaymentDetailBeanNew;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.UtilBox;

import java.util.List;

public class SYOverAdapter extends RecyclerView.Adapter<SYOverAdapter.ViewHolder> {

    private Context mContext;

    /**
     * The last element is rendered as the add row and its own fields are never shown, so showing n
     * data entries needs n+1 elements.
     */
    private List<PaymentDetailBeanNew.DataBean.StkmortgagedetailedlistBean> list;

    OnItemClickListener itemClickListener;

    @BindView(R.id.iv_item_syOver_delete)
    ImageView ivItemSyOverDelete;

    /**
     * Defaults to false, so delete icons stay hidden until setCanDelete(true) is called and the
     * rows are bound again.
     */
    private boolean isCanDelete = false;

    public SYOverAdapter(Context context, List<PaymentDetailBeanNew.DataBean.StkmortgagedetailedlistBean> list) {
        mContext = context;
        this.list = list;
    }


    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sy_over, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The last item is the "add" entry
        if (position == list.size() - 1) {
            // Both containers' visibility is set in each branch because a recycled holder may last
            // have been bound as the other kind of row.
            holder.itemLlayoutSyOverAdd.setVisibility(View.VISIBLE);
            holder.itemLlayoutSyOverInfo.setVisibility(View.GONE);

            holder.itemLlayoutSyOverAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, position);
                }
            });

        } else {
            holder.itemLlayoutSyOverAdd.setVisibility(View.GONE);
            holder.itemLlayoutSyOverInfo.setVisibility(View.VISIBLE);

            holder.itmeTvSyOverName.setText(list.get(position).getMortgageName());
            // The quantity is formatted through UtilBox.getFormatNum, while the price is shown as
            // getMoney returns it, behind a yuan sign.
            holder.itmeTvSyOverNum.setText(UtilBox.getFormatNum(list.get(position).getQty()) );
            holder.itmeTvSyOverPrice.setText("¥ " + list.get(position).getMoney());
            holder.itemLlayoutSyOverInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, position);
                }
            });
            // isCanDelete is read on each bind, so toggling it affects only rows bound afterwards.
            if (isCanDelete) {
                holder.ivItemSyOverDelete.setVisibility(View.VISIBLE);
            } else {
                holder.ivItemSyOverDelete.setVisibility(View.GONE);
            }

            // Reports the same position as a tap on the info area, so the listener receives the
            // icon view itself to tell the two apart.
            holder.ivItemSyOverDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // The count includes the add row, so an empty list shows nothing, not even the add row.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itme_tv_syOver_name)
        TextView itmeTvSyOverName;
        @BindView(R.id.itme_tv_syOver_num)
        TextView itmeTvSyOverNum;
        @BindView(R.id.itme_tv_syOver_price)
        TextView itmeTvSyOverPrice;
        @BindView(R.id.item_llayout_syOver_info)
        FrameLayout itemLlayoutSyOverInfo;
        @BindView(R.id.item_llayout_syOver_add)
        LinearLayout itemLlayoutSyOverAdd;
        @BindView(R.id.iv_item_syOver_delete)
        ImageView ivItemSyOverDelete;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through SYOverAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
