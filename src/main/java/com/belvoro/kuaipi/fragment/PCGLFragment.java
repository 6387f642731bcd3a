/*
 * Manages purchase batches in two linked, paged lists: a list of batches filtered by the
 * sale-state tab, and a list of goods belonging to the selected batch. init wires the refresh
 * listeners and adapters and then loads the first batch page. A successful first page auto-selects
 * its first batch, fills the summary views and loads that batch's goods. Tapping a batch does the
 * same for that row. Every server write (add batch, stock in, mark sold out) reloads the affected
 * list from page 1 on success. The page cursors and the selection fields fkId, current and pcinfo
 * are shared by all these paths.
 */
package com.belvoro.kuaipi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.BatchGoodsAdapter;
import com.belvoro.kuaipi.adapter.BatchListAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.BatchGoodsListBean;
import com.belvoro.kuaipi.bean.BatchListBean;
import com.belvoro.kuaipi.bean.PriceTagsBean;
import com.belvoro.kuaipi.bean.YwInfoBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogCreateBatch;
import com.belvoro.kuaipi.dialog.DialogGoodsSpec;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.pcgl.AddGoodsFragment;
import com.belvoro.kuaipi.fragment.pcgl.BatchAnalysisFragment;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener2;
import com.belvoro.kuaipi.utils.OnStringClickListener4;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PCGLFragment extends BaseFragment {

    @BindView(R.id.tv_pcgl_saleingpc)
    TextView tvPcglSaleingpc;
    @BindView(R.id.tv_pcgl_salenopc)
    TextView tvPcglSalenopc;
    @BindView(R.id.tv_pcgl_saleno)
    TextView tvPcglSaleno;
    @BindView(R.id.srl_pcgl_pc)
    SmartRefreshLayout srlPcglPc;
    @BindView(R.id.rv_pcgl_pc)
    RecyclerView rvPcglPc;
    @BindView(R.id.ll_pcgl_addpc)
    LinearLayout llPcglAddpc;
    @BindView(R.id.tv_pcgl_pccreattime)
    TextView tvPcglPccreattime;
    @BindView(R.id.rv_pcgl_goods)
    RecyclerView rvPcglGoods;
    @BindView(R.id.srl_pcgl_goods)
    SmartRefreshLayout srlPcglGoods;
    @BindView(R.id.tv_pcgl_addgoods)
    TextView tvPcglAddgoods;
    /**
     * Adapter over bList. bList is only ever cleared or appended to, never reassigned, and each
     * change is followed by notifyDataSetChanged.
     */
    private BatchListAdapter batchListAdapter;
    /**
     * Adapter over gList, kept in step with it the same way batchListAdapter is kept in step with
     * bList.
     */
    private BatchGoodsAdapter batchGoodsAdapter;
    @BindView(R.id.tv_pcgl_kcfx)
    TextView tvPcglKcfx;
    @BindView(R.id.rl_pcgl_goodsedit)
    RelativeLayout rlPcglGoodsedit;
    @BindView(R.id.tv_pcgl_jj)
    TextView tvPcglJj;
    @BindView(R.id.tv_pcgl_sj)
    TextView tvPcglSj;
    @BindView(R.id.tv_pcgl_lr)
    TextView tvPcglLr;

    /**
     * Filter sent as batchType to the batch page request. Only the two tab buttons change it, to
     * "0" or "1".
     */
    private String batchType = "0";//批次状态	0在售批次  1售罄批次
    /**
     * Next batch page to request, counting from 1. A value of 1 also tells the response handler to
     * clear bList before appending. It advances only when a page actually returns rows.
     */
    private int page = 1;
    /**
     * Rows for the batch list. The current field indexes into it.
     */
    private List<BatchListBean.DataBean.ListBean> bList = new ArrayList<>();
    /**
     * Next goods page to request for the selected batch. Every fresh load sets it to 1 before
     * calling getGoodsList.
     */
    private int page2 = 2;
    private List<BatchGoodsListBean.DataBean.ListBean> gList = new ArrayList<>();
    /**
     * An empty string means no batch is selected. The sold-out and add-goods buttons refuse to act
     * while it is empty.
     */
    private String fkId = "";//当前选择批次的ID
    /**
     * Supplier name and batch number string of the selected batch, joined by a space, handed to
     * AddGoodsFragment as "info".
     */
    private String pcinfo = "";
    /**
     * Index of the selected batch in bList. The stock analysis button checks it against
     * bList.size() before reading the row.
     */
    private int current = 0;//当前选择批次位置

    /**
     * Order matters: the listeners and both adapters must exist before getPcList, because its
     * response handler updates the adapters and the goods refresh layout.
     */
    @Override
    protected void init() {
        setListener();
        setAdapter();
        getPcList();
    }

    /**
     * 接收刷新当前批次商品列表的消息
     *
     * @param event 消息内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(String event) {
        // Only the exact string "UpdatePcGoods" triggers a reload; other String events posted on
        // the bus are ignored. Because of ThreadMode.MAIN, the reload starts on the main thread.
        // It reuses fkId, so it reloads whichever batch is currently selected.
        if (event.equals("UpdatePcGoods")) {
            page2 = 1;
            getGoodsList(fkId);
        }
    }

    private void setListener() {
        // Pull-to-refresh restarts the batch list from page 1, and load-more requests the page
        // already stored in page, which the last successful response advanced.
        srlPcglPc.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPcList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response clear bList and re-run the auto-selection of
                // the first batch.
                page = 1;
                getPcList();
            }
        });

        // Same pattern for the goods list, always scoped to the selected batch fkId.
        srlPcglGoods.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getGoodsList(fkId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page2 at 1, the response clears gList before appending, so a refresh never
                // duplicates rows.
                page2 = 1;
                getGoodsList(fkId);
            }
        });
    }

    /**
     * Builds both adapters, each with a full-size empty-state view, and attaches the click
     * handlers that drive batch selection and the goods actions.
     */
    private void setAdapter() {
        batchListAdapter = new BatchListAdapter(R.layout.item_rv_pc, bList, "");
        // The inflated view is given MATCH_PARENT in both directions so the empty state fills the
        // RecyclerView instead of collapsing.
        View inflate = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        batchListAdapter.setEmptyView(inflate);
        rvPcglPc.setAdapter(batchListAdapter);
        // Selecting a batch updates every piece of shared selection state, then loads that batch's
        // goods from page 1.
        batchListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                current = position;
                fkId = bList.get(position).getId();
                pcinfo = bList.get(position).getSupplierName() + " " + bList.get(position).getBatchNoStr();
                // setId receives the chosen id so the adapter can tell which row is selected.
                batchListAdapter.setId(bList.get(position).getId());
                tvPcglPccreattime.setText("创建时间: " + bList.get(position).getCreateTime());
                tvPcglJj.setText("进价 : " + bList.get(position).getTotalPurchase() + "元");
                tvPcglSj.setText("售价 : " + bList.get(position).getTotalSell() + "元");
                // Profit is total sell minus total purchase, both parsed from strings as floats.
                // For example, sell "120.5" and purchase "100" give 20.5, shown with the suffix
                // and colored green. A negative result is red, and exactly zero uses color3.
                float lr = Float.parseFloat(bList.get(position).getTotalSell()) - Float.parseFloat(bList.get(position).getTotalPurchase());
                tvPcglLr.setText(UtilBox.ddf(2, lr) + "元");
                if (lr < 0) {
                    tvPcglLr.setTextColor(getResources().getColor(R.color.red));
                } else if (lr == 0) {
                    tvPcglLr.setTextColor(getResources().getColor(R.color.color3));
                } else {
                    tvPcglLr.setTextColor(getResources().getColor(R.color.green));
                }
                // page2 goes back to 1 so the new batch's goods replace the previous batch's rows
                // rather than being appended to them.
                page2 = 1;
                getGoodsList(bList.get(position).getId());

            }
        });

        // Goods rows carry two clickable children, stock in and sold out, handled by the child
        // click listener below.
        batchGoodsAdapter = new BatchGoodsAdapter(R.layout.item_rv_pcgoods, gList);
        // The library delivers child clicks only for ids registered here, so a new button in
        // item_rv_pcgoods needs its id added to this call.
        batchGoodsAdapter.addChildClickViewIds(R.id.tv_item_pcgoods_sellout, R.id.tv_item_pcgoods_btn);
        View inflate2 = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        inflate2.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        batchGoodsAdapter.setEmptyView(inflate2);
        rvPcglGoods.setAdapter(batchGoodsAdapter);
        batchGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes gList. The callbacks below read gList again when they fire, so
                // they act on whatever row sits at that index at that moment.
                switch (view.getId()) {
                    case R.id.tv_item_pcgoods_btn://入库
                        //当前商品为单价商品
                        if (gList.get(position).getType().equals("0")) {
                            List<PriceTagsBean> list = new ArrayList<>();
                            // Each of param1 to param4 becomes a price tag labelled "1" to "4",
                            // but only when it is non-empty and parses to a non-zero number. For
                            // example, param1 "5", param2 "0" and param3 "" yield the single tag
                            // ("1", "5").
                            if (!TextUtils.isEmpty(gList.get(position).getParam1()) &&
                                    Double.parseDouble(gList.get(position).getParam1()) != 0) {
                                list.add(new PriceTagsBean("1", gList.get(position).getParam1()));
                            }
                            if (!TextUtils.isEmpty(gList.get(position).getParam2()) &&
                                    Double.parseDouble(gList.get(position).getParam2()) != 0) {
                                list.add(new PriceTagsBean("2", gList.get(position).getParam2()));
                            }
                            if (!TextUtils.isEmpty(gList.get(position).getParam3()) &&
                                    Double.parseDouble(gList.get(position).getParam3()) != 0) {
                                list.add(new PriceTagsBean("3", gList.get(position).getParam3()));
                            }
                            if (!TextUtils.isEmpty(gList.get(position).getParam4()) &&
                                    Double.parseDouble(gList.get(position).getParam4()) != 0) {
                                list.add(new PriceTagsBean("4", gList.get(position).getParam4()));
                            }

                            // Bundles the row's mortgage id, name, price and weight into a
                            // YwInfoBean, which is passed to the spec dialog.
                            YwInfoBean ywInfoBean = new YwInfoBean(gList.get(position).getBusMaterialMortgageId(),
                                    gList.get(position).getBusMaterialMortgageName(),
                                    gList.get(position).getBusMaterialMortgagePrice(),
                                    gList.get(position).getBusMaterialMortgageWeight());
                            // The dialog receives the material details, the tags built above and
                            // the "PCGL" source marker. Its four-string callback reports the
                            // user's entry.
                            DialogGoodsSpec dialogGoodsSpec = new DialogGoodsSpec(mContext, gList.get(position).getMaterialId(),
                                    list, "PCGL", gList.get(position).getMaterialType(), gList.get(position).getUnitName(),
                                    gList.get(position).getQtyName(), gList.get(position).getMaterialspecs(), gList.get(position).getMaterialPrice(),
                                    "", "", ywInfoBean,
                                    new OnStringClickListener4() {
                                        @Override
                                        public void onStringClick(String result1, String result2, String result3, String result4) {
                                            // Callback mapping: result3 becomes the price, result2
                                            // the qty and result4 the realQty, all saved against
                                            // this goods row's id.
                                            saveRuku(gList.get(position).getId(), result3, result2, result4);
                                        }
                                    }
                            );
                        }

                        break;
                    case R.id.tv_item_pcgoods_sellout://售罄
                        // Confirmation dialog. Only its click callback marks this single goods row
                        // as sold out.
                        Dialog dialog = new Dialog(mContext, "确定", "当该商品售罄后，将不再收银页面展示", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                // On success, updateTypeById reloads the current batch's goods
                                // from page 1.
                                updateTypeById(gList.get(position).getId());

                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * A single handler serves all six bound buttons. The fast-click guard runs first, so a rapid
     * second tap on any of them is dropped.
     */
    @OnClick({R.id.tv_pcgl_saleingpc, R.id.tv_pcgl_salenopc, R.id.tv_pcgl_saleno, R.id.ll_pcgl_addpc, R.id.tv_pcgl_addgoods, R.id.tv_pcgl_kcfx})
    public void onViewClicked(View view) {
        // Returns before the switch, so a tap rejected as too fast changes no state and sends no
        // request.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // On-sale tab: sends batchType "0", swaps the two tab styles and shows the add-batch,
            // batch-sold-out and add-goods controls, which the sold-out tab hides.
            case R.id.tv_pcgl_saleingpc://在售批次
                batchType = "0";
                tvPcglSaleingpc.setBackgroundResource(R.drawable.bg_green_corner_8);
                tvPcglSaleingpc.setTextColor(mContext.getResources().getColor(R.color.white));
                tvPcglSalenopc.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvPcglSalenopc.setTextColor(mContext.getResources().getColor(R.color.green));
                // These three controls create or change batches, so they are only offered while
                // viewing batches on sale.
                llPcglAddpc.setVisibility(View.VISIBLE);
                tvPcglSaleno.setVisibility(View.VISIBLE);
                tvPcglAddgoods.setVisibility(View.VISIBLE);
                page = 1;
                getPcList();
                break;
            // Sold-out tab: sends batchType "1" and hides the editing controls. The reload's
            // auto-select or empty branch then repopulates or clears the selection.
            case R.id.tv_pcgl_salenopc://售罄批次
                batchType = "1";
                tvPcglSalenopc.setBackgroundResource(R.drawable.bg_green_corner_8);
                tvPcglSalenopc.setTextColor(mContext.getResources().getColor(R.color.white));
                tvPcglSaleingpc.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvPcglSaleingpc.setTextColor(mContext.getResources().getColor(R.color.green));
                // Cleared here right away. The sold-out tab's reload then fills it again if the
                // list is not empty.
                tvPcglPccreattime.setText("创建时间: ");
                llPcglAddpc.setVisibility(View.GONE);
                tvPcglSaleno.setVisibility(View.GONE);
                tvPcglAddgoods.setVisibility(View.GONE);
                page = 1;
                getPcList();
                break;
            case R.id.tv_pcgl_saleno://批次售罄
                // Requires a selected batch. fkId is empty before any batch loads and after a
                // reload returns no rows.
                if (TextUtils.isEmpty(fkId)) {
                    ToastUtils.showToast(mContext, "请先选择批次");
                    return;
                }
                // Confirmation for marking the whole selected batch sold out. fkId is read when
                // the callback fires, not when the dialog is built.
                Dialog dialog = new Dialog(mContext, "确定", "标记整个批次售罄，将不再收银页面展示", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        pcupdateTypeById(fkId);
                    }
                });
                break;
            case R.id.ll_pcgl_addpc://添加批次
                // The batch creation dialog hands back the supplier id and batch number in that
                // order. addBatch takes them in the reverse order, batch number first.
                DialogCreateBatch dialogCreateBatch = new DialogCreateBatch(
                        getActivity(),
                        new OnStringClickListener2() {
                            @Override
                            public void onStringClick(String supplierId, String batchNoStr) {
                                // The swapped argument order is deliberate and matches addBatch's
                                // parameter order.
                                addBatch(batchNoStr, supplierId);

                            }
                        }
                );
                break;
            case R.id.tv_pcgl_addgoods://+商品
                // Same guard as batch sold-out: adding goods needs a selected batch id.
                if (TextUtils.isEmpty(fkId)) {
                    ToastUtils.showToast(mContext, "请先选择批次");
                    return;
                }
                // The new fragment gets the batch id as "pcid" and the pcinfo label as "info". It
                // is posted on EventBus inside a FragmentEvent rather than shown from here.
                AddGoodsFragment mFragment = new AddGoodsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("pcid", fkId);
                bundle.putString("info", pcinfo);
                mFragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(mFragment));
                break;
            case R.id.tv_pcgl_kcfx://库存分析
                // Guards on the index instead of fkId, so reading bList.get(current) below cannot
                // go out of range. With an empty bList, even current 0 is rejected.
                if (current >= bList.size()) {
                    ToastUtils.showToast(mContext, "请先选择批次");
                    return;
                }
                BatchAnalysisFragment bFragment = new BatchAnalysisFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("pcid", fkId);
                // Because the selected list row is passed whole through putSerializable,
                // BatchListBean.DataBean.ListBean has to stay Serializable.
                bundle2.putSerializable("bacthinfo", bList.get(current));
                bFragment.setArguments(bundle2);
                EventBus.getDefault().post(new FragmentEvent(bFragment));
                break;
        }
    }

    /**
     * 新增批次
     *
     * @param batchNo    批次号
     * @param supplierId 供应商ID
     */
    private void addBatch(String batchNo, String supplierId) {
        // Sends the batch number and supplier id. On success it reloads the batch list from page
        // 1, which re-runs auto-selection of the first row.
        HashMap<String, String> params = new HashMap<>();
        params.put("batchNo", batchNo);
        params.put("supplierId", supplierId);
        UtilBox.Log("Logs入参==" + params);

        OkHttpUtils.post().
                url("https://backend.example/api/finBatchManage/save").
                params(params).
                tag(mContext).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(getActivity());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        UtilBox.Log("Logs新增批次=" + s);
                        BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                        // A code of 0 is the only success case. Any other code shows the server's
                        // msg and leaves the lists untouched.
                        if (baseBean.getCode() == 0) {
                            page = 1;
                            getPcList();
                        } else {
                            ToastUtils.showToast(mContext, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 批次列表获取数据
     */
    private void getPcList() {
        // Requests one page of batches, 15 per page, for the current tab. The response handler
        // applies the result and may change the selection.
        HashMap<String, String> params = new HashMap<>();
        params.put("batchType", batchType);
        // The page is captured at request time, so the handler judges clear, advance and
        // end-of-list by the page that was actually asked for, even if page changes while the call
        // is in flight.
        final int reqPage = page;
        params.put("pageNum", reqPage + "");
        // The goods list uses the same page size.
        params.put("pageSize", 15 + "");
        UtilBox.Log("Logs入参==" + params);

        OkHttpUtils.post().
                url("https://backend.example/api/finBatchManage/pageList").
                params(params).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(mContext);
                        // Both finish calls run because either a refresh or a load-more may have
                        // started this request.
                        if (srlPcglPc != null) {
                            srlPcglPc.finishRefresh();
                            srlPcglPc.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        UtilBox.Log("Logs批次列表出参==" + s);
                        BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                        // The body is parsed twice: first as BaseBean to check the code, then,
                        // only on success, as BatchListBean for the rows.
                        if (baseBean.getCode() == 0) {
                            BatchListBean allBean = new Gson().fromJson(s, BatchListBean.class);
                            // A first-page response replaces the list. Later pages append.
                            if (reqPage == 1) {
                                bList.clear();
                            }
                            if (allBean.getData().getList().size() > 0) {
                                bList.addAll(allBean.getData().getList());
                                // page advances only when rows arrive. For example, three full
                                // pages move it 1 to 2 to 3 to 4, and an empty fourth page leaves
                                // it at 4 and shows the all-loaded toast.
                                page = reqPage + 1;
                            } else {
                                // No toast when an empty result comes from page 1. That case is
                                // handled by the empty-list branch below.
                                if (reqPage > 1) {
                                    ToastUtils.showToast(mContext, "已全部加载完毕");
                                }
                            }
                            batchListAdapter.notifyDataSetChanged();

                            // page equals 2 with rows in this response only when page 1 was
                            // requested and returned data. For example, a refresh returning 15
                            // rows selects row 0, while a load-more of page 2 leaves page at 3 and
                            // keeps the user's selection.
                            if (page == 2 && allBean.getData().getList().size() > 0 && bList.size() > 0) {
                                current = 0;
                                fkId = bList.get(0).getId();
                                pcinfo = bList.get(0).getSupplierName() + " " + bList.get(0).getBatchNoStr();
                                batchListAdapter.setId(bList.get(0).getId());
                                tvPcglPccreattime.setText("创建时间: " + bList.get(0).getCreateTime());
                                // Goods refresh and load-more are switched back on here because
                                // the empty-list branch switches them off.
                                srlPcglGoods.setEnableRefresh(true);
                                srlPcglGoods.setEnableLoadMore(true);
                                // Loads the goods of the auto-selected batch from page 1, the same
                                // way a tap on row 0 would.
                                page2 = 1;
                                getGoodsList(bList.get(0).getId());
                                tvPcglJj.setText("进价 : " + bList.get(0).getTotalPurchase() + "元");
                                tvPcglSj.setText("售价 : " + bList.get(0).getTotalSell() + "元");
                                float lr = Float.parseFloat(bList.get(0).getTotalSell()) - Float.parseFloat(bList.get(0).getTotalPurchase());
                                tvPcglLr.setText(UtilBox.ddf(2, lr) + "元");
                                if (lr < 0) {
                                    tvPcglLr.setTextColor(getResources().getColor(R.color.red));
                                } else if (lr == 0) {
                                    tvPcglLr.setTextColor(getResources().getColor(R.color.color3));
                                } else {
                                    tvPcglLr.setTextColor(getResources().getColor(R.color.green));
                                }
                            } else if (bList.isEmpty()) {
                                // Reached when no batches exist for this tab. The selection, the
                                // goods list and the price summary are reset so no earlier batch's
                                // data stays visible, and goods paging is disabled because there
                                // is no fkId to page.
                                fkId = "";
                                pcinfo = "";
                                tvPcglPccreattime.setText("创建时间: ");
                                srlPcglGoods.setEnableRefresh(false);
                                srlPcglGoods.setEnableLoadMore(false);
                                gList.clear();
                                batchGoodsAdapter.notifyDataSetChanged();
                                tvPcglJj.setText("进价 : 0元");
                                tvPcglSj.setText("售价 : 0元");
                                tvPcglLr.setText("0元");
                                tvPcglLr.setTextColor(getResources().getColor(R.color.color3));
                            }
                        } else {
                            ToastUtils.showToast(mContext, baseBean.getMsg());
                        }
                        // Runs on both success and server-error paths, so the batch list's refresh
                        // state is always finished once a response arrives.
                        if (srlPcglPc != null) {
                            srlPcglPc.finishRefresh();
                            srlPcglPc.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 获取批次下商品列表
     *
     * @param fkId 批次ID
     */
    private void getGoodsList(String fkId) {
        // Same paging scheme as getPcList, scoped by the batch id parameter, which shadows the
        // field of the same name.
        HashMap<String, String> params = new HashMap<>();
        params.put("fkId", fkId);
        // Captured for the same reason as in getPcList: clear and advance follow the page actually
        // requested.
        final int reqPage = page2;
        params.put("pageNum", reqPage + "");
        params.put("pageSize", 15 + "");
        UtilBox.Log("Logs入参==" + params);

        OkHttpUtils.post().
                url("https://backend.example/api/finBatchManageEntry/pageList").
                params(params).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(mContext);
                        if (srlPcglGoods != null) {
                            srlPcglGoods.finishRefresh();
                            srlPcglGoods.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        UtilBox.Log("Logs批次列表商品出参==" + s);
                        BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                        // Same two-step parse: the code is checked on BaseBean, then the rows are
                        // read from BatchGoodsListBean.
                        if (baseBean.getCode() == 0) {
                            BatchGoodsListBean allBean = new Gson().fromJson(s, BatchGoodsListBean.class);
                            // Page 1 replaces the rows, which is how switching batches or
                            // reloading after a write avoids mixing old rows with new ones.
                            if (reqPage == 1) {
                                gList.clear();
                            }
                            if (allBean.getData().getList().size() > 0) {
                                gList.addAll(allBean.getData().getList());
                                // page2 advances only on a non-empty page. An empty later page
                                // keeps it and shows the all-loaded toast.
                                page2 = reqPage + 1;
                            } else {
                                if (reqPage > 1) {
                                    ToastUtils.showToast(mContext, "已全部加载完毕");
                                }
                            }
                            batchGoodsAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(mContext, baseBean.getMsg());
                        }
                        // Finishes whichever gesture started the request, on every response.
                        if (srlPcglGoods != null) {
                            srlPcglGoods.finishRefresh();
                            srlPcglGoods.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 商品入库
     *
     * @param fkid 批次商品ID
     */
    private void saveRuku(String fkid, String price, String qty, String realQty) {
        // Shows the progress dialog before the request. Both the error and response paths dismiss
        // it.
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("fkId", fkid);
        params.put("price", price);
        params.put("qty", qty);
        // realQty is sent alongside qty. Both come from the spec dialog's callback, result4 and
        // result2.
        params.put("realQty", realQty);
        UtilBox.Log("Logs入参==" + params);

        OkHttpUtils.post().
                url("https://backend.example/api/finBatchManageDetail/save").
                params(params).
                tag(mContext).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Dismissed first so the progress dialog closes even when the request
                        // fails.
                        UtilBox.dismissDialog();
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(getActivity());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        UtilBox.Log("Logs入库批次=" + s);
                        BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                        // On success, reloads the selected batch's goods from page 1. The request
                        // used this goods row's id, but the reload uses the field fkId.
                        if (baseBean.getCode() == 0) {
                            page2 = 1;
                            getGoodsList(fkId);
                        } else {
                            ToastUtils.showToast(mContext, baseBean.getMsg());
                        }
                        // Dismissed after the code check on every response, matching the error
                        // path.
                        UtilBox.dismissDialog();
                    }
                });
    }

    /**
     * 批次总售罄
     *
     * @param fkid 批次ID
     */
    private void pcupdateTypeById(String fkid) {
        // Marks the whole batch as sold out by sending id with batchType "1", the same value the
        // sold-out tab filters on.
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> params = new HashMap<>();
        // Fixed at "1". This method only ever moves a batch into the sold-out state.
        params.put("batchType", "1");
        params.put("id", fkid);
        UtilBox.Log("Logs入参==" + params);

        OkHttpUtils.post().
                url("https://backend.example/api/finBatchManage/updateTypeById").
                params(params).
                tag(mContext).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        UtilBox.dismissDialog();
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(getActivity());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        UtilBox.Log("Logs售罄=" + s);
                        BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                        // On success, reloads the batch list from page 1. The batch drops out of
                        // the on-sale tab, and the first remaining batch, if any, is
                        // auto-selected.
                        if (baseBean.getCode() == 0) {
                            page = 1;
                            getPcList();
                        } else {
                            ToastUtils.showToast(mContext, baseBean.getMsg());
                        }
                        UtilBox.dismissDialog();
                    }
                });
    }

    /**
     * 批次商品售罄
     *
     * @param id 批次商品ID
     */
    private void updateTypeById(String id) {
        // Marks a single goods row sold out by its id alone. On success, the current batch's goods
        // are reloaded.
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("Logs入参==" + params);

        OkHttpUtils.post().
                url("https://backend.example/api/finBatchManageEntry/updateTypeById").
                params(params).
                tag(mContext).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        UtilBox.dismissDialog();
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(getActivity());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        UtilBox.Log("Logs商品售罄=" + s);
                        BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                        // Reloads with fkId, the selected batch, so the changed row shows its new
                        // state in place.
                        if (baseBean.getCode() == 0) {
                            page2 = 1;
                            getGoodsList(fkId);
                        } else {
                            ToastUtils.showToast(mContext, baseBean.getMsg());
                        }
                        UtilBox.dismissDialog();
                    }
                });
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_pcgl;
    }

}
