/*
 * Shows a list of customers, one row each, with name, phone and balance in a header that can
 * expand to show two nested lists. Rows come from the PaymentListBean list given to the
 * constructor, and each item's check flag decides whether its row is expanded, so the caller
 * toggles that flag and refreshes. The nested goods list and grid read one order-goods list and
 * one mortgage-detail list, which every row shares and setListData replaces. Each bind creates new
 * nested adapters. Every click, nested or not, goes to onItemClickListener with a view and a
 * position, so the caller tells the sources apart by view id.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.PaymentDetailBeanNew;
import com.belvoro.kuaipi.bean.PaymentListBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener2;
import com.belvoro.kuaipi.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class CarCustomerAdapter extends RecyclerView.Adapter<CarCustomerAdapter.ViewHolder> {
    private Context mContext;
    private List<PaymentListBean.DataBean> list;
    public OnItemClickListener onItemClickListener;
    public OnItemClickListener2 onItemClickListener2;
    /**
     * Only the adapter built by the most recent bind is kept here. Earlier rows keep their own
     * instances, which sit over the same shared lists.
     */
    private SYOrdersAdapter syOrdersAdapter;
    private SYOverAdapter syOverAdapter;
    /**
     * Starts empty, so rows bound before setListData show empty nested lists.
     */
    private List<PaymentDetailBeanNew.DataBean.StkmortgagedetailedlistBean> listOver = new ArrayList<>();
    private List<PaymentDetailBeanNew.DataBean.FinpaymententrylistBean> ordergoodsList = new ArrayList<>();

    public CarCustomerAdapter(Context mContext, List<PaymentListBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Swaps in both nested lists and appends one blank StkmortgagedetailedlistBean, so the grid
     * ends with an extra empty item. The caller's list reference is kept, so the blank is added to
     * the caller's list too, and two calls add two blanks. Call this only after at least one row
     * has been bound, because the nested adapters are created in onBindViewHolder.
     */
    public void setListData(List<PaymentDetailBeanNew.DataBean.FinpaymententrylistBean> ordergoodsList, List<PaymentDetailBeanNew.DataBean.StkmortgagedetailedlistBean> listOver1) {
        this.ordergoodsList = ordergoodsList;
        this.listOver = listOver1;
        listOver.add(new PaymentDetailBeanNew.DataBean.StkmortgagedetailedlistBean());
        syOrdersAdapter.notifyDataSetChanged();
        syOverAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_car_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // When the check flag is true, the icon is selected, the toggle reads "collapse list" and
        // the info block is shown. When it is false, all three flip and the block is GONE, taking
        // no space. Below this, an empty customer name shows only the temporary-customer label;
        // otherwise the name and phone are joined by two spaces.
        if (list.get(position).isCheck()) {     //展开
            holder.itemIvCarCustomerCheck.setSelected(true);
            holder.itemTvCarCustomerShow.setSelected(false);
            holder.itemTvCarCustomerShow.setText("收起列表");
            holder.itemLlayoutCarCustomerInfo.setVisibility(View.VISIBLE);
        } else {        //收起
            holder.itemIvCarCustomerCheck.setSelected(false);
            holder.itemTvCarCustomerShow.setSelected(true);
            holder.itemTvCarCustomerShow.setText("展开列表");
            holder.itemLlayoutCarCustomerInfo.setVisibility(View.GONE);
        }
        //客户名称
        holder.itemTvCarCustomerName.setText(TextUtils.isEmpty(list.get(position).getCustomerName()) ? "临时客户" : list.get(position).getCustomerName() + "  " + list.get(position).getCustomerPhone());
        //账户余额
        holder.itemTvCarCustomerBalance.setText("账户余额:" + UtilBox.ddf(2, list.get(position).getCustomermoney()) + "元");
        // A new nested adapter is made on every bind over the shared order-goods list, so every
        // expanded row lists the same goods.
        syOrdersAdapter = new SYOrdersAdapter(R.layout.item_sy_orders, ordergoodsList);
        // Taps on the delete text or the body of a goods item are forwarded with that goods item's
        // position, not this row's position.
        syOrdersAdapter.addChildClickViewIds(R.id.tv_item_sy_orders_delete, R.id.ll_item_sy_orders);
        holder.itemRvCarCustomerGoods.setAdapter(syOrdersAdapter);
        syOrdersAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // setOnItemClickListener must have been called before any click arrives here.
                onItemClickListener.onItemClick(view, position);
            }
        });
        syOverAdapter = new SYOverAdapter(mContext, listOver);
        syOverAdapter.setCanDelete(true);
        // The grid does not take focus.
        holder.itemRvCarCustomerOver.setFocusable(false);
        // With four columns, five items, for example four entries plus the appended blank, fill
        // one full row and one item of a second row.
        holder.itemRvCarCustomerOver.setLayoutManager(new GridLayoutManager(mContext, 4));
        holder.itemRvCarCustomerOver.setAdapter(syOverAdapter);
        syOverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Grid taps use the same listener and report the grid position, so the caller must
                // check the view to know where the tap came from.
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.itemLlayoutCarCustomerBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bar, name and delete taps all report the position captured at this bind. The
                // caller tells them apart by v's id.
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvCarCustomerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvCarCustomerDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the customer list sets the row count. The nested lists do not change it.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    /**
     * Holds the row's nine views. The constructor fills them through the matching _ViewBinding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_carCustomer_check)
        ImageView itemIvCarCustomerCheck;
        @BindView(R.id.item_tv_carCustomer_name)
        TextView itemTvCarCustomerName;
        @BindView(R.id.item_tv_carCustomer_balance)
        TextView itemTvCarCustomerBalance;
        @BindView(R.id.item_tv_carCustomer_show)
        TextView itemTvCarCustomerShow;
        @BindView(R.id.item_llayout_carCustomer_bar)
        RelativeLayout itemLlayoutCarCustomerBar;
        @BindView(R.id.item_rv_carCustomer_goods)
        RecyclerView itemRvCarCustomerGoods;
        @BindView(R.id.item_rv_carCustomer_over)
        RecyclerView itemRvCarCustomerOver;
        @BindView(R.id.item_llayout_carCustomer_info)
        LinearLayout itemLlayoutCarCustomerInfo;
        @BindView(R.id.item_tv_carCustomer_delete)
        TextView itemTvCarCustomerDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here means every field is set before onBindViewHolder uses it. If a view is
            // missing from item_car_customer, creating the holder fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
