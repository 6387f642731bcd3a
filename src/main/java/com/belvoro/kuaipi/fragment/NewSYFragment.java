/*
 * Drives a point-of-sale screen that builds one shopping list (payment) for a customer from goods
 * picked out of supplier batches, and also records deposit items (押物) charged alongside those
 * goods. Three lists share state through fields: the batch list (bList, paged by page) chooses
 * fkId; the goods list (gList, paged by page2) loads that batch's goods; the order list
 * (ordergoodsList plus listOver) mirrors the server's current payment. Every change goes to the
 * server through an OkHttpUtils post, and getData reloads the payment, so the server stays the
 * source of truth. paymentId and customerid tie the calls together, and setAdapter must run before
 * any response arrives because the callbacks use the adapters and listOver. Finishing a list goes
 * through hanging it up, putting it on account (statement then offlinepayment), or handing
 * paymentId to PayFragment.
 */
package com.belvoro.kuaipi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.BatchListAdapter;
import com.belvoro.kuaipi.adapter.NewSYGoodsAdapter;
import com.belvoro.kuaipi.adapter.SYOrdersAdapter;
import com.belvoro.kuaipi.adapter.SYOverAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.BatchGoodsListBean;
import com.belvoro.kuaipi.bean.BatchListBean;
import com.belvoro.kuaipi.bean.CreatePaymentBean;
import com.belvoro.kuaipi.bean.LastPaymentEntry;
import com.belvoro.kuaipi.bean.PaymentDetailBeanNew;
import com.belvoro.kuaipi.bean.PriceTagsBean;
import com.belvoro.kuaipi.bean.YwInfoBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogCreateBatch;
import com.belvoro.kuaipi.dialog.DialogCreateOver;
import com.belvoro.kuaipi.dialog.DialogCustomerList;
import com.belvoro.kuaipi.dialog.DialogGoodsSpec;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.pcgl.AddGoodsFragment;
import com.belvoro.kuaipi.fragment.sy.CarFragment;
import com.belvoro.kuaipi.fragment.sy.PayFragment;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener2;
import com.belvoro.kuaipi.utils.OnStringClickListener3;
import com.belvoro.kuaipi.utils.OnStringClickListener4;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.BaseFragment;
import com.belvoro.kuaipi.view.TimePickerBuilder1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页购物清单提交界面
 */
public class NewSYFragment extends BaseFragment {
    /**
     * Button shown only when there is no current shopping list; its click opens the customer
     * picker that creates one.
     */
    @BindView(R.id.tv_newsy_add)
    TextView tvNewsyAdd;
    @BindView(R.id.tv_newsy_customerinfo)//客户名
            TextView tvNewsyCustomerinfo;
    @BindView(R.id.tv_newsy_customer_time)
    TextView tvNewsyCustomerTime;
    @BindView(R.id.rv_newsy_orderlist)
    RecyclerView rvNewsyOrderlist;
    @BindView(R.id.rv_newsy_ywlist)
    RecyclerView rvNewsyYwlist;
    /**
     * Scroll container for the current list's goods and deposit items; getData shows it when the
     * server returns a payment and hides it when there is none.
     */
    @BindView(R.id.sv_newsy_orders)
    NestedScrollView svNewsyOrders;
    @BindView(R.id.tv_newsy_goodsmoney)//商品合计
            TextView tvNewsyGoodsmoney;
    @BindView(R.id.tv_newsy_ywmoney)//押物合计
            TextView tvNewsyYwmoney;
    @BindView(R.id.tv_newsy_totalmoney)//总计
            TextView tvNewsyTotalmoney;
    @BindView(R.id.tv_newsy_customermoney)
    TextView tvNewsyCustomermoney;
    @BindView(R.id.rv_newsy_batchlist)
    RecyclerView rvNewsyBatchlist;
    @BindView(R.id.et_newsy_searchgoods)
    EditText etNewsySearchgoods;
    @BindView(R.id.rv_newsy_goodslist)
    RecyclerView rvNewsyGoodslist;
    @BindView(R.id.srl_newsy_batchlist)
    SmartRefreshLayout srlNewsyBatchlist;//批次单号列表刷新
    @BindView(R.id.srl_newsy_goodslist)
    SmartRefreshLayout srlNewsyGoodslist;//批次商品列表刷新
    /**
     * Entry to AddGoodsFragment; getPcList hides it while no batch exists, since goods can only be
     * added under a batch.
     */
    @BindView(R.id.tv_newsy_addgoods)
    TextView tvNewsyAddgoods;
    /**
     * Next 1-based page of batches to request; it advances only when a page comes back non-empty,
     * so an empty page repeats the same number on the next load-more.
     */
    private int page = 1;
    private List<BatchListBean.DataBean.ListBean> bList = new ArrayList<>();

    private BatchListAdapter batchListAdapter;

    /**
     * Id of the selected batch, used as the filter for getGoodsList and passed to
     * AddGoodsFragment; getPcList sets it to the first batch on the first non-empty page.
     */
    private String fkId = "";
    /**
     * Supplier name plus batch number of the selected batch, joined by a space, passed to
     * AddGoodsFragment as "info".
     */
    private String pcinfo = "";
    /**
     * Next 1-based page of goods within the selected batch, reset to 1 whenever the batch or the
     * search text changes.
     */
    private int page2 = 1;
    private List<BatchGoodsListBean.DataBean.ListBean> gList = new ArrayList<>();
    private NewSYGoodsAdapter newSYGoodsAdapter;

