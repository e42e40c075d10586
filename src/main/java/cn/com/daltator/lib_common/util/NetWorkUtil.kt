/*
 * Reports whether the active network is connected; a missing connectivity service or no active
 * network yields false.
 */
package cn.com.daltator.lib_common.util

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtil {
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
