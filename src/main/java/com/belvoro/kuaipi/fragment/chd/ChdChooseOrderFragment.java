/*
 * Shows a paged, filterable list of orders fetched from a server, lets the user tick orders, and
 * opens a DeliveryOrderFragment with the ticked ids. The filter widgets are two radio groups, a
 * customer-name search box, start and end date fields, and two date shortcut buttons. Each writes
 * into fields such as isFj, isPrint and dateType, resets page to 1 and calls getData, which posts
 * those fields and merges the reply into list. Selection is stored on the list items themselves,
 * and isChooseAll and the count label are kept in step by setIsALL or by the select-all branch of
 * onClick. Navigation and device-connection requests go out through EventBus and replies come back
 * in refreshEventBus, so the registration in onCreateView must stay paired with the unregister in
 * onDestroyView.
 */
package com.belvoro.kuaipi.fragment.chd;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.ChdChooseOrderAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.ChdChooseOrderBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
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

public class ChdChooseOrderFragment extends CommonFragment {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_xstj_start)
    TextView tvXstjStart;
    @BindView(R.id.tv_xstj_end)
    TextView tvXstjEnd;
    @BindView(R.id.et_bddd_search)
    EditText etBdddSearch;
    @BindView(R.id.rg_chdxzdd_isfj)
    RadioGroup rgChdxzddIsfj;
    @BindView(R.id.rg_chdxzdd_isdy)
    RadioGroup rgChdxzddIsdy;
    @BindView(R.id.srl_chdxzdd)
    SmartRefreshLayout srlChdxzdd;
    @BindView(R.id.rv_chdxzdd)
    RecyclerView rvChdxzdd;
    @BindView(R.id.iv_chdxzdd_all)
    ImageView ivChdxzddAll;
    @BindView(R.id.tv_chdxzdd_all)
    TextView tvChdxzddAll;
    @BindView(R.id.rb_chdxzdd_wfj)
    RadioButton rbChdxzddWfj;
    @BindView(R.id.rb_chdxzdd_zzfj)
    RadioButton rbChdxzddZzfj;
    @BindView(R.id.rb_chdxzdd_all)
    RadioButton rbChdxzddAll;
    @BindView(R.id.rb_chdxzdd_wdy)
    RadioButton rbChdxzddWdy;
    @BindView(R.id.rb_chdxzdd_ydy)
    RadioButton rbChdxzddYdy;
    @BindView(R.id.rb_chdxzdd_pall)
    RadioButton rbChdxzddPall;
    @BindView(R.id.rb_chdxzdd_yfj)
    RadioButton rbChdxzddYfj;

    /**
     * Shared rows: the same list object is passed to the adapter and is changed in place before
     * each notifyDataSetChanged call, so it must not be reassigned.
     */
    private List<ChdChooseOrderBean.DataBean.ListBean.ListBeanX> list = new ArrayList<>();
    private ChdChooseOrderAdapter adapter;

    /**
     * Sent as reportOrderStatus; empty means no sorting filter, and "0", "1" or "2" come from the
     * sorting radio group.
     */
    private String isFj = "";//是否分拣
    private String isPrint = "";//是否打印
    /**
     * Page number for the next request; getData raises it only when a reply brings at least one
     * row, so load-more asks again for the same page after an empty reply.
     */
    private int page = 1;
    /**
     * Empty after a manual search, "1" after the today shortcut and "2" after the yesterday
     * shortcut; sent as is.
     */
    private String dateType = "";
    /**
     * True while every loaded row is ticked; getData clears it on a first-page reload and, while
     * it is set, ticks rows appended by load-more.
     */
    private boolean isChooseAll = false;
    /**
     * Counter for requests; each getData call captures its own value, and a reply is applied only
     * if no newer request has started since.
     */
    private int requestSeq = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chd_chooseorder, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its views are bound.
        EventBus.getDefault().register(this);
        tvTitleName.setText("选择订单");
        // The printer label is shown only when a printer id is already stored; otherwise the
        // layout's default text stays until linkPrinterSuccess arrives.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvXstjStart.setText(UtilBox.getToday());
        tvXstjEnd.setText(UtilBox.getToday());
        // Listeners are attached before the first load, and radio groups report only later
        // changes, so this getData call is the one initial query.
        setListenter();
        setAdapter();
        getData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        }
        if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        }
        if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        // Another screen can post refreshCHD to force a reload from page 1 with the current
        // filters.
        if ("refreshCHD".equals(callBack.getTag())) {
            page = 1;
            getData();
        }

    }

    private void setListenter() {

        rgChdxzddIsfj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_chdxzdd_all:
                        //全部
                        isFj = "";
                        break;
                    case R.id.rb_chdxzdd_wfj:
                        //未分拣
                        isFj = "0";
                        break;
                    case R.id.rb_chdxzdd_zzfj:
                        //正在分拣
                        isFj = "1";
                        break;
                    case R.id.rb_chdxzdd_yfj:
                        //已分拣
                        isFj = "2";
                        break;
                }
                // Any filter change restarts from page 1 so the reply replaces the list instead of
                // appending to it.
                page = 1;
                getData();
            }
        });
        rgChdxzddIsdy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_chdxzdd_pall:
                        //全部
                        isPrint = "";
                        break;
                    case R.id.rb_chdxzdd_wdy:
                        //未打印
                        isPrint = "0";
                        break;
                    case R.id.rb_chdxzdd_ydy:
                        //已打印
                        isPrint = "1";
                        break;
                }
                page = 1;
                getData();
            }
        });
        etBdddSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit triggers a request, so typing "abc" sends three; the requestSeq check in
            // getData keeps only the last reply.
            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                getData();
            }
        });
    }


    private void setAdapter() {
        adapter = new ChdChooseOrderAdapter(R.layout.item_chd_chooseorder, list);
        rvChdxzdd.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the tapped row's own flag, then setIsALL recounts all rows so the
                // select-all icon and count follow single taps.
                if (list.get(position).isChoosed()) {
                    list.get(position).setChoosed(false);
                } else {
                    list.get(position).setChoosed(true);
                }
                adapter.notifyDataSetChanged();
                setIsALL();
            }
        });
        srlChdxzdd.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page, which already points past the last page that
                // returned rows.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    private void setIsALL() {
        // Counts ticked rows; with 15 rows loaded and 15 ticked the label reads 全选(15) and
        // select-all is shown as on.
        int isAll = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoosed()) {
                isAll += 1;
            }
        }
        tvChdxzddAll.setText("全选(" + isAll + ")");
        // The size check keeps an empty list from being shown as all selected, because 0 == 0
        // would otherwise pass.
        if (isAll == list.size() && list.size() > 0) {
            isChooseAll = true;
            ivChdxzddAll.setImageResource(R.mipmap.check_square_s);
        } else {
            isChooseAll = false;
            ivChdxzddAll.setImageResource(R.mipmap.check_square_uns);
        }

    }


    @OnClick({R.id.tv_xstj_start, R.id.tv_xstj_end, R.id.tv_xstj_search, R.id.tv_xstj_shangyue, R.id.tv_xstj_benyue,
            R.id.btn_chdxzdd_create, R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer, R.id.ll_chdxzdd_all})
    public void onClick(View view) {
        // Taps that UtilBox.isFastClick treats as too quick are dropped for every button handled
        // here.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_back:
                // A null fragment in FragmentEvent is posted for going back; the receiver is
                // outside this code.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.btn_chdxzdd_create:
                // Builds a comma-joined id string with a trailing comma, so ticked ids 12 and 15
                // give "12,15,".
                String ids = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChoosed()) {
                        ids += list.get(i).getId() + ",";
                    }
                }
                // An empty string means nothing is ticked, which also guards the substring below
                // from a negative end index.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showToast(mContext, "请先选择订单");
                    return;
                }
                DeliveryOrderFragment deliveryOrderFragment = new DeliveryOrderFragment();
                Bundle bundle = new Bundle();
                // Drops the trailing comma, so "12,15," is passed as "12,15" under the key "ids".
                bundle.putString("ids", ids.substring(0, ids.length() - 1));
                deliveryOrderFragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(deliveryOrderFragment));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_xstj_start:
                // Both date fields share checkTime, which writes the picked date back into the
                // given view, or clears it on cancel.
                checkTime(tvXstjStart);
                break;
            case R.id.tv_xstj_end:
                checkTime(tvXstjEnd);
                break;
            case R.id.tv_xstj_search:
                // A result of 1 is handled as a start date later than the end date; the search is
                // refused and the current list is kept.
                if (UtilBox.timeCompare(tvXstjStart.getText().toString(), tvXstjEnd.getText().toString(), "yyyy-MM-dd") == 1) {
                    ToastUtils.showToast(mContext, "开始时间不得晚于结束时间");
                    return;
                }
                // A manual date search clears dateType so that only the startDate and endDate
                // fields carry the date range.
                dateType = "";
                page = 1;
                getData();
                break;
            case R.id.tv_xstj_shangyue:
                // This shortcut sets both fields to yesterday and tags the query with dateType "2"
                // before reloading page 1.
                tvXstjStart.setText(UtilBox.getYesterday());
                tvXstjEnd.setText(UtilBox.getYesterday());
                dateType = "2";
                page = 1;
                getData();
                break;
            case R.id.tv_xstj_benyue:
                tvXstjStart.setText(UtilBox.getToday());
                tvXstjEnd.setText(UtilBox.getToday());
                dateType = "1";
                page = 1;
                getData();
                break;
            case R.id.ll_chdxzdd_all:
                // Select-all flips every row at once and writes the count directly, instead of
                // recounting through setIsALL.
                if (isChooseAll) {
                    //取消全选
                    ivChdxzddAll.setImageResource(R.mipmap.check_square_uns);
                    isChooseAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoosed(false);
                    }
                    adapter.notifyDataSetChanged();
                    tvChdxzddAll.setText("全选(" + 0 + ")");
                } else {
                    //全选
                    ivChdxzddAll.setImageResource(R.mipmap.check_square_s);
                    isChooseAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoosed(true);
                    }
                    adapter.notifyDataSetChanged();
                    tvChdxzddAll.setText("全选(" + list.size() + ")");
                }
                break;
        }
    }

    private void getData() {
        // Pre-increment gives each call a fresh number, so an earlier call's reply sees seq below
        // requestSeq.
        final int seq = ++requestSeq;
        HashMap<String, String> map = new HashMap<>();
        map.put("customerName", etBdddSearch.getText().toString());
        map.put("reportOrderStatus", isFj);
        map.put("isPrint", isPrint);
        // Fixed page size of 15; page is sent as text.
        map.put("pageNum", "" + page);
        map.put("pageSize", "15");
        map.put("dateType", dateType);
        // Empty date fields, left blank by cancelling the picker, are sent empty; otherwise the
        // range spans whole days, for example 2-digit day 05 becomes "… 00:00:00" for start and "…
        // 23:59:59" for end.
        map.put("startDate", TextUtils.isEmpty(tvXstjStart.getText().toString()) ? "" : tvXstjStart.getText().toString() + " 00:00:00");
        map.put("endDate", TextUtils.isEmpty(tvXstjEnd.getText().toString()) ? "" : tvXstjEnd.getText().toString() + " 23:59:59");
        UtilBox.Log("入参===" + map);

        OkHttpUtils.post()
                .url("https://api.example/api/finReportOrderChuHuo/pageList")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // The error toast is skipped for cancelled calls, but the refresh and
                        // load-more indicators are stopped in either case.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        // The null check covers a reply that arrives while the bound layout field
                        // is null.
                        if (srlChdxzdd != null) {
                            srlChdxzdd.finishRefresh();
                            srlChdxzdd.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("出货单-选择订单" + response);
                        // Only the reply to the latest request is applied.
                        if (seq != requestSeq) {
                            return;
                        }
                        // The indicators are stopped only for the latest reply, because older
                        // replies return above before reaching this point.
                        if (srlChdxzdd != null) {
                            srlChdxzdd.finishRefresh();
                            srlChdxzdd.finishLoadMore();
                        }
                        // The reply is parsed twice: first into BaseBean to read code and msg, and
                        // then into the full bean only when code is 0.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            ChdChooseOrderBean chdChooseOrderBean = new Gson().fromJson(response, ChdChooseOrderBean.class);
                            // Page 1 means a fresh query, so old rows and the select-all state are
                            // dropped before the new rows are added.
                            if (page == 1) {
                                list.clear();
                                isChooseAll = false;
                            }
                            if (chdChooseOrderBean.getData().getList().getList().size() > 0) {
                                list.addAll(chdChooseOrderBean.getData().getList().getList());
                                page++;
                            } else {
                                // An empty first page just leaves the list empty; the no-more-data
                                // toast is shown only when paging past page 1.
                                if (page > 1) {
                                    ToastUtils.showToast(mContext, "没有更多数据了");
                                }
                            }
                            // While select-all is on, rows appended by load-more are ticked too,
                            // and the label shows the new total.
                            if (isChooseAll) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setChoosed(true);
                                }
                                ivChdxzddAll.setImageResource(R.mipmap.check_square_s);
                                tvChdxzddAll.setText("全选(" + list.size() + ")");
                            } else {
                                setIsALL();
                            }
                            adapter.notifyDataSetChanged();
                            // The counts for the not-sorted and sorting radio buttons change only
                            // when the reply includes countSortNum.
                            if (chdChooseOrderBean.getData().getCountSortNum() != null) {
                                rbChdxzddWfj.setText("未分拣(" + chdChooseOrderBean.getData().getCountSortNum().getNoFjSum() + ")");
                                rbChdxzddZzfj.setText("正在分拣(" + chdChooseOrderBean.getData().getCountSortNum().getFjzSum() + ")");
                            }


                        } else {
                            ToastUtils.showToast(mContext, baseBean.getMsg());
                        }
                    }
                });

    }

    private void checkTime(final TextView first) {
        // The picker's upper bound is the current moment, so future dates cannot be chosen; there
        // is no lower bound.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                first.setText(UtilBox.dateformat1.format(date));

            }
        }).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling clears the field, which getData then sends as an empty date.
                        first.setText("");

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
                .setRangDate(null, calendar)
                .isDialog(true)
                .build()
                .show();
    }
}
