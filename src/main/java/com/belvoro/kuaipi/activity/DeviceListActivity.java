/*
 * Builds a list of Bluetooth devices without duplicates and returns the one the user taps.
 * onCreate first fills the list with bonded devices. After that, a registered receiver appends
 * each device reported by a scan, which starts when the user taps the scan text. Every entry goes
 * through addDevice, which skips addresses already listed and flags the one equal to
 * connectedAddress, so that value must be read before any device is added. connectedAddress and
 * onDeviceChosen are protected, so a subclass can change which device is marked and what a choice
 * does.
 */
package com.belvoro.kuaipi.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.BlueToothListAdapter;
import com.belvoro.kuaipi.bean.BluetoothBean;
import com.belvoro.kuaipi.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择蓝牙电子秤: lists the paired devices and those found by a scan; the chosen address goes back in
 * EXTRA_DEVICE_ADDRESS. The device given in the same extra is marked when "isConnect" is true.
 * YingMeiBlueToothListActivity reuses the list for the printer.
 */
public class DeviceListActivity extends BaseActivity {
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    private BluetoothAdapter bluetoothAdapter;
    private List<BluetoothBean> list = new ArrayList<>();
    private BlueToothListAdapter adapter;
    private TextView tvScan;
    /**
     * Address flagged as connected, or null; it is fixed for the screen's lifetime.
     */
    private String connectedAddress;

    @Override
    public int setBaseView() {
        return R.layout.activity_bt_device_list;
    }

    @Override
    public String setTitleText() {
        return "连接电子秤";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the bonded-device loop below, since addDevice compares every entry
        // against it.
        connectedAddress = connectedAddress();
        // Every use below assumes a non-null adapter, which holds only on hardware with Bluetooth.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_bt_device_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlueToothListAdapter(this, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stops a running scan before the choice is handled.
                bluetoothAdapter.cancelDiscovery();
                onDeviceChosen(list.get(position).getAddress());
            }
        });
        rv.setAdapter(adapter);
        // Paired devices are listed at once, without waiting for a scan.
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            addDevice(device);
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered here and unregistered in onDestroy, so scan results update the list only
        // while this screen exists.
        registerReceiver(receiver, filter);
        tvScan = (TextView) findViewById(R.id.tv_bt_device_scan);
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a scan is running, so repeated taps don't restart it. The text is
                // reset when ACTION_DISCOVERY_FINISHED arrives.
                if (!bluetoothAdapter.isDiscovering()) {
                    tvScan.setText("正在搜索…");
                    bluetoothAdapter.startDiscovery();
                }
            }
        });
    }

    /**
     * The address to mark as connected, null for none.
     */
    protected String connectedAddress() {
        // Example: isConnect true with device_address "A" marks device A. With isConnect false,
        // the address is ignored and nothing is marked.
        return getIntent().getBooleanExtra("isConnect", false) ? getIntent().getStringExtra(EXTRA_DEVICE_ADDRESS) : null;
    }

    /**
     * Hands the address back as RESULT_OK data under EXTRA_DEVICE_ADDRESS and closes; the caller
     * does the connecting.
     */
    protected void onDeviceChosen(String address) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Linear search by address, so a device that is both bonded and found by the scan, or reported
     * several times, appears once.
     */
    private void addDevice(BluetoothDevice device) {
        for (BluetoothBean bean : list) {
            if (bean.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        // A device without a name is shown as 未知设备. equals returns false when connectedAddress is
        // null, so nothing is marked in that case.
        list.add(new BluetoothBean(device.getName() == null ? "未知设备" : device.getName(), device.getAddress(),
                device.getAddress().equals(connectedAddress)));
        // The whole list is refreshed after each addition.
        adapter.notifyDataSetChanged();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                addDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                // Restores the scan label so the user can start another scan.
                tvScan.setText("搜索设备");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scan and detaches the receiver, so no broadcast reaches a destroyed screen.
        bluetoothAdapter.cancelDiscovery();
        unregisterReceiver(receiver);
    }
}
