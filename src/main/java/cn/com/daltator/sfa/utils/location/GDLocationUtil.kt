/*
 * Wraps the AMap SDK for one-shot device location and for turning coordinates into an address.
 * init records privacy consent and creates the shared client once; startLocate configures a single
 * high-accuracy fix and hands the result to the shared listener. The listener builds a
 * LocationResult and passes it through the private locateCallback function, which fills isSuccess,
 * logs the result and delivers it to the callback stored by startLocate. Only one caller is served
 * at a time, because client, inited and the stored callback are companion-level state.
 * getAddressByLatLng is separate and uses its own GeocodeSearch per call.
 */
package cn.com.daltator.sfa.utils.location

import android.content.Context
import cn.com.daltator.lib_common.util.log.LogUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult

/**
 * 高德地图定位工具类
 */
class GDLocationUtil {

    companion object {
        private var client : AMapLocationClient? = null
        private var inited : Boolean = false
        private var locateCallback : ((LocationResult) -> (Unit))? = null

        //根据经纬度获取地址
        @JvmStatic
        fun getAddressByLatLng(applicationContext : Context, lat : Double, lng : Double, callback : ((isSuccess : Boolean, address : String?) -> (Unit))){
            try {
                val geocodeSearch = GeocodeSearch(applicationContext)
                val latLonPoint = LatLonPoint(lat, lng)
                // Reverse-geocode query around the point, with a search radius of 200 and AMap
                // coordinates.
                val regeocodeQuery = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
                geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener{
                    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, code : Int) {
                        val address = regeocodeResult?.regeocodeAddress?.formatAddress
                        // Success means only that the code equals CODE_AMAP_SUCCESS; the address
                        // can still be null if the result or its address part is missing.
                        addressCallback(callback, code == AMapException.CODE_AMAP_SUCCESS, address)
                    }

                    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, code : Int) {

                    }
                })
                // Asynchronous: the answer arrives later through the listener above, while any
                // exception thrown while building the search ends in the catch below and reports
                // false with a null address.
                geocodeSearch.getFromLocationAsyn(regeocodeQuery)
            }catch (e : Exception){
                e.printStackTrace()
                addressCallback(callback, false, null)
            }
        }

        /**
         * 高德地图隐私合规函数
         */
        @JvmStatic
        fun init(context : Context){
            // Repeated calls do nothing once init has finished, so it can be called from several
            // entry points.
            if(inited){
                return
            }
            // Consent is recorded before initClient runs, so the client is created only after the
            // privacy calls.
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            initClient(context)
            // Set even when initClient failed and left client null; startLocate then retries
            // creating the client.
            inited = true
        }

        /**
         * 初始化定位客户端
         */
        private fun initClient(applicationContext : Context){
            try {
                // If the constructor throws, client stays null and startLocate reports an error
                // instead of locating.
                client = AMapLocationClient(applicationContext)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }

        //停止定位
        fun stopLocation(){
            try {
                // The stored callback is cleared first, so a result that still arrives is logged
                // but reaches no caller.
                locateCallback = null
                client?.unRegisterLocationListener(listener)
                client?.stopLocation()
            }catch (e : Exception){
                e.printStackTrace()
            }
        }

        /**
         * 开始单次定位
         */
        @JvmStatic
        fun startLocate(applicationContext : Context, needAddress : Boolean, callback : ((LocationResult) -> (Unit))){
            // Replaces any pending callback, so an earlier caller whose fix has not arrived never
            // hears back.
            locateCallback = callback
            // With no client, this call only retries creating it and at once reports errorCode "9"
            // (isSuccess false); the caller must call again to get a fix.
            if(client == null){
                initClient(applicationContext)
                val result = LocationResult()
                result.errorCode = "9"
                locateCallback(result)
                return
            }
            val option = AMapLocationClientOption()
            option.isNeedAddress = needAddress //可选，是否需要地址信息
            // One fix per start, so the listener below fires once per startLocate call.
            option.isOnceLocation = true //可选，设置单次定位
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //可选，设置定位模式为高精度模式
            option.isLocationCacheEnable = false //可选，设置不使用缓存定位
            option.isMockEnable = false //可选，设置不允许模拟定位
            option.httpTimeOut = 20000 //可选，设置网络请求超时时间（毫秒）
            client?. setLocationOption(option);
            client?.setLocationListener(listener); //设置定位回调监听
            client?.startLocation();
        }

        /**
         * 定位监听
         */
        private val listener = object : AMapLocationListener{
            override fun onLocationChanged(amapLocation: AMapLocation?) {
                // The listener is removed and the client stopped before delivery, which keeps each
                // start to a single result.
                client?.unRegisterLocationListener(this)
                client?.stopLocation()
                if(amapLocation != null){
                    val result = LocationResult()
                    // For example, an AMap errorCode of 0 becomes "0", which the locateCallback
                    // function turns into isSuccess true.
                    result.errorCode = amapLocation.errorCode.toString()
                    result.gpsType = convertGpsType(amapLocation.locationType) //gps类型：GPS_GPS：gps定位，WIFI_GPS：WIFI定位，GPRS_GPS：其它定位类型
                    result.gpsAddress = amapLocation.address //地址
                    result.gpsHeight = amapLocation.altitude //高度（单位：米）
                    result.gpsLatitude = amapLocation.latitude //纬度
                    result.gpsLongitude = amapLocation.longitude //经度
                    locateCallback(result)
                }else{
                    val result = LocationResult()
                    // A null location gets errorCode "6" and keeps the default coordinates from
                    // LocationResult.
                    result.errorCode = "6"
                    locateCallback(result)
                }
            }
        }

        /**
         * gps类型转换
         */
        private fun convertGpsType(aMapLocationType : Int) : String{
            // Only GPS and WiFi fixes get their own label; every other AMap location type is
            // reported as "GPRS_GPS".
            return when(aMapLocationType){
                AMapLocation.LOCATION_TYPE_GPS -> "GPS_GPS" //1
                AMapLocation.LOCATION_TYPE_WIFI -> "WIFI_GPS" //5
                else -> "GPRS_GPS"
            }
        }

        /**
         * 定位回调
         */
        private fun locateCallback(result : LocationResult){
            try {
                // Success depends only on the string code: "0" gives true, while "6", "9" or any
                // SDK error code gives false.
                result.isSuccess = result.errorCode == "0"
                LogUtils.e("gaode locate errorCode=" + result.errorCode + ",lat=" + result.gpsLatitude + ",lng=" + result.gpsLongitude + ",address=" + result.gpsAddress)
                val callback = locateCallback
                // Cleared before delivery so a repeated listener call never reaches an earlier
                // caller.
                locateCallback = null
                callback?.invoke(result)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }

        /**
         * 经纬度转换地址回调
         */
        private fun addressCallback(callback : ((isSuccess : Boolean, address : String?) -> (Unit)),isSuccess : Boolean, address : String?){
            try {
                // Exceptions thrown by the caller's callback are printed and not passed on.
                callback(isSuccess, address)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }
}
