/*
 * Supplies BaseActivity with the agreement layout and the title text for the service agreement and
 * privacy policy screen.
 */
package com.belvoro.kuaipi.activity;

import com.belvoro.kuaipi.R;

public class XieyiActivity extends BaseActivity {
    @Override
    public int setBaseView() {
        return R.layout.activity_xieyi;
    }

    @Override
    public String setTitleText() {
        return "服务协议和隐私政策";
    }
}
