/*
 * Shows the page named by the intent's "url" extra in a WebView as a print preview. It lets the
 * user save that rendered view as an image, or share the saved image to WeChat, and both require
 * the storage permissions first. onCreate binds the views, registers with EventBus and shows a
 * loading dialog that the WebViewClient's onPageFinished dismisses, then sets up the WebView
 * before loading the URL. Printer status events arrive on the main thread in onEventMainThread,
 * which drives a separate progress dialog, shows toasts and closes the printer connection after a
 * send.
 */
package com.belvoro.kuaipi.yingmei;

import android.Manifest;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.activity.BaseActivity;
import com.belvoro.kuaipi.utils.PermissionsUtils;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuLanActivity extends BaseActivity {
    /**
     * Static, so every instance of this activity shares one dialog; initYingMei replaces it each
     * time an instance is created.
     */
    private static ProgressDialog m_pDialog;
    private MyApplication myapplication;
    /**
     * Object returned by MyApplication.getPrinterManager, checked and closed in the event handler
     * after a successful send.
     */
    private PrinterManager printerManager = null;
    @BindView(R.id.yulan_tv)
    TextView yulan_tv;

    @BindView(R.id.share_tv)
    TextView share_tv;
    @BindView(R.id.yulan_wv)
    WebView wv;
    /**
     * Filled from the intent in onCreate just before the WebView is set up and loaded.
     */
    String url = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_yu_lan;
    }

    @Override
    public String setTitleText() {
        return "打印预览";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without that, the bus would keep referencing
        // this activity after it is gone.
        EventBus.getDefault().register(this);
        // Must run before the listeners and WebView calls below, because it fills the @BindView
        // fields they use.
        ButterKnife.bind(this);
        // Loading dialog that stays up until onPageFinished in setClient dismisses it.
        UtilBox.showDialog(mContext, "");

        initYingMei();
        url = getIntent().getStringExtra("url");

        yulan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsUtils.getInstance().checkPermissions(YuLanActivity.this,
                        new PermissionsUtils.IPermissionsResult() {
                            @Override
                            public void passPermissions() {
                                // Saves the WebView as an image; the empty callback means this
                                // button only saves and does nothing further with the file.
                                MyUtils.saveImage(YuLanActivity.this, wv, new MyUtils.OnSaveFinishListener() {
                                    @Override
                                    public void onSaveFinish(File file) {
                                    }
                                });
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        });

        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsUtils.getInstance().checkPermissions(YuLanActivity.this,
                        new PermissionsUtils.IPermissionsResult() {
                            @Override
                            public void passPermissions() {
                                MyUtils.saveImage(YuLanActivity.this, wv, new MyUtils.OnSaveFinishListener() {
                                    @Override
                                    public void onSaveFinish(File file) {
                                        // Sharing goes ahead only when WeChat is installed;
                                        // otherwise a toast tells the user.
                                        if (UtilBox.isInstallWeChat(mContext)) {
                                            UMImage image = new UMImage(YuLanActivity.this, file);//本地文件
                                            new ShareAction(YuLanActivity.this).withMedia(image)
                                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                                    .share();
                                        } else {
                                            ToastUtils.showToast(mContext, "未安装微信客户端");
                                        }
                                    }
                                });
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        });

        // Settings and client are applied before loadUrl so the first load already runs JavaScript
        // and reports its finish to the client.
        settings();

        setClient();

        wv.loadUrl(url);
    }

    private void setClient() {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true with no handling drops every navigation the page starts, so the
                // WebView stays on the URL from the intent.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                UtilBox.dismissDialog();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        };

        wv.setWebViewClient(webViewClient);
    }

    private void settings() {
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);//允许使用js

        settings.setSupportZoom(true);          //支持缩放
        settings.setBuiltInZoomControls(true);  //设置显示缩放按钮
        settings.setUseWideViewPort(true);      //支持viewport

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//整页自适应
        // Together with the wide viewport, starts the page zoomed out so its full width fits on
        // screen.
        settings.setLoadWithOverviewMode(true);
    }

    private void initYingMei() {
        // Built here but shown only when the event handler receives the matching status code.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage(getResources().getString(R.string.printing));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(true);
        myapplication = (MyApplication) getApplication();
        printerManager = myapplication.getPrinterManager();
    }

    // 打印机状态消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Each status code picks a mix of dialog show or dismiss, log line and toast; codes not
        // listed fall through the switch and are ignored.
        switch (event.msg) {
            case 325:
                // The only case that shows the printing dialog; most other cases dismiss it, while
                // the two cancel-result cases and the final toast-only case leave it as it is.
                m_pDialog.show();
                break;
            case 324:
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.data_empty));
                break;
            case 294:
                m_pDialog.dismiss();
                Log.d("tag", "-------------------------配置为空");
                ToastUtil.show(this, R.string.no_choose);
                break;
            case 290:
                m_pDialog.dismiss();
                ToastUtil.show(this, getString(R.string.connecting));
                break;
            case 292:
                m_pDialog.dismiss();
                ToastUtil.show(this, R.string.connect_faile);
                break;
            case 336:
                ToastUtil.show(this, getString(R.string.task_cancel_success));
                break;
            case 337:
                ToastUtil.show(this, getString(R.string.task_cancel_failed));
                break;
            case 295:
                m_pDialog.dismiss();
                Log.d("SEND_SUCCESS", "-------------------------发送成功");
                ToastUtil.show(this, getResources().getString(R.string.send_success));
                // The close runs on a new thread because this handler runs on the main thread, and
                // it is attempted only while the manager reports a connection.
                if (printerManager.isConnected()) {
                    new Thread() {
                        @Override
                        public void run() {
                            printerManager.close();
                        }
                    }.start();
                    Log.d("发送成功", "---------------- 关闭连接");
                }
                break;
            case 296:
                m_pDialog.dismiss();
                Log.d("SEND_FAILED", "-------------------------发送失败");
                break;
            case 326:
                ToastUtil.show(this, R.string.printing);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further status events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
