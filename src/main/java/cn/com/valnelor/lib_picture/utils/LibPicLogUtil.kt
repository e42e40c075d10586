/*
 * Writes error-level logcat messages under the one tag lib_picture.
 */
package cn.com.valnelor.lib_picture.utils

import android.util.Log

class LibPicLogUtil {

    companion object {

        private const val TAG = "lib_picture"

        fun logE(msg: String) {
            Log.e(TAG, msg)
        }
    }
}
