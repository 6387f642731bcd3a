/*
 * Shows a purchase statistics list fetched from a remote report endpoint and refetched whenever a
 * filter changes: the period tabs set reportType, the search box supplies the product name, and
 * the package-type radio group sets bztype. onCreateView binds the views, registers for EventBus
 * events, installs the adapter and listeners and then issues the first request; onDestroyView
 * unregisters. Every request goes through getDatas, which tags it with requestSeq so only the
 * newest response replaces the shared list the adapter displays. Title-bar clicks and incoming
 * CommonEvent tags exchange scale and printer status with the rest of the app through EventBus.
 */
package com.belvoro.kuaipi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.CGTJAdapter;
import com.belvoro.kuaipi.bean.CGTjBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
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

public class CGTJFragment extends Fragment {

    /**
     * Set in onAttach and used for toasts, error reporting and color lookups, so those calls rely
     * on the fragment having been attached.
     */
    Context mContext;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_cgtj_today)
    TextView tvCgtjToday;
    @BindView(R.id.tv_cgtj_tomorrow)
    TextView tvCgtjTomorrow;
    @BindView(R.id.tv_cgtj_all)
    TextView tvCgtjAll;
    @BindView(R.id.rv_cgtj)
    RecyclerView rvCgtj;
    @BindView(R.id.srl_cgtj)
    SmartRefreshLayout srlCgtj;
    @BindView(R.id.et_bddd_search)
    EditText etBdddSearch;
    @BindView(R.id.rg_bddd_goodstype)
    RadioGroup rgBdddGoodstype;
    private CGTJAdapter adapter;
    /**
     * Sent as reportType; it starts at "0", the value the today tab also sets.
     */
    private String reportType = "0";
    /**
     * Shared with the adapter, which displays this same instance, so responses must refill it in
     * place rather than assign a new list.
     */
    private List<CGTjBean.DataBean.ListBean> list = new ArrayList<>();
    private String bztype = "";  //包装类型
    /**
     * Number of the latest request started by getDatas.
     */
    private int requestSeq;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cgtj, container, false);
        // Binding must come before registration and setAdapter, because both the event handler and
        // the listeners touch the bound views.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        tvTitleName.setText("采购统计");
        // The printer label is filled only when a printer id is set, although the text it shows is
        // the printer name.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        // The adapter is created before the first request so the response callback has an adapter
        // to notify.
        setAdapter();
        getDatas();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Builds the query from the current filter state. Each call starts a new request and earlier
     * ones are not cancelled; only the response to the latest call fills the list.
     */
    private void getDatas() {
        // Incrementing first gives this request a number higher than any earlier one; for example,
        // after two quick edits requests 1 and 2 are in flight, and a late reply to 1 finds
        // requestSeq at 2 and is ignored.
        final int seq = ++requestSeq;

        Map<String, String> map = new HashMap<>();
        map.put("reportType", reportType);//0 今天 1 明天 2 全部
        // The search text is read at call time, so each request carries whatever the box holds
        // when it is started.
        map.put("productName", etBdddSearch.getText().toString());
        map.put("baoType", bztype);
        UtilBox.Log("采购统计入参===" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/purchaseReport/purchaseReportList").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
                UtilBox.Log(e.toString());
                if (srlCgtj != null) {
                    srlCgtj.finishRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("采购统计出参==" + response);
                // A stale reply returns before parsing, leaving the list and the refresh indicator
                // untouched; the newest request is the one that ends the refresh.
                if (seq != requestSeq) {
                    return;
                }
                CGTjBean bean = new Gson().fromJson(response, CGTjBean.class);
                // Only a code of 0 replaces the list; any other code shows the server message and
                // leaves the previous rows on screen.
                if (bean.getCode() == 0) {
                    // Clearing before adding makes the list hold exactly the latest rows; an empty
                    // server list leaves it empty.
                    list.clear();
                    list.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
                if (srlCgtj != null) {
                    srlCgtj.finishRefresh();
                }
            }
        });
    }


    /**
     * Runs on the main thread because it writes to title views; tags other than the three checked
     * below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {

        // The success and fail tags toggle the scale label, while the printer tag rereads the name
        // from MyApplication rather than from the event.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    private void setAdapter() {

        adapter = new CGTJAdapter(R.layout.item_cgtj_rv, list);
        rvCgtj.setAdapter(adapter);
        // Load-more is off, so only pull-to-refresh triggers a fetch, using the current filters.
        srlCgtj.setEnableLoadMore(false);
        srlCgtj.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatas();
            }
        });
        etBdddSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getDatas();
            }
        });

        rgBdddGoodstype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed leaves bztype as it was, but a request is still sent.
                switch (checkedId) {
                    case R.id.rb_bddd_all:
                        bztype = "";
                        break;
                    case R.id.rb_bddd_dz:
                        bztype = "2";
                        break;
                    case R.id.rb_bddd_fdz:
                        bztype = "1";
                        break;
                    case R.id.rb_bddd_sz:
                        bztype = "0";
                        break;
                    case R.id.rb_bddd_ls:
                        bztype = "3";
                        break;

                }
                // Reloads after any change of selection, using the bztype just set.
                getDatas();
            }
        });

    }

    @OnClick({R.id.tv_cgtj_today, R.id.tv_cgtj_tomorrow, R.id.tv_cgtj_all, R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer})
    public void onViewClicked(View view) {
        // When UtilBox.isFastClick returns true the click is dropped entirely, on top of the
        // debouncing the binding already applies.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Each tab case paints the chosen tab green with white text and the other two white
            // with green text, then sets reportType and reloads, so the highlight and the query
            // value change together.
            case R.id.tv_cgtj_today:
                tvCgtjToday.setBackgroundResource(R.drawable.bg_green_corner_8);
                tvCgtjToday.setTextColor(mContext.getResources().getColor(R.color.white));
                tvCgtjTomorrow.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvCgtjTomorrow.setTextColor(mContext.getResources().getColor(R.color.green));
                tvCgtjAll.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvCgtjAll.setTextColor(mContext.getResources().getColor(R.color.green));
                reportType = "0";
                getDatas();
                break;
            case R.id.tv_cgtj_tomorrow:
                tvCgtjTomorrow.setBackgroundResource(R.drawable.bg_green_corner_8);
                tvCgtjTomorrow.setTextColor(mContext.getResources().getColor(R.color.white));
                tvCgtjToday.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvCgtjToday.setTextColor(mContext.getResources().getColor(R.color.green));
                tvCgtjAll.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvCgtjAll.setTextColor(mContext.getResources().getColor(R.color.green));
                reportType = "1";
                getDatas();
                break;
            case R.id.tv_cgtj_all:
                tvCgtjAll.setBackgroundResource(R.drawable.bg_green_corner_8);
                tvCgtjAll.setTextColor(mContext.getResources().getColor(R.color.white));
                tvCgtjTomorrow.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvCgtjTomorrow.setTextColor(mContext.getResources().getColor(R.color.green));
                tvCgtjToday.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvCgtjToday.setTextColor(mContext.getResources().getColor(R.color.green));
                reportType = "2";
                getDatas();
                break;
            case R.id.tv_title_back:
                // Back, scale and printer clicks only post events; the fragment does not change
                // its own state for them.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;

        }
    }
}
