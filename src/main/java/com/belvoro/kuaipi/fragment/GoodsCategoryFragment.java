/*
 * Shows a paged, searchable list of goods categories loaded from the server, and lets the user
 * add, edit and delete entries through dialogs. getData posts the company id, the trimmed search
 * text, a page size of 10 and the current page. A response for page 1 replaces the shared list and
 * later pages are appended, after which the adapter is notified and the empty-state image is
 * toggled. Refresh, the search key and a successful add or edit reset page to 1 before loading,
 * load-more increments it, and a failed load steps it back. EventBus carries title-bar state:
 * connection events for the scale and printer arrive here, and requests to connect or go back are
 * posted out.
 */
package com.belvoro.kuaipi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.GoodsCategoryAdapter;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.GoodsCategoryBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogCreateGoodsCategory;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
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

/**
 * 商品分类列表
 */
public class GoodsCategoryFragment extends CommonFragment {


    /**
     * Assigned by the generated binding when ButterKnife.bind runs, and set back to null by its
     * unbind.
     */
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;

    @BindView(R.id.et_goods_category_search)
    EditText etSearch ;
    @BindView(R.id.tv_goods_category_add)
    TextView tvAdd ;

    @BindView(R.id.rv_shebei)
    RecyclerView rv;
    @BindView(R.id.refresh_shebei)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    GoodsCategoryAdapter adapter;
    /**
     * One-based page number sent as pageNum. Callers change it before each getData call, and a
     * failed load-more rolls it back.
     */
    int page = 1;

