/*
 * Shows a paged list of update notes fetched from a server, with pull-to-refresh and load-more,
 * and a title bar whose printer and scale labels follow EventBus events. onCreateView registers
 * for events, binds the views, builds the adapter and requests the first page; onDestroyView
 * unregisters. getData posts the page number with a fixed page size of 10. Its callback clears
 * list on a first-page reply, appends results, advances page and redraws the adapter, so the
 * scroll state is carried entirely by page and list. Tapping a row's detail area opens a web page
 * for that entry.
 */
package com.belvoro.kuaipi.fragment;

import android.content.Intent;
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
import com.belvoro.kuaipi.activity.WebActivity;
import com.belvoro.kuaipi.adapter.UpdateAdapter;
import com.belvoro.kuaipi.bean.UpdateBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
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

public class UpdateListFragment extends CommonFragment {

    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.rv_update)
    RecyclerView rvUpdate;
    @BindView(R.id.srl_update)
    SmartRefreshLayout srlUpdate;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;

    private UpdateAdapter adapter;
    /**
     * The next page to request, starting at 1. It moves forward only after a page returns at least
     * one entry.
     */
    private int page = 1;
    /**
     * The list handed to the adapter. The row click handler also reads it by position.
     */
    private List<UpdateBean.DataBean.ListBean.ListBeanX> list = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_list, container, false);
        // This registration is matched by the unregister in onDestroyView. EventBus throws if the
        // same subscriber registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        tvTitleName.setText("更新内容");
        // The printer label is shown only when a printer id is set, although the text it shows is
        // the stored printer name.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        // The adapter must exist before getData runs, because the callback calls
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
     * 刷新事件
     *
     * @param callBack 自定义了一个CommonEvent类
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

    @OnClick({R.id.tv_title_balance, R.id.tv_title_printer, R.id.tv_title_back})
    public void onClick(View view) {
        // Returns early when UtilBox.isFastClick reports true, so no event is posted for that tap.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_title_back:
                // Each branch only posts an event; what happens next is up to whichever subscriber
                // receives FragmentEvent or CommonEvent.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            default:
                break;
        }
    }

    private void setAdapter() {
        adapter = new UpdateAdapter(R.layout.item_update, list);
        adapter.addChildClickViewIds(R.id.ll_item_update_detail);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the title and id from list at the tapped position, and appends the id to
                // the page address as a query value.
                startActivity(new Intent(mContext, WebActivity.class).
                        putExtra("title", list.get(position).getTitle())
                        .putExtra("url", "https://app.example/url?g=companypc&m=busUpdateInfo&a=busUpdateInfo-app&id=" + list.get(position).getId()));
            }
        });
        rvUpdate.setAdapter(adapter);
        srlUpdate.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before fetching makes the reply clear list and refill it from the
                // first page.
                page = 1;
                getData();
            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Copied into a final local so the callback judges the reply by the page it asked for,
        // even if page changes while the request is in flight. For example, after page 2 loads,
        // page is 3; if page 3 comes back empty, page stays 3, so the next load-more asks for page
        // 3 again.
        final int reqPage = page;
        map.put("pageNum", reqPage + "");
        map.put("pageSize", 10 + "");
        OkHttpUtils.post().url("https://app.example/api/busUpdateInfo/pageList").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both indicators are ended on success and on failure, whichever of refresh or
                // load-more started the call.
                if (srlUpdate != null) {
                    srlUpdate.finishRefresh();
                    srlUpdate.finishLoadMore();
                }
                // A cancelled call ends silently; any other failure is passed to UtilBox.TER.
                if (!call.isCanceled())
                    UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("更新把内容=====" + response);
                if (srlUpdate != null) {
                    srlUpdate.finishRefresh();
                    srlUpdate.finishLoadMore();
                }
                UpdateBean bean = new Gson().fromJson(response, UpdateBean.class);
                // A code of 0 is treated as success. Any other code shows the server message and
                // leaves list and page untouched.
                if (bean.getCode() == 0) {
                    // A first-page reply replaces the list, so a refresh does not duplicate
                    // entries.
                    if (reqPage == 1) {
                        list.clear();
                    }
                    if (bean.getData().getList().getList().size() > 0) {
                        list.addAll(bean.getData().getList().getList());
                        page = reqPage + 1;
                    } else {
                        // An empty first page just leaves the list cleared; the no-more-data toast
                        // is only for later pages.
                        if (reqPage > 1) {
                            ToastUtils.showToast(mContext, "没有更多数据了");
                        }
                    }
                    // Redraws even when nothing was added, since a first-page reply may have
                    // emptied the list.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }
}
