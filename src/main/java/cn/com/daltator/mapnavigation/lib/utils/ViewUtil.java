package cn.com.daltator.mapnavigation.lib.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ViewUtil {

    /**
     * 整个屏幕的高度（含状态栏和导航栏）
     */
    public static int getFullActivityHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
