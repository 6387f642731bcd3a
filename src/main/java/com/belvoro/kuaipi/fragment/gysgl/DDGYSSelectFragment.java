/*
 * Lets the user pick a supplier's orders within a date range and carry them on to a settlement
 * screen. The supplier id, name and balance arrive as arguments in onCreate. onCreateView binds
 * views, registers for EventBus events, builds the list in initView and loads page 1 through
 * getData. Each filter change, pull-to-refresh or matching refresh event resets page to 1 and
 * clears the select-all state, while load-more appends the next page. Selections live as flags on
 * the list beans; conclu turns them into the shown count and summed arrears, which the checkout
 * click reads back from those text views.
 */
package com.belvoro.kuaipi.fragment.gysgl;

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
import com.belvoro.kuaipi.adapter.DDGYSSelectAdapter;
import com.belvoro.kuaipi.bean.GYSDDBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.order.DDXQFragment;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.belvoro.kuaipi.view.TimePickerBuilder1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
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

public class DDGYSSelectFragment extends CommonFragment {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_dd_select_name)
    TextView tvDdxxSelectName;
    @BindView(R.id.tv_dd_select_yue)
    TextView tvDdxxSelectYue;
    @BindView(R.id.tv_dd_select_opr)
    TextView tvDdxxSelectOpr;
    @BindView(R.id.tv_dd_select_time1)
    TextView tvDdxxSelectTime1;
    @BindView(R.id.tv_dd_select_time2)
    TextView tvDdxxSelectTime2;
    @BindView(R.id.tv_dd_select_shangyue)
    TextView tvDdxxSelectShangyue;
    @BindView(R.id.tv_dd_select_benyue)
    TextView tvDdxxSelectBenyue;
    @BindView(R.id.tv_dd_select_search)
    TextView tvDdxxSelectSearch;
    @BindView(R.id.iv_dd_select_all)
    ImageView ivDdxxSelect;
    @BindView(R.id.tv_dd_select_money)
    TextView tvDdxxSelectMoney;
    @BindView(R.id.tv_dd_select_num)
    TextView tvDdxxSelectNum;
    @BindView(R.id.rv_dd_select)
    RecyclerView rvDdxxSelect;
    @BindView(R.id.refresh_dd_select)
    SmartRefreshLayout refreshDdxxSelect;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    /**
     * Backing list shared with the adapter by reference. getData mutates it in place and calls
     * notifyDataSetChanged, so it must not be reassigned after initView.
     */
    List<GYSDDBean.DataBean.ListBean> list;
    DDGYSSelectAdapter adapter;
    /**
     * 1-based page number sent to the server, with 10 rows per page. getData rolls it back when a
     * later page fails.
     */
    int page = 1;
    /**
     * Empty strings are the defaults when no arguments are set; a Bundle without one of the keys
     * returns null from getString, which replaces the default.
     */
    private String id = "";
    private String name = "";
    private String money = "";
    /**
     * Count of selected rows, recomputed by conclu. It stays null until conclu first runs, which
     * happens only after a selection click.
     */
    Long num;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            name = getArguments().getString("name");
            money = getArguments().getString("money");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_dd_select, null);
        ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroy. refreshEventBus touches
        // bound views, which ButterKnife has already bound by this point.
        EventBus.getDefault().register(this);
        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //处理电子秤、打印机连接状态及刷新列表事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // The tag refresh_gys_dd_select lets other code trigger the same reset the filter buttons
        // perform: reload page 1 and clear every selection indicator.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        } else if ("refresh_gys_dd_select".equals(callBack.getTag())) {
            page = 1;
            getData();
            //恢复默认值，未点击全选
            isSelectAll = false;
            ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
            tvDdxxSelectNum.setText("0");
            tvDdxxSelectMoney.setText("0");
        }
    }

    /**
     * Mirrors the select-all checkbox icon. Every reload resets it to false together with the
     * icon, the count text and the sum text.
     */
    private boolean isSelectAll = false;
    @OnClick({R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer, R.id.tv_dd_select_time1, R.id.tv_dd_select_time2, R.id.tv_dd_select_benyue, R.id.tv_dd_select_shangyue, R.id.tv_dd_select_search, R.id.iv_dd_select_all, R.id.tv_dd_select_jiezhang})
    public void OnClick(View v) {
        // Clicks that UtilBox.isFastClick judges too close together return without reaching any
        // branch.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_title_back:
                // Back is a FragmentEvent carrying null instead of a fragment; what null means is
                // up to the subscriber.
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
            case R.id.tv_dd_select_benyue:
                tvDdxxSelectTime1.setText(UtilBox.getThisMonthFirstDay());
                tvDdxxSelectTime2.setText(UtilBox.getThisMonthEndDay());
                //筛选条件改变，默认还未点击全选
                page = 1;
                getData();
                //恢复默认值，未点击全选
                isSelectAll = false;
                ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
                tvDdxxSelectNum.setText("0");
                tvDdxxSelectMoney.setText("0");
                break;
            case R.id.tv_dd_select_shangyue:
                tvDdxxSelectTime1.setText(UtilBox.getLastMonthFirstDay());
                tvDdxxSelectTime2.setText(UtilBox.getLastMonthEndDay());
                //筛选条件改变，默认还未点击全选
                page = 1;
                getData();
                //恢复默认值，未点击全选
                isSelectAll = false;
                ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
                tvDdxxSelectNum.setText("0");
                tvDdxxSelectMoney.setText("0");
                break;
            case R.id.tv_dd_select_search:
                // The start-after-end check runs only when both dates are filled; timeCompare
                // returning 1 means the start date is later. With either date empty the search
                // proceeds, and the empty text is sent as is.
                if(!TextUtils.isEmpty(tvDdxxSelectTime1.getText().toString()) && !TextUtils.isEmpty(tvDdxxSelectTime2.getText().toString())
                        && UtilBox.timeCompare(tvDdxxSelectTime1.getText().toString(),tvDdxxSelectTime2.getText().toString(),"yyyy-MM-dd")==1){
                    ToastUtils.showToast(mContext,"开始时间要小于等于结束时间");
                    return;
                }
                page = 1;
                getData();
                //恢复默认值，未点击全选
                isSelectAll = false;
                ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
                tvDdxxSelectNum.setText("0");
                tvDdxxSelectMoney.setText("0");
                break;
            case R.id.iv_dd_select_all:
                // Toggles every loaded row to the same state, then conclu recomputes the count and
                // sum from the flags, so the footer matches the list.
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
                conclu();
                break;
            case R.id.tv_dd_select_jiezhang:
                // The guard reads the count text written by conclu rather than scanning the list,
                // so it relies on conclu having run after the last selection change.
                if ("0".equals(tvDdxxSelectNum.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请选择要结账的订单");
                    return;
                }
                String str = "";
                // Selected ids are joined with commas and the trailing comma is cut. For example,
                // ids 12 and 15 give "12,15"; with nothing selected the string stays empty.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        str += list.get(i).getId() + ",";
                    }
                }
                if(str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }
                Bundle bundle = new Bundle();
                bundle.putString("gysId",id);
                bundle.putString("orderIds",str);
                // The amount passed on is the displayed text, that is, the BigDecimal string
                // conclu last wrote.
                bundle.putString("qianPrice",tvDdxxSelectMoney.getText().toString());
                PayGHSFragment fragment = new PayGHSFragment();
                fragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(fragment));
                break;
        }
    }

    /**
     * Opens a dialog picker for year, month and day only, limited to dates up to now with no lower
     * bound. The choice is written into textView in UtilBox.dateformat1 format. It does not
     * reload; the new range applies on the next search or month button.
     */
    private void checkTime(final TextView textView) {
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(System.currentTimeMillis()));
        TimePickerBuilder1 timePickerBuilder = new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                textView.setText(UtilBox.dateformat1.format(date));

            }
        });
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(null, endDate);
        timePickerBuilder.isDialog(true).build().show();
    }
    private void initView() {
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }

        tvTitleName.setText("供货商还款");
        tvDdxxSelectName.setText(name);
        tvDdxxSelectYue.setText("账户余额: " + money + "元");
        tvDdxxSelectOpr.setVisibility(View.GONE);
        list = new ArrayList<>();
        adapter = new DDGYSSelectAdapter(mContext, list);
        rvDdxxSelect.setLayoutManager(new LinearLayoutManager(mContext));
        rvDdxxSelect.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.item_iv_dd_select:
                        // A row's checkbox flips only that bean's flag, then conclu recomputes
                        // num. The select-all icon turns on only when every loaded row is selected
                        // and at least one row exists. For example, 3 loaded rows all ticked give
                        // num 3 == size 3, so the icon is on; unticking one gives 2, so it is off.
                        list.get(position).setSelect(!list.get(position).isSelect());
                        adapter.notifyDataSetChanged();
                        conclu();
                        // num is a Long compared with an int, so it is unboxed. conclu has just
                        // assigned it, so it is not null here.
                        if (num == list.size() && num != 0) {
                            isSelectAll = true;
                            ivDdxxSelect.setImageResource(R.mipmap.check_square_sf);
                        } else {
                            isSelectAll = false;
                            ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
                        }
                        break;
                    case R.id.item_tv_dd_select_details:
                            // The detail screen gets only the order id as its argument.
                            DDXQFragment fragment = new DDXQFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("id",list.get(position).getId());
                            fragment.setArguments(bundle);
                            EventBus.getDefault().post(new FragmentEvent(fragment));
                        break;
                }
            }
        });
        refreshDdxxSelect.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
                //恢复默认值，未点击全选
                isSelectAll = false;
                ivDdxxSelect.setImageResource(R.mipmap.check_square_unsf);
                tvDdxxSelectNum.setText("0");
                tvDdxxSelectMoney.setText("0");
            }
        });
        refreshDdxxSelect.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only advances page; current selections and the select-all flag are
                // kept, and getData appends the next 10 rows.
                page++;
                getData();
            }
        });
    }

    //计算选中订单的个数和金额总合计
    private void conclu() {
        // Arrears are summed as BigDecimal parsed from their strings, avoiding binary rounding;
        // for example, "10.50" plus "2.25" gives 12.75. A selected row with empty arrears still
        // counts in num but adds nothing to the sum.
        BigDecimal money = new BigDecimal("0");
        num = 0L;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                num++;
                String moneyStr = list.get(i).getArrears();
                if (!TextUtils.isEmpty(moneyStr)) {
                    money = money.add(new BigDecimal(list.get(i).getArrears()));
                }
            }
        }
        tvDdxxSelectNum.setText(num + "");
        tvDdxxSelectMoney.setText(money.toString());
    }

    private void getData() {
        // A loading dialog is shown per request and dismissed in both callbacks.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("supplierId", id);
        // Dates are sent as the text views show them, so unset fields send empty strings.
        map.put("startDate", tvDdxxSelectTime1.getText().toString());
        map.put("endDate", tvDdxxSelectTime2.getText().toString());
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        UtilBox.Log("订单列表" + map);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // The request is tagged with mContext so it can be cancelled by that tag; a cancelled call
        // skips the error toast below.
        postFormBuilder.url("https://api.example/api/fin-invoice/repaymentList").params(map).tag(mContext).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.dismissDialog();
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        // Undoing the load-more increment makes the next load-more request the
                        // same page again. page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Both finish calls run because the request may have come from either a
                        // refresh or a load-more.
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
                            GYSDDBean gysddBean = new Gson().fromJson(response, GYSDDBean.class);
                            if (gysddBean.getCode() == 0) {
                                // Page 1 replaces the list and later pages append. The no-data
                                // image depends on the whole list being empty, not just this page.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(gysddBean.getData().getList());
                                adapter.notifyDataSetChanged();
                                if (ivIncludeNoData != null) {
                                    if (list.size() == 0) {
                                        ivIncludeNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIncludeNoData.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // A non-zero code shows the server's message and leaves the list
                                // unchanged.
                                ToastUtils.showToast(mContext, gysddBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or reading the data, such as a null data
                            // section, ends in this same toast. On page 1 the list may already
                            // have been cleared by then.
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                }
        );
    }
}
