/*
 * Presents a full-screen popup anchored on the right for adding goods to the order given by
 * finReportOrderId. It loads that order's goods list from the server and reloads it after every
 * change to the search box, whether typed or filled in from a speech result. Tapping an item opens
 * DialogBDAddGoodsYiYou for the quantity, and the custom button opens DialogBDAddGoodsLinshi for a
 * free-form item; both report back to save, which posts the new line and, on success, notifies the
 * caller and dismisses. The popup is subscribed to EventBus from construction until it is
 * dismissed.
 */
package com.belvoro.kuaipi.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.BDGoodsAdapter;
import com.belvoro.kuaipi.bean.BDGoodsListBean;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogBDDDAdd extends PopupWindow {
    @BindView(R.id.et_bddd_add_dialog_searchgoods)
    EditText etBdddAddDialogSearchgoods;
    @BindView(R.id.rv_bddd_add_dialog_goodslist)
    RecyclerView rvBdddAddDialogGoodslist;
    @BindView(R.id.srl_bddd_add_dialog_goodslist)
    SmartRefreshLayout srlBdddAddDialogGoodslist;
    @BindView(R.id.tv_bddd_add_dialog_custom)
    TextView tvBdddAddDialogCustom;
    @BindView(R.id.iv_speech)
    ImageView ivSpeech;
    private Activity activity;
    private Context mContext;
    private String finReportOrderId;
    /**
     * This field has the same name as the nested interface; in an expression such as the call in
     * save, Java resolves the name to the field, not the type.
     */
    private OnStringClickListener OnStringClickListener;
    private LayoutInflater inflater;
    private View view;

    private BDGoodsAdapter goodsAdapter;
    /**
     * Shared by the adapter and the list request: the response refills this same list object in
     * place, so the adapter that received it in setAdapter shows the new rows.
     */
    private List<BDGoodsListBean.DataBean> gList = new ArrayList<>();

    public DialogBDDDAdd(Activity activity, Context context, String finReportOrderId, OnStringClickListener OnStringClickListener) {
        super(context);
        this.activity = activity;
        this.mContext = context;
        this.finReportOrderId = finReportOrderId;
        this.OnStringClickListener = OnStringClickListener;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_bddd_add, null);
        ButterKnife.bind(this, view);

        // The views are bound and the adapter is built before the first load, so the search text
        // can be read and goodsAdapter exists when the response calls notifyDataSetChanged.
        setListener();
        setAdapter();

        // The first load runs with an empty search box, so name is sent as "".
        getGoodsList();

        setContentView(view);
        //软键盘弹出时调整窗口大小
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹窗口的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗口的高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗口可获取焦点
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        //设置弹出窗口的背景
        this.setBackgroundDrawable(dw);
        //设置弹出窗口动画效果
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // RIGHT gravity anchors the window at the right edge; with MATCH_PARENT width it still
        // covers the screen.
        this.showAtLocation(view, Gravity.RIGHT, 0, 0);

        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });

        //注册EventBus
        EventBus.getDefault().register(this);
        //dialog关闭时取消订阅
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(DialogBDDDAdd.this);
            }
        });
    }

    /**
     * Posts the order id and the trimmed search text as form fields. A response with code 0
     * replaces the whole list and refreshes the adapter; any other code shows the server message
     * and leaves the current list as it was. Network failures are logged and handed to
     * UtilBox.TER.
     */
    private void getGoodsList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderId", finReportOrderId);
        map.put("name", etBdddAddDialogSearchgoods.getText().toString().trim());
        UtilBox.Log("Logs入参==" + map);
        PostFormBuilder builder = OkHttpUtils.post().url("https://shop.example/api/finReportOrder/goodsListByReport");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs批次下商品列表出参==" + response);
                // The body is parsed twice: first as BaseBean to read code and msg, then as
                // BDGoodsListBean only when code is 0.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    BDGoodsListBean bean = new Gson().fromJson(response, BDGoodsListBean.class);
                    gList.clear();
                    gList.addAll(bean.getData());
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }
            }
        });
    }

    private void setAdapter() {
        goodsAdapter = new BDGoodsAdapter(R.layout.item_add_bd_goods, gList);
        View emptyView = inflater.inflate(R.layout.layout_rv_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        goodsAdapter.setEmptyView(emptyView);
        rvBdddAddDialogGoodslist.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //添加弹出添加数量窗口

                //按包装类型选择单位
                String unit;
                // A packagedType of "0" selects the base unit name; any other value, null
                // included, selects unitName.
                if ("0".equals(gList.get(position).getPackagedType())) {
                    unit = gList.get(position).getBaseunitName();
                } else {
                    unit = gList.get(position).getUnitName();
                }

                // The quantity dialog shows itself when constructed and starts blank; its callback
                // forwards the item's id, name, chosen unit and typed amount to save.
                new DialogBDAddGoodsYiYou(mContext, gList.get(position).getId(), gList.get(position).getName(), unit, "", (id, name, unitNameca, placeAmount) -> {
                    //回调提交
                    save(id, name, unitNameca, placeAmount);
                });
            }
        });
    }

    /**
     * Adds one line to the order. The "id" field is always sent empty, and productId is "" for
     * custom goods. On code 0 it shows a toast, signals the caller and dismisses, which also
     * unregisters from EventBus; otherwise the popup stays open and shows the server message.
     */
    private void save(String id, String name, String unitName, String placeAmount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderId", finReportOrderId);//订单id
        map.put("id", "");//可为空
        map.put("productId", id);
        map.put("productName", name);
        map.put("baseunitName", unitName);
        map.put("placeAmount", placeAmount);
        UtilBox.Log("Logs入参==" + map);
        PostFormBuilder builder = OkHttpUtils.post().url("https://shop.example/api/finReportOrder/saveReport");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs新增报单商品==" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    ToastUtils.showToast(mContext, "新增成功");
                    // The string carries no data; the call only tells the caller that a line was
                    // added.
                    OnStringClickListener.onStringClick("");
                    dismiss();
                } else {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }
            }
        });
    }

    private void setListener() {
        // Both pull gestures are off, so the list changes only through getGoodsList.
        srlBdddAddDialogGoodslist.setEnableRefresh(false);
        srlBdddAddDialogGoodslist.setEnableLoadMore(false);

        etBdddAddDialogSearchgoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including the setText from a speech result, so each
                // keystroke sends a new request.
                getGoodsList();
            }
        });
    }

    //接收语音识别结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // Only speech results carrying this popup's own key "ADD_BDDD_DIALOG", the same key sent
        // with startSpeech below, are applied; results for other screens are ignored.
        if ("SpeechResult".equals(callBack.getTag()) && "ADD_BDDD_DIALOG".equals(callBack.getA())) {
            etBdddAddDialogSearchgoods.setText(callBack.getB());
            etBdddAddDialogSearchgoods.setSelection(etBdddAddDialogSearchgoods.length());
        }
    }

    @OnClick({R.id.iv_speech, R.id.tv_bddd_add_dialog_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_speech:
                // Posts a startSpeech request carrying this popup's key; refreshEventBus accepts a
                // SpeechResult only when it comes back with the same key.
                EventBus.getDefault().post(new CommonEvent("startSpeech", "ADD_BDDD_DIALOG"));
                break;
            // Opens the free-form item dialog with the arguments "", "斤" and ""; its callback
            // supplies a name, unit and amount, and save gets an empty id, so productId is sent
            // empty.
            case R.id.tv_bddd_add_dialog_custom:
                //添加自定义临时商品
                new DialogBDAddGoodsLinshi(mContext, "", "斤", "", (name, unitName, placeAmount) -> {
                    //回调提交
                    save("", name, unitName, placeAmount);
                });
                break;
        }
    }

    /**
     * Called after a successful save; the argument is always "".
     */
    public interface OnStringClickListener {
        void onStringClick(String text);
    }
}
