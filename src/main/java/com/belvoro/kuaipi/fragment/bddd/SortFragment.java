/*
 * Drives a sorting screen for one order: it loads the order's detail lines from the backend,
 * filtered by sortStatus, lists them, and fills a right-hand entry panel for the selected line so
 * the user can enter count, weight, unit price or unit and post them back. onCreateView binds the
 * views, registers for EventBus and scale broadcasts, builds both adapters and then calls getData.
 * getData picks a line through setRightData, which skips ineligible lines via nextItem;
 * setGoodsData, setYiYou and qiehuan then arrange the panel's fields according to remark,
 * productId and packagedType. The selected line's values sit in shared string fields that the sure
 * key reads when submitting. Every successful add, delete or finish request reloads the order
 * through getData.
 */
package com.belvoro.kuaipi.fragment.bddd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.BatchAndGoodsListAdapter;
import com.belvoro.kuaipi.adapter.SortAdapter;
import com.belvoro.kuaipi.bean.BDDDXQBean;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.BatchAndGoodsBena;
import com.belvoro.kuaipi.bean.LastPaymentEntry;
import com.belvoro.kuaipi.bean.PrintBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogBDDDAdd;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.sy.PayFragment;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.belvoro.kuaipi.view.KeyboardView;
import com.belvoro.kuaipi.yingmei.YuLanImageActivity;
import com.belvoro.kuaipi.yingmei.YuLanImageCustomActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All screen state lives in instance fields that are shared by the network callbacks, the click
 * listeners and the panel setup methods. The callbacks run on the main thread and write these
 * fields directly.
 */
public class SortFragment extends CommonFragment {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    /**
     * List of the order's detail lines, backed by SortAdapter over the list field.
     */
    @BindView(R.id.rv_sort)
    RecyclerView rvBdddxq;
    @BindView(R.id.tv_sort_xinzeng)
    TextView tvBdddxqAdd;
    @BindView(R.id.tv_sort_goodsPrice)
    TextView tvBdddxqGoodsPrice;
    @BindView(R.id.tv_sort_jiezhang)
    TextView tvBdddxqJiezhang;
    @BindView(R.id.tv_sort_print)
    TextView tvBdddxqPrint;
    /**
     * Sort-complete button. getData shows it only while reportOrderStatus is not "2".
     */
    @BindView(R.id.tv_sort_fenjianwancheng)
    TextView tvBdddxqFenJianWanCheng;
    @BindView(R.id.tv_dialog_goodsspec_countunit_sort)
    TextView tvDialogGoodsspecCountunit;
    @BindView(R.id.tv_dialog_goodsspec_priceunit_sort)
    TextView tvDialogGoodsspecPriceunit;
    @BindView(R.id.ll_dialog_goodsspec_spec_sort)
    LinearLayout llDialogGoodsspecSpec;

    @BindView(R.id.ll_dialog_goodsspec_weight_sort)
    LinearLayout llDialogGoodsspecWeight;
    SortAdapter adapter;
    @BindView(R.id.tv_gName_sort)
    TextView tvGName;
    @BindView(R.id.chb_sort_autoweight)
    TextView chbSortAutoweight;
    /**
     * Copies the latest scale reading into the weight field. This happens in the listener set up
     * in initListener.
     */
    @BindView(R.id.tv_dialog_goodsspec_lanya_sort)
    TextView tvDialogGoodsspecLanya;

    /**
     * Copies the latest scale reading into the count field. Only the LinShi layouts show it.
     */
    @BindView(R.id.tv_dialog_goodsspec_lanya_sort1)
    TextView tvDialogGoodsspecLanya1;

    @BindView(R.id.et_dialog_goodsspec_spec_sort)
    EditText etDialogGoodsspecSpec;
    @BindView(R.id.et_dialog_goodsspec_count_sort)
    EditText etDialogGoodsspecCount;
    @BindView(R.id.ll_dialog_goodsspec_count_sort)
    LinearLayout llDialogGoodsspecCount;
    @BindView(R.id.et_dialog_goodsspec_unitprice_sort)
    EditText etDialogGoodsspecUnitprice;

    @BindView(R.id.et_dialog_goodsspec_weight_sort)
    EditText etDialogGoodsspecWeight;


    //第一个零时分拣和切换零时分拣
    @BindView(R.id.iv_linshi_fenjian_sort)
    ImageView ivLinshiFenjian;
    @BindView(R.id.tv_linshi_fenjian_sort)
    TextView tvLinshiFenjian;

    //第二个以有分拣和切换以有分拣
    @BindView(R.id.iv_yiyou_fenjian_sort)
    ImageView ivYiyouFenjian;
    @BindView(R.id.tv_yiyou_fenjian_sort)
    TextView tvYiyouFenjian;


    /**
     * Row that switches between LinShi and YiYou entry. setGoodsData hides it for lines whose
     * remark is "0", and for "NEW" lines that have a real productId.
     */
    @BindView(R.id.ll_change_fenjian_sort)
    LinearLayout llChangeFenjian;
    //零时分拣跟切换分拣  需要变单位
    @BindView(R.id.et_dialog_goodsspec_count_unit_linshi_sort)
    EditText et_dialog_goodsspec_count_unit_linshi;
    @BindView(R.id.ll_dialog_goodsspec_count_unit_linshi_sort)
    LinearLayout ll_dialog_goodsspec_count_unit_linshi;

