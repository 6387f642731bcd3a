/*
 * Shows cash register statistics loaded by three independent POST requests, whose JSON replies are
 * parsed with Gson and written into text views or a column chart. onCreateView sets default dates
 * and then starts all three requests. getQiankuan sends no parameters, getShouyin sends the
 * startDate/endDate range, and getChart sends the month in startDate1. The two pickers opened from
 * onViewClicked change these shared date fields, and each re-runs only the request that reads
 * them, while pull-to-refresh re-runs all three. Title-bar clicks are posted as EventBus events,
 * and incoming CommonEvents update the printer and balance labels.
 */
package com.belvoro.kuaipi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.Qiankuanbean;
import com.belvoro.kuaipi.bean.ShouYinTongJiChartBean;
import com.belvoro.kuaipi.bean.TongjiBean;
import com.belvoro.kuaipi.dialog.DialogShouYinTimeSelect;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.OnStringClickListener2;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.belvoro.kuaipi.view.TimePickerBuilder1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 收银统计
 */
public class TongJiFragment extends CommonFragment {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    @BindView(R.id.tv_yfsx_tongji)
    TextView tvYfsxTongji;
    @BindView(R.id.tv_ddze_tongji)
    TextView tvDdzeTongji;
    @BindView(R.id.tv_ysje_tongji)
    TextView tvYsjeTongji;
    @BindView(R.id.tv_yhje_tongji)
    TextView tvYhjeTongji;
    @BindView(R.id.tv_qkje1_tongji)
    TextView tvQkje1Tongji;
    @BindView(R.id.tv_lshk_tongji)
    TextView tvLshkTongji;

    @BindView(R.id.tv_lshkyh_tongji)
    TextView tvLshkyhTongji;
    @BindView(R.id.tv_qkdd_tongji)
    TextView tvQkddTongji;
    @BindView(R.id.tv_qkyh_tongji)
    TextView tvQkyhTongji;
    @BindView(R.id.tv_qkje_tongji)
    TextView tvQkjeTongji;
    @BindView(R.id.tv_ywje_tongji)
    TextView tvYwjeTongji;
    @BindView(R.id.tv_xj_tongji)
    TextView tvXjTongji;
    @BindView(R.id.tv_zfb_tongji)
    TextView tvZfbTongji;
    @BindView(R.id.tv_wx_tongji)
    TextView tvWxTongji;
    @BindView(R.id.tv_hjsk_tongji)
    TextView tvHjskTongji;

