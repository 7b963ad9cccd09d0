/*
 * Renders small thumbnails of PDF pages with PdfiumCore and keeps each raw render in a
 * memory-bounded LRU cache, keyed by file name plus page number. One lazily created instance owns
 * the cache. loadBitmapFromPdf opens the file and document first, then checks the cache, and
 * renders the page only on a miss. Every bitmap it returns is a new copy drawn over a grey
 * backing. If its try block ends without returning, it empties the whole cache and returns null.
 */
package com.artifex.mupdfdemo.NetWorkPDF;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.ParcelFileDescriptor;

import androidx.collection.LruCache;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileNotFoundException;

public class PreviewUtils {
    private static PreviewUtils mPDFPreviewHelper;
    private ImageCache mImageCache = new ImageCache();
    /**
     * Creates the instance on the first call; later calls return the same object and therefore
     * share one cache.
     */
    public static PreviewUtils getInstance() {
        if (mPDFPreviewHelper == null) {
            mPDFPreviewHelper = new PreviewUtils();
        }
        return mPDFPreviewHelper;
    }

    private PreviewUtils() {
    }

    /**
     * Builds a new bitmap with the source's size and config, fills it with the colour, then draws
     * the source at alpha 190 of 255 so the colour shows through; the input bitmap is not
     * modified.
     */
    public static Bitmap drawBg4Bitmap(int color, Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setColor(color);//设置外边颜色
        Paint paint2 = new Paint();
        Bitmap.Config config = bitmap.getConfig();
        /** 从原位图复制配置信息创建新图像 */
        Bitmap newBit=bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);//创建新的位图
        Canvas cv = new Canvas(newBit);
        cv.drawRect(0, 0, bitmap.getWidth(),bitmap.getHeight(), paint);//画底图
        paint2.setAlpha(190);
        cv.drawBitmap(bitmap, 0, 0, paint2);   //在新创建的位图上绘制原位图
        return newBit;
    }

    public Bitmap loadBitmapFromPdf(Context context, String path, int page, String fileName, String psd) {
        PdfiumCore pdfiumCore=new PdfiumCore(context);
        File file=new File(path);
        ParcelFileDescriptor pfd=null;
        try {
            // If opening fails, pfd stays null and the method still continues to newDocument.
            pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        PdfDocument pdfDocument=null;
        try {
            pdfDocument = pdfiumCore.newDocument(pfd,psd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // For example, fileName "a.pdf" and page 3 give the key "a.pdf3".
            String name = fileName + page;
            Bitmap bitmap = null;
            bitmap = mImageCache.getBitmapFromLruCache(name);
            if(bitmap != null){
                return drawBg4Bitmap(Color.parseColor("#a1a1a1"),bitmap);
            }
            pdfiumCore.openPage(pdfDocument, page);
            // At ARGB_8888 one thumbnail takes 226*4*320 = 289,280 bytes, so the 30 MiB budget
            // holds about 108 thumbnails.
            int width = 226;
            int height = 320;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap,page,0,0,width,height);
            if(bitmap != null){
                // The raw render is cached, and each call, hit or miss, gets its own grey-backed
                // copy.
                mImageCache.addBitmapToLruCache(name, bitmap);
                return drawBg4Bitmap(Color.parseColor("#a1a1a1"),bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on every path, including both early returns, so the document is closed
            // even on a cache hit.
            if(pdfDocument != null){
                pdfiumCore.closeDocument(pdfDocument);
            }
        }

        // This is reached only after an exception or a null bitmap, and it drops cached thumbnails
        // for every file.
        PreviewUtils.getInstance().getImageCache().clearCache();
        return null;
    }

    public ImageCache getImageCache() {
        return mImageCache;
    }

   public class ImageCache {
        // 可提供缓存的保存
        private LruCache<String, Bitmap> lruCache;

        public ImageCache() {
            initCache();
        }

        /**
         * 一般是用图片所占的内存来表示内存的大小
         */
        private void initCache() {
            final int maxSize = 30 * 1024 * 1024;//30M

            // sizeOf reports each bitmap's byte count, so maxSize is a byte budget rather than an
            // entry count.
            lruCache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // 重写此方法来衡量每张图片的大小，默认返回图片数量。
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
            };
        }

        /**
         * 根据key来获取内存中的图片
         */
        public synchronized Bitmap getBitmapFromLruCache(String key) {
            if (lruCache != null) {
                return lruCache.get(key);
            }
            return null;
        }

        /**
         * 添加图片到LruCache
         */
        public synchronized void addBitmapToLruCache(String key, Bitmap bitmap) {
            // An existing entry is kept and the new bitmap is ignored.
            if (getBitmapFromLruCache(key) == null) {
                if (lruCache != null && bitmap != null)
                    lruCache.put(key, bitmap);
            }
        }

        public void clearCache() {
            if (lruCache != null) {
                lruCache.evictAll();
            }
        }
    }
}
