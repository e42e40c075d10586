/*
 * Tells whether code runs in the main process: the running process with this pid must be named
 * after the package, and an unknown name also counts as main.
 */
package cn.com.daltator.lib_common.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object PublicUtil {
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val name = manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name == null || name == context.packageName
    }
}
