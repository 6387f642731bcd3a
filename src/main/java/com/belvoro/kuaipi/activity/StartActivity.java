/*
 * Splash screen that decides where the app starts. If "isAgreement" has never been stored, it
 * shows the agreement dialog; accepting stores "1" and opens LoginActivity after 1500 ms.
 * Otherwise initVeiw waits 1500 ms and opens GuideActivity when "isFirst" is false, LoginActivity
 * when no companyId is stored, or MainActivity in any other case. The back key is swallowed so the
 * splash cannot be left by pressing it.
 */
package com.belvoro.kuaipi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.dialog.DialogAgreement;
import com.belvoro.kuaipi.utils.ImmersionBarUtils;
import com.belvoro.kuaipi.utils.OnDialogClickListener;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;

public class StartActivity extends BaseActivity {

    @BindView(R.id.iv_start)
    ImageView ivStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBarUtils.transparentBar(this, true);
        if(TextUtils.isEmpty(SharedPreferenceUtil.getStringData("isAgreement"))){
            DialogAgreement.Show(mContext, new OnDialogClickListener() {
                @Override
                public void onDialogClick(View view) {
                    SharedPreferenceUtil.SaveData("isAgreement","1");
                    // The Handler is created on the main thread, so the delayed start runs there
                    // 1500 ms after acceptance.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(mContext,LoginActivity.class));
                            finish();
                        }
                    }, 1500);
                }
            });
        }else {
            initVeiw();
        }

    }


    @Override
    public int setBaseView() {
        return R.layout.activity_start;
    }

    @Override
    public String setTitleText() {
        return null;
    }

   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the activity never finishes from it during
            // the delay.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initVeiw() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // "isFirst" is saved only by GuideActivity's last-page tap, so the guide shows on
                // each launch until then.
                if (!SharedPreferenceUtil.getBooleanData("isFirst")) {
                    startActivity(new Intent(mContext, GuideActivity.class));
                } else {
                    if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("companyId"))) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                }
                finish();
            }
        }, 1500);
    }
}
