/*
 * Shows one product's sales detail records over a time range as a paged, sortable list, loaded by
 * POST from a server endpoint. The query values come from the fragment arguments: start, end and
 * type, plus either materialId or baseunitName and materialname. onCreateView binds views,
 * registers on EventBus, installs the adapter and the refresh/load-more listeners, then fetches
 * the first page. getData is the one fetch path for the initial load, pull-to-refresh, load-more
 * and sort clicks, and its callback merges each result into the list that backs the adapter. The
 * page and orderBy fields are the shared state: sort clicks and refresh reset page to 1 before
 * fetching, and only a non-empty successful page advances it.
 */
package com.belvoro.kuaipi.fragment.xssptj;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.GoodsSaleStatisticsDetailAdapter;
import com.belvoro.kuaipi.bean.GoodsSaleStatisticsDetailBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.bddd.BDDDXQFragment;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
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
 * 销售商品统计-详情
 */
public class GoodsSaleStatisticsDetailFragment extends CommonFragment {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.iv_xssptj_xq_chl)
    ImageView ivXssptjXqChl;
    @BindView(R.id.iv_xssptj_xq_pjdj)
    ImageView ivXssptjXqPjdj;
    @BindView(R.id.iv_xssptj_xq_hjje)
    ImageView ivXssptjXqHjje;
    @BindView(R.id.rv_xssptj_xq)
    RecyclerView rvXssptjXq;
    @BindView(R.id.srl_xssptj_xq)
    SmartRefreshLayout srlXssptjXq;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.tv_xssptj_xq_hj)
    TextView tvXssptjXqHj;

    /**
     * Built once in setAdapter around list, and refreshed with notifyDataSetChanged after each
     * response.
     */
    private GoodsSaleStatisticsDetailAdapter adapter;
    /**
     * The same instance is handed to the adapter, so responses must mutate it in place; assigning
     * a new list would leave the adapter showing the old one.
     */
    private List<GoodsSaleStatisticsDetailBean.DataBean.PageVoBean.ListBean> list = new ArrayList<>();
    /**
     * Number of the next page to request, starting at 1.
     */
    private int page = 1;
    /**
     * Sort code sent with every request; the initial "1" matches the icon_xia set on the
     * total-amount header in onCreateView.
     */
    private String orderBy = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xssptj_details, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, which would happen when the view is recreated without it.
        EventBus.getDefault().register(this);

        tvTitleName.setText("销售商品统计");
        // The printer label changes only when a printer id is set; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(MyApplication.printerId))
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        ivXssptjXqHjje.setImageResource(R.mipmap.icon_xia);
        // The adapter must exist before getData, because the response callback calls
        // notifyDataSetChanged on it.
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
     * 通过EventBus发来的消息处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Runs on the main thread, so it can update the title views directly; tags other than
        // these three are ignored.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    private void setAdapter() {
        adapter = new GoodsSaleStatisticsDetailAdapter(R.layout.item_xssptj_detail, list);
        adapter.addChildClickViewIds(R.id.item_tv_xssptjxq_todetail);
        rvXssptjXq.setAdapter(adapter);
        // Only taps on item_tv_xssptjxq_todetail reach this listener, because that id is
        // registered just above.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's finReportOrderId and position go to the detail fragment, which is
                // posted as a FragmentEvent for whichever subscriber performs navigation.
                BDDDXQFragment fragment = new BDDDXQFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getFinReportOrderId());
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(fragment));
            }
        });
        srlXssptjXq.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is left unchanged because it already points past the last page that
                // returned rows.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response clear list instead of appending to it.
                page = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance,
            R.id.ll_xssptj_xq_chl, R.id.ll_xssptj_xq_pjdj, R.id.ll_xssptj_xq_hjje})
    public void onClick(View view) {
        // Taps that arrive too quickly after a previous one are dropped before any branch runs.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_title_back:
                // A FragmentEvent carrying null is what this screen posts as its back request.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.ll_xssptj_xq_chl:
                // initSort clears all three icons first, so only the tapped column shows a
                // direction. Example: with orderBy "3", a tap gives "4" and icon_shang; the next
                // tap gives "3" and icon_xia; if another column held the sort, such as "1", the
                // tap starts at "3".
                initSort();
                if ("3".equals(orderBy)) {
                    orderBy = "4";
                    ivXssptjXqChl.setImageResource(R.mipmap.icon_shang);
                } else if ("4".equals(orderBy)) {
                    orderBy = "3";
                    ivXssptjXqChl.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "3";
                    ivXssptjXqChl.setImageResource(R.mipmap.icon_xia);
                }
                // Any new ordering starts from page 1, so the list is replaced rather than mixed
                // with rows fetched under the old order.
                page = 1;
                getData();
                break;
            case R.id.ll_xssptj_xq_pjdj:
                // Same toggle as above, using the pair "5"/"6".
                initSort();
                if ("5".equals(orderBy)) {
                    orderBy = "6";
                    ivXssptjXqPjdj.setImageResource(R.mipmap.icon_shang);
                } else if ("6".equals(orderBy)) {
                    orderBy = "5";
                    ivXssptjXqPjdj.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "5";
                    ivXssptjXqPjdj.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getData();
                break;
            case R.id.ll_xssptj_xq_hjje:
                // Same toggle as above, using the pair "1"/"2".
                initSort();
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    ivXssptjXqHjje.setImageResource(R.mipmap.icon_shang);
                } else if ("2".equals(orderBy)) {
                    orderBy = "1";
                    ivXssptjXqHjje.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "1";
                    ivXssptjXqHjje.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getData();
                break;
        }
    }

    /**
     * Sets all three sort headers to icon_normal; callers then set the icon on the tapped column.
     */
    private void initSort() {
        ivXssptjXqChl.setImageResource(R.mipmap.icon_normal);
        ivXssptjXqPjdj.setImageResource(R.mipmap.icon_normal);
        ivXssptjXqHjje.setImageResource(R.mipmap.icon_normal);
    }

    /**
     * Builds the form parameters from the arguments, page and orderBy, then posts them; the
     * callback finishes the refresh and load-more indicators and merges the rows into list.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("startTime", getArguments().getString("start"));
        map.put("endTime", getArguments().getString("end"));
        // The callback uses this captured value, not the live field, to decide whether to clear
        // list and which page comes next.
        final int reqPage = page;
        map.put("pageNum", reqPage + "");
        map.put("pageSize", "20");
        map.put("type", getArguments().getString("type"));
        // Type "1" sends materialId; any other type, null included, sends baseunitName and
        // materialname instead.
        if ("1".equals(getArguments().getString("type"))) {
            map.put("materialId", getArguments().getString("materialId"));
        } else {
            map.put("baseunitName", getArguments().getString("baseunitName"));
            map.put("materialname", getArguments().getString("materialname"));
        }
        map.put("orderBy", orderBy);
        UtilBox.Log("入参===" + map);
        OkHttpUtils.post()
                .url("https://server.example/api/finReportOrder/productSellDetails")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error notice is skipped for canceled calls. Both indicators are
                        // finished, since either a refresh or a load-more may have started this
                        // request, and the null check covers a view that is already gone.
                        if (!call.isCanceled()) UtilBox.TER(mContext);
                        if (null != srlXssptjXq) {
                            srlXssptjXq.finishRefresh();
                            srlXssptjXq.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("销售商品统计详情====" + response);
                        if (null != srlXssptjXq) {
                            srlXssptjXq.finishRefresh();
                            srlXssptjXq.finishLoadMore();
                        }
                        GoodsSaleStatisticsDetailBean baseData =
                                new Gson().fromJson(response, GoodsSaleStatisticsDetailBean.class);
                        // Code 0 marks success; any other code shows the server's msg and leaves
                        // list untouched.
                        if (baseData.getCode() == 0) {
                            // When heji is absent, the total text keeps its previous value.
                            if (null != baseData.getData().getHeji())
                                tvXssptjXqHj.setText(UtilBox.ddf(2,
                                        baseData.getData().getHeji().getSettleAmtSum()));

                            if (reqPage == 1) list.clear();
                            // An empty page does not advance page, so the next load-more asks for
                            // the same page again. Example: pages 1 and 2 return rows, so page is
                            // 3; if page 3 comes back empty, the toast appears and page stays 3.
                            if (baseData.getData().getPageVo().getList().size() > 0) {
                                list.addAll(baseData.getData().getPageVo().getList());
                                page = reqPage + 1;
                            } else {
                                if (reqPage > 1) ToastUtils.showToast(mContext, "没有更多数据");
                            }
                            adapter.notifyDataSetChanged();

                            // The no-data image is shown whenever list is empty after the merge,
                            // including after a refresh that returned no rows.
                            if (null != ivIncludeNoData) if (list.size() == 0)
                                ivIncludeNoData.setVisibility(View.VISIBLE);
                            else ivIncludeNoData.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showToast(mContext, baseData.getMsg());
                        }
                    }
                });
    }
}
