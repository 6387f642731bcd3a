/*
 * Loads one customer's pledged items, lets the operator enter how many of each detail row to
 * return, and submits those returns. onCreateView binds the views, builds the adapter over the
 * list field and calls mortgagelist, whose response fills the customer header and refills that
 * list. Tapping a detail row opens a keypad dialog; an accepted count is stored on the row with
 * its money, and initMoney then recomputes the footer totals from every row. The pay button
 * gathers the nonzero counts into JSON for backmortgage, which on success resets the totals and
 * reloads the list. EventBus carries navigation requests out and printer or scale status in; the
 * fragment registers in onCreateView and unregisters in onDestroy.
 */
package com.belvoro.kuaipi.fragment.khgl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.ReturnOverListAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.OverListBean;
import com.belvoro.kuaipi.bean.YwghBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.OnItemClickListener2;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.utils.keyboard.KeyboardDialog;
import com.belvoro.kuaipi.utils.keyboard.KeyboardView;
import com.belvoro.kuaipi.yingmei.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverReturnFragment extends Fragment {
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_overreturn_khname)
    TextView tvOverreturnKhname;
    @BindView(R.id.tv_overreturn_khyue)
    TextView tvOverreturnKhyue;
    @BindView(R.id.tv_overreturn_ywmoney)
    TextView tvOverreturnYwmoney;
    @BindView(R.id.rv_overreturn)
    RecyclerView rvOverreturn;
    /**
     * Groups of pledged items, each holding a list of detail rows. The adapter is built over this
     * list and notified after each change, and mortgagelist clears and refills it in place rather
     * than assigning a new list.
     */
    List<OverListBean.DataBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.tv_overreturn_totalkuang)
    TextView tvOverreturnTotalkuang;
    @BindView(R.id.tv_overreturn_totalMoney)
    TextView tvOverreturnTotalMoney;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    /**
     * Set in onAttach; used for toasts and as the tag on both HTTP requests.
     */
    Context mContext;
    /**
     * Kept in a field so the keypad's own listener callbacks can dismiss the dialog that shows
     * them.
     */
    KeyboardDialog keyboardDialog;
    private ReturnOverListAdapter adapter;
    @BindView(R.id.tv_overreturn_wghmoney)
    TextView tvOverreturnWghmoney;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_over_return, container, false);
        // Lets refreshEventBus receive connection status events while this fragment is alive.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        tvTitleName.setText("押物归还");
        // The printer name is shown only when a printer id is already stored; otherwise the title
        // keeps its layout text until a linkPrinterSuccess event arrives.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        // The adapter has to exist before mortgagelist runs, because its response calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        mortgagelist();
        return view;
    }

    /**
     * Posts the company id from preferences and the customer id from the fragment arguments. The
     * response is parsed twice: first as BaseBean to read the code, and only when the code is 0 as
     * OverListBean. Any other code shows the server message and leaves the current list as it was.
     */
    private void mortgagelist() {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("customerid", getArguments().getString("id"));
        UtilBox.Log("押物列表" + map);
        OkHttpUtils.post().url("https://api.example/api/buscustomer/mortgagelist").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls are ignored; every other failure goes to UtilBox.TER.
                if (!call.isCanceled())
                    UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("押物列表" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    OverListBean bean1 = new Gson().fromJson(response, OverListBean.class);
                    tvOverreturnKhname.setText(bean1.getData().getName() + " " + bean1.getData().getPhone());
                    tvOverreturnKhyue.setText(bean1.getData().getYue() + "元");
                    tvOverreturnYwmoney.setText(bean1.getData().getLeijimoney() + "元");
                    tvOverreturnWghmoney.setText(bean1.getData().getWeihuanmoney() + "元");
                    list.clear();
                    list.addAll(bean1.getData().getList());
                    adapter.notifyDataSetChanged();
                    // The placeholder image is visible only when the refreshed list holds no
                    // groups, and hidden as soon as there is at least one.
                    if (ivIncludeNoData != null) {
                        if (list.size() == 0) {
                            ivIncludeNoData.setVisibility(View.VISIBLE);
                        } else {
                            ivIncludeNoData.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtil.show(mContext, bean.getMsg());
                }
            }
        });
    }

    private void setAdapter() {
        adapter = new ReturnOverListAdapter(getActivity(), list);
        rvOverreturn.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position1, int position2) {//position1是押物组下标,position2是组内明细下标
                keyboardDialog = new KeyboardDialog(getActivity(), KeyboardView.getInstance(mContext, "归还数量", list.get(position1).getMxlist().get(position2).getBackCount(), false, 6, 2, new KeyboardView.OnPayListener() {
                    @Override
                    public void onSurePay(String data) {
                        keyboardDialog.dismiss();
                        // An empty entry is taken as 0, which clears the return on that row.
                        if (TextUtils.isEmpty(data)) {
                            data = "0";
                        }
                        // The count is accepted only if it does not exceed the row's znum1. For
                        // example, with znum1 3 an entry of 2 is stored, while an entry of 4 only
                        // shows a toast and leaves the row unchanged.
                        if (Double.parseDouble(data) <= Double.parseDouble(list.get(position1).getMxlist().get(position2).getZnum1())) {
                            list.get(position1).getMxlist().get(position2).setBackCount(data);
                            // Row money is the count times yw_money: 2 × 15.5 gives 31.0, stored
                            // as the string "31.0".
                            double money = Double.parseDouble(data) * Double.parseDouble(list.get(position1).getMxlist().get(position2).getYw_money());
                            list.get(position1).getMxlist().get(position2).setBackMoney(money + "");
                            // Only the group at position1 is redrawn, because the edited detail
                            // row is drawn inside that group's item.
                            adapter.notifyItemChanged(position1);
                            initMoney();
                        } else {
                            ToastUtils.showToast(mContext, "归还数量大于在押数量");
                        }
                    }

                    @Override
                    public void onCancelPay() {
                        keyboardDialog.dismiss();
                    }
                }).getView());
                keyboardDialog.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {//建立蓝牙连接成功
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {//建立蓝牙连接失败
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {//打印机连接成功
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance, R.id.tv_overReturn_pay, R.id.tv_overreturn_liushui})
    public void OnClick(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_back:
                // A FragmentEvent with no fragment requests going back, while one carrying a
                // fragment requests opening it, as the transaction case below does.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_overReturn_pay:
                // Only rows with a non-empty count that parses to a nonzero value are collected,
                // so untouched and zeroed rows are not submitted.
                List<YwghBean> mortgageBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getMxlist().size(); j++) {
                        if (!TextUtils.isEmpty(list.get(i).getMxlist().get(j).getBackCount())) {
                            if (Double.parseDouble(list.get(i).getMxlist().get(j).getBackCount()) != 0) {
                                mortgageBeans.add(new YwghBean(list.get(i).getMxlist().get(j).getYw_id(), list.get(i).getMxlist().get(j).getBackCount()));
                            }
                        }
                    }
                }
                // When nothing is being returned, no request is sent.
                if (mortgageBeans.size() == 0) {
                    ToastUtil.show(mContext, "请填写归还的押物数量");
                    return;
                }
                backmortgage(new Gson().toJson(mortgageBeans));
                break;
            case R.id.tv_overreturn_liushui:
                // Opens the transaction list for the same customer by passing on this fragment's
                // id argument.
                YWLSFragment fragment = new YWLSFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", getArguments().getString("id"));
                fragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(fragment));
                break;
            default:
                break;
        }
    }

    /**
     * Posts the JSON array of YwghBean entries with the same company and customer ids. The server
     * message is shown whatever the code; on code 0 the footer totals are reset and mortgagelist
     * reloads the list from the server.
     */
    private void backmortgage(String datas) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("customerid", getArguments().getString("id"));
        map.put("json", datas);
        UtilBox.Log("压物归还" + map);
        OkHttpUtils.post().url("https://api.example/api/buscustomer/backmortgage").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled())
                    UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("压物归还" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    tvOverreturnTotalkuang.setText("0");
                    tvOverreturnTotalMoney.setText("¥ 0.00");
                    mortgagelist();
                }
            }
        });
    }

    /**
     * Sums backCount and backMoney over every detail row of every group, treating blanks as 0. For
     * example, rows with counts 2 and 1 and money 31.0 and 10.0 show 3 and pass 41.0 to
     * UtilBox.ddf with 2 for the money text.
     */
    private void initMoney() {
        double totalm = 0;
        int totalk = 0;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getMxlist().size(); j++) {
                String backMoney = list.get(i).getMxlist().get(j).getBackMoney();
                if (TextUtils.isEmpty(backMoney)) {
                    backMoney = "0";
                }
                String backCount = list.get(i).getMxlist().get(j).getBackCount();
                if (TextUtils.isEmpty(backCount)) {
                    backCount = "0";
                }
                totalk += Integer.parseInt(backCount);
                totalm += Double.parseDouble(backMoney);
            }
        }
        tvOverreturnTotalkuang.setText(totalk + "");
        tvOverreturnTotalMoney.setText("¥ " + UtilBox.ddf(2, totalm));
    }
}
