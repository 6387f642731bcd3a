/*
 * Shows a full-screen popup list from which the user picks one item, then hands that item's id,
 * name and images to the caller's OnStringClickListener. The constructor inflates and binds the
 * layout, connects the adapter to the list field, sets the title and shows the popup, then starts
 * one POST request chosen by flag. The response fills both totallist, the full result, and list,
 * the rows the adapter shows. Typing in the search box rebuilds list from totallist, and a tapped
 * row is read from list, so a position refers to what is on screen.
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
import com.belvoro.kuaipi.adapter.TongChengSelectAdapter;
import com.belvoro.kuaipi.bean.TongChengBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DialogTongChengSelect extends PopupWindow {

    @BindView(R.id.iv_createShebei_close)
    ImageView ivCreateShebeiClose;
    @BindView(R.id.tv_title_dialog_connect_printer)
    TextView tvTitle;
    @BindView(R.id.rv_printer)
    RecyclerView rvPrinter;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.et_dialog_tc_search)
    EditText etDialogTcSearch;
    @BindView(R.id.ll_dialog_tc_search)
    LinearLayout llDialogTcSearch;

    Context mContext;
    /**
     * Full result of the last successful request; the search filter reads from it but never
     * changes it.
     */
    List<TongChengBean.DataBean> totallist = new ArrayList<>();
    /**
     * Rows shown by the adapter. initData replaces this instance before building the adapter, and
     * every later update clears and refills it in place so the adapter keeps seeing the same
     * object.
     */
    List<TongChengBean.DataBean> list = new ArrayList<>();

    View view;

    TongChengSelectAdapter adapter;
    /**
     * Starts as the caller's current selection and is overwritten with the tapped row's values
     * before the callback fires.
     */
    String id;
    String name;
    String images;
    /**
     * Chooses the title, the search bar visibility and the request: "FL" loads categories, "TC",
     * "ZLDW" and "YW" each have their own endpoint, and any other value uses the endpoint in
     * getData's default branch.
     */
    String flag;

    OnStringClickListener onDialogClick;

    public DialogTongChengSelect(Context mContext, String id, String name,String images, String flag, OnStringClickListener onDialogClick) {
        super(mContext);
        this.id = id;
        this.name = name;
        this.images = images;
        this.mContext = mContext;
        this.flag = flag;
        this.onDialogClick = onDialogClick;

        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_tongcheng_select, null);
        // Binding must happen before initData and initView, because both use the bound views.
        ButterKnife.bind(this, view);

        // initData runs first so the adapter exists before initView shows the popup and before any
        // response or text change calls notifyDataSetChanged.
        initData();
        initView();
        if ("FL".equals(flag)) {
            getAllFenlei();
        } else {
            getData();
        }
    }

    private void initView() {
        if ("TC".equals(flag)) {
            tvTitle.setText("选择统称");
            llDialogTcSearch.setVisibility(View.VISIBLE);
        } else if ("ZLDW".equals(flag)) {
            tvTitle.setText("选择重量单位");
        } else if ("DW".equals(flag)) {
            tvTitle.setText("选择单位");
        } else if ("FL".equals(flag)) {
            tvTitle.setText("选择商品分类");
        } else if ("YW".equals(flag)) {
            tvTitle.setText("选择押物");
            llDialogTcSearch.setVisibility(View.GONE);
        } else {
            tvTitle.setText("选择");
        }
        etDialogTcSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty query restores every row. Otherwise the loop keeps rows whose name
                // contains the text, case-sensitive, in their original order; for example, names
                // "A1", "B1", "A2" with query "A" leave "A1" and "A2".
                if (TextUtils.isEmpty(editable.toString())) {
                    list.clear();
                    list.addAll(totallist);
                    adapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    for (int i = 0; i < totallist.size(); i++) {
                        if (totallist.get(i).getName().contains(editable.toString())) {
                            list.add(totallist.get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        ivCreateShebeiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //设置View
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置宽和高
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //启动焦点，点击屏幕其他地方消失
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup is shown here with full width and height, before the request completes, so it
        // first appears with an empty list.
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches that reach the root view, rather than a child that handles them, hide the
        // keyboard and close the popup; returning true consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }

    private void initData() {
        list = new ArrayList<>();
        // The adapter holds this same list object, which is why later code only clears and refills
        // it instead of assigning a new list.
        adapter = new TongChengSelectAdapter(mContext, list);
        adapter.setId(id);
        rvPrinter.setLayoutManager(new LinearLayoutManager(mContext));
        rvPrinter.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.item_llayout_tongcheng:
                        // Position indexes the filtered list, so a row picked after searching
                        // yields that row, not the one at the same index in totallist.
                        id = list.get(position).getId();
                        name = list.get(position).getName();
                        images = list.get(position).getImages();
                        onDialogClick.onStringClick(id, name,images);
                        dismiss();
                        break;
                }

            }
        });
    }

    private void getData() {
        Map<String, String> paramsss = new HashMap();
        // The company id comes from shared preferences and is the only parameter sent.
        paramsss.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        UtilBox.Log("统称列表" + paramsss);
        // The default branch covers "DW" and any other flag except "FL", which never reaches this
        // method.
        String url = "";
        if ("TC".equals(flag)) {
            url = "https://app-server.example/api/bus-material/selectCollective";
        } else if ("ZLDW".equals(flag)) {
            url = "https://app-server.example/api/bus-material/selectWeight";
        } else if ("YW".equals(flag)) {
            url = "https://app-server.example/api/bus-material-mortgage/materialList";
        } else {
            url = "https://app-server.example/api/bus-material/selectUnit";
        }

        OkHttpUtils.post()
                .url(url)
                .params(paramsss)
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
                        UtilBox.Log("统称列表" + response);
                        try {
                            Gson gson = new Gson();
                            TongChengBean bean = gson.fromJson(response, TongChengBean.class);
                            // Code 0 replaces both lists with the returned data, resetting list to
                            // every row even if search text was already typed. Any other code
                            // toasts the server message, and any exception while parsing or
                            // filling toasts a parse-failure message.
                            if (bean.getCode() == 0) {
                                totallist.clear();
                                totallist.addAll(bean.getData());
                                list.clear();
                                list.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                                // Checked for null because the binding's unbind sets the bound
                                // views to null, and a response can arrive after that.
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
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });

    }

    private void getAllFenlei() {
        // The category request sends no parameters and no tag; its result is handled the same way
        // as in getData.
        OkHttpUtils.post().url("https://app-server.example/api/bus-material-category/getAllList")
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
                        UtilBox.Log("全部分类" + response);
                        try {
                            Gson gson = new Gson();
                            TongChengBean bean = gson.fromJson(response, TongChengBean.class);
                            if (bean.getCode() == 0) {
                                totallist.clear();
                                totallist.addAll(bean.getData());
                                list.clear();
                                list.addAll(bean.getData());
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
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });

    }

    /**
     * Callback receiving the picked row's id, name and images; it runs before the popup dismisses.
     */
    public interface OnStringClickListener {
        void onStringClick(String id, String name ,String images);
    }
}
