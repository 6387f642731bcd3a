/*
 * Shows a change-password screen where the user enters the old password, a new one and a
 * confirmation, and a save tap posts the old and new values to the server. A successful reply
 * blanks the stored login keys and opens LoginActivity in a fresh task. The title bar buttons do
 * not act on this screen; they post EventBus events. An EventBus subscriber updates the printer
 * and scale labels when connection events arrive, so the fragment stays registered for exactly its
 * view's lifetime.
 */
package com.belvoro.kuaipi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.activity.LoginActivity;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.event.CommonEvent;
import com.belvoro.kuaipi.event.FragmentEvent;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.belvoro.kuaipi.view.CommonFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePwdFragment extends CommonFragment {

    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_printer)
    TextView tvTitlePrinter;
    @BindView(R.id.tv_title_balance)
    TextView tvTitleBalance;
    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_changepwd, container, false);
        // Registered here and unregistered in onDestroyView, so refreshEventBus only runs while
        // the title views exist.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        tvTitleName.setText("修改密码");
        // The printer label is set only when a printer id is stored, and it then shows the stored
        // name; otherwise the layout's default text stays.
        if(!TextUtils.isEmpty(MyApplication.printerId))tvTitlePrinter.setText("打印机:"+ MyApplication.printerName);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to views. Tags other than these three are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if("linkBluetoothSuccess".equals(callBack.getTag())){
            tvTitleBalance.setText("电子秤已连接");
        }else if("linkBluetoothFail".equals(callBack.getTag())){
            tvTitleBalance.setText("连接电子秤");
        }else if("linkPrinterSuccess".equals(callBack.getTag())){
            tvTitlePrinter.setText("打印机:"+ MyApplication.printerName);
        }
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_printer, R.id.tv_title_balance, R.id.btn_pwd_save})
    public void onClick(View view) {
        // Drops a tap that UtilBox.isFastClick reports as too soon after the last one, so one
        // quick double tap on save cannot send two requests.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_title_back:
                // Navigation is left to whoever subscribes to FragmentEvent; this fragment only
                // posts one that holds no fragment.
                EventBus.getDefault().post(new FragmentEvent(null));
                break;
            case R.id.tv_title_printer:
                EventBus.getDefault().post(new CommonEvent("linkPrinter"));
                break;
            case R.id.tv_title_balance:
                EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                break;
            case R.id.btn_pwd_save:
                // The checks run in order and stop at the first failure, so only one message is
                // shown per tap; for example, an empty old password hides a mismatch further down.
                if (TextUtils.isEmpty(etPwdOld.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(etPwdNew.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(etPwdConfirm.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入确认密码");
                    return;
                }
                // Exact, case-sensitive comparison in which spaces count, so "abc" and "abc " are
                // refused.
                if(!TextUtils.equals(etPwdConfirm.getText().toString(), etPwdNew.getText().toString())){
                    ToastUtils.showToast(mContext, "新密码和确认密码不一致");
                    return;
                }
                // Only the old and new passwords are sent; the confirmation is checked here and
                // never sent.
                HashMap<String, String> map = new HashMap<>();
                map.put("oldPwd", etPwdOld.getText().toString());
                map.put("newPwd", etPwdNew.getText().toString());
                OkHttpUtils.post().url("https://api.example/api/bus-company/user/changePwd").params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call skips UtilBox.TER.
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("修改密码====" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        // The server message is shown whether or not the change succeeded.
                        ToastUtils.showToast(mContext,bean.getMsg());
                        if(bean.getCode() == 0){
                            // Code 0 means success: the stored company, user, token and business
                            // name are blanked so the old session is not reused.
                            SharedPreferenceUtil.SaveData("companyId","");
                            SharedPreferenceUtil.SaveData("userId", "");
                            SharedPreferenceUtil.SaveData("AccessToken", "");
                            SharedPreferenceUtil.SaveData("businessname", "");
                            SharedPreferenceUtil.SaveData("www", "eee");
                            // NEW_TASK with CLEAR_TASK removes every activity below the login
                            // screen, so Back cannot return here.
                            startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }

                    }
                });
                break;
        }
    }
}
