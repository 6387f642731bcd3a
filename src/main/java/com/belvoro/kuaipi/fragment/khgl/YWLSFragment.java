/*
 * Shows a paged list of records for the customer whose id comes in the fragment arguments under
 * "id", with name, balance and money totals in a header. onCreateView registers with EventBus,
 * binds views, builds the adapter over the shared list and requests page 1. Pull-to-refresh resets
 * page to 1 and load-more increments it, and both call getDatas. On success, page 1 replaces the
 * list and later pages are appended to it. Title-bar taps post EventBus events, and the results
 * come back through refreshEventBus as tagged CommonEvents.
 */
package com.belvoro.kuaipi.fragment.khgl;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.YwlsListBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.yingmei.ToastUtil;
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

public class YWLSFragment extends Fragment {
    /**
     * Stored in onAttach and used for toasts and network error reporting inside the callbacks.
     */
    Context mContext;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_ywls_khname)
    TextView tvYwlsKhname;
    @BindView(R.id.tv_ywls_khyue)
    TextView tvYwlsKhyue;
    @BindView(R.id.tv_ywls_ywmoney)
    TextView tvYwlsYwmoney;
    @BindView(R.id.rv_ywls)
    RecyclerView rvYwls;
    @BindView(R.id.srl_ywls)
    SmartRefreshLayout srlYwls;
    @BindView(R.id.tv_ywls_wghmoney)
    TextView tvYwlsWghmoney;

    /**
     * One-based page number. Load-more raises it before the request, and a failed request rolls it
     * back.
     */
    private int page = 1;
    private BaseQuickAdapter adapter;
    /**
     * The adapter holds this same list instance, so changes here followed by notifyDataSetChanged
     * update the RecyclerView.
     */
    private List<YwlsListBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ywls, container, false);
        // onCreateView can run again for the same instance while registration lasts until
        // onDestroy. EventBus throws on a double register, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        tvTitleName.setText("押物流水");
        // The printer label is set only when a printer id is present; otherwise the layout's
        // default text stays.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        // The adapter has to exist before getDatas runs, because the response callback calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        getDatas();
        return view;
    }

    /**
     * Posts the customer id, company id, current page and a fixed page size of 15. Precondition:
     * the fragment has arguments containing "id".
     */
    private void getDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("customerid", getArguments().getString("id"));
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("pagenum", "" + page);
        map.put("pagesize", "" + 15);
        UtilBox.Log("入参==" + map);
        OkHttpUtils.post().url("https://api.example/api/buscustomer/mortgagemingxilist").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call skips the error notice.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                // Rollback example: page 2 fails, page returns to 1, and the next load-more asks
                // for page 2 again. Page never goes below 1.
                if (page > 1) {
                    page--;
                }
                // Both finish calls run because either a refresh or a load-more could have started
                // this request.
                if (null != srlYwls) {
                    srlYwls.finishRefresh();
                    srlYwls.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("押物流水"+response);
                // The body is parsed first as BaseBean to read the code, and only code 0 is parsed
                // again into YwlsListBean. Any other code shows the server message instead.
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    YwlsListBean bean1 = new Gson().fromJson(response, YwlsListBean.class);
                    tvYwlsKhname.setText(bean1.getData().getName() + " " + bean1.getData().getPhone());
                    tvYwlsKhyue.setText(bean1.getData().getYue() + "元");
                    tvYwlsYwmoney.setText(bean1.getData().getLeijimoney() + "元");
                    tvYwlsWghmoney.setText(bean1.getData().getWeihuanmoney() + "元");
                    // After a refresh (page 1) the old rows are cleared. After loading page 3 the
                    // new rows are appended to pages 1 and 2.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean1.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(mContext, bean.getMsg());
                }
                if (null != srlYwls) {
                    srlYwls.finishRefresh();
                    srlYwls.finishLoadMore();
                }
            }
        });
    }

    private void setAdapter() {
        // Rows alternate white at even adapter positions and the background colour at odd ones.
        // The row number is position plus one, so position 0 shows 1.
        adapter = new BaseQuickAdapter<YwlsListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_ywls, list) {
            @Override
            protected void convert(BaseViewHolder helper, YwlsListBean.DataBean.ListBean item) {
                helper.setBackgroundColor(R.id.ll_item_ywls, helper.getAdapterPosition() % 2 == 0 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.background))
                        .setText(R.id.tv_item_ywls_code, helper.getAdapterPosition() + 1 + "")
                        .setText(R.id.tv_item_ywls_name, item.getYw_kuangname())
                        .setText(R.id.tv_item_ywls_wlfs, item.getYw_type())
                        .setText(R.id.tv_item_ywls_count, item.getYw_num())
                        .setText(R.id.tv_item_ywls_unitprice, "¥" + item.getYw_money())
                        .setText(R.id.tv_item_ywls_total, "¥" + item.getZmoney())
                        .setText(R.id.tv_item_ywls_time, item.getCreate_time());
            }
        };
        // The empty view fills the RecyclerView and shows while the list has no items.
        View empty = getLayoutInflater().inflate(R.layout.layout_rv_empty,null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty);
        rvYwls.setAdapter(adapter);
        srlYwls.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDatas();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and updates the title labels by event tag. Any other tag is ignored.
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

    @OnClick({R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer})
    public void onViewClicked(View view) {
        // A quick second tap is dropped here, on top of the binding's own debouncing.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_back:
                // Back posts a FragmentEvent with null. The balance and printer taps post request
                // events, whose outcomes return as the tags handled in refreshEventBus.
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