    @BindView(R.id.chart)
    ColumnChartView chart;
    @BindView(R.id.tv_time_range_tongji)
    TextView tvRangeTongji;
    @BindView(R.id.tv_rqsx_tongji)
    TextView tvRqsxTongji;
    /**
     * startDate1 holds a month for getChart, while startDate and endDate hold the day range for
     * getShouyin; the pickers rewrite them.
     */
    private String startDate1;
    private String startDate;
    private String endDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views must be bound before initData writes to them, and initData must
        // set the dates before getShouyin and getChart read them.
        View view = inflater.inflate(R.layout.fragment_tongji, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initData();
        initView();
        getQiankuan();
        getShouyin();
        getChart();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onCreateView so events stop reaching this fragment once
        // its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views; tags other than the three checked are
     * ignored.
     */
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


    /**
     * Requests the arrears figures with an empty parameter map, so they do not depend on any
     * selected date.
     */
    private void getQiankuan() {
        HashMap<String, String> paramsMap = new HashMap<>();
        UtilBox.Log("统计报表-欠款" + paramsMap);
        OkHttpUtils
                .post()
                .url("https://api.example/api/report/shouYinArrears")
                .params(paramsMap)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call is not reported to the user; only real failures go to
                        // UtilBox.TER.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("统计报表-欠款" + response);
                        try {
                            // Any failure while parsing or reading the reply, including a missing
                            // data object, falls into the catch and shows the parse-failure toast
                            // instead of crashing.
                            Qiankuanbean qiankuanbean = new Gson().fromJson(response, Qiankuanbean.class);
                            if (qiankuanbean.getCode() == 0) {
                                tvQkddTongji.setText(qiankuanbean.getData().getArrearsNum());
                                tvQkyhTongji.setText(qiankuanbean.getData().getArrearsPersonNum());
                                tvQkjeTongji.setText(qiankuanbean.getData().getArrearsTotalMoney());
                                tvYwjeTongji.setText(qiankuanbean.getData().getMortagageMoney());
                            } else {
                                // A non-zero code counts as a server-side rejection, and its
                                // message is shown as a toast.
                                ToastUtils.showToast(mContext, qiankuanbean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Sends the current startDate/endDate range; the range dialog callback in onViewClicked calls
     * this again after changing the dates.
     */
    private void getShouyin() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("startDate", startDate);
        paramsMap.put("endDate", endDate);
        UtilBox.Log("统计报表-收银" + paramsMap);
        OkHttpUtils
                .post()
                .url("https://api.example/api/report/shouYin")
                .params(paramsMap)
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
                        UtilBox.Log("统计报表-收银" + response);
                        try {
                            TongjiBean shouYinTongJibean = new Gson().fromJson(response, TongjiBean.class);
                            if (shouYinTongJibean.getCode() == 0) {
                                tvDdzeTongji.setText(shouYinTongJibean.getData().getTotalMoney());
                                tvYsjeTongji.setText(shouYinTongJibean.getData().getYiShouMoney());
                                tvYhjeTongji.setText(shouYinTongJibean.getData().getYouHuiMoney());
                                tvQkje1Tongji.setText(shouYinTongJibean.getData().getArrearsMoney());
                                tvLshkTongji.setText(shouYinTongJibean.getData().getHistoryMoney());
                                tvLshkyhTongji.setText(shouYinTongJibean.getData().getHistoryDiscountMoney());
                                tvXjTongji.setText(shouYinTongJibean.getData().getXj());
                                tvZfbTongji.setText(shouYinTongJibean.getData().getZfb());
                                tvWxTongji.setText(shouYinTongJibean.getData().getWx());
                                tvHjskTongji.setText(shouYinTongJibean.getData().getZhiFuTotalMoney());
                            } else {
                                ToastUtils.showToast(mContext, shouYinTongJibean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Both formatters use the same Date, so the month label and the day range always describe the
     * same moment; the range starts as a single day, today~today.
     */
    private void initData() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        startDate1 = formatter.format(date);
        tvYfsxTongji.setText(startDate1);

        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        startDate = formatter2.format(date);
        endDate = formatter2.format(date);
        tvRangeTongji.setText(startDate + "~" + endDate);
    }

    /**
     * The printer label is set only when a printer id is already stored; otherwise it keeps its
     * layout text until a linkPrinterSuccess event arrives.
     */
    private void initView() {
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("收银统计");
        // Only pull-down refresh is used; load-more is turned off.
        sr.setEnableLoadMore(false);
        sr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getQiankuan();
                getShouyin();
                // finishRefresh is called right after the requests are started, so the refresh
                // indicator closes without waiting for the replies.
                getChart();

                if (sr != null) {
                    sr.finishRefresh();
                }
            }
        });

    }

    /**
     * Sends the selected month as its first day: a startDate1 of yyyy-MM becomes yyyy-MM-01.
     */
    private void getChart() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("startDate", startDate1 + "-01");
        UtilBox.Log("统计报表-收银图表" + paramsMap);
        OkHttpUtils
                .post()
                .url("https://api.example/api/report/shouYinChart")
                .params(paramsMap)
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
                        UtilBox.Log("统计报表-收银图表" + response);
                        try {
                            ShouYinTongJiChartBean shouYinTongJiChartBean = new Gson().fromJson(response, ShouYinTongJiChartBean.class);
                            if (shouYinTongJiChartBean.getCode() == 0) {
                                setChart(shouYinTongJiChartBean.getData().getList());
                            } else {
                                ToastUtils.showToast(mContext, shouYinTongJiChartBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Draws one column per list entry, placed at x positions 0, 1, 2, … and labelled on the x axis
     * with that entry's getDay text.
     */
    private void setChart(List<ShouYinTongJiChartBean.DataBean.ListBean> list) {
        chart.setOnValueTouchListener(new ValueTouchListener());
        // Generate data for the column chart
        ColumnChartData data = new ColumnChartData(generateColumnData(list));
        Axis axisX = new Axis();
        Axis axisY = new Axis().setHasLines(true);
        List<AxisValue> mAxisXValues = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setValue(i).setLabel(list.get(i).getDay()));
        }
        axisX.setValues(mAxisXValues);
        axisX.setTextSize(12);
        axisX.setTextColor(Color.parseColor("#999999"));
        axisY.setTextColor(Color.parseColor("#999999"));
        //设置x轴位于底部
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        // With zoom off, the chart shows the whole data range at once.
        chart.setZoomEnabled(false);
        //将自定义的数据添加到图表中
        chart.setColumnChartData(data);
        chart.setVisibility(View.VISIBLE);
        // The maximum viewport is only known after the data is set, so this step must follow
        // setColumnChartData. Forcing bottom to 0 makes the y axis start at zero even when every
        // amount is large.
        Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 0;
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
    }

    /**
     * Builds one single-value column per entry; three entries give three columns whose heights are
     * their getAmt values cast to float. An empty list gives no columns.
     */
    private ColumnChartData generateColumnData(List<ShouYinTongJiChartBean.DataBean.ListBean> list) {
        ColumnChartData data;
        int numSubcolumns = 1;
        int numColumns = list.size();

        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values;
        for (int i = 0; i < numColumns; ++i) {

            values = new ArrayList<SubcolumnValue>();
            for (int j = 0; j < numSubcolumns; ++j) {
                // The value label is the amount as text, but setHasLabels(false) below keeps it
                // hidden; the touch listener shows the value instead.
                values.add(new SubcolumnValue((float) list.get(i).getAmt(), Color.parseColor("#2C82BE")).setLabel(list.get(i).getAmt() + ""));
            }

            columns.add(new Column(values).setHasLabels(false));
        }
        data = new ColumnChartData(columns);
        // A fill ratio of 0.4 makes each column 40% of its slot width; stacking has no visible
        // effect with one subcolumn.
        data.setFillRatio(0.4f);
        data.setStacked(true);
        return data;
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance, R.id.tv_yfsx_tongji, R.id.tv_rqsx_tongji})
    public void onViewClicked(View view) {
        // A click soon after the previous one is ignored, so a double tap cannot open two pickers
        // or post two events.
        if (UtilBox.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_title_back:
                // Back and the two hardware labels are handled elsewhere through EventBus; this
                // fragment only posts the event.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                //发送连接电子秤通知
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_yfsx_tongji:
                checkTime(tvYfsxTongji);
                break;
            case R.id.tv_rqsx_tongji:
                // The dialog starts from the current range; its callback stores the new dates,
                // updates the label and reloads only the figures that depend on the range.
                new DialogShouYinTimeSelect(mContext, startDate, endDate, new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String s1, String s2) {
                        startDate = s1;
                        endDate = s2;
                        tvRangeTongji.setText(startDate + "~" + endDate);
                        getShouyin();
                    }
                });
                break;
        }
    }

    /**
     * The local Calendar startDate holds the current time and hides the field of the same name; it
     * is used only as the picker's upper limit.
     */
    private void checkTime(final TextView textView) {
        Calendar startDate = Calendar.getInstance();
        Date startTime = new Date(System.currentTimeMillis());
        startDate.setTime(startTime);
        //时间选择器
        new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the chosen month in startDate1 and reloads the chart, which appends -01
                // to this formatted text.
                startDate1 = UtilBox.dateformat4.format(date);
                textView.setText(startDate1);
                getChart();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(0xFFFFFFFF)
                //时间选择的范围设置
                .setRangDate(null, startDate)
                .isDialog(true)
                .build()
                .show();
    }

    /**
     * A touch listener for the column chart. Selecting a column shows its value in a toast.
     */
    private class ValueTouchListener implements ColumnChartOnValueSelectListener {

        /**
         * Shows the touched column's value as a float in a short toast.
         */
        @Override
        public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
            Toast.makeText(getActivity(), "销售额: " + value.getValue(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {
        }

    }
}
