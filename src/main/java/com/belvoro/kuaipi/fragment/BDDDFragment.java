/*
 * Shows a paged list of report orders fetched from the backend, filtered by two search fields, an
 * order-status radio group and a print-status radio group. Filter changes, pull-to-refresh, the
 * refresh button and some sticky CommonEvents set page to 1 and call getData, which posts all
 * filters and either replaces or appends to the list the adapter shows; load-more increments page
 * first. listRequest numbers each list request so only the newest reply may change the list. Row
 * taps delete, print, open preview screens, or post FragmentEvents carrying the row id and
 * position. Other CommonEvent tags patch one row in place by index.
 */
package com.belvoro.kuaipi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.BDDDAdapter;
import com.belvoro.kuaipi.bean.BDDDBean;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.PrintBean;
import com.belvoro.kuaipi.dialog.CustomDialog;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.bddd.BDDDAddFragment;
import com.belvoro.kuaipi.fragment.bddd.BDDDXQFragment;
import com.belvoro.kuaipi.fragment.bddd.SortFragment;
import com.belvoro.kuaipi.fragment.bddd.XSTJFragment;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.BaseFragment;
import com.belvoro.kuaipi.yingmei.YingMeiBlueToothListActivity;
import com.belvoro.kuaipi.yingmei.YingMeiWifiListActivity;
import com.belvoro.kuaipi.yingmei.YuLanImageActivity;
import com.belvoro.kuaipi.yingmei.YuLanImageCustomActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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

/*
 * 报单订单
 * */
