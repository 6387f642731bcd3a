/*
 * Shows a paged, three-column grid of goods that can be attached to the batch given by the pcid
 * argument, lets the user tick items, and posts the ticked ids to the server. onCreate reads the
 * arguments, onCreateView binds the views, registers with EventBus and builds the adapter, and
 * onResume loads page 1. getData and its callback share the page, list and role_store fields, and
 * the adapter reads list directly. Navigation, printer, scale and speech actions are posted as
 * EventBus events for another subscriber to handle, and incoming events update the title bar or
 * trigger a reload.
 */
package com.belvoro.kuaipi.fragment.pcgl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.GoodsAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.BatchGoodsBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.spxx.AddGoodsFragmentNew;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddGoodsFragment extends Fragment {

    /**
     * Set in onAttach and used for toasts and dialogs from network callbacks.
     */
    Context mContext;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.tv_addgoods2_suppliername)
    TextView tvAddgoods2Suppliername;
    @BindView(R.id.et_addgoods2_search)
    EditText etAddgoods2Search;
    @BindView(R.id.rv_addgoods2)
    RecyclerView rvAddgoods2;
    @BindView(R.id.srl_addgoods2)
    SmartRefreshLayout srlAddgoods2;
    private GoodsAdapter goodsAdapter;
    /**
     * Both are replaced in onCreate from the arguments; piCiId is sent with every list request and
     * with the save.
     */
    private String piCiId = "", batchSupplier = "";
    /**
     * One-based number of the next page to request; it only advances when a page comes back
     * non-empty.
     */
    private int page = 1;
    /**
     * The same instance is handed to GoodsAdapter, so it must be changed in place with clear and
     * addAll and never reassigned.
     */
    private List<BatchGoodsBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Taken from the most recent list response and passed on to the new-goods screen.
     */
    private boolean role_store;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle; without one getArguments returns null and this line throws
        // NullPointerException.
        piCiId = getArguments().getString("pcid");
        batchSupplier = getArguments().getString("info");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addgoods_2, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so events stop arriving once the views are gone
        // and registration happens again if the view is recreated.
        EventBus.getDefault().register(this);
        tvTitleName.setText("添加商品");
        // The printer label is only filled when a printer id is already set; otherwise it keeps
        // its layout text.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvAddgoods2Suppliername.setText(batchSupplier);
        setAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from the first page, and the response then
        // replaces the list rather than appending to it.
        page = 1;
        getData();
    }

    /**
     * Requests one page of goods filtered by the current search text, then either replaces or
     * extends list depending on which page was asked for.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("piCiId", piCiId);
        map.put("name", etAddgoods2Search.getText().toString());
        // The page is captured because a refresh can reset page to 1 before an earlier response
        // arrives; the callback works from the page this request asked for. For example, a request
        // for page 3 that returns items sets page to 4.
        final int reqPage = page;
        map.put("pageNum", reqPage + "");
        map.put("pageSize", "15");
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post()
                .params(map)
                .url("https://api.shop.example/api/finBatchManageEntry/findMaterialListByPiCi")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.TER(mContext);
                        // Both finish calls are made so that whichever spinner, refresh or
                        // load-more, started this request stops.
                        if (srlAddgoods2 != null) {
                            srlAddgoods2.finishRefresh();
                            srlAddgoods2.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs批次可选列表出参==" + response);
                        BaseBean beanAll = new Gson().fromJson(response, BaseBean.class);
                        // role_store is read before the code check, so it is updated even when the
                        // server reports an error.
                        role_store = beanAll.getHasRoleMap().isRole_store();
                        if (beanAll.getCode() == 0) {
                            BatchGoodsBean goodsBean = new Gson().fromJson(response, BatchGoodsBean.class);
                            // A response for page 1 replaces the list; any later page is appended.
                            if (reqPage == 1) {
                                list.clear();
                            }
                            // An empty page leaves page unchanged, so the next load-more asks for
                            // the same page again; the "all loaded" toast is shown only past page
                            // 1.
                            if (goodsBean.getData().getList().size() > 0) {
                                list.addAll(goodsBean.getData().getList());
                                page = reqPage + 1;
                            } else {
                                if (reqPage > 1) {
                                    ToastUtils.showToast(mContext, "已全部加载完毕");
                                }
                            }
                            goodsAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(mContext, beanAll.getMsg());
                        }
                        if (srlAddgoods2 != null) {
                            srlAddgoods2.finishRefresh();
                            srlAddgoods2.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Sets up a three-column grid whose adapter reads list directly, and connects pull-to-refresh
     * and load-more to getData.
     */
    private void setAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rvAddgoods2.setLayoutManager(manager);
        goodsAdapter = new GoodsAdapter(R.layout.item_batch_goods, list);
        rvAddgoods2.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Goods already in the batch cannot be toggled; every other tap flips the item's
                // selected flag.
                if (list.get(i).isIsExistPiCi()) {
                    return;
                } else {
                    if (list.get(i).isSelect()) {
                        list.get(i).setSelect(false);
                    } else {
                        list.get(i).setSelect(true);
                    }
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        });
        srlAddgoods2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not touch page, so it requests whatever page the last non-empty
                // response left.
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    /**
     * Mirrors scale and printer connection results in the title bar. A speech result tagged
     * "AddGoods" fills the search box, moves the cursor to the end and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        } else if ("SpeechResult".equals(callBack.getTag())) {
            if ("AddGoods".equals(callBack.getA())) {
                etAddgoods2Search.setText(callBack.getB());
                etAddgoods2Search.setSelection(etAddgoods2Search.length());
                page = 1;
                getData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(String event) {
        // A plain "UpdateGoods" string event reloads the list from page 1.
        if (event.equals("UpdateGoods")) {
            page = 1;
            getData();
        }
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_balance, R.id.tv_title_printer,
            R.id.tv_addgoods2_all, R.id.tv_addgoods2_search, R.id.iv_speech,
            R.id.tv_addgoods2_add, R.id.tv_addgoods2_newgoods})
    public void onViewClicked(View view) {
        // The keyboard is hidden even for a tap that isFastClick then discards.
        UtilBox.hintKeyboard(getActivity());
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_back:
                // Back navigation is requested by posting a FragmentEvent with no fragment; the
                // save callback posts the same event after a successful save.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_addgoods2_all:
                // Select-all ticks every loaded item that is not already in the batch and never
                // clears a selection.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isIsExistPiCi()) {
                        continue;
                    }
                    list.get(i).setSelect(true);
                }
                goodsAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_addgoods2_search:
                page = 1;
                getData();
                break;
            case R.id.tv_addgoods2_newgoods:
                // The new-goods screen receives role_store from the last loaded response, together
                // with canEdit set to true.
                AddGoodsFragmentNew addGoodsNew = new AddGoodsFragmentNew();
                Bundle bundle = new Bundle();
                bundle.putBoolean("role_store", role_store);
                bundle.putBoolean("canEdit", true);
                addGoodsNew.setArguments(bundle);
                EventBus.getDefault().post(new FragmentEvent(addGoodsNew));
                break;
            case R.id.iv_speech:
                EventBus.getDefault().post(new CommonEvent("startSpeech", "AddGoods"));
                break;
            case R.id.tv_addgoods2_add:
                addSave();
                break;
        }
    }

    /**
     * Only selected items among the pages loaded so far are sent. The ids are joined with a
     * trailing comma that is cut off before sending, so ids 7 and 12 give "7,12," and then "7,12".
     */
    private void addSave() {
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                ids = ids + list.get(i).getId() + ",";
            }
        }
        // With nothing selected ids stays empty, so no request is made and no dialog is shown.
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showToast(mContext, "请选择要添加的商品");
            return;
        }
        // The progress dialog is dismissed in both the error and the response callbacks.
        UtilBox.showDialog(mContext, true, "");
        Map<String, String> params = new HashMap<>();
        params.put("fkId", piCiId);
        params.put("materialIds", ids.substring(0, ids.length() - 1));
        UtilBox.Log("Logs入参==" + params);
        OkHttpUtils.post()
                .params(params)
                .url("https://api.shop.example/api/finBatchManageEntry/saveMaterials")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                        UtilBox.Log("Logs错误==" + e.toString());
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.dismissDialog();
                        UtilBox.Log("Logs添加出参==" + response);
                        BaseBean beanAll = new Gson().fromJson(response, BaseBean.class);
                        // The server's message is shown whatever the code. On success,
                        // "UpdatePcGoods" is posted so a subscriber can refresh, and then this
                        // screen is closed.
                        ToastUtils.showToast(mContext, beanAll.getMsg());
                        if (beanAll.getCode() == 0) {
                            EventBus.getDefault().post("UpdatePcGoods");
                            EventBus.getDefault().post(new FragmentEvent(null));
                        }
                    }
                });
    }
}
