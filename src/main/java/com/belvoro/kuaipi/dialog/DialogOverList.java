/*
 * A full-screen popup that loads a company's material list from the server into a RecyclerView.
 * When the user taps a row, it passes that row's id, name and price to the caller's listener and
 * closes. The constructor binds the views, sets up the adapter and refresh handlers in initView,
 * starts the first materialList request and shows itself, so callers only need to construct it.
 * materialList and add share the page counter and the list the adapter displays: a successful add
 * sets page to 1 and reloads, which replaces the list contents. Both requests read companyId from
 * shared preferences.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.belvoro.kuaipi.adapter.OverListAdapter;
import com.belvoro.kuaipi.bean.EmptyBean;
import com.belvoro.kuaipi.bean.YWXXListBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.OnStringClickListener3;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DialogOverList extends PopupWindow {

    @BindView(R.id.tv_overList_add)
    TextView tvOverListAdd;
    @BindView(R.id.rv_overList)
    RecyclerView rvOverList;
    @BindView(R.id.refresh_overList)
    SmartRefreshLayout refreshOverList;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    Context mContext;
    /**
     * Backing list shared with the adapter. It is changed in place and never reassigned after
     * initView, so the adapter always sees the same instance.
     */
    List<YWXXListBean.DataBean> list;
    OverListAdapter adapter;
    /**
     * Page counter read by the list response: at 1 the response replaces the rows, and above 1 it
     * appends to them.
     */
    int page = 1;
    /**
     * Receives the id, name and price of the tapped row.
     */
    OnStringClickListener3 onDialogClick;

    public DialogOverList(Context context, OnStringClickListener3 onStringClickListener) {
        super(context);
        mContext = context;
        this.onDialogClick = onStringClickListener;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_over_list, null);

        // Binding must come before initView and materialList, which use the bound views; without
        // it rvOverList and refreshOverList would still be null there.
        ButterKnife.bind(this, view);
        initView();
        // First load starts before the popup is shown; its response is handled later in the
        // callback.
        materialList();

        tvOverListAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name, price and weight entered in DialogCreateYw go straight to add, which
                // reloads the list if the server accepts them.
                new DialogCreateYw(context, "", "", "", new DialogCreateYw.OnStringClickListener2() {
                    @Override
                    public void onStringClick(String name, String price, String weight) {
                        add(name, price, weight);
                    }
                });
            }
        });

        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//设置输入法显示模式
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Black at alpha 0x50 (80 of 255, about 31% opacity) dims whatever lies behind the popup.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);

        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Any touch that reaches the root view without being consumed by a child dismisses the
        // popup.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DialogOverList.this.dismiss();
                return true;
            }
        });
    }

    /**
     * Connects the adapter to the backing list and registers the click and refresh handlers; needs
     * the bound views.
     */
    private void initView() {

        list = new ArrayList<>();
        adapter = new OverListAdapter(mContext, list);
        rvOverList.setLayoutManager(new LinearLayoutManager(mContext));
        rvOverList.setAdapter(adapter);

        // Load-more is switched off, so pull-to-refresh is the way the user reloads.
        refreshOverList.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter position indexes the same list the adapter shows, so the row's
                // fields are read straight from it before the popup closes.
                onDialogClick.onStringClick(list.get(position).getId(), list.get(position).getName(), list.get(position).getPrice());
                dismiss();
            }
        });

        refreshOverList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next response replace the rows instead of appending.
                page = 1;
                materialList();
            }
        });

        refreshOverList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Any page above 1 makes the response append after the current rows.
                page += 1;
                materialList();
            }
        });
    }

    //列表
    private void materialList() {
        // The request body holds only companyId, taken from shared preferences.
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        UtilBox.Log("押物列表" + params);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("https://kp.example/api/bus-material-mortgage/materialList");
        // Unlike the add request, this one carries mContext as its tag.
        builder.params(params).tag(mContext).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Cancelled calls skip the error notice; the spinners are stopped in
                        // either case.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        // The field can be null once the binding's unbind has run, so it is
                        // checked before use.
                        if (refreshOverList != null) {
                            refreshOverList.finishRefresh();
                            refreshOverList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        UtilBox.Log("押物列表" + response);
                        // Both spinners are stopped before parsing, so they end whatever code the
                        // server returns.
                        if (refreshOverList != null) {
                            refreshOverList.finishRefresh();
                            refreshOverList.finishLoadMore();
                        }
                        YWXXListBean bean = new Gson().fromJson(response, YWXXListBean.class);
                        // Code 0 means success; any other code shows the server's msg and leaves
                        // the list as it was.
                        if (bean.getCode() == 0) {
                            // Example: on page 1 a reply of 5 items clears the list and leaves 5
                            // rows; on page 2 the same reply would add 5 rows after the existing
                            // ones.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData());
                            adapter.notifyDataSetChanged();

                            // The placeholder image shows only when the list is empty after the
                            // update, for example when page 1 returns no items.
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

    //添加押物
    private void add(String name, String price, String weight) {
        // Posts the new material together with companyId; success triggers a full reload from page
        // 1 so the new entry appears.
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("name", name);
        params.put("price", price);
        params.put("weight", weight);
        UtilBox.Log("添加押物" + params);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("https://kp.example/api/bus-material-mortgage/addMaterial");
        builder.params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Failures leave the refresh layout alone, because this request never
                        // starts a spinner.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        UtilBox.Log("添加押物" + response);
                        EmptyBean bean = new Gson().fromJson(response, EmptyBean.class);
                        // The server message is shown whether or not the add succeeded.
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getCode() == 0) {
                            page = 1;
                            materialList();
                        }
                    }
                });
    }

}
