/*
 * Shows a company's printer device list in a pull-to-refresh RecyclerView and lets the user add or
 * edit devices through a three-field dialog. onCreateView binds the views, registers with
 * EventBus, builds the adapter in initView and then fetches the list. From initView on, the
 * adapter and every later update share one list instance. A successful add refetches the whole
 * list from page 1, while a successful edit patches only the affected row. Title-bar taps are
 * posted as EventBus events, and CommonEvent tags coming back update the printer and Bluetooth
 * labels.
 */
package com.belvoro.kuaipi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.ShebeiAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.SheBeiBean;
import com.belvoro.kuaipi.dialog.DialogCreateShebei;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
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
 * 设备信息
 */
public class SBXXFragment extends CommonFragment {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind, which is why the network callbacks null-check refreshShebei and
     * ivIncludeNoData before using them.
     */
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.et_shebei_search)
    EditText etShebeiSearch;
    @BindView(R.id.tv_shebei_add)
    TextView tvShebeiAdd;
    @BindView(R.id.rv_shebei)
    RecyclerView rvShebei;
    @BindView(R.id.refresh_shebei)
    SmartRefreshLayout refreshShebei;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    /**
     * Only decides whether a response replaces or appends to list: at 1 the list is cleared first.
     * It is not sent with the request, and refresh and a successful add reset it to 1 before
     * fetching.
     */
    int page = 1;
    /**
     * initView replaces this first instance before building the adapter, so from then on the
     * adapter holds this same object and getData and edit change it in place and then notify the
     * adapter.
     */
    List<SheBeiBean.DataBean> list = new ArrayList<>();
    ShebeiAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shebei, container, false);
        ButterKnife.bind(this, view);
        // Registration follows binding because refreshEventBus writes to bound TextViews, and
        // initView must run before getData because the response callback calls
        // adapter.notifyDataSetChanged.
        EventBus.getDefault().register(this);
        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so each new view registers once and events stop
        // reaching labels of a discarded view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes TextViews. Unmatched tags do nothing here,
     * including the linkBluetooth and linkPrinter events that this fragment's own onViewClicked
     * posts.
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
     * Posts the stored companyId with an empty type and fills list from the response; the request
     * is tagged with mContext.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "");
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        UtilBox.Log("设备列表" + params);
        OkHttpUtils.post()
                .url("https://api.example/api/bus-printer/printerList")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call skips the error message but still stops the refresh
                        // spinner below.
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                        // The refresh view is null once the binding has been unbound, for example
                        // when the response arrives after the view is gone.
                        if (refreshShebei != null) {
                            refreshShebei.finishRefresh();
                            refreshShebei.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("设备列表" + response);
                        // The spinner is stopped before parsing so it ends even when parsing
                        // throws below.
                        if (refreshShebei != null) {
                            refreshShebei.finishRefresh();
                            refreshShebei.finishLoadMore();
                        }
                        try {
                            SheBeiBean bean = new Gson().fromJson(response, SheBeiBean.class);
                            // Code 0 is taken as success; any other code shows the server's
                            // message and leaves list unchanged.
                            if (bean.getCode() == 0) {
                                // With page 1 the old rows are dropped first, so a refresh that
                                // returns 5 rows after 3 were shown leaves 5, not 8.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                                // The empty-state image shows only when list is empty after the
                                // merge, for example after a code-0 response with an empty data
                                // array.
                                if (ivIncludeNoData != null)
                                    if (list.size() == 0) {
                                        ivIncludeNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIncludeNoData.setVisibility(View.GONE);
                                    }
                            } else {
                                ToastUtils.showToast(mContext, bean.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception in the success path, such as malformed JSON or a null
                            // data list rejected by addAll, ends here with a parse-failure toast.
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Sends a new device with type 1 for the stored company; name, sn and key arrive from the
     * dialog's three results in that order.
     */
    private void add(String name,String sn,String key) {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("type", "1");
        params.put("name", name);
        params.put("snno", sn);
        params.put("secretKey",key);
        // keep the printer secret key out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("secretKey");
        UtilBox.Log("添加设备" + logParams);
        OkHttpUtils.post()
                .url("https://api.example/api/bus-printer/addPrinter")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("添加设备" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.showToast(mContext, bean.getMsg());
                        // After a successful add the list is loaded again from the server starting
                        // at page 1, instead of inserting the new row locally.
                        if (bean.getCode() == 0) {
                            page = 1;
                            getData();
                        }
                    }
                });
    }

    /**
     * Updates the device with the given id using the dialog values; position is the adapter row
     * that opened the dialog and is reused in the response to patch that same entry of list.
     */
    private void edit(int position,String id,String name,String sn,String key) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
        params.put("secretKey", key);
        params.put("snno", sn);
        params.put("type", "1");
        // keep the printer secret key out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("secretKey");
        UtilBox.Log("编辑设备" + logParams);
        OkHttpUtils.post()
                .url("https://api.example/api/bus-printer/updatePrinter")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("编辑设备" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getCode() == 0) {
                            // On success only the local row at position is patched and redrawn,
                            // mirroring the type, name, snno and secret key that were sent, without
                            // refetching the list.
                            list.get(position).setType("1");
                            list.get(position).setName(name);
                            list.get(position).setSnno(sn);
                            list.get(position).setSecretKey(key);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    private void initView() {
        // The printer label keeps its layout text unless a printer id is already stored in
        // MyApplication.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("设备信息");
        // Replacing list here, before the adapter is created, is what ties the adapter to the
        // field that getData and edit change.
        list = new ArrayList<>();
        adapter = new ShebeiAdapter(mContext, list);
        rvShebei.setLayoutManager(new LinearLayoutManager(mContext));
        rvShebei.setAdapter(adapter);
        // With load-more off, only a pull-down refresh or a successful add triggers getData.
        refreshShebei.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the edit button id is handled; the dialog is prefilled with that row's
                // name, snno and secret key.
                switch (v.getId()) {
                    case R.id.item_tv_shebei_edit:
                        new DialogCreateShebei(mContext, list.get(position).getName(), list.get(position).getSnno(),list.get(position).getSecretKey(),
                                new DialogCreateShebei.OnStringClickListener() {
                                    @Override
                                    public void onStringClick(String result1, String result2,String result3) {
                                        // The row id is read from list when the dialog returns and
                                        // passed to edit together with the three results as name,
                                        // sn and key.
                                        edit(position,list.get(position).getId(),result1, result2,result3);
                                    }
                                });
                        break;
                }
            }
        });
        refreshShebei.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page to 1 makes the coming response replace the list rather than
                // append to it.
                page = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance, R.id.tv_shebei_add})
    public void onViewClicked(View view) {
        // A tap that isFastClick reports is dropped before any action runs.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_title_back:
                // The back button posts a FragmentEvent with a null payload; what happens next is
                // up to that event's subscribers.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_shebei_add:
                // Empty strings prefill the dialog for a new device, and its three results go to
                // add as name, sn and key.
                new DialogCreateShebei(mContext, "", "","", new DialogCreateShebei.OnStringClickListener() {
                    @Override
                    public void onStringClick(String result1, String result2,String result3) {
                        add(result1, result2,result3);
                    }
                });
                break;
        }
    }
}
