/*
 * A static wrapper over the app's default SharedPreferences for string and boolean values; init
 * must run before any other method, because sp stays null until then.
 */
package com.belvoro.kuaipi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * DESCRIPTION：本地存储, 使用应用默认的SharedPreferences, 在MyApplication中初始化
 */
public class SharedPreferenceUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context is used so the static field never keeps an activity alive.
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void SaveData(String key, String value) {
        // apply writes to disk in the background, and a read right after it already sees the new
        // value.
        sp.edit().putString(key, value).apply();
    }

    public static void SaveData(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 没有保存过时返回""
     */
    public static String getStringData(String key) {
        return sp.getString(key, "");
    }

    /**
     * 没有保存过时返回false
     */
    public static boolean getBooleanData(String key) {
        return sp.getBoolean(key, false);
    }
}
