/*
 * Shows the delivery-order detail list for the order ids passed in the fragment arguments,
 * filtered by customer and product text and sorted by category or product name. `onCreateView`
 * binds the views and registers for bus events, then restores the "show category" preference,
 * wires the listeners and adapter, and makes the first `getData` call. Each text edit,
 * pull-to-refresh or sort tap calls `getData` again, which POSTs the current filters and replaces
 * the shared `list` on success. Title buttons post connect requests on the bus, and
 * `refreshEventBus` updates the labels when results come back. The arguments must contain "ids",
 * because `getData` and the print action read it without a null check.
 */
package com.belvoro.kuaipi.fragment.chd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.DeliveryOrderAdapter;
import com.belvoro.kuaipi.bean.DeliveryOrderBean;
import com.belvoro.kuaipi.dialog.CustomDialog;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.belvoro.kuaipi.yingmei.YingMeiBlueToothListActivity;
import com.belvoro.kuaipi.yingmei.YingMeiWifiListActivity;
import com.belvoro.kuaipi.yingmei.YuLanImageCHDActivity;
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

public class DeliveryOrderFragment extends CommonFragment {
    /*title*/
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    /*main*/
    @BindView(R.id.et_chd_search_kh)
    EditText etChdSearchKh;
    @BindView(R.id.et_chd_search_goods)
    EditText etChdSearchGoods;
    @BindView(R.id.ll_chd_spfl)
    LinearLayout llChdSpfl;
    @BindView(R.id.iv_chd_spfl)
    ImageView ivChdSpfl;
    @BindView(R.id.iv_chd_spname)
    ImageView ivChdSpname;
    @BindView(R.id.srl_chd)
    SmartRefreshLayout srlChd;
    @BindView(R.id.rv_chd)
    RecyclerView rvChd;
    @BindView(R.id.tv_chd_isshowspfl)
    TextView tvChdIsshowspfl;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    /**
     * Adapter built over `list`; `getData` changes that same list in place and then notifies the
     * adapter.
     */
    private DeliveryOrderAdapter adapter;
    /**
     * Shared with the adapter by reference, so `getData` must clear and refill it rather than
     * assign a new list, or the adapter would keep showing stale rows.
     */
    private List<DeliveryOrderBean.DataBean.ListBean> list = new ArrayList();
    private boolean isShowGoodsType = false;//默认不显示商品分类
    /**
     * Sort code sent to the server. The category header cycles between 1 and 2, and the
     * product-name header cycles between 3 and 4.
     */
    private String sort = "1";//1、2按分类升降序  3、4按商品名升降序

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deliveryorder, container, false);
        ButterKnife.bind(this, view);

        // Paired with the unregister in `onDestroyView`, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);

        tvTitleName.setText("出货单");
        // The printer label is set only when a printer id is stored; otherwise the layout's
        // default text stays.
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }
        // The persisted flag decides both the header label and whether the category sort column is
        // visible, matching what the toggle below writes.
        isShowGoodsType = SharedPreferenceUtil.getBooleanData("isShowGoodsType");
        if (isShowGoodsType) {
            tvChdIsshowspfl.setText("隐藏商品分类");
            llChdSpfl.setVisibility(View.VISIBLE);
        } else {
            tvChdIsshowspfl.setText("显示商品分类");
            llChdSpfl.setVisibility(View.GONE);
        }

        // `setAdapter` must run before `getData`, because the response handler calls
        // `adapter.notifyDataSetChanged`.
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
     * Runs on the main thread because it writes view text. It reacts to the results of the connect
     * requests this fragment posts from the title bar, and ignores other tags.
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

        // No delay or dedup is applied, so each edit to either search box sends its own request,
        // and whichever response arrives last fills the list.
        etChdSearchKh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                getData();
            }
        });

        etChdSearchGoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                getData();
            }
        });
    }

    private void setAdapter() {
        adapter = new DeliveryOrderAdapter(R.layout.item_deliveryorder, list);
        adapter.setShowGoodsType(isShowGoodsType);
        rvChd.setAdapter(adapter);

        // `getData` sends no page parameter and replaces the whole list, so only pull-to-refresh
        // is enabled.
        srlChd.setEnableLoadMore(false);
        srlChd.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    @OnClick({R.id.tv_chd_back, R.id.tv_chd_printer, R.id.tv_chd_print, R.id.tv_chd_isshowspfl, R.id.ll_chd_spname, R.id.ll_chd_spfl, R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance})
    public void onClick(View view) {
        // A click for which `UtilBox.isFastClick()` returns true is dropped before any branch
        // runs.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            // Both back buttons post a `FragmentEvent` carrying null; whatever handles it
            // elsewhere performs the navigation.
            case R.id.tv_chd_back://返回
            case R.id.tv_title_back://返回
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            // Offers Wi-Fi or Bluetooth printer selection. Each choice starts its list activity
            // and then dismisses the dialog, which the inner listeners capture as an effectively
            // final local.
            case R.id.tv_chd_printer: {
                CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_print_type, Gravity.CENTER);
                dialog.show();
                dialog.findViewById(R.id.tv_wifi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), YingMeiWifiListActivity.class);
                        getActivity().startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.tv_lanya).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), YingMeiBlueToothListActivity.class);
                        getActivity().startActivity(intent);
                        dialog.dismiss();
                    }
                });
            }
            break;
            // Only posts a request tag; the label changes later, when `refreshEventBus` receives a
            // success or fail tag.
            case R.id.tv_title_printer: {
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
            }
            break;
            case R.id.tv_title_balance: {
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
            }
            break;
            case R.id.tv_chd_print:
                // Passes the same ids, search texts and category flag that `getData` uses, so the
                // preview is built from the filters on screen.
                startActivity(new Intent(mContext, YuLanImageCHDActivity.class)
                        .putExtra("ids", getArguments().getString("ids"))
                        .putExtra("productName", etChdSearchGoods.getText().toString())
                        .putExtra("customerName", etChdSearchKh.getText().toString())
                        .putExtra("isShowGoodsType", isShowGoodsType)
                );
                break;
            case R.id.tv_chd_isshowspfl://显示商品分类
                // Flips the flag, updates the header, re-renders the existing rows and persists
                // the choice, so the next `onCreateView` starts in the same state.
                if (isShowGoodsType) {
                    isShowGoodsType = false;
                    tvChdIsshowspfl.setText("显示商品分类");
                    llChdSpfl.setVisibility(View.GONE);
                } else {
                    isShowGoodsType = true;
                    tvChdIsshowspfl.setText("隐藏商品分类");
                    llChdSpfl.setVisibility(View.VISIBLE);
                }
                adapter.setShowGoodsType(isShowGoodsType);
                adapter.notifyDataSetChanged();
                SharedPreferenceUtil.SaveData("isShowGoodsType", isShowGoodsType);
                break;
            case R.id.ll_chd_spfl://分类
                // Both arrows are reset first, so only the active column shows a direction. From 1
                // the sort goes to 2 (down), from 2 to 1 (up), and from 3 or 4 (a name sort) to 1.
                // For example, with sort at "4", a tap makes it "1", and a second tap makes it
                // "2".
                ivChdSpfl.setImageResource(R.mipmap.icon_normal);
                ivChdSpname.setImageResource(R.mipmap.icon_normal);
                if ("2".equals(sort)) {
                    sort = "1";
                    ivChdSpfl.setImageResource(R.mipmap.icon_shang);
                } else if ("1".equals(sort)) {
                    sort = "2";
                    ivChdSpfl.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "1";
                    ivChdSpfl.setImageResource(R.mipmap.icon_shang);
                }
                getData();
                break;
            case R.id.ll_chd_spname://商品名
                // Same cycle for product name: 3 becomes 4 (down), 4 becomes 3 (up), and a
                // category sort (1 or 2) switches to 3 (up).
                ivChdSpfl.setImageResource(R.mipmap.icon_normal);
                ivChdSpname.setImageResource(R.mipmap.icon_normal);
                if ("4".equals(sort)) {
                    sort = "3";
                    ivChdSpname.setImageResource(R.mipmap.icon_shang);
                } else if ("3".equals(sort)) {
                    sort = "4";
                    ivChdSpname.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "3";
                    ivChdSpname.setImageResource(R.mipmap.icon_shang);
                }
                getData();
                break;
        }
    }

    private void getData() {
        // Builds the request from the current state each time, so sort taps and text edits take
        // effect just by calling this method.
        Map<String, String> map = new HashMap<>();
        map.put("ids", getArguments().getString("ids"));
        map.put("productName", etChdSearchGoods.getText().toString());
        map.put("customerName", etChdSearchKh.getText().toString());
        map.put("sort", sort);

        UtilBox.Log("入参===" + map);
        OkHttpUtils.post().url("https://kp.example/api/finReportOrderChuHuo/detailsList").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error toast is skipped for cancelled calls, but the refresh spinner is
                // stopped either way.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                if (srlChd != null) {
                    srlChd.finishRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("出货单=====" + response);
                DeliveryOrderBean deliveryOrderBean = new Gson().fromJson(response, DeliveryOrderBean.class);
                // A code of 0 means success and replaces the rows. For any other code the message
                // is toasted and the previous rows stay on screen; the spinner is stopped in both
                // cases.
                if (deliveryOrderBean.getCode() == 0) {
                    list.clear();
                    list.addAll(deliveryOrderBean.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, deliveryOrderBean.getMsg());
                }
                if (srlChd != null) {
                    srlChd.finishRefresh();
                }
            }
        });
    }
}
