/*
 * Shows a paged, filterable list of orders in one of two modes, "fj" or "lj", taken from the
 * "type" argument. Each filter change and each pull-to-refresh resets page to 1 and calls getData.
 * Filters are the search text, the status radio, the date fields and the two quick-date buttons.
 * Load-more calls getData with the current page. getData reads the filter views, posts the query,
 * and on success replaces or extends the list that the adapter shows. The fragment also uses
 * EventBus: it posts navigation and device-link events, and it receives connection-status and
 * list-refresh events.
 */
package com.belvoro.kuaipi.fragment.ddfjlj;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.AloneFjAdapter;
import com.belvoro.kuaipi.bean.AloneFjBean;
import com.belvoro.kuaipi.bean.BaseBean;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AloneFjFragment extends CommonFragment {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.et_ddfj_search)
    EditText etDdfjSearch;
    @BindView(R.id.tv_ddfj_start)
    TextView tvDdfjStart;
    @BindView(R.id.tv_ddfj_end)
    TextView tvDdfjEnd;
    @BindView(R.id.rb_ddfj_pall)
    RadioButton rbDdfjPall;
    @BindView(R.id.rb_ddfj_ylw)
    RadioButton rbDdfjYlw;
    @BindView(R.id.rb_ddfj_wlw)
    RadioButton rbDdfjWlw;
    @BindView(R.id.rg_chdxzdd_isdy)
    RadioGroup rgChdxzddIsdy;
    @BindView(R.id.rv_ddfj)
    RecyclerView rvDdfj;
    @BindView(R.id.srl_ddfj)
    SmartRefreshLayout srlDdfj;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.tv_alonefj_text)
    TextView tvAlonefjText;
    /**
     * Backs the RecyclerView with the fragment's own list, so changes to list appear after
     * notifyDataSetChanged.
     */
    private AloneFjAdapter adapter;
    /**
     * Status filter set by the radio group: "" for all, "1" or "0" otherwise. It is sent as
     * entryNumStatus in "fj" mode and as entryPriceStatus in "lj" mode.
     */
    private String entryNumStatus = "";
    /**
     * Next 1-based page to request. getData increments it only after a non-empty page arrives, so
     * load-more after an empty page asks for the same page again.
     */
    private int page = 1;
    /**
     * Counts requests sent by getData. Only the response to the latest request updates the list.
     */
    private int requestSeq = 0;
    private String type = "fj";//默认是分拣

    /**
     * Shared with the adapter; only a successful page-1 response clears it.
     */
    private List<AloneFjBean.DataBean.PageVoBean.ListBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alone_fj, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so the subscriber is not registered twice
        // when the view is recreated.
        EventBus.getDefault().register(this);
        // The printer label is set here only when a printer id already exists; otherwise it waits
        // for a linkPrinterSuccess event.
        if (!TextUtils.isEmpty(MyApplication.printerId))
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        // Read before setAdapter and getData because both use type. When type is neither "fj" nor
        // "lj", getData sends no type or status parameter.
        type = getArguments().getString("type");
        if ("lj".equals(type)) {
            tvTitleName.setText("单独录价");
            tvAlonefjText.setText("录价状态");
        } else if ("fj".equals(type)) {
            tvTitleName.setText("单独分拣");
        }
        setListener();
        setAdapter();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may touch views. The two refresh tags switch the mode and
     * reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        } else if ("refreshAloneFjList".equals(callBack.getTag())) {
            type = "fj";
            page = 1;
            getData();
        } else if ("refreshAloneLjList".equals(callBack.getTag())) {
            type = "lj";
            page = 1;
            getData();
        }
    }

    private void setListener() {
        // Every edit triggers a reload, so typing three characters sends three requests.
        // requestSeq makes sure only the last reply fills the list.
        etDdfjSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                getData();
            }
        });

        rgChdxzddIsdy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unlisted id leaves entryNumStatus unchanged, but the list still reloads from
                // page 1.
                switch (checkedId) {
                    case R.id.rb_ddfj_pall:
                        entryNumStatus = "";//全部
                        break;
                    case R.id.rb_ddfj_ylw:
                        entryNumStatus = "1";//已录完
                        break;
                    case R.id.rb_ddfj_wlw:
                        entryNumStatus = "0";//未录完
                        break;
                }
                page = 1;
                getData();
            }
        });
    }

    private void setAdapter() {
        adapter = new AloneFjAdapter(R.layout.item_alone_fj, list);
        adapter.setType(type);
        adapter.addChildClickViewIds(R.id.tv_item_ddfj_edit);
        rvDdfj.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the same list the adapter shows, so the id belongs to the
                // tapped row.
                bundle.putString("id", list.get(position).getId());
                // Picks the detail screen from the original argument, not from the type field that
                // refresh events can change.
                if (getArguments().getString("type").equals("fj")) {
                    AloneFjDetailFragment detailFragment = new AloneFjDetailFragment();
                    detailFragment.setArguments(bundle);
                    EventBus.getDefault().post(new FragmentEvent(detailFragment));
                } else {
                    AloneLjDetailFragment ljFragment = new AloneLjDetailFragment();
                    ljFragment.setArguments(bundle);
                    EventBus.getDefault().post(new FragmentEvent(ljFragment));
                }
            }
        });

        srlDdfj.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps page, which getData already advanced after the last non-empty reply, so
                // this fetches the next page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance, R.id.tv_ddfj_start, R.id.tv_ddfj_end, R.id.tv_ddfj_search, R.id.tv_ddfj_benyue, R.id.tv_ddfj_shangyue})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_back:
                // A FragmentEvent carrying null is what this screen posts for going back.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_ddfj_start:
                checkTime(tvDdfjStart);
                break;
            case R.id.tv_ddfj_end:
                checkTime(tvDdfjEnd);
                break;
            case R.id.tv_ddfj_benyue:
                // Both quick buttons set start and end to the same single day. getData then
                // queries that day from 00:00:00 to 23:59:59.
                tvDdfjStart.setText(UtilBox.getToday());
                tvDdfjEnd.setText(UtilBox.getToday());
                page = 1;
                getData();
                break;
            case R.id.tv_ddfj_shangyue:
                tvDdfjStart.setText(UtilBox.getYesterday());
                tvDdfjEnd.setText(UtilBox.getYesterday());
                page = 1;
                getData();
                break;
        }
    }

    //时间选择器
    private void checkTime(final TextView textView) {
        // Used below as the picker's upper bound, so no day after today can be chosen.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // When the other bound is filled, a timeCompare result of 1 rejects the pick with
                // a toast. The field and the list then stay unchanged.
                if (textView == tvDdfjStart && !TextUtils.isEmpty(tvDdfjEnd.getText().toString())) {
                    if (UtilBox.timeCompare(UtilBox.dateformat1.format(date), tvDdfjEnd.getText().toString(), "yyyy-MM-dd") == 1) {
                        ToastUtils.showToast(mContext, "开始时间不得晚于结束时间");
                        return;
                    }
                } else if (textView == tvDdfjEnd && !TextUtils.isEmpty(tvDdfjStart.getText().toString())) {
                    if (UtilBox.timeCompare(tvDdfjStart.getText().toString(), UtilBox.dateformat1.format(date), "yyyy-MM-dd") == 1) {
                        ToastUtils.showToast(mContext, "开始时间不得晚于结束时间");
                        return;
                    }
                }
                // Stored as formatted text, which getData reads back and extends with a time of
                // day.
                textView.setText(UtilBox.dateformat1.format(date));
                page = 1;
                getData();
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only clears the field and does not reload, so the list keeps the old
                // range until the next reload.
                textView.setText("");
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


    /**
     * Builds the query from the current view state on each call; it keeps no cached filters.
     */
    private void getData() {
        // Captured so the callback can tell whether a newer request has been sent since this one.
        final int seq = ++requestSeq;
        Map<String, String> params = new HashMap<>();
        params.put("customerName", etDdfjSearch.getText().toString());
        if ("fj".equals(type)) {
            params.put("entryNumStatus", entryNumStatus);
            params.put("type", "1");
        } else if ("lj".equals(type)) {
            params.put("entryPriceStatus", entryNumStatus);
            params.put("type", "2");
        }
        // An empty field sends ""; a chosen day becomes its 00:00:00 start or its 23:59:59 end.
        params.put("startDate", TextUtils.isEmpty(tvDdfjStart.getText().toString()) ? "" : tvDdfjStart.getText().toString() + " 00:00:00");
        params.put("endDate", TextUtils.isEmpty(tvDdfjEnd.getText().toString()) ? "" : tvDdfjEnd.getText().toString() + " 23:59:59");
        params.put("pageNum", "" + page);
        // Fixed page size of 15.
        params.put("pageSize", "15");
        UtilBox.Log("入参==" + params);
        OkHttpUtils.post().url("https://server.example/api/finReportOrder/entryNumList").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls show no error, but the refresh and load-more indicators are
                // stopped in both cases.
                if (!call.isCanceled())
                    UtilBox.TER(mContext);
                // srlDdfj becomes null once unbind clears the bindings, so this check guards
                // replies that arrive after that.
                if (srlDdfj != null) {
                    srlDdfj.finishRefresh();
                    srlDdfj.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("单独分拣====" + response);
                // Drops stale replies. Example: requests 3 and 4 are in flight; reply 3 arrives
                // after requestSeq became 4, so it is ignored.
                if (seq != requestSeq) {
                    return;
                }
                // Parsed twice: first as BaseBean for code and msg, then as AloneFjBean only when
                // code is 0.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    AloneFjBean aloneFjBean = new Gson().fromJson(response, AloneFjBean.class);
                    // A page-1 reply replaces the list; later pages append to it.
                    if (page == 1) {
                        list.clear();
                    }
                    if (aloneFjBean.getData().getPageVo().getList().size() > 0) {
                        list.addAll(aloneFjBean.getData().getPageVo().getList());
                        // Advances only on a non-empty page. An empty later page shows the
                        // no-more-data toast. An empty first page leaves the list cleared.
                        page++;
                    } else {
                        if (page > 1) {
                            ToastUtils.showToast(mContext, "没有更多数据了");
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // The not-done button's count label is refreshed from each successful reply.
                    rbDdfjWlw.setText("未录完(" + aloneFjBean.getData().getEntryNumStatusCount() + ")");

                } else {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }

                if (srlDdfj != null) {
                    srlDdfj.finishRefresh();
                    srlDdfj.finishLoadMore();
                }
            }
        });
    }
}
