/*
 * Registers one callback, only on API 23 or later, that runs whenever a network with internet
 * capability becomes available. Each arrival restarts a 4 * 1000 delay, after which
 * CustomCameraUtil.updateTimes runs. Several quick reconnects therefore end in a single update.
 */
package cn.com.daltator.sfa.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import cn.com.daltator.lib_common.util.log.LogUtils

@Suppress("DEPRECATION")
class AppNetworkUtil {
    companion object {


        @RequiresApi(Build.VERSION_CODES.M)
        class NetworkConnectCallback : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                LogUtils.e("网络conAvailable")
                DelayTask.cancelDelayTask(updateTimeDelayTask)
                // Cancelling the pending task first means that three onAvailable calls in a row
                // leave only the last scheduled update.
                updateTimeDelayTask = DelayTask.startDelayTask(4 * 1000) {
                    // 联网后,再次调用
                    CustomCameraUtil.updateTimes()
                }
            }
        }

        private var registered = false
        var updateTimeDelayTask: DelayTask? = null
        fun register(context: Context) {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    // The flag stops repeated calls from stacking callbacks. It is set only after
                    // registration succeeds, so a thrown exception leaves it false and a later
                    // call tries again.
                    if (registered) return
                    val connectivityManager =
                        context.getSystemService(ConnectivityManager::class.java)
                    val networkRequest = NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build()
                    connectivityManager.registerNetworkCallback(networkRequest,NetworkConnectCallback())
                    registered = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }
}