    /**
     * initView replaces this with the instance it hands to the adapter, so later clear, addAll and
     * remove calls on this field change what the adapter shows.
     */
    List<GoodsCategoryBean.DataBean.ListBean> list = new ArrayList<>();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_category, container, false);
        // Binding must precede initView and getData, because both read the bound views (etSearch,
        // rv, refresh and the title views).
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; registering again without unregistering would
        // make EventBus throw.
        EventBus.getDefault().register(this);
        initView();
        // The first load uses page 1 and the empty search text.
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops events from reaching text views of a destroyed view hierarchy.
        EventBus.getDefault().unregister(this);
    }

    /**
     * eventbus接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Runs on the main thread because it sets TextViews; tags other than these three are
        // ignored.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            //连接电子秤成功
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            //断开电子秤蓝牙
            tvTitleBalance.setText("连接电子秤");
        }else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            //连接打印机成功
            tvTitlePrinter.setText("打印机:"+MyApplication.printerName);
        }

    }


    /**
     * 获取列表
     */
    private void getData() {
        // Builds the form fields; for example, a second load-more sends pageNum "3" with pageSize
        // "10".
        Map<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", etSearch.getText().toString().trim());
        map.put("pageSize", "10");
        map.put("pageNum", page + "");

        UtilBox.Log("商品分类" + map);

        // The request is tagged with mContext, so a cancel by that tag ends it; onError then sees
        // isCanceled and skips the error notice.
        OkHttpUtils.post().url("https://kp.example/api/bus-material-category/list").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);

                }
                // Undoes the increment from load-more so that the next attempt asks for the same
                // page again; for example, a load-more from page 2 sets 3, and a failure returns
                // it to 2. Page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                // The callback can arrive after the binding has cleared refresh, hence the null
                // check.
                if(refresh != null){
                    refresh.finishRefresh();
                    refresh.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String json, int i) {
                UtilBox.Log("设备列表" + json);
                // Both indicators are finished before parsing, so they stop even when parsing
                // fails or the code is nonzero.
                if(refresh != null){
                    refresh.finishRefresh();
                    refresh.finishLoadMore();
                }

                try {
                    GoodsCategoryBean bean = new Gson().fromJson(json, GoodsCategoryBean.class);
                    // Code 0 means success; any other code shows the server message and leaves the
                    // list unchanged.
                    if (bean.getCode() == 0) {
                        // Page 1 replaces the rows: a refresh after scrolling to page 3 drops the
                        // 30 held rows and shows the 10 just received.
                        if (page == 1) {
                            list.clear();
                        }

                        list.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();
                        // The empty image depends on the whole accumulated list, not only on this
                        // page, so an empty later page keeps it hidden.
                        if(ivIncludeNoData != null){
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
     * 添加商品类别
     * @param sort 排序
     * @param name 名称
     */
    private void add(String name,String sort) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        // The sort value from the dialog is sent under the onum key.
        map.put("onum", sort);

        UtilBox.Log("添加" + map);

        OkHttpUtils.post().url("https://kp.example/api/bus-material-category/addCategory").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);

                }
            }

            @Override
            public void onResponse(String json, int i) {
                UtilBox.Log("添加" + json);
                // The server message is shown whether or not the code signals success.
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    // Reloads from the first page so that the new category appears in the server's
                    // order.
                    page = 1;
                    getData();
                }
            }
        });
    }

    /**
     * 编辑商品类别
     * @param position 位置
     * @param id id
     * @param sort 排序
     * @param name 名称
     */
    private void edit(int position,String id,String name,String sort) {
        Map<String, String> map = new HashMap<>();
        // Only the id, name and sort are sent; position plays no part in the request.
        map.put("id", id);
        map.put("name", name);
        map.put("onum", sort);

        UtilBox.Log("编辑" + map);

        OkHttpUtils.post().url("https://kp.example/api/bus-material-category/editCategory").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String json, int i) {
                UtilBox.Log("编辑" + json);
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    // The list is reloaded from page 1 rather than patched, so a changed sort
                    // order is reflected.
                    page = 1;
                    getData();
                }
            }
        });
    }

    /**
     * 删除商品类别
     */
    private void delete(int position,String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        UtilBox.Log("删除" + map);

        OkHttpUtils.post().url("https://kp.example/api/bus-material-category/delete").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String json, int i) {
                UtilBox.Log("删除" + json);
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    // Removes the row locally at the position captured when delete was tapped,
                    // without a reload.
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }



    /**
     * Sets up the title bar, the list and adapter, the row actions, paging and search.
     */
    private void initView() {

        //有打印机信息
        if( !TextUtils.isEmpty(MyApplication.printerId)){
            //连接了打印机
            tvTitlePrinter.setText("打印机:" +  MyApplication.printerName);
        }

        tvTitleName.setText("商品分类");

        //列表
        list = new ArrayList<>();
        // The adapter shares this list instance, which getData and delete later modify in place.
        adapter = new GoodsCategoryAdapter(mContext, list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        // The adapter reports clicks on child views of a row; the view id chooses edit or delete,
        // and other ids do nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_goods_category_edit: {
                        //编辑
                        new DialogCreateGoodsCategory(mContext, list.get(position).getName(),list.get(position).getOnum(), new DialogCreateGoodsCategory.OnStringClickListener() {
                            @Override
                            public void onStringClick(String name,String sort) {
                                // The row id is read when the dialog confirms; the name and sort
                                // come from the dialog, which is prefilled with the row's current
                                // values.
                                edit(position,list.get(position).getId(),name,sort);
                            }
                        });
                        break;
                    }
                    case R.id.item_tv_goods_category_delete: {
                        //删除
                        new Dialog(getActivity(), "确定", "确定要删除吗?", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View view) {
                                // Deletion runs only after the confirmation dialog is accepted.
                                delete(position,list.get(position).getId());
                            }
                        });
                        break;
                    }
                }
            }
        });

        //下拉刷新，上接加载更多
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-down restarts at page 1 so that the response replaces the list.
                page = 1;
                getData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more requests the next page to append; onError steps page back if that
                // request fails.
                page++;
                getData();
            }
        });

        //监听键盘的搜索键
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action reloads, and returning true consumes it; other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Handles the four clickable title and add views wired by the binding.
     */
    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance, R.id.tv_goods_category_add})
    public void onViewClicked(View view) {
        // Clicks for which UtilBox.isFastClick returns true are ignored entirely.
        if (!UtilBox.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_title_back:
                    //顶部返回
                    EventBus.getDefault().post(new FragmentEvent(null));
                    break;
                case R.id.tv_title_printer:
                    //连接打印机
                    EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                    break;
                case R.id.tv_title_balance:
                    //连接电子秤
                    EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                    break;
                case R.id.tv_goods_category_add:
                    //添加分类
                    new DialogCreateGoodsCategory(mContext, "", "", new DialogCreateGoodsCategory.OnStringClickListener() {
                        @Override
                        public void onStringClick(String name, String sort) {
                            add(name,sort);
                        }
                    });

                    break;
            }
        }

    }
}
