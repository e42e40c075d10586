/*
 * Soft-keyboard helpers. One hides the keyboard for a view's window. The other resizes an
 * activity's content view to the visible display frame so the layout fits above the keyboard.
 */
package com.bluemoon.lib_sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * 软键盘工具
 */
public class KeyBoardUtil {

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The request is tied to the view's window through its token. A null view returns before
        // this point.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideIM(View view) {
        hideKeyboard(view);
    }

    /**
     * 全屏或沉浸式界面中，软键盘弹出时把内容高度缩到可见区域，避免输入框被遮住
     */
    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Only the first child of the content frame is resized. If there is no child, no listener
        // is registered.
        final View child = content.getChildAt(0);
        if (child == null) {
            return;
        }
        // One-element array so the lambda can keep the last height it saw. The layout changes only
        // when the visible height changes, so each requestLayout does not trigger another resize.
        final int[] usableHeightPrevious = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            child.getWindowVisibleDisplayFrame(r);
            int usableHeight = r.bottom - r.top;
            if (usableHeight != usableHeightPrevious[0]) {
                // Example: root 2000 px, visible 1200 px. The 800 px gap exceeds 500, so the child
                // becomes 1200 px high. A 100 px gap restores MATCH_PARENT.
                int fullHeight = child.getRootView().getHeight();
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                // 可见区域比整屏少四分之一以上时认为键盘已弹出
                lp.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
                child.requestLayout();
                usableHeightPrevious[0] = usableHeight;
            }
        });
    }
}
