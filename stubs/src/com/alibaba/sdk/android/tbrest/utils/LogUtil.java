// Stand-in for Alibaba tbrest's LogUtil (com.alibaba.sdk.android.tbrest): no registry serves it. Writes to the
// Android log.
package com.alibaba.sdk.android.tbrest.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "tbrest";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
