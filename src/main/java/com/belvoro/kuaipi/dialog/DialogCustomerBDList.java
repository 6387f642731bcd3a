/*
 * Shows a full-screen popup that lists customers fetched from the server, filters them as the user
 * types, and lets the user add a customer through DialogCreateCustomer. initPop binds the views,
 * builds the lists and adapter, and only then starts the fetch, so the response callback always
 * finds totalList, list and adapter ready. totalList keeps every fetched entry and list holds the
 * rows on screen; the search watcher rebuilds list from totalList on each edit. Tapping a row
 * hands that row's id, name, phone and money to the OnStringClickListener4 callback and closes the
 * popup, and a successful add reloads the list.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.CustomerListAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.CustomerListBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener3;
import com.belvoro.kuaipi.utils.OnStringClickListener4;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DialogCustomerBDList extends PopupWindow {

    Context mContext;
    /**
     * Rows currently displayed. This list is cleared and refilled in place, is never reassigned
     * after initView, and each change is followed by adapter.notifyDataSetChanged().
     */
    List<CustomerListBean.DataBean> list;
    /**
     * Every entry from the last successful fetch. The search filter always reads from here, so
     * deleting characters brings back rows that an earlier, longer query hid.
     */
    List<CustomerListBean.DataBean> totalList;
    CustomerListAdapter adapter;
    OnStringClickListener4 onDialogClick4;
    @BindView(R.id.tv_customerList_add)
    TextView tvCustomerListAdd;
    @BindView(R.id.rv_customerList)
    RecyclerView rvCustomerList;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.et_dialog_khlist_search)
    EditText etDialogKhlistSearch;

    public DialogCustomerBDList(Context mContext, OnStringClickListener4 onDialogClick4) {
        super(mContext);
        this.mContext = mContext;
        this.onDialogClick4 = onDialogClick4;
        initPop();
    }

    private void initPop() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_customer_list, null);
        // Binding must come before initView and the click listener below, because both use the
        // bound views.
        ButterKnife.bind(this, v);

        initView();
        // The request is asynchronous, so the popup is shown below before any data arrives and the
        // rows appear once the response fills the lists.
        buscustomerlist();
        tvCustomerListAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogCreateCustomer(mContext, "", "", "2", new OnStringClickListener3() {
                    @Override
                    public void onStringClick(String name, String phone, String tagValue) {
                        // The chosen tag value is raised by one before it is sent: a tag of "2" is
                        // posted as "3", and an empty tag is posted as an empty string.
                        addbuscustomer(name, phone, !TextUtils.isEmpty(tagValue) ? Integer.parseInt(tagValue) + 1 + "" : "");
                    }
                });
            }
        });

        this.setContentView(v);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);

        this.setAnimationStyle(R.style.pupopWindowAnimation);

        this.showAtLocation(v, Gravity.CENTER, 0, 0);

        // 触摸内容区域时收起键盘并关闭弹窗
        v.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * Posts the new customer together with the companyId saved in shared preferences. The server's
     * message is toasted whatever the code, and only code 0 calls buscustomerlist to reload both
     * lists.
     */
    private void addbuscustomer(String name, String phone, String priceTagValue) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", name);
        map.put("phone", phone);
        map.put("priceTagValue", priceTagValue);
        UtilBox.Log("添加客户" + map);
        OkHttpUtils.post().url("https://server.example/api/buscustomerReport/addbuscustomer")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls are ignored; any other failure is passed to UtilBox.TER.
                if (!call.isCanceled()) UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("添加客户" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    buscustomerlist();
                }
            }
        });
    }

    private void initView() {
        list = new ArrayList<>();
        totalList = new ArrayList<>();
        adapter = new CustomerListAdapter(mContext, list);
        rvCustomerList.setLayoutManager(new LinearLayoutManager(mContext));
        rvCustomerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes the filtered list, so after a search it still points at the row
                // the user actually sees.
                onDialogClick4.onStringClick(list.get(position).getId(), list.get(position).getName(), list.get(position).getCustomerPhone(), list.get(position).getMoney());
                dismiss();
            }
        });
        etDialogKhlistSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query restores all of totalList. Otherwise an entry is kept when its
                // name or phone contains the text as a case-sensitive substring; for example,
                // typing "138" keeps every entry whose name or phone contains "138".
                if (TextUtils.isEmpty(s.toString())) {
                    list.clear();
                    list.addAll(totalList);
                } else {
                    list.clear();
                    for (int i = 0; i < totalList.size(); i++) {
                        if (totalList.get(i).getName().contains(s.toString()) || totalList.get(i).getCustomerPhone().contains(s.toString())) {
                            list.add(totalList.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the customer list with an empty parameter map. On code 0 both lists are replaced
     * with the returned data, and the empty-state image is shown only when that data is empty. On
     * any other code the server message is toasted and the current rows stay.
     */
    private void buscustomerlist() {
        HashMap<String, String> map = new HashMap<>();
        UtilBox.Log("报单客户列表" + map);
        OkHttpUtils.post().url("https://server.example/api/cus-declaration/list")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单客户列表" + response);
                CustomerListBean bean = new Gson().fromJson(response, CustomerListBean.class);
                if (bean.getCode() == 0) {
                    totalList.clear();
                    list.clear();
                    list.addAll(bean.getData());

                    totalList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    if (ivIncludeNoData != null) {
                        if (list.size() == 0) {
                            ivIncludeNoData.setVisibility(View.VISIBLE);
                        } else {
                            ivIncludeNoData.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }
}
