/*
 * Checks every app-specific external files directory and is true when at least one is on removable
 * storage that is mounted. Null entries, which the platform returns for unavailable volumes, are
 * skipped.
 */
package cn.com.valnelor.lib_picture.utils

import android.content.Context
import android.os.Environment

class LibPicStorageUtil {

    companion object {

        /**
         * 是否挂载了可移除的SD卡
         */
        fun isSDMounted(context: Context): Boolean {
            return context.getExternalFilesDirs(null).any { dir ->
                dir != null && Environment.isExternalStorageRemovable(dir) &&
                    Environment.getExternalStorageState(dir) == Environment.MEDIA_MOUNTED
            }
        }
    }
}
