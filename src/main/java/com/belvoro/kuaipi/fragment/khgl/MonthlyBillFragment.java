/*
 * Shows the monthly bill screen. Creating the view binds the fields, registers on the default
 * EventBus, sets the title and current year-month, and fills the list with five empty-string rows.
 * EventBus events update the printer and scale labels. Clicks either post events outward (back,
 * printer, scale) or change local state (month picker, show/hide toggle). isShow is shared between
 * the toggle handler and the adapter, and the register in onCreateView is matched by the
 * unregister in onDestroyView so events stop once the views are gone.
 */
package com.belvoro.kuaipi.fragment.khgl;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.MonthlyBillAdapter;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.belvoro.kuaipi.view.TimePickerBuilder1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 月度账单
 */
public class MonthlyBillFragment extends CommonFragment {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_monthlybill_month)
    TextView tvMonthlybillMonth;
    @BindView(R.id.tv_monthlybill_isshow)
    TextView tvMonthlybillIsshow;
    @BindView(R.id.rv_monthlybill)
    RecyclerView rvMonthlybill;
    @BindView(R.id.srl_monthlybill)
    SmartRefreshLayout srlMonthlybill;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.tv_monthlybill_ddsl)
    TextView tvMonthlybillDdsl;
    @BindView(R.id.tv_monthlybill_wwcdd)
    TextView tvMonthlybillWwcdd;
    @BindView(R.id.tv_monthlybill_ddje)
    TextView tvMonthlybillDdje;
    @BindView(R.id.tv_monthlybill_yjje)
    TextView tvMonthlybillYjje;
    @BindView(R.id.tv_monthlybill_wjje)
    TextView tvMonthlybillWjje;
    @BindView(R.id.tv_monthlybill_wwcdd_lie)
    TextView tvMonthlybillWwcddLie;

    private MonthlyBillAdapter adapter;
    /**
     * Starts false and is flipped only by the tv_monthlybill_isshow click; each flip is pushed to
     * the adapter.
     */
    private boolean isShow = false;//是否显示未完成订单

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monthlybill, container, false);
        // Binding must precede every field access below, and registration must happen before
        // refreshEventBus can receive events.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        tvTitleName.setText("月度账单");

        // The printer label is filled only when a printer id is already stored; otherwise it keeps
        // the layout's text until a linkPrinterSuccess event arrives.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }

        Date todayDate = Calendar.getInstance().getTime();
        // Uses the default locale. The pattern yields a four-digit year and a two-digit month
        // joined by a dash.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String yearMonth = format.format(todayDate);
        tvMonthlybillMonth.setText(yearMonth);
        setAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with registering in onCreateView, so a fragment whose view is
        // recreated holds one registration per view.
        EventBus.getDefault().unregister(this);
    }

    private void setAdapter() {
        // The list has five rows, each an empty string; neither the month label nor the toggle
        // reloads these items.
        adapter = new MonthlyBillAdapter(R.layout.item_monthlybill, Arrays.asList("", "", "", "", ""));
        adapter.setShow(isShow);
        rvMonthlybill.setAdapter(adapter);
    }

    /**
     * Runs on the main thread because it writes to views. Tags other than the three handled are
     * ignored, and the scale label shows only the latest connect result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(final CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance, R.id.tv_monthlybill_month, R.id.tv_monthlybill_isshow})
    public void onClick(View view) {
        // UtilBox.isFastClick guards every branch, so a click it flags as too fast does nothing on
        // any of these views.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_back:
                // Back posts a FragmentEvent carrying null; what that means is decided by the
                // subscriber.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_monthlybill_month:
                checkTime(tvMonthlybillMonth);
                break;
            // Each flip changes the button text and shows or hides the unfinished-order header and
            // its total together, then tells the adapter, so header and rows stay in step.
            case R.id.tv_monthlybill_isshow:
                if (isShow) {
                    isShow = false;
                    tvMonthlybillIsshow.setText("显示未完成订单");
                    tvMonthlybillWwcddLie.setVisibility(View.GONE);
                    tvMonthlybillWwcdd.setVisibility(View.GONE);
                } else {
                    isShow = true;
                    tvMonthlybillIsshow.setText("隐藏未完成订单");
                    tvMonthlybillWwcddLie.setVisibility(View.VISIBLE);
                    tvMonthlybillWwcdd.setVisibility(View.VISIBLE);
                }
                adapter.setShow(isShow);
                break;
        }
    }

    /**
     * 选择时间
     *
     * @param textView
     */
    private void checkTime(final TextView textView) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date(System.currentTimeMillis()));
        new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the label changes on selection; no reload or bill query happens here.
                textView.setText(UtilBox.dateformat4.format(date));
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true).isCyclic(false).setBgColor(Color.WHITE)
                .setRangDate(null, selectedDate)
                .isDialog(true).build()
                .show();
    }
}
