/*
 * Shows a paged, sortable list of order-quantity statistics, filtered by customer, product name, a
 * packaging-type radio choice and a start/end time range, which it fetches by form POST and parses
 * with Gson. Every filter edit, sort toggle, confirmed date pick and pull-to-refresh sets page to
 * 1 and calls getData. A first-page reply clears the shared list before adding rows; a later page
 * appends. Load-more calls getData with the page already advanced by the previous reply. Between
 * onCreateView and onDestroyView the fragment listens on EventBus for scale and printer connection
 * events, and it posts FragmentEvents to open a detail screen or go back.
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
import android.widget.RadioGroup;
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
import com.belvoro.kuaipi.adapter.XDLTJAdapter;
import com.belvoro.kuaipi.bean.XDLTJBean;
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

/**
 * mContext, used for toasts and the picker colour, comes from CommonFragment.
 */
public class XDLTJFragment extends CommonFragment {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_xdltj_goods)
    EditText etXdltjGoods;
    @BindView(R.id.et_xdltj_kh)
    EditText etXdltjKh;
    @BindView(R.id.tv_xdltj_start)
    TextView tvXdltjStart;
    @BindView(R.id.tv_xdltj_end)
    TextView tvXdltjEnd;
    @BindView(R.id.rv_xdltj)
    RecyclerView rvXdltj;
    @BindView(R.id.srl_xdltj)
    SmartRefreshLayout srlXdltj;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.iv_xdltj_spname)
    ImageView ivXdltjSpname;
    @BindView(R.id.iv_xdltj_xdl)
    ImageView ivXdltjXdl;
    @BindView(R.id.rg_xdltj_bztype)
    RadioGroup rgXdltjBztype;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;


    /**
     * Wraps the same list object that getData mutates before calling notifyDataSetChanged, so list
     * must stay the same instance and never be reassigned.
     */
    private XDLTJAdapter adapter;
    /**
     * Next page to request. getData advances it only after a successful, non-empty reply, so an
     * empty or failed load-more asks for the same page again.
     */
    private int page = 1;
    private String sort = "3"; //默认升序  3 按产品名称升序  4 按产品名称降序 5下单量升序 6下单量降序
    /**
     * The empty string is sent for the "all" choice; any other value is a code set by the radio
     * listener and passed to the server as-is.
     */
    private String packagedType = "";
    /**
     * Shared by the adapter and the item click handler, so a click position indexes straight into
     * it.
     */
    private List<XDLTJBean.DataBean.ListBean.ListBeanX> list = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xdltj, container, false);
        ButterKnife.bind(this, view);
        // Must be balanced by the unregister in onDestroyView: EventBus throws when an object that
        // is already registered registers again, which would happen on a second onCreateView.
        EventBus.getDefault().register(this);

        // A printer name is shown only when a printer id is already set app-wide; otherwise the
        // layout's default text stays.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("下单量统计");

        // The default range covers the whole current day, from 00:00:00 to 23:59:59.
        tvXdltjStart.setText(UtilBox.getToday() + " 00:00:00");
        tvXdltjEnd.setText(UtilBox.getToday() + " 23:59:59");
        // Matches the initial sort "3" (name ascending); the quantity arrow keeps its layout
        // image.
        ivXdltjSpname.setImageResource(R.mipmap.icon_shang);
        // Listeners and the adapter are set before the first getData, so the first reply has an
        // adapter to notify.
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
     * Runs on the main thread because it changes views; any tag other than these three is ignored.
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

    private void setListener() {
        etXdltjKh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires after every character typed or deleted, so each keystroke sends its own
            // first-page request.
            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                getData();
            }
        });
        etXdltjGoods.addTextChangedListener(new TextWatcher() {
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
        rgXdltjBztype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id that no case lists leaves packagedType unchanged but still triggers the
                // refetch below.
                switch (checkedId) {
                    case R.id.rb_xdltj_all:
                        packagedType = "";
                        break;
                    case R.id.rb_xdltj_fdz:
                        packagedType = "1";
                        break;
                    case R.id.rb_xdltj_dz:
                        packagedType = "2";
                        break;
                    case R.id.rb_xdltj_ls:
                        packagedType = "3";
                        break;
                    case R.id.rb_xdltj_sz:
                        packagedType = "0";
                        break;
                }
                page = 1;
                getData();
            }
        });
    }

    private void setAdapter() {
        adapter = new XDLTJAdapter(R.layout.item_xdltj, list);
        adapter.addChildClickViewIds(R.id.item_tv_xssptj_todetail);
        rvXdltj.setAdapter(adapter);
        // Only the child view registered with addChildClickViewIds triggers this. The detail
        // screen gets the row's product fields plus the current time range, customer text and
        // packaging type.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                XDLTJDetailFragment fragment = new XDLTJDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("productId", list.get(position).getProductId());
                bundle.putString("productName", list.get(position).getProductName());
                bundle.putString("baseunitName", list.get(position).getBaseunitName());
                bundle.putString("startDate", tvXdltjStart.getText().toString());
                bundle.putString("endDate", tvXdltjEnd.getText().toString());
                bundle.putString("customerName", etXdltjKh.getText().toString());
                bundle.putString("packagedType", packagedType);
                fragment.setArguments(bundle);
                // This fragment does not add the detail fragment itself; whoever handles
                // FragmentEvent shows it.
                EventBus.getDefault().post(new FragmentEvent(fragment));
            }
        });

        srlXdltj.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not changed here; getData requests whatever page the last successful
                // non-empty reply left.
                getData();
            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("customerName", etXdltjKh.getText().toString());
        map.put("productName", etXdltjGoods.getText().toString());
        map.put("packagedType", packagedType);
        // Snapshot of the page this request asks for, so the reply is handled against it even if
        // page changes meanwhile, for example when a refresh resets it while a load-more is still
        // pending.
        final int reqPage = page;
        map.put("pageNum", "" + reqPage);
        // Only an empty page stops further loading; a reply shorter than 15 rows still advances
        // page.
        map.put("pageSize", "15");
        map.put("startDate", tvXdltjStart.getText().toString());
        map.put("endDate", tvXdltjEnd.getText().toString());
        map.put("sort",sort);
        UtilBox.Log("入参===" + map);
        OkHttpUtils.post().url("https://api.example/api/finReportOrderXiaDanLiang/pageList")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A cancelled call shows no error toast, but both indicators are stopped either
                // way. srlXdltj is null-checked because the binding's unbind sets it to null.
                if (!call.isCanceled()) UtilBox.TER(mContext);
                if (srlXdltj != null) {
                    srlXdltj.finishRefresh();
                    srlXdltj.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String s, int i) {
                UtilBox.Log("下单表统计=======" + s);
                XDLTJBean bean = new Gson().fromJson(s, XDLTJBean.class);
                // Code 0 counts as success; any other code shows the server's msg instead.
                if (0 == bean.getCode()) {
                    // Worked example: reqPage 1 returns 15 rows, so the list holds 15 and page
                    // becomes 2. Load-more sends 2 and gets 15 more, giving 30 rows and page 3.
                    // Page 3 returns nothing, so a toast appears and page stays 3.
                    if (reqPage == 1) list.clear();
                    if (bean.getData().getList().getList().size() > 0) {
                        list.addAll(bean.getData().getList().getList());
                        page = reqPage + 1;
                    } else if (reqPage > 1) {
                        // An empty first page leaves the list empty with no toast.
                        ToastUtils.showToast(mContext, "没有更多数据了");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
                if (srlXdltj != null) {
                    srlXdltj.finishRefresh();
                    srlXdltj.finishLoadMore();
                }
            }

        });
    }

    @OnClick({R.id.tv_title_balance, R.id.tv_title_printer, R.id.ll_xdltj_spname, R.id.ll_xdltj_xdl, R.id.tv_xdltj_start, R.id.tv_xdltj_end, R.id.tv_title_back})
    public void onClick(View v) {
        if (UtilBox.isFastClick()) return;    //起到每次点击有一个时间间隔
        switch (v.getId()) {
            case R.id.tv_title_back:
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_xdltj_start:
                checkTime(tvXdltjStart);
                break;
            case R.id.tv_xdltj_end:
                checkTime(tvXdltjEnd);
                break;
            // The name header toggles between 3 and 4; coming from a quantity sort (5 or 6), it
            // starts at 3. The other column's arrow is reset first, so only one column shows a
            // direction.
            case R.id.ll_xdltj_spname:
                ivXdltjXdl.setImageResource(R.mipmap.icon_normal);
                if ("4".equals(sort)) {
                    sort = "3";
                    ivXdltjSpname.setImageResource(R.mipmap.icon_shang);
                } else if ("3".equals(sort)) {
                    sort = "4";
                    ivXdltjSpname.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "3";
                    ivXdltjSpname.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                break;
            // The same toggle for quantity between 5 and 6; coming from a name sort, it starts at
            // 5.
            case R.id.ll_xdltj_xdl:
                ivXdltjSpname.setImageResource(R.mipmap.icon_normal);
                if ("6".equals(sort)) {
                    sort = "5";
                    ivXdltjXdl.setImageResource(R.mipmap.icon_shang);
                } else if ("5".equals(sort)) {
                    sort = "6";
                    ivXdltjXdl.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "5";
                    ivXdltjXdl.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                break;
        }
    }


    /**
     * Opens a dialog picker for the tapped label. On confirm it checks the choice against the
     * other bound, then writes it to the label and refetches from page 1.
     */
    private void checkTime(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));

        TimePickerBuilder1 builder = new TimePickerBuilder1(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The pick is rejected when UtilBox.timeCompare of (start, end) returns 1; the
                // label and the list then stay unchanged.
                if (textView == tvXdltjStart) {
                    if (UtilBox.timeCompare(UtilBox.dateformat3.format(date), tvXdltjEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.showToast(mContext, "结束时间不可早于开始时间");
                        return;
                    }
                } else if (textView == tvXdltjEnd) {
                    if (UtilBox.timeCompare(tvXdltjStart.getText().toString(), UtilBox.dateformat3.format(date), "yyyy-MM-dd HH:mm:ss") == 1) {
                        ToastUtils.showToast(mContext, "结束时间不可早于开始时间");
                        return;
                    }
                }

                // This dateformat3 text is what getData sends as startDate/endDate and what the
                // detail screen receives.
                textView.setText(UtilBox.dateformat3.format(date));
                page = 1;
                getData();
            }
        });
        // The cancel handler does nothing, so cancelling, or tapping outside since outside cancel
        // is on, just leaves both labels as they were.
        builder.addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})//分别对应年月日时分秒
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.green))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(null, null)
                .isDialog(true)
                .build().show();
    }
}
