/*
 * Login screen. If a company id is already stored, it forwards straight to MainActivity. Otherwise
 * it fills the company, account and password fields from stored preferences and shows the
 * agreement dialog when "isAgree" has not been saved. Confirm checks the three fields in order,
 * then login posts them to the server. On code 0 it stores the company, account, ids and token and
 * opens MainActivity; on any other code it shows the server's message. Close ends the whole
 * process.
 */
package com.belvoro.kuaipi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.bean.BaseBean;
import com.belvoro.kuaipi.bean.LoginBean;
import com.belvoro.kuaipi.dialog.DialogXieyi;
import com.belvoro.kuaipi.utils.ImmersionBarUtils;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_login_close)
    TextView tvLoginClose;
    @BindView(R.id.et_login_company)
    EditText etLoginCompany;
    @BindView(R.id.et_login_accept)
    EditText etLoginAccept;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.tv_login_confirm)
    TextView tvLoginConfirm;
    /**
     * Read once in onCreate; the dialog callback writes the preference but never updates this
     * field.
     */
    private boolean isAgree = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBarUtils.transparentBar(this,true);
        ButterKnife.bind(this);
        isAgree = SharedPreferenceUtil.getBooleanData("isAgree");
        // An empty companyId means no login has succeeded yet, because login() saves companyId
        // only on code 0.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("companyId"))) {
            // Posting to the view's queue defers the dialog until after onCreate returns and the
            // view is attached.
            llLogin.post(new Runnable() {
                @Override
                public void run() {
                    if (!isAgree) {
                        showXieyi();
                    }
                }
            });
        } else {
            startActivity(new Intent(mContext, MainActivity.class));
            // finish() does not return early, so the field setup and listeners below still run on
            // this finishing activity.
            finish();
        }

        etLoginCompany.setText(SharedPreferenceUtil.getStringData("companyName"));
        etLoginAccept.setText(SharedPreferenceUtil.getStringData("account"));
        etLoginPassword.setText(SharedPreferenceUtil.getStringData("password"));
        SharedPreferenceUtil.getStringData("menuStr");
        SharedPreferenceUtil.getStringData("www");

        setListener();
    }

    private void showXieyi() {
        new DialogXieyi(mContext, new OnDialogClickListener() {
            @Override
            public void onDialogClick(View view) {
                // Saves the flag that onCreate reads next time to decide whether the dialog is
                // shown again.
                SharedPreferenceUtil.SaveData("isAgree",true);
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_login;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    private void setListener() {
        etLoginAccept.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if (b) {
                    // Moves the cursor to the end of the prefilled text when the field gains
                    // focus, so typing appends to it.
                    etLoginAccept.setSelection(etLoginAccept.getText().toString().length());
                }
            }
        });
        etLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    etLoginPassword.setSelection(etLoginPassword.getText().toString().length());
                }
            }
        });
    }

    @OnClick({R.id.tv_login_close, R.id.tv_login_confirm})
    public void OnClick(View v) {
        UtilBox.hintKeyboard(this);
        // The keyboard is hidden before the fast-click check, so it closes even when the click
        // itself is ignored.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_login_close:
                System.exit(0);
                break;
            case R.id.tv_login_confirm:
                // The fields are checked in the order company, account, password; the first empty
                // one shows its toast and stops the login.
                if (TextUtils.isEmpty(etLoginCompany.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(etLoginAccept.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(etLoginPassword.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入密码");
                    return;
                }
                login();
                break;
        }
    }

    /**
     * 登陆
     */

    private void login() {
        // The progress dialog is dismissed in both onError and onResponse, so it closes whether
        // the request fails or returns.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("companyName", etLoginCompany.getText().toString());
        map.put("account", etLoginAccept.getText().toString());
        map.put("password", etLoginPassword.getText().toString());
        // Mask the password before logging the request parameters
        HashMap<String, String> logMap = new HashMap<>(map);
        logMap.put("password", "***");
        UtilBox.Log("Logs入参==" + logMap);
        OkHttpUtils.post()
                .url("https://server.example/api/bus-company/release/login")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        UtilBox.dismissDialog();
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        UtilBox.dismissDialog();
                        UtilBox.Log("Logs登录===" + s);
                        // When the entered company or account differs from the stored values, the
                        // stored menuStr is cleared. This happens before the response code is
                        // checked, so it applies even when the login fails.
                        if (!etLoginCompany.getText().toString().
                                equals(SharedPreferenceUtil.getStringData("companyName")) ||
                                !etLoginAccept.getText().toString().equals(SharedPreferenceUtil.getStringData("account"))) {
                            SharedPreferenceUtil.SaveData("menuStr", "");
                        }
                        // The body is parsed once as BaseBean to read code and msg, and a second
                        // time as LoginBean only when code is 0.
                        BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
                            SharedPreferenceUtil.SaveData("companyName", etLoginCompany.getText().toString());
                            SharedPreferenceUtil.SaveData("account", etLoginAccept.getText().toString());
                            // An empty password is stored, so on the next launch onCreate fills
                            // the password field with empty text.
                            SharedPreferenceUtil.SaveData("password", "");
                            // A non-empty companyId makes this activity and StartActivity skip the
                            // login screen.
                            SharedPreferenceUtil.SaveData("companyId", loginBean.getData().getCompanyId());
                            SharedPreferenceUtil.SaveData("userId", loginBean.getData().getUserId());
                            SharedPreferenceUtil.SaveData("AccessToken", loginBean.getData().getAccessToken());
                            SharedPreferenceUtil.SaveData("businessname", loginBean.getData().getBusinessname());
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        } else {
                            ToastUtils.showToast(mContext, baseBean.getMsg());
                        }

                    }
                });
    }
}
