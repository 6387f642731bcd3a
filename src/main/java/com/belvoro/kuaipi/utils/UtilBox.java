/*
 * Static helpers shared across the app: amount and number formatting with BigDecimal, one app-wide
 * progress dialog, click debouncing, keyboard and popup handling, file URIs for sharing, input
 * checks, and yyyy-MM-dd date strings built from Calendar. The progress dialog and the last click
 * time are static state, so every screen shares them.
 */
package com.belvoro.kuaipi.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * DESCRIPTION：常用工具方法
 */
public class UtilBox {
    public static SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dateformat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat dateformat4 = new SimpleDateFormat("yyyy-MM");

    /**
     * Only one dialog exists at a time, because showDialog dismisses the previous one before
     * creating the next.
     */
    private static ProgressDialog progressDialog;
    private static long lastClickTime = 0;

    public static void Log(String msg) {
        Log.d("Logs", msg);
    }

    /**
     * 网络请求失败的提示
     */
    public static void TER(Context context) {
        ToastUtils.showToast(context, "网络请求失败,请稍后重试");
    }

    /**
     * 保留n位小数(四舍五入), 如ddf(2, 2.5)得到"2.50"
     */
    public static String ddf(int n, double d) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 2.675 rounds to
        // 2.68 and not to the 2.67 that its exact binary value would give.
        return BigDecimal.valueOf(d).setScale(n, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 空字符串按0处理
     */
    public static String ddf(int n, String s) {
        // Non-empty text that is not a number throws NumberFormatException here.
        return ddf(n, TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s));
    }

    /**
     * 去掉小数末尾的0, 如"2.50"得到"2.5", "3.00"得到"3"
     */
    public static String getFormatNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return num;
        }
        // toPlainString keeps the result out of exponent form; for example, stripping "100" gives
        // 1E+2, which prints as "100".
        return new BigDecimal(num).stripTrailingZeros().toPlainString();
    }

    /**
     * null时返回"", 否则返回其字符串(金额字段有String也有Double)
     */
    public static String getStrIfNull(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /**
     * 显示加载框, 同时只有一个
     */
    public static void showDialog(Context context, String msg) {
        showDialog(context, false, msg);
    }

    public static void showDialog(Context context, boolean cancelable, String msg) {
        dismissDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        progressDialog.setCancelable(cancelable);
        // Touching outside never closes it; when cancelable is true, only the back key can.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second dismissDialog does nothing.
        progressDialog = null;
    }

    /**
     * 与上一次点击间隔不到500毫秒时返回true; 每次点击都重新计时, 连续快速点击只有第一次有效
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        // For clicks at t, t+300 and t+700 ms, the second and third are both fast, because each
        // click restarts the timer.
        boolean fast = lastClickTime != 0 && time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }

    /**
     * 隐藏当前页面的软键盘
     */
    public static void hintKeyboard(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            // Falls back to the decor view when nothing has focus, since hiding the keyboard needs
            // some window token.
            if (view == null) {
                view = ((Activity) context).getWindow().getDecorView();
            }
            hintKeyboard(context, view);
        }
    }

    public static void hintKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hintKeyboard(View view) {
        hintKeyboard(view.getContext(), view);
    }

    public static void showSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles rather than only showing, so calling it while the keyboard is up may hide
        // it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 让PopupWindow可以覆盖状态栏
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean needFullScreen) {
        // API 29 has a public setter; older versions set the hidden field by reflection, and any
        // failure there is only logged, leaving the popup unchanged.
        if (Build.VERSION.SDK_INT >= 29) {
            popupWindow.setIsLaidOutInScreen(needFullScreen);
        } else {
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popupWindow, needFullScreen);
            } catch (Exception e) {
                Log(e.toString());
            }
        }
    }

    public static void copyString(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast(context, "复制成功");
    }

    /**
     * 屏幕高度(px)
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 按屏幕密度把设计尺寸换算成像素
     */
    public static int px2mm(Context context, float value) {
        // Multiplies by display density and rounds to the nearest whole number; for example, 10 at
        // density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 下载安装包时使用的文件名
     */
    public static String getProjectName() {
        return "kuaipi";
    }

    public static String getVersion(Context context) {
        return VersionUtil.getAppVersionName(context);
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a content URI from the FileProvider is used, with the authority formed
            // from the package name plus ".fileProvider"; that authority must match the provider
            // the app declares.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }

    public static boolean isInstallWeChat(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isMobileNO(String mobile) {
        // Accepts exactly eleven digits that start with 1, with a second digit from 3 to 9.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Text that is not a number, such as a lone decimal point, counts as 0.
     */
    public static Double parseAmount(String text) {
        try {
            // parseDouble ignores leading and trailing whitespace, so " 12 " gives 12.0.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    public static boolean isNumer(String str) {
        // Accepts an optional minus sign and at most one decimal part with digits on both sides of
        // the point, so "1." and ".5" are rejected.
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * 按pattern比较两个时间: time1晚于time2返回1, 早于返回-1, 相同(或无法解析)返回0
     */
    public static int timeCompare(String time1, String time2, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            // signum keeps the result to -1, 0 or 1, however many milliseconds apart the two times
            // are.
            return Long.signum(format.parse(time1).getTime() - format.parse(time2).getTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 按pattern解析成毫秒时间戳, 无法解析返回0
     */
    public static long getTime(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getToday() {
        return dateformat1.format(Calendar.getInstance().getTime());
    }

    public static String getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return dateformat1.format(calendar.getTime());
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return dateformat1.format(calendar.getTime());
    }

    public static String getThisMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return dateformat1.format(calendar.getTime());
    }

    public static String getThisMonthEndDay() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives the real length of this month, for example 29 for February in a
        // leap year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return dateformat1.format(calendar.getTime());
    }

    public static String getLastMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Setting the day to 1 first means the month change never has to clamp a day such as the
        // 31st.
        calendar.add(Calendar.MONTH, -1);
        return dateformat1.format(calendar.getTime());
    }

    public static String getLastMonthEndDay() {
        Calendar calendar = Calendar.getInstance();
        // In a lenient Calendar, day 0 means the day before the 1st, which is the last day of the
        // previous month.
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return dateformat1.format(calendar.getTime());
    }
}
