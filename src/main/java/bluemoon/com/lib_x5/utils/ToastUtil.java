/*
 * Shows toasts, skipping a null context or empty text, and fits top views under an immersive
 * status bar. The timed toast cancels itself on the main thread after a positive duration.
 * setTopHead and the dp variant both build on getStatusHeight.
 */
package bluemoon.com.lib_x5.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * 提示，以及沉浸式状态栏下顶部视图的处理
 */
public class ToastUtil {

    public static void toast(Context context, String msg) {
        toast(context, msg, 0);
    }

    public static void toast(Context context, int resId) {
        if (context != null) {
            toast(context, context.getString(resId), 0);
        }
    }

    public static void longToast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @param milliSec 显示时长，大于0时到时关闭
     */
    public static void toast(Context context, String msg, long milliSec) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // A duration over 2000 ms picks the long toast: 3000 gives a long toast cancelled at 3 s,
        // while 0 gives a short one left alone.
        final Toast toast = Toast.makeText(context, msg, milliSec > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        if (milliSec > 0) {
            // The main looper is used so the cancel runs there, whatever thread called toast.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            }, milliSec);
        }
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 沉浸式状态栏
     */
    public static void initTop(Activity activity) {
        if (activity != null) {
            X5StatusBarUtil.immersive(activity);
        }
    }

    /**
     * 沉浸式状态栏下，视图顶部让出状态栏的高度
     */
    public static void setTopHead(View view, boolean isFixTop) {
        if (view == null || !isFixTop) {
            return;
        }
        int top = getStatusHeight(view.getContext());
        int oldTop = view.getPaddingTop();
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height >= 0) {
            // The fixed height grows by the change in padding: a bar of 72, old padding 0 and
            // height 150 give padding 72 and height 222, and a second call adds 0. Wrap or match
            // sizes are negative and left alone.
            params.height += top - oldTop;
            view.setLayoutParams(params);
        }
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the platform has no status_bar_height dimension.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 状态栏高度（dp）
     */
    public static int getStatusHeight2dp(Context context) {
        if (context == null) {
            return 0;
        }
        // Float division, then rounding: 72 px at density 3.0 gives 24 dp.
        return Math.round(getStatusHeight(context) / context.getResources().getDisplayMetrics().density);
    }
}