    /**
     * Id of the shopping list being edited; an empty string asks the server for its current list
     * in getData and counts as "no list" for the hang-up, on-account and checkout actions.
     */
    private String paymentId = "";

    private List<PaymentDetailBeanNew.DataBean.FinpaymententrylistBean> ordergoodsList = new ArrayList<>();//购物清单商品详情
    private SYOrdersAdapter syOrdersAdapter;
    /**
     * Deposit rows of the current list; created in setAdapter and, after each load, always ends
     * with one blank bean appended after the server rows.
     */
    List<PaymentDetailBeanNew.DataBean.StkmortgagedetailedlistBean> listOver;//压物列表
    private SYOverAdapter syOverAdapter;
    /**
     * Customer of the current list; "0" marks a temporary customer, for whom the last-price lookup
     * is skipped and putting the list on account is refused.
     */
    private String customerid = "";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_new_sy;
    }

    /**
     * Hides the list area and the create button until getData decides which one to show; listeners
     * and adapters are set up before the first requests so the callbacks find them ready.
     */
    @Override
    protected void init() {
        svNewsyOrders.setVisibility(View.GONE);
        tvNewsyAdd.setVisibility(View.GONE);

        setListener();
        setAdapter();

        getPcList();
        getData();
    }

    /**
     * Each time the fragment is shown again it reloads the current list and restarts the batch
     * list from page 1, which also re-selects the first batch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
            page = 1;
            getPcList();
        }
    }

    /**
     * "refreshSY" clears paymentId so getData asks the server for whichever list is current now;
     * offlinepayment posts this event after a checkout. "SpeechResult" is applied only when its
     * first value is "NewSY", the tag this fragment sends with "startSpeech".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("refreshSY".equals(callBack.getTag())) {
            paymentId = "";
            getData();
        } else if ("SpeechResult".equals(callBack.getTag())) {
            if ("NewSY".equals(callBack.getA())) {
                // Setting the text fires the TextWatcher, which reloads the goods list with the
                // recognised words as the search filter.
                etNewsySearchgoods.setText(callBack.getB());
                etNewsySearchgoods.setSelection(etNewsySearchgoods.length());
            }
        }

    }

    /**
     * String events from other screens: "UpdatePcGoods" reloads the selected batch's goods from
     * page 1, and "UpdateOrderGoods" reloads the shopping list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(String event) {
        if (event.equals("UpdatePcGoods")) {
            page2 = 1;
            getGoodsList(fkId);
        } else if (event.equals("UpdateOrderGoods")) {
            getData();
        }
    }

    //获取购物清单
    private void getData() {
        // Asks the server for the shopping list with paymentId, which may be empty. A null data
        // means there is no list yet, so the create button is shown; otherwise the list's id,
        // customer, creation time, goods and deposits are copied into the fields and views.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/paymentdetail?")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs清单==" + response);
                try {
                    PaymentDetailBeanNew pdbn = (new Gson()).fromJson(response, PaymentDetailBeanNew.class);
                    if (pdbn.getCode() == 0) {
                        // No current list: both lists are emptied so no rows from an earlier list
                        // stay on screen, and initMoney below then shows zero totals.
                        if (pdbn.getData() == null) {//需要新建
                            svNewsyOrders.setVisibility(View.GONE);
                            tvNewsyAdd.setVisibility(View.VISIBLE);
                            ordergoodsList.clear();//商品
                            syOrdersAdapter.notifyDataSetChanged();
                            listOver.clear();//押物
                            syOverAdapter.notifyDataSetChanged();

                        } else {
                            svNewsyOrders.setVisibility(View.VISIBLE);
                            tvNewsyAdd.setVisibility(View.GONE);

                            // The server's id replaces paymentId, so a call made with an empty id
                            // afterwards carries on with the list it returned.
                            paymentId = pdbn.getData().getPayment().getId();

                            PaymentDetailBeanNew.DataBean.CustomerBean customer = pdbn.getData().getCustomer();
                            // A missing customer means a temporary customer; customerid becomes
                            // "0" and the balance shows a fixed zero.
                            if (customer == null) {//临时客户
                                customerid = "0";
                                tvNewsyCustomerinfo.setText("临时客户");
                                tvNewsyCustomermoney.setText("账户余额: 0.00元");
                            } else {
                                customerid = customer.getId();
                                tvNewsyCustomerinfo.setText(customer.getName() + "   " + customer.getCustomerPhone());
                                tvNewsyCustomermoney.setText("账户余额: " + customer.getMoney() + "元");
                            }
                            tvNewsyCustomerTime.setText(pdbn.getData().getPayment().getCreateTime());
                            ordergoodsList.clear();//商品
                            ordergoodsList.addAll(pdbn.getData().getFinpaymententrylist());
                            syOrdersAdapter.notifyDataSetChanged();
                            listOver.clear();//押物
                            listOver.addAll(pdbn.getData().getStkmortgagedetailedlist());
                            // A blank bean is appended after the server's deposit rows, the same
                            // way setAdapter seeds listOver; initMoney reads its empty money and
                            // qty as 0, so it adds nothing to the total.
                            PaymentDetailBeanNew.DataBean.StkmortgagedetailedlistBean bean = new PaymentDetailBeanNew.DataBean.StkmortgagedetailedlistBean();
                            listOver.add(bean);
                            syOverAdapter.notifyDataSetChanged();
                        }
                        // Runs after either branch so the totals always match what the lists now
                        // hold.
                        initMoney();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Recomputes the three totals from the lists in memory: goods total is the sum of settleAmt,
     * deposit total is the sum of money times qty, grand total is both added, each shown with two
     * decimals through UtilBox.ddf. Example: goods with settleAmt "10" and "5.5" give 15.50;
     * deposits with money "2", qty "3" plus the blank row give 6.00; total 21.50.
     */
    private void initMoney() {
        double goodsMoney = 0;//商品总金额
        for (int i = 0; i < ordergoodsList.size(); i++) {
            // settleAmt is parsed with no empty check, unlike the deposit fields below.
            goodsMoney += Double.parseDouble(ordergoodsList.get(i).getSettleAmt());
        }
        tvNewsyGoodsmoney.setText("¥ " + UtilBox.ddf(2, goodsMoney));

        double ywtotalmoney = 0;//押物总金额
        for (int i = 0; i < listOver.size(); i++) {
            String ywmoney = listOver.get(i).getMoney();
            String ywqty = listOver.get(i).getQty();
            // Empty money or qty counts as 0, which covers the blank trailing row and any row the
            // server sends without values.
            if (TextUtils.isEmpty(ywmoney)) ywmoney = "0";
            if (TextUtils.isEmpty(ywqty)) ywqty = "0";
            ywtotalmoney += Double.parseDouble(ywmoney) * Double.parseDouble(ywqty);
        }
        tvNewsyYwmoney.setText("¥ " + UtilBox.ddf(2, ywtotalmoney));
        tvNewsyTotalmoney.setText("¥ " + UtilBox.ddf(2, goodsMoney + ywtotalmoney));//总计金额
    }

    /**
     * Loads one page of 15 batches with batchType 0. Page 1 replaces bList, later pages append,
     * and the first non-empty first page selects batch 0 and loads its goods.
     */
    private void getPcList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("batchType", "0");
        // Captures the page being requested so the response is applied to that page even if page
        // changes before it returns.
        final int reqPage = page;
        map.put("pageNum", "" + reqPage);
        map.put("pageSize", "15");
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/finBatchManage/pageList")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
                if (srlNewsyBatchlist != null) {
                    srlNewsyBatchlist.finishRefresh();
                    srlNewsyBatchlist.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs批次列表出参==" + response);
                BaseBean bs = (new Gson()).fromJson(response, BaseBean.class);
                if (bs.getCode() == 0) {
                    BatchListBean bb = (new Gson()).fromJson(response, BatchListBean.class);
                    // Only a first-page request clears the list, so refresh replaces and load-more
                    // appends.
                    if (reqPage == 1) {
                        bList.clear();
                    }
                    // page moves to reqPage + 1 only on a non-empty page; an empty later page just
                    // shows the "all loaded" toast and leaves page unchanged.
                    if (bb.getData().getList().size() > 0) {
                        bList.addAll(bb.getData().getList());
                        page = reqPage + 1;
                    } else if (reqPage > 1) {
                        ToastUtils.showToast(mContext, "已全部加载完毕");
                    }
                    batchListAdapter.notifyDataSetChanged();

                    // page equals 2 right after a non-empty first page, and then the first batch
                    // is selected automatically. Example: reqPage 1 returns 15 rows, page becomes
                    // 2, batch 0 becomes fkId. When reqPage 2 returns nothing page also stays 2,
                    // but the inner size check stops a second selection.
                    if (page == 2) {
                        if (bb.getData().getList().size() > 0) {
                            if (bList.size() > 0) {
                                fkId = bList.get(0).getId();
                                pcinfo = bList.get(0).getSupplierName() + " " + bList.get(0).getBatchNoStr();
                                batchListAdapter.setId(bList.get(0).getId());
                                page2 = 1;
                                getGoodsList(bList.get(0).getId());
                            }

                        }
                    }

                    // With no batch at all, the add-goods button is hidden and the goods list can
                    // neither refresh nor load more, because there is no fkId to query.
                    if (bList.size() == 0) {//未创建过批次单号  则商品不可添加
                        tvNewsyAddgoods.setVisibility(View.GONE);

                        srlNewsyGoodslist.setEnableRefresh(false);
                        srlNewsyGoodslist.setEnableLoadMore(false);
                    } else {
                        tvNewsyAddgoods.setVisibility(View.VISIBLE);

                        srlNewsyGoodslist.setEnableRefresh(true);
                        srlNewsyGoodslist.setEnableLoadMore(true);
                    }
                } else {
                    ToastUtils.showToast(mContext, bs.getMsg());
                }
                // Ends the refresh or load-more spinner whatever the result; the null check covers
                // a response that comes back after the bound views are gone.
                if (srlNewsyBatchlist != null) {
                    srlNewsyBatchlist.finishRefresh();
                    srlNewsyBatchlist.finishLoadMore();
                }
            }
        });
    }

    /**
     * Loads one page of 15 goods from batch fkId, with type 0, filtered by the trimmed search
     * text. Page 1 replaces gList, later pages append, and page2 advances only on a non-empty
     * page, mirroring getPcList.
     */
    private void getGoodsList(String fkId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("fkId", fkId);//批次id
        // Captured like reqPage in getPcList, so a late response still clears or appends according
        // to the page it asked for.
        final int reqPage = page2;
        map.put("pageNum", "" + reqPage);
        map.put("pageSize", "15");
        // The search box is read at request time, so every reload (refresh, load-more, batch
        // change) keeps the current filter.
        map.put("materialName", etNewsySearchgoods.getText().toString().trim());
        map.put("type", "0");
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/finBatchManageEntry/pageList")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
                if (srlNewsyGoodslist != null) {
                    srlNewsyGoodslist.finishRefresh();
                    srlNewsyGoodslist.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs批次下商品列表出参==" + response);
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                if (bb.getCode() == 0) {
                    BatchGoodsListBean bgb = (new Gson()).fromJson(response, BatchGoodsListBean.class);
                    if (reqPage == 1) {
                        gList.clear();
                    }
                    if (bgb.getData().getList().size() > 0) {
                        gList.addAll(bgb.getData().getList());
                        page2 = reqPage + 1;
                    } else if (reqPage > 1) {
                        ToastUtils.showToast(mContext, "已全部加载完毕");
                    }
                    newSYGoodsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, bb.getMsg());
                }

                if (srlNewsyGoodslist != null) {
                    srlNewsyGoodslist.finishRefresh();
                    srlNewsyGoodslist.finishLoadMore();
                }
            }
        });
    }

    /**
     * Wires the time field to the date picker, both refresh layouts to their paged loaders, and
     * the search box to a fresh goods search.
     */
    private void setListener() {
        tvNewsyCustomerTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkTime(tvNewsyCustomerTime);
            }
        });

        // Load-more requests the next page as it stands; refresh resets page to 1 first, which
        // makes getPcList clear bList and pick the first batch again.
        srlNewsyBatchlist.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPcList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getPcList();
            }
        });
        // Goods paging follows the same pattern on page2, always for the currently selected fkId.
        srlNewsyGoodslist.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getGoodsList(fkId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page2 = 1;
                getGoodsList(fkId);
            }
        });
        etNewsySearchgoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Each edit, including one made by speech input, restarts the goods search at page 1;
            // there is no delay between keystrokes, so each character sends its own request.
            @Override
            public void afterTextChanged(Editable editable) {
                page2 = 1;
                getGoodsList(fkId);
            }
        });
    }

    /**
     * Builds the four adapters over the shared lists and their click handlers; the lists are
     * handed over by reference, so the network callbacks only change the lists and notify.
     */
    private void setAdapter() {
        syOrdersAdapter = new SYOrdersAdapter(R.layout.item_sy_orders, ordergoodsList);
        syOrdersAdapter.addChildClickViewIds(R.id.tv_item_sy_orders_delete);
        rvNewsyOrderlist.setAdapter(syOrdersAdapter);
        // Tapping a goods row of the list opens the spec dialog prefilled from that row, and its
        // result updates the existing entry on the server.
        syOrdersAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                List<PriceTagsBean> tagsList = new ArrayList<>();
                // A price tag is offered only for a param that is non-empty and not zero, numbered
                // 1 to 4 by position. Example: param1 "12.5", param2 "0", param3 "" yield one tag
                // ("1", "12.5").
                if (!TextUtils.isEmpty(ordergoodsList.get(i).getParam1()) && Double.parseDouble(ordergoodsList.get(i).getParam1()) != 0)
                    tagsList.add(new PriceTagsBean("1", ordergoodsList.get(i).getParam1()));
                if (!TextUtils.isEmpty(ordergoodsList.get(i).getParam2()) && Double.parseDouble(ordergoodsList.get(i).getParam2()) != 0)
                    tagsList.add(new PriceTagsBean("2", ordergoodsList.get(i).getParam2()));
                if (!TextUtils.isEmpty(ordergoodsList.get(i).getParam3()) && Double.parseDouble(ordergoodsList.get(i).getParam3()) != 0)
                    tagsList.add(new PriceTagsBean("3", ordergoodsList.get(i).getParam3()));
                if (!TextUtils.isEmpty(ordergoodsList.get(i).getParam4()) && Double.parseDouble(ordergoodsList.get(i).getParam4()) != 0)
                    tagsList.add(new PriceTagsBean("4", ordergoodsList.get(i).getParam4()));

                // The deposit item linked to this goods row is the first deposit row whose
                // sourceId equals the row's mid; if none matches, the YwInfoBean stays empty and
                // an empty deposit id is sent.
                YwInfoBean ywInfoBean = new YwInfoBean();//压物
                for (int i1 = 0; i1 < listOver.size(); i1++) {
                    if (ordergoodsList.get(i).getMid().equals(listOver.get(i1).getSourceId())) {
                        ywInfoBean.setBusMaterialMortgageId(listOver.get(i1).getMortgageId());
                        ywInfoBean.setBusMaterialMortgageName(listOver.get(i1).getMortgageName());
                        ywInfoBean.setBusMaterialMortgagePrice(listOver.get(i1).getMoney());
                        ywInfoBean.setBusMaterialMortgageWeight("");
                        break;
                    }
                }
                new DialogGoodsSpec(mContext, ordergoodsList.get(i).getMaterialId(), tagsList, "SY",
                        ordergoodsList.get(i).getPackagedType(),
                        ordergoodsList.get(i).getUnit(),
                        ordergoodsList.get(i).getBaseunitName(),
                        ordergoodsList.get(i).getMaterialspecs(),
                        ordergoodsList.get(i).getSettlePrice(),
                        ordergoodsList.get(i).getQty(),
                        ordergoodsList.get(i).getRealQty(),
                        ywInfoBean,
                        new OnStringClickListener4() {
                            @Override
                            public void onStringClick(String result1, String result2, String result3, String result4) {
                                // Passing the row's own id as paymententryId, with its
                                // batchEntryId, makes this an edit of the existing entry rather
                                // than a new one.
                                addOrEditPaymententry(i, ordergoodsList.get(i).getId(), ordergoodsList.get(i).getBatchEntryId(), result1, result2, result3, result4, ywInfoBean.getBusMaterialMortgageId());
                            }
                        });
            }
        });
        // The only registered child click is the delete button, and it asks for confirmation
        // before removing the entry on the server.
        syOrdersAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                new Dialog(mContext, "确定", "确认删除该商品?", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        delpaymententry(ordergoodsList.get(i).getId());
                    }
                });
            }
        });

        //押物列表适配器开始
        listOver = new ArrayList<>();
        // listOver starts with one blank bean, so the deposit grid has one cell before any list is
        // loaded.
        PaymentDetailBeanNew.DataBean.StkmortgagedetailedlistBean bean = new PaymentDetailBeanNew.DataBean.StkmortgagedetailedlistBean();
        listOver.add(bean);
        syOverAdapter = new SYOverAdapter(mContext, listOver);
        // Rows can be edited and deleted on this screen.
        syOverAdapter.setCanDelete(true);//可删可改
        rvNewsyYwlist.setFocusable(false);
        // Deposit items are laid out four to a row.
        rvNewsyYwlist.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvNewsyYwlist.setAdapter(syOverAdapter);
        // One listener serves three views of a deposit cell, told apart by view id: the info area
        // edits, the add area creates, the delete icon removes.
        syOverAdapter.setOnItemClickListener(new com.belvoro.kuaipi.utils.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores rapid repeat taps so a double tap does not open two dialogs.
                if (UtilBox.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.item_llayout_syOver_info:
                        String id = listOver.get(position).getMortgageId();
                        String name = listOver.get(position).getMortgageName();
                        String num = listOver.get(position).getQty();
                        String price = listOver.get(position).getMoney();
                        new DialogCreateOver(mContext, id, name, num, price, new OnStringClickListener3() {
                            @Override
                            public void onStringClick(String result1, String result2, String result3) {
                                UtilBox.Log("物品名称Id:" + result1
                                        + "   物品数量:" + result2
                                        + "   物品单价:" + result3);

                                // The edit sends the row's own id as the detail id together with
                                // the values chosen in the dialog.
                                editpaymentmortgage(listOver.get(position).getId(), result1, result2, result3);
                            }
                        });
                        break;
                    case R.id.item_llayout_syOver_add:
                        // A new deposit starts with every dialog field empty.
                        new DialogCreateOver(mContext, "", "", "", "", new OnStringClickListener3() {
                            @Override
                            public void onStringClick(String result1, String result2, String result3) {
                                UtilBox.Log("物品名称Id:" + result1
                                        + "   物品数量:" + result2
                                        + "   物品单价:" + result3);
                                addpaymentmortgage(result1, result2, result3);
                            }
                        });
                        break;
                    case R.id.iv_item_syOver_delete:
                        new Dialog(mContext, "确定", "确认删除该押物?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View view) {
                                delmortgage(listOver.get(position).getId());
                            }
                        });
                        break;
                }
            }
        });
        //押物列表适配器结束

        //通用批次单号适配器
        batchListAdapter = new BatchListAdapter(R.layout.item_rv_pc, bList, "newsyfragment");
        // The batch list shows a full-size empty view while bList has no rows.
        View view = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        batchListAdapter.setEmptyView(view);
        rvNewsyBatchlist.setAdapter(batchListAdapter);

        // Choosing a batch makes it the selected one (fkId, pcinfo and the adapter's highlight)
        // and reloads its goods from page 1.
        batchListAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                fkId = bList.get(i).getId();
                pcinfo = bList.get(i).getSupplierName() + " " + bList.get(i).getBatchNoStr();
                batchListAdapter.setId(bList.get(i).getId());
                page2 = 1;
                getGoodsList(bList.get(i).getId());
            }
        });
        //通用批次单号适配器---结束

        //批次下商品单号适配器
        newSYGoodsAdapter = new NewSYGoodsAdapter(R.layout.item_newsy_goods, gList);
        // The goods list gets its own empty view instance, since one view cannot sit in two
        // adapters.
        View view2 = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        view2.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        newSYGoodsAdapter.setEmptyView(view2);
        rvNewsyGoodslist.setAdapter(newSYGoodsAdapter);

        newSYGoodsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Goods can only be added to an existing list, so a list must be created by
                // picking a customer first.
                if (TextUtils.isEmpty(paymentId)) {
                    ToastUtils.showToast(mContext, "请先添加客户");
                    return;
                }

                // For a real customer the last price they paid for this material is fetched first
                // and prefilled; a temporary customer goes straight to the dialog with the batch's
                // selling price.
                if (!TextUtils.equals(customerid, "0")) {//非临时客户获取上次该商品单价
                    getLasePrice(gList.get(i).getMaterialId(), i);
                } else {
                    showAddGoodsDialog(i, gList, "");
                }
            }
        });
        //批次下商品单号适配器结束

    }

    /**
     * Opens the spec dialog for batch goods row i; goodsSellprice overrides the row's selling
     * price unless it is the empty string. The dialog's four results become the factor, quantity,
     * price and real quantity of a new entry.
     */
    private void showAddGoodsDialog(int i, List<BatchGoodsListBean.DataBean.ListBean> gList, String goodsSellprice) {
        List<PriceTagsBean> tagsList = new ArrayList<>();
        // The same rule as for list rows: only non-empty, non-zero params 1 to 4 become price
        // tags.
        if (!TextUtils.isEmpty(gList.get(i).getParam1()) && Double.parseDouble(gList.get(i).getParam1()) != 0)
            tagsList.add(new PriceTagsBean("1", gList.get(i).getParam1()));
        if (!TextUtils.isEmpty(gList.get(i).getParam2()) && Double.parseDouble(gList.get(i).getParam2()) != 0)
            tagsList.add(new PriceTagsBean("2", gList.get(i).getParam2()));
        if (!TextUtils.isEmpty(gList.get(i).getParam3()) && Double.parseDouble(gList.get(i).getParam3()) != 0)
            tagsList.add(new PriceTagsBean("3", gList.get(i).getParam3()));
        if (!TextUtils.isEmpty(gList.get(i).getParam4()) && Double.parseDouble(gList.get(i).getParam4()) != 0)
            tagsList.add(new PriceTagsBean("4", gList.get(i).getParam4()));

        // Unlike the edit path, the deposit data comes straight from the batch goods row,
        // including its weight.
        YwInfoBean ywInfoBean = new YwInfoBean(
                gList.get(i).getBusMaterialMortgageId(),
                gList.get(i).getBusMaterialMortgageName(),
                gList.get(i).getBusMaterialMortgagePrice(),
                gList.get(i).getBusMaterialMortgageWeight());

        // The two empty strings leave the quantity and real-quantity fields blank, since this is a
        // new entry.
        new DialogGoodsSpec(mContext, gList.get(i).getMaterialId(), tagsList, "SY",
                gList.get(i).getMaterialType(),
                gList.get(i).getUnitName(),
                gList.get(i).getQtyName(),
                gList.get(i).getMaterialspecs(),
                "".equals(goodsSellprice) ? gList.get(i).getMaterialSellingPrice() : goodsSellprice,
                "", "",
                ywInfoBean,
                new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4) {
                        // An empty paymententryId with the batch row's id as batchEntryId asks the
                        // server to add a new entry instead of editing one.
                        addOrEditPaymententry(i, "", gList.get(i).getId(), result1, result2, result3, result4, ywInfoBean.getBusMaterialMortgageId());
                    }
                });
    }

    /**
     * Looks up the last entry this customer bought for this material and opens the add dialog for
     * gList row position with that settle price, or with the batch price when the server has no
     * earlier entry. On a non-zero code only a toast is shown and no dialog opens.
     */
    private void getLasePrice(String materialId, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", customerid);
        map.put("materialId", materialId);
        UtilBox.Log("入参==" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/fin-payment/getLastPaymentEntryByCustomerIdAndMaterialId")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs获取用户购买某商品的最近一次记录出参==" + response);
                LastPaymentEntry lpe = (new Gson()).fromJson(response, LastPaymentEntry.class);
                if (lpe.getCode() == 0) {
                    if (lpe.getData() != null) {
                        showAddGoodsDialog(position, gList, lpe.getData().getSettlePrice());
                    } else {
                        showAddGoodsDialog(position, gList, "");
                    }
                } else {
                    ToastUtils.showToast(mContext, lpe.getMsg());
                }
            }
        });
    }

    /**
     * Handles the bound buttons, after the same fast-click guard as the deposit grid.
     */
    @OnClick({R.id.tv_newsy_add, R.id.tv_newsy_customerinfo, R.id.tv_newsy_guaqi
            , R.id.tv_newsy_guazhang, R.id.tv_newsy_jiesuan, R.id.ll_newsy_addpc
            , R.id.tv_newsy_addgoods, R.id.tv_newsy_toguadanlist, R.id.iv_speech
    })
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            // Picking a customer creates a new shopping list for them.
            case R.id.tv_newsy_add:
                new DialogCustomerList(mContext, new OnStringClickListener() {
                    @Override
                    public void onStringClick(String str) {
                        creatpayment(str);
                    }
                });
                break;
            // The dialog returns the supplier id first and the batch number second, so the
            // arguments are swapped to match addBatch's order.
            case R.id.ll_newsy_addpc:
                new DialogCreateBatch(getActivity(), new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String result1, String result2) {
                        addBatch(result2, result1);
                    }
                });
                break;
            // Opens AddGoodsFragment for the selected batch through a FragmentEvent, which the
            // hosting screen is expected to show; fkId and pcinfo are empty if no batch was ever
            // selected.
            case R.id.tv_newsy_addgoods:
                AddGoodsFragment addGoodsFragment = new AddGoodsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("pcid", fkId);
                bundle.putString("info", pcinfo);
                addGoodsFragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(addGoodsFragment));
                break;
            // Changing the customer needs a confirmation and then a second dialog to pick the new
            // customer.
            case R.id.tv_newsy_customerinfo:
                new Dialog(mContext, "确定", "确认更改此清单的客户?", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        new DialogCustomerList(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String str) {
                                setcustom(str);
                            }
                        });
                    }
                });
                break;
            // Hanging up needs a list with at least one goods entry; deposit rows alone do not
            // count.
            case R.id.tv_newsy_guaqi:
                if (TextUtils.isEmpty(paymentId)) {
                    ToastUtils.showToast(mContext, "无购物清单");
                    return;
                }
                if (ordergoodsList.size() == 0) {
                    ToastUtils.showToast(mContext, "购物清单无商品");
                    return;
                }
                hanguppayment();
                break;

            // Putting a list on account needs a list, at least one goods entry and a real
            // customer, then a confirmation.
            case R.id.tv_newsy_guazhang:
                if (TextUtils.isEmpty(paymentId)) {
                    ToastUtils.showToast(mContext, "无购物清单");
                    return;
                }
                if (ordergoodsList.size() == 0) {
                    ToastUtils.showToast(mContext, "购物清单无商品");
                    return;
                }
                if (TextUtils.equals(customerid, "0")) {
                    ToastUtils.showToast(mContext, "临时客户不可以挂账");
                    return;
                }

                new Dialog(mContext, "确定", "确认将此订单挂账?", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        statement();
                    }
                });

                break;
            // Opens the screen of hung-up lists.
            case R.id.tv_newsy_toguadanlist:
                EventBus.getDefault().post(new FragmentEvent(new CarFragment()));
                break;
            // Checkout passes the list id to PayFragment, under the same list and goods checks as
            // hang-up.
            case R.id.tv_newsy_jiesuan:
                if (TextUtils.isEmpty(paymentId)) {
                    ToastUtils.showToast(mContext, "无购物清单");
                    return;
                }
                if (ordergoodsList.size() == 0) {
                    ToastUtils.showToast(mContext, "购物清单无商品");
                    return;
                }

                PayFragment payFragment = new PayFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", paymentId);
                payFragment.setArguments(bundle1);
                EventBus.getDefault().post(new FragmentEvent(payFragment));
                break;

            // Asks for speech input; the result comes back as a "SpeechResult" event tagged
            // "NewSY".
            case R.id.iv_speech:
                EventBus.getDefault().post(new CommonEvent("startSpeech","NewSY"));
                break;
        }
    }

    //添加批次
    private void addBatch(String batchNo, String personId) {
        // Creates a batch and, on success, reloads the batch list from page 1, so the first batch
        // in the new order becomes the selected one.
        HashMap<String, String> map = new HashMap<>();
        map.put("batchNo", batchNo);
        map.put("supplierId", personId);
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/finBatchManage/save")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(getActivity());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs新增批次=" + response);
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                if (bb.getCode() == 0) {
                    page = 1;
                    getPcList();
                } else {
                    ToastUtils.showToast(mContext, bb.getMsg());
                }
            }
        });
    }

    //创建购物清单
    private void creatpayment(String customerId) {
        // Creates a shopping list for the chosen customer. On success the new id and customer are
        // stored before getData, so the reload fetches exactly this list.
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("customerId", customerId);
        UtilBox.Log("创建购物清单" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/creatpayment?")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call shows no error, but the loading dialog is closed in both cases.
                if (!call.isCanceled()) UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("创建购物清单" + response);
                UtilBox.dismissDialog();
                CreatePaymentBean cpb = (new Gson()).fromJson(response, CreatePaymentBean.class);
                // The server message is toasted on every response, and shown a second time when
                // the code is not 0.
                ToastUtils.showToast(mContext, cpb.getMsg());
                if (cpb.getCode() == 0) {
                    customerid = customerId;
                    paymentId = cpb.getData().getId();
                    getData();
                } else {
                    ToastUtils.showToast(mContext, cpb.getMsg());
                }
            }
        });
    }

    //添加清单
    private void addOrEditPaymententry(int position, String paymententryId, String batchEntryId, String factor, String nums, String price, String realqty, String ywid) {
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        map.put("paymententryId", paymententryId);
        map.put("batchEntryId", batchEntryId);
        map.put("factor", factor);
        map.put("nums", nums);
        map.put("price", price);
        map.put("realqty", realqty);
        // An empty string is sent when no deposit item is linked.
        map.put("busMaterialMortgageId", TextUtils.isEmpty(ywid) ? "" : ywid);
        UtilBox.Log("添加清单" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/addpaymententry")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("添加清单" + response);
                UtilBox.dismissDialog();
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                if (bb.getCode() == 0) {
                    getData();//购物清单刷新
                    page2 = 1;//批次下商品刷新
                    getGoodsList(fkId);
                } else {
                    ToastUtils.showToast(mContext, bb.getMsg());
                }
            }
        });
    }

    //删除清单
    private void delpaymententry(String paymententryId) {
        // Deletes one goods entry by id and reloads the list on success, which also recomputes the
        // totals.
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymententryId", paymententryId);
        UtilBox.Log("删除清单" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/delpaymententry")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("删除清单" + response);
                UtilBox.dismissDialog();
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                if (bb.getCode() == 0) {
                    getData();//购物清单刷新
                } else {
                    ToastUtils.showToast(mContext, bb.getMsg());
                }
            }
        });
    }

    //挂单
    private void hanguppayment() {
        // Hangs up the current list. On success the screen is reset locally without a reload:
        // paymentId cleared, both lists emptied, totals set to zero, create button shown.
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        UtilBox.Log("挂单" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/hanguppayment")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("挂单" + response);
                UtilBox.dismissDialog();
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                if (bb.getCode() == 0) {
                    paymentId = "";
                    ordergoodsList.clear();
                    // This clear leaves listOver without its blank trailing bean until the next
                    // getData appends one again.
                    listOver.clear();
                    svNewsyOrders.setVisibility(View.GONE);
                    tvNewsyAdd.setVisibility(View.VISIBLE);

                    tvNewsyGoodsmoney.setText("¥ 0.00");
                    tvNewsyYwmoney.setText("¥ 0.00");
                    tvNewsyTotalmoney.setText("¥ 0.00");
                } else if (bb.getCode() == -2) {
                    ToastUtils.showToast(mContext, bb.getMsg());
                    paymentId = "";
                    getData();
                } else {
                    ToastUtils.showToast(mContext, bb.getMsg());
                }
            }
        });
    }

    //添加押物
    private void addpaymentmortgage(String mortgageId, String nums, String price) {
        // Adds a deposit item with its quantity and unit price to the current list, toasts the
        // server message whatever the code, and reloads on success.
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        map.put("mortgageId", mortgageId);
        map.put("nums", nums);
        map.put("price", price);
        UtilBox.Log("添加押物" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/addpaymentmortgage")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("添加押物" + response);
                UtilBox.dismissDialog();
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bb.getMsg());
                if (bb.getCode() == 0) {//购物清单刷新
                    getData();
                }
            }
        });
    }

    //删除押物
    private void delmortgage(String Id) {
        // Deletes a deposit row by its own id and reloads the list on success.
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("Id", Id);
        UtilBox.Log("删除押物" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/delmortgage")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("删除押物" + response);
                UtilBox.dismissDialog();
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                if (bb.getCode() == 0) {//购物清单刷新
                    getData();
                } else {
                    ToastUtils.showToast(mContext, bb.getMsg());
                }
            }
        });
    }

    //编辑押物
    private void editpaymentmortgage(String mortgagedetailedId, String mortgageId, String nums, String price) {
        // Edits a deposit row through the same endpoint as adding one; the extra
        // mortgagedetailedId names the row being changed.
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        map.put("mortgagedetailedId", mortgagedetailedId);
        map.put("mortgageId", mortgageId);
        map.put("nums", nums);
        map.put("price", price);
        UtilBox.Log("编辑押物" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/addpaymentmortgage")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("编辑押物" + response);
                UtilBox.dismissDialog();
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                if (bb.getCode() == 0) {//购物清单刷新
                    getData();
                } else {
                    ToastUtils.showToast(mContext, bb.getMsg());
                }
            }
        });
    }

    //更改客户
    private void setcustom(String customerId) {
        // Moves the current list to another customer. customerid is only updated after the server
        // accepts it, so a failed change keeps the old customer's rules (last price, on-account
        // check).
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("customerId", customerId);
        map.put("paymentId", paymentId);
        UtilBox.Log("更改客户" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/setcustom")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("更改客户" + response);
                UtilBox.dismissDialog();
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                if (bb.getCode() == 0) {//购物清单刷新
                    customerid = customerId;
                    getData();
                } else {
                    ToastUtils.showToast(mContext, bb.getMsg());
                }
            }
        });
    }

    //结算
    private void statement() {
        // First step of putting a list on account; on success offlinepayment settles it with zero
        // paid. No loading dialog is shown in either step.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        UtilBox.Log("结算" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/statement")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("结算" + response);
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                if (bb.getCode() == 0) {
                    offlinepayment();
                } else if (bb.getCode() == -2) {
                    ToastUtils.showToast(mContext, bb.getMsg());
                    paymentId = "";
                    getData();
                } else {
                    ToastUtils.showToast(mContext, bb.getMsg());
                }
            }
        });
    }

    //结账
    private void offlinepayment() {
        // Second step after statement: records a payment of 0 with 0 discount for the list, so the
        // whole amount stays on the customer's account.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        map.put("amt", "0");
        map.put("discountAmt", "0");
        UtilBox.Log("结账" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/offlinepayment")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("结账" + response);
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bb.getMsg());
                if (bb.getCode() == 0) {
                    // This fragment handles "refreshSY" itself, clearing paymentId and reloading,
                    // so a settled list drops off the screen; the other two events are for other
                    // screens.
                    EventBus.getDefault().post(new CommonEvent("refreshSY"));
                    EventBus.getDefault().post(new CommonEvent("refreshOrders"));
                    EventBus.getDefault().post(new CommonEvent("orderDetails"));
                } else if (bb.getCode() == -2) {
                    paymentId = "";
                    getData();
                }
            }
        });
    }


    //选择日期
    private void checkTime(final TextView textView) {
        // Opens a year-to-second date picker that cannot go past the current moment; confirming
        // sends the chosen time to the server, while cancelling only blanks the given text view.
        Calendar nowTime = Calendar.getInstance();
        Date now = new Date(System.currentTimeMillis());
        nowTime.setTime(now);
        // The selected date is formatted with UtilBox.dateformat3 before it is sent; the view is
        // updated only when the server accepts it.
        TimePickerBuilder1 builder = new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                updateTime(UtilBox.dateformat3.format(date));
            }
        });
        builder.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText("");
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setLabel("", "", "", "", "", "")
                .setCancelText("取消").setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666")).setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true).isCyclic(false).setBgColor(Color.WHITE)
                .setRangDate(null, nowTime)
                .isDialog(true).build().show();
    }

    //修改时间
    private void updateTime(String time) {
        // Changes the creation time of the current list and, only on success, shows the same
        // string that was sent.
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("cTime", time);
        map.put("id", paymentId);
        UtilBox.Log("更改时间" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchase/changeCreateTime")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("更改时间" + response);
                UtilBox.dismissDialog();
                BaseBean bb = (new Gson()).fromJson(response, BaseBean.class);
                if (bb.getCode() == 0) {
                    tvNewsyCustomerTime.setText(time);
                } else {
                    ToastUtils.showToast(mContext, bb.getMsg());
                }
            }
        });
    }


}
