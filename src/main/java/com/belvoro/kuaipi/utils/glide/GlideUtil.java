/*
 * Loads images from a URL into an ImageView with Glide bound to the application object, so
 * requests follow the application lifecycle rather than a screen's. Two rectangular overloads
 * center-crop and use either the shared placeholder and error drawables or one drawable passed in.
 * Two circular overloads turn off the load animation and apply a GlideCircleTransform.
 */
package com.belvoro.kuaipi.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belvoro.kuaipi.MyApplication;
import com.belvoro.kuaipi.R;

/**
 * 图片加载工具类
 */
public class GlideUtil {

    /**
     * Shared defaults read only by the two-argument ShowImage; changing LoadingImg through
     * setLoadingImg affects every later call in the app.
     */
    public static int ErrorImg = R.drawable.bg_gray_corner_5;
    public static int LoadingImg = R.drawable.bg_gray_corner_5;

    public static void ShowImage(String Url, ImageView iv) {
        Glide.with(MyApplication.getApp())
                .load(Url)
                .centerCrop()
                .placeholder(LoadingImg)
                .error(ErrorImg)
                .into(iv);
    }

    public static void ShowImage(String Url, ImageView iv, int imgPic) {
        Glide.with(MyApplication.getApp())
                .load(Url)
                .centerCrop()
                .placeholder(imgPic)
                .error(imgPic)
                .into(iv);
    }


    /**
     * 图片变圆型  公用
     *
     * @param url
     * @param iv
     */
    public static void ShowCircleImg(String url, ImageView iv) {

        // The placeholder and error drawable here are fixed to banner_gray, so setLoadingImg has
        // no effect on circular images.
        Glide.with(MyApplication.getApp())
                .load(url)
                .dontAnimate()//取消Glide的动画效果
                .placeholder(R.drawable.banner_gray)
                .error(R.drawable.banner_gray)
                .transform(new GlideCircleTransform(MyApplication.getApp()))
                .into(iv);
    }

    /**
     * 处理圆形图片的错误时状态
     *
     * @param url
     * @param iv
     * @param imgPic
     */
    public static void ShowCircleImg(String url, ImageView iv, int imgPic) {
        // The one drawable passed in serves as both placeholder and error image.
        Glide.with(MyApplication.getApp())
                .load(url)
                .dontAnimate()//取消Glide的动画效果
                .placeholder(imgPic)
                .error(imgPic)
                .transform(new GlideCircleTransform(MyApplication.getApp()))
                .into(iv);
    }

    public static void setLoadingImg(int loadingImgId) {
        GlideUtil.LoadingImg = loadingImgId;
    }
}
