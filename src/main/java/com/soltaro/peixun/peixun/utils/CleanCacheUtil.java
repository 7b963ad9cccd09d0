package com.soltaro.peixun.peixun.utils;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and empties the app's cache folders.
 */
public class CleanCacheUtil {

    /**
     * Total size in bytes of the files under the folder (0 for a missing folder).
     */
    public static double getFolderSize(File file) {
        double size = 0;
        // A null or missing path counts as 0 bytes, not an error.
        if (file == null || !file.exists()) {
            return size;
        }
        if (file.isFile()) {
            return file.length();
        }
        File[] files = file.listFiles();
        // listFiles gives null for an unreadable folder, which then counts as empty.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * A byte count as text: "512Byte", "12.35KB", "1.20MB", "2.00GB", "1.00TB".
     */
    public static String getFormatSize(double size) {
        // Units step by 1024. Example: 4096 bytes is 4 KB, shown as "4.00KB"; 1023 bytes is
        // "1023Byte".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Going through Double.toString rounds the printed digits. Example: 1.005 becomes "1.01",
        // while new BigDecimal(1.005) would give "1.00".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Deletes everything in the internal cache folder and, when external storage is mounted, in
     * the external one; the folders themselves stay.
     */
    public static void clearAllCache(Application context) {
        deleteContents(context.getCacheDir());
        // External cache is touched only when mounted, since getExternalCacheDir may be null
        // otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir can return null, so this skips it.
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Empties a subfolder first, because File.delete fails on a folder that still has
                // files.
                deleteContents(f);
            }
            f.delete();
        }
    }
}
