/*
 * Prints one image file through the Android print framework in two steps. onLayout decodes the
 * image once, measures the page content area and computes pageCount. onWrite then draws each page
 * from the cached bitmap and attributes. These three fields are state shared between the two
 * calls, so onWrite depends on a successful onLayout having run first.
 */
package com.belvoro.kuaipi.printservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import com.belvoro.kuaipi.utils.UtilBox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 系统打印图片: the image is scaled to the page width and cut into as many pages as its height needs.
 */
public class MyPrintDocumentAdapter1 extends PrintDocumentAdapter {
    private Context context;
    private File file;
    private Bitmap bitmap;
    private PrintAttributes attributes;
    /**
     * Set only in onLayout. onWrite loops up to this count.
     */
    private int pageCount;

    public MyPrintDocumentAdapter1(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // The decoded bitmap is kept across layout passes, so a change of paper size re-measures
        // without rereading the file.
        if (bitmap == null) {
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                UtilBox.Log("图片读取失败" + e);
            }
        }
        // decodeStream returns null for data it cannot decode, and the IOException path also
        // leaves bitmap null; both cases end here.
        if (bitmap == null) {
            callback.onLayoutFailed("图片读取失败");
            return;
        }
        attributes = newAttributes;
        PrintedPdfDocument document = new PrintedPdfDocument(context, newAttributes);
        Rect content = document.getPageContentRect();
        // The document is created only to read the content rectangle for these attributes, and is
        // closed at once.
        document.close();
        // This is the image height once scaled to the content width. For example, a 400x2000 image
        // on a 500-wide area becomes 2500 tall; with a 700-tall area that gives ceil(3.57) = 4
        // pages.
        float height = bitmap.getHeight() * (float) content.width() / bitmap.getWidth();
        // max keeps at least one page even if the scaled height rounds to zero.
        pageCount = Math.max(1, (int) Math.ceil(height / content.height()));
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(file.getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(pageCount)
                .build();
        // Reports the layout as changed whenever the attributes differ from the previous ones, so
        // the framework asks for a new write.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        PrintedPdfDocument document = new PrintedPdfDocument(context, attributes);
        // All pages are written whatever ranges were requested, which is why ALL_PAGES is reported
        // at the end.
        for (int i = 0; i < pageCount; i++) {
            if (cancellationSignal.isCanceled()) {
                document.close();
                callback.onWriteCancelled();
                return;
            }
            PdfDocument.Page page = document.startPage(i);
            Rect content = page.getInfo().getContentRect();
            float scale = (float) content.width() / bitmap.getWidth();
            Canvas canvas = page.getCanvas();
            canvas.clipRect(content);
            // 每页显示图片的下一段
            canvas.translate(content.left, content.top - i * content.height());
            canvas.scale(scale, scale);
            canvas.drawBitmap(bitmap, 0, 0, null);
            document.finishPage(page);
        }
        try {
            document.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            // Runs on both the success and the failure path, including after the return in the
            // catch.
            document.close();
        }
        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
    }
}
