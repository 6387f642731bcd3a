/*
 * Decodes an image from a file or URL, scales it to PRINT_WIDTH while keeping its aspect ratio,
 * and turns it into one byte stream: a header, one graphics command per 24-row band, and a closing
 * sequence. Returns null when no bitmap can be obtained.
 */
package com.belvoro.kuaipi.yingmei;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 打印内容: an image as printer bytes. The image is scaled to the printable width (8 inches at 180 dpi)
 * and sent as 24-dot column graphics (ESC * 39, 180 x 180 dpi), one band per line with the line spacing
 * set to 24/180 inch, then the page is ejected.
 */
public class PrintContent {
    private static final int PRINT_WIDTH = 1440;

    public static byte[] getPicByteDataFromFile(Context context, File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            return getPicByteData(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Loads the image over the network, so it must not run on the main thread.
     */
    public static byte[] getPicByteDataFromUrl(Context context, String url) {
        try {
            return getPicByteData(Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] getPicByteData(Bitmap source) {
        if (source == null) {
            return null;
        }
        // The long product avoids int overflow; a 720 x 1080 source scales to 1440 x 2160, which
        // makes 90 bands.
        int height = (int) ((long) source.getHeight() * PRINT_WIDTH / source.getWidth());
        Bitmap bitmap = Bitmap.createScaledBitmap(source, PRINT_WIDTH, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x1B, 0x40, 0x1B, 0x33, 24}, 0, 5); // 初始化, 行距 24/180 英寸
        int[] pixels = new int[PRINT_WIDTH];
        for (int top = 0; top < height; top += 24) {
            // Three bytes per column hold its 24 dots; rows past the image height stay 0, so the
            // last band is padded with white.
            byte[] band = new byte[PRINT_WIDTH * 3];
            for (int y = top; y < top + 24 && y < height; y++) {
                bitmap.getPixels(pixels, 0, PRINT_WIDTH, 0, y, PRINT_WIDTH, 1);
                int bit = y - top;
                for (int x = 0; x < PRINT_WIDTH; x++) {
                    if (isBlack(pixels[x])) {
                        // Row 10 of a band sets byte x*3+1 with mask 0x20; the top dot is the high
                        // bit of a column's first byte.
                        band[x * 3 + bit / 8] |= (byte) (0x80 >> (bit % 8));
                    }
                }
            }
            // The column count goes low byte then high byte: 1440 is 160 + 5 * 256.
            out.write(new byte[]{0x1B, 0x2A, 39, (byte) (PRINT_WIDTH % 256), (byte) (PRINT_WIDTH / 256)}, 0, 5);
            out.write(band, 0, band.length);
            out.write(new byte[]{0x0D, 0x0A}, 0, 2);
        }
        out.write(new byte[]{0x1B, 0x32, 0x0C}, 0, 3); // 恢复行距, 退纸
        return out.toByteArray();
    }

    private static boolean isBlack(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        // Integer form of luma 0.299R + 0.587G + 0.114B < 128; mid-grey (128,128,128) sums to
        // exactly 128000 and so prints white, as does any pixel under half opacity.
        return Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114 < 128000;
    }
}
