/*
 * Shows either the material list or the peel list in one RecyclerView, and two tab views switch
 * between them. The material list is fetched with the stored companyId, and the peel list is
 * fetched with no parameters. flag records which tab is active so the shared add button opens the
 * matching dialog. Each tab switch rebuilds the adapter and the pull-to-refresh listener so that a
 * refresh reloads the visible list. Add, edit and delete calls post form parameters with
 * OkHttpUtils, toast the server message and reload the affected list on code 0, while EventBus
 * events keep the printer and scale header text current.
 */
package com.belvoro.kuaipi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.belvoro.kuaipi.adapter.QuPiXXAdapter;
import com.belvoro.kuaipi.adapter.YWXXAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.EmptyBean;
import com.belvoro.kuaipi.bean.EmptyBean1;
import com.belvoro.kuaipi.bean.QuPiBean;
import com.belvoro.kuaipi.bean.YWXXListBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogCreateQp;
import com.belvoro.kuaipi.dialog.DialogCreateYw;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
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

/**
 * mContext, used for toasts and request tags throughout, comes from CommonFragment.
 */
public class YWXXFragment extends CommonFragment {

    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.rv_ywxx)
    RecyclerView rvYwxx;
    @BindView(R.id.srl_ywxx)
    SmartRefreshLayout srlYwxx;
    @BindView(R.id.tv_ywxx_qupi)
    TextView tvQupi;
    @BindView(R.id.tv_ywxx_yawu)
    TextView tvYawu;
    @BindView(R.id.ll_yawuxx)
    LinearLayout ll_yawuxx;
    @BindView(R.id.ll_qupixx)
    LinearLayout ll_qupixx;

    /**
     * adapter serves ywList and adapter1 serves qpList, and only one of them is attached to rvYwxx
     * at a time. Each tab switch builds a fresh instance over the same list object.
     */
    private YWXXAdapter adapter;
    private QuPiXXAdapter adapter1;
    /**
     * Both adapters are constructed over these list objects, so responses clear and refill them in
     * place and then call notifyDataSetChanged.
     */
    private List<YWXXListBean.DataBean> ywList = new ArrayList<>();
    private List<QuPiBean.DataBean> qpList = new ArrayList<>();
    /**
     * Starts at 1 because the view opens on the material list, which onCreateView loads.
     */
    private int flag = 1;//1押物信息  2去皮信息

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_ywxx, container, false);
        // Binding must come before initView and setAdapter, which read the bound views.
        ButterKnife.bind(this, view);
        // Registered before any request goes out, so title events arriving during the first load
        // still update the header. A view recreated from the back stack finds it already
        // registered; the single registration pairs with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//eventbus register
        }
        // setAdapter must run before getDatas, because the response callback calls
        // adapter.notifyDataSetChanged and adapter would otherwise still be null.
        initView();
        setAdapter();
        getDatas();
        return view;
    }

    private void initView() {
        // The printer name is shown only when a printer id is set; otherwise the layout's default
        // text stays.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        tvTitleName.setText("押物信息");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded registration in onCreateView; without it the bus would keep
        // delivering events to this fragment.
        EventBus.getDefault().unregister(this);//eventbus unregister
    }

    // eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // The constant sits on the left of equals, so a null tag falls through every branch
        // instead of throwing, and unknown tags are ignored.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            //连接蓝牙秤
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            //蓝牙秤断开连接
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            //是否链接配对成功
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
    }

    /**
     * Loads the material list for the stored companyId. The success path, the error-code path and
     * the network-error path all end the refresh spinner, so a pull never stays stuck.
     */
    private void getDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        UtilBox.Log("Logs入参==" + map);

        OkHttpUtils
                .post()
                .url("https://api.example/api/bus-material-mortgage/materialList")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                        // unbind sets srlYwxx to null, so this check keeps a callback that arrives
                        // late from throwing.
                        if (srlYwxx != null) {
                            srlYwxx.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs押物列表===" + response);
                        // The body is parsed twice: first as BaseBean to read only code and msg,
                        // then as YWXXListBean only on code 0. A failure body therefore never has
                        // to match the list shape.
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            YWXXListBean bean1 = new Gson().fromJson(response, YWXXListBean.class);
                            ywList.clear();
                            ywList.addAll(bean1.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // ywList is left unchanged on a failure code, so the rows from the
                            // last successful load stay visible.
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                        if (srlYwxx != null) {
                            srlYwxx.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Posts an empty parameter map, so unlike getDatas no companyId is sent. QuPiBean carries
     * code, msg and data, so one parse serves both branches.
     */
    private void getDatas1() {
        Map<String, String> map = new HashMap<>();
        UtilBox.Log("Logs去皮列表入参==" + map);

        OkHttpUtils
                .post()
                .url("https://api.example/api/bus-peel/list")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                        if (srlYwxx != null) {
                            srlYwxx.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs去皮列表===" + response);
                        QuPiBean bean = new Gson().fromJson(response, QuPiBean.class);
                        if (bean.getCode() == 0) {
                            qpList.clear();
                            qpList.addAll(bean.getData());
                            adapter1.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(mContext, bean.getMsg());
                        }
                        if (srlYwxx != null) {
                            srlYwxx.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Attaches the material adapter and points pull-to-refresh at getDatas. Calling it again
     * replaces both the adapter and the listener, which is how the tab switch takes over refresh.
     */
    private void setAdapter() {
        adapter = new YWXXAdapter(R.layout.item_ywxx, ywList);
        // Only ids registered here reach onItemChildClick; the id check below then picks the edit
        // button.
        adapter.addChildClickViewIds(R.id.btn_item_ywxx_edit);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_item_ywxx_edit) {
                    // The dialog is prefilled with the row's name, price and weight. When it
                    // returns, ywList is indexed again with the same captured position to get that
                    // row's id for edit.
                    new DialogCreateYw(getActivity(), ywList.get(position).getName(),
                            ywList.get(position).getPrice(), ywList.get(position).getWeight(),
                            new DialogCreateYw.OnStringClickListener2() {
                        @Override
                        public void onStringClick(String result1, String result2, String result3) {
                            edit(ywList.get(position).getId(), result1, result2, result3);
                        }
                    });
                }
            }
        });
        rvYwxx.setAdapter(adapter);
        // Load-more is turned off, so only pull-to-refresh reloads this list.
        srlYwxx.setEnableLoadMore(false);
        srlYwxx.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDatas();
            }
        });
    }

    /**
     * Mirror of setAdapter for the peel list: it swaps in adapter1 and repoints pull-to-refresh at
     * getDatas1.
     */
    private void setAdapter1() {
        adapter1 = new QuPiXXAdapter(R.layout.item_qupixx, qpList);
        // Both the edit and the delete button ids are registered, so one listener handles both
        // through the branch on view id.
        adapter1.addChildClickViewIds(R.id.btn_item_qupi_edit, R.id.btn_item_qupi_delete);
        adapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_item_qupi_edit) {
                    new DialogCreateQp(getActivity(), qpList.get(position).getJin(),
                            new DialogCreateQp.OnStringClickListener() {
                        @Override
                        public void onStringClick(String result1) {
                            editQP(qpList.get(position).getId(), result1);
                        }
                    });
                } else if (view.getId() == R.id.btn_item_qupi_delete) {
                    // deleteQP runs only from the confirmation dialog's click callback, never
                    // straight from the row button.
                    new Dialog(mContext, "确定", "确定要删除吗?", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            deleteQP(qpList.get(position).getId());
                        }
                    });
                }
            }
        });
        rvYwxx.setAdapter(adapter1);
        srlYwxx.setEnableLoadMore(false);
        srlYwxx.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDatas1();
            }
        });
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance, R.id.tv_ywxx_yawu, R.id.tv_ywxx_qupi, R.id.btn_ywxx_add})
    public void onViewClicked(View view) {
        // isFastClick returning true drops the click, on top of the debouncing listeners that
        // deliver clicks here.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            //title
            case R.id.tv_title_back:
                // A FragmentEvent carrying null is posted, and its subscriber decides what going
                // back does.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                // The header only asks for a connection; its text changes when a matching
                // CommonEvent reaches refreshEventBus.
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;

            case R.id.tv_ywxx_yawu:
                // flag is set first so that a later add opens the material dialog. Then the
                // adapter, the refresh listener and the data are reloaded, and the panels and tab
                // colors swap.
                flag = 1;
                setAdapter();
                getDatas();

                ll_yawuxx.setVisibility(View.VISIBLE);
                ll_qupixx.setVisibility(View.GONE);

                tvYawu.setBackgroundResource(R.drawable.bg_green_corner_8);
                tvYawu.setTextColor(mContext.getResources().getColor(R.color.white));
                tvQupi.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvQupi.setTextColor(mContext.getResources().getColor(R.color.green));
                break;
            case R.id.tv_ywxx_qupi:
                // Same sequence as the material tab, but it sets flag 2 and builds adapter1 and
                // its refresh listener.
                flag = 2;
                setAdapter1();
                getDatas1();

                ll_yawuxx.setVisibility(View.GONE);
                ll_qupixx.setVisibility(View.VISIBLE);
                tvQupi.setBackgroundResource(R.drawable.bg_green_corner_8);
                tvQupi.setTextColor(mContext.getResources().getColor(R.color.white));
                tvYawu.setBackgroundResource(R.drawable.bg_white_corner_8);
                tvYawu.setTextColor(mContext.getResources().getColor(R.color.green));
                break;

            case R.id.btn_ywxx_add:
                //添加
                if (flag == 1) {
                    // Empty strings open a blank dialog for a new material record.
                    new DialogCreateYw(getActivity(), "", "", "", new DialogCreateYw.OnStringClickListener2() {
                        @Override
                        public void onStringClick(String result1, String result2, String result3) {
                            add(result1, result2, result3);
                        }
                    });
                } else if (flag == 2) {
                    new DialogCreateQp(getActivity(), "", new DialogCreateQp.OnStringClickListener() {
                        @Override
                        public void onStringClick(String result1) {
                            // An empty id asks for a new peel record, which shares the save
                            // endpoint with edits.
                            editQP("", result1);//新增
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends the same stored companyId that getDatas uses, so the reload that follows a success
     * shows the new row.
     */
    private void add(String result1, String result2, String weight) {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", result1);
        map.put("price", result2);
        map.put("weight", weight);
        UtilBox.Log("Logs入参==" + map);

        // There is no tag and no spinner to finish here, and network errors are only logged.
        OkHttpUtils
                .post()
                .url("https://api.example/api/bus-material-mortgage/addMaterial")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs添加押物===" + response);
                        EmptyBean bean = new Gson().fromJson(response, EmptyBean.class);
                        // The message is toasted whatever the code, but only code 0 triggers a
                        // reload.
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getCode() == 0) {
                            getDatas();
                        }
                    }
                });
    }

    /**
     * Sends the row id along with the edited fields and companyId. On code 0 it reloads through
     * getDatas, so the list reflects what the server stored.
     */
    private void edit(String id, String result1, String result2, String weight) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("name", result1);
        map.put("price", result2);
        map.put("weight", weight);
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        UtilBox.Log("Logs入参==" + map);

        OkHttpUtils
                .post()
                .url("https://api.example/api/bus-material-mortgage/updateMaterial")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs编辑押物===" + response);
                        EmptyBean bean = new Gson().fromJson(response, EmptyBean.class);
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getCode() == 0) {
                            getDatas();
                        }
                    }
                });
    }

    /**
     * Sends only the row id and reloads the peel list on code 0.
     */
    private void deleteQP(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        UtilBox.Log("Logs入参==" + map);

        OkHttpUtils
                .post()
                .url("https://api.example/api/bus-peel/delete")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs添加去皮===" + response);
                        EmptyBean bean = new Gson().fromJson(response, EmptyBean.class);
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getCode() == 0) {
                            getDatas1();
                        }
                    }
                });
    }

    /**
     * The name parameter is sent as jin. An empty id comes from the add button, and a row's id
     * comes from its edit button.
     */
    private void editQP(String id, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("jin", name);
        UtilBox.Log("Logs入参==" + map);

        OkHttpUtils
                .post()
                .url("https://api.example/api/bus-peel/save")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs编辑去皮===" + response);
                        // Parsed as EmptyBean1, unlike the other write calls, and only code and
                        // msg are read.
                        EmptyBean1 bean = new Gson().fromJson(response, EmptyBean1.class);
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getCode() == 0) {
                            getDatas1();
                        }
                    }
                });
    }

}
