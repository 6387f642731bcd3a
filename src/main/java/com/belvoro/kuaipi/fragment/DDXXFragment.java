/*
 * Lists the stored company's payment orders page by page, filtered by phone, customer name,
 * payment status and a date range, and lets the user open an order's details or send it to the
 * connected printer. Changing a filter, pulling to refresh and loading more all end in getData,
 * which reads the filters straight from the views. Paging is kept in the field page: load more
 * increments it first, and failed loads step it back. listRequest numbers each request so that
 * only the newest reply touches the list. The list and the adapter share one ArrayList, which
 * replies clear or extend.
 */
package com.belvoro.kuaipi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.DDXXAdapter;
import com.belvoro.kuaipi.bean.DDXXBean;
import com.belvoro.kuaipi.bean.SelectBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogGoodsType;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.order.DDXQFragment;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener2;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.BaseFragment;
import com.belvoro.kuaipi.view.TimePickerBuilder1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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

public class DDXXFragment extends BaseFragment {
    @BindView(R.id.et_ddxx_search)
    EditText etDdxxSearch;
    @BindView(R.id.rv_ddxx)
    RecyclerView rvDdxx;
    @BindView(R.id.refresh_ddxx)
    SmartRefreshLayout refreshDdxx;
    @BindView(R.id.tv_ddxx_add)
    TextView tvDdxxAdd;
    @BindView(R.id.tv_ddxx_status)
    TextView tvDdxxStatus;
    @BindView(R.id.et_ddxx_search_name)
    EditText etDdxxSearchName;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.tv_ddxx_start)
    TextView tvDdxxStart;
    @BindView(R.id.tv_ddxx_end)
    TextView tvDdxxEnd;

    DDXXAdapter adapter;
    /**
     * Page asked for by the next getData; 1 means the reply replaces the list, and higher values
     * append to it.
     */
    int page = 1;
    /**
     * Payment status code sent as finPaymentStatus; "3" matches the "未付款" option shown as the
     * label in init.
     */
    private String status = "3";

    @Override
    protected void init() {
        // The label starts in step with status "3"; the status dialog later changes both together.
        tvDdxxStatus.setText("未付款");
        initView();
        getData();
    }

    /**
     * As a sticky subscriber it also receives the last posted CommonEvent when it registers, so a
     * search posted before this fragment appeared is still applied.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("DDXXSearch".equals(callBack.getTag())) {
            // Each setText fires the text watchers below, which also reset the page and call
            // getData. One event can therefore send several list requests; getData lets only the
            // newest reply fill the list.
            etDdxxSearch.setText(callBack.getA() == null ? "" : callBack.getA());
            etDdxxSearchName.setText(callBack.getB() == null ? "" : callBack.getB());
            page = 1;
            getData();
        } else if ("refreshOrders".equals(callBack.getTag())) {
            // refreshOrders reloads the first page and leaves the filters as they are.
            page = 1;
            getData();
        }
    }

    /**
     * Shared with the adapter. Item clicks and printer pick rows from it by position, so it
     * changes only before notifyDataSetChanged.
     */
    List<DDXXBean.DataBean> list;
    private int listRequest;//最新一次列表请求的序号

    private void initView() {
        list = new ArrayList<>();
        adapter = new DDXXAdapter(mContext, list);
        rvDdxx.setLayoutManager(new LinearLayoutManager(mContext));
        rvDdxx.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.item_tv_ddxx_details:
                        DDXQFragment fragment = new DDXQFragment();
                        Bundle bundle = new Bundle();
                        // The details screen gets the order id and a display name made of customer
                        // name and phone, joined by two spaces.
                        bundle.putString("id", list.get(position).getId());
                        bundle.putString("name", list.get(position).getCustomerName() + "  " + list.get(position).getCustomerPhone());
                        fragment.setArguments(bundle);
                        EventBus.getDefault().post(new FragmentEvent(fragment));
                        break;
                    case R.id.item_tv_ddxx_print:
                        // Printing needs a stored printer id; without one, no confirm dialog
                        // opens.
                        if (TextUtils.isEmpty(MyApplication.printerId)) {
                            ToastUtils.showToast(mContext, "请先连接打印机");
                            return;
                        }
                        new Dialog(mContext, "确定", "确定要打印吗?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                printer(position);
                            }
                        });
                        break;
                }
            }
        });

        refreshDdxx.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so that the reply replaces the list.
                page = 1;
                getData();
            }
        });

        refreshDdxx.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request, and a failed reply steps it back; for
                // example, if loading page 3 fails, page returns to 2.
                page++;
                getData();
            }
        });

        etDdxxSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads page 1 at once, so typing sends one request per change; only
                // the last reply is used.
                page = 1;
                getData();
            }
        });

        etDdxxSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the phone field: any change restarts at page 1.
                page = 1;
                getData();
            }
        });
    }

    private void printer(int position) {
        HashMap<String, String> map = new HashMap<>();
        // The order is chosen by its position in the current list, and the printer's serial number
        // is sent with it.
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("id", list.get(position).getId());
        map.put("sn", MyApplication.printerSN);
        UtilBox.Log("打印" + map);
        OkHttpUtils.post().url("https://api.example/api/fin-payment/orderPrint").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled())
                    UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("打印" + response);
                try {
                    DDXXBean bean = new Gson().fromJson(response, DDXXBean.class);
                    if (bean.getCode() == 0) {
                        ToastUtils.showToast(mContext, "打印请求成功");
                        // On success only the local row is marked printed; the list is not
                        // reloaded.
                        list.get(position).setIsPrint("1");
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });
    }

    private void getData() {
        // Numbers this request. A reply whose number is no longer the latest is stale.
        final int request = ++listRequest;
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("customerPhone", etDdxxSearch.getText().toString());
        // 20 rows per page, so page 3 asks for rows 41 to 60.
        map.put("pageNum", "" + page);
        map.put("pageSize", "20");
        map.put("finPaymentStatus", status);
        map.put("customerName", etDdxxSearchName.getText().toString());
        // Dates are sent as shown, and are empty when none has been picked.
        map.put("startDate", tvDdxxStart.getText().toString());
        map.put("endDate", tvDdxxEnd.getText().toString());
        UtilBox.Log("订单列表" + map);
        OkHttpUtils.post().url("https://api.example/api/fin-payment/paymentList").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled())
                    UtilBox.TER(mContext);
                // Only the newest request undoes the page step, so a stale failure cannot move the
                // page.
                if (request == listRequest && page > 1)
                    page--;
                if (refreshDdxx != null) {
                    // Both finish calls run whichever gesture started the load. The null check
                    // covers a reply that arrives after the view is gone.
                    refreshDdxx.finishRefresh();
                    refreshDdxx.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("订单列表" + response);
                // A reply to a request that is no longer the newest is dropped, so an older search
                // cannot replace the list.
                if (request != listRequest)
                    return;
                if (refreshDdxx != null) {
                    refreshDdxx.finishRefresh();
                    refreshDdxx.finishLoadMore();
                }
                try {
                    DDXXBean bean = new Gson().fromJson(response, DDXXBean.class);
                    if (bean.getCode() == 0) {
                        // Page 1 replaces the list and later pages append: after pages 1 and 2
                        // with 20 rows each, the list holds 40.
                        if (page == 1)
                            list.clear();
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        // The no-data image shows only when the whole list is empty, not just this
                        // page.
                        if (ivIncludeNoData != null)
                            if (list.size() == 0) {
                                ivIncludeNoData.setVisibility(View.VISIBLE);
                            } else {
                                ivIncludeNoData.setVisibility(View.GONE);
                            }
                    } else {
                        // A non-zero code rolls back a load-more step, just as a network failure
                        // does.
                        if (page > 1)
                            page--;
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "数据解析失败");
                }
            }
        });
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ddxx;
    }

    @OnClick({R.id.ll_ddxx_status, R.id.tv_ddxx_search, R.id.tv_ddxx_start, R.id.tv_ddxx_end})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_ddxx_status:
                // This local list hides the field list and only feeds the dialog. Each entry holds
                // a status code first and its label second.
                List<SelectBean> list = new ArrayList<>();
                list.add(new SelectBean("1", "全部", false));
                list.add(new SelectBean("3", "未付款", true));
                list.add(new SelectBean("4", "部分付款", false));
                list.add(new SelectBean("5", "已付款", false));
                list.add(new SelectBean("6", "订单作废", false));
                // The current status is passed so the dialog can mark it. The callback stores the
                // code, shows the label and reloads page 1.
                new DialogGoodsType(mContext, "付款状态", status, list, new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String result1, String result2) {
                        status = result1;
                        tvDdxxStatus.setText(result2);
                        page = 1;
                        getData();
                    }
                });
                break;
            case R.id.tv_ddxx_search:
                // The order check runs only when both dates are set; an empty date leaves that
                // side of the range open.
                if (!TextUtils.isEmpty(tvDdxxStart.getText().toString()) && !TextUtils.isEmpty(tvDdxxEnd.getText().toString())) {
                    // A result of 1 is taken as start after end, and the search is stopped.
                    if (UtilBox.timeCompare(tvDdxxStart.getText().toString(), tvDdxxEnd.getText().toString(), "yyyy-MM-dd") == 1) {
                        ToastUtils.showToast(mContext, "开始时间要小于等于结束时间");
                        return;
                    }
                }
                page = 1;
                getData();
                break;
            case R.id.tv_ddxx_start:
                // Picking a date only fills the label; the list reloads when search is tapped.
                checkTime(tvDdxxStart);
                break;
            case R.id.tv_ddxx_end:
                checkTime(tvDdxxEnd);
                break;
        }
    }

    /**
     * Opens a date picker with only year, month and day columns and no dates after today. Cancel
     * clears the label, so that end of the range is sent empty.
     */
    private void checkTime(final TextView textView) {
        Calendar selectedDate = Calendar.getInstance();
        // The current time becomes the upper end of the allowed range below.
        selectedDate.setTime(new Date(System.currentTimeMillis()));

        new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UtilBox.dateformat1.format(date));
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textView.setText("");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消").setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(null, selectedDate)
                .isDialog(true)
                .build().show();
    }

}
