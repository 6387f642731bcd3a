/*
 * Holds one printer connection, Bluetooth RFCOMM or TCP, and remembers its type and address after
 * the socket closes, so sendData can reconnect on demand. Connecting, closing and writing all take
 * the instance lock, so a print job waits for a connect in progress and the other way round.
 */
package com.belvoro.kuaipi.yingmei;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;

/**
 * 映美打印机连接: the printer chosen in YingMeiBlueToothListActivity (Bluetooth SPP) or
 * YingMeiWifiListActivity (TCP). sendData reopens the connection when it was closed after the last
 * print and reports through EventBus (see Event).
 */
public class PrinterManager {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * type stays TYPE_NONE until a connect method has run once; close() never resets it, so
     * sendData treats a printer as chosen even when its last connect failed.
     */
    private static final int TYPE_NONE = 0, TYPE_BLUETOOTH = 1, TYPE_WIFI = 2;

    private int type = TYPE_NONE;
    private String address;
    private int port;
    private BluetoothSocket bluetoothSocket;
    private Socket socket;
    /**
     * Non-null exactly while a socket is open; isConnected and sendData rely on this.
     */
    private OutputStream out;

    public synchronized boolean connectBluetooth(String mac) {
        close();
        type = TYPE_BLUETOOTH;
        address = mac;
        return open();
    }

    public synchronized boolean connectWifi(String ip, int port) {
        close();
        type = TYPE_WIFI;
        address = ip;
        this.port = port;
        return open();
    }

    /**
     * Runs only with the lock held; on failure close() clears the half-open socket but keeps type
     * and address for a later retry.
     */
    private boolean open() {
        try {
            if (type == TYPE_BLUETOOTH) {
                bluetoothSocket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                        .createRfcommSocketToServiceRecord(SPP_UUID);
                bluetoothSocket.connect();
                out = bluetoothSocket.getOutputStream();
            } else {
                socket = new Socket();
                // The TCP connect gives up after 5000 ms; both connect paths block, so callers run
                // them on worker threads.
                socket.connect(new InetSocketAddress(address, port), 5000);
                out = socket.getOutputStream();
            }
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    /**
     * The address of the chosen printer (MAC or IP), null when none is chosen.
     */
    public String getAddress() {
        return address;
    }

    public synchronized boolean isConnected() {
        return out != null;
    }

    public synchronized void close() {
        try {
            if (bluetoothSocket != null) bluetoothSocket.close();
            if (socket != null) socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The fields are cleared even when a close throws, so isConnected() turns false
        // afterwards.
        bluetoothSocket = null;
        socket = null;
        out = null;
    }

    public void sendData(final byte[] data, Context context) {
        if (type == TYPE_NONE) {
            EventBus.getDefault().post(new Event(294));
            return;
        }
        if (data == null || data.length == 0) {
            EventBus.getDefault().post(new Event(324));
            return;
        }
        // Posted before the worker starts, so subscribers always see 325 before 292, 295 or 296.
        EventBus.getDefault().post(new Event(325));
        new Thread() {
            @Override
            public void run() {
                synchronized (PrinterManager.this) {
                    // A connection closed by a failed write or by close() is reopened here with
                    // the stored settings.
                    if (out == null && !open()) {
                        EventBus.getDefault().post(new Event(292));
                        return;
                    }
                    try {
                        out.write(data);
                        out.flush();
                    } catch (IOException e) {
                        close();
                        EventBus.getDefault().post(new Event(296));
                        return;
                    }
                }
                // Success is posted after the lock is released.
                EventBus.getDefault().post(new Event(295));
            }
        }.start();
    }
}
