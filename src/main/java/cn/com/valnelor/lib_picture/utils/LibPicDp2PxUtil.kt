/*
 * Multiplies dp by the display density, e.g. 10 dp at density 3 gives 30f, and reads the screen
 * width in pixels from the same metrics.
 */
package cn.com.valnelor.lib_picture.utils

import android.content.Context

class LibPicDp2PxUtil {

    companion object {

        fun dip2px(context: Context, dpValue: Float): Float {
            return dpValue * context.resources.displayMetrics.density
        }

        fun getScreenWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }
    }
}
