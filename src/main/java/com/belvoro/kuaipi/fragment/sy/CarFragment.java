/*
 * Drives the pending-order screen: it lists open orders for the company, pages batches and the
 * goods in the selected batch, and lets the user add goods or mortgage entries to the chosen
 * order, change its customer, delete it, pay for it, or settle it on account. Choosing an order
 * stores its id in paymentId and calls getdetails, which refills ordergoodsList and listOver and
 * recomputes the three totals in initMoney; every successful edit reloads through getdetails.
 * fkId, page and page2 track the selected batch and paging, and goodsSeq drops stale goods
 * replies. EventBus events refresh parts of the screen and open other fragments.
 */
package com.belvoro.kuaipi.fragment.sy;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.BatchListAdapter;
import com.belvoro.kuaipi.adapter.CarCustomerAdapter;
import com.belvoro.kuaipi.adapter.NewSYGoodsAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.BatchGoodsListBean;
import com.belvoro.kuaipi.bean.BatchListBean;
import com.belvoro.kuaipi.bean.PaymentDetailBeanNew;
import com.belvoro.kuaipi.bean.PaymentListBean;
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
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener2;
import com.belvoro.kuaipi.utils.OnStringClickListener3;
import com.belvoro.kuaipi.utils.OnStringClickListener4;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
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

public class CarFragment extends Fragment {

