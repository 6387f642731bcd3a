/*
 * Shows one customer's orders in a paged, pull-to-refresh list filtered by a date range and a time
 * type, lets the user tick orders, and passes the ticked order ids and their summed arrears to
 * PayKhFragment. onCreate reads the customer fields from the arguments; onCreateView binds views,
 * registers with EventBus, builds the list and adapter in initView, then calls getData for page 1.
 * The shared list backs the adapter, and conclu recounts the selection from it into num and the
 * two total labels. Every reload path resets page to 1 and clears the select-all state. Navigation
 * and device requests go out as EventBus posts.
 */
package com.belvoro.kuaipi.fragment.khgl;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.belvoro.kuaipi.adapter.DDKHSelectAdapter;
import com.belvoro.kuaipi.bean.KHDDBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.bddd.BDDDXQFragment;
import com.belvoro.kuaipi.fragment.order.DDXQFragment;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.belvoro.kuaipi.view.TimePickerBuilder1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DDKHSelectFragment extends CommonFragment {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_dd_select_name)
    TextView tvDdxxSelectName;
    @BindView(R.id.tv_dd_select_yue)
    TextView tvDdxxSelectYue;
    @BindView(R.id.tv_dd_select_opr)
    TextView tvDdxxSelectOpr;
    @BindView(R.id.iv_dd_select_all)
    ImageView ivDdxxSelect;
    @BindView(R.id.tv_dd_select_time1)
    TextView tvDdxxSelectTime1;
    @BindView(R.id.tv_dd_select_time2)
    TextView tvDdxxSelectTime2;
    @BindView(R.id.tv_dd_select_benyue)
    TextView tvDdxxSelectBenyue;
    @BindView(R.id.tv_dd_select_shangyue)
    TextView tvDdxxSelectShangyue;
    @BindView(R.id.tv_dd_select_search)
    TextView tvDdxxSelectSearch;
    @BindView(R.id.rv_dd_select)
    RecyclerView rvDdxxSelect;
    @BindView(R.id.refresh_dd_select)
    SmartRefreshLayout refreshDdxxSelect;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.tv_dd_select_num)
    TextView tvDdxxSelectNum;
    @BindView(R.id.tv_dd_select_money)
    TextView tvDdxxSelectMoney;
    @BindView(R.id.rg_dd_select_time_type)
    RadioGroup rgDdSelectTimeType;

    /**
     * Filled from the fragment arguments: id is sent as customerId and as khId, name and money
     * seed the header until data arrives, and type picks which detail screen opens. A key missing
     * from the Bundle makes getString return null in place of the empty default.
     */
    private String id = "";
    private String name = "";
    private String money = "";
    private String type = "";

    DDKHSelectAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rows change by mutating it and calling
     * notifyDataSetChanged. It is created once in initView.
     */
    List<KHDDBean.DataBean.ListBean> list;
    /**
     * One-based page number sent as pageNum, with a fixed page size of 10.
     */
    int page = 1;

    /**
     * Count of selected rows, written only by conclu, so it stays null until conclu first runs.
     */
    Long num; //选中的条目数
    private boolean isSelectAll = false; //是否全选
    /**
     * Either "1" or "2", set by the radio group; getData uses it to decide whether times of day
     * are appended to the dates.
     */
    private String timeType = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString("id");
            name = arguments.getString("name");
            money = arguments.getString("money");
            type = arguments.getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dd_select, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy; refreshEventBus only receives events in
        // between.
        EventBus.getDefault().register(this);
        // initView must run first because it creates list and adapter, which the getData callback
        // writes into.
        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets the handler update TextViews directly, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // The bluetooth and printer tags are the replies to the requests posted from the title bar
        // clicks below.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        } else if ("refresh_kh_dd_select".equals(callBack.getTag())) {
            // 刷新订单列表
            page = 1;
            // Page 1 makes the response clear the list, so the select-all flag and both totals are
            // reset to match the replaced rows.
            getData();
            isSelectAll = false;
            ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
            tvDdxxSelectNum.setText("0");
            tvDdxxSelectMoney.setText("0");
        }
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer
            , R.id.tv_dd_select_benyue, R.id.tv_dd_select_shangyue, R.id.tv_dd_select_search
            , R.id.tv_dd_select_time1, R.id.tv_dd_select_time2, R.id.iv_dd_select_all
            , R.id.tv_dd_select_jiezhang})
    public void OnClick(View v) {

        // Ignores a click that follows another too quickly, so one tap cannot post two fragments
        // or start two loads.
        if (UtilBox.isFastClick()) return;

        switch (v.getId()) {
            case R.id.tv_title_back:
                // A FragmentEvent with no fragment is posted for the back button; whichever
                // subscriber handles FragmentEvent acts on it.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_dd_select_time1:
                checkTime(tvDdxxSelectTime1);
                break;
            case R.id.tv_dd_select_time2:
                checkTime(tvDdxxSelectTime2);
                break;
            case R.id.iv_dd_select_all:

                // Select-all touches only rows loaded so far, so after load more it covers every
                // page fetched, not the whole result set.
                if (isSelectAll) {
                    isSelectAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                    ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
                } else {
                    isSelectAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                    ivDdxxSelect.setImageResource(R.mipmap.check_square_sf);
                }
                // Recomputes num and both totals from the flags just changed.
                conclu();
                break;
            case R.id.tv_dd_select_benyue:

                // getData reads the date TextViews, so the month bounds must be written before it
                // is called.
                tvDdxxSelectTime1.setText(UtilBox.getThisMonthFirstDay());
                tvDdxxSelectTime2.setText(UtilBox.getThisMonthEndDay());

                page = 1;
                getData();
                isSelectAll = false;
                ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
                tvDdxxSelectNum.setText("0");
                tvDdxxSelectMoney.setText("0");
                break;
            case R.id.tv_dd_select_shangyue:

                tvDdxxSelectTime1.setText(UtilBox.getLastMonthFirstDay());
                tvDdxxSelectTime2.setText(UtilBox.getLastMonthEndDay());

                page = 1;
                getData();
                isSelectAll = false;
                ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
                tvDdxxSelectNum.setText("0");
                tvDdxxSelectMoney.setText("0");
                break;
            case R.id.tv_dd_select_search:
                // The order check runs only when both dates are set; either one may be empty, and
                // getData then sends an empty bound.
                if (!TextUtils.isEmpty(tvDdxxSelectTime1.getText().toString()) && !TextUtils.isEmpty(tvDdxxSelectTime2.getText().toString())) {

                    // A result of 1 is treated as the start date lying after the end date, and the
                    // search stops without reloading or resetting the selection.
                    if (UtilBox.timeCompare(tvDdxxSelectTime1.getText().toString(), tvDdxxSelectTime2.getText().toString(), "yyyy-MM-dd") == 1) {
                        ToastUtils.showToast(mContext, "开始时间要小于等于结束时间");
                        return;
                    }
                }

                page = 1;
                getData();
                isSelectAll = false;
                ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
                tvDdxxSelectNum.setText("0");
                tvDdxxSelectMoney.setText("0");
                break;
            case R.id.tv_dd_select_jiezhang:
                // 结账
                // 判断是否有选择
                if ("0".equals(tvDdxxSelectNum.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请选择要结账的订单");
                    return;
                }

                // 获取选中订单id
                String ids = "";
                // Joins the selected ids with commas; ticked ids 7 and 9 give "7,9," and the
                // trailing comma is cut below, giving "7,9".
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        ids += list.get(i).getId() + ",";
                    }
                }

                // The guard keeps substring from getting a negative end when no row is ticked.
                if (ids.length() > 0)
                    ids = ids.substring(0, ids.length() - 1);

                Bundle bundle = new Bundle();
                bundle.putString("khId", id);
                bundle.putString("orderIds", ids);
                // Passes the total shown by conclu, not a value recomputed here.
                bundle.putString("qianPrice", tvDdxxSelectMoney.getText().toString());
                PayKhFragment fragment = new PayKhFragment();
                fragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(fragment));
                break;
        }
    }

    /****************************************************私有方法**************************************************************/

    private void checkTime(final TextView textView) {

        // The current time is the upper bound of the picker range, so no day after today can be
        // chosen; the start bound is null.
        Calendar selectedDate1_3c = Calendar.getInstance();
        selectedDate1_3c.setTime(new Date(System.currentTimeMillis()));

        new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked day is written straight into the given TextView; nothing reloads
                // until a search, month button or refresh.
                textView.setText(UtilBox.dateformat1.format(date));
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
                .setRangDate(null, selectedDate1_3c)
                .isDialog(true)
                .build()
                .show();
    }

    private void initView() {

        // The printer label is only filled when a printer id is already stored on the application
        // object.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }

        tvTitleName.setText("客户收款");

        tvDdxxSelectName.setText(name);
        tvDdxxSelectYue.setText("账户余额: " + money + "元");

        tvDdxxSelectOpr.setVisibility(View.VISIBLE);

        // List and adapter are created once here; later loads clear and refill this list in place.
        list = new ArrayList<>();
        adapter = new DDKHSelectAdapter(mContext, list);
        rvDdxxSelect.setLayoutManager(new LinearLayoutManager(mContext));
        rvDdxxSelect.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.item_iv_dd_select:
                        // 选中或者取消选中
                        list.get(position).setSelect(!list.get(position).isSelect());
                        adapter.notifyDataSetChanged();
                        conclu();

                        // 判断是否选中的条目是否为全部
                        if (num == list.size() && num != 0) {
                            isSelectAll = true;
                            ivDdxxSelect.setImageResource(R.mipmap.check_square_sf);
                        } else {
                            isSelectAll = false;
                            ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
                        }

                        break;
                    case R.id.item_tv_dd_select_details:
                        // Type "2" opens BDDDXQFragment keyed by the row's finReportOrderId and
                        // also passes the position; any other type opens DDXQFragment keyed by the
                        // row id.
                        if ("2".equals(type)) {
                            BDDDXQFragment fragment = new BDDDXQFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", list.get(position).getFinReportOrderId());
                            bundle.putInt("position", position);

                            fragment.setArguments(bundle);
                            EventBus.getDefault().post(new FragmentEvent(fragment));

                        } else {
                            DDXQFragment fragment = new DDXQFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", list.get(position).getId());

                            fragment.setArguments(bundle);
                            EventBus.getDefault().post(new FragmentEvent(fragment));
                        }
                        break;
                }
            }
        });

        // 下拉刷新
        refreshDdxxSelect.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Same reset as the search button: page 1 replaces the rows, so the selection
                // display goes back to zero.
                page = 1;
                getData();
                isSelectAll = false;
                ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
                tvDdxxSelectNum.setText("0");
                tvDdxxSelectMoney.setText("0");
            }
        });

        // 加载更多
        refreshDdxxSelect.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; onError steps it back so a retry asks
                // for the same page.
                page++;
                getData();
            }
        });

        // Changing the time type does not reload by itself; it takes effect on the next getData.
        rgDdSelectTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dd_select_sdrq:
                        // 收单日期
                        timeType = "2";
                        break;
                    case R.id.rb_dd_select_xdsj:
                        // 下单时间
                        timeType = "1";
                        break;
                }
            }
        });
    }

    // 计算选中数量和欠款合计
    private void conclu() {
        // BigDecimal keeps the sum exact: arrears "12.50" and "3.5" add to 16.00, which toString
        // shows as "16.00".
        BigDecimal money = new BigDecimal("0");
        num = 0L;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                num++;
                // Rows with an empty arrears value are counted in num but add nothing to the
                // total.
                if (!TextUtils.isEmpty(list.get(i).getArrears())) {
                    money = money.add(new BigDecimal(String.valueOf(list.get(i).getArrears())));
                }
            }
        }

        tvDdxxSelectNum.setText("" + num);
        tvDdxxSelectMoney.setText(money.toString());
    }

    /****************************************************网络请求**************************************************************/

    private void getData() {
        String startDate;
        String endDate;
        // With time type "1" a picked day D is sent as "D 00:00:00" to "D 23:59:59", covering
        // whole days; with "2" the bare dates are sent.
        if (TextUtils.isEmpty(tvDdxxSelectTime1.getText().toString())) {
            startDate = "";
        } else {
            if (timeType.equals("1")) {
                startDate = tvDdxxSelectTime1.getText().toString() + " 00:00:00";
            } else {
                startDate = tvDdxxSelectTime1.getText().toString();
            }
        }

        if (TextUtils.isEmpty(tvDdxxSelectTime2.getText().toString())) {
            endDate = "";
        } else {
            if (timeType.equals("1")) {
                endDate = tvDdxxSelectTime2.getText().toString() + " 23:59:59";
            } else {
                endDate = tvDdxxSelectTime2.getText().toString();
            }
        }

        // The loading dialog is dismissed in both callbacks, on success and on failure.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        // The company id comes from shared preferences, not from the arguments.
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("customerId", id);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("timeType", timeType);

        UtilBox.Log("订单列表" + map.toString());
        // Tagging the request with the context lets OkHttpUtils cancel it by tag; a cancelled call
        // reaches onError, where the error toast is skipped.
        OkHttpUtils
                .post()
                .url("https://kp.example/api/fin-payment/customerPaymentList")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.dismissDialog();
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        // Undoes the page++ from load more; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        // The layout reference is checked for null before use; both finish calls
                        // run so whichever of refresh or load more was active stops its indicator.
                        if (refreshDdxxSelect != null) {
                            refreshDdxxSelect.finishRefresh();
                            refreshDdxxSelect.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.dismissDialog();
                        UtilBox.Log("订单列表" + response);
                        if (refreshDdxxSelect != null) {
                            refreshDdxxSelect.finishRefresh();
                            refreshDdxxSelect.finishLoadMore();
                        }
                        try {
                            KHDDBean bean = new Gson().fromJson(response, KHDDBean.class);
                            // Code 0 counts as success; any other code shows the server message
                            // and leaves the list unchanged.
                            if (bean.getCode() == 0) {

                                // Page 1 replaces the rows; later pages are appended to the rows
                                // already loaded.
                                if (page == 1) {
                                    list.clear();
                                }

                                list.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();

                                if (list.size() > 0) {
                                    // The header is overwritten with the first row's customer
                                    // name, phone and balance, replacing the values taken from the
                                    // arguments.
                                    tvDdxxSelectName.setText(list.get(0).getCustomerName() + "  " + list.get(0).getCustomerPhone());
                                    tvDdxxSelectYue.setText("账户余额: " + list.get(0).getCustomermoney() + "元");
                                }


                                // The no-data image is shown only when the list is still empty
                                // after this update.
                                if (ivIncludeNoData != null) {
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
                    }
                });
    }

}
