/*
 * Shows a paged, filterable list of mall orders loaded from the server, and lets the user open an
 * order's details, deliver it, preview it for printing, or choose a Wi-Fi or Bluetooth printer.
 * init builds the list and adapter, then getData posts the keyword, status, date range and page
 * number. Pull-to-refresh, search edits, the status dialog and the date pickers all reset page to
 * 1 and refetch, which replaces the rows; load-more increments page and appends rows. The fields
 * page, list and orderStatus are shared by every request callback. Sticky events either reload
 * from page 1 or patch a single row.
 */
package com.belvoro.kuaipi.fragment.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.MallOrderAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.MallOrderBean;
import com.belvoro.kuaipi.bean.MallOrderBean1;
import com.belvoro.kuaipi.bean.PrintBean;
import com.belvoro.kuaipi.bean.SelectBean;
import com.belvoro.kuaipi.dialog.CustomDialog;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogGoodsType;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener2;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.BaseFragment;
import com.belvoro.kuaipi.view.TimePickerBuilder1;
import com.belvoro.kuaipi.yingmei.YingMeiBlueToothListActivity;
import com.belvoro.kuaipi.yingmei.YingMeiWifiListActivity;
import com.belvoro.kuaipi.yingmei.YuLanImageActivity;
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

/**
 * 发货界面
 */

