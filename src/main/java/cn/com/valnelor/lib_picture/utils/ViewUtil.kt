/*
 * Debounces clicks through one shared timestamp. Every call, even a rejected one, records the time
 * and returns true if less than the interval (default 500 ms) has passed since the previous call.
 */
package cn.com.valnelor.lib_picture.utils

class ViewUtil {

    companion object {

        private var lastClickTime: Long = 0
        private const val CLICK_INTERNAL: Long = 500

        fun isClickTooFast(timeInterval: Long = CLICK_INTERNAL): Boolean {
            val curTime = System.currentTimeMillis()
            val tooFast: Boolean = curTime - lastClickTime < timeInterval
            lastClickTime = curTime
            return tooFast
        }
    }

}
