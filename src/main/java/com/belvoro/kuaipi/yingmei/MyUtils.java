/*
 * Renders a WebView's full content, or a bitmap loaded by Glide from a URL, into one PNG file and
 * hands that file to the caller's listener; any failure ends in a toast instead of a callback.
 */
package com.belvoro.kuaipi.yingmei;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存预览图片 to the app's external Pictures directory (yulan.png, replaced each time); the listener gets
 * the file on the main thread.
 */
public class MyUtils {

    public static void saveImage(Activity activity, WebView webView, OnSaveFinishListener listener) {
        // getContentHeight is in CSS pixels, so it is multiplied by the scale: content 1000 at
        // scale 2.0 gives 2000 px, with the view's own height as the floor.
        int height = Math.max(webView.getHeight(), (int) (webView.getContentHeight() * webView.getScale()));
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), height, Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        save(activity, bitmap, listener);
    }

    public static void saveImageByUrl(final Context context, String url, final OnSaveFinishListener listener) {
        // Skipping both the memory and disk caches makes every call fetch the URL again, so a
        // changed image at the same URL is never served from an old copy.
        Glide.with(context).asBitmap().load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        save(context, resource, listener);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the listener is never called.
                        ToastUtil.show(context, "图片加载失败");
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private static void save(Context context, Bitmap bitmap, OnSaveFinishListener listener) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The fixed name means each save replaces the last image, so a File handed out earlier now
        // points at the new content.
        File file = new File(dir, "yulan.png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            ToastUtil.show(context, "图片保存失败");
            return;
        }
        listener.onSaveFinish(file);
    }

    public interface OnSaveFinishListener {
        void onSaveFinish(File file);
    }
}