public class MallOrderFragment extends BaseFragment {
    /**
     * One-based page number sent as pageNum. Any filter change resets it to 1, which makes getData
     * clear the list instead of appending to it.
     */
    int page = 1;
    @BindView(R.id.et_mall_order_search)
    EditText etBdddSearch;
    @BindView(R.id.tv_mall_order_sanlian)
    TextView tvBdddSanLian;
    @BindView(R.id.rv_mall_order)
    RecyclerView rvBddd;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.refresh_mall_order)
    SmartRefreshLayout refreshBddd;
    @BindView(R.id.tv_mall_order_status)
    TextView tvStatus;
    @BindView(R.id.tv_mall_order_start)
    TextView tvStart;
    @BindView(R.id.tv_mall_order_end)
    TextView tvEnd;
    MallOrderAdapter adapter;
    /**
     * This is the same instance handed to the adapter, so rows are changed in place and then
     * announced with notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    List<MallOrderBean.ListBean.ListBean1> list;
    /**
     * Value sent as orderStatus; the empty string means no status filter and matches the first
     * option of the status dialog.
     */
    private String orderStatus = "";//0待发货 1待签收 2已完成 3已取消

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_mall_order;
    }

    @Override
    protected void init() {
        // initView must run first, because it creates list and the adapter that getData's response
        // callback fills.
        initView();
        getData();
    }

    /**
     * Handles two tags. "refreshMallOrder" reloads from page 1. "refreshMallOrderOne" patches the
     * row at index getX with status getA and total getB. That index is the position this fragment
     * gave the details screen, so it must still be valid in list. When the filter is "0" and the
     * row moves from "0" to "1", it no longer matches the filter and is removed. For example, with
     * filter "0", row 3 at "0" and an event with A="1", list.remove(3) runs. Otherwise the row is
     * updated in place.
     */
    @Subscribe(sticky = true,
            threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("refreshMallOrder".equals(callBack.getTag())) {
            page = 1;
            getData();
        } else if ("refreshMallOrderOne".equals(callBack.getTag())) {
            int x = callBack.getX();
            if ("0".equals(orderStatus)
                    && "0".equals(list.get(x).getOrderStatus())
                    && "1".equals(callBack.getA())) {
                list.remove(x);
            } else {
                list.get(x).setOrderStatus(callBack.getA());
                list.get(x).setOrderTotalMoney(callBack.getB());
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new MallOrderAdapter(mContext, list);
        rvBddd.setLayoutManager(new LinearLayoutManager(mContext));
        rvBddd.setAdapter(adapter);
        // Each adapter click reports the id of the child view that was tapped, and the switch
        // picks the action from that id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_tv_mall_order_details:
                        // The details screen is not started here; it is posted as a FragmentEvent
                        // for another component to display. It carries the row position, which
                        // comes back later as getX in refreshMallOrderOne.
                        MallOrderDetailsFragment fragment5 = new MallOrderDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId());
                        bundle.putInt("position", position);
                        fragment5.setArguments(bundle);
                        EventBus.getDefault().post(new FragmentEvent(fragment5));
                        break;
                    case R.id.item_tv_mall_order_send:
                        // send runs only when the user confirms; position is captured final so the
                        // callback uses the row that was tapped.
                        new Dialog(getActivity(), "确定", "确定要发货吗?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View view) {
                                send(position);
                            }
                        });
                        break;
                    case R.id.item_tv_mall_order_print:
                        // Opens the print preview for this order, with type "MallOrder"
                        // identifying which kind of record the id refers to.
                        startActivity(new Intent(mContext, YuLanImageActivity.class)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("type", "MallOrder"));
                        break;
                }
            }
        });
        //下拉刷新
        refreshBddd.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down always restarts from the first page, so getData replaces the list.
                page = 1;
                getData();
            }
        });
        //上拉加载
        refreshBddd.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request; getData rolls it back if the request or
                // parsing fails, so the next load-more asks for the same page again.
                page++;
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

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change starts a new page-1 request that uses the current search text.
                page = 1;
                getData();
            }
        });
    }

    /**
     * 发货
     */
    private void send(final int position) {
        // Sends only the order id to the deliver endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", list.get(position).getId());

        OkHttpUtils
                .post()
                .url("https://orders.example/companypc/finStoreOrder/deliver")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls report nothing; any other failure goes to UtilBox.TER.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            PrintBean bean = new Gson().fromJson(response, PrintBean.class);
                            // After a successful delivery the whole list is reloaded from page 1
                            // rather than patched, so the row's new status comes from the server.
                            if (bean.getCode() == 0) {
                                ToastUtils.showToast(mContext, "发货成功");
                                page = 1;
                                getData();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * 报单订单列表 删除
     */
    private void delete(final int position) {
        // Removes the order at position on the server; the index is captured when the request is
        // made and is reused when the response arrives.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", list.get(position).getId());
        UtilBox.Log("报单订单列表 删除" + map);
        OkHttpUtils
                .post()
                .url("https://orders.example/api/finReportOrder/delReportOrder")
                .params(map)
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
                        UtilBox.Log("报单订单列表 删除" + response);
                        try {
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            // The server message is shown whether or not the delete succeeded; the
                            // row is removed locally only when code is 0.
                            ToastUtils.showToast(mContext, bean.getMsg());
                            if (bean.getCode() == 0) {
                                list.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyWords", etBdddSearch.getText().toString());
        map.put("orderStatus", orderStatus);
        // A chosen day D is widened to full-day bounds: "D 00:00:00" for the start and "D
        // 23:59:59" for the end. An empty field sends an empty string, which applies no bound.
        map.put("startDate", TextUtils.isEmpty(tvStart.getText().toString()) ? "" : tvStart.getText().toString() + " 00:00:00");
        map.put("endDate", TextUtils.isEmpty(tvEnd.getText().toString()) ? "" : tvEnd.getText().toString() + " 23:59:59");
        // Snapshot of the page this request asks for. A rollback happens only if page has not
        // changed since. For example, a load-more from 2 to 3 that fails sets page back to 2. If a
        // refresh has set page to 1 in the meantime, page no longer equals requestPage and nothing
        // is undone.
        final int requestPage = page;
        map.put("pageNum", "" + page);
        // Pages are fixed at 10 rows.
        map.put("pageSize", "" + 10);
        UtilBox.Log("订单列表" + map);
        OkHttpUtils
                .post()
                .url("https://orders.example/companypc/finStoreOrder/pageList")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        // The page > 1 guard keeps page at 1 or more.
                        if (page == requestPage && page > 1) {
                            page--;
                        }
                        // The views may already have been set to null by unbind if the response
                        // arrives after the view is gone. Both finish calls are made because the
                        // code does not record whether a refresh or a load-more started the
                        // request.
                        if (refreshBddd != null) {
                            refreshBddd.finishRefresh();
                            refreshBddd.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("订单列表" + response);
                        if (refreshBddd != null) {
                            refreshBddd.finishRefresh();
                            refreshBddd.finishLoadMore();
                        }
                        try {
                            MallOrderBean1 bean = new Gson().fromJson(response, MallOrderBean1.class);
                            if (bean.getCode() == 0) {
                                // The current page value decides between replacing and appending:
                                // page 1 clears the list first.
                                if (page == 1) {
                                    list.clear();
                                }
                                // Rows sit two levels deep under data. If any level is null, the
                                // exception is caught below and reported as a parse failure.
                                list.addAll(bean.getData().getList().getList());
                                adapter.notifyDataSetChanged();
                                if (ivIncludeNoData != null) {
                                    // The empty-state image is based on the whole accumulated
                                    // list, not only on this page.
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
                            // A parse failure rolls back page in the same way as a network error.
                            if (page == requestPage && page > 1) {
                                page--;
                            }
                        }
                    }
                });
    }

    /**
     * Entry point for the four header views whose click listeners the binding class attaches.
     */
    @OnClick({R.id.tv_mall_order_sanlian, R.id.tv_mall_order_status, R.id.tv_mall_order_start, R.id.tv_mall_order_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mall_order_sanlian:
                // Asks whether to connect to the printer over Wi-Fi or Bluetooth, opens the
                // matching list screen, and dismisses the dialog after launching it.
                final CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_print_type, Gravity.CENTER);
                dialog.show();
                dialog.findViewById(R.id.tv_wifi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), YingMeiWifiListActivity.class);
                        getActivity().startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.tv_lanya).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), YingMeiBlueToothListActivity.class);
                        getActivity().startActivity(intent);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_mall_order_status:
                // The first argument of each option is the value stored in orderStatus; the empty
                // key is the "all" option.
                List<SelectBean> lists = new ArrayList<>();
                lists.add(new SelectBean("", "全部", false));
                lists.add(new SelectBean("0", "待发货", true));
                lists.add(new SelectBean("1", "待签收", false));
                lists.add(new SelectBean("2", "已完成", false));
                lists.add(new SelectBean("3", "已取消", false));
                // The current orderStatus is passed in so the dialog knows the active choice.
                new DialogGoodsType(mContext, "订单状态", orderStatus, lists, new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String result1, String result2) {
                        // result1 is the option key, sent to the server; result2 is its label,
                        // shown in the header.
                        orderStatus = result1;
                        tvStatus.setText(result2);
                        page = 1;
                        getData();
                    }
                });
                break;
            case R.id.tv_mall_order_start:
                checkTime(tvStart);
                break;
            case R.id.tv_mall_order_end:
                checkTime(tvEnd);
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void checkTime(final TextView textView) {
        //时间选择器
        Calendar end = Calendar.getInstance();
        // The latest date the picker offers is today; no earliest date is set.
        end.setTime(new Date(System.currentTimeMillis()));
        // Only year, month and day are shown. A selection writes the formatted date into the given
        // field and reloads from page 1.
        new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //时间选择后回调
                textView.setText(UtilBox.dateformat1.format(date));
                page = 1;
                getData();
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel clears the field but does not refetch; the cleared bound takes
                        // effect with the next request.
                        textView.setText("");
                    }
                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setBgColor(Color.WHITE)
                .setRangDate(null, end)//起始终止年月日
                .isDialog(true)//是否显示为对话框样式
                .build()
                .show();
    }

}
