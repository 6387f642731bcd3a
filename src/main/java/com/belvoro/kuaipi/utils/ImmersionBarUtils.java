/*
 * Static helpers that style an activity's status bar through the ImmersionBar library. Each method
 * runs one builder chain from with(activity) to init(), and every chain starts with reset() so it
 * begins from the library's default settings. There are three styles: a themeColor bar with light
 * text, a transparent bar, and a white bar with dark text. A fourth style sizes the layout view
 * tv_base_bar as the bar. Each style has two overloads: one takes a keyboardEnable flag, and one
 * takes an OnKeyboardListener, which turns keyboard handling on and forwards keyboard changes.
 */
package com.belvoro.kuaipi.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.belvoro.kuaipi.R;

/**
 * DESCRIPTION：沉浸式工具类
 */
public class ImmersionBarUtils {

    //一般页面的沉浸效果：状态栏字体为白色，背景为主题色
    public static void defaultBar(Activity mActivity, boolean keyboardEnable) {
        // Because fitsSystemWindows(true) is set, the content sits below the bar and the bar shows
        // themeColor behind light text.
        ImmersionBar.with(mActivity)
                .reset()
                .fitsSystemWindows(true)//默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色，还有一些重载方法
                .statusBarColor(R.color.themeColor)
                .statusBarDarkFont(false)
                .keyboardEnable(keyboardEnable)
                .init();
    }

    //一般页面的沉浸效果：状态栏字体为白色，背景为主题色
    public static void defaultBar(Activity mActivity, OnKeyboardListener listener) {
        // The settings match the boolean overload called with true, plus a listener. A null
        // listener is not caught here, so it would only fail when the keyboard first changes.
        ImmersionBar.with(mActivity)
                .reset()
                .fitsSystemWindows(true)//默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色，还有一些重载方法
                .statusBarColor(R.color.themeColor)
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // Passes isPopup and keyboardHeight to the caller's listener unchanged.
                        listener.onKeyboardChange(isPopup, keyboardHeight);
                    }
                })    //软键盘监听回调
                .init();
    }

    //状态栏透明，字体颜色自定义
    public static void transparentBar(Activity mActivity, boolean statusFontColor) {
        // With fitsSystemWindows(false) the content extends under the transparent bar, so the
        // layout itself must leave room for it. Keyboard handling is always on in this style.
        ImmersionBar.with(mActivity)
                .reset()
                .transparentStatusBar()
                .statusBarDarkFont(statusFontColor, 0.2f)//状态栏字体颜色由参数决定
                .fitsSystemWindows(false)//默认为false，还有一些重载方法
                .keyboardEnable(true)
                .init();
    }

    //背景为白色的页面沉浸效果：状态栏字体为深色，背景为白色
    public static void darkFontBar(Activity mActivity, boolean keyboardEnable) {
        // Uses a white bar with dark text (true). The content is padded below the bar, as in
        // defaultBar.
        ImmersionBar.with(mActivity)
                .reset()
                .fitsSystemWindows(true)//默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色，还有一些重载方法
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(keyboardEnable)
                .init();
    }

    //背景为白色的页面沉浸效果：状态栏字体为深色，背景为白色
    public static void darkFontBar(Activity mActivity, OnKeyboardListener listener) {
        // The settings match the boolean darkFontBar with keyboard handling on. Here
        // statusBarDarkFont comes before statusBarColor, and both take effect together at init().
        ImmersionBar.with(mActivity)
                .reset()
                .fitsSystemWindows(true)//默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色，还有一些重载方法
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // Forwards each keyboard change to the caller's listener as is.
                        listener.onKeyboardChange(isPopup, keyboardHeight);
                    }
                })    //软键盘监听回调
                .init();
    }

    //用到自定义标题栏时调用，使状态栏透明，标题栏背景色统一
    public static void statusBar(Activity mActivity, boolean keyboardEnable) {
        // No colour or fitsSystemWindows is set. The layout view with id tv_base_bar is given the
        // bar's height instead, so the activity layout must contain that id.
        ImmersionBar.with(mActivity)
                .reset()
                .statusBarView(R.id.tv_base_bar)
                .keyboardEnable(keyboardEnable)//解决软键盘与底部输入框冲突问题
                .init();
    }

    //用到自定义标题栏时调用，使状态栏透明，标题栏背景色统一
    public static void statusBar(Activity mActivity, OnKeyboardListener listener) {
        // Same as the boolean statusBar with keyboard handling on, plus forwarding to the
        // listener.
        ImmersionBar.with(mActivity)
                .reset()
                .statusBarView(R.id.tv_base_bar)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // Passes the popup state and height through unchanged.
                        listener.onKeyboardChange(isPopup, keyboardHeight);
                    }
                })    //软键盘监听回调
                .init();
    }
}
