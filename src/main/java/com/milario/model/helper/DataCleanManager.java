/*
 * Measures and empties the app's internal cache folder and, while external storage is mounted, its
 * external cache folder. getTotalCacheSize adds up file sizes with getFolderSize and turns the sum
 * into text with getFormatSize. clearAllCache removes both folders with deleteFile.
 */
package com.milario.model.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's cache folders (internal and external cache).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted; otherwise its size is left
        // out.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        // deleteFile removes the cache folder itself as well as its files.
        deleteFile(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFile(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the folder's contents (recursively) and the folder itself, or a single file.
     */
    public static boolean deleteFile(File file) {
        // Nothing to delete counts as success, so a null folder such as a missing external cache
        // directory passes.
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Stops at the first child that fails and returns false, leaving later children
                // and the folder itself in place.
                if (!deleteFile(child)) {
                    return false;
                }
            }
        }
        // For a plain file listFiles gave null, so this delete is the whole job. For a folder it
        // runs only after the children are gone, since File.delete refuses a non-empty directory.
        return file.delete();
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // A null listing means a plain file or an unreadable folder, and its length is taken as
        // its size.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * For example 0 gives "0K", 1536 gives "1.5KB", 3 * 1024 * 1024 gives "3MB".
     */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        // Anything under 1024 bytes shows as "0K"; for example, 1000 bytes gives kb of about 0.98.
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Rounds half up to two decimals and strips trailing zeros: 1536 bytes gives kb 1.5,
            // shown as "1.5KB".
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "MB";
        }
        // Gigabytes are the largest unit; 2 * 1024^3 bytes gives gb 2.00, stripped to "2GB".
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "GB";
    }
}
