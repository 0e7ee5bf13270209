/*
 * Measures and empties the app's internal cache folder and, only while external storage is
 * mounted, its external cache folder. getTotalCacheSize sums both trees with getFolderSize and
 * formats the total with getFormatSize; clearAllCache empties the same folders through deleteDir.
 */
package com.ixvatia.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize counts that as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the folder's contents, keeping the folder itself.
     */
    private static void deleteDir(File dir) {
        File[] files = dir != null ? dir.listFiles() : null;
        // listFiles gives null for a missing, unreadable or non-folder path, so nothing is deleted
        // then.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a folder that still holds files.
                deleteDir(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        // A plain file adds its length; an unreadable folder adds 0.
        return size;
    }

    /**
     * In the "0.00k" form SettingActivity shows after clearing: k below 1 MB, then M, then G.
     */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        // Example: 1536 bytes is 1.5 kb, giving "1.50k"; 1048576 bytes is kb 1024, not below 1024,
        // so "1.00M". Locale.US keeps the dot as the decimal separator.
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fk", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }
}
