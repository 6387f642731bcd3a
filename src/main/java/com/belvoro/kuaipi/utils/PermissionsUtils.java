/*
 * Checks a set of runtime permissions and either calls passPermissions at once, when none is
 * missing, or asks the system for only the missing ones under REQUEST_CODE.
 */
package com.belvoro.kuaipi.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCRIPTION：权限检查, 全部已授权时回调passPermissions, 否则申请未授权的权限(requestCode 100)
 */
public class PermissionsUtils {
    private static PermissionsUtils permissionsUtils;
    public static final int REQUEST_CODE = 100;

    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    public void checkPermissions(Activity context, IPermissionsResult permissionsResult, String... permissions) {
        // Below API 23, permissions are granted at install, so the callback runs immediately.
        if (Build.VERSION.SDK_INT < 23) {
            permissionsResult.passPermissions();
            return;
        }
        List<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        // passPermissions is not called on this path, even if the user later grants everything;
        // the activity has to match REQUEST_CODE and continue from there.
        if (mPermissionList.size() > 0) {
            // 结果由Activity的onRequestPermissionsResult处理
            ActivityCompat.requestPermissions(context, mPermissionList.toArray(new String[mPermissionList.size()]), REQUEST_CODE);
        } else {
            permissionsResult.passPermissions();
        }
    }

    public interface IPermissionsResult {
        void passPermissions();
    }
}
