/*
 * Shows the details of one order, picked by the "id" argument, and lets the user act on it.
 * onCreate reads "id" and "name" from the arguments. onCreateView binds the views, registers for
 * EventBus events, builds the two lists in initView and then calls getData. getData posts the id,
 * fills the status, the two lists and the amounts, and chooses which action buttons are shown. The
 * print, discard, checkout, delete, copy and change-time actions each post the same id to their
 * own endpoint. On success they post EventBus events so other screens can refresh or navigate. The
 * lists and adapters set up in initView are shared with every later getData response.
 */
package com.belvoro.kuaipi.fragment.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.DDXQAdapter;
import com.belvoro.kuaipi.adapter.YaWuXQAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.DDXXBean;
import com.belvoro.kuaipi.bean.OrderDetailsBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.sy.PayFragment;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.belvoro.kuaipi.view.TimePickerBuilder1;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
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

public class DDXQFragment extends CommonFragment {

    /**
     * Order id. getData sends it as "mid" and every other request sends it as "id". It stays ""
     * without arguments, and becomes null if the arguments lack the key, because Bundle.getString
     * returns null for a missing mapping.
     */
    private String id = "";
    /**
     * Customer name from the arguments, shown once in initView. The detail response never
     * overwrites it.
     */
    private String name = "";

    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_kehuname_ddxq)
    TextView tvKehuName;
    @BindView(R.id.tv_status_ddxq)
    TextView tvStatus;
    @BindView(R.id.tv_kehu_time_ddxq)
    TextView tvKehuTime;
    @BindView(R.id.rv_ddxq)
    RecyclerView rvDdxq;
    @BindView(R.id.rv_yawuxq)
    RecyclerView rvywxq;
    @BindView(R.id.tv_ddxq_dingdanPrice)
    TextView tvDdxqDingdanPrice;
    @BindView(R.id.tv_ddxq_goodsPrice)
    TextView tvDdxqGoodsPrice;
    @BindView(R.id.tv_ddxq_overPrice)
    TextView tvDdxqOverPrice;
    @BindView(R.id.tv_ddxq_youhuiPrice)
    TextView tvDdxqYouhuiPrice;
    @BindView(R.id.tv_ddxq_yishouPrice)
    TextView tvDdxqYishouPrice;
    @BindView(R.id.tv_ddxq_shengyuPrice)
    TextView tvDdxqShengyuPrice;
    @BindView(R.id.tv_ddxq_baofei)
    TextView tvDdxqBaofei;
    @BindView(R.id.tv_ddxq_print)
    TextView tvDdxqPrint;
    @BindView(R.id.tv_ddxq_jiezhang)
    TextView tvDdxqJiezhang;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.iv_include_noData1)
    ImageView ivIncludeNoData1;

    /**
     * The adapters hold the same list objects created in initView. getData refills those lists in
     * place with clear/addAll, so the adapters see new rows; assigning a new list here would leave
     * an adapter showing stale data.
     */
    DDXQAdapter adapter;
    List<OrderDetailsBean.DataBean.PaymentMaterialListBean> list;
    YaWuXQAdapter adapter1;
    List<OrderDetailsBean.DataBean.MortgageListBean> list1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, id and name keep their "" defaults.
        if (arguments != null) {
            id = arguments.getString("id");
            name = arguments.getString("name");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so this fragment stops receiving events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the TextView setters below are allowed. Tags other than these
     * four are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        } else if ("orderDetails".equals(callBack.getTag())) {
            // Another screen can ask for a reload by posting a CommonEvent tagged "orderDetails",
            // which re-runs the full detail request.
            getData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ddxq, container, false);
        ButterKnife.bind(this, view);
        // Registration comes after ButterKnife.bind, so the bound title views exist before any
        // event handler touches them.
        EventBus.getDefault().register(this);

        // initView must run before getData, because the response handler clears and fills list and
        // list1 and notifies adapter and adapter1; if these were still null the handler would
        // throw and only show the parse-failure toast.
        initView();
        getData();
        return view;
    }

    /**
     * Shows a progress dialog, posts the order id as "mid", and on code 0 rebuilds the whole
     * screen from the response. Any other code shows the server message instead.
     */
    private void getData() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", id);
        UtilBox.Log("订单详情" + params);
        PostFormBuilder builder = (PostFormBuilder) OkHttpUtils.post().url("https://api.example/api/fin-payment/paymentDetails");
        builder.params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                // A cancelled call, for example one cancelled through the mContext tag, reports no
                // error to the user.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                UtilBox.Log("订单详情" + response);
                try {
                    OrderDetailsBean bean = new Gson().fromJson(response, OrderDetailsBean.class);
                    // Code 0 is the only success value this handler accepts.
                    if (bean.getCode() == 0) {
                        tvKehuTime.setText(bean.getData().getBillInfo().getCreateTime());
                        // Status mapping: billProcStatus "1" with payAmt 0 shows "未付款"; "1" with
                        // payAmt above 0 shows "部分付款"; "3" shows "已付款"; "4" shows "订单作废". Any
                        // other value leaves the buttons and status label as they were. Example:
                        // status "1", payAmt 0 and payType "2" shows print and checkout but hides
                        // discard. A null payAmt throws here and lands in the catch below.
                        if ("1".equals(bean.getData().getBillInfo().getBillProcStatus()) && bean.getData().getBillInfo().getPayAmt().doubleValue() == 0) {
                            tvDdxqPrint.setVisibility(View.VISIBLE);
                            tvDdxqJiezhang.setVisibility(View.VISIBLE);
                            // The discard button is offered only for unpaid orders whose payType
                            // is not "2".
                            if ("2".equals(bean.getData().getBillInfo().getPayType())) {
                                tvDdxqBaofei.setVisibility(View.GONE);
                            } else {
                                tvDdxqBaofei.setVisibility(View.VISIBLE);
                            }
                            tvStatus.setText("未付款");
                        } else if ("1".equals(bean.getData().getBillInfo().getBillProcStatus()) && bean.getData().getBillInfo().getPayAmt().doubleValue() > 0) {
                            tvDdxqPrint.setVisibility(View.VISIBLE);
                            tvDdxqJiezhang.setVisibility(View.VISIBLE);
                            tvDdxqBaofei.setVisibility(View.GONE);
                            tvStatus.setText("部分付款");
                        } else if ("3".equals(bean.getData().getBillInfo().getBillProcStatus())) {
                            tvDdxqPrint.setVisibility(View.VISIBLE);
                            tvDdxqJiezhang.setVisibility(View.GONE);
                            tvDdxqBaofei.setVisibility(View.GONE);
                            tvStatus.setText("已付款");
                        } else if ("4".equals(bean.getData().getBillInfo().getBillProcStatus())) {
                            // Relabelling the buttons changes what OnClick does. It compares these
                            // labels, so the print button now deletes and the checkout button now
                            // copies the order.
                            tvDdxqPrint.setText("删除");
                            tvDdxqPrint.setVisibility(View.VISIBLE);
                            tvDdxqJiezhang.setText("再来一单");
                            tvDdxqJiezhang.setVisibility(View.VISIBLE);
                            tvDdxqBaofei.setVisibility(View.GONE);
                            tvStatus.setText("订单作废");
                        }

                        // Both lists are replaced rather than appended to, so repeated reloads
                        // after discard or an "orderDetails" event do not duplicate rows.
                        list.clear();
                        list.addAll(bean.getData().getPaymentMaterialList());
                        adapter.notifyDataSetChanged();
                        // Null-checked before use. An empty material list shows the no-data image,
                        // and a non-empty one hides it.
                        if (ivIncludeNoData != null) {
                            if (list.size() == 0) {
                                ivIncludeNoData.setVisibility(View.VISIBLE);
                            } else {
                                ivIncludeNoData.setVisibility(View.GONE);
                            }
                        }

                        // Same refill-and-empty-image handling for the second list, using list1,
                        // adapter1 and ivIncludeNoData1.
                        list1.clear();
                        list1.addAll(bean.getData().getMortgageList());
                        adapter1.notifyDataSetChanged();
                        if (ivIncludeNoData1 != null) {
                            if (list1.size() == 0) {
                                ivIncludeNoData1.setVisibility(View.VISIBLE);
                            } else {
                                ivIncludeNoData1.setVisibility(View.GONE);
                            }
                        }

                        // Each amount is passed through UtilBox.getStrIfNull and prefixed with the
                        // yuan sign.
                        tvDdxqDingdanPrice.setText("¥" + UtilBox.getStrIfNull(bean.getData().getBillInfo().getReceivable()));
                        tvDdxqGoodsPrice.setText("¥" + UtilBox.getStrIfNull(bean.getData().getBillInfo().getMaterialAmt()));
                        tvDdxqOverPrice.setText("¥" + UtilBox.getStrIfNull(bean.getData().getBillInfo().getMortagageAmtAll()));
                        tvDdxqYouhuiPrice.setText("¥" + UtilBox.getStrIfNull(bean.getData().getBillInfo().getDiscountAmt()));
                        tvDdxqYishouPrice.setText("¥" + UtilBox.getStrIfNull(bean.getData().getBillInfo().getPayAmt()));
                        tvDdxqShengyuPrice.setText("¥" + UtilBox.getStrIfNull(bean.getData().getBillInfo().getBalance()));
                    } else {
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }

            }
        });
    }

    private void initView() {
        // The printer label is set only when a printer id is stored; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("订单详情");
        tvKehuName.setText(name);

        // The list objects are created once here and never reassigned, which keeps them tied to
        // their adapters.
        list = new ArrayList<>();
        adapter = new DDXQAdapter(mContext, list);
        rvDdxq.setLayoutManager(new LinearLayoutManager(mContext));
        rvDdxq.setAdapter(adapter);

        list1 = new ArrayList<>();
        adapter1 = new YaWuXQAdapter(mContext, list1);
        rvywxq.setLayoutManager(new LinearLayoutManager(mContext));
        rvywxq.setAdapter(adapter1);
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer, R.id.tv_ddxq_baofei,
            R.id.tv_ddxq_print, R.id.tv_ddxq_jiezhang, R.id.tv_kehu_time_ddxq})
    public void OnClick(View view) {
        // When UtilBox.isFastClick() reports true, the click is dropped before any action runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_back:
                // Posts a FragmentEvent with no fragment, the same event that delete and copy post
                // after success.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_ddxq_baofei:
                // Discard runs at once, with no confirmation dialog.
                discardOrderById();
                break;
            case R.id.tv_ddxq_print:
                // The action follows the button's current label, not the order status. Only the
                // label "打印" prints; any other label, such as "删除" set for status "4", deletes the
                // order.
                if (TextUtils.equals(tvDdxqPrint.getText().toString(), "打印")) {
                    // Printing needs a connected printer id; without one the user is told to
                    // connect first and nothing is sent.
                    if (TextUtils.isEmpty(MyApplication.printerId)) {
                        ToastUtils.showToast(mContext, "请先连接打印机");
                        return;
                    }
                    // printer() runs only from the confirm callback of this dialog.
                    new Dialog(mContext, "确定", "确定要打印吗?", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            printer();
                        }
                    });
                } else {
                    deleteOrderById();
                }
                break;
            case R.id.tv_ddxq_jiezhang:
                // The label "结账" opens payment; any other label, such as "再来一单" for status "4",
                // copies the order instead.
                if (TextUtils.equals(tvDdxqJiezhang.getText().toString(), "结账")) {
                    // PayFragment receives the order id and the "from" marker "orderDetails", and
                    // is shown by posting it in a FragmentEvent.
                    PayFragment fragment = new PayFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("from", "orderDetails");
                    fragment.setArguments(bundle);
                    EventBus.getDefault().post(new FragmentEvent(fragment));
                } else {
                    copyOrderById();
                }
                break;
            case R.id.tv_kehu_time_ddxq:
                // Tapping the creation time opens a picker whose result is sent to the server by
                // updateTime.
                checkTime(tvKehuTime);
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows a date-time picker bounded above by the current moment. On confirm, the
     * chosen date is formatted with UtilBox.dateformat3 and sent by updateTime. On cancel, the
     * given label is cleared and no request is made.
     */
    private void checkTime(final TextView textView) {
        Calendar startDate = Calendar.getInstance();
        // startDate is taken at the moment the picker opens and is passed as the end of the
        // allowed range.
        startDate.setTime(new Date(System.currentTimeMillis()));
        //时间选择器
        new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String string = UtilBox.dateformat3.format(date);
                // The label is not changed here; updateTime sets it only after the server accepts
                // the new time.
                updateTime(string);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//取消按钮
                        // Cancelling blanks tvKehuTime locally without a request, so the label
                        // stays empty until the next getData.
                        textView.setText("");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(null, startDate)
                .isDialog(true)
                .build()
                .show();
    }

    /**
     * Posts the company id from shared preferences, the order id and the printer serial number. No
     * progress dialog is shown. On success it posts "refreshOrders" but does not reload this
     * screen.
     */
    private void printer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("id", id);
        params.put("sn", MyApplication.printerSN);
        UtilBox.Log("打印" + params);
        PostFormBuilder builder = (PostFormBuilder) OkHttpUtils.post().url("https://api.example/api/fin-payment/orderPrint");
        builder.params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls stay silent, as in the other requests.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("打印" + response);
                try {
                    // The reply is read as DDXXBean, and only its code and message are used.
                    DDXXBean bean = new Gson().fromJson(response, DDXXBean.class);
                    if (bean.getCode() == 0) {
                        ToastUtils.showToast(mContext, "打印请求成功");
                        EventBus.getDefault().post(new CommonEvent("refreshOrders"));
                    } else {
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });
    }

    /**
     * Discards the order with a progress dialog. The server message is shown whatever the code. On
     * code 0 it posts "refreshOrders" and reloads this screen through getData, so the status and
     * buttons reflect the discarded state.
     */
    private void discardOrderById() {
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("报废" + params);
        PostFormBuilder builder = (PostFormBuilder) OkHttpUtils.post().url("https://api.example/api/purchase/discardOrderById");
        builder.params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                // The dialog is dismissed on every error path, including a cancelled call.
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报废" + response);
                UtilBox.dismissDialog();
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    ToastUtils.showToast(mContext, bean.getMsg());
                    if (bean.getCode() == 0) {
                        EventBus.getDefault().post(new CommonEvent("refreshOrders"));
                        // Reloading re-runs the status mapping in getData, which sets the new
                        // button visibility and labels.
                        getData();
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });
    }

    /**
     * Copies the order as a new one. The server message is always shown. On code 0 it posts three
     * events in order: "refreshSY", a FragmentEvent with no fragment, and a "MainFragment" event
     * whose A value is "sy".
     */
    private void copyOrderById() {
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("再来一单" + params);
        PostFormBuilder builder = (PostFormBuilder) OkHttpUtils.post().url("https://api.example/api/purchase/copyOrderById");
        builder.params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("再来一单" + response);
                UtilBox.dismissDialog();
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    ToastUtils.showToast(mContext, bean.getMsg());
                    if (bean.getCode() == 0) {
                        EventBus.getDefault().post(new CommonEvent("refreshSY"));
                        EventBus.getDefault().post(new FragmentEvent(null));
                        // This event carries its extra value through setA, set before posting.
                        CommonEvent event = new CommonEvent("MainFragment");
                        event.setA("sy");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });
    }

    /**
     * Deletes the order. The server message is always shown. On code 0 it posts "refreshOrders"
     * and a FragmentEvent with no fragment. It does not call getData, since the order no longer
     * exists to reload.
     */
    private void deleteOrderById() {
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("删除" + params);
        PostFormBuilder builder = (PostFormBuilder) OkHttpUtils.post().url("https://api.example/api/purchase/deleteOrderById");
        builder.params(params).tag(mContext).build().execute(new StringCallback() {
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
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    ToastUtils.showToast(mContext, bean.getMsg());
                    if (bean.getCode() == 0) {
                        EventBus.getDefault().post(new CommonEvent("refreshOrders"));
                        EventBus.getDefault().post(new FragmentEvent(null));
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });
    }

    /**
     * Sends the picked time as "cTime" with the order id. The label shows the new time only on
     * code 0; on failure the server message is shown and the label keeps its previous text, which
     * may be blank after a cancel.
     */
    private void updateTime(final String string) {
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("cTime", string);
        params.put("id", id);
        UtilBox.Log("更改时间" + params);
        PostFormBuilder builder = (PostFormBuilder) OkHttpUtils.post().url("https://api.example/api/purchase/changeCreateTime");
        builder.params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("更改时间" + response);
                UtilBox.dismissDialog();
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        // string is final so this callback can write the exact value that was
                        // sent, without reloading the whole order.
                        tvKehuTime.setText(string);
                    } else {
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });
    }
}
