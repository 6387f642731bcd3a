/*
 * Abstract base fragment that places each subclass layout inside a shared frame whose title bar
 * shows the shop name, printer, scale and exit controls. onCreateView inflates the frame, appends
 * the subclass layout to its LinearLayout, binds the annotated views, registers on the default
 * EventBus, fills the title bar and only then calls the subclass init hook, so init can rely on
 * bound views. Title-bar taps either post CommonEvent tags for other subscribers or open dialogs.
 * A rename sends a request and, on success, broadcasts the new name through EventBus, and
 * refreshEventBusGlobal applies it to the title.
 */
package com.belvoro.kuaipi.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.activity.LoginActivity;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.dialog.Dialog;
import com.belvoro.kuaipi.dialog.DialogMenu;
import com.belvoro.kuaipi.dialog.DialogShopName;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends CommonFragment{

    /**
     * Frame view inflated in onCreateView; findViewById searches only inside it, so it must be set
     * before setBaseContentView runs.
     */
    protected View mRootView;
    /**
     * Container for the subclass content; setBaseContentView assigns it first and binding then
     * resolves the same id again.
     */
    @BindView(R.id.fragment_base_ll)
    protected LinearLayout ll;

    @BindView(R.id.tv_title_shopName)
    protected TextView tvTitleShopName;
    @BindView(R.id.llayout_title_shopName)
    RelativeLayout llayoutTitleShopName;
    @BindView(R.id.tv_title_printer)
    protected TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    protected TextView tvTitleBalance;
    @BindView(R.id.tv_title_exit)
    protected TextView tvTitleExit;

    /**
     * Subclass hook run last in onCreateView, after binding, EventBus registration and title
     * setup.
     */
    protected abstract void init();

    /**
     * Returns the layout resource the subclass wants placed below the title bar.
     */
    protected abstract int setLayoutResouceId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.fragment_base, container, false);
        // Content is added before binding so that any views the binding looks up inside the
        // subclass layout already exist.
        setBaseContentView(setLayoutResouceId());
        ButterKnife.bind(this, mRootView);
        // Guarded because EventBus throws when a subscriber that is already registered registers
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBaseView();
        init();
        return mRootView;
    }

    /**
     * Shows the saved business name, or a rename prompt when none is saved, and shows the printer
     * name only when the application holds a printer id.
     */
    private void initBaseView() {
        String businessname = SharedPreferenceUtil.getStringData("businessname");
        tvTitleShopName.setText(TextUtils.isEmpty(businessname) ? "修改商行名称" : businessname);
        if (!TextUtils.isEmpty(MyApplication.printerId)) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }

    }


    /**
     * Looks only in the frame view, not the activity, and returns null until onCreateView has
     * inflated the frame; the cast is unchecked, so a wrong target type fails at the caller.
     */
    protected <T extends View> T findViewById(int id) {
        if (mRootView == null) {
            return null;
        }
        return (T) mRootView.findViewById(id);
    }

    /**
     * Inflates the layout without a parent, which drops its root layout params, then gives it
     * match-parent size and appends it to the frame's container.
     */
    public void setBaseContentView(int layoutID) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(getActivity()).inflate(layoutID, null);
        contentView.setLayoutParams(params);
        ll = (LinearLayout) findViewById(R.id.fragment_base_ll);
        ll.addView(contentView);
    }

    @OnClick({R.id.llayout_title_shopName, R.id.tv_title_printer, R.id.tv_title_balance, R.id.tv_title_exit})
    public void OnClick(View view) {
        // Returns early when UtilBox.isFastClick reports a quick repeat, on top of the debouncing
        // added by the binding.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.llayout_title_shopName:
                // A menu dialog opens first; its callback opens a name-entry dialog, and the text
                // entered there goes to changeName.
                new DialogMenu(mContext, "", new DialogMenu.OnStringClickListener() {
                    @Override
                    public void onStringClick(String msg) {
                        new DialogShopName(mContext, "", new DialogShopName.OnStringClickListener() {
                            @Override
                            public void onStringClick(String msg) {
                                changeName(msg);
                            }
                        });
                    }
                });
                break;
            case R.id.tv_title_printer:
                // Only the request tag is posted here; the title changes when matching success or
                // failure tags reach refreshEventBusGlobal.
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.tv_title_exit:
                // After confirmation, blanks the stored login identifiers and business name, then
                // starts the login screen with flags that clear the current task, so Back cannot
                // return here.
                new Dialog(mContext, "退出", "退出当前账号?", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        SharedPreferenceUtil.SaveData("companyId", "");
                        SharedPreferenceUtil.SaveData("userId", "");
                        SharedPreferenceUtil.SaveData("AccessToken", "");
                        SharedPreferenceUtil.SaveData("businessname", "");
                        SharedPreferenceUtil.SaveData("www", "eee");
                        startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                });
                break;
        }
    }


    /**
     * Sends the stored company id with the new name; the request is tagged with the context, which
     * lets it be cancelled by tag.
     */
    private void changeName(final String companyName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("businessname", companyName);
        UtilBox.Log("修改商行信息" + params);
        OkHttpUtils.post()
                .url("https://kp.example/api/bus-company/changeCompanyInfo")
                .params(params)
                .tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls end silently; any other failure goes to UtilBox.TER.
                if (call.isCanceled()) {
                    return;
                }
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {

                UtilBox.Log("修改商行信息" + response);
                // The server message is shown whatever the result, but only code 0 saves the name
                // locally and broadcasts it.
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    UtilBox.hintKeyboard(mContext);
                    // Every registered subscriber, this fragment included, receives the new name
                    // and updates its title in refreshEventBusGlobal.
                    EventBus.getDefault().post(new CommonEvent("changeBusinessName", companyName));
                    SharedPreferenceUtil.SaveData("businessname", companyName);
                }
            }
        });
    }

    /**
     * @param callBack EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBusGlobal(CommonEvent callBack) {
        // Runs on the main thread, so views are updated directly; tags select the scale status
        // text, the printer name re-read from the application, or the business name carried in the
        // event.
        if ("linkBluetoothSuccess".equals(callBack.getTag())) {
            tvTitleBalance.setText("电子秤已连接");
        } else if ("linkBluetoothFail".equals(callBack.getTag())) {
            tvTitleBalance.setText("连接电子秤");
        } else if ("linkPrinterSuccess".equals(callBack.getTag())) {
            tvTitlePrinter.setText("打印机:" + MyApplication.printerName);
        }else if("changeBusinessName".equals(callBack.getTag())){
            tvTitleShopName.setText(callBack.getA());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, pairing with the guarded registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

}
