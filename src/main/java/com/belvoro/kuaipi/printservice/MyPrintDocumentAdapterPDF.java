/*
 * Feeds one or two PDF files to the Android print framework. onLayout reports a page count taken
 * from the constructor's counts and keeps the chosen print attributes. onWrite then either copies
 * the first file byte for byte or, when a second file is given, renders each page of both files
 * into a new PrintedPdfDocument built with those attributes. The framework calls onLayout before
 * onWrite, so attributes is already set when the two-file path needs it.
 */
package com.belvoro.kuaipi.printservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 系统打印PDF: one downloaded PDF is copied to the printer as it is; with a second (landscape) PDF the
 * pages of both are drawn in turn onto the printed pages.
 */
public class MyPrintDocumentAdapterPDF extends PrintDocumentAdapter {
    private Context context;
    /**
     * A null file1 selects the byte-copy path; otherwise both files are redrawn page by page.
     */
    private File file, file1;
    /**
     * These counts are used as given and are never checked against the files; layout reports
     * pageNumber alone, or pageNumber + pageNumber1 (for example, 3 and 2 give 5).
     */
    private int pageNumber, pageNumber1;
    private PrintAttributes attributes;

    public MyPrintDocumentAdapterPDF(Context context, File file, int pageNumber, File file1, int pageNumber1) {
        this.context = context;
        this.file = file;
        this.pageNumber = pageNumber;
        this.file1 = file1;
        this.pageNumber1 = pageNumber1;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // Kept for onWrite, which builds the PrintedPdfDocument from these attributes so that page
        // size and margins follow the printer's settings.
        attributes = newAttributes;
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(file.getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(file1 == null ? pageNumber : pageNumber + pageNumber1)
                .build();
        // The second argument tells the framework whether the layout changed; any change in
        // attributes counts and leads to a new write.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        try {
            // Both branches write into this stream over the destination descriptor, and it is
            // closed after either one finishes.
            OutputStream out = new FileOutputStream(destination.getFileDescriptor());
            if (file1 == null) {
                // With one file, the PDF bytes go out unchanged in 8 KB chunks, so page size comes
                // from the file itself and not from attributes.
                InputStream in = new FileInputStream(file);
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
            } else {
                PrintedPdfDocument document = new PrintedPdfDocument(context, attributes);
                // Pages of file are numbered from 0 and file1 continues at the returned index; for
                // example, a 3-page file followed by a 2-page file fills pages 0 to 4.
                int index = drawPages(document, file, 0);
                drawPages(document, file1, index);
                document.writeTo(out);
                document.close();
            }
            out.close();
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        }
        if (cancellationSignal.isCanceled()) {
            callback.onWriteCancelled();
        } else {
            // Always reports all pages, because the whole document is written whatever range was
            // requested.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        }
    }

    /**
     * Draws every page of the PDF, fitted to the content area, from page number start on; returns the
     * next page number.
     */
    private int drawPages(PrintedPdfDocument document, File pdf, int start) throws IOException {
        PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY));
        for (int i = 0; i < renderer.getPageCount(); i++) {
            PdfRenderer.Page source = renderer.openPage(i);
            // Rendered at twice the page's size for a sharper print; the bitmap is filled white
            // first because render only paints the page content onto it.
            Bitmap bitmap = Bitmap.createBitmap(source.getWidth() * 2, source.getHeight() * 2, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            source.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            source.close();
            PdfDocument.Page page = document.startPage(start++);
            Rect content = page.getInfo().getContentRect();
            // A uniform scale that fits the bitmap inside the content rect without distortion; for
            // example, a 1190x1684 bitmap in a 540x780 area gives min(0.4538, 0.4632) = 0.4538, so
            // the width fills and space is left below.
            float scale = Math.min((float) content.width() / bitmap.getWidth(), (float) content.height() / bitmap.getHeight());
            Canvas canvas = page.getCanvas();
            // The translate comes before the scale so scaling starts at the content area's
            // top-left corner and the margins stay unscaled.
            canvas.translate(content.left, content.top);
            canvas.scale(scale, scale);
            canvas.drawBitmap(bitmap, 0, 0, null);
            document.finishPage(page);
            // Recycled on every page, so only one large bitmap is held at a time.
            bitmap.recycle();
        }
        renderer.close();
        // The next free page number, used as start for the following file.
        return start;
    }
}
