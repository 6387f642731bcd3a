/*
 * Shows one purchase batch: a header filled once from the batch object passed in the fragment
 * arguments, and below it a paged goods list fetched by POST and shown through
 * BatchAnalysisAdapter. onCreate must run before onCreateView because the header reads bacthInfo.
 * onCreateView binds the views, registers for EventBus, draws the header, wires the adapter and
 * pull gestures, then requests page 1. The page counter and gList are shared between the gesture
 * listener and the network callback, which decides whether to replace or append. Title bar taps
 * and connection updates travel over EventBus rather than direct calls.
 */
package com.belvoro.kuaipi.fragment.pcgl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.BatchAnalysisAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.BatchGoodsListBean;
import com.belvoro.kuaipi.bean.BatchListBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchAnalysisFragment extends Fragment {
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.rv_kcfx)
    RecyclerView rvKcfx;
    @BindView(R.id.srl_kcfx)
    SmartRefreshLayout srlKcfx;
    @BindView(R.id.tv_kcfx_gysname)
    TextView tvKcfxGysname;
    @BindView(R.id.tv_kcfx_gysstatus)
    TextView tvKcfxGysstatus;
    @BindView(R.id.tv_kcfx_time)
    TextView tvKcfxTime;
    @BindView(R.id.tv_kcfx_jj)
    TextView tvKcfxJj;
    @BindView(R.id.tv_kcfx_sj)
    TextView tvKcfxSj;
    @BindView(R.id.tv_kcfx_lr)
    TextView tvKcfxLr;

    /**
     * Next page number to request. Pull-to-refresh resets it to 1, and it advances only after a
     * page comes back non-empty.
     */
    private int page = 1;
    private String fkId = "";
    private BatchListBean.DataBean.ListBean bacthInfo;

    private Context mContext;
    private BatchAnalysisAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and never
     * reassigned; replacing it would leave the adapter showing the old list.
     */
    private List<BatchGoodsListBean.DataBean.ListBean> gList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are required: getArguments() must be set, and a missing "bacthinfo"
        // leaves bacthInfo null, which fails in onCreateView when the header is drawn.
        fkId = getArguments().getString("pcid");
        bacthInfo = (BatchListBean.DataBean.ListBean) getArguments().getSerializable("bacthinfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kcfx, container, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);

        tvTitleName.setText("批次分析");

        // The printer label shows the stored name only when a printer id is recorded; otherwise
        // the layout's text stays.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }

        tvKcfxGysname.setText(bacthInfo.getSupplierName() + "(" + bacthInfo.getBatchNoStr() + ")");
        // Batch type "1" is shown as sold out and "0" as on sale; any other value leaves the
        // status text as the layout set it.
        if (TextUtils.equals("1", bacthInfo.getBatchType())) {
            tvKcfxGysstatus.setText("售罄");
        } else if (TextUtils.equals("0", bacthInfo.getBatchType())) {
            tvKcfxGysstatus.setText("在售");
        }
        tvKcfxTime.setText(bacthInfo.getCreateTime());

        tvKcfxJj.setText("进价 : " + bacthInfo.getTotalPurchase() + "元");
        tvKcfxSj.setText("售价 : " + bacthInfo.getTotalSell() + "元");
        // Profit is total sell minus total purchase, both parsed as floats; for example "120.5"
        // and "100" give 20.5. parseFloat throws if either total is null or not a number, so both
        // must arrive as numeric strings.
        float lr = Float.parseFloat(bacthInfo.getTotalSell()) - Float.parseFloat(bacthInfo.getTotalPurchase());
        tvKcfxLr.setText(UtilBox.ddf(2, lr) + "元");

        // The sign of the profit picks the colour: negative is red, exactly zero is color3,
        // positive is green.
        if (lr < 0) {
            tvKcfxLr.setTextColor(getResources().getColor(R.color.red));
        } else if (lr == 0) {
            tvKcfxLr.setTextColor(getResources().getColor(R.color.color3));
        } else {
            tvKcfxLr.setTextColor(getResources().getColor(R.color.green));
        }

        setAdapter();

        getGoodsList();

        return view;
    }

    /**
     * Runs on the main thread because it writes TextViews. A scale connect or disconnect swaps the
     * balance label, and a printer link refreshes the printer name from MyApplication.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happened in onCreateView, so the subscription lasts until the fragment
        // itself is destroyed, not just its view.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance})
    public void onClick(View view) {
        // UtilBox.isFastClick adds a second guard on top of the binding's debouncing; a click it
        // flags is ignored.
        if (UtilBox.isFastClick()) {
            return;
        }
        // None of the actions is done here. Each one posts an event for a subscriber elsewhere to
        // act on: a null FragmentEvent for back, or a "linkBluetooth" or "linkPrinter"
        // CommonEvent.
        switch (view.getId()) {
            case R.id.tv_title_back:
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

    private void setAdapter() {
        adapter = new BatchAnalysisAdapter(R.layout.item_kcfx, gList);
        rvKcfx.setAdapter(adapter);

        // Load-more requests whatever page is current, which the previous success already
        // advanced. Refresh resets to page 1 so the response clears the list first.
        srlKcfx.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getGoodsList();
            }
        });
    }

    private void getGoodsList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("fkId", fkId);
        // The page is captured in reqPage so the callback acts on the page this request asked for,
        // even if a refresh resets page while the request is in flight.
        final int reqPage = page;
        map.put("pageNum", reqPage + "");
        // Page size is fixed at 15 items per request.
        map.put("pageSize", "15");

        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post()
                .url("https://backend.example/api/finBatchManageEntry/pageList")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(mContext);

                        // Both finish calls run because the callback does not know whether a
                        // refresh or a load-more started the request. The null check skips them
                        // when the layout field is unset.
                        if (srlKcfx != null) {
                            srlKcfx.finishRefresh();
                            srlKcfx.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs批次列表商品出参==" + response);

                        // The response is parsed first as BaseBean only to read code and msg; the
                        // full BatchGoodsListBean is parsed only when code is 0.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            BatchGoodsListBean batchGoodsListBean = new Gson().fromJson(response, BatchGoodsListBean.class);

                            // Example: page 1 returns 15 items, so the list is cleared, filled and
                            // page becomes 2. A load-more then asks for page 2; if that returns
                            // nothing, the toast reports everything loaded and page stays 2. An
                            // empty page 1 just leaves the list cleared, with no toast.
                            if (reqPage == 1) {
                                gList.clear();
                            }
                            if (batchGoodsListBean.getData().getList().size() > 0) {
                                gList.addAll(batchGoodsListBean.getData().getList());
                                page = reqPage + 1;
                            } else if (reqPage > 1) {
                                ToastUtils.showToast(mContext, "已全部加载完毕");
                            }

                            // Runs after every successful response, including an empty page 1, so
                            // the adapter redraws from the cleared list.
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(mContext, baseBean.getMsg());
                        }

                        if (srlKcfx != null) {
                            srlKcfx.finishRefresh();
                            srlKcfx.finishLoadMore();
                        }
                    }
                });
    }
}
