/*
 * Shows a paged, sortable sales-statistics list for a date range, along with a row of totals, and
 * fetches both from two server endpoints. Every query path sets the shared fields page, byOrsy,
 * orderBy and timeType and then calls getData followed by getTotal. Those paths are view creation,
 * pull-to-refresh, load-more, search, this month, last month and each sort header. Both methods
 * build their POST parameters from those fields and the two date TextViews. getData replaces or
 * appends rows in the list the adapter holds, and getTotal fills the four summary TextViews.
 * Title-bar clicks post CommonEvent or FragmentEvent on EventBus, and connection results come back
 * through refreshEventBus, which is registered in onCreateView and unregistered in onDestroyView.
 */
package com.belvoro.kuaipi.fragment.bddd;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.XSTJAdapter;
import com.belvoro.kuaipi.bean.XSTJBean;
import com.belvoro.kuaipi.bean.XSTJBena1;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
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

public class XSTJFragment extends Fragment {
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_xstj_start)
    TextView tvStart;
    @BindView(R.id.tv_xstj_end)
    TextView tvEnd;
    @BindView(R.id.rg_xstj_time_type)
    RadioGroup rgXstjTimeType;
    @BindView(R.id.rb_xstj_sdrq)
    RadioButton rbXstjSdrq;
    @BindView(R.id.rb_xstj_xdsj)
    RadioButton rbXstjXdsj;
    @BindView(R.id.rv_xstj)
    RecyclerView rvXstj;
    @BindView(R.id.srl_xstj)
    SmartRefreshLayout srlXstj;
    @BindView(R.id.tv_xstj_xdl)
    TextView tv_xstj_xdl;
    @BindView(R.id.tv_xstj_ddje)
    TextView tv_xstj_ddje;
    @BindView(R.id.tv_xstj_yjje)
    TextView tv_xstj_yjje;
    @BindView(R.id.tv_xstj_wjje)
    TextView tv_xstj_wjje;
    @BindView(R.id.iv_xstj_xiadanliang)
    ImageView iv_xstj_xiadanliang;
    @BindView(R.id.iv_xstj_dingdanjine)
    ImageView iv_xstj_dingdanjine;
    @BindView(R.id.iv_xstj_yijiejine)
    ImageView iv_xstj_yijiejine;
    @BindView(R.id.iv_xstj_weijiejine)
    ImageView iv_xstj_weijiejine;
    @BindView(R.id.iv_xstj_tkje)
    ImageView ivXstjTkje;
    @BindView(R.id.iv_xstj_yhje)
    ImageView ivXstjYhje;
    /**
     * Captured in onAttach and used by the dialog, toast and picker calls, including those inside
     * network callbacks, so it must be set before onCreateView starts a request.
     */
    Context mContext;
    /**
     * The same instance is handed to XSTJAdapter in setAdapter, so it is only cleared and refilled
     * in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<XSTJBean.DataBean.ListBean> list = new ArrayList<>();
    private XSTJAdapter adapter;
    /**
     * One-based value sent as pageNum; every new query resets it to 1 and load-more increments it,
     * with the page size fixed at 15 in getData.
     */
    int page = 1;
    /**
     * Besides being sent to the server, it decides whether both requests add time-of-day suffixes
     * to the dates.
     */
    private String timeType = "1";//"1 下单时间 2 收到日期";
    /**
     * The search button sets this to "", so a search is driven only by the two chosen dates.
     */
    private String byOrsy = "1";//1:本月;2:上月;按日期搜索时为空
    /**
     * "" means no sorting; each sort header cycles only through its own pair of codes.
     */
    private String orderBy = "";//排序规则:1：下单量升序；2：下单量降序；3：已结金额升序；4：已结金额降序；5：未结金额升序；6：未结金额降序；7：订单金额升序；8：订单金额降序；9：退款金额升序；10：退款金额降序；11:用户优惠金额升序；12用户优惠金额降序；

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xstj, container, false);
        // Binding has to happen before any @BindView field is used below, including the listeners
        // set in setAdapter.
        ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView; registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);

        tvTitleName.setText("销售统计");
        // The printer label is replaced only when a printer id is stored; otherwise the layout's
        // own text stays.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }

        // The default range runs from the first day of this month to today, matching the initial
        // byOrsy value "1".
        tvStart.setText(UtilBox.getThisMonthFirstDay());
        tvEnd.setText(UtilBox.getToday());

        // setAdapter must run before getData, because getData's success callback calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        getData();
        getTotal();


        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops refreshEventBus from being delivered once this fragment's views
        // are torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Requests the aggregate figures for the same filters getData uses, but without pageNum or
     * pageSize. A code of 0 fills the order count and the order, settled and unsettled amount
     * TextViews; any other code shows the server's msg.
     */
    private void getTotal() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        // For order-time queries (timeType "1") a day D becomes "D 00:00:00" and the end day E
        // becomes "E 23:59:59", so the whole of both days is covered. For received-date queries
        // the bare dates are sent.
        params.put("startDate", timeType.equals("1") ? tvStart.getText().toString() + " 00:00:00" : tvStart.getText().toString());
        params.put("endDate", timeType.equals("1") ? tvEnd.getText().toString() + " 23:59:59" : tvEnd.getText().toString());
        params.put("byOrsy", byOrsy);
        params.put("orderBy", orderBy);
        params.put("timeType", timeType);

        UtilBox.Log("销售统计合计入参==" + params.toString());
        OkHttpUtils.post().url("https://shop.example/api/finReportOrder/statisticsHeji").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the dialog is closed and UtilBox.TER reports the error; the
                // totals keep their previous values.
                UtilBox.dismissDialog();
                UtilBox.TER(mContext);
                UtilBox.Log(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                UtilBox.Log("销售统计合计出参==" + response);
                // The whole response is parsed with Gson, and code 0 is treated as success.
                XSTJBena1 bean = new Gson().fromJson(response, XSTJBena1.class);
                if (bean.getCode() == 0) {
                    tv_xstj_xdl.setText(bean.getData().getXdSum());
                    tv_xstj_ddje.setText(bean.getData().getOrderMoney());
                    tv_xstj_yjje.setText(bean.getData().getSettleMoney());
                    tv_xstj_wjje.setText(bean.getData().getNoSettleMoney());
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }

            }
        });
    }

    /**
     * Requests one page of up to 15 rows with the current filters and sort order, then merges it
     * into list according to page.
     */
    private void getData() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("startDate", timeType.equals("1") ? tvStart.getText().toString() + " 00:00:00" : tvStart.getText().toString());
        params.put("endDate", timeType.equals("1") ? tvEnd.getText().toString() + " 23:59:59" : tvEnd.getText().toString());
        params.put("byOrsy", byOrsy);
        params.put("orderBy", orderBy);
        params.put("pageNum", page + "");
        params.put("pageSize", "15");
        params.put("timeType", timeType);

        UtilBox.Log("销售统计入参==" + params.toString());
        OkHttpUtils.post().url("https://shop.example/api/finReportOrder/statisticsPageList").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                UtilBox.TER(mContext);
                UtilBox.Log(e.toString());
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page again; page 1 is left as it is.
                if (page > 1) {
                    page--;
                }
                // Both indicators are finished because the callback cannot tell whether
                // pull-to-refresh or load-more started the request.
                if (srlXstj != null) {
                    srlXstj.finishRefresh();
                    srlXstj.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                UtilBox.Log("销售统计出参==" + response);
                XSTJBean bean = new Gson().fromJson(response, XSTJBean.class);
                if (bean.getCode() == 0) {
                    // Page 1 replaces the rows, and later pages append to them; for example, page
                    // 2 adds up to 15 rows after the first 15.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }

                // The indicators are stopped both on success and when the server reports an error
                // code.
                if (srlXstj != null) {
                    srlXstj.finishRefresh();
                    srlXstj.finishLoadMore();
                }
            }
        });
    }

    /**
     * Runs on the main thread, so it can write to the title TextViews directly. It reacts to the
     * connection results that follow the linkBluetooth and linkPrinter requests posted from
     * onViewClicked, and ignores any other tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {//连接蓝牙成功
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {//连接蓝牙失败
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {//连接打印机成功
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    /**
     * Connects list to the RecyclerView and installs the refresh, load-more and time-type
     * listeners, all of which act on the shared query fields.
     */
    private void setAdapter() {

        adapter = new XSTJAdapter(R.layout.item_xstj_rv, list);

        rvXstj.setAdapter(adapter);

        srlXstj.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 and keeps the current dates, sort order and
                // time type.
                page = 1;
                getData();
                getTotal();
            }
        });

        srlXstj.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; getData's error path rolls this increment
                // back.
                page++;
                getData();
                getTotal();
            }
        });

        // Only changes timeType, and the new value takes effect on the next request rather than
        // immediately.
        rgXstjTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_xstj_sdrq://收到日期
                        timeType = "2";
                        break;
                    case R.id.rb_xstj_xdsj://下单时间
                        timeType = "1";
                        break;
                }
            }
        });
    }


    @OnClick({R.id.tv_xstj_shangyue, R.id.tv_xstj_benyue, R.id.tv_xstj_search, R.id.tv_xstj_start, R.id.tv_xstj_end, R.id.tv_title_printer, R.id.tv_title_back, R.id.tv_title_balance, R.id.ll_xstj_xiadanliang, R.id.ll_xstj_dingdanjine, R.id.ll_xstj_yijiejine, R.id.ll_xstj_weijiejine, R.id.ll_xstj_tkje, R.id.ll_xstj_yhje})
    public void onViewClicked(View view) {
        // isFastClick drops rapid repeated taps, so one tap cannot start duplicate requests.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_balance://连接电子秤
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer://连接打印机
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_back://点击返回
                // Back is signalled by posting a FragmentEvent that carries null.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_xstj_search:
                // The search clears byOrsy, so the server filters by the chosen dates alone, and
                // the results restart from the first page.
                page = 1;
                byOrsy = "";
                getData();
                getTotal();
                break;
            case R.id.tv_xstj_benyue:
                // The this-month preset rewrites both dates and sets byOrsy to "1"; the last-month
                // case below does the same with "2".
                tvStart.setText(UtilBox.getThisMonthFirstDay());
                tvEnd.setText(UtilBox.getToday());
                page = 1;
                byOrsy = "1";
                getData();
                getTotal();
                break;
            case R.id.tv_xstj_shangyue:
                tvStart.setText(UtilBox.getLastMonthFirstDay());
                tvEnd.setText(UtilBox.getLastMonthEndDay());
                page = 1;
                byOrsy = "2";
                getData();
                getTotal();
                break;
            case R.id.tv_xstj_start:
                // Opening the picker only changes the date text, and nothing is fetched until
                // search or a preset is tapped.
                checkTime(tvStart);
                break;
            case R.id.tv_xstj_end:
                checkTime(tvEnd);
                break;
            // Repeated taps on a sort header cycle through three states. For the order count the
            // cycle is "" → "1" with the up icon, → "2" with the down icon, → "" with the neutral
            // icon. Tapping another header while one is active starts that header at its ascending
            // code, because orderBy then matches neither of its branches.
            case R.id.ll_xstj_xiadanliang://下单量排序
                // The reset comes first, so afterwards only the tapped header can show a direction
                // arrow.
                initOrderBy();
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_xia);
                } else if ("2".equals(orderBy)) {
                    orderBy = "";
                    iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "1";
                    iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_shang);
                }
                // Any sort change reloads from page 1, so earlier pages in the old order are not
                // mixed with the new ones.
                page = 1;
                getData();
                getTotal();
                break;
            case R.id.ll_xstj_yijiejine://已结金额排序
                initOrderBy();
                // Same three-state cycle as the order count, using codes "3" and "4" for the
                // settled amount.
                if ("3".equals(orderBy)) {
                    orderBy = "4";
                    iv_xstj_yijiejine.setImageResource(R.mipmap.icon_xia);
                } else if ("4".equals(orderBy)) {
                    orderBy = "";
                    iv_xstj_yijiejine.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "3";
                    iv_xstj_yijiejine.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                getTotal();
                break;
            case R.id.ll_xstj_weijiejine://未结金额排序
                initOrderBy();
                // Codes "5" and "6" cycle the unsettled amount in the same way.
                if ("5".equals(orderBy)) {
                    orderBy = "6";
                    iv_xstj_weijiejine.setImageResource(R.mipmap.icon_xia);
                } else if ("6".equals(orderBy)) {
                    orderBy = "";
                    iv_xstj_weijiejine.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "5";
                    iv_xstj_weijiejine.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                getTotal();
                break;
            case R.id.ll_xstj_dingdanjine://订单金额排序
                initOrderBy();
                // Codes "7" and "8" cycle the order amount in the same way.
                if ("7".equals(orderBy)) {
                    orderBy = "8";
                    iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_xia);
                } else if ("8".equals(orderBy)) {
                    orderBy = "";
                    iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "7";
                    iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                getTotal();
                break;
            case R.id.ll_xstj_tkje://退款金额排序
                initOrderBy();
                // Codes "9" and "10" cycle the refund amount in the same way.
                if ("9".equals(orderBy)) {
                    orderBy = "10";
                    ivXstjTkje.setImageResource(R.mipmap.icon_xia);
                } else if ("10".equals(orderBy)) {
                    orderBy = "";
                    ivXstjTkje.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "9";
                    ivXstjTkje.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                getTotal();
                break;
            case R.id.ll_xstj_yhje://优惠金额排序
                initOrderBy();
                // Codes "11" and "12" cycle the user discount amount in the same way.
                if ("11".equals(orderBy)) {
                    orderBy = "12";
                    ivXstjYhje.setImageResource(R.mipmap.icon_xia);
                } else if ("12".equals(orderBy)) {
                    orderBy = "";
                    ivXstjYhje.setImageResource(R.mipmap.icon_normal);
                } else {
                    orderBy = "11";
                    ivXstjYhje.setImageResource(R.mipmap.icon_shang);
                }
                page = 1;
                getData();
                getTotal();
                break;
        }
    }

    /**
     * Sets all six sort arrows to the neutral icon; it does not touch orderBy, so the callers
     * update that themselves.
     */
    private void initOrderBy() {
        iv_xstj_xiadanliang.setImageResource(R.mipmap.icon_normal);
        iv_xstj_dingdanjine.setImageResource(R.mipmap.icon_normal);
        iv_xstj_yijiejine.setImageResource(R.mipmap.icon_normal);
        iv_xstj_weijiejine.setImageResource(R.mipmap.icon_normal);
        ivXstjYhje.setImageResource(R.mipmap.icon_normal);
        ivXstjTkje.setImageResource(R.mipmap.icon_normal);
    }

    /**
     * Opens a year-month-day picker dialog bound to the given date TextView. Confirming writes the
     * date formatted with UtilBox.dateformat1, and cancelling empties the text. The next request
     * reads that text through getData and getTotal.
     */
    private void checkTime(TextView tvTime) {
        //可选的最晚日期为今天
        Calendar selectedDate = Calendar.getInstance();
        // selectedDate ends up holding the current moment and is used below as the latest date the
        // picker allows.
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        selectedDate.setTime(date);
        OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The formatted text is what the query methods send, so its format has to match
                // what the server expects for the dates.
                tvTime.setText(UtilBox.dateformat1.format(date));
            }
        };
        //时间选择器
        TimePickerBuilder1 pvTime = new TimePickerBuilder1(getActivity(), timeSelect)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击取消，清空所选时间
                        tvTime.setText("");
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
                .setBgColor(0xFFFFFFFF)
                .setRangDate(null, selectedDate)
                .isDialog(true)//是否显示为对话框样式
                .build();
        // show() displays the picker as a dialog because isDialog(true) was set, and the range
        // ends at today while its lower bound is passed as null.
        pvTime.show();//弹出时间选择器
    }
}
