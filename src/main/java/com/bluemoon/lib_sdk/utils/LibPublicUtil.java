/*
 * Debounces clicks with one process-wide timestamp shared by every caller. It uses the
 * elapsed-realtime clock, which changes to the wall clock do not affect.
 */
package com.bluemoon.lib_sdk.utils;

import android.os.SystemClock;

/**
 * 公共工具
 */
public class LibPublicUtil {
    private static long lastClickTime;

    /**
     * 距上次点击不到 interval 毫秒时为快速重复点击
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // A rejected repeat does not move the timestamp, so the interval is measured from the last
        // accepted click.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
