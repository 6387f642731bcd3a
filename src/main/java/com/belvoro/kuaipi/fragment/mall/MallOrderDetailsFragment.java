/*
 * Shows the details of one mall order and lets the user edit item prices and quantities, print, or
 * mark the order shipped. onCreate reads the order id and list position from the arguments.
 * onCreateView binds the views, registers for EventBus, builds the list and refresh control in
 * initView, then calls getData. getData fills the header text views, the status label, the send
 * button and the item list shared with the adapter. The item edit dialog leads to addReportDetails
 * and the confirmed send button leads to send, and both call getData again on success. Leaving by
 * the title back button or the back key posts a FragmentEvent and a "refreshMallOrderOne" event
 * carrying the current status, displayed total and original position.
 */
package com.belvoro.kuaipi.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.MallOrderDetailsAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.MallOrderddDetailsBean;
import com.belvoro.kuaipi.bean.MallOrderddDetailsBean1;
import com.belvoro.kuaipi.bean.PriceTagsBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogGoodsSpecMallOrder;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.belvoro.kuaipi.yingmei.YuLanImageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallOrderDetailsFragment extends CommonFragment {


    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_number_mall_order_details)
    TextView tvNumber;
    @BindView(R.id.tv_phone_mall_order_details)
    TextView tvPhone;
    @BindView(R.id.tv_shouhuoren_mall_order_details)
    TextView tvShouhuoren;
    @BindView(R.id.tv_total_money_mall_order_details)
    TextView tvTotalMoney;
    @BindView(R.id.tv_status_mall_order_details)
    TextView tvStatus;
    @BindView(R.id.tv_adr_mall_order_details)
    TextView tvAdr;
    @BindView(R.id.tv_xiadan_time_mall_order_details)
    TextView tvXiadanTime;
    @BindView(R.id.tv_fahuo_time_mall_order_details)
    TextView tvFaHuoTime;
    @BindView(R.id.tv_mall_order_details_send)
    TextView tvSend;
    @BindView(R.id.rv_mall_order_details)
    RecyclerView rv;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Order id sent to all three endpoints. It stays "" when there are no arguments;
     * Bundle.getString yields null if the "id" key is absent.
     */
    private String id = "";
    /**
     * Position received from the caller, echoed back unchanged as X in the "refreshMallOrderOne"
     * event; Bundle.getInt gives 0 when the key is missing.
     */
    private int lastPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, which runs before onCreateView triggers the first getData, so the
        // request already carries the id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString("id");
            lastPosition = arguments.getInt("position");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView. The isRegistered check there matters
        // because the view can be recreated for the same fragment instance while this unregister
        // only runs once.
        EventBus.getDefault().unregister(this);
    }

    //无论发布消息在哪个线程都会在主线程接收并执行下面的方法，并且方法内部写刷新UI的操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Tags not listed here are ignored. The printer label reads the shared
        // MyApplication.printerName at the moment the event arrives.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    /**
     * The same list instance is handed to the adapter in initView, so getData must refill it in
     * place with clear and addAll; assigning a new list would leave the adapter showing the old
     * rows. It is null until initView runs.
     */
    List<MallOrderddDetailsBean.ListBean> list;
    MallOrderDetailsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_order_details, container, false);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run before getData because the response callback writes into list and
        // adapter, which initView creates.
        initView();
        getData();
        return view;
    }

    private void getData() {
        // The progress dialog opened here is dismissed in both onError and onResponse.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        UtilBox.Log("订单详情" + map);
        OkHttpUtils.post()
                .url("https://api.shop.example/companypc/finStoreOrder/getById")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.dismissDialog();
                        // A cancelled call skips the error toast but still dismisses the dialog
                        // and stops the refresh indicator.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }

                        // The refresh indicator is stopped on failure too; otherwise a
                        // pull-to-refresh would keep spinning.
                        if (srl != null) {
                            srl.finishRefresh();
                            srl.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.dismissDialog();
                        UtilBox.Log("订单详情" + response);
                        // Any exception, from bad JSON or from a missing data or order object
                        // while filling the views, lands in the catch and shows the parse-failure
                        // toast; the refresh indicator is still finished afterwards.
                        try {
                            MallOrderddDetailsBean1 bean = new Gson().fromJson(response, MallOrderddDetailsBean1.class);
                            if (bean.getCode() == 0) {
                                tvNumber.setText(bean.getData().getFinStoreOrder().getOrderNumber());
                                // Kept in a field so the back handlers can report it and the
                                // adapter can be given it. "0" shows the send button; "1", "2" and
                                // "3" hide it. For example, "1" sets 待签收 and hides the button. Any
                                // other value leaves the previous label and button visibility
                                // unchanged.
                                orderStatus = bean.getData().getFinStoreOrder().getOrderStatus();
                                if ("0".equals(orderStatus)) {
                                    tvStatus.setText("待发货");
                                    tvSend.setVisibility(View.VISIBLE);
                                } else if ("1".equals(orderStatus)) {
                                    tvStatus.setText("待签收");
                                    tvSend.setVisibility(View.GONE);
                                } else if ("2".equals(orderStatus)) {
                                    tvStatus.setText("已完成");
                                    tvSend.setVisibility(View.GONE);
                                } else if ("3".equals(orderStatus)) {
                                    tvStatus.setText("已取消");
                                    tvSend.setVisibility(View.GONE);
                                }
                                tvShouhuoren.setText(bean.getData().getFinStoreOrder().getMemberName());
                                tvPhone.setText(bean.getData().getFinStoreOrder().getMemberPhone());
                                tvAdr.setText(bean.getData().getFinStoreOrder().getAddress());
                                tvXiadanTime.setText(bean.getData().getFinStoreOrder().getCreateTime());
                                tvFaHuoTime.setText(bean.getData().getFinStoreOrder().getDeliverDate());
                                tvTotalMoney.setText(bean.getData().getFinStoreOrder().getOrderTotalMoney());
                                // setOrderStatus is called before notifyDataSetChanged so the
                                // redrawn rows see the new status.
                                list.clear();
                                list.addAll(bean.getData().getList());
                                adapter.setOrderStatus(orderStatus);
                                adapter.notifyDataSetChanged();
                                if (ivIncludeNoData != null) {
                                    // The empty-state image is shown exactly when the server
                                    // returned no items.
                                    if (list.size() == 0) {
                                        ivIncludeNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIncludeNoData.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(mContext, bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                        if (srl != null) {
                            srl.finishRefresh();
                            srl.finishLoadMore();
                        }
                    }
                });
    }

    private void initView() {
        // Only set when a printer id is stored; otherwise the label keeps its layout text until a
        // "linkPrinterSuccess" event.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("订单详情");
        list = new ArrayList<>();
        adapter = new MallOrderDetailsAdapter(mContext, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the edit button inside a row is handled; other clicks are ignored. The
                // local empty PriceTagsBean list shadows the field, which is why the field is
                // reached through MallOrderDetailsFragment.this.list. The row's current values
                // prefill the dialog. The captured position ties the dialog's price, weight and
                // total back to the same row in addReportDetails.
                if (v.getId() == R.id.tv_edit_item_mall_order_details) {
                    ArrayList<PriceTagsBean> list = new ArrayList<>();
                    new DialogGoodsSpecMallOrder(mContext, list, MallOrderDetailsFragment.this.list.get(position).getPackagedType(), MallOrderDetailsFragment.this.list.get(position).getUnit(), MallOrderDetailsFragment.this.list.get(position).getBaseunitName(), MallOrderDetailsFragment.this.list.get(position).getMaterialspecs(), MallOrderDetailsFragment.this.list.get(position).getPlacePrice(), MallOrderDetailsFragment.this.list.get(position).getRealPrice(), MallOrderDetailsFragment.this.list.get(position).getRealQty(), MallOrderDetailsFragment.this.list.get(position).getPlaceAmount(), MallOrderDetailsFragment.this.list.get(position).getRealAmount(), MallOrderDetailsFragment.this.list.get(position).getImages(), MallOrderDetailsFragment.this.list.get(position).getProductName(), MallOrderDetailsFragment.this.list.get(position).getId(), MallOrderDetailsFragment.this.list.get(position).getProductId(), new DialogGoodsSpecMallOrder.OnStringClickListener5() {
                        @Override
                        public void onStringClick(String price, String weight, String total) {
                            addReportDetails(price, weight, total, position);
                        }
                    });
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        // Load-more is off, so the only gesture is pull-to-refresh, which reloads the whole order.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

    }

    /**
     * Stays "" until the first successful load, so backing out before then reports "" as the
     * status.
     */
    private String orderStatus = "";

    /**
     * Combines the dialog's price, weight and total with the id, packagedType and materialspecs of
     * the row at position. It reads that row when called, so it uses whatever list holds at that
     * moment.
     */
    private void addReportDetails(String price, String weight, String total, int position) {
        UtilBox.showDialog(mContext, true, "");
        Map<String, String> map = new HashMap<>();
        map.put("id", list.get(position).getId());
        map.put("realPrice", price);
        map.put("realQty", weight);
        map.put("realAmount", total);
        map.put("packagedType", list.get(position).getPackagedType());
        map.put("materialspecs", list.get(position).getMaterialspecs());
        UtilBox.Log("添加清单" + map);
        OkHttpUtils.post()
                .url("https://api.shop.example/companypc/finStoreOrder/updateFinStoreOrderDetails")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls skip the error toast; the dialog is dismissed either
                        // way.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("添加清单" + response);
                        UtilBox.dismissDialog();
                        try {
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            if (bean.getCode() == 0) {
                                // On success the whole order is reloaded rather than patching the
                                // row, so both the row and the order total shown are what the
                                // server now returns.
                                getData();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    @OnClick({R.id.tv_mall_order_details_print, R.id.tv_mall_order_details_send, R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer})
    public void OnClick(View v) {
        // Clicks that UtilBox.isFastClick flags are dropped before any action, on top of the
        // binding's debounced listeners.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_title_balance:
                // 连接电子秤
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer:
                //连接打印机
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_back:
                // The same two events are posted by the back-key handler in onResume, so the two
                // paths must stay in step. B is the total text currently displayed, so before the
                // first load it is whatever the layout holds.
                EventBus.getDefault().post(new FragmentEvent(null));
                CommonEvent event = new CommonEvent("refreshMallOrderOne");
                event.setA(orderStatus);
                event.setB(tvTotalMoney.getText().toString());
                event.setX(lastPosition);
                EventBus.getDefault().post(event);
                break;
            case R.id.tv_mall_order_details_print:
                // Opens the print preview for this order, passing the order id and the type
                // "MallOrder".
                startActivity(new Intent(mContext, YuLanImageActivity.class)
                        .putExtra("id", id).putExtra("type", "MallOrder"));
                break;
            case R.id.tv_mall_order_details_send:
                // Shipping only happens after the user confirms in the dialog.
                new Dialog(getActivity(), "确定", "确定要发货吗?", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        send();
                    }
                });
                break;
        }
    }

    /**
     * No progress dialog is shown here. On success getData reloads the order, and the send button
     * then hides if the returned status is no longer "0".
     */
    private void send() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttpUtils.post()
                .url("https://api.shop.example/companypc/finStoreOrder/deliver")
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
                        try {
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            if (bean.getCode() == 0) {
                                ToastUtils.showToast(mContext, "发货成功");
                                getData();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable and focused to receive key events; this is redone on every
        // resume along with a fresh listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {  //只监听按下
                    // Only the press of the back key is consumed: it posts the same events as the
                    // title back button and returns true so the key is not handled further. Other
                    // keys and key releases return false.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        EventBus.getDefault().post(new FragmentEvent(null));
                        CommonEvent event1 = new CommonEvent("refreshMallOrderOne");
                        event1.setA(orderStatus);
                        event1.setB(tvTotalMoney.getText().toString());
                        event1.setX(lastPosition);
                        EventBus.getDefault().post(event1);
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
