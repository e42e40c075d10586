/*
 * Starts a one-shot Baidu location request and reports latitude, longitude and an optional address
 * through BDLocateCallback. getAddress configures and starts a LocationClient. Its listener
 * detaches itself and stops the client on the first result, so each call produces at most one
 * callback. The returned client lets the caller stop the request sooner.
 */
package cn.com.daltator.sfa.utils

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

class BDLocationUtil {

    interface BDLocateCallback {
        /**
         * A coordinate arrives as 999.0 when no location was received or when it equals
         * Constants.UNKNOW_VALUE.
         */
        fun onLocated(lat: Double, lng: Double, address: String?)
    }

    companion object {
        @JvmStatic
        fun getAddress(context: Context, needAddress: Boolean, callback: BDLocateCallback): LocationClient {
            val mLocationClient = LocationClient(context)
            val option = LocationClientOption()
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            option.coorType = "bd09ll"
            option.setIsNeedAddress(needAddress)
            //不接受模拟GPS定位结果
            option.setEnableSimulateGps(false)
            mLocationClient.setLocOption(option)
            mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    // The listener is unregistered before the client stops, so no later result
                    // reaches this callback.
                    mLocationClient.unRegisterLocationListener(this)
                    mLocationClient.stop()
                    val lat = location?.latitude ?: 999.0
                    val lng = location?.longitude ?: 999.0
                    var callbackLat = if (lat == Constants.UNKNOW_VALUE) 999.0 else lat
                    var callbackLng = if (lng == Constants.UNKNOW_VALUE) 999.0 else lng
                    //判断是否是模拟定位
                    var mockGpsProbability = 0
                    if (location != null) {
                        mockGpsProbability = location.mockGpsProbability
                    }
                    val reallLocation = location?.reallLocation
                    // When the SDK reports a nonzero mock probability and also supplies a real
                    // location, the real coordinates replace the reported ones; the address still
                    // comes from the reported location.
                    if (mockGpsProbability > 0 && reallLocation != null) {
                        callbackLat = reallLocation.latitude
                        callbackLng = reallLocation.longitude
                    }
                    callback.onLocated(callbackLat, callbackLng, location?.addrStr)
                }
            })
            mLocationClient.start()
            return mLocationClient
        }
    }
}