public class BDDDFragment extends BaseFragment {
    @BindView(R.id.tv_bddd_tongji)
    TextView tvBdddTongji;
    @BindView(R.id.tv_bddd_sanlian)
    TextView tvBdddSanLian;
    @BindView(R.id.rv_bddd)
    RecyclerView rvBddd;
    @BindView(R.id.et_bddd_search)
    EditText etBdddSearch;
    @BindView(R.id.et_bddd_search1)
    EditText etBdddSearch1;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.refresh_bddd)
    SmartRefreshLayout refreshBddd;
    /**
     * Besides filtering, these two buttons have their labels rewritten with counts from each
     * successful list reply.
     */
    @BindView(R.id.rb_bddd_weifenjian)
    RadioButton rb_bddd_weifenjian;
    @BindView(R.id.rb_bddd_zhengzaifenjian)
    RadioButton rb_bddd_zhengzaifenjian;
    /**
     * list is the single instance given to the adapter; getData clears or appends to it, and other
     * code edits its rows in place and calls notifyDataSetChanged.
     */
    BDDDAdapter adapter;
    List<BDDDBean.DataBean.ListBean1.ListBean> list;
    /**
     * One-based page number sent as pageNum; any call to getData with page 1 replaces the list,
     * while higher pages append.
     */
    int page = 1;
    @BindView(R.id.rg_bddd_state)
    RadioGroup rg;
    @BindView(R.id.rg_bddd_isPrint)
    RadioGroup rgIsPrint;
    /**
     * Set by the order-status radio group to "", "0", "1" or "2"; the empty string is what the
     * "all" button sends.
     */
    private String reportOrderStatus = "";
    /**
     * Set by the print radio group to "", "1" or "0" and sent as the isPrint parameter.
     */
    private String isPrint = "";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_bddd;
    }

    @Override
    protected void init() {
        // initView must run first: getData reads the search fields and its reply writes into list
        // and adapter, both created in initView.
        initView();
        getData();
    }

    /**
     * Because the subscription is sticky, it also receives the last sticky CommonEvent posted
     * before this subscriber registered. The tag selects the action.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("refreshBDDD".equals(callBack.getTag())) {
            page = 1;
            getData();
        } else if ("refreshBDDDOne".equals(callBack.getTag())) {
            // x must be a valid index into the current list; here B, A and C carry the order
            // status, pay status and print flag, and only those three fields of that row change,
            // with no reload.
            int x = callBack.getX();
            list.get(x).setReportOrderStatus(callBack.getB());
            list.get(x).setReportPayStatus(callBack.getA());
            list.get(x).setIsPrint(callBack.getC());
            adapter.notifyDataSetChanged();
        } else if ("refreshBDDDSearch".equals(callBack.getTag())) {
            // Setting text fires each field's TextWatcher, and each one calls getData. This branch
            // can therefore send up to three list requests; getData lets only the newest reply
            // fill the list.
            etBdddSearch.setText(callBack.getA() == null ? "" : callBack.getA());
            etBdddSearch1.setText(callBack.getB() == null ? "" : callBack.getB());
            page = 1;
            getData();
        } else if ("refreshBDDDOnePrint".equals(callBack.getTag())) {
            // In this tag the print flag comes in A, unlike refreshBDDDOne where it comes in C.
            int x = callBack.getX();
            list.get(x).setIsPrint(callBack.getA());
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        // Each branch resets page to 1 so the reply replaces the list instead of appending to it
        // under the new filter.
        rgIsPrint.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_bddd_all_isPrint) {
                    isPrint = "";
                    page = 1;
                    getData();
                } else if (checkedId == R.id.rb_bddd_yidayin_isPrint) {
                    isPrint = "1";
                    page = 1;
                    getData();
                } else if (checkedId == R.id.rb_bddd_weidayin_isPrint) {
                    isPrint = "0";
                    page = 1;
                    getData();
                }
            }
        });

        // Same pattern as the print filter: store the status code, restart at page 1, reload.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_bddd_all) {
                    reportOrderStatus = "";
                    page = 1;
                    getData();
                } else if (checkedId == R.id.rb_bddd_yifenjian) {
                    reportOrderStatus = "2";
                    page = 1;
                    getData();
                } else if (checkedId == R.id.rb_bddd_weifenjian) {
                    reportOrderStatus = "0";
                    page = 1;
                    getData();
                } else if (checkedId == R.id.rb_bddd_zhengzaifenjian) {
                    reportOrderStatus = "1";
                    page = 1;
                    getData();
                }
            }
        });

        list = new ArrayList<>();
        adapter = new BDDDAdapter(mContext, list);
        rvBddd.setAdapter(adapter);
        // Rows report taps through this listener with the tapped child view, so v.getId() picks
        // the action and position picks the row.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Returns early when UtilBox.isFastClick reports true, so a rapid repeat tap does
                // nothing.
                if (UtilBox.isFastClick()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.item_iv_bddd_select:
                        // Only toggles the flag; the batch print in onViewClicked later collects
                        // every row with it set.
                        list.get(position).setSelect(!list.get(position).isSelect());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.item_tv_bddd_delete://删除
                        // The delete request is sent only from the dialog's confirm callback,
                        // using the position captured at tap time.
                        new Dialog(mContext, "确定", "确定要删除吗?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                delete(position);
                            }
                        });
                        break;
                    case R.id.item_tv_bddd_print://打印
                        // The preview screen gets the row id, a fixed type of "BDDD", the current
                        // print flag and the row position.
                        startActivity(new Intent(mContext, YuLanImageActivity.class)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("type", "BDDD")
                                .putExtra("isPrint", list.get(position).getIsPrint())
                                .putExtra("position", position)
                        );
                        break;
                    case R.id.item_tv_bddd_print_zdy://打印(自定义模版)
                        startActivity(new Intent(mContext, YuLanImageCustomActivity.class)
                                .putExtra("id", list.get(position).getId())
                                .putExtra("type", "BDDD")
                                .putExtra("isPrint", list.get(position).getIsPrint())
                                .putExtra("position", position)
                        );
                        break;
                    case R.id.item_tv_bddd_print_xiaopiao://小票打印
                        // TextUtils.isEmpty is true for both null and "", so printing is refused
                        // until a printer id is set; the return leaves onItemClick without opening
                        // the dialog.
                        if (TextUtils.isEmpty(MyApplication.printerId)) {
                            ToastUtils.showToast(getActivity(), "请先连接打印机");
                            return;
                        }
                        new Dialog(getActivity(), "确定", "确定要打印吗?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                // A single row's id is sent as the ids parameter, the same
                                // parameter the batch print fills with a comma-joined list.
                                printer(position, list.get(position).getId());
                            }
                        });
                        break;
                    case R.id.item_tv_bddd_details://订单详情
                        // The detail fragment is not shown here; it is posted as a FragmentEvent
                        // with the row id and position in its arguments.
                        BDDDXQFragment fragment = new BDDDXQFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId());
                        bundle.putInt("position", position);
                        fragment.setArguments(bundle);
                        EventBus.getDefault().post(new FragmentEvent(fragment));
                        break;
                    case R.id.item_tv_bddd_sort://分拣
                        SortFragment fragment1 = new SortFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", list.get(position).getId());
                        bundle1.putInt("position", position);
                        fragment1.setArguments(bundle1);
                        EventBus.getDefault().post(new FragmentEvent(fragment1));
                        break;
                }
            }
        });
        refreshBddd.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always reloads from the first page, replacing whatever pages
                // were appended.
                page = 1;
                getData();
            }
        });
        refreshBddd.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request; getData lowers it again when the newest
                // request fails or the server returns a non-zero code, so the same page is asked
                // for on the next load-more.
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
                // Every edit, including each keystroke and each setText, sends a new request; the
                // listRequest check in getData keeps an earlier reply from overwriting a later
                // one.
                page = 1;
                getData();
            }
        });
        etBdddSearch1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the first search field: any change restarts at page 1 and reloads.
                page = 1;
                getData();
            }
        });
    }

    /**
     * Comma-joined ids of the selected rows, kept in a field so the confirm dialog's callback can
     * read it after onViewClicked has returned.
     */
    String ids = "";

    /**
     * Posts the ids and MyApplication.printerSN to the print endpoint; on code 0 it shows the
     * printed and failed counts, then reloads page 1, otherwise it shows the server message.
     */
    private void printer(final int position, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("ids", id);
        params.put("sn", MyApplication.printerSN);
        UtilBox.Log("报单订单列表 打印" + params);
        OkHttpUtils
                .post()
                .url("https://backend.example/api/finReportOrder/orderPrint")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call is silent; other failures go to UtilBox.TER.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("报单订单列表 打印" + response);
                        try {
                            PrintBean bean = new Gson().fromJson(response, PrintBean.class);
                            if (bean.getCode() == 0) {
                                // Any exception while reading the reply, including a missing data
                                // object or failure list, lands in the catch below and shows the
                                // parse-failure toast instead.
                                ToastUtils.showToast(mContext, "打印成功 " + bean.getData().getPrintNum() + " 条，失败 " + bean.getData().getPrintFail().size() + " 条");
                                // Reloading from page 1 replaces the list, so rows show their
                                // print flags as the server now reports them.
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
     * Posts the tapped row's id; on code 0 it removes that row by the same position, which assumes
     * the list has not been reloaded or reordered between the tap and the reply.
     */
    private void delete(final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", list.get(position).getId());
        UtilBox.Log("报单订单列表 删除" + params);
        OkHttpUtils
                .post()
                .url("https://backend.example/api/finReportOrder/delReportOrder")
                .params(params)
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
                            // The server message is shown whatever the code; the row is removed
                            // only when the code is 0.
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

    /**
     * Incremented by every getData call; each callback compares its own number against it to tell
     * whether it still answers the newest request.
     */
    private int listRequest;//最新一次列表请求的序号

    private void getData() {
        // Example: three fast edits give requests 1, 2 and 3. Whatever order the replies arrive
        // in, replies 1 and 2 find listRequest at 3 and return early, so only reply 3 fills the
        // list.
        final int request = ++listRequest;
        Map<String, String> params = new HashMap<>();
        // All filters are sent on every request; empty search fields and empty status values go as
        // empty strings rather than being left out.
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("customerPhone", etBdddSearch.getText().toString());
        params.put("customerName", etBdddSearch1.getText().toString());
        params.put("reportOrderStatus", reportOrderStatus);
        params.put("isPrint", isPrint);
        params.put("pageNum", "" + page);
        // Fixed page size of 10 rows per request.
        params.put("pageSize", "10");
        UtilBox.Log("订单列表" + params);
        OkHttpUtils
                .post()
                .url("https://backend.example/api/finReportOrder/pageList")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        // Only the newest request may undo a load-more increment. Example:
                        // load-more raises page from 2 to 3, the request fails, and page returns
                        // to 2 so the next load-more asks for page 3 again.
                        if (request == listRequest && page > 1) {
                            page--;
                        }
                        // Both indicators are stopped whichever gesture started the request, and
                        // unlike onResponse this runs for stale requests too.
                        if (refreshBddd != null) {
                            refreshBddd.finishRefresh();
                            refreshBddd.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("订单列表" + response);
                        // A reply to a request that is no longer the newest is dropped, so an
                        // older search cannot replace the list.
                        if (request != listRequest) {
                            return;
                        }
                        // Only the newest reply stops the indicators; stale replies returned above
                        // without touching them.
                        if (refreshBddd != null) {
                            refreshBddd.finishRefresh();
                            refreshBddd.finishLoadMore();
                        }
                        try {
                            BDDDBean bean = new Gson().fromJson(response, BDDDBean.class);
                            if (bean.getCode() == 0) {
                                // Page 1 replaces the list; later pages append. Example: after
                                // page 1 gives 10 rows, a page 2 reply with 4 rows leaves 14.
                                if (page == 1) {
                                    list.clear();
                                }
                                // Rows come from data.list.list in the reply; a missing level
                                // throws and is caught as a parse failure.
                                list.addAll(bean.getData().getList().getList());
                                adapter.notifyDataSetChanged();
                                if (ivIncludeNoData != null) {
                                    // The empty-state image follows the list size after the
                                    // update, so it also shows when a filter matches nothing.
                                    if (list.size() == 0) {
                                        ivIncludeNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIncludeNoData.setVisibility(View.GONE);
                                    }
                                }
                                // The two status labels are rebuilt on each successful reply from
                                // countSortNum, whichever filters were sent.
                                rb_bddd_weifenjian.setText("未分拣(" + bean.getData().getCountSortNum().getNoFjSum() + ")");
                                rb_bddd_zhengzaifenjian.setText("正在分拣(" + bean.getData().getCountSortNum().getFjzSum() + ")");
                            } else {
                                // A server-side failure on a later page rolls page back by one, as
                                // onError does.
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtils.showToast(mContext, bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * One handler for the toolbar buttons; each case either posts a FragmentEvent, opens a dialog
     * or starts a request.
     */
    @OnClick({R.id.tv_bddd_tongji, R.id.tv_bddd_sanlian, R.id.tv_bddd_add, R.id.tv_bddd_print_xiaopiao, R.id.iv_refresh_bddd
            , R.id.tv_bddd_tongji_xiaoshou
    })
    public void onViewClicked(View view) {
        // Same fast-click guard as the row listener: a rapid repeat tap is dropped.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bddd_tongji://统计
                EventBus.getDefault().post(new FragmentEvent(new CGTJFragment()));
                break;
            case R.id.tv_bddd_tongji_xiaoshou://业绩统计
                EventBus.getDefault().post(new FragmentEvent(new XSTJFragment()));
                break;
            case R.id.tv_bddd_sanlian://打印机连接
                // The dialog offers two choices, each starting its printer-list activity and then
                // dismissing the dialog.
                final CustomDialog dialog1 = new CustomDialog(getActivity(), R.layout.dialog_print_type, Gravity.CENTER);
                dialog1.show();
                dialog1.findViewById(R.id.tv_wifi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //wifi
                        Intent intent2 = new Intent(getActivity(), YingMeiWifiListActivity.class);
                        getActivity().startActivity(intent2);
                        dialog1.dismiss();
                    }
                });
                dialog1.findViewById(R.id.tv_lanya).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //蓝牙
                        Intent intent2 = new Intent(getActivity(), YingMeiBlueToothListActivity.class);
                        getActivity().startActivity(intent2);
                        dialog1.dismiss();
                    }
                });


                break;
            case R.id.tv_bddd_add://添加
                EventBus.getDefault().post(new FragmentEvent(new BDDDAddFragment()));
                break;
            case R.id.tv_bddd_print_xiaopiao://批量打印
                // Batch printing needs a printer id just like single printing; without one it
                // stops here.
                if (TextUtils.isEmpty(MyApplication.printerId)) {
                    ToastUtils.showToast(getActivity(), "请先连接打印机");
                    return;
                }
                // ids is rebuilt from scratch on every tap, so selections from a previous batch
                // never carry over.
                ids = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        ids += list.get(i).getId() + ",";
                    }
                }
                // No selected rows leave ids empty, so the user is told to select rows and nothing
                // is sent.
                if (ids.length() == 0) {
                    ToastUtils.showToast(getActivity(), "请选择要打印的数据");
                    return;
                }
                // Drops the trailing comma. Example: selected ids 12 and 15 build "12,15," which
                // becomes "12,15".
                ids = ids.substring(0, ids.length() - 1);
                new Dialog(getActivity(), "确定", "确定要打印选中数据吗?", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        // The confirm callback reads the ids field, so it sends the string built
                        // on this tap; the position argument is -1.
                        printer(-1, ids);
                    }
                });

                break;
            case R.id.iv_refresh_bddd://刷新
                // The refresh button does the same as pull-to-refresh: restart at page 1 and
                // reload.
                page = 1;
                getData();
                break;
        }
    }
}
