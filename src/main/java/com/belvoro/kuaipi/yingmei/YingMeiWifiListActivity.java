/*
 * Reads an IP and a port from two fields, checks the port, and connects the printer over TCP on a
 * worker thread; the result comes back to the main thread, where success closes the screen.
 */
package com.belvoro.kuaipi.yingmei;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.activity.BaseActivity;

/**
 * WiFi打印机: takes the printer's IP and port and connects through the application's PrinterManager;
 * the screen closes once it is connected.
 */
public class YingMeiWifiListActivity extends BaseActivity {
    private EditText etIp, etPort;

    @Override
    public int setBaseView() {
        return R.layout.activity_yingmei_wifi;
    }

    @Override
    public String setTitleText() {
        return "WiFi打印机";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etIp = (EditText) findViewById(R.id.et_yingmei_ip);
        etPort = (EditText) findViewById(R.id.et_yingmei_port);
        findViewById(R.id.tv_yingmei_wifi_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String ip = etIp.getText().toString().trim();
                final String port = etPort.getText().toString().trim();
                // The checks short-circuit, so parseInt only ever sees at most five digits and
                // cannot overflow: "70000" fails the last test and "abc" fails isDigitsOnly. The
                // IP is only checked for being non-empty, and a bad one fails at connect time.
                if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port) || !TextUtils.isDigitsOnly(port)
                        || port.length() > 5 || Integer.parseInt(port) > 65535) {
                    ToastUtil.show(YingMeiWifiListActivity.this, "请输入打印机IP和端口");
                    return;
                }
                ToastUtil.show(YingMeiWifiListActivity.this, R.string.connecting);
                // connectWifi may block for up to its 5000 ms timeout, so it runs off the main
                // thread.
                new Thread() {
                    @Override
                    public void run() {
                        final boolean connected = ((MyApplication) getApplication()).getPrinterManager()
                                .connectWifi(ip, Integer.parseInt(port));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Back on the main thread, success closes the screen; failure
                                // keeps it open so the user can edit the address and try again.
                                if (connected) {
                                    ToastUtil.show(YingMeiWifiListActivity.this, "连接成功");
                                    finish();
                                } else {
                                    ToastUtil.show(YingMeiWifiListActivity.this, R.string.connect_faile);
                                }
                            }
                        });
                    }
                }.start();
            }
        });
    }
}
