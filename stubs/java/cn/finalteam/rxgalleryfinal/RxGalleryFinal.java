// Stand-in for RxGalleryFinal: no gallery screen is shown. openGallery() picks the newest image files
// in the device's public Pictures directory (one for radio(), up to maxSize for multiple()) and hands
// them to the subscriber on the main thread. With no image there, nothing is handed back, as when the
// user leaves the gallery without choosing.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class RxGalleryFinal {
    private boolean multiple;
    private int maxSize = 9;
    private RxBusResultDisposable disposable;

    /**
     * This stub does not keep the context, whereas RxGalleryFinal needs it to start its gallery
     * screen.
     */
    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal();
    }

    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * imageLoader and hideCamera change nothing in this stub; in RxGalleryFinal they choose the
     * thumbnail loader and remove the camera tile from the gallery grid.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal hideCamera() {
        return this;
    }

    public <T> RxGalleryFinal subscribe(RxBusResultDisposable<T> disposable) {
        this.disposable = disposable;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void openGallery() {
        final List<MediaBean> picked = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : files) {
                String name = f.getName().toLowerCase();
                if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".webp") || name.endsWith(".gif"))) {
                    picked.add(new MediaBean(f.getAbsolutePath()));
                    if (!multiple || picked.size() >= maxSize) break;
                }
            }
        }
        if (picked.isEmpty() || disposable == null) {
            return;
        }
        final RxBusResultDisposable target = disposable;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onNext(multiple ? new ImageMultipleResultEvent(picked) : new ImageRadioResultEvent(picked.get(0)));
            }
        });
    }
}
