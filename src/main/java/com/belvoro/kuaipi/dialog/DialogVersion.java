/*
 * Shows a progress dialog that cannot be cancelled, downloads an APK into the "apk" folder under
 * the app cache, and opens the system installer once the download finishes. The constructor does
 * all of this: it stores the URL, builds the dialog and starts the download straight away.
 * Download callbacks do not touch views. Each one posts a numeric code to the Handler, which
 * updates the bar and label, dismisses the dialog or shows a toast. The latest percentage is
 * passed through the shared field progress, and the install step rebuilds the same file path that
 * the download used.
 */
package com.belvoro.kuaipi.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.DownloadUtil;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;

import java.io.File;

/**
 * 下载更新版本Dialog
 */
public class DialogVersion {
    Context mContext;

    ProgressBar progressBar;
    android.app.Dialog mDialog;
    TextView tvProgress;
    String apkUrl;

    /**
     * Written by onDownloading and read by handler case 1, so if several messages are queued, each
     * one shows the newest value.
     */
    int progress;
    public DialogVersion(Context context, boolean isShow, String apkUrl) {
        mContext = context;
        this.apkUrl = apkUrl;
        // No separate show call is needed: building the dialog also starts the download.
        showDownLoadDialog(isShow);
    }


    /**
     * When isShow is false, the dialog is built but never shown and a toast appears instead. The
     * download still runs and updates the hidden views.
     */
    protected void showDownLoadDialog(boolean isShow) {
        mDialog = new android.app.Dialog(mContext, R.style.custom_progress);
        mDialog.setTitle("");
        mDialog.setContentView(R.layout.dialog_version);

        progressBar = mDialog.findViewById(R.id.progress_version);
        tvProgress =  mDialog.findViewById(R.id.tv_version_progress);
        // Because back presses and outside touches are ignored, only handler cases 0 and 3 ever
        // dismiss this dialog.
        mDialog.setCancelable(false); // 设置点击屏幕Dialog不消失
        mDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams windowManager = mDialog.getWindow().getAttributes();
        windowManager.dimAmount = 0.5f;
        mDialog.getWindow().setAttributes(windowManager);

        if (isShow && !mDialog.isShowing()){
            mDialog.show();
        } else {
            ToastUtils.showToast(mContext, "下载中...");
        }
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        downLoadAPK();
    }



/**
 * 根据缓存目录和子目录名称 获取磁盘缓存的地址
 */
    public static String getDiskCacheDir(Context context, String dirName) {
        // Uses the external cache when storage is mounted or built in, otherwise the internal
        // cache. For example, dirName "apk" gives "<externalCacheDir>/apk".
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }

        File file = new File(cachePath + "/" + dirName);
        if (!file.exists()) {// 判断目录是否存在，不存在则创建
            file.mkdirs();
        }

        // The path string is returned even if mkdirs failed; the result of mkdirs is not checked.
        return cachePath + "/" + dirName;
    }



    /**
     * 下载APK
     */
    private void downLoadAPK() {
        // The file is saved as project name plus ".apk". installAPK rebuilds exactly this
        // directory and name, so the two calls must stay in step.
        DownloadUtil.get().download(apkUrl, getDiskCacheDir(mContext, "apk"), UtilBox.getProjectName() + ".apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) { // 下载完成
                UtilBox.Log("下载成功");
                // Handler codes: 0 success, 1 progress, 2 failure with record 1, 3 any other
                // failure.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onDownloading(int p) { // 更新下载进度
                UtilBox.Log("正在下载" + p);
                progress = p;
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onDownloadFailed(int record, Exception e) { // 下载异常进行相关提示操作
                UtilBox.Log("下载失败");
                // Record 1 only shows the "取消下载" toast and leaves the dialog up. Every other
                // record goes to case 3, which dismisses it.
                if (record == 1){
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }


    /**
     * 安装APK
     */
    private void installAPK() {
        File apkFile = new File(getDiskCacheDir(mContext, "apk"), UtilBox.getProjectName() + ".apk");
        // If the file is missing, the method returns without any message to the user.
        if (!apkFile.exists()) {
            return;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because mContext is only known to be a Context, and starting an
        // activity from outside an Activity requires it.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 兼容7.0
        if (Build.VERSION.SDK_INT >= 24) {
            //7.0以上
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", apkFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            //7.0以下
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(installIntent);
    }

    /**
     * A Handler made without a Looper binds to the looper of the thread that constructs this
     * object, so view updates run there. Field initializers run before the constructor body, so
     * handler exists before downLoadAPK posts anything.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // The dialog is closed before the installer activity is launched.
                    mDialog.dismiss();
                    installAPK();
                    break;
                case 1:
                    // For example, p = 42 sets the bar to 42 and the label to "下载进度 :42%".
                    progressBar.setProgress(progress);
                    tvProgress.setText("下载进度 :"+ progress +"%");
                    break;
                case 2:
                    ToastUtils.showToast(mContext,"取消下载");
                    break;
                case 3:
                    mDialog.dismiss();
                    ToastUtils.showToast(mContext,"下载失败,请通过其他方式升级版本");
                    break;
            }
        }
    };
}
