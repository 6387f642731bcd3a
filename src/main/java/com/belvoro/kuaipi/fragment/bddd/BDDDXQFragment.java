/*
 * Shows one order's details, loads them from the server and sends every edit back, then reloads.
 * getData fills the header text, three lists (order lines, outbound material rows, refunds) and
 * the amount fields. It also stores the ids (mid, customerId, finReportOrderId, jiezhangId) and
 * the status strings that later requests and button rules read, so those actions depend on a load
 * having succeeded first. Edits come from row buttons, spec dialogs, a shared on-screen number
 * keyboard and the bottom buttons, and each successful write calls getData again. EventBus carries
 * scale and printer state in and sends navigation and refresh requests out.
 */
package com.belvoro.kuaipi.fragment.bddd;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belvoro.kuaipi.adapter.BDDDXQAdapter;
import com.belvoro.kuaipi.adapter.BDXQRefundAdapter;
import com.belvoro.kuaipi.adapter.ChuHuoDanAdapter;
import com.belvoro.kuaipi.bean.BDDDXQBean;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.GoodsDetailsBena;
import com.belvoro.kuaipi.bean.PriceTagsBean;
import com.belvoro.kuaipi.bean.PrintBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogBDAddGoodsYiYou;
import com.belvoro.kuaipi.dialog.DialogBDDDAdd;
import com.belvoro.kuaipi.dialog.DialogGoodsSpecBD;
import com.belvoro.kuaipi.dialog.DialogPiLiangBd;
import com.belvoro.kuaipi.dialog.DialogTuiKuan;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.sy.PayFragment;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener5;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.belvoro.kuaipi.view.KeyboardView;
import com.belvoro.kuaipi.view.TimePickerBuilder1;
import com.belvoro.kuaipi.yingmei.YuLanImageActivity;
import com.belvoro.kuaipi.yingmei.YuLanImageCustomActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for a single order, created with arguments "id" (the order id used in the load request)
 * and "position" (returned to the sender when leaving). It is registered on EventBus from
 * onCreateView until onDestroy.
 */
public class BDDDXQFragment extends CommonFragment {

    @BindView(R.id.tv_bdddxq_orderno)//订单编号
            TextView tvBdddxqOrderno;
    @BindView(R.id.tv_bdddxq_refundPrice)//退款金额
            TextView tvBdddxqRefundPrice;

    @BindView(R.id.tv_bdddxq_goodsPrice)//商品金额
            TextView tvBdddxqGoodsPrice;
    @BindView(R.id.tv_bdddxq_youhuiPrice)//优惠金额
            TextView tvBdddxqYouhuiPrice;
    @BindView(R.id.tv_bdddxq_dingdanPrice)//订单金额
            TextView tvBdddxqDingdanPrice;
    @BindView(R.id.tv_bdddxq_yifuPrice)//已付金额
            TextView tvBdddxqYiFuPrice;
    @BindView(R.id.tv_bdddxq_qiankuanPrice)//欠款金额
            TextView tvBdddxqQianKuanPrice;
    /**
     * Order-line list, backed by list and adapter; its price and quantity fields drive the custom
     * number keyboard.
     */
    @BindView(R.id.rv_bdddxq)
    RecyclerView rvBdddxq;
    @BindView(R.id.tv_bdddxq_tuikuan)//退款
            TextView tvBdddxqTuikuan;
    /**
     * Shown only while reportOrderStatus is not "2"; its click runs the check on orderMoney and
     * then finish().
     */
    @BindView(R.id.tv_bdddxq_fenjianwancheng)
    TextView tvBdddxqFenJianWanCheng;
    @BindView(R.id.tv_bdddxq_xinzeng)//新增
            TextView tvBdddxqAdd;
    /**
     * Holds the single inflated keyboard view; visible only between a field gaining focus and the
     * next jiaodian call.
     */
    @BindView(R.id.ll_bdddxq_kb)
    LinearLayout ll_bdddxq_kb;

    /**
     * Outbound material list, backed by list1 and adapter1.
     */
    @BindView(R.id.rv_chuhuoxq)
    RecyclerView rvchxq;

    @BindView(R.id.tv_bdddxq_print)//打印
            TextView tvBdddxqPrint;

    @BindView(R.id.tv_bdddxq_jiezhang)//结账
            TextView tvBdddxqJiezhang;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    /**
     * Order id taken from the arguments; used in the load request path, showPrice, printer ids,
     * the share path and the preview intents.
     */
    private String id = "";
    /**
     * Adapter for list; it also keeps the EditText list that the Clear and Next keys search.
     */
    BDDDXQAdapter adapter;

    /**
     * Rows from getPaymentMaterialList; the local lists named list1 inside the listeners shadow
     * this field.
     */
    List<BDDDXQBean.DataBean.PaymentMaterialListBean> list1;
    /**
     * Rows from getFinReportDetailsList; positions from the adapter callbacks index into it.
     */
    List<BDDDXQBean.DataBean.FinReportDetailsListBean> list;
    ChuHuoDanAdapter adapter1;

    /**
     * Keys found inside the inflated keyboard layout; tvNext's label switches between next-item
     * and done depending on the focused row.
     */
    private TextView tvNext, tvClear;
    /**
     * Inflated once in initView and reused for every field through KeyboardView.initKeyboardView.
     */
    private View keybord;//键盘


    /**
     * These four ids stay empty until getData succeeds. mid and finReportOrderId go into almost
     * every write request, customerId goes to the spec dialogs, and jiezhangId goes to
     * PayFragment.
     */
    private String customerId = "";
    private String finReportOrderId = "";
    private String jiezhangId = "";
    private String mid = "";
    /**
     * Position passed in by the opener; sent back unchanged in the refreshBDDDOne event.
     */
    private int lastPosition = 0;
    /**
     * Both statuses start as "0" and are overwritten by each load. Only the value "2" is tested,
     * and it decides which buttons show and what the adapters receive.
     */
    private String reportPayStatus = "0";
    private String reportOrderStatus = "0";
    /**
     * "1" makes the header show the printed label; the value is also forwarded to the preview
     * activities and the back event.
     */
    private String isPrint = "";

    /**
     * True after jiaodian dismisses the keyboard and false while a field has focus. When a field
     * loses focus with an unchanged value, a reload happens only if this is true, so moving
     * between fields with Next does not reload.
     */
    private boolean isKeyBordHide = true;

