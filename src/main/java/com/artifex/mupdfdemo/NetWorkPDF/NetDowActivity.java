package com.artifex.mupdfdemo.NetWorkPDF;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The standards downloaded for reading offline: the PDF files the reader saved under
 * {@code <dir>/.DwnloadFile/.PDF}.
 */
public class NetDowActivity {

    /** One downloaded standard. */
    public static class LocBook {
        /** Full path of the PDF file. */
        public String locPath;
        /** The file name without ".pdf". */
        public String BookName;
        /** Its first page as a small bitmap, or null when it cannot be drawn. */
        public Bitmap BookImg;
    }

    /**
     * The downloaded books under dir (the app's external files folder), by file name. Reads the
     * files, so it is called off the main thread.
     */
    public static List<LocBook> getLocBooks(String dir, Context context) {
        List<LocBook> books = new ArrayList<>();
        File[] files = new File(dir + "/.DwnloadFile/.PDF").listFiles();
        // If the folder is missing or can't be listed, the result is an empty list.
        if (files == null) {
            return books;
        }
        // Sorted by path, which within one folder means by file name.
        Arrays.sort(files);
        for (File file : files) {
            // Subfolders and empty files are not listed.
            if (!file.isFile() || file.length() == 0) {
                continue;
            }
            LocBook book = new LocBook();
            book.locPath = file.getAbsolutePath();
            String name = file.getName();
            // The suffix test ignores case, so "GB 50010.PDF" becomes "GB 50010". Other names are
            // kept whole.
            book.BookName = name.toLowerCase().endsWith(".pdf") ? name.substring(0, name.length() - 4) : name;
            book.BookImg = firstPage(file);
            books.add(book);
        }
        return books;
    }

    /**
     * Returns a 226-pixel-wide thumbnail of page 1, or null.
     */
    private static Bitmap firstPage(File file) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            if (renderer.getPageCount() == 0) {
                return null;
            }
            try (PdfRenderer.Page page = renderer.openPage(0)) {
                int width = 226;
                // Keeps the page's aspect ratio. A 595x842 page gives 226 * 842 / 595 = 319.8,
                // rounded to 320. Both max(1, ...) calls keep a zero-sized page from dividing by
                // zero or making a zero-height bitmap.
                int height = Math.max(1, Math.round(width * (float) page.getHeight() / Math.max(1, page.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The renderer draws onto the bitmap as it is, so a page without its own
                // background would otherwise come out transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            }
        } catch (Exception | LinkageError e) {
            // not a PDF the platform can draw: the grid shows the name only
            return null;
        }
    }
}
