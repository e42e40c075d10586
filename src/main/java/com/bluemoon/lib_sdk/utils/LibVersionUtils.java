/*
 * Compares dotted version strings segment by segment as integers.
 */
package com.bluemoon.lib_sdk.utils;

/**
 * 版本号比较
 */
public class LibVersionUtils {

    /**
     * 按"."分段逐段比较数字，newVersion 比 currentVersion 新时返回true，如 1.3.7 与 1.3.10 比较为新
     */
    public static boolean isNewerVersion(String currentVersion, String newVersion) {
        String[] current = currentVersion.split("\\.");
        String[] latest = newVersion.split("\\.");
        // Missing segments count as 0, so 1.2 and 1.2.0 are equal. A non-numeric segment such as
        // "beta" also counts as 0. Equal versions return false.
        for (int i = 0; i < Math.max(current.length, latest.length); i++) {
            int c = i < current.length ? parse(current[i]) : 0;
            int n = i < latest.length ? parse(latest[i]) : 0;
            if (n != c) {
                return n > c;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
