/*
 * Sets up process-wide state when the app starts. onCreate stores the instance for getApp,
 * initialises SharedPreferenceUtil and registers classic header and footer creators for every
 * SmartRefreshLayout. Printer and scale selections live in public static fields that any screen
 * reads and writes, so they start empty again whenever the process restarts. The label printer
 * connection is created on the first getPrinterManager call and then shared by every caller.
 */
package com.belvoro.kuaipi;

import android.app.Application;
import android.content.Context;

import com.belvoro.kuaipi.utils.BluetoothScale;
import com.belvoro.kuaipi.utils.SharedPreferenceUtil;
import com.belvoro.kuaipi.yingmei.PrinterManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * 应用入口: 初始化本地存储和下拉刷新样式, 保存运行期间共用的打印机、电子秤信息(只在内存中)
 */
public class MyApplication extends Application {
    /**
     * 当前选择的云打印机(小票打印机)
     */
    public static String printerId = "";
    public static String printerName = "";
    public static String printerSN = "";
    /**
     * 已连接的蓝牙电子秤地址, 为空表示未连接
     */
    public static String macAddress = "";
    /**
     * 电子秤最近一次的读数(公斤)
     */
    public static String weight = "";
    /**
     * Shared scale instance; it stays null until some screen assigns it.
     */
    public static BluetoothScale bluetoothScale;

    private static MyApplication app;
    /**
     * 映美标签打印机连接, 各预览页共用
     */
    private PrinterManager printerManager;

    /**
     * Null until onCreate has run. Android creates the Application before any activity, so screens
     * can rely on it.
     */
    public static MyApplication getApp() {
        return app;
    }

    /**
     * Creates the PrinterManager on the first call and returns that same object afterwards, so all
     * preview pages work with one connection.
     */
    public PrinterManager getPrinterManager() {
        if (printerManager == null) {
            printerManager = new PrinterManager();
        }
        return printerManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Runs here so preferences are ready before any activity starts reading them.
        SharedPreferenceUtil.init(this);
        // SmartRefreshLayout 2.x没有默认的头部和尾部, 不设置就不会触发刷新和加载
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }
}
