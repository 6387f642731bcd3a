/*
 * Shows a paged list of detail rows for one product, filtered by a start time, an end time and a
 * customer text box, and loaded by POST requests to a server. The arguments bundle supplies the
 * fixed product fields and the first filter values. Every filter change and every pull-to-refresh
 * goes back to page 1, while load-more asks for the stored next page. Each request carries a
 * sequence number, and only the newest response changes the shared list that backs the adapter.
 * Title-bar taps and row taps post EventBus events, and incoming CommonEvents update the scale and
 * printer labels.
 */
package com.belvoro.kuaipi.fragment.xdltj;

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
import com.belvoro.kuaipi.adapter.XDLTJDetailAdapter;
import com.belvoro.kuaipi.bean.XDLTJDetailBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.bddd.BDDDXQFragment;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XDLTJDetailFragment extends CommonFragment {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;

    @BindView(R.id.et_xdltjxq_kh)
    EditText etXdltjxqKh;
    @BindView(R.id.tv_xdltjxq_start)
    TextView tvXdltjxqStart;
    @BindView(R.id.tv_xdltjxq_end)
    TextView tvXdltjxqEnd;

    @BindView(R.id.rv_xdltjxq)
    RecyclerView rvXdltjxq;
    @BindView(R.id.srl_xdltjxq)
    SmartRefreshLayout srlXdltjxq;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    private XDLTJDetailAdapter adapter;
    /**
     * Next page number to request. Only a non-empty response advances it, so a load-more after an
     * empty page asks for the same page again.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list, so clearing or appending here and then calling
     * notifyDataSetChanged is how rows reach the screen.
     */
    private List<XDLTJDetailBean.DataBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * Counts the requests sent by getDetails, so only the newest response is applied.
     */
    private int fetchSeq = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xdltj_detail, container, false);
        ButterKnife.bind(this, view);
        // Registration is tied to the view, matching the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // Without a stored printer id, the printer label keeps its layout text.
        if (!TextUtils.isEmpty(MyApplication.printerId))
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);

        tvTitleName.setText(getArguments().getString("productName"));

        tvXdltjxqStart.setText(getArguments().getString("startDate"));
        tvXdltjxqEnd.setText(getArguments().getString("endDate"));
        // This text is set before setAdapter attaches the TextWatcher, so it does not start a
        // fetch; the explicit getDetails below makes the first load.
        etXdltjxqKh.setText(getArguments().getString("customerName"));

        setAdapter();
        getDetails();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so it can touch views. The constant is compared first, so a null tag
     * matches no branch.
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

    private void setAdapter() {
        adapter = new XDLTJDetailAdapter(R.layout.item_xdltj_detail, list);
        // Only taps on this child view reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.item_tv_xdltjxq_todetail);
        rvXdltjxq.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BDDDXQFragment bdddxqFragment = new BDDDXQFragment();
                Bundle bundle = new Bundle();
                // The position can index list directly because the adapter displays this same
                // list.
                bundle.putString("id", list.get(position).getId());
                bundle.putInt("position", position);
                bdddxqFragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(bdddxqFragment));
            }
        });

        // Refresh restarts from page 1; load-more keeps page, which holds the next page to fetch.
        srlXdltjxq.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDetails();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDetails();
            }
        });

        etXdltjxqKh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                getDetails();
            }
        });
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer, R.id.tv_xdltjxq_start, R.id.tv_xdltjxq_end})
    public void onClick(View view) {
        // Repeated quick taps are dropped here, on top of the debouncing listeners set up by the
        // view binding.
        if (UtilBox.isFastClick()) return;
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
            case R.id.tv_xdltjxq_start:
                checkTime(tvXdltjxqStart);
                break;
            case R.id.tv_xdltjxq_end:
                checkTime(tvXdltjxqEnd);
                break;
        }
    }

    private void checkTime(final TextView textView) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date(System.currentTimeMillis()));

        new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A result of 1 from timeCompare rejects the pick: the label stays unchanged and
                // no fetch is made. For example, a start of 10:00 against an end of 09:00 on the
                // same day shows the toast.
                if (textView == tvXdltjxqStart) {
                    if (UtilBox.timeCompare(UtilBox.dateformat3.format(date), tvXdltjxqEnd.getText().toString(),
                            "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.showToast(mContext, "结束时间不可早于开始时间");
                        return;
                    }
                } else if (textView == tvXdltjxqEnd) {
                    if (UtilBox.timeCompare(tvXdltjxqStart.getText().toString(), UtilBox.dateformat3.format(date),
                            "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.showToast(mContext, "结束时间不可早于开始时间");
                        return;
                    }
                }
                // Only an accepted time reaches here; it replaces the label text and reloads from
                // page 1 with the new range.
                textView.setText(UtilBox.dateformat3.format(date));
                page = 1;
                getDetails();
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .isDialog(true)
                .build()
                .show();
    }

    /**
     * Builds the POST parameters from the arguments bundle plus the current filter views, sends
     * them, and applies the result to list, page and the refresh layout.
     */
    private void getDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", getArguments().getString("productId"));
        map.put("productName", getArguments().getString("productName"));
        map.put("baseunitName", getArguments().getString("baseunitName"));
        map.put("startDate", tvXdltjxqStart.getText().toString());
        map.put("endDate", tvXdltjxqEnd.getText().toString());
        map.put("customerName", etXdltjxqKh.getText().toString());
        map.put("packagedType", getArguments().getString("packagedType"));
        // Both values are captured at send time so the callbacks use this request's page and
        // number, not whatever the fields hold later. Example: two quick keystrokes send seq 3 and
        // then 4; when 3 answers, fetchSeq is 4, so 3 is ignored.
        final int requestPage = page;
        final int seq = ++fetchSeq;
        map.put("pageNum", "" + requestPage);
        // Fixed page size of 15 rows per request.
        map.put("pageSize", "15");
        OkHttpUtils.post().url("https://app.example/api/finReportOrderXiaDanLiang/detailsList")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call shows no error, but the refresh indicators are still
                        // stopped.
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                        // The binding's unbind sets this field to null, so a response that arrives
                        // after the view is gone skips the layout calls.
                        if (srlXdltjxq != null) {
                            srlXdltjxq.finishRefresh();
                            srlXdltjxq.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("下单表统计详情=======" + response);
                        // A newer request is in flight, and its response will fill the list.
                        if (seq != fetchSeq)
                            return;
                        XDLTJDetailBean bean = new Gson().fromJson(response, XDLTJDetailBean.class);
                        if (bean.getCode() == 0) {
                            // Page 1 replaces the list; later pages append to it.
                            if (requestPage == 1)
                                list.clear();
                            if (bean.getData().getList().getList().size() > 0) {
                                list.addAll(bean.getData().getList().getList());
                                // Example: a request for page 2 that returns 15 rows sets page to
                                // 3.
                                page = requestPage + 1;
                            } else {
                                // An empty first page just shows an empty list; only an empty
                                // later page shows the toast.
                                if (requestPage > 1)
                                    ToastUtils.showToast(mContext, "没有更多数据");
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-zero code leaves the list and page untouched and shows the
                            // server message.
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                        // Stale responses return before this point, so the indicators are stopped
                        // by the newest response or by an error callback.
                        if (srlXdltjxq != null) {
                            srlXdltjxq.finishRefresh();
                            srlXdltjxq.finishLoadMore();
                        }
                    }
                });
    }
}
