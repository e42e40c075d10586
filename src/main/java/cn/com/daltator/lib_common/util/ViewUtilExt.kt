/*
 * Small view helpers that hide the soft keyboard and convert dp to pixels with the display
 * density.
 */
package cn.com.daltator.lib_common.util

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager

object ViewUtilExt {
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun dp2px(dp: Float, context: Context?): Float {
        // With no context the density is unknown, so the dp value comes back unchanged.
        context ?: return dp
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }
}
