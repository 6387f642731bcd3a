// Stand-in for the UMeng social share SDK: WeChat is never installed here, so share() only tells the
// user so, as the app itself does when it finds no WeChat client.
package com.umeng.socialize;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class ShareAction {
    private Activity activity;
    private Object media;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * Media and platform are never read; every call shows this toast, never UMeng's share flow.
     */
    public void share() {
        Toast.makeText(activity, "未安装微信客户端", Toast.LENGTH_SHORT).show();
    }
}
