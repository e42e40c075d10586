/*
 * Runs a one-shot AMap location request and reports the outcome through GDLocateCallback,
 * optionally converting the coordinates to Baidu's system. Loading the companion first initializes
 * the Baidu map SDK with the application context, before any conversion runs. getAddress starts
 * the client, and the listener stops it on its first result. It then works out success, the
 * converted coordinates and a positioning-type label before making a single callback.
 */
package cn.com.daltator.sfa.utils

import android.content.Context
import cn.com.daltator.sfa.AppContext
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter

class GDLocationUtil {
    interface GDLocateCallback {
        /**
         * success is true only for a non-null result with errorCode 0; otherwise lat and lng are
         * 999.0 unless conversion changed them. convertSuccess is true only when the converter
         * returned a point.
         */
        fun onLocated(
            success: Boolean,
            convertSuccess: Boolean,
            errorCode: Int,
            lat: Double,
            lng: Double,
            address: String?,
            gpsType: String,
            altitude: Double,
            amapLocation: AMapLocation
        )
    }

    companion object {
        init {
            SDKInitializer.initialize(AppContext.getInstance())
        }

        fun getAddress(
            context: Context,
            needAddress: Boolean,
            convertToBaidu: Boolean,
            callback: GDLocateCallback
        ): AMapLocationClient {
            val locationOption = AMapLocationClientOption()
            val locationClient = AMapLocationClient(context)
            locationOption.isNeedAddress = needAddress
            locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            locationOption.isLocationCacheEnable = false
            locationClient.setLocationOption(locationOption)
            locationClient.setLocationListener {
                locationClient.stopLocation()
                var lat = 999.0
                var lng = 999.0
                if (it != null && it.errorCode == 0) {
                    lat = it.latitude
                    lng = it.longitude
                }
                val isSuccess = it != null && it.errorCode == 0
                var isAssets = false
                // Converts from CoordType.COMMON; if convert returns null, lat and lng keep their
                // previous values and isAssets stays false.
                if (convertToBaidu) {
                    val converter = CoordinateConverter()
                    converter.from(CoordinateConverter.CoordType.COMMON)
                    // 待转换坐标
                    converter.coord(LatLng(lat, lng))
                    val desLatLng = converter.convert()
                    if (desLatLng != null) {
                        lat = desLatLng.latitude
                        lng = desLatLng.longitude
                        isAssets = true
                    }
                }
                // A null result is replaced by an empty AMapLocation with ERROR_CODE_UNKNOWN, so
                // errorCode, locationType and altitude can still be read; the address passed on
                // stays null in that case.
                val location = it ?: AMapLocation("").apply { errorCode = AMapLocation.ERROR_CODE_UNKNOWN }
                // Location type 1 maps to GPS_GPS, 5 maps to WIFI_GPS, and any other value maps to
                // GPRS_GPS.
                val gpsType = when(location.locationType) {
                    1 -> "GPS_GPS"
                    5 -> "WIFI_GPS"
                    else -> "GPRS_GPS"
                }
                callback.onLocated(isSuccess,isAssets,location.errorCode,lat,lng,it?.address,gpsType,location.altitude,location)

            }
            locationClient.startLocation()
            return locationClient
        }
    }
}