    @BindView(R.id.et_search_goods_spec_sort)
    EditText et_search_goods_spec;
    @BindView(R.id.tv_yfj_sort)
    TextView tvYfj;
    @BindView(R.id.tv_wfj_sort)
    TextView tvWfj;
    @BindView(R.id.tv_quanbu_sort)
    TextView tvQuanBu;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    /**
     * Panel that lists batch goods. tv_select_goods opens it, and tapping sure or switching to
     * LinShi hides it.
     */
    @BindView(R.id.ll_newsy_batchlist_sort)
    LinearLayout ll_goodslist;
    /**
     * Holds batchListAdapter, which initBatchAdapter sets.
     */
    @BindView(R.id.rv_newsy_batchlist_sort)
    RecyclerView rv;
    /**
     * Spare field that takes the number keyboard while the unit field is being edited.
     */
    @BindView(R.id.et_sort)
    EditText et_sort;
    @BindView(R.id.tv_select_goods_sort)
    TextView tv_select_goods;
    /**
     * getData shows this view in place of the keyboard container once the order status is "2".
     */
    @BindView(R.id.view_sort)
    View view_sort;
    @BindView(R.id.ll_right_sort)
    LinearLayout ll_right_sort;
    @BindView(R.id.ll_have_sort)
    LinearLayout ll_have;
    /**
     * Container for the custom number keyboard. initView adds the inflated keyboard to it.
     */
    @BindView(R.id.ll_sort_kb)
    LinearLayout ll_sort_kb;
    /**
     * Number keyboard, inflated once in initView. initKeyboardView points it at whichever field
     * currently has focus.
     */
    private View keybord;
    private TextView tvClear, tvNext, tvSure;
    /**
     * Detail lines of the loaded order. SortAdapter receives this same instance, so getData clears
     * and refills it in place rather than replacing it.
     */
    List<BDDDXQBean.DataBean.FinReportDetailsListBean> list;
    /**
     * Order id from the fragment arguments. It is appended to the detail request path and passed
     * to the preview screens and to the receipt print request.
     */
    private String id = "";
    /**
     * Customer of the loaded order, taken from getData. getLasePrice sends it when looking up the
     * last price.
     */
    private String customerId = "";
    /**
     * Order id returned by the backend. The add dialog and the complete-all request use it.
     */
    private String finReportOrderId = "";
    /**
     * Set only when the response has billInfo. Otherwise it keeps its previous value. It is passed
     * to PayFragment.
     */
    private String jiezhangId = "";
    /**
     * 支付信息ID
     */
    private String mid = "";

    /**
     * Index of this order in the calling list. It is sent back in the refreshBDDDOne event.
     */
    private int lastPosition = 0;
    /**
     * Pay status of the order. The value "2" hides the checkout button.
     */
    private String reportPayStatus = "0";
    /**
     * Order status. The value "2" hides the add, complete and keyboard controls.
     */
    private String reportOrderStatus = "0";
    private String isPrint = "";

    /**
     * Order in which the Next key moves focus. Every panel setup clears and rebuilds it to match
     * the fields it shows.
     */
    private List<EditText> editTextList = new ArrayList<>();

    /**
     * Values of the line in the panel. setRightData fills them from the selected list line, or
     * getLasePrice fills them from a picked batch good. The panel setup methods and the sure key
     * read them.
     */
    private String packagedType, unit, baseUnitName, specs, price, count, weight, productId, remark, goodsName, duiYingName, paymententryId, batchId, finReportOrderDetailsId;
    //上次选中的位置
    private int selectPosition = -1;
    /**
     * Filter sent to the detail request: "0" for the pending tab, "2" for the sorted tab and ""
     * for all.
     */
    private String sortStatus = "0";
    /**
     * Material amount from billInfo. It must be non-empty and non-zero before the complete-all
     * request is sent.
     */
    private String orderMoney = "";

    /**
     * Batch groups shown in the goods panel. getPcList refills it. The parent and child indexes
     * given to getLasePrice point into it.
     */
    private List<BatchAndGoodsBena.DataBean.FinBatchManageListBean> bList = new ArrayList<>();

    /**
     * Decides which request the sure key sends: addReportDetailsLinShi when true, addReportDetails
     * when false.
     */
    private boolean isLinShi = false;

    private boolean isAutoWeight = false;

    private BatchAndGoodsListAdapter batchListAdapter;