    @BindView(R.id.ll_root_bdddxq)
    LinearLayout ll_root_bdddxq;
    @BindView(R.id.ll_bottom_bdddxq)
    LinearLayout ll_bottom_bdddxq;
    /**
     * Shown when list is empty after a load.
     */
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    /**
     * Shown when list1 is empty after a load.
     */
    @BindView(R.id.iv_include_noData1)
    ImageView ivIncludeNoData1;


    //title
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    /**
     * Its current text is resent as the remarks whenever the delivery time is changed.
     */
    @BindView(R.id.tv_remarks_bdddxq)
    TextView tvRemarks;
    @BindView(R.id.tv_bdddxq_isPrint)
    TextView tvIsPrint;
    //订单信息
    @BindView(R.id.tv_kehu_name_bdbdddxq)
    TextView tvKehuNameBdbdddxq;
    @BindView(R.id.tv_xiadanren_bdbdddxq)
    TextView tvXiadanrenBdbdddxq;
    @BindView(R.id.tv_phone_bdbdddxq)
    TextView tvPhoneBdbdddxq;
    @BindView(R.id.tv_xiadan_time_bdbdddxq)
    TextView tvXiadanTimeBdbdddxq;
    @BindView(R.id.tv_phone1_bdbdddxq)
    TextView tvPhone1Bdbdddxq;
    /**
     * Its text, with any 00:00:00 time part removed, is resent as deliveryTime whenever the
     * remarks are edited.
     */
    @BindView(R.id.tv_songda_time_bdbdddxq)
    TextView tvSongdaTimeBdbdddxq;


