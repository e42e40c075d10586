/*
 * Measures, formats and deletes cache trees on disk. getFolderSize and deleteFolderFile recurse
 * into subdirectories. cleanWebViewCache empties the app's webview directory with deleteFolderFile
 * and then removes two WebView databases.
 */
package com.bluemoon.lib_sdk.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存目录大小的统计、格式化和清理
 */
public class LibCacheUtil {

    /**
     * 目录下所有文件的字节数
     */
    public static long getFolderSize(File file) {
        long size = 0;
        // listFiles returns null for a plain file or an unreadable or missing path. A file then
        // counts its own length, and anything else counts 0.
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 字节数格式化为 B、KB、MB、GB，保留两位小数
     */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB. Example: 1536 stops at
        // 1.5 KB and prints 1.50KB, while 1023 stays in bytes and prints 1023B with no decimals.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return size + units[0];
        }
        // new BigDecimal(double) takes the double's exact binary value, which HALF_UP then rounds
        // to two places.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    /**
     * 删除目录下的文件
     *
     * @param deleteThisPath 是否连同目录本身删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        File file = new File(filePath);
        // Children are deleted first so a directory is already empty when its own delete runs.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        // A directory is kept unless deleteThisPath is set, but a plain file path is always
        // deleted. The result of delete is not checked.
        if (deleteThisPath || file.isFile()) {
            file.delete();
        }
    }

    /**
     * 清除WebView的缓存目录和数据库
     */
    public static void cleanWebViewCache(Context context) {
        // Passing false keeps the webview directory itself but empties it. getDir creates the
        // directory if it is missing.
        deleteFolderFile(context.getDir("webview", Context.MODE_PRIVATE).getAbsolutePath(), false);
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
    }
}
