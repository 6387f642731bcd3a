/*
 * Shows one order's sorting details and lets the user enter each line's sorted quantity and unit.
 * The order id comes from the fragment arguments and is posted to entryNumDetails; the reply fills
 * the header views and the shared list behind the RecyclerView. When a quantity or unit field
 * loses focus, its value is posted to addOrderDetails or editDetailsBaseUnitName and the matching
 * bean is updated. The flags isNoFouces and isKeyBordHide decide whether the list is reloaded
 * after a save and whether "标记录完" can run at once or must wait for the next reload. EventBus
 * brings scale and printer status in and sends navigation and refresh events out; it is registered
 * in onCreateView and unregistered in onDestroyView.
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
import android.widget.ImageView;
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
import com.belvoro.kuaipi.adapter.AloneFjDetailAdapter;
import com.belvoro.kuaipi.bean.AloneFjDetailBean;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.SoftKeyBoardListener;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//单独分拣-订单详情
public class AloneFjDetailFragment extends CommonFragment {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Shows the scale connection state; refreshEventBus rewrites it when connect success or
     * failure events arrive.
     */
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    /**
     * Shows the printer name once a printer is known, set at creation and again on a
     * printer-connected event.
     */
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_alonefj_xq_khname)
    TextView tvAlonefjXqKhname;
    @BindView(R.id.tv_alonefj_xq_code)
    TextView tvAlonefjXqCode;
    @BindView(R.id.tv_alonefj_xq_xdtime)
    TextView tvAlonefjXqXdtime;
    @BindView(R.id.tv_alonefj_xq_shdate)
    TextView tvAlonefjXqShdate;
    @BindView(R.id.tv_alonefj_xq_remark)
    TextView tvAlonefjXqRemark;
    @BindView(R.id.ll_alonefj_xq_remark)
    LinearLayout llAlonefjXqRemark;
    @BindView(R.id.rv_alonefj_xq)
    RecyclerView rvAlonefjXq;
    @BindView(R.id.ll_root_alonefjxq)
    LinearLayout llRootAlonefjxq;
    /**
     * Pull-to-refresh container; setAdapter turns off load-more, so pulling down only reloads the
     * details.
     */
    @BindView(R.id.srl_alonefj_xq)
    SmartRefreshLayout srlAlonefjXq;
    /**
     * Numeric keyboard view, inflated once in initView and placed in llAlonefjxqKb;
     * KeyboardView.initKeyboardView rebinds it to whichever quantity field gains focus.
     */
    private View keybord;
    private TextView tvClear;
    /**
     * The keyboard's advance button; its label is switched between "下一项" and "完成" depending on
     * whether the focused row is the last one.
     */
    private TextView tvNext;

    @BindView(R.id.ll_alonefjxq_kb)
    LinearLayout llAlonefjxqKb;
    /**
     * The "标记录完" button, hidden when the order's entryNumStatus is "1" or after bjlw succeeds.
     */
    @BindView(R.id.btn_alonefj_xq_bjlw)
    Button btnAlonefjXqBjlw;
    @BindView(R.id.ll_bottom_alonefj_xq)
    RelativeLayout llBottomAlonefjXq;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    /**
     * Shared by reference with the adapter: getDetails clears and refills this same instance, and
     * positions from adapter callbacks index into it.
     */
    private List<AloneFjDetailBean.DataBean.FinReportDetailsListBean> list = new ArrayList<>();
    AloneFjDetailAdapter adapter;
    /**
     * Payment id from the last successful load, sent with every edit request; until the first load
     * it stays empty.
     */
    private String mid = "";
    /**
     * Order id from the last successful load, used by updateInfoUnit and bjlw.
     */
    private String orderid = ""; //订单id
    /**
     * Kept current by SoftKeyBoardListener; it gates the reload after a unit edit and the
     * immediate "标记录完" path.
     */
    private boolean isKeyBordHide = true; //判断键盘是否收起
    /**
     * Set to true by jiaodian and to false when a quantity field gains focus; it gates the reload
     * after a quantity edit.
     */
    private boolean isNoFouces = true;    //判断edittext是否失动
    /**
     * Marks a pending "标记录完" that getDetails runs and then clears after its next successful load.
     */
    private boolean isToBjlw = false;    //判断是否做'标记录完'操作

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before anything below touches them; setAdapter comes before
        // getDetails because the load's response writes to the adapter.
        View view = inflater.inflate(R.layout.fragment_alonefj_details1, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        tvTitleName.setText("");
        // The printer label is filled only when a printer id is already stored; otherwise the
        // layout's default text stays.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        initView();
        setAdapter();
        getDetails();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView() {
        keybord = View.inflate(mContext, R.layout.layout_keybord_number, null);
        tvClear = keybord.findViewById(R.id.btn_keybord_clear);
        tvNext = keybord.findViewById(R.id.btn_keybord_next);
        // Clearing the host first keeps exactly one keyboard view in it even if initView runs
        // again.
        llAlonefjxqKb.removeAllViews();
        llAlonefjxqKb.addView(keybord);
        llAlonefjxqKb.setVisibility(View.VISIBLE);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties only the first field in the adapter's list that holds focus; with no
                // focused field the tap does nothing.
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
            public void onClick(View v) {
                List<EditText> editTextList = adapter.getEditTextList();
                // Moves focus to the field after the focused one. With three fields, focus at
                // index 0 moves to index 1, and focus at index 2 (the last) calls jiaodian, which
                // sends focus to the root so the last value is saved. With no focused field
                // nothing happens.
                for (int i = 0; i < editTextList.size(); i++) {
                    if (editTextList.get(i).hasFocus()) {
                        if (i < editTextList.size() - 1) {
                            // A view that is not focusable in touch mode ignores requestFocus, so
                            // both flags are set before asking for focus.
                            editTextList.get(i + 1).setFocusable(true);
                            editTextList.get(i + 1).setFocusableInTouchMode(true);
                            editTextList.get(i + 1).requestFocus();
                            break;
                        } else if (i == editTextList.size() - 1) {
                            jiaodian();
                            break;
                        } else {
                            break;
                        }

                    } else {
                        continue;
                    }
                }
            }
        });

        llRootAlonefjxq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch anywhere on the root pulls focus off any field, which saves its value;
                // returning false lets the touch go on to other handlers.
                jiaodian();
                return false;
            }
        });
        llBottomAlonefjXq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });
        /**
         * 监听软键盘状态
         */
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBordHide = true;
                jiaodian();
            }
        });
    }

    /**
     * 获取焦点至根布局
     */
    private void jiaodian() {
        // Making the root focusable and asking for focus takes focus from any EditText, firing its
        // lose-focus branch in the adapter listener and so its save; isNoFouces is set afterwards.
        llRootAlonefjxq.setFocusable(true);
        llRootAlonefjxq.setFocusableInTouchMode(true);
        llRootAlonefjxq.requestFocus();
        isNoFouces = true;
    }

    private void setAdapter() {
        adapter = new AloneFjDetailAdapter(R.layout.item_alonefj_detail, list);
        rvAlonefjXq.setAdapter(adapter);
        // Load-more is off because getDetails always fetches the whole order at once.
        srlAlonefjXq.setEnableLoadMore(false);
        srlAlonefjXq.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Focus is moved first so a field being edited posts its value before the reload
                // request goes out.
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
        adapter.setOnEdittextChangeFocusListener(new AloneFjDetailAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus, EditText et) {
                // Negative positions are skipped so list.get is never called with an invalid
                // index.
                if (position >= 0) {
                    switch (v.getId()) {
                        case R.id.et_item_alonefj_xq_fjsl: //分拣数量
                            // On losing focus an empty quantity becomes "0" before saving, so the
                            // server never receives an empty amount from this path; the adapter's
                            // et text goes in as the second argument.
                            if (!hasFocus) {
                                EditText v1 = (EditText) v;
                                if (TextUtils.isEmpty(v1.getText().toString())) {
                                    v1.setText("0");
                                }
                                updateInfo(position, v1.getText().toString(), et.getText().toString(), 1);

                            } else {
                                // On gaining focus the keyboard is shown and bound to this field,
                                // and isNoFouces turns false so a save reply that arrives
                                // meanwhile does not reload and reset the rows.
                                isNoFouces = false;
                                llAlonefjxqKb.setVisibility(View.VISIBLE);
                                KeyboardView.initKeyboardView(keybord, (EditText) v);
                                if (position == list.size() - 1) {
                                    tvNext.setText("完成");
                                } else {
                                    tvNext.setText("下一项");
                                }
                            }
                            break;
                        case R.id.et_item_alonefj_xq_fjdw://分拣单位
                            // Only losing focus is handled for the unit field; an empty unit is
                            // filled with a default before it is saved.
                            if (!hasFocus) {
                                EditText v1 = (EditText) v;
                                if (TextUtils.isEmpty(v1.getText().toString())) {
                                    // Rows with a non-empty productId other than "0" count as
                                    // non-retail: packagedType "0" or "1" gives baseunitName, "2"
                                    // gives unit, any other value leaves the field empty. For
                                    // example productId "12" with packagedType "2" fills in
                                    // getUnit().
                                    if (!TextUtils.isEmpty(list.get(position).getProductId()) && !"0".equals(list.get(position).getProductId())) {
                                        //非零售----需要判断单位类型
                                        if ("0".equals(list.get(position).getPackagedType())) {
                                            v1.setText(list.get(position).getBaseunitName());
                                        } else if ("1".equals(list.get(position).getPackagedType())) {
                                            v1.setText(list.get(position).getBaseunitName());
                                        } else if ("2".equals(list.get(position).getPackagedType())) {
                                            v1.setText(list.get(position).getUnit());
                                        }
                                    } else {
                                        //零售---需要判断成本中是否有单位类型
                                        if (TextUtils.isEmpty(list.get(position).getMaterialId())) {
                                            v1.setText(list.get(position).getBaseunitName());
                                        } else {
                                            if ("0".equals(list.get(position).getMaterialId())) {
                                                v1.setText(list.get(position).getChBaseunitName());
                                            } else {
                                                if ("0".equals(list.get(position).getChPackagedType())) {
                                                    v1.setText(list.get(position).getChBaseunitName());
                                                } else if ("1".equals(list.get(position).getChPackagedType())) {
                                                    v1.setText(list.get(position).getChBaseunitName());
                                                } else if ("2".equals(list.get(position).getChPackagedType())) {
                                                    v1.setText(list.get(position).getChUnit());
                                                }
                                            }
                                        }

                                    }
                                }
                                // xgtype 2 marks a unit save, which the reply checks against
                                // isKeyBordHide rather than isNoFouces.
                                updateInfoUnit(position, et.getText().toString(), v1.getText().toString(), 2);

                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * 修改信息
     */
    private void updateInfo(int position, String actualQty, String danwei, int xgtype) {
        // Sends the detail row id, the payment id and the new quantity.
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderDetailsId", list.get(position).getId());
        map.put("mid", mid);
        map.put("actualQty", actualQty);
        UtilBox.Log("单独分拣-修改==入参====" + map);
        OkHttpUtils.post().url("https://api.example/api/finReportOrder/addOrderDetails")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls fail silently; other failures go to UtilBox.TER.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("单独分拣-修改====" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    // The flags are read when the reply arrives. If focus has moved on to another
                    // quantity field by then, the list is not reloaded, so the row being edited is
                    // not reset; a reload starts only once focus is back on the root (quantity) or
                    // the keyboard is hidden (unit).
                    if ((isNoFouces && xgtype == 1) || (isKeyBordHide && xgtype == 2)) {
                        getDetails();
                    }
                    // For productId "0" the amount goes to realAmount; otherwise chPackagedType
                    // "2" stores it as qty and any other value as realAmount. For example
                    // productId "5" with chPackagedType "2" and "3.5" sets qty to "3.5".
                    if (!TextUtils.isEmpty(actualQty)) {
                        if ("0".equals(list.get(position).getProductId())) {
                            list.get(position).setRealAmount(actualQty);
                        } else {
                            //非零售---判断单位类型
                            if ("2".equals(list.get(position).getChPackagedType())) {
                                list.get(position).setQty(actualQty);

                            } else {
                                list.get(position).setRealAmount(actualQty);
                            }
                        }
                    }
                } else {
                    // A non-zero code shows the server's message and leaves the bean unchanged.
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }

            }
        });
    }

    /**
     * 修改信息
     */
    private void updateInfoUnit(int position, String actualQty, String danwei, int xgtype) {
        // Sends the row id, payment id, unit name and order id; the actualQty argument is not part
        // of the request.
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderDetailsId", list.get(position).getId());
        map.put("mid", mid);
        map.put("baseunitName", danwei);
        map.put("finReportOrderId", orderid);
        UtilBox.Log("单独分拣-修改==入参====" + map);
        OkHttpUtils.post().url("https://api.example/api/finReportOrder/editDetailsBaseUnitName")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("单独分拣-修改====" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    // A unit save (xgtype 2) reloads only while the soft keyboard is hidden.
                    if ((isNoFouces && xgtype == 1) || (isKeyBordHide && xgtype == 2)) {
                        getDetails();
                    }
                    // Retail rows (productId "0") write baseunitName when materialId is empty,
                    // chBaseunitName when it is "0", and otherwise chUnit or chBaseunitName
                    // depending on whether chPackagedType is "2". Other rows choose only between
                    // chUnit and chBaseunitName by that same test.
                    if (!TextUtils.isEmpty(danwei)) {
                        if ("0".equals(list.get(position).getProductId())) {
                            //零售--判断单位类型
                            if (TextUtils.isEmpty(list.get(position).getMaterialId())) {
                                list.get(position).setBaseunitName(danwei);
                            } else {
                                if ("0".equals(list.get(position).getMaterialId())) {
                                    list.get(position).setChBaseunitName(danwei);
                                } else {
                                    if ("2".equals(list.get(position).getChPackagedType())) {
                                        list.get(position).setChUnit(danwei);
                                    } else {
                                        list.get(position).setChBaseunitName(danwei);
                                    }
                                }
                            }
                        } else {
                            //非零售---判断单位类型
                            if ("2".equals(list.get(position).getChPackagedType())) {
                                list.get(position).setChUnit(danwei);
                            } else {
                                list.get(position).setChBaseunitName(danwei);
                            }
                        }

                    }
                } else {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }

            }
        });
    }

    @OnClick({R.id.btn_alonefj_xq_back, R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance, R.id.btn_alonefj_xq_bjlw})
    public void onClick(View view) {
        // Repeated taps within UtilBox.isFastClick's window are dropped before any branch runs.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_alonefj_xq_back:
            case R.id.tv_title_back: //返回
                jiaodian();
                // Back is handled by whoever listens for FragmentEvent; a null payload is posted.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer://连接打印机
                jiaodian();
                // The printer and scale buttons only post request tags; the connection itself is
                // made by another subscriber, which reports back through refreshEventBus.
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance://电子秤
                jiaodian();
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.btn_alonefj_xq_bjlw: //标记录完
                // If no field is focused and the keyboard is hidden, marking runs now. Otherwise
                // focus moves to the root so pending edits are saved, and marking waits for the
                // next successful getDetails.
                if (isNoFouces && isKeyBordHide) {
                    bjlw();
                } else {
                    isToBjlw = true;
                    jiaodian();
                }
                break;
        }
    }

    private void getDetails() {
        // The loading dialog is dismissed in both callbacks, and the refresh animation is ended
        // there too.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        // The arguments must hold an "id" entry for the order to load.
        map.put("id", getArguments().getString("id"));
        OkHttpUtils.post().url("https://api.example/api/finReportOrder/entryNumDetails")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
                // The null check covers a reply that comes in after the views were unbound.
                if (srlAlonefjXq != null) srlAlonefjXq.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("单独分拣-详情====" + response);
                UtilBox.dismissDialog();
                if (srlAlonefjXq != null) srlAlonefjXq.finishRefresh();
                AloneFjDetailBean bean = new Gson().fromJson(response, AloneFjDetailBean.class);
                if (bean.getCode() == 0) {
                    //判断订单状态，是否显示 "标记录完"按钮
                    if (bean.getData().getFinReportOrder().getEntryNumStatus().equals("1")) {
                        btnAlonefjXqBjlw.setVisibility(View.GONE);
                    } else {
                        btnAlonefjXqBjlw.setVisibility(View.VISIBLE);
                    }
                    // Both ids are kept for later edit and marking requests.
                    orderid = bean.getData().getFinReportOrder().getId();
                    mid = bean.getData().getFinPayment().getId();
                    //订单信息
                    if (bean.getData().getFinReportOrder() != null) {
                        tvTitleName.setText(bean.getData().getFinReportOrder().getCustomerName());
                        tvAlonefjXqKhname.setText(bean.getData().getFinReportOrder().getCustomerName());
                        tvAlonefjXqCode.setText(bean.getData().getFinReportOrder().getOrderNumber());
                        tvAlonefjXqXdtime.setText(bean.getData().getFinReportOrder().getPlaceOrderTime());
                        tvAlonefjXqShdate.setText(bean.getData().getFinReportOrder().getDeliveryTime());
                        tvAlonefjXqRemark.setText(bean.getData().getFinReportOrder().getRemarks());
                        // The remark row is hidden when there are no remarks.
                        if (TextUtils.isEmpty(bean.getData().getFinReportOrder().getRemarks())) {
                            llAlonefjXqRemark.setVisibility(View.GONE);
                        }
                    }
                    // The shared list is refilled in place, and the adapter's EditText list is
                    // cleared before notifyDataSetChanged so entries from the previous load are
                    // not kept.
                    list.clear();
                    list.addAll(bean.getData().getFinReportDetailsList());
                    adapter.setReportOrderStatus(bean.getData().getFinReportOrder().getReportOrderStatus());
                    adapter.getEditTextList().clear();
                    adapter.notifyDataSetChanged();
                    // An empty detail list shows the no-data image instead of an empty list.
                    if (list.size() == 0) {
                        ivIncludeNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivIncludeNoData.setVisibility(View.GONE);
                    }
                    // Runs a "标记录完" that was put off in onClick, now that edits are saved and the
                    // data is reloaded.
                    if (isToBjlw) {
                        bjlw();
                        isToBjlw = false;
                    }
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());

                }

            }
        });
    }

    /**
     * 标记录完
     */
    private void bjlw() {
        HashMap<String, String> map = new HashMap<>();
        // Marks the whole order as complete by its id.
        map.put("id", orderid);
        OkHttpUtils.post().url("https://api.example/api/finReportOrder/bjlwNum")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("单独分拣-标记录完====" + response);

                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // On success the button is hidden and refreshAloneFjList is posted so the previous
                // list can update the order's status.
                if (bean.getCode() == 0) {
                    btnAlonefjXqBjlw.setVisibility(View.GONE);
                    //通知前一个fragment,修改已提交状态
                    EventBus.getDefault().post(new CommonEvent("refreshAloneFjList"));
                }
                // The server message is shown whether or not the code is zero.
                ToastUtils.showToast(mContext, bean.getMsg());
            }
        });

    }
}
