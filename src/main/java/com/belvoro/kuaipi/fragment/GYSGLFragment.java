/*
 * Lists the suppliers of the company stored in shared preferences, filtered by the search box, and
 * lets the user add a supplier, edit one, or open a settlement screen for one. onCreateView binds
 * the views, registers with EventBus, wires the adapter and listeners, and then loads the list.
 * getData, addSupplier and editSupplier each POST a form and parse the JSON reply with Gson. A
 * successful add reloads the whole list, while an edit patches only the changed row. EventBus
 * carries navigation requests out (FragmentEvent) and printer or scale status back in
 * (CommonEvent), which updates the title bar.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.GongyingshangAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.SupplierListBean;
import com.belvoro.kuaipi.dialog.DialogCreateGongHuoShang;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.fragment.gysgl.DDGYSSelectFragment;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener2;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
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

public class GYSGLFragment extends CommonFragment {

    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.et_gongyingshang_search)
    EditText etGYSSearch;
    @BindView(R.id.tv_gongyingshang_add)
    TextView tvGYSAdd;
    @BindView(R.id.rv_gongyingshang)
    RecyclerView rvGYS;
    @BindView(R.id.refresh_gongyingshang)
    SmartRefreshLayout refreshGYS;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    /**
     * Page number sent to the list request. When it is 1, a successful response replaces the list;
     * otherwise the results are appended.
     */
    int page = 1;

    /**
     * This same list instance is shared with the adapter. Rows are changed in place and then
     * followed by a notify call, so the visible rows match the list.
     */
    List<SupplierListBean.DataBean> list = new ArrayList<>();
    GongyingshangAdapter adapter;
    /**
     * Current search text, sent as the supplierPhone parameter. It starts as "", which is what the
     * first load sends.
     */
    String searchKey = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gongyingshang, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView. EventBus throws if the
        // same subscriber registers twice, so a recreated view needs that earlier unregister.
        EventBus.getDefault().register(this);
        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode is required because the handler sets TextView text. Tags other than the
     * three listed are ignored.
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

    protected void initView() {
        // The printer label is filled only when a printer id is already stored. Later connections
        // update it through the linkPrinterSuccess event.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("仓库管理");

        // The list is replaced before the adapter is built, so the adapter and the network
        // callbacks share one instance.
        list = new ArrayList<>();
        adapter = new GongyingshangAdapter(mContext, list);
        rvGYS.setLayoutManager(new LinearLayoutManager(mContext));
        rvGYS.setAdapter(adapter);
        // Pull-to-refresh stays enabled, but load-more is off, so only a refresh reloads page 1.
        refreshGYS.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    // The dialog opens prefilled with the row's name and phone. Its callback
                    // returns the new name as result1 and the new phone as result2.
                    case R.id.item_tv_gongyingshang_edit://编辑
                        new DialogCreateGongHuoShang(mContext, list.get(position).getName(), list.get(position).getSupplierPhone(), new OnStringClickListener2() {
                            @Override
                            public void onStringClick(String result1, String result2) {
                                editSupplier(position, list.get(position).getId(), result1, result2);
                            }
                        });
                        break;
                    case R.id.item_tv_gongyingshang_jiezhang://结账
                        // The settlement screen receives the supplier id, a label, and the money
                        // value. The label is the name and phone joined by two spaces; for
                        // example, name A and phone 123 give "A  123".
                        Bundle bundle = new Bundle();
                        bundle.putString("id", (list.get(position).getId()));
                        bundle.putString("name", (list.get(position).getName() + "  " + list.get(position).getSupplierPhone()));
                        bundle.putString("money", list.get(position).getMoney());
                        DDGYSSelectFragment fragment = new DDGYSSelectFragment();
                        fragment.setArguments(bundle);
                        // The fragment is handed off through EventBus for whichever subscriber
                        // shows fragments; this class does not show it itself.
                        EventBus.getDefault().post(new FragmentEvent(fragment));
                        break;
                }
            }
        });

        refreshGYS.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });

        etGYSSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, including each keystroke and clearing the box, resets to page 1 and
            // sends a new list request. Typing "13" sends one request for "1" and another for
            // "13".
            @Override
            public void afterTextChanged(Editable s) {
                searchKey = etGYSSearch.getText().toString();
                page = 1;
                getData();
            }
        });

    }

    protected void getData() {
        Map<String, String> map = new HashMap<>();
        // Both companyId and searchKey go out as form params on the POST.
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("supplierPhone", searchKey);
        UtilBox.Log("供应商列表" + map);

        OkHttpUtils
                .post()
                .url("https://api.example/api/bus-supplier/supplierList")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call shows no error. Any other failure shows the UtilBox.TER
                        // message.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        // The null check covers the case where the view bindings have already been
                        // cleared when the reply arrives. Both finish calls are made so that
                        // whichever indicator is active stops.
                        if (refreshGYS != null) {
                            refreshGYS.finishRefresh();
                            refreshGYS.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("供应商列表" + response);
                        if (refreshGYS != null) {
                            refreshGYS.finishRefresh();
                            refreshGYS.finishLoadMore();
                        }
                        try {
                            // Any parse failure lands in the catch and shows a parse-failure
                            // toast. That includes a null data list in addAll, and an empty body,
                            // which Gson returns as null so getCode() throws.
                            SupplierListBean bean = new Gson().fromJson(response, SupplierListBean.class);
                            // Code 0 means success. Any other code shows the server's msg and
                            // leaves the list unchanged.
                            if (bean.getCode() == 0) {
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(bean.getData());
                                adapter.notifyDataSetChanged();

                                if (null != ivIncludeNoData) {
                                    // The no-data image reflects the list after the update. For
                                    // example, a search with no matches clears the list and shows
                                    // the image.
                                    if (list.size() == 0) {
                                        ivIncludeNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIncludeNoData.setVisibility(View.GONE);
                                    }
                                }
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
     * Adds a supplier under the stored companyId with the name and phone from the dialog.
     */
    private void addSupplier(String name, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", name);
        map.put("supplierPhone", phone);
        UtilBox.Log("添加供应商" + map);

        OkHttpUtils
                .post()
                .url("https://api.example/api/bus-supplier/addSupplier")
                .params(map)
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
                        UtilBox.Log("添加供应商" + response);
                        try {
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            // The server's msg is shown whether or not the add succeeded.
                            ToastUtils.showToast(mContext, bean.getMsg());
                            if (bean.getCode() == 0) {
                                // After a successful add, the list is reloaded from page 1 with
                                // the current search key, so the new supplier appears where the
                                // server's list puts it and only if it matches that search.
                                page = 1;
                                getData();
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Updates a supplier by id. position is the adapter row to patch when the server accepts the
     * change.
     */
    private void editSupplier(int position, String id, String name, String phone) {
        Map<String, String> map = new HashMap<>();
        // No companyId is sent here; the supplier is identified only by its id.
        map.put("id", id);
        map.put("name", name);
        map.put("supplierPhone", phone);
        UtilBox.Log("编辑供应商" + map);

        OkHttpUtils
                .post()
                .url("https://api.example/api/bus-supplier/updateSupplier")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    // Inside this callback, id is the callback's int id parameter, which hides the
                    // method's String id.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("编辑供应商" + response);
                        try {
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            ToastUtils.showToast(mContext, bean.getMsg());
                            if (bean.getCode() == 0) {
                                // The local row gets the submitted name and phone without a
                                // reload, and only that row is redrawn.
                                list.get(position).setName(name);
                                list.get(position).setSupplierPhone(phone);
                                adapter.notifyItemChanged(position);
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    @OnClick({R.id.tv_title_back, R.id.tv_gongyingshang_add, R.id.tv_title_printer, R.id.tv_title_balance})
    public void onViewClicked(View view) {
        // When UtilBox.isFastClick() reports true, the click is dropped before any action runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_back:
                // A FragmentEvent with null is posted as the back request.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                // Printer and scale clicks only post a request. The result comes back as a
                // CommonEvent tag that refreshEventBus handles.
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_gongyingshang_add:
                // The add dialog opens with an empty name and phone, and its two results are
                // passed to addSupplier.
                new DialogCreateGongHuoShang(mContext, "", "", new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String result1, String result2) {
                        addSupplier(result1, result2);
                    }
                });
                break;
        }
    }
}
