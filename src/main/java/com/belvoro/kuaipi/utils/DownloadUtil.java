/*
 * Downloads a URL into a file through an OkHttp client derived from the app's shared client, and
 * reports progress, success or failure to a listener. download only enqueues the call; onResponse
 * streams the body to disk in 8 KB chunks and calls onDownloadSuccess only after the file is
 * flushed and closed. Failures before or during the transfer, including non-2xx responses, go to
 * onDownloadFailed with 1 when the call was cancelled and 0 otherwise.
 */
package com.belvoro.kuaipi.utils;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载. The listener is called on OkHttp's worker thread, not the main thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    // The app's HTTP client, so downloads go where its requests go, on a dispatcher of their own so that a
    // long download takes none of the per-host slots the app's requests use.
    private final OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient().newBuilder().dispatcher(new Dispatcher()).build();

    /**
     * Lazily creates one shared instance, so all downloads use the same client and dispatcher.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存目录
     * @param fileName 文件名
     */
    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 1: 下载被取消
                listener.onDownloadFailed(call.isCanceled() ? 1 : 0, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file;
                try {
                    // A non-2xx status becomes an exception, so it takes the same failure path as
                    // a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(saveDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // An existing file with this name is overwritten.
                    file = new File(dir, fileName);
                    InputStream is = response.body().byteStream();
                    FileOutputStream fos = new FileOutputStream(file);
                    // This is -1 when the server sends no length, and progress then stays at 0 the
                    // whole time.
                    long total = response.body().contentLength();
                    long sum = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress in whole percent; for example, 3,000,000 of 12,000,000 bytes
                        // gives 25. onDownloading fires only when the percent changes, so there
                        // are at most about 101 calls, not one per chunk.
                        int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        if (progress != last) {
                            last = progress;
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    fos.close();
                    // Closing the response releases the connection; the catch also closes it on
                    // the failure path.
                    response.close();
                } catch (Exception e) {
                    response.close();
                    // A cancellation during the read shows up as an exception here and is reported
                    // with record 1.
                    listener.onDownloadFailed(call.isCanceled() ? 1 : 0, e);
                    return;
                }
                // Placed outside the try, so an exception thrown by the listener itself is not
                // reported as a failed download.
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(int record, Exception e);
    }
}
