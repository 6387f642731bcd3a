/*
 * Shows a paged list of per-material sales figures for a chosen time range, filtered by two search
 * boxes and ordered by one of three sortable columns, with a total above the list. Every query
 * path (text edits, pull-to-refresh, load-more, sort clicks and the query button) ends in getData.
 * getData posts the shared fields start, end, page and orderBy plus both search texts, then merges
 * the parsed page into list. The time pickers only edit the two labels, and start and end change
 * only when the query button copies the labels back. Navigation and title-bar actions are posted
 * as EventBus events, and the fragment subscribes for device-connection updates between
 * onCreateView and onDestroyView.
 */
package com.belvoro.kuaipi.fragment.xssptj;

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
import android.widget.TextView;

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
import com.belvoro.kuaipi.adapter.GoodsSaleStatisticsAdapter;
import com.belvoro.kuaipi.bean.XSSPTJListBean;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 销售商品统计列表
 */
public class GoodsSaleStatisticsFragment extends CommonFragment {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_xssptj_start)
    TextView tvXssptjStart;
    @BindView(R.id.tv_xssptj_end)
    TextView tvXssptjEnd;
    @BindView(R.id.et_xssptj_search)
    EditText etXssptjSearch;
    @BindView(R.id.et_xssptj_search_kh)
    EditText etXssptjSearchKh;
    @BindView(R.id.iv_xssptj_chl)
    ImageView ivXssptjChl;
    @BindView(R.id.iv_xssptj_pjdj)
    ImageView ivXssptjPjdj;
    @BindView(R.id.iv_xssptj_hjje)
    ImageView ivXssptjHjje;
    @BindView(R.id.tv_xssptj_hj)
    TextView tvXssptjHj;
    @BindView(R.id.rv_xssptj)
    RecyclerView rvXssptj;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.srl_xssptj)
    SmartRefreshLayout srlXssptj;
    /**
     * Applied query range, not the text in the two labels: set to today in initView and
     * overwritten only by the query button, so the detail screen and every request use the last
     * applied range even after new times are picked.
     */
    private String start = "", end = "";
    /**
     * Number of the next page to request; reset to 1 for any new query and advanced only by a
     * non-empty response, so an empty page leaves it unchanged and load-more asks for the same
     * number again.
     */
    private int page = 1;
    /**
     * Sort code sent to the server. Each column owns a pair: 1/2 for ivXssptjHjje, 3/4 for
     * ivXssptjChl, 5/6 for ivXssptjPjdj. The odd code shows icon_xia and the even one icon_shang,
     * so the default "1" matches the icon_xia that initView sets on ivXssptjHjje.
     */
    private String orderBy = "1";
    /**
     * Rows handed to the adapter; filled and cleared in place by getData and read by position in
     * the item click handler.
     */
    private List<XSSPTJListBean.DataBean.PageVoBean.ListBean> list = new ArrayList<>();
    private GoodsSaleStatisticsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_xssptj, container, false);
        ButterKnife.bind(this, v);
        // Pairs with the unregister in onDestroyView, so a recreated view registers again without
        // a duplicate subscription.
        EventBus.getDefault().register(this);
        tvTitleName.setText("销售商品统计");
        // The printer label is only filled when a printer id is already set; otherwise it keeps
        // its layout text until a linkPrinterSuccess event arrives.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        initView();
        setAdapter();

        // Runs after setAdapter because the response handler calls adapter.notifyDataSetChanged.
        getData();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        // The default range covers the whole current day, from midnight to the last second, in the
        // same yyyy-MM-dd HH:mm:ss form that the query button later compares.
        start = UtilBox.getToday() + " 00:00:00";
        end = UtilBox.getToday() + " 23:59:59";
        tvXssptjStart.setText(start);
        tvXssptjEnd.setText(end);
        ivXssptjHjje.setImageResource(R.mipmap.icon_xia);

        etXssptjSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit, each typed or deleted character, restarts the query from page 1 with the
            // current text of both search boxes; there is no delay between keystrokes and
            // requests.
            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                getData();
            }
        });
        etXssptjSearchKh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Same as the material search box: getData reads both texts, so the two filters always
            // travel together.
            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                getData();
            }
        });

    }

    /**
     * Component desc:适配器
     */
    private void setAdapter() {

        // The adapter is built on the same list instance that getData mutates, and each response
        // calls notifyDataSetChanged after changing it.
        adapter = new GoodsSaleStatisticsAdapter(R.layout.item_xssptj, list);
        adapter.addChildClickViewIds(R.id.item_tv_xssptj_todetail);
        rvXssptj.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the detail screen for the tapped row by posting the new fragment on the
                // EventBus for the FragmentEvent subscriber to show.
                GoodsSaleStatisticsDetailFragment fragment = new GoodsSaleStatisticsDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("materialId", list.get(position).getMaterialId());
                bundle.putString("baseunitName", list.get(position).getBaseunitName());
                bundle.putString("materialname", list.get(position).getMaterialname());
                // A material id of "0" selects detail type "2"; any other id, including null,
                // selects "1".
                if ("0".equals(list.get(position).getMaterialId())) {
                    bundle.putString("type", "2");
                } else {
                    bundle.putString("type", "1");
                }
                // Passes the applied range fields, not the label texts, so picker changes not yet
                // applied by the query button do not reach the detail screen.
                bundle.putString("start", start);
                bundle.putString("end", end);
                fragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(fragment));
            }
        });
        srlXssptj.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 so the response clears the list; load-more below keeps
                // page, which already points past the last loaded page.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });

    }

    /**
     * Delivered on the main thread because the handler writes to title views.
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

    @OnClick({R.id.tv_title_balance, R.id.tv_title_printer, R.id.tv_title_back,
            R.id.tv_xssptj_start, R.id.tv_xssptj_end, R.id.tv_xssptj_cxtime,
            R.id.ll_xssptj_chl, R.id.ll_xssptj_hjje, R.id.ll_xssptj_pjdj})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_title_back://返回
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_balance://电子秤
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer://打印机
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_xssptj_start:
                checkTime(tvXssptjStart);
                break;
            case R.id.tv_xssptj_end:
                checkTime(tvXssptjEnd);
                break;
            case R.id.tv_xssptj_cxtime:
                // Copies the label texts into the applied range before checking them; if the check
                // rejects them, no request is sent.
                start = tvXssptjStart.getText().toString();
                end = tvXssptjEnd.getText().toString();
                // A timeCompare result of 1 is treated as start later than end and stops with a
                // toast.
                if (UtilBox.timeCompare(start, end, "yyyy-MM-dd HH:mm:ss") == 1) {
                    ToastUtils.showToast(mContext, "开始时间不得晚于结束时间");
                    return;
                } else {
                    page = 1;
                    getData();
                }
                break;
            case R.id.ll_xssptj_chl:
                // Resets all three icons first, so only the clicked column shows a direction
                // afterwards. With orderBy "1", a tap here takes the else branch and sets "3" with
                // icon_xia; a second tap sets "4" with icon_shang; a third returns to "3".
                initSort();
                if ("3".equals(orderBy)) {
                    orderBy = "4";
                    ivXssptjChl.setImageResource(R.mipmap.icon_shang);
                } else if ("4".equals(orderBy)) {
                    orderBy = "3";
                    ivXssptjChl.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "3";
                    ivXssptjChl.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getData();
                break;
            case R.id.ll_xssptj_pjdj:
                // Same toggle for the 5/6 pair: any code outside the pair starts at "5".
                initSort();
                if ("5".equals(orderBy)) {
                    orderBy = "6";
                    ivXssptjPjdj.setImageResource(R.mipmap.icon_shang);
                } else if ("6".equals(orderBy)) {
                    orderBy = "5";
                    ivXssptjPjdj.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "5";
                    ivXssptjPjdj.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getData();
                break;
            case R.id.ll_xssptj_hjje:
                // Toggles the default pair: from the initial "1" the first tap gives "2" with
                // icon_shang, and the next gives "1" with icon_xia.
                initSort();
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    ivXssptjHjje.setImageResource(R.mipmap.icon_shang);
                } else if ("2".equals(orderBy)) {
                    orderBy = "1";
                    ivXssptjHjje.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "1";
                    ivXssptjHjje.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getData();
                break;

        }
    }

    /**
     * Component desc:排序图标回到初始状态
     */
    private void initSort() {
        // Puts every sort icon back to icon_normal before the caller marks the chosen column.
        ivXssptjChl.setImageResource(R.mipmap.icon_normal);
        ivXssptjPjdj.setImageResource(R.mipmap.icon_normal);
        ivXssptjHjje.setImageResource(R.mipmap.icon_normal);
    }

    /**
     * @description 时间选择器,确保起始时间小于结束时间
     */
    private void checkTime(final TextView textView) {
        // The callback checks the picked date against the other label's current text, never
        // against the applied fields, and writes the label only if both checks pass; a rejection
        // leaves the label unchanged.
        TimePickerBuilder1 builder = new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Local millisecond timestamps that shadow the String range fields; they would
                // stay 0 only if textView were neither label, which the two callers never pass.
                long start = 0, end = 0;
                if (textView == tvXssptjStart) {
                    start = UtilBox.getTime(UtilBox.dateformat3.format(date), "yyyy-MM-dd HH:mm:ss");
                    end = UtilBox.getTime(tvXssptjEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss");
                    if (UtilBox.timeCompare(UtilBox.dateformat3.format(date), tvXssptjEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.showToast(mContext, "开始时间不得晚于结束时间");
                        return;
                    }
                } else if (textView == tvXssptjEnd) {
                    start = UtilBox.getTime(tvXssptjStart.getText().toString(), "yyyy-MM-dd HH:mm:ss");
                    end = UtilBox.getTime(UtilBox.dateformat3.format(date), "yyyy-MM-dd HH:mm:ss");
                    if (UtilBox.timeCompare(tvXssptjStart.getText().toString(), UtilBox.dateformat3.format(date), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.showToast(mContext, "开始时间不得晚于结束时间");
                        return;
                    }
                }
                UtilBox.Log("时间戳===" + start);
                // span of more than 30 days is rejected
                if ((end - start) / 86400000 > 30) {
                    ToastUtils.showToast(mContext, "查询的时间跨度支持最多1个月");
                    return;
                }

                // Only the label changes; the start and end fields keep the applied range until
                // the query button is pressed.
                textView.setText(UtilBox.dateformat3.format(date));
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        boolean[] type = new boolean[]{true, true, true, true, true, true};
        builder.setType(type)
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消").setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(null, null)
                .isDialog(true);

        builder.build().show();
    }

    /**
     * Component desc:获取列表数据
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Captures the page this request asks for, since page may change through another request
        // or tap before this response arrives; the response uses reqPage to decide whether to
        // clear the list and what the next page is.
        final int reqPage = page;
        params.put("startTime", start);
        params.put("endTime", end);
        params.put("pageNum", page + "");
        // Pages hold 20 rows; empty search boxes send empty strings rather than omitting the keys.
        params.put("pageSize", "20");
        params.put("orderBy", orderBy);
        params.put("materialname", etXssptjSearch.getText().toString());
        params.put("customerName", etXssptjSearchKh.getText().toString());

        OkHttpUtils.post().url("https://api.example/api/finReportOrder/productSellStatistics")
                .params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call ends without the UtilBox.TER call; any other failure
                        // goes through it. Both paths then stop the refresh and load-more
                        // indicators, if the layout field is present, so the list does not stay in
                        // a loading state.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        if (srlXssptj != null) {
                            srlXssptj.finishRefresh();
                            srlXssptj.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("销售商品统计列表" + response);
                        // Both indicators are stopped regardless of which action started the
                        // request.
                        if (srlXssptj != null) {
                            srlXssptj.finishRefresh();
                            srlXssptj.finishLoadMore();
                        }
                        // A non-zero code shows the server message and leaves list, page and total
                        // untouched.
                        XSSPTJListBean bean = new Gson().fromJson(response, XSSPTJListBean.class);
                        if (bean.getCode() == 0) {
                            // The total is rewritten only when the response carries it; otherwise
                            // the previous figure stays on screen.
                            if (bean.getData().getHeji() != null) {
                                tvXssptjHj.setText(UtilBox.ddf(2, bean.getData().getHeji().getSumTotalSell()));
                            }
                            // A first-page response replaces the list, and later pages are
                            // appended. Example: reqPage 1 returning 20 rows gives list size 20
                            // and page 2, while a load-more for page 2 returning 0 rows leaves
                            // both as they are and shows the no-more toast.
                            if (reqPage == 1) {
                                list.clear();
                            }
                            if (bean.getData().getPageVo().getList().size() > 0) {
                                list.addAll(bean.getData().getPageVo().getList());
                                page = reqPage + 1;
                            } else {
                                // An empty first page shows no toast; the no-data image below
                                // covers that case.
                                if (reqPage > 1) {
                                    ToastUtils.showToast(mContext, "没有更多数据");
                                }
                            }

                            adapter.notifyDataSetChanged();
                            // The placeholder follows the size of the whole list, so it appears
                            // only when no rows at all are loaded.
                            if (ivIncludeNoData != null) {
                                if (list.size() == 0) {
                                    ivIncludeNoData.setVisibility(View.VISIBLE);
                                } else {
                                    ivIncludeNoData.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }

                    }
                });
    }

}
