/*
 * Measures and clears four app storage areas: the internal cache directory, the WebView data
 * directory, and the app's own cache and temp directories. Sizing, formatting and deletion come
 * from the inherited LibCacheUtil helpers.
 */
package cn.com.daltator.sfa.utils;

import android.content.Context;

import com.bluemoon.lib_sdk.utils.LibCacheUtil;

import java.io.File;

/**
 * 缓存大小工具类
 */

public class CacheUtil extends LibCacheUtil {

    /**
     * 主动取:内部存储中缓存的大小: getCacheDir()、getDir(); webview、缓存目录、临时目录
     */
    public static String getBlueMoonCacheSize(Context context) throws Exception {

        //本机内部缓存区
        File file = context.getCacheDir();
        File webViewCache = context.getDir("webview", Context.MODE_PRIVATE);

        //缓存目录
        File cache = new File(FileUtil.getPathCache());

        //临时目录
        File temp = new File(FileUtil.getPathTemp());

        // Each missing directory is skipped and adds 0; any exception from a folder scan
        // propagates to the caller.
        long fileSize = 0;
        if (file.exists()) {
            long size = getFolderSize(file);
            fileSize += size;
        }

        // getDir creates the directory if it does not exist, so this check normally passes even
        // before any WebView has run.
        if (webViewCache.exists()) {
            long size = getFolderSize(webViewCache);
            fileSize += size;
        }

        if (cache.exists()) {
            long size = getFolderSize(cache);
            fileSize += size;
        }

        if (temp.exists()) {
            long size = getFolderSize(temp);
            fileSize += size;
        }

        return formatSize(fileSize);
    }

    /**
     * 主动清除:内部存储中的缓存: getCacheDir(); webview、缓存目录、临时目录
     */
    public static void clearBlueMoonCacheSize(Context context) {
        //内部缓存目录
        deleteFolderFile(context.getCacheDir().getAbsolutePath(), false);
        // WebView data is cleared through the inherited helper rather than by deleting the
        // directory measured above.
        cleanWebViewCache(context);

        //临时目录
        deleteFolderFile(FileUtil.getPathTemp(), false);

        //缓存目录
        deleteFolderFile(FileUtil.getPathCache(), false);

    }
}
