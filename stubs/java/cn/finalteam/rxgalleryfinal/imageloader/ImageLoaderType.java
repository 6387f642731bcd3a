// Stand-in for RxGalleryFinal: the image loader choice (no gallery screen is drawn here, so it is unused).
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    PICASSO
}
