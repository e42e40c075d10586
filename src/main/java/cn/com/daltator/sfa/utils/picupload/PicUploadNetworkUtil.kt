/*
 * Decides whether the current connection is good enough to upload pictures. getNetworkState sorts
 * the device's network into "WiFi", "2G", "3G", "4G", "5G" or null. isNetworkGoodForUploadPic then
 * applies the rules: it refuses 2G and 3G, judges WiFi by signal strength, and for anything else
 * checks that the active network uses cellular transport. The answer goes to the callback on the
 * calling thread, and an unexpected exception counts as permission to upload.
 */
package cn.com.daltator.sfa.utils.picupload

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import cn.com.daltator.lib_common.util.log.LogUtils
import cn.com.daltator.sfa.AppContext

/**
 * 照片上传网络判断工具类
 */
class PicUploadNetworkUtil {
    companion object {
        /**
         *  判断当前网络是否适合上传照片
         *  2G/3G连接的时候   不上传
         *  WiFi连接的时候   判断无线网信号强度
                  1)	 大于-75，继续上传
                  2)	 否则不上传
         *  其它情况   判断数据流量是否打开（开启 继续上传  关闭 不上传）
         */
        fun isNetworkGoodForUploadPic(callback : ((Boolean) -> (Unit))){
            try {
                val context = AppContext.getInstance().applicationContext
                val netType = getNetworkState(context)
                LogUtils.e("netType=" + netType)
                // A null type means no usable active network or an unrecognised mobile type, and
                // it falls through to the cellular check below.
                if(netType == "2G" || netType == "3G"){ //为2G或3G，网络不好，不传
                    callback(false)
                    return
                }
                if(netType == "WiFi") { //为WiFi，判断WiFi的信号强度
                    val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                    val wifiInfo = wifiManager?.connectionInfo
                    // A missing WifiManager or connection info gives 0, which passes the check
                    // below.
                    val rssi = wifiInfo?.rssi ?: 0
                    LogUtils.e("WiFi信号强度：" + rssi)

                    // Strictly greater: -60 passes, while -75 and -80 both fail.
                    if(rssi > -75){ //信号强度大于-75，可以传
                        callback(true)
                    }else{
                        callback(false)
                    }
                }else{ //其它网络，判断数据流量是否打开
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    // From Android M the active network's capabilities are checked; if they are
                    // null, nothing is rejected and the result is true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val network: Network? = manager?.activeNetwork
                        val capabilities = manager?.getNetworkCapabilities(network)
                        if (capabilities != null) {
                            // 当前网络不走蜂窝数据，视为数据流量关闭
                            if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                LogUtils.e("数据流量关了，没网")
                                callback(false)
                                return
                            }
                        }
                    } else {
                        // Before M, only a mobile network that exists but is unavailable is
                        // rejected; a null result still allows the upload.
                        val networkInfo = manager?.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                        if (networkInfo != null && !networkInfo.isAvailable) {
                            LogUtils.e("数据流量关了，没网")
                            callback(false)
                            return
                        }
                    }
                    callback(true)
                }
            }catch (e : Exception){
                e.printStackTrace()
                // On any failure the upload goes ahead. If the exception came from the callback
                // itself, the callback is invoked a second time.
                callback(true)
            }
        }

        /**
         * 获取网络连接状态
         */
        @SuppressLint("MissingPermission", "InlinedApi")
        private fun getNetworkState(context: Context): String? {
            return try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        ?: return null
                val activeNetInfo = connectivityManager.activeNetworkInfo
                // Nothing is classified unless an active network exists and is available;
                // otherwise the result falls to null below.
                if (activeNetInfo != null && activeNetInfo.isAvailable) {
                    // Wifi
                    val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    if (wifiInfo != null) {
                        val state = wifiInfo.state
                        if (null != state) {
                            if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) return "WiFi"
                        }
                    }
                    // 数据流量网络
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                            ?: return null
                    // The mobile generation comes from the telephony network type; any type not
                    // listed here, including unknown, gives null.
                    return when (telephonyManager.networkType) {
                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
                        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                        TelephonyManager.NETWORK_TYPE_LTE, 19 -> "4G" //19：LTE_CA
                        TelephonyManager.NETWORK_TYPE_NR -> "5G"
                        else -> null
                    }
                }
                null
            } catch (e : Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
