/*
 * Shows short or long toasts from a string or a string resource id. Sets a view's visibility only
 * when the new value differs, and does nothing for a null view.
 */
package com.bluemoon.lib_sdk.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 提示和View的通用操作
 */
public class LibViewUtil {

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void longToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void setViewVisibility(View view, int visibility) {
        // An unchanged visibility skips the setVisibility call entirely.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
