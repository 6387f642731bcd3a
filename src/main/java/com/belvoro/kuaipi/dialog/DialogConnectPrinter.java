/*
 * Shows a full-screen popup listing the company's printers and reports the one the user picks. The
 * constructor binds views and then calls initData, which sets up the adapter with the currently
 * saved printer from MyApplication. Next, initView installs the content and shows the popup at
 * once, and getData requests the printer list and fills the list the adapter reads. Tapping a row
 * passes its id, name and serial number to the listener and dismisses. The close icon, or any
 * touch on the root view, dismisses without a choice.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.ShebeiSelectAdapter;
import com.belvoro.kuaipi.bean.SheBeiBean;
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

/**
 * 打印设备选择
 */
public class DialogConnectPrinter extends PopupWindow {

    Context mContext;
    View view;
    @BindView(R.id.iv_createShebei_close)
    ImageView ivCreateShebeiClose;
    @BindView(R.id.rv_printer)
    RecyclerView rvPrinter;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    ShebeiSelectAdapter adapter;
    /**
     * Shared with the adapter. It is cleared and refilled in place, so the adapter keeps reading
     * the same list object.
     */
    List<SheBeiBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.tv_title_dialog_connect_printer)
    TextView tvTitle;
    OnStringClickListener onDialogClick;
    /**
     * These fields start as the saved printer and are overwritten by the row that is tapped.
     */
    String id;
    String name;
    String sn;

    public DialogConnectPrinter(final Context context, final OnStringClickListener onDialogClick) {
        super(context);

        this.mContext = context;
        this.onDialogClick = onDialogClick;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.dialog_connect_printer, null);
        // Binding must come before initData and initView, because both use the bound views.
        ButterKnife.bind(this, view);
        initData();
        initView();
        getData();
    }

    private void initView() {
        tvTitle.setText("连接打印机");
        ivCreateShebeiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup is shown here, before the list request is sent, so it opens empty and fills in
        // when the response arrives.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // The root touch listener consumes every touch that reaches it and dismisses. Returning
        // true stops further handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }

    private void initData() {
        list = new ArrayList<>();
        adapter = new ShebeiSelectAdapter(mContext, list);
        id = MyApplication.printerId;
        name = MyApplication.printerName;
        sn = MyApplication.printerSN;
        // Passes the saved printer id to the adapter before any rows arrive.
        adapter.setId(id);
        rvPrinter.setLayoutManager(new LinearLayoutManager(mContext));
        rvPrinter.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Only taps on the row layout select a printer. Other view ids reported by the
                // adapter are ignored.
                switch (view.getId()) {
                    case R.id.item_llayout_printer:
                        id = list.get(pos).getId();
                        name = list.get(pos).getName();
                        sn = list.get(pos).getSnno();
                        onDialogClick.onStringClick(id, name, sn);
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Requests type "1" devices for the company id stored in shared preferences.
        map.put("type", "1");
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        UtilBox.Log("设备列表" + map);
        OkHttpUtils.post()
                .url("https://server.example/api/bus-printer/printerList")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A canceled call ends silently. Other errors go to UtilBox.TER.
                        if (call.isCanceled()) {
                            return;
                        }
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("设备列表" + response);
                        try {
                            SheBeiBean sheBeiBean = new Gson().fromJson(response, SheBeiBean.class);
                            // Code 0 means success: the list is replaced, and the empty-state
                            // image is shown only when no printers came back. Any other code shows
                            // the server message.
                            if (sheBeiBean.getCode() == 0) {
                                list.clear();
                                list.addAll(sheBeiBean.getData());
                                adapter.notifyDataSetChanged();
                                if (ivIncludeNoData!=null){
                                    if (list.size() == 0) {
                                        ivIncludeNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIncludeNoData.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                ToastUtils.showToast(mContext, sheBeiBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Callback that receives the chosen printer's id, name and serial number.
     */
    public interface OnStringClickListener {
        void onStringClick(String id, String name, String sn);
    }
}
