/*
 * Shows a paged, searchable list of goods, filtered by sale state, with row actions to edit,
 * delete, start or stop sale, and toggle two visibility flags. getDatas posts the search key, page
 * number, a page size of 15 and the state filter, then appends the results to goodsList, the list
 * the adapter was built on. Pull-to-refresh, search edits, filter changes and an "UpdateGoods"
 * string event reset page to 1 before loading, while load-more keeps the current page. Row actions
 * ask for confirmation, post the item's id, and on code 0 change the local item and redraw instead
 * of reloading. Navigation and device requests go out through EventBus, so the fragment registers
 * in onCreateView and unregisters in onDestroyView.
 */
package com.belvoro.kuaipi.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.SPXXGoodsAdapter2;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.GoodsListBeanNew;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.spxx.AddGoodsFragmentNew;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品信息
 */
public class SPXXFragment extends CommonFragment {
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.et_spxx_search)
    EditText etSearch;
    @BindView(R.id.rv_spxx)
    RecyclerView rvSpxx;
    @BindView(R.id.srl_spxx)
    SmartRefreshLayout srlSpxx;
    @BindView(R.id.rg_spxx_state)
    RadioGroup rgSpxxState;
    @BindView(R.id.tv_baodan_spxx)
    TextView tvBaoDanSpxx;
    @BindView(R.id.tv_spxx_pf)
    TextView tvSpxxPf;
    /**
     * Created in setAdapter, which runs before the first getDatas, so the response callbacks can
     * use it.
     */
    private SPXXGoodsAdapter2 adapter;
    private String searchKey = "";
    /**
     * Next page to request, starting at 1; it only advances after a non-empty page has been
     * appended.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list object, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<GoodsListBeanNew.DataBean> goodsList = new ArrayList<>();
    /**
     * State filter sent as isEnabled: "" for all, "1" for on sale, "2" for stopped, set by the
     * radio group.
     */
    private String isEnabled = "";
    /**
     * Taken from each list response's role map and passed to the add/edit fragment.
     */
    private boolean role_store;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spxx, container, false);
        // Views must be bound first, because initView, setAdapter and getDatas all touch the bound
        // fields.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are only handled while the
        // view exists.
        EventBus.getDefault().register(this);
        initView();
        setAdapter();
        getDatas();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The printer label is only filled when a printer id is already set; otherwise it keeps
        // its layout text until a linkPrinterSuccess event arrives.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("商品信息");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(String event) {
        // Any other string event is ignored; "UpdateGoods" reloads from the first page.
        if (event.equals("UpdateGoods")) {
            page = 1;
            getDatas();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("SpeechResult".equals(callBack.getTag())) {
            // Speech results aimed at other screens carry a different tag in A and are ignored
            // here.
            if ("SPXX".equals(callBack.getA())) {
                // Setting the text fires the search TextWatcher, which resets page to 1 and
                // reloads, so a spoken query runs a search with no further code.
                etSearch.setText(callBack.getB());
                // Moves the cursor to the end of the inserted text.
                etSearch.setSelection(etSearch.length());
            }
        } else if ("linkBluetoothSuccess".equals(callBack.getTag())) {
//           电子秤已连接
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
//           电子秤未连接
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
//            连接打印机成功
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    private void getDatas() {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", searchKey);
        // Captures the page this request is for, so the reply can be checked against page, which
        // may have been reset to 1 before the reply arrives.
        final int requestPage = page;
        map.put("pageNum", requestPage + "");
        map.put("pageSize", 15 + "");
        map.put("isEnabled", isEnabled);
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/bus-material/selectMaterialList")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("Logs错误==" + e.toString());
                // Both indicators are stopped because the same method serves refresh and
                // load-more, and the callback does not know which one started it.
                if (srlSpxx != null) {
                    srlSpxx.finishRefresh();
                    srlSpxx.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs商品信息===" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // Role flags are read before the code check, so the wholesale label and the
                // adapter role update even when the server returns an error code.
                role_store = bean.getHasRoleMap().isRole_store();
                adapter.setRole_store(bean.getHasRoleMap().isRole_store());
                UtilBox.Log("Logs商品信息===权限===" + new Gson().toJson(bean.getHasRoleMap()));
                if (role_store) {
                    tvSpxxPf.setVisibility(View.VISIBLE);
                } else {
                    tvSpxxPf.setVisibility(View.GONE);
                }
                if (bean.getCode() == 0) {
                    GoodsListBeanNew goodsListBean = new Gson().fromJson(response, GoodsListBeanNew.class);

                    // A first-page reply replaces the list. When several page-1 requests overlap,
                    // as while typing, each reply clears and refills it, so the last reply to
                    // arrive decides the contents.
                    if (requestPage == 1) {
                        goodsList.clear();
                    }
                    // Drops a later-page reply that is no longer wanted. For example, load-more
                    // sends page 3, then a refresh sets page to 1; when the page-3 reply arrives,
                    // 3 != 1, so nothing is appended.
                    if (requestPage > 1 && requestPage != page) {
                        // A later page that is no longer the next one to load is not added.
                    } else if (goodsListBean.getData().getList().size() > 0) {
                        goodsList.addAll(goodsListBean.getData().getList());
                        // Advances from the page that was answered, not from the current field. A
                        // page-1 reply with 15 items sets page to 2, so the next load-more asks
                        // for page 2.
                        page = requestPage + 1;
                    } else {
                        // An empty later page means the end of the data and shows the all-loaded
                        // toast; an empty first page just leaves the list cleared.
                        if (requestPage > 1) {
                            ToastUtils.showToast(mContext, "已全部加载完毕");
                        }
                    }
                    // The report role comes from the typed goods response and drives both the
                    // report label and the adapter's report column.
                    if (goodsListBean.getHasRoleMap().isRole_report()) {
                        tvBaoDanSpxx.setVisibility(View.VISIBLE);
                    } else {
                        tvBaoDanSpxx.setVisibility(View.GONE);
                    }
                    adapter.setRole_report(goodsListBean.getHasRoleMap().isRole_report());
                    adapter.notifyDataSetChanged();
                } else {
                    // On a non-zero code the server message is shown and the list and page are
                    // left unchanged.
                    ToastUtils.showToast(mContext, bean.getMsg());
                }

                if (srlSpxx != null) {
                    srlSpxx.finishRefresh();
                    srlSpxx.finishLoadMore();
                }
            }
        });
    }

    private void setAdapter() {
        adapter = new SPXXGoodsAdapter2(R.layout.item_spxx_rv, goodsList, mContext);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Ignores rapid repeat taps, so one tap cannot open two edit screens or dialogs.
                if (UtilBox.isFastClick()) return;

                switch (v.getId()) {
                    case R.id.btn_item_addgoods_edit:
                        AddGoodsFragmentNew addFragment = new AddGoodsFragmentNew();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("role_store", role_store);
                        bundle.putString("id", goodsList.get(position).getId());
                        // Full editing is only allowed when both count fields are the string "0";
                        // any other value, including null, gives false.
                        bundle.putBoolean("canEdit", "0".equals(goodsList.get(position).getCountBatch()) && "0".equals(goodsList.get(position).getCountPayMent()));
                        addFragment.setArguments(bundle);
                        EventBus.getDefault().post(new FragmentEvent(addFragment));
                        break;
                    case R.id.btn_item_addgoods_delete:
                        // The Dialog runs the callback only on confirm, so dismissing it sends no
                        // request.
                        new Dialog(mContext, "确定", "确定要删除吗?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                delete(position);
                            }
                        });
                        break;
                    // Start and stop sale both call tingKai, which sends only the id; the local
                    // state is flipped between 1 and 2 after a successful reply.
                    case R.id.btn_item_addgoods_kaishou:
                        new Dialog(mContext, "确定", "确定要开售吗?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                tingKai(position);
                            }
                        });
                        break;
                    case R.id.btn_item_addgoods_tingshou:
                        new Dialog(mContext, "确定", "确定要停售吗?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                tingKai(position);
                            }
                        });
                        break;
                    case R.id.iv_item_spxx_pf:
                        String msg = "确定要改为可见吗?";
                        // isStore "1" means the item is currently visible for wholesale, so the
                        // prompt offers to hide it.
                        if (goodsList.get(position).getIsStore().equals("1")) {
                            msg = "确定要改为不可见吗?";
                        }
                        new Dialog(mContext, "确定", msg, new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                // The target value is worked out when the dialog is confirmed, as
                                // the opposite of the current flag: "1" becomes "0", and anything
                                // else becomes "1".
                                changeIsStore(position, goodsList.get(position).getIsStore().equals("1") ? "0" : "1");
                            }
                        });
                        break;
                    case R.id.iv_item_spxx_baodan:
                        String msg1 = "确定要改为不可见吗?";
                        // isReportShow 1 means currently shown; any other value is treated as
                        // hidden.
                        if (goodsList.get(position).getIsReportShow() != 1) {
                            msg1 = "确定要改为可见吗?";
                        }
                        new Dialog(mContext, "确定", msg1, new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                baodan(position);
                            }
                        });
                        break;
                }
            }
        });

        rvSpxx.setAdapter(adapter);
        srlSpxx.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps page as it is; it already points to the next page after the last
                // non-empty reply.
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1, so the reply clears the list before adding to it.
                page = 1;
                getDatas();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit triggers its own page-1 request. For example, typing three characters
                // sends three requests, and the list ends up showing whichever reply arrives last.
                searchKey = etSearch.getText().toString();
                page = 1;
                getDatas();
            }
        });
        rgSpxxState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves isEnabled unchanged but still reloads from page 1.
                switch (checkedId) {
                    case R.id.rb_spxx_all:
                        isEnabled = "";
                        break;
                    case R.id.rb_spxx_saleing:
                        isEnabled = "1";
                        break;
                    case R.id.rb_spxx_stopsale:
                        isEnabled = "2";
                        break;
                }
                page = 1;
                getDatas();
            }
        });
    }


    @OnClick({R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer, R.id.iv_speech, R.id.btn_spxx_add})
    public void onViewClicked(View view) {
        // Same repeat-tap guard as the row actions, shared through UtilBox.
        if (UtilBox.isFastClick()) return;

        switch (view.getId()) {
            case R.id.tv_title_back:
                // A FragmentEvent with no fragment asks the receiver to go back.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.btn_spxx_add:
                AddGoodsFragmentNew addFragment = new AddGoodsFragmentNew();
                Bundle bundle = new Bundle();
                bundle.putBoolean("role_store", role_store);
                // A new item has no id and no sales yet, so editing is always allowed.
                bundle.putBoolean("canEdit", true);
                addFragment.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(addFragment));
                break;
            case R.id.iv_speech:
                // Starts speech input tagged "SPXX"; the result comes back as a "SpeechResult"
                // CommonEvent that refreshEventBus puts into the search box.
                EventBus.getDefault().post(new CommonEvent("startSpeech", "SPXX"));
                break;
        }
    }

    /**
     * 报单
     *
     * @param position
     */
    private void baodan(int position) {
        // A progress dialog is shown before the request and dismissed in both callbacks, so it
        // closes on success and on network failure alike.
        UtilBox.showDialog(mContext, "");

        HashMap<String, String> map = new HashMap<>();
        map.put("id", goodsList.get(position).getId());
        UtilBox.Log("报单是否可见" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/bus-material/isReportShow")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                e.printStackTrace();
                UtilBox.Log("报单是否可见" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                UtilBox.Log("报单是否可见" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // The server message is shown whatever the code; the local item changes only on
                // code 0.
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    // Flips the local report flag: 1 becomes 0, any other value becomes 1. The row
                    // redraws without a reload.
                    if (goodsList.get(position).getIsReportShow() == 1) {
                        goodsList.get(position).setIsReportShow(0);
                    } else {
                        goodsList.get(position).setIsReportShow(1);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 停售开售
     *
     * @param position
     */
    private void tingKai(int position) {
        // Same progress-dialog pairing as baodan: shown here, dismissed in both callbacks.
        UtilBox.showDialog(mContext, "");

        HashMap<String, String> map = new HashMap<>();
        map.put("id", goodsList.get(position).getId());
        UtilBox.Log("停售开售" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/bus-material/isSales")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                e.printStackTrace();
                UtilBox.Log("停售开售" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                UtilBox.Log("停售开售" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    // isEnabled 1 means on sale and becomes 2 (stopped); any other value becomes
                    // 1.
                    if (goodsList.get(position).getIsEnabled() == 1) {
                        goodsList.get(position).setIsEnabled(2);
                    } else {
                        goodsList.get(position).setIsEnabled(1);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 删除商品
     *
     * @param position
     */
    private void delete(int position) {
        // Shown before the request and dismissed in both callbacks.
        UtilBox.showDialog(mContext, "");

        HashMap<String, String> map = new HashMap<>();
        map.put("id", goodsList.get(position).getId());
        UtilBox.Log("删除" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/bus-material/deleteMaterial")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                e.printStackTrace();
                UtilBox.Log("删除" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                UtilBox.Log("删除" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    // Removes the row by the position captured when the dialog was opened, then
                    // redraws the whole list.
                    goodsList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 修改商品批发是否可见
     *
     * @param position
     */
    private void changeIsStore(int position, String isStore) {
        // The isStore argument is the value sent to the server; the local flag is then flipped on
        // success.
        UtilBox.showDialog(mContext, "");

        HashMap<String, String> map = new HashMap<>();
        map.put("id", goodsList.get(position).getId());
        map.put("isStore", isStore);
        UtilBox.Log("修改批发可见" + map);
        OkHttpUtils.post().url("https://api.shop.example/api/bus-material/changeIsStore")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                e.printStackTrace();
                UtilBox.Log("批发" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                UtilBox.Log("批发" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    // "1" becomes "0", and any other value becomes "1", matching the value
                    // computed when the dialog was confirmed.
                    if (goodsList.get(position).getIsStore().equals("1")) {
                        goodsList.get(position).setIsStore("0");
                    } else {
                        goodsList.get(position).setIsStore("1");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
