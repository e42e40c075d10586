/*
 * Keeps a view's height matched to the window's visible area, so that content stays above the soft
 * keyboard. A global layout listener reads the visible frame after each layout pass. When the
 * visible height differs from the last one seen, it sets the view's layout height to that height
 * plus the status bar height and requests a new layout.
 */
package cn.com.daltator.sfa.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 解决 键盘挡脸问题
 */
public class AndroidBug54971Workaround {
    public static void assistActivity(View viewObserving) {
        // The instance stays reachable only through the listener it registers, which is never
        // removed here.
        new AndroidBug54971Workaround(viewObserving);
    }

    private View mViewObserved;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always applies a
     * height.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    private AndroidBug54971Workaround(View viewObserving) {
        mViewObserved = viewObserving;
        //添加layout监听
        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //监听到变化后，计算布局
                        resetLayoutByUsableHeight(computeUsableHeight());
                    }
                });
        //获取当前页面View的布局参数
        frameLayoutParams = mViewObserved.getLayoutParams();
    }

    //重置布局
    private void resetLayoutByUsableHeight(int usableHeightNow) {
        // 与上次的可视高度比较
        if (usableHeightNow != usableHeightPrevious) {
            //获取状态栏的高度
            int identifier = mViewObserved.getContext().getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            // getIdentifier returns 0 when the resource is not found, which leaves the status bar
            // height at 0.
            if (identifier > 0){
                statusBarHeight = mViewObserved.getContext().getResources().getDimensionPixelSize(identifier);
            }
            //可视高度加上状态栏的高度
            int finalUsableHeight = usableHeightNow + statusBarHeight;
            //动态设置被监听View的高度
            frameLayoutParams.height = finalUsableHeight;
            // Example: with the keyboard up, a visible frame of top 63 and bottom 1100 gives
            // usable height 1037 and a set height of 1037 + 63 = 1100. The new layout fires the
            // listener again, but the height is unchanged, so this block is skipped and it does
            // not loop.
            mViewObserved.requestLayout();//请求重新布局
            usableHeightPrevious = usableHeightNow;
        }
    }
    //计算视图可视高度
    private int computeUsableHeight() {
        Rect r = new Rect();//视图可视区域的大小
        mViewObserved.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
