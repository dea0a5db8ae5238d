/*
 * Sizes and clears the app's internal cache directory and, when external storage is mounted, the
 * external cache directory too. Both public methods walk the directory trees recursively, and the
 * total size is turned into a string with a unit.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部 cache 目录和外部 cache 目录）的大小与清除
 */
public class FileCacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    // 删除目录下的内容，目录本身保留
    private static void deleteDir(File dir) {
        // Returns without doing anything for null or for a plain file; only directory contents are
        // walked.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error, which is treated as nothing to delete.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Emptying a subdirectory first is needed because File.delete fails on a directory
            // that still has contents.
            deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A missing file or directory counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    // 格式化单位：B、KB、MB、GB
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        // Example: 1,572,864 bytes is 1536 KB, then 1.5 MB, printed as 1.50MB. GB is the largest
        // unit, so 2048 GB prints as 2048.00GB.
        double value = size / 1024.0;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
