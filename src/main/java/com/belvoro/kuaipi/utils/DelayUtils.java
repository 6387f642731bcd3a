/*
 * Shares one listener through a lazily created instance. build stores the listener and checks the
 * condition once. When the condition is false, onFail runs about 500 ms later on the main thread;
 * there the caller can test again and call again(), which gives a polling loop that ends when
 * onSuccess runs.
 */
package com.belvoro.kuaipi.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs onSuccess once the given condition holds; otherwise calls onFail after a short delay on the main
 * thread, where the caller checks its condition again with again().
 */
public class DelayUtils {
    private static DelayUtils delayUtils;
    private Handler handler = new Handler(Looper.getMainLooper());
    private OnDelayListener listener;

    public static DelayUtils getInstance() {
        if (delayUtils == null) {
            delayUtils = new DelayUtils();
        }
        return delayUtils;
    }

    public void build(boolean condition, OnDelayListener listener) {
        this.listener = listener;
        again(condition);
    }

    public void again(boolean condition) {
        // Captured so that a pending retry reaches the listener it was scheduled for, even if
        // build replaces the listener in the meantime; onSuccess runs at once on the caller's
        // thread.
        final OnDelayListener current = listener;
        if (condition) {
            current.onSuccess();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    current.onFail();
                }
            }, 500);
        }
    }

    public interface OnDelayListener {
        void onSuccess();

        void onFail();
    }
}
