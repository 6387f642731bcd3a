/*
 * An Android fragment that shows one order's detail lines, each with an editable settle price, and
 * lets the user enter prices on a custom number keypad. onCreateView binds the views, registers
 * with EventBus, builds the keypad and adapter, then loads the order with getDetails, which also
 * fills orderid and mid for the later requests. When a price field loses focus, updateInfo saves
 * that row, and it reloads the details only when no field is focused. Pressing 标记录完 or 显示单价 while
 * a field is being edited sets a pending flag and drops focus instead, so the edit is saved first
 * and getDetails runs the pending action after the reload.
 */
package com.belvoro.kuaipi.fragment.ddfjlj;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.AloneLjDetailAdapter;
import com.belvoro.kuaipi.bean.AloneFjDetailBean;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.belvoro.kuaipi.view.KeyboardView;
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

/**
 * 单独录价-订单详情
 */

public class AloneLjDetailFragment extends CommonFragment {

    @BindView(R.id.tv_alonlj_xq_khname)
    TextView tvAlonljXqKhname;
    @BindView(R.id.tv_alonlj_xq_code)
    TextView tvAlonljXqCode;
    @BindView(R.id.tv_alonlj_xq_xdtime)
    TextView tvAlonljXqXdtime;
    @BindView(R.id.tv_alonlj_xq_shdate)
    TextView tvAlonljXqShdate;
    @BindView(R.id.tv_alonlj_xq_remark)
    TextView tvAlonljXqRemark;
    @BindView(R.id.ll_aloneljxq_remark)
    LinearLayout llAloneljxqRemark;
    @BindView(R.id.rv_alonelj_xq)
    RecyclerView rvAloneljXq;
    @BindView(R.id.ll_aloneljxq_kb)
    LinearLayout llAloneljxqKb;
    @BindView(R.id.ll_root_aloneljxq)
    LinearLayout llRootAloneljxq;
    @BindView(R.id.btn_alonelj_xq_bjlw)
    Button btnAloneljXqBjlw;
    @BindView(R.id.rl_bottom_aloneljxq)
    RelativeLayout rlBottomAloneljxq;
    @BindView(R.id.srl_alonelj_xq)
    SmartRefreshLayout srlAloneljXq;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.btn_alonefj_xq_xsdj)
    Button btnAlonefjXqXsdj;
    private TextView tvClear;
    private TextView tvNext;
    private View keybord;
    private AloneLjDetailAdapter adapter;
    /**
     * Shared with the adapter through its constructor, so getDetails refills this same instance
     * with clear/addAll and then notifies, rather than replacing it.
     */
    private List<AloneFjDetailBean.DataBean.FinReportDetailsListBean> list = new ArrayList<>();
    /**
     * Filled from the payment id in the details response and sent as "mid" by updateInfo, so a
     * price can only be saved after a successful getDetails.
     */
    private String mid = "";
    private String orderid = "";
    private boolean isNoFouces = true;//判断是否有焦点
    /**
     * Pending request to mark pricing done, set when the button is pressed while a field holds
     * focus, and consumed and reset in getDetails after the reload.
     */
    private boolean isToBjlw = false;
    private boolean isShowDj = false;//失去焦点刷新后是否显示单价

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before anything below uses them, and the title stays empty until
        // the order's customer name arrives from getDetails.
        View view = inflater.inflate(R.layout.fragment_alonelj_details1, container, false);
        ButterKnife.bind(this, view);
        // Each onCreateView registers the fragment again, so the matching unregister in
        // onDestroyView is required.
        EventBus.getDefault().register(this);
        tvTitleName.setText("");
        // The printer label is only set when a printer id is stored. Otherwise the layout's text
        // stays until a linkPrinterSuccess event arrives.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        initView();
        setAdapter();
        getDetails();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Only these three tags change the title bar. Any other tag is ignored.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }

    }

    private void initView() {
        keybord = View.inflate(mContext, R.layout.layout_keybord_number, null);
        keybord.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvClear = keybord.findViewById(R.id.btn_keybord_clear);
        tvNext = keybord.findViewById(R.id.btn_keybord_next);
        // Emptying the container first keeps exactly one keypad in it even if initView runs again
        // on the same container.
        llAloneljxqKb.removeAllViews();
        llAloneljxqKb.addView(keybord);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first focused field in the adapter's list is cleared. If no field has
                // focus, nothing happens.
                List<EditText> editTextList = adapter.getEditTextList();
                for (int i = 0; i < editTextList.size(); i++) {
                    if (editTextList.get(i).hasFocus()) {
                        editTextList.get(i).setText("");
                        break;
                    }
                }
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<EditText> editTextList = adapter.getEditTextList();
                for (int i = 0; i < editTextList.size(); i++) {
                    // With three fields and index 1 focused, index 2 is made focusable and takes
                    // focus. With index 2 (the last) focused, jiaodian drops focus instead. Either
                    // way the field that had focus loses it, which triggers its save.
                    if (editTextList.get(i).hasFocus()) {
                        if (i < editTextList.size() - 1) {
                            editTextList.get(i + 1).setFocusable(true);
                            editTextList.get(i + 1).setFocusableInTouchMode(true);
                            editTextList.get(i + 1).requestFocus();
                        } else if (i == editTextList.size() - 1) {
                            jiaodian();
                        }
                        break;
                    }
                }
            }
        });
        llRootAloneljxq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                jiaodian();
                // Returning false leaves the touch unconsumed, so it still reaches the views as
                // normal after focus is pulled away from the fields.
                return false;
            }
        });
        rlBottomAloneljxq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });

    }

    /**
     * Taking focus onto the root strips it from any price field, firing that field's blur handler
     * and therefore updateInfo. The flag is set after the request, so by the time the save
     * response comes back, updateInfo sees no field focused and reloads.
     */
    private void jiaodian() {
        llRootAloneljxq.setFocusable(true);
        llRootAloneljxq.setFocusableInTouchMode(true);
        llRootAloneljxq.requestFocus();
        isNoFouces = true;//执行请求焦点方法，修改标记
    }

    private void setAdapter() {
        adapter = new AloneLjDetailAdapter(R.layout.item_alonelj_detail, list);
        rvAloneljXq.setAdapter(adapter);
        // Only pull-to-refresh is used. Before reloading, it drops focus so a half-typed price is
        // saved instead of being lost when the list is rebuilt.
        srlAloneljXq.setEnableLoadMore(false);
        srlAloneljXq.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                jiaodian();
                getDetails();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jiaodian();
            }
        });
        adapter.setOnEdittextChangeFocusListener(new AloneLjDetailAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus) {
                if (!hasFocus) {
                    // Negative positions are skipped. A field left empty is saved as "0", so
                    // clearing a price sends settlePrice "0".
                    if (position >= 0) {
                        EditText editText = (EditText) v;
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            editText.setText("0");
                        }
                        updateInfo(position, editText.getText().toString());
                    }
                } else {
                    // When a field gains focus, the keypad is shown and attached to it. The Next
                    // key reads 完成 on the last row and 下一项 elsewhere, matching what the tvNext
                    // handler does at the end of the list.
                    isNoFouces = false;//输入框获得焦点，修改标记
                    llAloneljxqKb.setVisibility(View.VISIBLE);
                    KeyboardView.initKeyboardView(keybord, (EditText) v);
                    if (position == list.size() - 1) {
                        tvNext.setText("完成");
                    } else {
                        tvNext.setText("下一项");
                    }
                }
            }
        });
    }

    /**
     * Saves one row's price. The row is found by position in list, so it must be called before a
     * reload replaces list.
     */
    private void updateInfo(final int position, final String settlePrice) {
        Map<String, String> map = new HashMap<>();
        map.put("finReportOrderDetailsId", list.get(position).getId());
        map.put("mid", mid);
        map.put("settlePrice", settlePrice);
        UtilBox.Log("单独录价-修改==入参====" + map);
        OkHttpUtils.post().url("https://kp.example/api/finReportOrder/addOrderDetails").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A cancelled call fails silently. Any other error goes to UtilBox.TER.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int i) {
                UtilBox.Log("单独录价-修改====" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    // The details are reloaded only when no field holds focus, so that moving to
                    // the next field with 下一项 is not interrupted by a list rebuild. The row's
                    // local price is then updated so the list shows the new value before any
                    // reload returns.
                    if (isNoFouces) {
                        getDetails();
                    }
                    list.get(position).setSettlePrice(settlePrice);
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.btn_alonelj_xq_back, R.id.btn_alonelj_xq_bjlw, R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer
            , R.id.btn_alonefj_xq_xsdj})
    public void onClick(View v) {
        // Rapid repeated taps are dropped for every button handled here.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_alonelj_xq_back://返回列表
                jiaodian();
                // Posts a FragmentEvent with null, which is how both back buttons leave this
                // detail page.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.btn_alonelj_xq_bjlw://标记录完
                // If a field is being edited, the action is deferred. jiaodian saves the field,
                // and the save's reload runs bjlw from getDetails.
                if (isNoFouces) {
                    bjlw();
                } else {
                    isToBjlw = true;
                    jiaodian();
                }
                break;
            case R.id.btn_alonefj_xq_xsdj://显示单价
                // Same deferral as 标记录完: showPrice runs from getDetails once the pending edit has
                // been saved and the details reloaded.
                if (isNoFouces) {
                    showPrice();
                } else {
                    isShowDj = true;
                    jiaodian();
                }
                break;
            case R.id.tv_title_back://返回上级
                jiaodian();
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_balance://连接电子秤
                jiaodian();
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer://连接打印机
                jiaodian();
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
        }
    }

    private void getDetails() {
        // A loading dialog is shown, and both callbacks dismiss it and end any pull-to-refresh.
        // The order id must be present in the fragment arguments under "id".
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("id", getArguments().getString("id"));
        OkHttpUtils.post().url("https://kp.example/api/finReportOrder/entryNumDetails").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
                // The refresh layout is null-checked, because the response can arrive after the
                // view is gone.
                if (srlAloneljXq != null) {
                    srlAloneljXq.finishRefresh();
                }
            }

            @Override
            public void onResponse(String response, int i) {
                UtilBox.Log("单独分拣-详情====" + response);
                UtilBox.dismissDialog();
                if (srlAloneljXq != null) {
                    srlAloneljXq.finishRefresh();
                }
                AloneFjDetailBean bean = new Gson().fromJson(response, AloneFjDetailBean.class);
                if (bean.getCode() == 0) {
                    UtilBox.Log("单独分拣-详情====录完状态===" + bean.getData().getFinReportOrder().getEntryPriceStatus());
                    // Status "1" means pricing is already marked complete, so the mark button is
                    // hidden. Any other value shows it again.
                    if (bean.getData().getFinReportOrder().getEntryPriceStatus().equals("1")) {
                        btnAloneljXqBjlw.setVisibility(View.GONE);
                    } else {
                        btnAloneljXqBjlw.setVisibility(View.VISIBLE);
                    }
                    // orderid and mid come from this response and are used later by bjlw,
                    // showPrice and updateInfo.
                    orderid = bean.getData().getFinReportOrder().getId();
                    mid = bean.getData().getFinPayment().getId();
                    if (null != bean.getData().getFinReportOrder()) {
                        tvTitleName.setText(bean.getData().getFinReportOrder().getCustomerName());
                        tvAlonljXqKhname.setText(bean.getData().getFinReportOrder().getCustomerName());
                        tvAlonljXqCode.setText(bean.getData().getFinReportOrder().getOrderNumber());
                        tvAlonljXqXdtime.setText(bean.getData().getFinReportOrder().getPlaceOrderTime());
                        tvAlonljXqShdate.setText(bean.getData().getFinReportOrder().getDeliveryTime());
                        tvAlonljXqRemark.setText(bean.getData().getFinReportOrder().getRemarks());
                        // The remark row is hidden when the order has no remarks.
                        if (TextUtils.isEmpty(bean.getData().getFinReportOrder().getRemarks())) {
                            llAloneljxqRemark.setVisibility(View.GONE);
                        }
                    }
                    // The adapter's field list is emptied before the rows are replaced, so the
                    // keypad's Clear and Next keys only see fields registered after this reload.
                    adapter.getEditTextList().clear();
                    list.clear();
                    list.addAll(bean.getData().getFinReportDetailsList());
                    adapter.setReportOrderStatus(bean.getData().getFinReportOrder().getReportOrderStatus());
                    adapter.notifyDataSetChanged();
                    // Pending actions run only after the fresh data is in place, so they use the
                    // orderid from this response. Each flag is reset so the action runs once.
                    if (isToBjlw) {
                        bjlw();
                        isToBjlw = false;
                    }
                    if (isShowDj) {
                        showPrice();
                        isShowDj = false;
                    }
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Marks the whole order's pricing as done, using orderid from the last getDetails.
     */
    private void bjlw() {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderid);
        OkHttpUtils.post().url("https://kp.example/api/finReportOrder/bjlwPrice").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int i) {
                UtilBox.Log("单独分拣-标记录完====" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // On success, the button is hidden and the list screen is told to refresh with
                // refreshAloneLjList. The server's message is shown whether or not the request
                // succeeded.
                if (bean.getCode() == 0) {
                    btnAloneljXqBjlw.setVisibility(View.GONE);
                    EventBus.getDefault().post(new CommonEvent("refreshAloneLjList"));
                }
                ToastUtils.showToast(mContext, bean.getMsg());
            }
        });
    }

    private void showPrice() {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderid);
        UtilBox.Log("报单详情-显示单价" + map);
        // Asks the server to show unit prices for this order. The request is tagged with the
        // context.
        OkHttpUtils.post().url("https://kp.example/api/finReportOrder/showGoodsPriceList").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int i) {
                UtilBox.Log("报单详情-显示单价" + response);
                // Parsing is guarded here, so a malformed response shows 数据解析失败 instead of
                // throwing. On success, the details are reloaded to display the prices.
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        getDetails();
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
