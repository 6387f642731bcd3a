/*
 * Device list screen that connects the chosen Bluetooth printer on a worker thread, then goes back
 * to the main thread to report the result and closes on success.
 */
package com.belvoro.kuaipi.yingmei;

import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.activity.DeviceListActivity;

/**
 * 蓝牙打印机: the chosen device is connected through the application's PrinterManager; the screen
 * closes once it is connected.
 */
public class YingMeiBlueToothListActivity extends DeviceListActivity {

    @Override
    public String setTitleText() {
        return "蓝牙打印机";
    }

    @Override
    protected String connectedAddress() {
        PrinterManager printerManager = ((MyApplication) getApplication()).getPrinterManager();
        // An address is given only while a connection is open, so a chosen but closed printer
        // gives null.
        return printerManager.isConnected() ? printerManager.getAddress() : null;
    }

    @Override
    protected void onDeviceChosen(final String address) {
        ToastUtil.show(this, R.string.connecting);
        new Thread() {
            @Override
            public void run() {
                // connectBluetooth blocks until the socket connects or fails, hence the worker
                // thread.
                final boolean connected = ((MyApplication) getApplication()).getPrinterManager().connectBluetooth(address);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Toasts and finish() belong on the main thread, so the result is posted
                        // back with runOnUiThread.
                        if (connected) {
                            ToastUtil.show(YingMeiBlueToothListActivity.this, "连接成功");
                            finish();
                        } else {
                            ToastUtil.show(YingMeiBlueToothListActivity.this, R.string.connect_faile);
                        }
                    }
                });
            }
        }.start();
    }
}
