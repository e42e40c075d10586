/*
 * Static helpers that draw the activity's content under the status bar, tint the bar, and switch
 * its icons between dark and light. The colour-plus-alpha variant runs immersive first and then
 * darkMode, so both edits land on the same decor view flags. isLikeWhite lets a caller choose the
 * icon shade from a colour's brightness.
 */
package bluemoon.com.lib_x5.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：沉浸式与字体深浅
 */
public class X5StatusBarUtil {

    public static void immersive(Activity activity) {
        immersive(activity, Color.TRANSPARENT);
    }

    /**
     * 内容延伸到状态栏下，状态栏为给定颜色
     */
    public static void immersive(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the window draws its own bar background and the
        // translucent-status flag is off, so both flags are set here first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Existing visibility bits are OR-ed in, so a light-status-bar bit set earlier by darkMode
        // is kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * @param dark true 状态栏字体为深色
     */
    public static void darkMode(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; other bits, such as the layout flags set by
        // immersive, stay as they were.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 浅色状态栏：给定颜色与透明度，字体为深色
     */
    public static void darkMode(Activity activity, int color, float alpha) {
        // alpha is clamped to 0..1 and scales the colour's own alpha: opaque white with alpha 0.5
        // gives 255 * 0.5 = 127.5, which rounds to 128.
        int a = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, alpha)));
        immersive(activity, Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
        darkMode(activity, true);
    }

    /**
     * 是否接近白色（亮度不低于192），接近白色时状态栏字体用深色
     */
    public static boolean isLikeWhite(int color) {
        // Gray is a per-mille weighted sum of the channels. Pure white gives 255 and counts as
        // near white; pure red gives 255 * 299 / 1000 = 76 and does not.
        int gray = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return gray >= 192;
    }
}