    /**
     * Context captured in onAttach and used for toasts, dialogs and, in most requests, as the
     * OkHttp request tag.
     */
    Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Views below are filled by ButterKnife.bind in onCreateView and stay null until then, so
     * nothing that reads them may run earlier.
     */
    @BindView(R.id.tv_car_addgoods)
    TextView tvCarAddgoods;
    @BindView(R.id.tv_car_confirm)
    TextView tvCarConfirm;
    @BindView(R.id.et_car_searchgoods)
    EditText etCarSearchgoods;
    @BindView(R.id.rv_car_goods)
    RecyclerView rvCarGoods;
    @BindView(R.id.tv_car_goodsPrice)
    TextView tvCarGoodsPrice;
    @BindView(R.id.tv_car_overPrice)
    TextView tvCarOverPrice;
    @BindView(R.id.tv_car_totalPrice)
    TextView tvCarTotalPrice;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.rv_car_batchlist)
    RecyclerView rvCarBatchlist;
    @BindView(R.id.srl_car_batchlist)
    SmartRefreshLayout srlCarBatchlist;
    @BindView(R.id.rv_car_goodslist)
    RecyclerView rvCarGoodslist;
    @BindView(R.id.srl_car_goodslist)
    SmartRefreshLayout srlCarGoodslist;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.llayout_car_info)
    LinearLayout llayoutCarInfo;

    /**
     * Next batch-list page to request, starting at 1; getPcList advances it only after a non-empty
     * page arrives, so a failed or empty load asks for the same page again.
     */
    private int page = 1;
    /**
     * Adapter over bList; setId marks which batch row is highlighted as selected.
     */
    private BatchListAdapter batchListAdapter;
    /**
     * Shared with batchListAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<BatchListBean.DataBean.ListBean> bList = new ArrayList<>();
    /**
     * Id of the selected batch, sent as fkId when loading goods and passed to AddGoodsFragment;
     * stays empty until the first batch page loads or a batch is tapped.
     */
    private String fkId = "";
    /**
     * Supplier name and batch number of the selected batch joined by one space; handed to
     * AddGoodsFragment as "info".
     */
    private String pcinfo = "";

    /**
     * Next goods page for the selected batch; every new search, batch change, refresh or
     * successful entry edit resets it to 1 so the next reply replaces gList instead of appending.
     */
    private int page2 = 1;
    /**
     * Counter raised by each getGoodsList call; each request keeps its own number, and its reply
     * is applied only if no later request has started.
     */
    private int goodsSeq = 0;
    private NewSYGoodsAdapter newSYGoodsAdapter;
    /**
     * Shared with newSYGoodsAdapter and refilled in place, like bList.
     */
    private List<BatchGoodsListBean.DataBean.ListBean> gList = new ArrayList<>();

    /**
     * Id of the order checked in the customer list; empty means no order is chosen, which blocks
     * adding goods, paying and settling on account.
     */
    private String paymentId = "";

    /**
     * Mortgage rows of the chosen order, filled by getdetails and read by initMoney and by click
     * handlers that index it with the clicked position.
     */
    private List<PaymentDetailBeanNew.DataBean.StkmortgagedetailedlistBean> listOver = new ArrayList<>();
    /**
     * Goods entry rows of the chosen order, filled by getdetails; initMoney sums their settle
     * amounts and the on-account check refuses an empty list.
     */
    private List<PaymentDetailBeanNew.DataBean.FinpaymententrylistBean> ordergoodsList = new ArrayList<>();


    /**
     * Registers with EventBus and binds views first; setAdapter must run before the two loads
     * because their callbacks write into listCustomer and the adapters it creates. Both loads are
     * asynchronous and may finish in either order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car, container, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);

        tvTitleName.setText("挂单区");

        // The printer label changes only when a printer id is already set; otherwise the layout's
        // own text stays.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }

        setListener();
        setAdapter();
        getPcList();
        getListData();//左侧客户列表
        return view;
    }

    /*EventBus接收事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Scale and printer events only change title labels; the printer name is read from
        // MyApplication at the moment the event arrives.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        } else if ("refreshCar".equals(callBack.getTag())) {
            // Reloads the order list and zeroes the three totals but keeps paymentId, so
            // getListData checks that order again if it is still in the list.
            getListData();//左侧客户列表
            tvCarGoodsPrice.setText("¥ 0.00");
            tvCarOverPrice.setText("¥ 0.00");
            tvCarTotalPrice.setText("¥ 0.00");
        } else if ("SpeechResult".equals(callBack.getTag())) {
            // Only speech results tagged "Car", the tag this fragment sends with startSpeech, fill
            // its search box; setting the text fires the TextWatcher and so starts a new goods
            // search from page 1.
            if ("Car".equals(callBack.getA())) {
                etCarSearchgoods.setText(callBack.getB());
                etCarSearchgoods.setSelection(etCarSearchgoods.length());
            }
        }
    }

    /*EventBus接收事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(String event) {
        // UpdatePcGoods reloads the selected batch's goods from page 1; UpdateOrderGoods reloads
        // the chosen order's entries and totals.
        if (event.equals("UpdatePcGoods")) {
            page2 = 1;
            getGoodsList(fkId);
        } else if (event.equals("UpdateOrderGoods")) {
            getdetails();
        }
    }


    /**
     * 挂单区获取数据
     */
    List<PaymentListBean.DataBean> listCustomer;
    /**
     * Shows listCustomer and, through setListData, the chosen order's goods and mortgage rows; one
     * click listener in setAdapter handles all of them by view id.
     */
    CarCustomerAdapter adapterCustomer;

    /**
     * Posts the company id to the payment list endpoint; on code 0 it refills listCustomer in
     * place, re-checks the chosen order and toggles the no-data image, otherwise it shows the
     * server message.
     */
    private void getListData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));

        UtilBox.Log("挂单区" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/purchase/paymentlist")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call stays silent; any other failure goes to UtilBox.TER.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("挂单区" + response);
                        PaymentListBean bean = new Gson().fromJson(response, PaymentListBean.class);
                        if (bean.getCode() == 0) {
                            // Cleared rather than replaced because adapterCustomer holds this same
                            // list object.
                            listCustomer.clear();
                            listCustomer.addAll(bean.getData());
                            // Marks the first row whose id equals paymentId so the chosen order
                            // stays highlighted after a reload; the loop stops at that row.
                            for (int i = 0; i < listCustomer.size(); i++) {
                                if (TextUtils.equals(paymentId, listCustomer.get(i).getId())) {
                                    listCustomer.get(i).setCheck(true);
                                    break;
                                }
                            }
                            adapterCustomer.notifyDataSetChanged();
                            if (ivIncludeNoData != null) {
                                // The image appears only for an empty list, e.g. after the last
                                // order is settled or deleted.
                                if (listCustomer.size() == 0) {
                                    ivIncludeNoData.setVisibility(View.VISIBLE);
                                } else {
                                    ivIncludeNoData.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests one page of 15 batches with batchType 0 and no company or search filter.
     */
    private void getPcList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("batchType", "0");
        // Captures page at call time so the callback works on the page it asked for, even if a
        // refresh changes page while this call is in flight.
        final int reqPage = page;
        map.put("pageNum", reqPage + "");
        map.put("pageSize", "15");
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/finBatchManage/pageList")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure page is left as it was and both refresh animations are
                        // stopped so the list does not stay in a loading state.
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(mContext);
                        if (srlCarBatchlist != null) {
                            srlCarBatchlist.finishRefresh();
                            srlCarBatchlist.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs批次列表出参==" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            BatchListBean bean1 = new Gson().fromJson(response, BatchListBean.class);
                            // Page 1 replaces the list; later pages append to it.
                            if (reqPage == 1) {
                                bList.clear();
                            }
                            if (bean1.getData().getList().size() > 0) {
                                bList.addAll(bean1.getData().getList());
                                // Example: a refresh sets page to 1, the reply has 15 rows, page
                                // becomes 2; a later empty page 3 shows the all-loaded toast and
                                // leaves page at 3.
                                page = reqPage + 1;
                            } else {
                                if (reqPage > 1) {
                                    ToastUtils.showToast(mContext, "已全部加载完毕");
                                }
                            }
                            batchListAdapter.notifyDataSetChanged();
                            // page equals 2 right after a non-empty first page, so the first batch
                            // is auto-selected and its goods loaded from page 1. An empty second
                            // page also leaves page at 2, which is why the row-count check is
                            // repeated inside.
                            if (page == 2) {
                                if (bean1.getData().getList().size() > 0) {
                                    if (bList.size() > 0) {
                                        fkId = bList.get(0).getId();
                                        pcinfo = bList.get(0).getSupplierName() + " " + bList.get(0).getBatchNoStr();
                                        batchListAdapter.setId(bList.get(0).getId());
                                        page2 = 1;
                                        getGoodsList(bList.get(0).getId());
                                    }
                                }
                            }
                            // With no batches there is no fkId to load, so the add-goods button is
                            // hidden and pull-to-refresh and load-more on the goods list are
                            // turned off.
                            if (bList.size() == 0) {
                                tvCarAddgoods.setVisibility(View.GONE);
                                srlCarGoodslist.setEnableRefresh(false);
                                srlCarGoodslist.setEnableLoadMore(false);
                            } else {
                                tvCarAddgoods.setVisibility(View.VISIBLE);
                                srlCarGoodslist.setEnableRefresh(true);
                                srlCarGoodslist.setEnableLoadMore(true);
                            }
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                        // Runs for every reply code so the refresh or load-more animation always
                        // ends.
                        if (srlCarBatchlist != null) {
                            srlCarBatchlist.finishRefresh();
                            srlCarBatchlist.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Requests page page2 (15 rows) of enabled goods in batch fkId whose name matches the trimmed
     * search text.
     */
    private void getGoodsList(String fkId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("fkId", fkId);
        map.put("pageNum", page2 + "");
        map.put("pageSize", "15");
        map.put("materialIsEnabled", "1");
        map.put("materialName", etCarSearchgoods.getText().toString().trim());
        // Pre-increment gives the first request 1 and the next 2; a reply for 1 that arrives after
        // request 2 has started is ignored.
        final int seq = ++goodsSeq;
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/finBatchManageEntry/pageList")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are not filtered by seq, so any failed request reports an error
                        // and stops the goods-list animations.
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(mContext);
                        if (srlCarGoodslist != null) {
                            srlCarGoodslist.finishRefresh();
                            srlCarGoodslist.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs批次下商品列表出参==" + response);
                        // Only the latest goods request updates the list.
                        if (seq != goodsSeq) {
                            return;
                        }
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            BatchGoodsListBean bean1 = new Gson().fromJson(response, BatchGoodsListBean.class);
                            // page2 is read at reply time; every place that resets page2 also
                            // starts a new request, so a reply that passed the seq check still
                            // sees its own page number.
                            if (page2 == 1) {
                                gList.clear();
                            }
                            if (bean1.getData().getList().size() > 0) {
                                gList.addAll(bean1.getData().getList());
                                // Advances only after rows arrive, so load-more after an empty or
                                // failed page asks for the same page again.
                                page2++;
                            } else {
                                if (page2 > 1) {
                                    ToastUtils.showToast(mContext, "已全部加载完毕");
                                }
                            }
                            newSYGoodsAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                        // Ends the goods-list animations whatever the reply code, including when
                        // it was not 0.
                        if (srlCarGoodslist != null) {
                            srlCarGoodslist.finishRefresh();
                            srlCarGoodslist.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Refresh resets the page counter to 1 before loading, while load-more reuses the stored
     * counter that the last successful reply advanced.
     */
    private void setListener() {
        srlCarBatchlist.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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

        srlCarGoodslist.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current fkId and search text; with an empty fkId the
                // request is still sent.
                getGoodsList(fkId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page2 = 1;
                getGoodsList(fkId);
            }
        });

        etCarSearchgoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every text change, from typing or from speech input, restarts the goods search at
            // page 1; goodsSeq keeps replies to earlier keystrokes from overwriting the latest
            // one.
            @Override
            public void afterTextChanged(Editable s) {
                page2 = 1;
                getGoodsList(fkId);
            }
        });
    }

    /**
     * Creates listCustomer and all three adapters and attaches their click handlers; position
     * means a different list for each view id in the customer adapter's handler.
     */
    private void setAdapter() {
        listCustomer = new ArrayList<>();
        adapterCustomer = new CarCustomerAdapter(getActivity(), listCustomer);
        rvCarGoods.setAdapter(adapterCustomer);
        adapterCustomer.setOnItemClickListener((v, position) -> {

            switch (v.getId()) {
                case R.id.item_llayout_carCustomer_bar://指定待结算的订单
                    // Clicking the checked order deselects it, and no order is chosen any more.
                    if (listCustomer.get(position).isCheck() == true) {
                        listCustomer.get(position).setCheck(false);
                        adapterCustomer.notifyDataSetChanged();

                        clearChosenOrder();
                    } else {
                        // Selecting another row makes it the only checked one, stores its customer
                        // id and order id, and loads its details. Example: rows A, B, C with A
                        // checked; tapping C leaves only C checked, sets paymentId to C's id and
                        // fetches C's entries.
                        for (int i = 0; i < listCustomer.size(); i++) {
                            if (position == i) {
                                customerid = listCustomer.get(i).getCustomerId();
                                listCustomer.get(i).setCheck(true);
                                paymentId = listCustomer.get(i).getId();
                                getdetails();
                            } else {
                                listCustomer.get(i).setCheck(false);
                            }
                        }
                        adapterCustomer.notifyDataSetChanged();
                    }
                    break;
                case R.id.item_tv_carCustomer_name://更改此清单的客户
                    // Confirm first, then pick a customer; the picker's four results are customer
                    // id, name, phone and money, all passed to setcustom for this row.
                    new Dialog(mContext, "确定", "确认更改此清单的客户?", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            new DialogCustomerList(mContext, new OnStringClickListener4() {
                                @Override
                                public void onStringClick(String result1, String result2, String result3, String result4) {
                                    setcustom(position, result1, result2, result3, result4);
                                }
                            });
                        }
                    });
                    break;
                case R.id.item_tv_carCustomer_delete:
                    new Dialog(mContext, "确定", "确认删除该订单?", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            // Deletes the order in this row only after the user confirms.
                            deleteOrderById(listCustomer.get(position).getId());
                        }
                    });
                    break;
                case R.id.iv_item_syOver_delete:
                    new Dialog(mContext, "确定", "确认删除该押物?", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            // For this view id, position is used as an index into listOver.
                            delmortgage(listOver.get(position).getId());
                        }
                    });
                    break;
                case R.id.item_llayout_syOver_add:
                    //押物
                    new DialogCreateOver(mContext, "", "", "", "", new OnStringClickListener3() {
                        @Override
                        public void onStringClick(String result1, String result2, String result3) {
                            UtilBox.Log("物品名称id:" + result1 + "   物品数量:" + result2 + "   物品单价:" + result3);
                            addpaymentmortgage(result1, result2, result3);
                        }
                    });
                    break;
                case R.id.tv_item_sy_orders_delete://删除商品
                    new Dialog(mContext, "确定", "确认删除该商品?", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            // For this view id, position is used as an index into ordergoodsList.
                            delpaymententry(ordergoodsList.get(position).getId());
                        }
                    });
                    break;
                case R.id.item_llayout_syOver_info://修改押物
                    // Pre-fills the dialog with the row's mortgage id, name, quantity and money,
                    // then saves through editpaymentmortgage keyed by the row's own id.
                    String mortgageId = listOver.get(position).getMortgageId();
                    String mortgageName = listOver.get(position).getMortgageName();
                    String qty = listOver.get(position).getQty();
                    String money = listOver.get(position).getMoney();
                    new DialogCreateOver(mContext, mortgageId, mortgageName, qty, money, new OnStringClickListener3() {
                        @Override
                        public void onStringClick(String result1, String result2, String result3) {
                            UtilBox.Log("物品名称Id:" + result1 + "   物品数量:" + result2 + "   物品单价:" + result3);
                            editpaymentmortgage(listOver.get(position).getId(), result1, result2, result3);
                        }
                    });
                    break;
                case R.id.ll_item_sy_orders://修改商品规格弹框
                    // Collects up to four price tags, keeping only params that are non-empty and
                    // parse to a nonzero number; e.g. params "5", "", "0", "2.5" give tags "1" and
                    // "4".
                    List<PriceTagsBean> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(ordergoodsList.get(position).getParam1()) && Double.parseDouble(ordergoodsList.get(position).getParam1()) != 0) {
                        list.add(new PriceTagsBean("1", ordergoodsList.get(position).getParam1()));
                    }
                    if (!TextUtils.isEmpty(ordergoodsList.get(position).getParam2()) && Double.parseDouble(ordergoodsList.get(position).getParam2()) != 0) {
                        list.add(new PriceTagsBean("2", ordergoodsList.get(position).getParam2()));
                    }
                    if (!TextUtils.isEmpty(ordergoodsList.get(position).getParam3()) && Double.parseDouble(ordergoodsList.get(position).getParam3()) != 0) {
                        list.add(new PriceTagsBean("3", ordergoodsList.get(position).getParam3()));
                    }
                    if (!TextUtils.isEmpty(ordergoodsList.get(position).getParam4()) && Double.parseDouble(ordergoodsList.get(position).getParam4()) != 0) {
                        list.add(new PriceTagsBean("4", ordergoodsList.get(position).getParam4()));
                    }
                    YwInfoBean ywInfoBean = new YwInfoBean();
                    // Takes the first mortgage row whose source id equals this entry's mid and
                    // copies its id, name and money, with a blank weight; with no match the bean
                    // stays as constructed.
                    for (int i = 0; i < listOver.size(); i++) {
                        if (ordergoodsList.get(position).getMid().equals(listOver.get(i).getSourceId())) {
                            ywInfoBean.setBusMaterialMortgageId(listOver.get(i).getMortgageId());
                            ywInfoBean.setBusMaterialMortgageName(listOver.get(i).getMortgageName());
                            ywInfoBean.setBusMaterialMortgagePrice(listOver.get(i).getMoney());
                            ywInfoBean.setBusMaterialMortgageWeight("");
                            break;
                        }
                    }
                    // Opens the spec dialog pre-filled with the entry's current settle price,
                    // quantity and real quantity; its four results update this entry, identified
                    // by its id and batch entry id.
                    new DialogGoodsSpec(mContext, ordergoodsList.get(position).getMaterialId(), list, "SY",
                            ordergoodsList.get(position).getPackagedType(), ordergoodsList.get(position).getUnit(), ordergoodsList.get(position).getBaseunitName(),
                            ordergoodsList.get(position).getMaterialspecs(), ordergoodsList.get(position).getSettlePrice(),
                            ordergoodsList.get(position).getQty(), ordergoodsList.get(position).getRealQty(), ywInfoBean, new OnStringClickListener4() {
                        @Override
                        public void onStringClick(String result1, String result2, String result3, String result4) {
                            addOrEditPaymententry(position, ordergoodsList.get(position).getId(), ordergoodsList.get(position).getBatchEntryId(), result1, result2, result3, result4, ywInfoBean.getBusMaterialMortgageId());
                        }
                    });
                    break;
            }
        });

        // Batch list with a full-size empty view shown while bList has no rows.
        batchListAdapter = new BatchListAdapter(R.layout.item_rv_pc, bList, "newsyfragment");
        View view = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        batchListAdapter.setEmptyView(view);
        rvCarBatchlist.setAdapter(batchListAdapter);
        batchListAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Selects the tapped batch: stores its id and label, highlights it and reloads its
                // goods from page 1.
                fkId = bList.get(position).getId();
                pcinfo = bList.get(position).getSupplierName() + " " + bList.get(position).getBatchNoStr();
                batchListAdapter.setId(bList.get(position).getId());

                page2 = 1;
                getGoodsList(bList.get(position).getId());
            }
        });

        // Goods of the selected batch, also with a full-size empty view.
        newSYGoodsAdapter = new NewSYGoodsAdapter(R.layout.item_newsy_goods, gList);
        View view1 = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        newSYGoodsAdapter.setEmptyView(view1);
        rvCarGoodslist.setAdapter(newSYGoodsAdapter);
        newSYGoodsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Adding goods needs a chosen order because addOrEditPaymententry sends paymentId.
                if (TextUtils.isEmpty(paymentId)) {
                    ToastUtils.showToast(mContext, "请先选择客户");
                    return;
                }
                List<PriceTagsBean> list = new ArrayList<>();
                if (!TextUtils.isEmpty(gList.get(position).getParam1()) && Double.parseDouble(gList.get(position).getParam1()) != 0) {
                    list.add(new PriceTagsBean("1", gList.get(position).getParam1()));
                }
                if (!TextUtils.isEmpty(gList.get(position).getParam2()) && Double.parseDouble(gList.get(position).getParam2()) != 0) {
                    list.add(new PriceTagsBean("2", gList.get(position).getParam2()));
                }
                if (!TextUtils.isEmpty(gList.get(position).getParam3()) && Double.parseDouble(gList.get(position).getParam3()) != 0) {
                    list.add(new PriceTagsBean("3", gList.get(position).getParam3()));
                }
                if (!TextUtils.isEmpty(gList.get(position).getParam4()) && Double.parseDouble(gList.get(position).getParam4()) != 0) {
                    list.add(new PriceTagsBean("4", gList.get(position).getParam4()));
                }
                // Mortgage defaults come from the batch goods row itself, unlike the entry dialog
                // above, which looks them up in listOver.
                YwInfoBean ywInfoBean = new YwInfoBean(gList.get(position).getBusMaterialMortgageId(), gList.get(position).getBusMaterialMortgageName(),
                        gList.get(position).getBusMaterialMortgagePrice(), gList.get(position).getBusMaterialMortgageWeight());
                // Empty quantity and real quantity start the dialog blank; the result is sent with
                // an empty paymententryId and this row's id as batchEntryId.
                new DialogGoodsSpec(mContext, gList.get(position).getMaterialId(), list, "SY",
                        gList.get(position).getMaterialType(), gList.get(position).getUnitName(), gList.get(position).getQtyName(),
                        gList.get(position).getMaterialspecs(), gList.get(position).getMaterialSellingPrice(),
                        "", "", ywInfoBean, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2, String result3, String result4) {
                        addOrEditPaymententry(position, "", gList.get(position).getId(), result1, result2, result3, result4, ywInfoBean.getBusMaterialMortgageId());
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here, not in onDestroyView, matching the registration that happens each time
        // the view is created.
        EventBus.getDefault().unregister(this);//解绑
    }

    @OnClick({R.id.tv_car_addgoods, R.id.tv_car_confirm, R.id.tv_car_guazhang, R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer, R.id.iv_speech, R.id.ll_car_addpc})
    public void OnClick(View view) {
        // Hides the keyboard on every click, then drops clicks that UtilBox.isFastClick reports as
        // too close to the last one.
        UtilBox.hintKeyboard(mContext, tvTitleName);
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_speech:
                // Tagged "Car" so that the SpeechResult coming back with A equal to "Car" fills
                // this fragment's search box.
                EventBus.getDefault().post(new CommonEvent("startSpeech", "Car"));
                break;
            case R.id.ll_car_addpc:
                new DialogCreateBatch(getActivity(), new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String result1, String result2) {
                        // The dialog's two results are swapped into addBatch's parameters: result2
                        // becomes the batch number text and result1 the supplier id.
                        addBatch(result2, result1);
                    }
                });
                break;
            case R.id.tv_car_addgoods://添加商品到批次
                // Opens AddGoodsFragment for the selected batch by posting a FragmentEvent with
                // the batch id and label as arguments.
                AddGoodsFragment fragment = new AddGoodsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("pcid", fkId);
                bundle.putString("info", pcinfo);
                fragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(fragment));
                break;
            case R.id.tv_car_confirm:
                // Paying needs at least one order in the list and a chosen order; PayFragment
                // receives only the chosen order's id.
                if (listCustomer.size() == 0) {
                    ToastUtils.showToast(mContext, "暂无订单结算");
                    return;
                }
                if (TextUtils.isEmpty(paymentId)) {
                    ToastUtils.showToast(mContext, "请勾选要结算的订单");
                    return;
                }
                PayFragment payFragment = new PayFragment();
                Bundle b = new Bundle();
                b.putString("id", paymentId);
                payFragment.setArguments(b);
                EventBus.getDefault().post(new FragmentEvent(payFragment));
                break;
            case R.id.tv_car_guazhang:
                if (listCustomer.size() == 0) {
                    ToastUtils.showToast(mContext, "暂无订单结算");
                    return;
                }
                if (TextUtils.isEmpty(paymentId)) {
                    ToastUtils.showToast(mContext, "请勾选要结算的订单");
                    return;
                }
                // Settling on account also needs at least one goods entry and a customer id other
                // than "0", which is refused with the temporary-customer message.
                if (ordergoodsList.size() == 0) {
                    ToastUtils.showToast(mContext, "订单无商品");
                    return;
                }
                if (TextUtils.equals(customerid, "0")) {
                    ToastUtils.showToast(mContext, "临时客户不可以挂账");
                    return;
                }
                new Dialog(mContext, "确定", "确认将此订单挂账?", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        statement();
                    }
                });
                break;
            case R.id.tv_title_back:
                // Back posts a FragmentEvent with no fragment.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_balance://连接电子秤
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer://连接打印机
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
        }
    }
    /************************************************************订单相关接口*******************************************************************************/

    /**
     * 添加批次
     */
    private void addBatch(String remark, String supplierId) {
        // Saves a new batch; on code 0 the batch list reloads from page 1, which also re-selects
        // the first batch and reloads its goods.
        HashMap<String, String> map = new HashMap<>();
        map.put("batchNo", remark);
        map.put("supplierId", supplierId);
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/finBatchManage/save")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(getActivity());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs新增批次=" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            page = 1;
                            getPcList();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 添加或修改清单商品
     */
    private void addOrEditPaymententry(int position, String paymententryId, String batchEntryId, String factor, String nums, String price, String realqty, String ywid) {
        // Shows a progress dialog, then posts one order entry with the four results of the spec
        // dialog as factor, nums, price and realqty. The batch goods list calls it with an empty
        // paymententryId, the order's entry list with the entry's own id.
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
        // Null and empty ywid both become an empty string, so this parameter is never null.
        map.put("busMaterialMortgageId", TextUtils.isEmpty(ywid) == true ? "" : ywid);
        UtilBox.Log("添加清单" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/purchase/addpaymententry")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        // The progress dialog is closed on both failure and reply.
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("添加清单" + response);
                        UtilBox.dismissDialog();
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            // On success reloads the order's entries and totals, and the batch
                            // goods from page 1.
                            getdetails();
                            page2 = 1;
                            getGoodsList(fkId);
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 添加押物
     */
    private void addpaymentmortgage(String mortgageId, String nums, String price) {
        // Adds a mortgage entry with quantity and unit price to the chosen order; success reloads
        // the details, which recomputes the mortgage total.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        map.put("mortgageId", mortgageId);
        map.put("nums", nums);
        map.put("price", price);
        UtilBox.Log("添加押物" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/purchase/addpaymentmortgage")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("添加押物" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            getdetails();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除押物
     */
    private void delmortgage(String Id) {
        // Deletes one mortgage row by its id, sent under the key "Id"; success reloads the
        // details.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("Id", Id);
        UtilBox.Log("删除押物" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/purchase/delmortgage")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("删除押物" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            getdetails();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 编辑押物
     */
    private void editpaymentmortgage(String mortgagedetailedId, String mortgageId, String nums, String price) {
        // Posts to the same endpoint as addpaymentmortgage, adding mortgagedetailedId to name the
        // row being edited.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        map.put("mortgagedetailedId", mortgagedetailedId);
        map.put("mortgageId", mortgageId);
        map.put("nums", nums);
        map.put("price", price);
        UtilBox.Log("编辑押物" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/purchase/addpaymentmortgage")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("编辑押物" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            getdetails();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    // 更改客户信息
    private String customerid = "";

    /**
     * customerid holds the chosen order's customer id for the on-account check. This asks the
     * server to give the order in listCustomer at position to customerId; on success it updates
     * that row's customer fields locally instead of reloading the list.
     */
    private void setcustom(int position, String customerId, String name, String phone, String money) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("customerId", customerId);
        map.put("paymentId", listCustomer.get(position).getId());
        UtilBox.Log("更改客户" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/purchase/setcustom")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("更改客户" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            // customerid follows the change only when the edited row is the chosen
                            // order, because only that order feeds the on-account check.
                            if (TextUtils.equals(paymentId, listCustomer.get(position).getId())) {
                                customerid = customerId;
                            }
                            listCustomer.get(position).setCustomerId(customerId);
                            listCustomer.get(position).setCustomerName(name);
                            listCustomer.get(position).setCustomerPhone(phone);
                            listCustomer.get(position).setCustomermoney(money);
                            adapterCustomer.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    //删除商品
    private void delpaymententry(String paymententryId) {
        // Deletes one goods entry under a progress dialog, then reloads the details so the entry
        // list and totals drop it.
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymententryId", paymententryId);
        UtilBox.Log("删除清单" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/purchase/delpaymententry")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("删除清单" + response);
                        UtilBox.dismissDialog();
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            getdetails();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }


    /**
     * 获取收银明细 根据清单Id
     */
    private void getdetails() {
        // Loads the chosen order's mortgage and goods rows by paymentId and hands both to
        // adapterCustomer; ordergoodsList and listOver keep their own lists of the same rows for
        // click handlers and initMoney.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/purchase/paymentdetail?")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs清单==" + response);
                        // Any exception while parsing or applying the reply is swallowed, leaving
                        // the previous rows and totals on screen.
                        try {
                            PaymentDetailBeanNew pdbn = new Gson().fromJson(response, PaymentDetailBeanNew.class);
                            if (pdbn.getCode() == 0) {
                                // Cleared and refilled in place, so these list objects stay the
                                // same until clearChosenOrder replaces them.
                                listOver.clear();
                                listOver.addAll(pdbn.getData().getStkmortgagedetailedlist());
                                ordergoodsList.clear();
                                ordergoodsList.addAll(pdbn.getData().getFinpaymententrylist());
                                adapterCustomer.setListData(pdbn.getData().getFinpaymententrylist(), pdbn.getData().getStkmortgagedetailedlist());
                                initMoney();
                            } else {
                                ToastUtils.showToast(mContext, pdbn.getMsg());
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * No order is chosen any more: totals go to zero, paymentId is cleared, and the goods and
     * mortgage lists are replaced with new empty lists.
     */
    private void clearChosenOrder() {
        tvCarGoodsPrice.setText("¥ 0.00");
        tvCarOverPrice.setText("¥ 0.00");
        tvCarTotalPrice.setText("¥ 0.00");
        paymentId = "";
        // customerid is not reset here; the on-account path checks for an empty paymentId before
        // it reads customerid.
        ordergoodsList = new ArrayList<>();
        listOver = new ArrayList<>();
    }

    // 根据加载得到的清单计算金额
    private void initMoney() {
        //商品总价
        double goodsPrice = 0;
        // Sums settleAmt of every goods entry, each of which must parse as a number; e.g. 12.5 and
        // 7.5 sum to 20.0, which is formatted by UtilBox.ddf with 2.
        for (int i = 0; i < ordergoodsList.size(); i++) {
            goodsPrice += Double.parseDouble(ordergoodsList.get(i).getSettleAmt());
        }
        tvCarGoodsPrice.setText("¥ " + UtilBox.ddf(2, goodsPrice));
        //押物总价
        double overPrice = 0;
        for (int i = 0; i < listOver.size(); i++) {
            String money = listOver.get(i).getMoney();
            String nums = listOver.get(i).getQty();
            // A blank money or quantity counts as 0; e.g. money 3 and quantity 4 add 12, while
            // money 3 and a blank quantity add nothing.
            if (TextUtils.isEmpty(money)) {
                money = "0";
            }
            if (TextUtils.isEmpty(nums)) {
                nums = "0";
            }
            overPrice += Double.parseDouble(money) * Double.parseDouble(nums);
        }
        tvCarOverPrice.setText("¥ " + UtilBox.ddf(2, overPrice));
        //总价 = 商品总价 + 押物总价
        tvCarTotalPrice.setText("¥ " + UtilBox.ddf(2, goodsPrice + overPrice));
    }

    /**
     * 挂账
     */
    private void statement() {
        // First step of settling on account: code 0 continues to offlinepayment, code -2 shows the
        // message, clears paymentId and reloads the order list, and any other code only shows the
        // message.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        UtilBox.Log("结算" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/purchase/statement")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("结算" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            offlinepayment();//表示提交数据后无异常，即进行下一步结账
                        } else if (bean.getCode() == -2) {
                            ToastUtils.showToast(mContext, bean.getMsg());
                            paymentId = "";
                            getListData();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 挂账 结账
     */
    private void offlinepayment() {
        // Second step: records a payment of amount 0 with discount 0 for the chosen order.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("paymentId", paymentId);
        map.put("amt", "0");
        map.put("discountAmt", "0");
        UtilBox.Log("结账" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/purchase/offlinepayment")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("结账" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        // The server message is shown for every code; only code 0 clears the
                        // chosen order, reloads the list and posts refreshSY, refreshOrders and
                        // orderDetails for other screens.
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getCode() == 0) {
                            clearChosenOrder();
                            getListData();//左侧客户列表
                            EventBus.getDefault().post(new CommonEvent("refreshSY"));
                            EventBus.getDefault().post(new CommonEvent("refreshOrders"));
                            EventBus.getDefault().post(new CommonEvent("orderDetails"));
                        }
                    }
                });
    }

    //删除订单
    private void deleteOrderById(String id) {
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Copies id for the callback, whose own int parameter is also named id and shadows it.
        String orderId = id;
        UtilBox.Log("删除" + map);
        OkHttpUtils
                .post()
                .url("https://shop.example/api/purchase/deleteOrderById")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("删除" + response);
                        UtilBox.dismissDialog();
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getCode() == 0) {
                            // Clears the selection and totals only when the deleted order was the
                            // chosen one, before the list reloads.
                            if (TextUtils.equals(paymentId, orderId)) {
                                clearChosenOrder();
                            }
                            getListData();//左侧客户列表
                        }
                    }
                });
    }

}