    /**
     * Reads the order id and its list index. Without arguments, both keep their field defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString("id");
            //订单信息的下标
            lastPosition = arguments.getInt("position");
        }
    }


    /**
     * Pairs with the EventBus registration in onCreateView. The weight receiver is released
     * earlier, in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because every branch touches views. The "refreshBDDDXQ" event, which
     * delReportDetails posts, reloads with getData(1) so an unfinished selection is kept.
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
            getData(1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The setup order matters. Views must be bound before any helper touches them, and
        // initView must create the list and its adapter before getData's callback fills them.
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        // Lets the layout shrink when the system keyboard appears for the unit field. The setting
        // applies to the whole hosting activity window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        registerReceiver();
        initBatchAdapter();
        initListener();
        initView();
        // Last step, because the response handler uses list, adapter and the bound views.
        getData();
        return view;
    }

    /**
     * Removes the receiver together with the view, matching the registration in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterReceiver();
    }

    /**
     * Listens on mContext for "transmissionWeight" broadcasts, which carry scale readings and
     * connection changes.
     */
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("transmissionWeight");
        mContext.registerReceiver(mBroadcastReceiver, filter);
    }

    public void unregisterReceiver() {
        mContext.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Latest weight text from the scale, or "" before any reading arrives. The two scale buttons
     * copy it into a field.
     */
    private String cheng = "";
    /**
     * Only type "0" changes state, by storing the weight extra in cheng. Types "1" and "2" are
     * only logged.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("transmissionWeight")) {
                String type = intent.getStringExtra("type");
                if ("0".equals(type)) {//重量
                    cheng = intent.getStringExtra("weight");
                    UtilBox.Log("重量:" + weight);
                } else if ("1".equals(type)) {
                    UtilBox.Log("电子秤已连接");
                } else if ("2".equals(type)) {
                    UtilBox.Log("电子秤已断开");
                }
            }
        }
    };

    private void initListener() {
        tvDialogGoodsspecLanya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加一个判断
                if (!TextUtils.isEmpty(MyApplication.macAddress)) {
                    //将包装重量的EditText,赋值为蓝牙重量
                    etDialogGoodsspecWeight.setText(cheng);
                } else {
                    EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                }
            }
        });

        tvDialogGoodsspecLanya1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加一个判断
                if (!TextUtils.isEmpty(MyApplication.macAddress)) {
                    //将数量的EditText,赋值为蓝牙重量
                    etDialogGoodsspecCount.setText(cheng);
                } else {
                    EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                }
            }
        });

        // Opens the batch goods panel and reloads it with the current search text each time it is
        // shown.
        tv_select_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_goodslist.setVisibility(View.VISIBLE);
                getPcList();
            }
        });
    }

    private void getData(int... bundle) {
        // Progress dialog. Both callbacks dismiss it.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("sortStatus", sortStatus);
        UtilBox.Log("订单详情" + map);
        OkHttpUtils.post().url("https://backend.example/v1/api/finReportOrder/get/" + id)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.dismissDialog();
                        // Requests are tagged with mContext, so cancelled calls end here without
                        // an error toast.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        UtilBox.dismissDialog();
                        UtilBox.Log("订单详情" + response);
                        // Any exception inside this block, including a missing data section or a
                        // null getter result, ends in the parse-failure toast.
                        try {
                            BDDDXQBean bean = new Gson().fromJson(response, BDDDXQBean.class);
                            if (bean.getCode() == 0) {
                                mid = bean.getData().getFinPayment().getId();
                                customerId = bean.getData().getFinReportOrder().getCustomerId();
                                finReportOrderId = bean.getData().getFinReportOrder().getId();
                                if (bean.getData().getBillInfo() != null) {
                                    jiezhangId = bean.getData().getBillInfo().getId();
                                }
                                reportPayStatus = bean.getData().getFinReportOrder().getReportPayStatus();
                                reportOrderStatus = bean.getData().getFinReportOrder().getReportOrderStatus();
                                isPrint = bean.getData().getFinReportOrder().getIsPrint();
                                tvTitleName.setText(bean.getData().getFinReportOrder().getCustomerName() + " " + bean.getData().getFinReportOrder().getPlaceOrderTime());
                                // Checkout is offered only for a finished order that is not yet
                                // paid. Example: order status "2" with pay status "0" shows the
                                // button, while pay status "2" hides it.
                                if (!"2".equals(reportPayStatus) && "2".equals(reportOrderStatus)) {
                                    tvBdddxqJiezhang.setVisibility(View.VISIBLE);
                                } else {
                                    tvBdddxqJiezhang.setVisibility(View.GONE);
                                }
                                // While sorting is open, the complete button and the keyboard are
                                // shown. Once the order status is "2", view_sort replaces the
                                // keyboard.
                                if (!"2".equals(reportOrderStatus)) {
                                    tvBdddxqFenJianWanCheng.setVisibility(View.VISIBLE);
                                    view_sort.setVisibility(View.GONE);
                                    ll_sort_kb.setVisibility(View.VISIBLE);
                                } else {
                                    tvBdddxqFenJianWanCheng.setVisibility(View.GONE);
                                    view_sort.setVisibility(View.VISIBLE);
                                    ll_sort_kb.setVisibility(View.GONE);
                                }
                                // INVISIBLE rather than GONE, so the add button still takes up its
                                // space in the layout.
                                if (!"2".equals(reportOrderStatus)) {
                                    tvBdddxqAdd.setVisibility(View.VISIBLE);
                                } else {
                                    tvBdddxqAdd.setVisibility(View.INVISIBLE);
                                }
                                // The list is refilled in place because the adapter holds this
                                // same list instance.
                                list.clear();
                                list.addAll(bean.getData().getFinReportDetailsList());
                                adapter.notifyDataSetChanged();
                                if (list.size() > 0) {
                                    // With no prior selection, or in the pending tab, the first
                                    // line is selected and setRightData may skip forward from
                                    // there to an eligible line.
                                    if (selectPosition == -1 || "0".equals(sortStatus)) {
                                        selectPosition = 0;
                                        setRightData();
                                    } else {
                                        // Only a refresh reload keeps the old selection. In the
                                        // sorted tab it restarts at 0. Otherwise it just re-marks
                                        // the kept index, which assumes that index is still inside
                                        // the new list.
                                        if (bundle.length > 0 && bundle[0] == 1) {
                                            if ("2".equals(sortStatus)) {
                                                //表示这个商品，已经分拣完成了,直接将下标重置为0，默认选中第一个
                                                selectPosition = 0;
                                                setRightData();
                                            } else {
                                                //上次选中的位置对应的商品分拣没有完成，选中重新加载数据
                                                list.get(selectPosition).setSelect(true);
                                                ll_right_sort.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            //查看下一个的商品信息
                                            nextItem();
                                        }
                                    }
                                } else {
                                    // 先判断，当前的分拣分类是那一个分类，如果是待分拣，那么切换状态
                                    if ("0".equals(sortStatus) && isOnce) {
                                        //将页面的分类选中状态进行切换
                                        isOnce = false;
                                        tvYfj.setTextColor(getResources().getColor(R.color.white));
                                        tvYfj.setBackgroundResource(R.drawable.bg_green_corner_4);
                                        tvWfj.setTextColor(getResources().getColor(R.color.green));
                                        tvWfj.setBackgroundResource(R.drawable.bg_green_border_4);
                                        tvQuanBu.setTextColor(getResources().getColor(R.color.green));
                                        tvQuanBu.setBackgroundResource(R.drawable.bg_green_border_4);
                                        //表示直接切换到已分拣去了
                                        sortStatus = "2";
                                        selectPosition = -1;
                                        getData();
                                    } else {
                                        // Nothing to show, so the entry panel is hidden but keeps
                                        // its space.
                                        ll_right_sort.setVisibility(View.INVISIBLE);
                                    }
                                }
                                // The empty-state image is visible only when the list is empty.
                                if (ivIncludeNoData != null) {
                                    if (list.size() == 0) {
                                        ivIncludeNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIncludeNoData.setVisibility(View.GONE);
                                    }
                                }
                                // Without billInfo, orderMoney keeps its old value. A null amount
                                // shows "¥0.0", while orderMoney becomes null and blocks the
                                // complete-all request.
                                if (bean.getData().getBillInfo() != null) {
                                    orderMoney = bean.getData().getBillInfo().getMaterialAmt();
                                    tvBdddxqGoodsPrice.setText(bean.getData().getBillInfo().getMaterialAmt() == null ? "¥0.0" : "¥" + bean.getData().getBillInfo().getMaterialAmt());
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

    private void setRightData() {
        if ("2".equals(list.get(selectPosition).getSortStatus())) {
            //表示已分拣商品，取值,切换的数据
            packagedType = list.get(selectPosition).getChPackagedType();
            unit = list.get(selectPosition).getChUnit();
            baseUnitName = list.get(selectPosition).getChBaseunitName();
            specs = list.get(selectPosition).getChMaterialspecs();
            // For a sorted line, the panel starts from the settled price, qty and realQty rather
            // than the ordered amounts.
            price = list.get(selectPosition).getSettlePrice();
            count = list.get(selectPosition).getQty();
            weight = list.get(selectPosition).getRealQty();
            //商品id
            productId = list.get(selectPosition).getMaterialId();
            remark = list.get(selectPosition).getChremark();
            goodsName = list.get(selectPosition).getMaterialname();
            duiYingName = list.get(selectPosition).getProductName();
            paymententryId = list.get(selectPosition).getFinPaymentEntryId();
            finReportOrderDetailsId = list.get(selectPosition).getId();
            batchId = list.get(selectPosition).getBatchEntryId();
        } else {
            //表示未分拣商品，取值
            packagedType = list.get(selectPosition).getPackagedType();
            unit = list.get(selectPosition).getUnit();
            baseUnitName = list.get(selectPosition).getBaseunitName();
            specs = list.get(selectPosition).getMaterialspecs();
            price = list.get(selectPosition).getDj();
            count = list.get(selectPosition).getPlaceAmount();
            weight = "";
            //商品id
            productId = list.get(selectPosition).getProductId();
            // "NEW" marks a line that has not been sorted. setGoodsData and qiehuan branch on it.
            remark = "NEW";
            goodsName = list.get(selectPosition).getProductName();
            duiYingName = list.get(selectPosition).getProductName();
            // An empty id means there is no saved entry, so submitting creates one and switching
            // mode needs no server delete.
            paymententryId = "";
            finReportOrderDetailsId = list.get(selectPosition).getId();
            batchId = list.get(selectPosition).getBatchEntryId();
        }
        // A productId of "0" makes the line LinShi, unless its remark is "0", which forces
        // non-LinShi.
        if ("NEW".equals(remark)) {
            if ("0".equals(productId)) {
                isLinShi = true;
            } else {
                isLinShi = false;
            }
        } else if ("0".equals(remark)) {
            isLinShi = false;
        } else {
            if ("0".equals(productId)) {
                isLinShi = true;
            } else {
                isLinShi = false;
            }
        }
        // A line is shown if it is LinShi or has a batch entry. A non-LinShi line without a batch
        // could not be submitted, so it is skipped.
        if (isLinShi || !TextUtils.isEmpty(batchId)) {
            list.get(selectPosition).setSelect(true);
            adapter.notifyDataSetChanged();
            setGoodsData();
        } else {
            // The last line is ineligible too, so the panel is hidden and that line's selection
            // mark is removed.
            if (selectPosition == list.size() - 1) {
                //没有查找到可分拣的商品，隐藏右侧的信息
                ll_right_sort.setVisibility(View.INVISIBLE);
                //将列表中选择的商品的状态进行反选
                list.get(selectPosition).setSelect(false);
                adapter.notifyDataSetChanged();
            } else {
                //查看下一个的商品信息
                nextItem();
            }
        }
    }

    /**
     * Remark sent with every submit. setGoodsData sets it: "1" for LinShi lines and lines with a
     * non-NEW, non-"0" remark, otherwise "0".
     */
    private String submitRemark;
    /**
     * Allows getData to switch to the sorted tab automatically only once for this fragment
     * instance.
     */
    private boolean isOnce = true;

    /**
     * Places the custom number keyboard and ties it to the entry fields. It also creates the line
     * list and its adapter, which getData needs, and wires the sure key's submit rules.
     */
    private void initView() {
        keybord = View.inflate(mContext, R.layout.layout_keybord_number1, null);
        tvClear = (TextView) keybord.findViewById(R.id.btn_keybord_clear);
        tvNext = (TextView) keybord.findViewById(R.id.btn_keybord_next);
        tvSure = (TextView) keybord.findViewById(R.id.btn_keybord_sure);

        ll_sort_kb.removeAllViews();
        ll_sort_kb.addView(keybord);
        // The three numeric fields accept input only from the custom keyboard. The system keyboard
        // is suppressed for them.
        KeyboardView.forbidDefaultSoftKeyboard(etDialogGoodsspecCount);
        KeyboardView.forbidDefaultSoftKeyboard(etDialogGoodsspecWeight);
        KeyboardView.forbidDefaultSoftKeyboard(etDialogGoodsspecUnitprice);
        // On focus, the system keyboard is hidden and the shared keyboard is pointed at this
        // field. The weight and price listeners below do the same.
        etDialogGoodsspecCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UtilBox.hintKeyboard(mContext, etDialogGoodsspecCount);
                    KeyboardView.initKeyboardView(keybord, etDialogGoodsspecCount);
                }
            }
        });

        etDialogGoodsspecWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UtilBox.hintKeyboard(mContext, etDialogGoodsspecWeight);
                    KeyboardView.initKeyboardView(keybord, etDialogGoodsspecWeight);
                }
            }
        });
        etDialogGoodsspecUnitprice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UtilBox.hintKeyboard(mContext, etDialogGoodsspecUnitprice);
                    KeyboardView.initKeyboardView(keybord, etDialogGoodsspecUnitprice);
                }
            }
        });

        // The unit field does the opposite: it opens the system keyboard. Clearing et_sort first
        // drops any digits left over from earlier keyboard use.
        et_dialog_goodsspec_count_unit_linshi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_sort.setText("");
                    //将数字键盘绑定到占位输入框，单位改用系统软键盘输入
                    KeyboardView.initKeyboardView(keybord, et_sort);
                    UtilBox.showSoftInput(mContext);
                }
            }
        });

        // Any editor action only hides the keyboard. Returning true consumes the action, so focus
        // does not advance.
        et_dialog_goodsspec_count_unit_linshi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                UtilBox.hintKeyboard(mContext, et_dialog_goodsspec_count_unit_linshi);
                return true;
            }
        });

        // Clears the count, weight or unit-price field that has focus; with none focused, or the
        // unit field, nothing changes.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (EditText editText : new EditText[]{etDialogGoodsspecCount, etDialogGoodsspecWeight, etDialogGoodsspecUnitprice}) {
                    if (editText.hasFocus()) {
                        editText.setText("");
                    }
                }
            }
        });

        // Moves focus to the next field in editTextList. Example: with [count, price, unit] and
        // price focused, unit gets focus. The last field keeps focus, and if none is focused
        // nothing happens.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下一个
                for (int i = 0; i < editTextList.size(); i++) {
                    if (editTextList.get(i).hasFocus()) {
                        if (i < editTextList.size() - 1) {
                            editTextList.get(i + 1).setFocusable(true);
                            editTextList.get(i + 1).setFocusableInTouchMode(true);
                            editTextList.get(i + 1).requestFocus();
                        }
                        break;
                    }
                }
            }
        });

        // Validates the panel and submits it. isFastClick drops rapid repeat taps so the same
        // entry is not posted twice.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.isFastClick()) {
                    return;
                }
                // LinShi entry needs a count and a unit. The price may be empty.
                if (isLinShi) {
                    //表示零时分拣
                    if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入数量");
                        return;
                    }
                    if (TextUtils.isEmpty(et_dialog_goodsspec_count_unit_linshi.getText().toString())) {
                        ToastUtils.showToast(mContext, "请输入单位");
                        return;
                    }
                    //隐藏弹窗
                    ll_goodslist.setVisibility(View.GONE);

                    // The argument order differs from addReportDetails: price comes before count
                    // here, and the typed unit is passed as baseUnitName.
                    addReportDetailsLinShi(paymententryId, etDialogGoodsspecUnitprice.getText().toString(), etDialogGoodsspecCount.getText().toString(), duiYingName, et_dialog_goodsspec_count_unit_linshi.getText().toString(), finReportOrderDetailsId, submitRemark);
                } else {
                    //表示不是零时分拣
                    //选中的商品没有批次
                    if (TextUtils.isEmpty(batchId)) {
                        ToastUtils.showToast(mContext, "商品未入库,请到入库管理入库该商品");
                        return;
                    }
                    //判断包装类型,对应展示的文本控件
                    if (packagedType.equals("0")) {//称重包装
                        if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                            ToastUtils.showToast(mContext, "请输入重量");
                            return;
                        }
                        etDialogGoodsspecCount.setText(etDialogGoodsspecWeight.getText().toString());
                    } else if (packagedType.equals("1")) {//数量包装
                        if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                            ToastUtils.showToast(mContext, "请输入数量");
                            return;
                        }
                        if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString())) {
                            ToastUtils.showToast(mContext, "请输入重量");
                            return;
                        }
                    } else if (packagedType.equals("2")) {//定额包装
                        if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString())) {
                            ToastUtils.showToast(mContext, "请输入数量");
                            return;
                        }
                        etDialogGoodsspecWeight.setText(new BigDecimal(etDialogGoodsspecCount.getText().toString()).multiply(new BigDecimal(specs)).toString());
                    }
                    //隐藏

                    ll_goodslist.setVisibility(View.GONE);
                    // Other packagedType values skip all checks and submit the fields exactly as
                    // they are.
                    addReportDetails(paymententryId, batchId, specs, etDialogGoodsspecCount.getText().toString(), etDialogGoodsspecUnitprice.getText().toString(), etDialogGoodsspecWeight.getText().toString(), duiYingName, finReportOrderDetailsId, submitRemark);
                }
            }
        });
        // The printer label is restored if a printer was chosen earlier.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        // Placeholder title. getData replaces it with the customer name and order time.
        tvTitleName.setText("分拣");
        // Created here, before getData, because the response handler fills this list and notifies
        // this adapter.
        list = new ArrayList<>();
        adapter = new SortAdapter(mContext, list);
        // Moves the selection mark to the tapped line and refills the panel. It relies on
        // selectPosition still pointing at the previously marked line.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //重置上次选中的状态
                list.get(selectPosition).setSelect(false);
                //更新这次点击的对应的商品状态
                list.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                selectPosition = position;
                setRightData();
            }
        });
        // Binds the line list to its adapter.
        rvBdddxq.setAdapter(adapter);
    }

    /**
     * 点击完成，或者查看下一个商品的状态
     */
    private void nextItem() {
        //判断当前列表中，当前选中的不是最后一个，
        // 此时就要把上个状态重置下，并且选中下一个商品
        if (selectPosition < list.size() - 1) {
            //到这里说明，不是最后一个商品，那么将选中的状态改为false
            list.get(selectPosition).setSelect(false);
            // Advancing runs setRightData, which may skip further lines in turn until it finds an
            // eligible one or reaches the end.
            selectPosition++;
            setRightData();
        } else {
            // At the last line, setRightData runs again on the same line and either shows it or
            // hides the panel.
            setRightData();
        }
    }

    //分拣
    private void addReportDetails(String paymententryId, String batchEntryId, String factor, String nums, String price, String realqty, String proName, String finReportOrderDetailsId, String submitRemark) {
        // Posts a non-LinShi entry. The id is the existing entry id, or empty for a new one;
        // factor carries specs; qty and realQty carry count and weight. On success, getData()
        // reloads without an argument, so the selection moves on according to getData's rules.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", mid);
        map.put("id", paymententryId);
        map.put("batchEntryId", batchEntryId);
        map.put("factor", factor);
        map.put("qty", nums);
        map.put("remark", submitRemark);
        map.put("settlePrice", price);
        map.put("realQty", realqty);
        map.put("finReportOrderDetailsId", finReportOrderDetailsId);
        map.put("reportOrderMaterialName", proName);
        UtilBox.Log("添加清单" + map);
        OkHttpUtils.post().url("https://backend.example/v1/api/finReportOrder/addReportDetails")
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
     * Posts a LinShi entry. It sends no batch entry, factor or qty, an empty settleAmt, the count
     * as realQty and the typed unit as baseunitName, then reloads just as addReportDetails does.
     */
    private void addReportDetailsLinShi(String paymententryId, String price, String nums, String proName, String baseUnitName, String finReportOrderDetailsId, String submitRemark) {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", mid);
        map.put("id", paymententryId);
        map.put("settleAmt", "");
        map.put("realQty", nums);
        map.put("remark", submitRemark);
        map.put("settlePrice", price);
        map.put("finReportOrderDetailsId", finReportOrderDetailsId);
        map.put("reportOrderMaterialName", proName);
        map.put("baseunitName", baseUnitName);
        UtilBox.Log("添加清单" + map);
        OkHttpUtils.post().url("https://backend.example/v1/api/finReportOrder/addReportDetails")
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
     * Handles every annotated button behind a shared isFastClick guard. The three tab buttons
     * restyle themselves, set sortStatus, reset the selection to -1 and reload.
     */
    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance, R.id.tv_sort_xinzeng, R.id.tv_sort_jiezhang,
            R.id.tv_sort_print, R.id.tv_sort_fenjianwancheng, R.id.tv_yfj_sort, R.id.tv_wfj_sort, R.id.tv_quanbu_sort, R.id.tv_sort_print_xiaopiao,
            R.id.tv_sort_print_zdy, R.id.ll_click_linshi_fenjian_sort, R.id.ll_click_yiyou_fenjian_sort})

    public void OnClick(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // An empty sortStatus requests all lines.
            case R.id.tv_quanbu_sort:
                tvQuanBu.setTextColor(getResources().getColor(R.color.white));
                tvQuanBu.setBackgroundResource(R.drawable.bg_green_corner_4);
                tvYfj.setTextColor(getResources().getColor(R.color.green));
                tvYfj.setBackgroundResource(R.drawable.bg_green_border_4);
                tvWfj.setTextColor(getResources().getColor(R.color.green));
                tvWfj.setBackgroundResource(R.drawable.bg_green_border_4);
                sortStatus = "";
                selectPosition = -1;
                getData();
                break;
            case R.id.tv_yfj_sort:
                tvYfj.setTextColor(getResources().getColor(R.color.white));
                tvYfj.setBackgroundResource(R.drawable.bg_green_corner_4);
                tvWfj.setTextColor(getResources().getColor(R.color.green));
                tvWfj.setBackgroundResource(R.drawable.bg_green_border_4);
                tvQuanBu.setTextColor(getResources().getColor(R.color.green));
                tvQuanBu.setBackgroundResource(R.drawable.bg_green_border_4);
                sortStatus = "2";
                selectPosition = -1;
                getData();
                break;
            case R.id.tv_wfj_sort:
                tvWfj.setTextColor(getResources().getColor(R.color.white));
                tvWfj.setBackgroundResource(R.drawable.bg_green_corner_4);
                tvYfj.setTextColor(getResources().getColor(R.color.green));
                tvYfj.setBackgroundResource(R.drawable.bg_green_border_4);
                tvQuanBu.setTextColor(getResources().getColor(R.color.green));
                tvQuanBu.setBackgroundResource(R.drawable.bg_green_border_4);
                sortStatus = "0";
                selectPosition = -1;
                getData();
                break;
            // When the add dialog reports a result, the order is reloaded.
            case R.id.tv_sort_xinzeng:
                //新增
                new DialogBDDDAdd(getActivity(), mContext, finReportOrderId, new DialogBDDDAdd.OnStringClickListener() {
                    @Override
                    public void onStringClick(String Str) {
                        getData();
                    }
                });
                break;
            // Opens PayFragment for the bill by posting a FragmentEvent. The bill id is empty if
            // no billInfo has been loaded yet.
            case R.id.tv_sort_jiezhang:
                //结账
                PayFragment payFragment = new PayFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", jiezhangId);
                bundle2.putString("from", "BDorderDetails");
                payFragment.setArguments(bundle2);
                EventBus.getDefault().post(new FragmentEvent(payFragment));
                break;
            // Both preview screens receive the order id, type "BDDD" and the print flag.
            case R.id.tv_sort_print:
                //打印=预览
                startActivity(new Intent(mContext, YuLanImageActivity.class)
                        .putExtra("id",id)
                        .putExtra("type","BDDD")
                        .putExtra("isPrint",isPrint)
                );
                break;

            case R.id.tv_sort_print_zdy://自定义打印
                startActivity(new Intent(mContext, YuLanImageCustomActivity.class)
                        .putExtra("id",id)
                        .putExtra("type","BDDD")
                        .putExtra("isPrint",isPrint)
                );
                break;
            // Receipt printing needs a chosen printer and asks for confirmation before calling
            // printer().
            case R.id.tv_sort_print_xiaopiao:
                //小票打印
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
            // Blocks completion when the amount is empty or parses to zero. Example: "0.00" is
            // rejected and "12.5" continues to finish().
            case R.id.tv_sort_fenjianwancheng:
                //订单金额不能为空或0
                if (TextUtils.isEmpty(orderMoney) || Float.parseFloat(orderMoney) == 0) {
                    ToastUtils.showToast(mContext, "订单金额不能为0");
                    return;
                }
                finish();
                break;
            // Closes this screen and posts refreshBDDDOne with both statuses, the print flag and
            // the list index. The back key in onResume does the same.
            case R.id.tv_title_back:
                EventBus.getDefault().post(new FragmentEvent(null));
                CommonEvent event = new CommonEvent("refreshBDDDOne");
                event.setA(reportPayStatus);
                event.setB(reportOrderStatus);
                event.setC(isPrint);
                event.setX(lastPosition);
                EventBus.getDefault().post(event);
                break;
            // Printer and scale connection are requested through events, and refreshEventBus later
            // updates the title labels.
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            // Switching mode discards the entered values, so it asks first. delReportDetails then
            // deletes any saved entry before switching.
            case R.id.ll_click_linshi_fenjian_sort:
                new Dialog(mContext, "确定", "切换后，将清空已输入内容，请确认是否进行切换？", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        delReportDetails("QieHuanLinShi");
                    }
                });
                break;
            case R.id.ll_click_yiyou_fenjian_sort:
                new Dialog(mContext, "确定", "切换后，将清空已输入内容，请确认是否进行切换？", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        delReportDetails("QieHuanYiYou");
                    }
                });
                break;
        }
    }


    /**
     * Sends the order id and printer serial to the print request and reports the printed and
     * failed counts. No progress dialog is shown here.
     */
    private void printer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", id);
        map.put("sn", MyApplication.printerSN);
        UtilBox.Log("报单订单列表 打印" + map);
        OkHttpUtils.post().url("https://backend.example/v1/api/finReportOrder/orderPrint")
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
     * Marks all sorting of the order as complete. On success it reloads, and the new order status
     * drives which controls getData shows.
     */
    private void finish() {
        UtilBox.showDialog(mContext, true, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderId", finReportOrderId);
        UtilBox.Log("报单订单详情--分拣完成" + map);
        OkHttpUtils.post().url("https://backend.example/v1/api/finReportOrder/completeSortAll")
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
     * The root view must be focusable and focused so that it receives the back key. The back key
     * then posts the same events as the title back button.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
                    //监听到回退事件
                    EventBus.getDefault().post(new FragmentEvent(null));
                    CommonEvent event = new CommonEvent("refreshBDDDOne");
                    event.setA(reportPayStatus);
                    event.setB(reportOrderStatus);
                    event.setC(isPrint);
                    event.setX(lastPosition);
                    EventBus.getDefault().post(event);
                    return true;
                }
                return false;
            }
        });
    }

    //批次适配器
    private void initBatchAdapter() {
        batchListAdapter = new BatchAndGoodsListAdapter(R.layout.item_rv_pc_goods, bList);
        View empty = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        batchListAdapter.setEmptyView(empty);
        rv.setAdapter(batchListAdapter);
        batchListAdapter.setOnGoodsClickListener(new BatchAndGoodsListAdapter.OnGoodsClickListener1() {
            @Override
            public void onGoodsClick(int parentPosition, int childPosition) {
                getLasePrice(parentPosition, childPosition);
            }
        });
    }


    //获取用户购买某商品的最近一次记录接口
    private void getLasePrice(int pp, int cp) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        // pp and cp index into bList, which must not be refilled between the tap and the response.
        map.put("materialId", bList.get(pp).getFinBatchManageEntryList().get(cp).getMaterialId());
        UtilBox.Log("入参==" + map);
        OkHttpUtils.post().url("https://backend.example/api/fin-payment/getLastPaymentEntryByCustomerIdAndMaterialId")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs获取用户购买某商品的最近一次记录出参==" + response);
                LastPaymentEntry bean = new Gson().fromJson(response, LastPaymentEntry.class);
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        price = bean.getData().getSettlePrice();
                    } else {
                        //没有购买记录时使用默认的销售价
                        price = bList.get(pp).getFinBatchManageEntryList().get(cp).getMaterialSellingPrice();
                    }
                    tv_select_goods.setVisibility(View.GONE);
                    ll_have.setVisibility(View.VISIBLE);
                    BatchAndGoodsBena.DataBean.FinBatchManageListBean.FinBatchManageEntryListBean materialBena = bList.get(pp).getFinBatchManageEntryList().get(cp);
                    // The picked good replaces product, packaging, units and specs. Count and
                    // weight are cleared, and batchId becomes the batch entry id sent on submit.
                    productId = materialBena.getMaterialId();
                    packagedType = materialBena.getMaterialType();
                    unit = materialBena.getUnitName();
                    baseUnitName = materialBena.getQtyName();
                    specs = materialBena.getMaterialspecs();
                    count = "";
                    weight = "";
                    goodsName = materialBena.getMaterialName();
                    batchId = materialBena.getId();
                    editTextList.clear();
                    setYiYou();
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Shows the panel for the current line and decides between the LinShi and YiYou layouts. The
     * unit label is baseUnitName for LinShi lines and for packagedType "0" or "1", and unit
     * otherwise. Example: packagedType "2" with productId "7" shows unit.
     */
    private void setGoodsData() {
        tv_select_goods.setVisibility(View.GONE);
        ll_have.setVisibility(View.VISIBLE);
        ll_right_sort.setVisibility(View.VISIBLE);
        editTextList.clear();
        tvGName.setText(goodsName);
        // Scrolls the list so the selected line is visible.
        rvBdddxq.smoothScrollToPosition(selectPosition);
        String unitStr;
        if ("0".equals(productId)) {
            unitStr = baseUnitName;
        } else if ("0".equals(packagedType) || "1".equals(packagedType)) {
            unitStr = baseUnitName;
        } else {
            unitStr = unit;
        }
        // A "NEW" line with productId "0" gets the LinShi layout with the switch offered. Other
        // "NEW" lines go straight to YiYou without the switch.
        if ("NEW".equals(remark)) {
            if ("0".equals(productId)) {
                isLinShi = true;
                submitRemark = "1";
                llChangeFenjian.setVisibility(View.VISIBLE);
                //零时分拣状态，将状态设置为选中
                ivLinshiFenjian.setImageResource(R.mipmap.icon_s);
                ivYiyouFenjian.setImageResource(R.mipmap.icon_s_n);
                tvLinshiFenjian.setTextColor(getResources().getColor(R.color.green));
                tvYiyouFenjian.setTextColor(getResources().getColor(R.color.color3));
                etDialogGoodsspecUnitprice.setText(price);
                tvDialogGoodsspecPriceunit.setText("元/" + unitStr);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                etDialogGoodsspecCount.setText(count);
                tvDialogGoodsspecCountunit.setVisibility(View.GONE);
                llDialogGoodsspecSpec.setVisibility(View.GONE);
                llDialogGoodsspecWeight.setVisibility(View.GONE);
                //单位
                ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.VISIBLE);
                et_dialog_goodsspec_count_unit_linshi.setText(unitStr);
                tvDialogGoodsspecLanya1.setVisibility(View.VISIBLE);
                // Next moves focus from count to price to unit.
                editTextList.add(etDialogGoodsspecCount);
                editTextList.add(etDialogGoodsspecUnitprice);
                editTextList.add(et_dialog_goodsspec_count_unit_linshi);
                setEdittextFocus(etDialogGoodsspecCount);
            } else {
                isLinShi = false;
                submitRemark = "0";
                llChangeFenjian.setVisibility(View.GONE);
                setYiYou();
            }
        } else if ("0".equals(remark)) {
            isLinShi = false;
            submitRemark = "0";
            llChangeFenjian.setVisibility(View.GONE);
            setYiYou();
        } else {
            // Lines with any other remark were already sorted, so they are submitted with remark
            // "1" and offer the switch.
            submitRemark = "1";
            if ("0".equals(productId)) {
                //零时分拣
                isLinShi = true;
                llChangeFenjian.setVisibility(View.VISIBLE);
                ivLinshiFenjian.setImageResource(R.mipmap.icon_s);
                ivYiyouFenjian.setImageResource(R.mipmap.icon_s_n);
                tvLinshiFenjian.setTextColor(getResources().getColor(R.color.green));
                tvYiyouFenjian.setTextColor(getResources().getColor(R.color.color3));
                etDialogGoodsspecUnitprice.setText(price);
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                // An already sorted LinShi line shows its realQty in the count field.
                etDialogGoodsspecCount.setText(weight);
                tvDialogGoodsspecCountunit.setVisibility(View.GONE);
                //单位
                ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.VISIBLE);
                et_dialog_goodsspec_count_unit_linshi.setText(baseUnitName);
                llDialogGoodsspecSpec.setVisibility(View.GONE);
                llDialogGoodsspecWeight.setVisibility(View.GONE);
                tvDialogGoodsspecLanya1.setVisibility(View.VISIBLE);
                editTextList.add(etDialogGoodsspecCount);
                editTextList.add(etDialogGoodsspecUnitprice);
                editTextList.add(et_dialog_goodsspec_count_unit_linshi);
                setEdittextFocus(etDialogGoodsspecCount);
            } else {
                //以有分拣
                isLinShi = false;
                llChangeFenjian.setVisibility(View.VISIBLE);
                ivYiyouFenjian.setImageResource(R.mipmap.icon_s);
                ivLinshiFenjian.setImageResource(R.mipmap.icon_s_n);
                tvYiyouFenjian.setTextColor(getResources().getColor(R.color.green));
                tvLinshiFenjian.setTextColor(getResources().getColor(R.color.color3));
                setYiYou();
            }
        }
    }

    /**
     * Select-all makes the first key press replace the old value. The keyboard is then pointed at
     * this field.
     */
    private void setEdittextFocus(EditText et) {
        et.requestFocus();
        et.selectAll();
        KeyboardView.initKeyboardView(keybord, et);
    }

    /**
     * Resets the optional rows, fills in the text values, and then shows rows and sets the focus
     * order by packagedType. For any other packagedType value, no entry row is shown and
     * editTextList stays empty.
     */
    private void setYiYou() {
        tv_select_goods.setVisibility(View.GONE);
        ll_have.setVisibility(View.VISIBLE);
        llDialogGoodsspecCount.setVisibility(View.GONE);
        llDialogGoodsspecWeight.setVisibility(View.GONE);
        llDialogGoodsspecSpec.setVisibility(View.GONE);
        ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.GONE);
        tvDialogGoodsspecCountunit.setVisibility(View.VISIBLE);
        tvGName.setText(goodsName);
        etDialogGoodsspecUnitprice.setText(price);
        etDialogGoodsspecCount.setText(count);
        etDialogGoodsspecWeight.setText(weight);
        tvDialogGoodsspecLanya1.setVisibility(View.GONE);
        // "0" shows weight and price; "1" shows count, weight and price; "2" shows count and
        // price, plus a read-only spec line.
        switch (packagedType) {
            case "0":
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                if ("".equals(weight)) {
                    weight = count;
                }
                editTextList.add(etDialogGoodsspecWeight);
                editTextList.add(etDialogGoodsspecUnitprice);
                setEdittextFocus(etDialogGoodsspecWeight);
                break;
            case "1":
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                tvDialogGoodsspecCountunit.setText(unit);
                editTextList.add(etDialogGoodsspecCount);
                editTextList.add(etDialogGoodsspecWeight);
                editTextList.add(etDialogGoodsspecUnitprice);
                setEdittextFocus(etDialogGoodsspecCount);
                break;
            case "2":
                tvDialogGoodsspecPriceunit.setText("元/" + unit);
                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                llDialogGoodsspecSpec.setVisibility(View.VISIBLE);
                tvDialogGoodsspecCountunit.setText(unit);
                // Example: specs "5", baseUnitName "kg" and unit "box" display as "5kg/box".
                etDialogGoodsspecSpec.setText(specs + baseUnitName + "/" + unit);
                editTextList.add(etDialogGoodsspecCount);
                editTextList.add(etDialogGoodsspecUnitprice);
                setEdittextFocus(etDialogGoodsspecCount);
                break;
        }
    }


    /**
     * 获取批次商品列表数据
     */
    private void getPcList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("materialName", et_search_goods_spec.getText().toString().trim());
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url("https://backend.example/api/finBatchManageEntry/selectListByMaterial")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs批次列表出参==" + response);
                BatchAndGoodsBena bena = new Gson().fromJson(response, BatchAndGoodsBena.class);
                if (bena.getCode() == 0) {
                    bList.clear();
                    bList.addAll(bena.getData().getFinBatchManageList());
                    batchListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, bena.getMsg());
                }
            }
        });
    }

    /**
     * @param flag 切换的状态,QieHuanLinShi,QieHuanYiYou
     */
    private void delReportDetails(String flag) {
        //判断类型进行切换
        if (TextUtils.isEmpty(paymententryId)) {
            //为空的情况下，所有分拣操作都没有，直接切换
            qiehuan(flag);
        } else {
            // Sends the company id from shared preferences, the entry id, the order line id and
            // the payment id.
            UtilBox.showDialog(mContext, true, "");
            HashMap<String, String> map = new HashMap<>();
            map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
            map.put("paymententryIds", paymententryId);
            map.put("finReportOrderDetailsId", finReportOrderDetailsId);
            map.put("id", mid);
            UtilBox.Log("订单详情分拣-删除分拣信息" + map);
            OkHttpUtils.post().url("https://backend.example/v1/api/finReportOrder/delReportDetails")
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
                            UtilBox.Log("订单详情分拣-删除分拣信息" + response);
                            UtilBox.dismissDialog();
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            if (bean.getCode() == 0) {
                                // After a successful delete, it switches the layout and clears the
                                // entry id so a later submit creates a new entry. The posted event
                                // comes back to refreshEventBus, which reloads with getData(1).
                                qiehuan(flag);
                                paymententryId = "";
                                //刷新订单详情
                                EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                            } else {
                                ToastUtils.showToast(mContext, bean.getMsg());
                            }
                        }
                    });
        }
    }


    /**
     * 切换完商品信息
     *
     * @param flag 切换的状态,QieHuanLinShi,QieHuanYiYou
     */
    private void qiehuan(String flag) {
        // Rebuilds the panel for the chosen mode without reading the list again, except for the
        // line name. The LinShi mode clears price and count and takes its unit from unit for "NEW"
        // lines, otherwise from baseUnitName.
        if ("QieHuanLinShi".equals(flag)) {
            //切换为零时分拣
            isLinShi = true;
            ivLinshiFenjian.setImageResource(R.mipmap.icon_s);
            ivYiyouFenjian.setImageResource(R.mipmap.icon_s_n);
            tvLinshiFenjian.setTextColor(getResources().getColor(R.color.green));
            tvYiyouFenjian.setTextColor(getResources().getColor(R.color.color3));

            tv_select_goods.setVisibility(View.GONE);
            ll_have.setVisibility(View.VISIBLE);

            etDialogGoodsspecUnitprice.setText("");
            llDialogGoodsspecCount.setVisibility(View.VISIBLE);
            etDialogGoodsspecCount.setText("");

            if ("NEW".equals(remark)) {
                tvDialogGoodsspecPriceunit.setText("元/" + unit);
                et_dialog_goodsspec_count_unit_linshi.setText(unit);
            } else {
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                et_dialog_goodsspec_count_unit_linshi.setText(baseUnitName);
            }
            tvDialogGoodsspecCountunit.setVisibility(View.GONE);
            ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.VISIBLE);
            llDialogGoodsspecWeight.setVisibility(View.GONE);
            llDialogGoodsspecSpec.setVisibility(View.GONE);
            ll_goodslist.setVisibility(View.GONE);
            // Relies on selectPosition still being a valid index into list.
            tvGName.setText(list.get(selectPosition).getProductName());
            editTextList.clear();
            editTextList.add(etDialogGoodsspecCount);
            editTextList.add(etDialogGoodsspecUnitprice);
            editTextList.add(et_dialog_goodsspec_count_unit_linshi);
            setEdittextFocus(etDialogGoodsspecCount);
        } else if ("QieHuanYiYou".equals(flag)) {
            //切换为以有分拣
            isLinShi = false;
            ivYiyouFenjian.setImageResource(R.mipmap.icon_s);
            ivLinshiFenjian.setImageResource(R.mipmap.icon_s_n);
            tvYiyouFenjian.setTextColor(getResources().getColor(R.color.green));
            tvLinshiFenjian.setTextColor(getResources().getColor(R.color.color3));

            tv_select_goods.setVisibility(View.VISIBLE);
            ll_have.setVisibility(View.GONE);

            tvDialogGoodsspecPriceunit.setText("元/" + unit);
            tvDialogGoodsspecCountunit.setText(unit);

            tvDialogGoodsspecCountunit.setVisibility(View.VISIBLE);
            //单位
            ll_dialog_goodsspec_count_unit_linshi.setVisibility(View.GONE);
        }
    }


}
