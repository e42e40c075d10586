/*
 * Logs debug messages under one fixed tag, printing a null message as the text null.
 */
package bluemoon.com.lib_x5.utils;

import android.util.Log;

public class X5LogUtil {
    private static final String TAG = "lib_x5";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
