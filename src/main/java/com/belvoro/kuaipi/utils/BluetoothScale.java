/*
 * Connects to a scale over a Bluetooth RFCOMM socket and turns its byte stream into newline-ended
 * frames delivered through a Handler. connect first closes any earlier socket, then opens the new
 * one on a background thread. After a successful connect, that thread stays in read until the
 * stream ends. mSocket and mOut are shared between that thread and callers of write and stop, so
 * every access to them goes through the object's lock.
 */
package com.belvoro.kuaipi.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.belvoro.kuaipi.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙电子秤 (SPP). Messages to the handler: what 1 carries one frame, up to and including its '\n',
 * as the byte array "weight"; what 2 reports the connection, arg1 STATE_CONNECTED on success and
 * STATE_NONE when the connection failed or was lost.
 */
public class BluetoothScale {
    /**
     * The standard Serial Port Profile UUID, used to find the scale's service.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static final int MESSAGE_WEIGHT = 1;
    public static final int MESSAGE_STATE = 2;
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 3;

    /**
     * Can be replaced through setHandler; read and sendState look it up for each message, so a new
     * handler receives later frames.
     */
    private Handler mHandler;
    private BluetoothSocket mSocket;
    private OutputStream mOut;

    public BluetoothScale(Context context, Handler handler) {
        mHandler = handler;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Returns immediately; the outcome arrives later as a MESSAGE_STATE message.
     */
    public void connect(final BluetoothDevice device) {
        // Closes the previous socket first; its read thread then ends and, because mSocket no
        // longer matches, does not report a lost connection.
        stop();
        new Thread() {
            @Override
            public void run() {
                BluetoothSocket socket;
                try {
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                    // Both fields are set under the lock, so write and stop never see the socket
                    // without its output stream.
                    synchronized (BluetoothScale.this) {
                        mSocket = socket;
                        mOut = socket.getOutputStream();
                    }
                } catch (IOException e) {
                    UtilBox.Log("电子秤连接失败" + e);
                    sendState(STATE_NONE);
                    return;
                }
                // 保存连接, MainActivity 重建时复用
                MyApplication.bluetoothScale = BluetoothScale.this;
                sendState(STATE_CONNECTED);
                // Blocks this thread until the connection ends.
                read(socket);
            }
        }.start();
    }

    private void read(BluetoothSocket socket) {
        // Collects bytes across reads, because a frame may arrive split over several reads or
        // several frames may arrive in one read; for example, reads of "12.5" and then "0kg\n"
        // give one frame, "12.50kg\n".
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        try {
            InputStream in = socket.getInputStream();
            byte[] buf = new byte[256];
            int len;
            while ((len = in.read(buf)) != -1) {
                for (int i = 0; i < len; i++) {
                    frame.write(buf[i]);
                    if (buf[i] == '\n') {
                        Message msg = mHandler.obtainMessage(MESSAGE_WEIGHT);
                        Bundle bundle = new Bundle();
                        // toByteArray gives the message its own array, so the reset below does not
                        // change a frame that was already sent.
                        bundle.putByteArray("weight", frame.toByteArray());
                        msg.setData(bundle);
                        msg.sendToTarget();
                        frame.reset();
                    }
                }
            }
        } catch (IOException e) {
            UtilBox.Log("电子秤连接断开" + e);
        }
        // stop() clears mSocket first, so a connection closed on purpose is not reported as lost.
        synchronized (this) {
            if (mSocket != socket) {
                return;
            }
        }
        // Reached only for the current socket, so closing it and reporting STATE_NONE here
        // describes a lost connection.
        stop();
        sendState(STATE_NONE);
    }

    private void sendState(int state) {
        mHandler.obtainMessage(MESSAGE_STATE, state, -1).sendToTarget();
    }

    /**
     * Does nothing before a connection is made or after stop; write errors are only logged.
     */
    public synchronized void write(byte[] data) {
        if (mOut == null) {
            return;
        }
        try {
            mOut.write(data);
            mOut.flush();
        } catch (IOException e) {
            UtilBox.Log("电子秤发送失败" + e);
        }
    }

    /**
     * With no connection, this only clears the fields again; clearing mSocket is what tells the
     * read thread that the close was intended.
     */
    public synchronized void stop() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                UtilBox.Log("电子秤关闭失败" + e);
            }
        }
        mSocket = null;
        mOut = null;
    }
}
