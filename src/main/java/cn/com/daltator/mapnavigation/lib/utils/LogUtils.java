/*
 * Logging under one fixed tag that prints only when the app is debuggable; init must run first, or
 * debug stays false and nothing is logged.
 */
package cn.com.daltator.mapnavigation.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * 地图模块日志，仅debug包输出
 */
public class LogUtils {
    private static final String TAG = "mapnavigation";
    private static boolean debug;

    public static void init(Context context) {
        // The flag comes from the application info the system builds from the manifest.
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void i(String msg) {
        if (debug) Log.i(TAG, msg);
    }

    public static void e(String msg) {
        if (debug) Log.e(TAG, msg);
    }
}
