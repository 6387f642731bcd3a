// Stand-in for RxGalleryFinal: holds the listener for checked images in a multiple pick.
package cn.finalteam.rxgalleryfinal.ui;

import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

public class RxGalleryListener {
    private static RxGalleryListener instance = new RxGalleryListener();
    private IMultiImageCheckedListener multiImageCheckedListener;

    public static RxGalleryListener getInstance() {
        return instance;
    }

    /**
     * This stub stores the listener but never calls it, since no gallery is shown; RxGalleryFinal
     * calls it as images are checked.
     */
    public void setMultiImageCheckedListener(IMultiImageCheckedListener listener) {
        multiImageCheckedListener = listener;
    }
}
