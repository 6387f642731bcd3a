/*
 * Compares dotted version strings numerically, segment by segment, and reads this app's own
 * version name and code from the PackageManager.
 */
package com.belvoro.kuaipi.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * DESCRIPTION：版本号工具
 */
public class VersionUtil {

    /**
     * 逐段比较"x.y.z"形式的版本号, 缺少的段按0算
     *
     * @return version1大于version2返回1, 小于返回-1, 相等返回0
     */
    public static int compareVersion(String version1, String version2) {
        // split takes a regex, so the dot is escaped; a non-numeric segment such as "2-beta" makes
        // Integer.parseInt throw NumberFormatException.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        // Runs to the longer length, so "1.2" and "1.2.0" compare equal; segments compare as
        // numbers, so "1.10" is greater than "1.9".
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            int n1 = i < v1.length ? Integer.parseInt(v1[i]) : 0;
            int n2 = i < v2.length ? Integer.parseInt(v2[i]) : 0;
            if (n1 > n2) {
                return 1;
            } else if (n1 < n2) {
                return -1;
            }
        }
        return 0;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
