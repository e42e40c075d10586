/*
 * Suppresses repeated taps using one timestamp shared across the whole process; isClickTooFast
 * returns true when it is called within the interval (500 ms by default) of the previous call.
 */
package cn.com.daltator.lib_common.util

class ClickUtil {
    companion object {
        private var lastClickTime = 0L
        private const val CLICK_INTERNAL = 500L
        fun isClickTooFast(timeInterval: Long = CLICK_INTERNAL): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            return if (currentTimeMillis - lastClickTime < timeInterval) {
                // A rejected call also moves the timestamp forward, so tapping steadily faster
                // than the interval stays blocked.
                lastClickTime = currentTimeMillis
                true
            } else {
                lastClickTime = currentTimeMillis
                false
            }
        }
    }
}