    /**
     * Delivered on the main thread. Scale and printer events only change the title labels, and
     * refreshBDDDXQ reloads the order; other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        } else if ("refreshBDDDXQ".equals(callBack.getTag())) {
            getData();
        }
    }

    /**
     * Reads the order id and return position. Without arguments, id stays "" and lastPosition
     * stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            lastPosition = bundle.getInt("position");
        }
    }

    /**
     * Pairs with the register call in onCreateView so no events reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Reloads the order when the hidden flag becomes true.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            getData();
        }

    }

    /**
     * Binding must come before register and initView, because initView and the event handler use
     * the bound views. getData comes last because its response fills the lists and adapters that
     * initView creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_bdddxq, container, false);
        ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        initView();
        getData();
        return inflate;
    }

    /**
     * Central reload. It posts an empty form to the order endpoint with id in the path. On success
     * it copies ids and statuses into fields, rewrites the header, replaces the contents of all
     * three lists and fills the amount fields. Every successful write in this class ends by
     * calling it.
     */
    private void getData() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        UtilBox.Log("订单详情" + params);
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/get/" + id).params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                // Requests are tagged with mContext. A call that was cancelled skips the error
                // helper, while the loading dialog is still dismissed.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                // Ends the pull-to-refresh animation even on failure, so the refresh layout does
                // not stay stuck.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int idd) {
                UtilBox.dismissDialog();
                UtilBox.Log("订单详情" + response);
                try {
                    // A parse error, or any exception while reading the data or updating views,
                    // lands in the catch below and shows a single parse-failure toast.
                    BDDDXQBean bean = new Gson().fromJson(response, BDDDXQBean.class);
                    if (bean.getCode() == 0) {
                        // Stored before any view work, so later requests use the ids of the order
                        // just loaded.
                        mid = bean.getData().getFinPayment().getId();
                        customerId = bean.getData().getFinReportOrder().getCustomerId();
                        finReportOrderId = bean.getData().getFinReportOrder().getId();
                        jiezhangId = bean.getData().getBillInfo().getId();
                        reportPayStatus = bean.getData().getFinReportOrder().getReportPayStatus();
                        reportOrderStatus = bean.getData().getFinReportOrder().getReportOrderStatus();
                        isPrint = bean.getData().getFinReportOrder().getIsPrint();

                        tvBdddxqOrderno.setText(bean.getData().getFinReportOrder().getOrderNumber());

                        tvKehuNameBdbdddxq.setText(bean.getData().getFinReportOrder().getCustomerName());
                        tvPhoneBdbdddxq.setText(bean.getData().getFinReportOrder().getCustomerPhone());
                        tvXiadanrenBdbdddxq.setText(bean.getData().getFinReportOrder().getCueDeclarationName());
                        tvPhone1Bdbdddxq.setText(bean.getData().getFinReportOrder().getCueDeclarationPhone());
                        // Drops the midnight time part so that only the date part of a date-only
                        // delivery time is shown.
                        tvSongdaTimeBdbdddxq.setText(bean.getData().getFinReportOrder().getDeliveryTime().replace("00:00:00",""));
                        tvXiadanTimeBdbdddxq.setText(bean.getData().getFinReportOrder().getPlaceOrderTime());
                        tvRemarks.setText(bean.getData().getFinReportOrder().getRemarks());

                        if ("1".equals(isPrint)) {
                            tvIsPrint.setText("已打印");
                        } else {
                            tvIsPrint.setText("未打印");
                        }
                        // Checkout and refund buttons: hidden when reportPayStatus is "2".
                        // Otherwise they are shown only when reportOrderStatus is "2". For
                        // example, pay "0" with order "2" shows both, and pay "0" with order "1"
                        // hides both.
                        if ("2".equals(reportPayStatus)) {
                            tvBdddxqJiezhang.setVisibility(View.GONE);
                            tvBdddxqTuikuan.setVisibility(View.GONE);
                        } else {
                            if ("2".equals(reportOrderStatus)) {
                                tvBdddxqJiezhang.setVisibility(View.VISIBLE);
                                tvBdddxqTuikuan.setVisibility(View.VISIBLE);
                            } else {
                                tvBdddxqJiezhang.setVisibility(View.GONE);
                                tvBdddxqTuikuan.setVisibility(View.GONE);
                            }
                        }
                        // When reportOrderStatus is "2", sorting complete is removed (GONE) and
                        // the add button is made INVISIBLE, so it still keeps its space; any other
                        // status shows both.
                        if ("2".equals(reportOrderStatus)) {
                            tvBdddxqFenJianWanCheng.setVisibility(View.GONE);
                        } else {
                            tvBdddxqFenJianWanCheng.setVisibility(View.VISIBLE);
                        }
                        if ("2".equals(reportOrderStatus)) {
                            tvBdddxqAdd.setVisibility(View.INVISIBLE);
                        } else {
                            tvBdddxqAdd.setVisibility(View.VISIBLE);
                        }
                        // Cleared and refilled in place, because the adapter holds this same list
                        // instance.
                        list.clear();
                        list.addAll(bean.getData().getFinReportDetailsList());
                        // The adapter is given the status before notifyDataSetChanged, so the
                        // rebound rows can use it.
                        adapter.setReportOrderStatus(reportOrderStatus);
                        // Emptied before the rebind. The Clear and Next key handlers search this
                        // same list for the focused field.
                        adapter.getEditTextList().clear();
                        adapter.notifyDataSetChanged();
                        if (ivIncludeNoData != null) {
                            if (list.size() == 0) {
                                ivIncludeNoData.setVisibility(View.VISIBLE);
                            } else {
                                ivIncludeNoData.setVisibility(View.GONE);
                            }

                        }

                        // Unlike the order lines, a null material list is treated as empty.
                        list1.clear();
                        if (bean.getData().getPaymentMaterialList() != null) {
                            list1.addAll(bean.getData().getPaymentMaterialList());
                        }

                        adapter1.setReportOrderStatus(reportOrderStatus);
                        adapter1.notifyDataSetChanged();

                        if (ivIncludeNoData1 != null) {
                            if (list1.size() == 0) {
                                ivIncludeNoData1.setVisibility(View.VISIBLE);
                            } else {
                                ivIncludeNoData1.setVisibility(View.GONE);
                            }
                        }
                        // The refund section is shown only when at least one refund came back.
                        refundList.clear();
                        refundList.addAll(bean.getData().getRefundList());
                        bdxqRefundAdapter.notifyDataSetChanged();
                        if (refundList.size() > 0) {
                            llTkjl.setVisibility(View.VISIBLE);
                        } else {
                            llTkjl.setVisibility(View.GONE);
                        }
                        // Amounts and orderMoney are updated only when bill info is present;
                        // otherwise the previous values stay.
                        if (bean.getData().getBillInfo() != null) {
                            // Kept for the sorting-complete check in OnClick.
                            orderMoney = bean.getData().getBillInfo().getReceivable();
                            // Each amount shows "¥0.0" when the field is null; otherwise the raw
                            // server string follows the ¥ sign, for example "12.5" becomes
                            // "¥12.5".
                            tvBdddxqDingdanPrice.setText(bean.getData().getBillInfo().getReceivable() == null ? "¥0.0" : "¥" + bean.getData().getBillInfo().getReceivable());//应收金额
                            tvBdddxqGoodsPrice.setText(bean.getData().getBillInfo().getMaterialAmt() == null ? "¥0.0" : "¥" + bean.getData().getBillInfo().getMaterialAmt());//商品金额
                            tvBdddxqYouhuiPrice.setText(bean.getData().getBillInfo().getDiscountAmt() == null ? "¥0.0" : "¥" + bean.getData().getBillInfo().getDiscountAmt());//优惠金额
                            tvBdddxqYiFuPrice.setText(bean.getData().getBillInfo().getPayAmt() == null ? "¥0.0" : "¥" + bean.getData().getBillInfo().getPayAmt());//已付金额
                            tvBdddxqQianKuanPrice.setText(bean.getData().getBillInfo().getBalance() == null ? "¥0.0" : "¥" + bean.getData().getBillInfo().getBalance());//欠款金额
                            tvBdddxqRefundPrice.setText(bean.getData().getBillInfo().getRefundAmount() != null ? "¥" + bean.getData().getBillInfo().getRefundAmount() : "¥0.0");//退款金额
                        }
                    } else {
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
                // Runs after both success and failure paths, so pull-to-refresh always ends.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                }
            }
        });
    }

    /**
     * Saves an edited order line (product, name, unit, ordered amount) for the record id jiluid
     * under the current finReportOrderId, and reloads on success. The second parameter named id is
     * the product id and shadows the field id.
     */
    private void change(String jiluid, String id, String name, String unit, String num) {
        Map<String, String> params = new HashMap<>();
        params.put("finReportOrderId", finReportOrderId);
        params.put("id", jiluid);
        params.put("productId", id);
        params.put("productName", name);
        params.put("baseunitName", unit);
        params.put("placeAmount", num);
        UtilBox.Log("Logs入参==" + params);
        // Unlike the other requests, this one shows no loading dialog and carries no tag.
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/saveReport").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs编辑报单商品==" + response);
                // Parsed without try/catch. Code 0 shows the success toast and reloads; any other
                // code shows the server message.
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    ToastUtils.showToast(mContext, "编辑成功");
                    getData();
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Adapter for refundList; built at the end of initView.
     */
    BDXQRefundAdapter bdxqRefundAdapter;
    @BindView(R.id.rv_tkju)
    RecyclerView rvTkju;
    @BindView(R.id.ll_tkjl)
    LinearLayout llTkjl;
    /**
     * Created at declaration, unlike list and list1, which initView creates; getData fills it in
     * place.
     */
    private List<BDDDXQBean.DataBean.RefundListBean> refundList = new ArrayList<>();

    /**
     * Builds the keyboard, the three lists with their adapters and listeners, the pull-to-refresh
     * behaviour and the touch handlers that drop focus. It must run before getData, whose callback
     * writes into list, list1 and the adapters created here.
     */
    private void initView() {
        keybord = View.inflate(mContext, R.layout.layout_keybord_number, null);
        tvClear = keybord.findViewById(R.id.btn_keybord_clear);
        tvNext = keybord.findViewById(R.id.btn_keybord_next);

        // Clears the container before adding, so it holds exactly one keyboard view even if
        // initView runs again.
        ll_bdddxq_kb.removeAllViews();
        ll_bdddxq_kb.addView(keybord);
        ll_bdddxq_kb.setVisibility(View.GONE);

        // Clear empties only the first field in the adapter's list that has focus; nothing happens
        // if none has focus.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<EditText> editTextList = adapter.getEditTextList();
                for (int i = 0; i < editTextList.size(); i++) {
                    if (editTextList.get(i).hasFocus()) {
                        editTextList.get(i).setText("");
                        break;
                    }
                }
            }
        });

        // Next moves focus from the focused field i to field i+1. On the last field it calls
        // jiaodian instead. For example, with three fields and focus at index 2, the keyboard is
        // hidden and a reload may follow.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<EditText> editTextList = adapter.getEditTextList();
                for (int i = 0; i < editTextList.size(); i++) {
                    if (editTextList.get(i).hasFocus()) {
                        // The next field is made focusable before requestFocus, since requestFocus
                        // does nothing on a view that cannot take focus.
                        if (i < editTextList.size() - 1) {
                            editTextList.get(i + 1).setFocusable(true);
                            editTextList.get(i + 1).setFocusableInTouchMode(true);
                            editTextList.get(i + 1).requestFocus();
                        } else if (i == editTextList.size() - 1) {
                            jiaodian();//隐藏键盘
                        }
                        break;
                    }
                }
            }
        });

        // Shows the printer name on the title only when a printer id is stored.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }

        tvTitleName.setText("订单详情");

        // Created before the adapter, which keeps this same reference.
        list = new ArrayList<>();

        adapter = new BDDDXQAdapter(mContext, list);
        // One listener serves both the quantity field and the price field of every row. On focus
        // loss it saves a changed value, and on focus gain it attaches the number keyboard.
        adapter.setOnEdittextChangeFocusListener(new BDDDXQAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus) {
                switch (v.getId()) {
                    // Quantity field. When it loses focus, its text is compared with the stored
                    // quantity; when it gains focus, the keyboard is shown for it.
                    case R.id.item_et_bdddxq_shiji_num:
                        //实际数量
                        if (!hasFocus) {
                            String rea = "";
                            // Picks which stored value the field shows: qty when the row has a
                            // materialId other than "0" and chPackagedType is "2", otherwise
                            // realAmount. updateSettlePrice writes back to the same field under
                            // the same rule.
                            if (list.get(position).getMaterialId() != null && !"0".equals(list.get(position).getMaterialId())) {
                                if ("2".equals(list.get(position).getChPackagedType())) {
                                    rea = list.get(position).getQty();
                                } else {
                                    rea = list.get(position).getRealAmount();
                                }
                            } else {
                                rea = list.get(position).getRealAmount();
                            }
                            // A changed quantity is sent with an empty price, so the server
                            // receives settlePrice "" for this edit.
                            if (!TextUtils.equals(rea, ((EditText) v).getText().toString())) {
                                updateSettlePrice(position, "", ((EditText) v).getText().toString());
                            } else if (isKeyBordHide) {
                                getData();
                            }
                        } else {
                            // Clearing the flag marks that a field has focus, so an unchanged blur
                            // caused by Next will not reload.
                            isKeyBordHide = false;
                            ll_bdddxq_kb.setVisibility(View.VISIBLE);
                            KeyboardView.initKeyboardView(keybord, (EditText) v);
                            // The last row's quantity field labels the key as done, because Next
                            // on it calls jiaodian.
                            if (position == list.size() - 1) {
                                tvNext.setText("完成");
                            } else {
                                tvNext.setText("下一项");
                            }
                        }
                        break;
                    // Price field: the same save-or-reload rule, compared against settlePrice and
                    // sent with an empty quantity.
                    case R.id.item_et_bdddxq_danjia:
                        //单价
                        if (!hasFocus) {
                            if (!TextUtils.equals(list.get(position).getSettlePrice(), ((EditText) v).getText().toString())) {
                                updateSettlePrice(position, ((EditText) v).getText().toString(), "");
                            } else if (isKeyBordHide) {
                                getData();
                            }
                        } else {
                            isKeyBordHide = false;
                            ll_bdddxq_kb.setVisibility(View.VISIBLE);
                            KeyboardView.initKeyboardView(keybord, (EditText) v);
                            // The price field always labels the key as next, even on the last row.
                            tvNext.setText("下一项");
                        }
                        break;
                }
            }
        });
        // Row buttons. Each one first calls jiaodian, so any open field loses focus (and may save)
        // before the action runs.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.item_llayout_bdddxq:
                        jiaodian();
                        break;
                    // Quick sorting opens the spec dialog, either for a real product (after
                    // fetching its details) or for a temporary item.
                    case R.id.item_tv_bdddxq_fenjian://快速分拣
                        jiaodian();
                        UtilBox.showDialog(mContext, "");
                        // A row whose sortStatus is "2" is skipped; the loading dialog just shown
                        // is dismissed at once.
                        if ("2".equals(list.get(position).getSortStatus())) {
                            UtilBox.dismissDialog();
                            return;
                        }
                        // A productId other than "0" is a catalogue product, so its details are
                        // fetched before the dialog opens.
                        if (!"0".equals(list.get(position).getProductId())) {//商品id
                            getGoodsDetais(position);
                        } else {//临时分拣
                            UtilBox.dismissDialog();
                            // A temporary item has no price tags, so the dialog gets an empty
                            // list, the row's own unit, price and amount, and the marker "NEW".
                            List<PriceTagsBean> list1 = new ArrayList<>();
                            new DialogGoodsSpecBD(getActivity(), mContext, list1, customerId, list.get(position).getPackagedType(),
                                    "", list.get(position).getBaseunitName(), "",
                                    list.get(position).getDj(), list.get(position).getPlaceAmount(),
                                    "", list.get(position).getProductId(), "NEW", "",
                                    list.get(position).getProductName(), list.get(position).getProductName(), mid,
                                    "", list.get(position).getId(), "",
                                    "", "", finReportOrderId,
                                    new OnStringClickListener5() {
                                        @Override
                                        public void onStringClick(String factor, String nums, String price, String realqty, String batchId, String goodsName, String baseUnitName, String paymententryId, String finReportOrderDetailsId, String submitRemark, String duiYingName, boolean isLinShiFenJian) {
                                            // The dialog's flag chooses the request. Both calls
                                            // pass an empty id, which sends a new record with no
                                            // existing entry id.
                                            if (isLinShiFenJian) {
                                                addReportDetailsLinShi("", price, nums, duiYingName, baseUnitName, finReportOrderDetailsId, submitRemark);
                                            } else {
                                                addReportDetails("", batchId, factor, nums, price, realqty, duiYingName, finReportOrderDetailsId, submitRemark);
                                            }
                                        }
                                    });
                        }
                        break;
                    // Edit reopens the line in DialogBDAddGoodsYiYou and saves the result through
                    // change with the row's record id.
                    case R.id.item_tv_bdddxq_edit://编辑
                        jiaodian();
                        String pinming = "";
                        // Unit shown for a catalogue product: baseunitName when packagedType is
                        // "0", otherwise unit (the "1" branch and the else branch both use unit).
                        if (!"0".equals(list.get(position).getProductId())) {
                            if ("0".equals(list.get(position).getPackagedType())) {
                                pinming = list.get(position).getBaseunitName();
                            } else if ("1".equals(list.get(position).getPackagedType())) {
                                pinming = list.get(position).getUnit();
                            } else {
                                pinming = list.get(position).getUnit();
                            }
                            new DialogBDAddGoodsYiYou(mContext, list.get(position).getProductId(), list.get(position).getProductName(), pinming, list.get(position).getPlaceAmount(), (productId, productName, unit1, placeAmount) -> {
                                change(list.get(position).getId(), productId, productName, unit1, placeAmount);
                            });
                        } else {
                            // A temporary item always uses baseunitName and is saved with an empty
                            // product id.
                            pinming = list.get(position).getBaseunitName();
                            new DialogBDAddGoodsYiYou(mContext, "", list.get(position).getProductName(), pinming, list.get(position).getPlaceAmount(), (productId, productName, unit1, placeAmount) -> {
                                change(list.get(position).getId(), "", productName, unit1, placeAmount);
                            });
                        }

                        break;
                    // Deletion runs only after the confirmation dialog. It uses the position
                    // captured at click time.
                    case R.id.item_tv_bdddxq_delete://删除
                        jiaodian();
                        new Dialog(mContext, "确定", "确定要删除吗?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                delete(position);
                            }
                        });

                        break;

                }
            }
        });
        rvBdddxq.setLayoutManager(new LinearLayoutManager(mContext));
        rvBdddxq.setAdapter(adapter);


        // Created here because both the adapter below and getData write into this instance.
        list1 = new ArrayList<>();
        adapter1 = new ChuHuoDanAdapter(mContext, list1);
        // Receives the status as it is at this point, which is still the default "0"; getData
        // passes the real value later.
        adapter1.setReportOrderStatus(reportOrderStatus);
        // Outbound rows: the operate button reopens the spec dialog with that row's saved values,
        // so the record can be edited.
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.item_llayout_chuhuodan:
                        jiaodian();
                        break;
                    case R.id.item_tv_chuhuodan_oper:
                        jiaodian();
                        // This local list shadows the field list1, which is why the row data is
                        // read through BDDDXQFragment.this.list1.
                        List<PriceTagsBean> list1 = new ArrayList<>();
                        // Adds one tag for each of param1..param4 that is non-empty and non-zero.
                        // For example, param1 "0", param2 "3.5" and params 3 and 4 empty give a
                        // single tag ("2", "3.5").
                        if (!TextUtils.isEmpty(BDDDXQFragment.this.list1.get(position).getParam1()) && Double.parseDouble(BDDDXQFragment.this.list1.get(position).getParam1()) != 0) {
                            list1.add(new PriceTagsBean("1", BDDDXQFragment.this.list1.get(position).getParam1()));
                        }
                        if (!TextUtils.isEmpty(BDDDXQFragment.this.list1.get(position).getParam2()) && Double.parseDouble(BDDDXQFragment.this.list1.get(position).getParam2()) != 0) {
                            list1.add(new PriceTagsBean("2", BDDDXQFragment.this.list1.get(position).getParam2()));
                        }
                        if (!TextUtils.isEmpty(BDDDXQFragment.this.list1.get(position).getParam3()) && Double.parseDouble(BDDDXQFragment.this.list1.get(position).getParam3()) != 0) {
                            list1.add(new PriceTagsBean("3", BDDDXQFragment.this.list1.get(position).getParam3()));
                        }
                        if (!TextUtils.isEmpty(BDDDXQFragment.this.list1.get(position).getParam4()) && Double.parseDouble(BDDDXQFragment.this.list1.get(position).getParam4()) != 0) {
                            list1.add(new PriceTagsBean("4", BDDDXQFragment.this.list1.get(position).getParam4()));
                        }

                        // Unlike the quick-sort path, this passes the row's existing id, realQty,
                        // remark, image, batch text and entry id, so the dialog starts from the
                        // saved record.
                        DialogGoodsSpecBD bd;
                        bd = new DialogGoodsSpecBD(getActivity(), mContext,
                                list1, customerId, BDDDXQFragment.this.list1.get(position).getPackagedType(),
                                BDDDXQFragment.this.list1.get(position).getUnit(),
                                BDDDXQFragment.this.list1.get(position).getBaseunitName(),
                                BDDDXQFragment.this.list1.get(position).getMaterialspecs(),
                                BDDDXQFragment.this.list1.get(position).getSettlePrice(),
                                BDDDXQFragment.this.list1.get(position).getQty(),
                                BDDDXQFragment.this.list1.get(position).getRealQty(),
                                BDDDXQFragment.this.list1.get(position).getMaterialId(),
                                BDDDXQFragment.this.list1.get(position).getRemark(),
                                BDDDXQFragment.this.list1.get(position).getImage(),
                                BDDDXQFragment.this.list1.get(position).getMaterialname(),
                                BDDDXQFragment.this.list1.get(position).getReportOrderMaterialName(),
                                mid, BDDDXQFragment.this.list1.get(position).getId(),
                                BDDDXQFragment.this.list1.get(position).getFinReportOrderDetailsId(),
                                BDDDXQFragment.this.list1.get(position).getSupplierName() + BDDDXQFragment.this.list1.get(position).getBatchNoStr(),
                                BDDDXQFragment.this.list1.get(position).getBatchEntryId(),
                                BDDDXQFragment.this.list1.get(position).getBdBaseunitName(),
                                finReportOrderId,
                                new OnStringClickListener5() {
                                    @Override
                                    public void onStringClick(String factor, String nums, String price, String realqty, String batchId, String goodsName, String baseUnitName, String paymententryId, String finReportOrderDetailsId, String submitRemark, String duiYingName, boolean isLinShiFenJian) {
                                        // The row's paymententryId goes through as the id, so the
                                        // save targets the existing outbound record instead of
                                        // creating one.
                                        if (isLinShiFenJian) {
                                            addReportDetailsLinShi(paymententryId, price, nums, duiYingName, baseUnitName, finReportOrderDetailsId, submitRemark);
                                        } else {
                                            addReportDetails(paymententryId, batchId, factor, nums, price, realqty, duiYingName, finReportOrderDetailsId, submitRemark);
                                        }
                                    }
                                });


                        break;
                }
            }
        });
        rvchxq.setLayoutManager(new LinearLayoutManager(mContext));
        rvchxq.setAdapter(adapter1);

        // Only pull-to-refresh is used; finishLoadMore calls elsewhere have nothing to end.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        // Returning false lets the touch continue to the children; the touch only clears focus and
        // hides the keyboard first.
        ll_root_bdddxq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });
        ll_bottom_bdddxq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });
        // Built last; getData refills refundList and notifies this adapter.
        bdxqRefundAdapter = new BDXQRefundAdapter(R.layout.item_tkjl, refundList);
        rvTkju.setAdapter(bdxqRefundAdapter);
    }

    /**
     * 删除商品
     */
    private void delete(int position) {
        // Deletes the order line at position within the current order. The server message is shown
        // whatever the result, and the order reloads only on code 0.
        Map<String, String> params = new HashMap<>();
        params.put("id", list.get(position).getId());
        params.put("finReportOrderId", finReportOrderId);
        UtilBox.Log("报单订单详情 删除" + params);
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/delReportOrderDetails").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int idd) {
                UtilBox.Log("报单订单详情 删除" + response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    ToastUtils.showToast(mContext, bean.getMsg());
                    if (bean.getCode() == 0) {
                        getData();
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });
    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetais(int position) {
        // Fetches catalogue data for the row's product, builds its price tags and opens the spec
        // dialog. The loading dialog shown by the quick-sort click is dismissed in both callbacks.
        Map<String, String> params = new HashMap<>();
        params.put("productId", list.get(position).getProductId());
        UtilBox.Log("商品信息" + params);
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/selectProductById").params(params).tag(mContext).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int idd) {
                UtilBox.dismissDialog();
                UtilBox.Log("商品信息" + response);
                try {
                    GoodsDetailsBena bena = new Gson().fromJson(response, GoodsDetailsBena.class);
                    if (bena.getCode() == 0) {
                        // Same tag rule as the outbound rows: each non-empty, non-zero
                        // param1..param4 becomes one tag numbered 1 to 4.
                        List<PriceTagsBean> list1 = new ArrayList<>();
                        if (!TextUtils.isEmpty(bena.getData().getParam1()) && Double.parseDouble(bena.getData().getParam1()) != 0) {
                            list1.add(new PriceTagsBean("1", bena.getData().getParam1()));
                        }
                        if (!TextUtils.isEmpty(bena.getData().getParam2()) && Double.parseDouble(bena.getData().getParam2()) != 0) {
                            list1.add(new PriceTagsBean("2", bena.getData().getParam2()));
                        }
                        if (!TextUtils.isEmpty(bena.getData().getParam3()) && Double.parseDouble(bena.getData().getParam3()) != 0) {
                            list1.add(new PriceTagsBean("3", bena.getData().getParam3()));
                        }
                        if (!TextUtils.isEmpty(bena.getData().getParam4()) && Double.parseDouble(bena.getData().getParam4()) != 0) {
                            list1.add(new PriceTagsBean("4", bena.getData().getParam4()));
                        }
                        // Product data (units, spec, image, name, batch) comes from the response,
                        // while the price, ordered amount and line id come from the order row;
                        // "NEW" and the empty entry id mark a new record.
                        new DialogGoodsSpecBD(getActivity(), mContext, list1, customerId, bena.getData().getPackagedType(),
                                bena.getData().getUnitName(), bena.getData().getBaseunitName(),
                                bena.getData().getSpecification(), list.get(position).getDj(),
                                list.get(position).getPlaceAmount(), "", list.get(position).getProductId(),
                                "NEW", bena.getData().getImage(), bena.getData().getName(), bena.getData().getName(),
                                mid, "", list.get(position).getId(),
                                bena.getData().getSupplierName() + bena.getData().getBatchNoStr(),
                                bena.getData().getBatchEntryId(), "",
                                finReportOrderId,
                                new OnStringClickListener5() {
                                    @Override
                                    public void onStringClick(String factor, String nums, String price, String realqty, String batchId, String goodsName, String baseUnitName, String paymententryId, String finReportOrderDetailsId, String submitRemark, String duiYingName, boolean isLinShiFenJian) {
                                        if (isLinShiFenJian) {
                                            addReportDetailsLinShi("", price, nums, duiYingName, baseUnitName, finReportOrderDetailsId, submitRemark);
                                        } else {
                                            addReportDetails("", batchId, factor, nums, price, realqty, duiYingName, finReportOrderDetailsId, submitRemark);
                                        }
                                    }
                                });


                    } else {
                        ToastUtils.showToast(mContext, bena.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });

    }

    /**
     * Saves a sorted catalogue item under payment mid. paymententryId is empty for a new record
     * and the existing entry id for an edit from the outbound list. The order reloads on code 0.
     */
    private void addReportDetails(String paymententryId, String batchEntryId, String factor, String nums, String price, String realqty, String proName, String finReportOrderDetailsId, String submitRemark) {
        // This loading dialog is dismissed in both callbacks.
        UtilBox.showDialog(mContext, true, "");
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("id", paymententryId);
        params.put("batchEntryId", batchEntryId);
        params.put("factor", factor);
        params.put("qty", nums);//单位数量
        params.put("remark", submitRemark);//备注
        params.put("settlePrice", price);//单价
        params.put("realQty", realqty);//数量
        params.put("finReportOrderDetailsId", finReportOrderDetailsId);//订单清单id
        params.put("reportOrderMaterialName", proName);//商品名称
        UtilBox.Log("添加清单" + params);
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/addReportDetails").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int idd) {
                UtilBox.Log("添加清单" + response);
                UtilBox.dismissDialog();
                // Parsed without try/catch. A non-zero code shows the server message and leaves
                // the lists unchanged.
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    getData();
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * @param linShiFenJianJiLuID 临时分拣记录ID
     * @param settlePrice         单价
     * @param num                 数量
     * @param proName             产品名称
     * @param baseunitName        单位
     */
    private void addReportDetailsLinShi(String linShiFenJianJiLuID, String settlePrice, String num, String proName, String baseunitName, String finReportOrderDetailsId, String submitRemark) {
        // Saves a temporary item to the same endpoint as addReportDetails. It carries a unit name
        // instead of batch and factor, and sends settleAmt as an empty string.
        UtilBox.showDialog(mContext, true, "");
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("id", linShiFenJianJiLuID);
        params.put("settleAmt", "");//结款金额
        params.put("realQty", num);//实际数量
        params.put("remark", submitRemark);//备注
        params.put("settlePrice", settlePrice);//单价
        params.put("finReportOrderDetailsId", finReportOrderDetailsId);//订单清单id
        params.put("reportOrderMaterialName", proName);//商品名称
        params.put("baseunitName", baseunitName);//基础单位名称
        UtilBox.Log("添加清单" + params);
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/addReportDetails").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int idd) {
                UtilBox.Log("添加清单" + response);
                UtilBox.dismissDialog();
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    getData();
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * 取消焦点
     */
    private void jiaodian() {
        // Set before requestFocus, so the blur handler that the focus move triggers sees true and
        // reloads when the value is unchanged.
        isKeyBordHide = true;
        // The root layout takes focus so that no row field keeps it; then the keyboard container
        // is hidden.
        ll_root_bdddxq.setFocusable(true);
        ll_root_bdddxq.setFocusableInTouchMode(true);
        ll_root_bdddxq.requestFocus();
        ll_bdddxq_kb.setVisibility(View.GONE);
    }


    /**
     * One handler for the header, title and bottom buttons.
     */
    @OnClick({R.id.tv_bdddxq_tuikuan, R.id.tv_bdddxq_fenjianwancheng, R.id.tv_title_back, R.id.tv_bdddxq_print_xiaopiao, R.id.tv_bdddxq_printzdy,
            R.id.tv_title_balance, R.id.tv_title_printer, R.id.tv_bdddxq_fxdd, R.id.tv_ddddxq_copy, R.id.tv_ddddxq_editbz,
            R.id.tv_bdddxq_print, R.id.tv_songda_time_bdbdddxq,
            R.id.tv_bdddxq_xinzeng, R.id.tv_bdddxq_jiezhang, R.id.tv_bdddxq_show_price})
    public void OnClick(View view) {
        // Runs before the fast-click guard, so even an ignored second tap still drops focus and
        // hides the keyboard.
        jiaodian();
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Asks the server to show the unit prices, then reloads.
            case R.id.tv_bdddxq_show_price://显示单价
                showPrice();
                break;
            case R.id.tv_bdddxq_tuikuan://退款
                // Passes the displayed arrears text without its "¥" prefix.
                new DialogTuiKuan(mContext, tvBdddxqQianKuanPrice.getText().toString().replace("¥", ""), mid, finReportOrderId, new OnStringClickListener() {
                    // The refund dialog's callback reloads the order.
                    @Override
                    public void onStringClick(String id) {
                        getData();
                    }
                });
                break;
            case R.id.tv_bdddxq_fenjianwancheng://全部分拣完成
                // Proceeds only when orderMoney is non-empty and parses to a non-zero float. For
                // example, "0" or an empty value shows the zero-amount toast, and "25.0" calls
                // finish().
                if (!TextUtils.isEmpty(orderMoney) && (TextUtils.isEmpty(orderMoney) || Float.parseFloat(orderMoney) != 0)) {
                    finish();
                } else {
                    ToastUtils.showToast(mContext, "订单金额不能为0");
                }
                break;
            case R.id.tv_ddddxq_copy://复制订单号
                UtilBox.copyString(mContext, tvBdddxqOrderno.getText().toString());
                break;
            case R.id.tv_ddddxq_editbz://编辑备注
                // Opens the remark editor with the current remark; the result is saved through
                // changeTime.
                new DialogPiLiangBd.Builder(mContext, "remark", tvRemarks.getText().toString(), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String str, EditText et) {
                        // changeTime always sends both fields, so the displayed delivery date is
                        // resent unchanged together with the new remark.
                        changeTime(tvSongdaTimeBdbdddxq.getText().toString(), "", str);
                    }
                }).create().show();
                // Raises the soft keyboard 300 ms after the dialog is shown.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        UtilBox.showSoftInput(mContext);
                    }
                }, 300);
                break;
            case R.id.tv_bdddxq_xinzeng://快速添加商品
                // Adds goods through DialogBDDDAdd for this order, then reloads.
                new DialogBDDDAdd(getActivity(), mContext, finReportOrderId, new DialogBDDDAdd.OnStringClickListener() {
                    @Override
                    public void onStringClick(String str) {
                        getData();
                    }
                });
                break;
            case R.id.tv_title_back://返回
                // Leaving posts a null FragmentEvent and then refreshBDDDOne, which carries the
                // latest statuses, isPrint and the position received in the arguments; the
                // hardware back key in onResume posts the same pair.
                EventBus.getDefault().post(new FragmentEvent(null));
                CommonEvent event= new CommonEvent("refreshBDDDOne");
                event.setA(reportPayStatus);
                event.setB(reportOrderStatus);
                event.setC(isPrint);
                event.setX(lastPosition);
                EventBus.getDefault().post(event);
                break;
            case R.id.tv_songda_time_bdbdddxq://修改送达时间
                // Only the "sd" tag is used here; checkTime ignores "xd".
                checkTime("sd");
                break;
            case R.id.tv_title_balance://蓝牙 电子秤
                // Scale and printer connection are requested by event, and the results come back
                // through refreshEventBus.
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer://打印机连接
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_bdddxq_fxdd://微信分享订单
                // Sharing stops with a toast when the WeChat client is not installed.
                if (!UtilBox.isInstallWeChat(mContext)) {
                    ToastUtils.showToast(mContext, "未安装微信客户端");
                    return;
                }
                // The mini-program page path carries the order id, and the same string is used for
                // both the UMMin url and its path.
                String url = "pages/newOrderDetail/newOrderDetail?id=" + id;
                UMMin umMin = new UMMin(url);
                umMin.setThumb(new UMImage(mContext, R.mipmap.icon_share));
                umMin.setTitle("报单订单详情");
                umMin.setDescription("");
                umMin.setPath(url);
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                new ShareAction(getActivity()).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN)
                        .share();
                break;
            // Both preview screens get the same extras (the order id, type "BDDD" and isPrint);
            // they differ only in the activity opened.
            case R.id.tv_bdddxq_print://打印
                startActivity(new Intent(mContext, YuLanImageActivity.class)
                        .putExtra("id", id)
                        .putExtra("type", "BDDD")
                        .putExtra("isPrint", isPrint));
                break;
            case R.id.tv_bdddxq_printzdy://打印自定义
                startActivity(new Intent(mContext, YuLanImageCustomActivity.class)
                        .putExtra("id", id)
                        .putExtra("type", "BDDD")
                        .putExtra("isPrint", isPrint));
                break;
            // Receipt printing needs a stored printer id and a confirmation before printer() runs.
            case R.id.tv_bdddxq_print_xiaopiao:
                if (TextUtils.isEmpty(MyApplication.printerId)) {
                    ToastUtils.showToast(getActivity(), "请先连接打印机");
                    return;
                }
                new Dialog(getActivity(), "确定", "确定要打印选中数据吗?", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        printer();
                    }
                });
                break;

            case R.id.tv_bdddxq_jiezhang://结账

                // Checkout opens PayFragment with the bill id and a source marker; the fragment is
                // shown through a FragmentEvent.
                PayFragment fragment = new PayFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", jiezhangId);
                bundle.putString("from", "BDorderDetails");
                fragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(fragment));
                break;
        }
    }

    /**
     * 显示单价
     */
    private void showPrice() {
        // Posts the order id to the show-price endpoint and reloads on code 0.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("报单详情-显示单价" + params);
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/showGoodsPriceList").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单详情-显示单价" + response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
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

    /**
     * Taken at the start of updateSettlePrice and released only inside its request callbacks.
     */
    Lock lock = new ReentrantLock();

    /**
     * 修改商品价格或数量
     */
    private void updateSettlePrice(int position, String settlePrice, String realQty) {
        // Released in onError or in onResponse; neither path returns before unlocking.
        lock.lock();
        Map<String, String> params = new HashMap<>();
        // Targets the order line by its id under payment mid.
        params.put("finReportOrderDetailsId", list.get(position).getId());
        // Exactly one of the two is non-empty. A price edit sends actualQty "" and a quantity edit
        // sends settlePrice "".
        params.put("settlePrice", settlePrice);
        params.put("actualQty", realQty);
        params.put("mid", mid);
        UtilBox.Log("报单详情-修改商品单价或数量" + params);
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/addOrderDetails").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                lock.unlock();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单详情-修改商品单价或数量" + response);
                // Unlocked before parsing, so a parse failure cannot leave the lock held.
                lock.unlock();
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        // Reloads only when the keyboard is hidden. While the user is still
                        // typing, the reload waits for a later blur or refresh, so that row
                        // rebinding does not disturb the focused field.
                        if (ll_bdddxq_kb.getVisibility() == View.GONE) {
                            getData();
                        }
                        // Writes the saved value into the local row, so the next blur compares
                        // against it and sees no change. For example, after saving price "3.2" to
                        // a row showing "3.0", a later blur on "3.2" sends nothing.
                        if (!TextUtils.isEmpty(settlePrice)) {
                            list.get(position).setSettlePrice(settlePrice);
                        }
                        if (!TextUtils.isEmpty(realQty)) {
                            // Same field choice as the quantity focus handler: qty for a material
                            // row whose chPackagedType is "2", otherwise realAmount.
                            if (list.get(position).getMaterialId() != null && !"0".equals(list.get(position).getMaterialId())) {
                                if ("2".equals(list.get(position).getChPackagedType())) {
                                    list.get(position).setQty(realQty);
                                } else {
                                    list.get(position).setRealAmount(realQty);
                                }
                            } else {
                                list.get(position).setRealAmount(realQty);
                            }
                        }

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
     * 打印
     */
    private void printer() {
        // Sends this order's id with the stored printer SN. The toast reports the printed count
        // and the size of the failure list.
        Map<String, String> params = new HashMap<>();
        params.put("ids", id);
        params.put("sn", MyApplication.printerSN);
        UtilBox.Log("报单订单列表 打印" + params);
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/orderPrint").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单订单列表 打印" + response);
                try {
                    PrintBean bean = new Gson().fromJson(response, PrintBean.class);
                    if (bean.getCode() == 0) {
                        ToastUtils.showToast(mContext, "打印成功 " + bean.getData().getPrintNum() + " 条，失败 " + bean.getData().getPrintFail().size() + " 条");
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
     * 分拣完成
     */
    private void finish() {
        // Marks every line of the order as sorted, then reloads, which refreshes the statuses and
        // the button visibility.
        UtilBox.showDialog(mContext, true, "");
        Map<String, String> params = new HashMap<>();
        params.put("finReportOrderId", finReportOrderId);
        UtilBox.Log("报单订单详情--分拣完成" + params);
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/completeSortAll").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int idd) {
                UtilBox.Log("报单订单详情--分拣完成" + response);
                UtilBox.dismissDialog();
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    getData();
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Receivable amount from the last load that had bill info; empty until then.
     */
    private String orderMoney = "";

    /**
     * Puts focus on the root view on each resume, so its key listener receives the hardware back
     * key.
     */
    @Override
    public void onResume() {
        super.onResume();
        //监听退出键
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press posts the events once rather than also
                // on release.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            EventBus.getDefault().post(new FragmentEvent(null));
                            CommonEvent event2 = new CommonEvent("refreshBDDDOne");
                            event2.setA(reportPayStatus);
                            event2.setB(reportOrderStatus);
                            event2.setC(isPrint);
                            event2.setX(lastPosition);
                            EventBus.getDefault().post(event2);
                            // Returning true consumes the back key, so the host does not also
                            // handle it.
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 修改配送时间
     */
    private void checkTime(String TIME_TAG) {
        // Opens a dialog picker that shows only year, month and day (the first three type flags).
        // On confirm with "sd", the date is formatted with UtilBox.dateformat1 and saved together
        // with the current remark text; cancel does nothing.
        new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (TIME_TAG.equals("sd")) {
                    changeTime(UtilBox.dateformat1.format(date), "", tvRemarks.getText().toString());
                } else if (TIME_TAG.equals("xd")) {
                    //下单时间
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .isDialog(true)
                .build()
                .show();
    }

    /**
     * Saves delivery time, creation time and remarks in one request keyed by finReportOrderId.
     * Callers pass the field they are not editing from its current display, and both callers pass
     * an empty creation time. The server message is toasted, and the order reloads on code 0.
     */
    private void changeTime(String songdaTime, String xiadanTime, String remarks) {
        Map<String, String> params = new HashMap<>();
        params.put("id", finReportOrderId);
        params.put("deliveryTime", songdaTime);
        params.put("createTime1", xiadanTime);
        params.put("remarks", remarks);
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/changeTime").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int idd) {
                UtilBox.Log("修改时间===" + response);
                UtilBox.dismissDialog();
                // Parsed without try/catch; the message is shown for success and failure alike.
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    getData();
                }
            }

        });
    }
}
