/*
 * Shows a full-screen popup of the company's customers with search, row selection and an
 * add-customer action. Each of the two constructors sets a type flag: 0 for the single-id
 * OnStringClickListener and 1 for the four-value OnStringClickListener4. The item click dispatches
 * on that flag. initPop binds the views, builds the lists and adapter, then fetches. A successful
 * fetch fills totalList and list, each headed by a local placeholder entry, and the search watcher
 * rebuilds list from totalList. Adding a customer posts it, resets page to 1 and fetches again.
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
import android.widget.LinearLayout;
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
import com.belvoro.kuaipi.utils.OnStringClickListener;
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

public class DialogCustomerList extends PopupWindow {

    Context mContext;
    /**
     * Only one of onDialogClick and onDialogClick4 is set, by whichever constructor ran. The type
     * passed to initPop makes the item click use that one.
     */
    OnStringClickListener onDialogClick;
    OnStringClickListener4 onDialogClick4;
    @BindView(R.id.tv_customerList_add)
    TextView tvCustomerListAdd;
    @BindView(R.id.rv_customerList)
    RecyclerView rvCustomerList;
    List<CustomerListBean.DataBean> list;
    List<CustomerListBean.DataBean> totalList;
    CustomerListAdapter adapter;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.et_dialog_khlist_search)
    EditText etDialogKhlistSearch;
    @BindView(R.id.ll_dialog_khlist_search)
    LinearLayout llDialogKhlistSearch;
    /**
     * Checked by buscustomerlist. It starts at 1, and addbuscustomer sets it back to 1 before
     * reloading.
     */
    int page = 1;

    public DialogCustomerList(Context mContext, OnStringClickListener4 onDialogClick4) {
        super(mContext);
        this.mContext = mContext;
        this.onDialogClick4 = onDialogClick4;
        // type 1 routes row taps to onDialogClick4 with four values.
        initPop(1);
    }

    public DialogCustomerList(Context mContext, OnStringClickListener onDialogClick) {
        super(mContext);
        this.mContext = mContext;
        this.onDialogClick = onDialogClick;
        // type 0 routes row taps to onDialogClick with only the id.
        initPop(0);
    }

    private void initPop(int type) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_customer_list, null);
        // Binding must come before initView, which configures the bound RecyclerView and EditText.
        ButterKnife.bind(this, v);
        initView(type);
        buscustomerlist();
        tvCustomerListAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag value returned by this dialog is ignored; only the name and phone are
                // posted.
                new DialogCreateCustomer(mContext, "", "", "1", new OnStringClickListener3() {
                    @Override
                    public void onStringClick(String name, String phone, String tagValue) {
                        addbuscustomer(name, phone);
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
     * type is captured by the click listener, so for the whole life of the popup it fixes which
     * callback a row tap reaches.
     */
    private void initView(int type) {
        list = new ArrayList<>();
        totalList = new ArrayList<>();
        adapter = new CustomerListAdapter(mContext, list);
        rvCustomerList.setLayoutManager(new LinearLayoutManager(mContext));
        rvCustomerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A tap on the placeholder row passes id "0" just like any other entry.
                if (type == 0) {
                    onDialogClick.onStringClick(list.get(position).getId());
                } else if (type == 1) {
                    onDialogClick4.onStringClick(list.get(position).getId(), list.get(position).getName(), list.get(position).getCustomerPhone(), list.get(position).getMoney());
                }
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
                // An empty query restores totalList, placeholder included. Otherwise the name or
                // phone must contain the text as a case-sensitive substring. The placeholder's
                // phone is all asterisks, so a digit query such as "139" drops it unless its name
                // contains those digits.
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
     * Requests the customers of the companyId kept in shared preferences and sends phone as an
     * empty string.
     */
    private void buscustomerlist() {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("phone", "");
        UtilBox.Log("客户列表" + map);
        OkHttpUtils.post().url("https://server.example/api/buscustomer/buscustomerlist")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls are ignored; other failures are passed to UtilBox.TER.
                if (!call.isCanceled()) UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("客户列表" + response);
                CustomerListBean bean = new Gson().fromJson(response, CustomerListBean.class);
                if (bean.getCode() == 0) {
                    // totalList is cleared on every success, while list is cleared only inside the
                    // page check. With page at 1, both start with the same placeholder entry,
                    // named 临时客户 with id "0" and a masked phone, ahead of the server rows.
                    totalList.clear();
                    if (page == 1) {
                        list.clear();
                        CustomerListBean.DataBean dataBean = new CustomerListBean.DataBean();
                        dataBean.setName("临时客户");
                        dataBean.setCustomerPhone("***********");
                        dataBean.setId("0");
                        list.add(dataBean);
                        totalList.add(dataBean);
                    }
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
                    // On a nonzero code the rows shown before stay as they were, and the server
                    // message is toasted.
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Posts the name and phone with the stored companyId, and toasts the server's message
     * whichever code comes back.
     */
    private void addbuscustomer(String name, String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", name);
        map.put("phone", phone);
        UtilBox.Log("添加客户" + map);
        OkHttpUtils.post().url("https://server.example/api/buscustomer/addbuscustomer")
                .params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("添加客户" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    // page goes back to 1 before reloading, so the refreshed list again starts
                    // with the placeholder and replaces the rows loaded before.
                    page = 1;
                    buscustomerlist();
                }
            }
        });
    }
}
