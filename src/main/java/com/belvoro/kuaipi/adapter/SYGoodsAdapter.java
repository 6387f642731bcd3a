/*
 * Shows the entry lines of a payment detail as RecyclerView rows and passes edits on each row out
 * through callbacks. onBindViewHolder fills a row from its list entry, works out weight and total
 * from factor, quantity and settle price, and hooks five tap areas to itemClickListener. A tap on
 * the unit area opens a popup of units: units already cached on the entry are shown directly, and
 * otherwise materialdetail fetches them from the server, stores them on the entry and then calls
 * initPop. Picking a unit in the popup goes to itemClickListener2 with the row and the unit index.
 */
package com.belvoro.kuaipi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.GoodsDetailBean;
import com.belvoro.kuaipi.bean.PaymentDetailBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener2;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.MaxHeightRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SYGoodsAdapter extends RecyclerView.Adapter<SYGoodsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy: entries are mutated here when units are
     * fetched (setListUnit), and the adapter must be notified after the caller changes the list's
     * size.
     */
    private List<PaymentDetailBean.DataBean.FinpaymententrylistBean> list;
    /**
     * Receives taps on the specs, price, quantity, Bluetooth and delete areas, and must be set
     * before any such tap because the listeners call it directly.
     */
    OnItemClickListener itemClickListener;
    /**
     * Receives unit picks from the popup as (view, row, unit index), and must be set before a unit
     * is chosen.
     */
    OnItemClickListener2 itemClickListener2;
    /**
     * Parent of the last created holder, kept so initPop can inflate the popup layout against it;
     * initPop therefore relies on onCreateViewHolder having run at least once.
     */
    ViewGroup parent;
    /**
     * The row whose unit popup was opened last. Each popup keeps the value it had when shown, and
     * its selection callback reports that row, not the bound position.
     */
    int mPosition;

    public SYGoodsAdapter(Context context, List<PaymentDetailBean.DataBean.FinpaymententrylistBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sy_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Row backgrounds alternate: even positions are white and odd ones use listBackground, so
        // row 0 is white and row 1 is shaded.
        if (position % 2 == 0) {
            holder.itemLlayoutSyGoods.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLlayoutSyGoods.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listBackground));
        }
        // The index is one-based, so position 0 displays 1.
        holder.itemTvSyGoodsIndex.setText((position + 1) + "");
        holder.itemTvSyGoodsName.setText(list.get(position).getMaterialName());
        String nunit = list.get(position).getUnit();
        holder.itemTvSyGoodsUnit.setText(nunit);
        // The Bluetooth icon is selected only when the unit equals the literal shown. Both
        // branches set the state, so a recycled row never keeps the value from its previous entry.
        if ("斤".equals(nunit)) {
            holder.itemIvSyGoodsBluetooth.setSelected(true);
        } else {
            holder.itemIvSyGoodsBluetooth.setSelected(false);
        }
        String factor = list.get(position).getFactor();
        // A null or empty value becomes "0" here, and likewise for price and quantity below, so
        // the Double.parseDouble calls further down get a number instead of throwing on an empty
        // string.
        if (TextUtils.isEmpty(factor)) {
            factor = "0";
        }
        holder.itemTvSyGoodsSpecs.setText(UtilBox.ddf(2, factor));
        //格式化price
        String price = list.get(position).getSettlePrice();
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        holder.itemTvSyGoodsPrice.setText(UtilBox.ddf(2, price));
        //格式化dosNumber
        String dosNumber = list.get(position).getQty();
        if (TextUtils.isEmpty(dosNumber)) {
            dosNumber = "0";
        }
        holder.itemTvSyGoodsNum.setText(UtilBox.ddf(2, dosNumber));
        // Weight is factor times quantity and the total is settle price times quantity, both
        // passed to UtilBox.ddf with 2. For factor "2.5", quantity "4" and price "3" the products
        // are 10.0 and 12.0, and the total is shown with a "¥ " prefix.
        double index1 = Double.parseDouble(factor);
        double index3 = Double.parseDouble(dosNumber);
        String weight = UtilBox.ddf(2, index1 * index3);
        holder.itemTvSyGoodsWeight.setText(weight);
        double index2 = Double.parseDouble(price);
        holder.itemTvSyGoodsTotalPrice.setText("¥ " + UtilBox.ddf(2, index2 * index3));

        // Records the tapped row, then fetches its units from the server if the entry has none
        // cached, or opens the popup straight away with the cached list.
        holder.itemLlayoutSyGoodsUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPosition = position;
                if (list.get(position).getListUnit() == null) {
                    materialdetail(view, position, list.get(position).getMaterialId());
                } else {
                    initPop(view, list.get(position).getListUnit());
                }
            }
        });

        // The specs, price, quantity, Bluetooth and delete taps all make the same
        // itemClickListener call with this row's position; the receiver tells them apart by the
        // view it is given.
        holder.itemLlayoutSyGoodsSpecs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        holder.itemLlayoutSyGoodsPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        holder.itemLlayoutSyGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        holder.itemLlayoutSyGoodsBluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        holder.itemTvSyGoodsDel.setOnClickListener(new View.OnClickListener() {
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_syGoods_index)
        TextView itemTvSyGoodsIndex;
        @BindView(R.id.item_tv_syGoods_name)
        TextView itemTvSyGoodsName;
        @BindView(R.id.item_tv_syGoods_unit)
        TextView itemTvSyGoodsUnit;
        @BindView(R.id.item_tv_syGoods_specs)
        TextView itemTvSyGoodsSpecs;
        @BindView(R.id.item_tv_syGoods_price)
        TextView itemTvSyGoodsPrice;
        @BindView(R.id.item_tv_syGoods_num)
        TextView itemTvSyGoodsNum;
        @BindView(R.id.item_iv_syGoods_bluetooth)
        ImageView itemIvSyGoodsBluetooth;
        @BindView(R.id.item_tv_syGoods_weight)
        TextView itemTvSyGoodsWeight;
        @BindView(R.id.item_tv_syGoods_totalPrice)
        TextView itemTvSyGoodsTotalPrice;
        @BindView(R.id.item_tv_syGoods_del)
        TextView itemTvSyGoodsDel;
        @BindView(R.id.item_llayout_syGoods)
        LinearLayout itemLlayoutSyGoods;
        @BindView(R.id.item_llayout_syGoods_unit)
        LinearLayout itemLlayoutSyGoodsUnit;
        @BindView(R.id.item_llayout_syGoods_specs)
        LinearLayout itemLlayoutSyGoodsSpecs;
        @BindView(R.id.item_llayout_syGoods_price)
        LinearLayout itemLlayoutSyGoodsPrice;
        @BindView(R.id.item_llayout_syGoods_num)
        LinearLayout itemLlayoutSyGoodsNum;
        @BindView(R.id.item_llayout_syGoods_bluetooth)
        LinearLayout itemLlayoutSyGoodsBluetooth;
        @BindView(R.id.item_llayout_syGoods_weight)
        LinearLayout itemLlayoutSyGoodsWeight;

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

    /**
     * 用户显示商品详情的pop
     *
     * @param listPop
     */
    private void initPop(View view, List<GoodsDetailBean.DataBean> listPop) {
        if (listPop != null) {
            // initPop takes its row from mPosition rather than from a parameter, so both callers
            // set mPosition immediately before calling it.
            final int row = mPosition;
            //dialog弹出层
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_pop, parent, false);
            // 第一个参数：加载的view
            // 第二个参数：weith
            // 第三个参数：hight
            // 第四个参数：focusable
            final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置动画
            popupWindow.setAnimationStyle(R.style.pupopWindowAnimation);
            // PopAdapter lists the units inside a MaxHeightRecyclerView; its layout manager and
            // adapter are attached only after the popup has been shown.
            PopAdapter popAdapter = new PopAdapter(mContext, listPop);
            MaxHeightRecyclerView rvPopDriver = inflate.findViewById(R.id.rv_dialogDriver);
            ImageView itemIvPopS = inflate.findViewById(R.id.item_iv_pop_s);
            ImageView itemIvPopX = inflate.findViewById(R.id.item_iv_pop_x);
            int[] a = new int[2];
            // Fills a with the tapped view's window coordinates; a[1] is its top y, which decides
            // below whether the list fits underneath.
            view.getLocationInWindow(a);
            //有N个item子项，就展开N个高度，达到5个则高度为300，否则为N*60
            int listHeight;
            if (listPop.size() >= 5) {
                listHeight = 300;
            } else {
                listHeight = listPop.size() * 60;
            }
            //剩余高度大于listHeight 则显示在下面
            if (UtilBox.getHeight(mContext) - a[1] - 112 > listHeight) {
                popupWindow.showAsDropDown(view, 0, -35);
                itemIvPopS.setVisibility(View.VISIBLE);
                itemIvPopX.setVisibility(View.GONE);
            } else {
                //往上展开
                popupWindow.showAsDropDown(view, 0, -listHeight - 60 - 35);
                itemIvPopS.setVisibility(View.GONE);
                itemIvPopX.setVisibility(View.VISIBLE);
            }
            rvPopDriver.setLayoutManager(new LinearLayoutManager(mContext));
            rvPopDriver.setAdapter(popAdapter);
            // A pick reports the row the popup was opened for and the unit index, then closes the popup.
            popAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    itemClickListener2.onItemClick(view, row, position);
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * 获取商品详情
     *
     * @param materialId
     */
    private void materialdetail(final View view, final int position, String materialId) {
        // Posts the companyId from shared preferences and the row's materialId. The reply is
        // handled asynchronously, so the popup appears only once onResponse runs.
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("materialId", materialId);
        UtilBox.Log("商品详情" + params);
        // The request is tagged with mContext so it can be cancelled by that tag; onError then
        // sees isCanceled and skips the UtilBox.TER message.
        OkHttpUtils.post().
                url("https://shop.example/api/purchase/materialdetail").
                params(params).
                tag(mContext).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("商品详情" + response);
                        // Gson maps the reply into GoodsDetailBean, and getData supplies the unit
                        // list both for the cache and for the popup.
                        GoodsDetailBean goodsDetailBean = new Gson().fromJson(response, GoodsDetailBean.class);
                        // Only code 0 caches the units and opens the popup; any other code leaves
                        // the entry unchanged and shows nothing. Caching means the next tap on
                        // this row skips the request and goes straight to initPop.
                        if (goodsDetailBean.getCode() == 0) {
                            //添加数据
                            list.get(position).setListUnit(goodsDetailBean.getData());
                            //弹出pop显示到面板上
                            mPosition = position;
                            // mPosition is set again just above because another row's unit tap may
                            // have changed it while the request was running, and initPop takes its
                            // row from that field.
                            initPop(view, goodsDetailBean.getData());
                        }
                    }
                });
    }
}
