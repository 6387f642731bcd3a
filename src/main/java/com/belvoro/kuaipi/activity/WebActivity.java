/*
 * Shows a web page in a WebView with JavaScript and DOM storage enabled. The Back key steps back
 * through the page history before it closes the screen.
 */
package com.belvoro.kuaipi.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvoro.kuaipi.R;

/**
 * 网页页面: 标题和地址由调用方通过"title"、"url"传入
 */
public class WebActivity extends BaseActivity {

    WebView wvWeb;

    @Override
    public int setBaseView() {
        return R.layout.activity_web;
    }

    @Override
    public String setTitleText() {
        // Null when the caller passes no title, in which case BaseActivity leaves the layout's
        // title text as it is.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wvWeb = findViewById(R.id.wv_web);
        WebSettings settings = wvWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        wvWeb.setWebViewClient(new WebViewClient());
        wvWeb.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while one exists, and finishes the screen only at the
        // first page.
        if (wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView is released together with the screen.
        wvWeb.destroy();
        super.onDestroy();
    }
}
