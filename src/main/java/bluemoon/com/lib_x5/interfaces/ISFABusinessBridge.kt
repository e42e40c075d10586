/*
 * Routes the field-sales JS methods (map navigation, store check-in, nearby-store alerts, video
 * upload, frame camera, photo lookup by MD5, scan and city choice) to overridable no-op methods.
 * String parameters are turned into numbers and booleans through JsUtil and JsBridgeUtil before
 * the call. Unknown method names, and calls that are not a JS connect, are handed to the inherited
 * handleJSConnect of IAngleSFAOtherBusinessBridge. Implementers override only the features they
 * support.
 */
package bluemoon.com.lib_x5.interfaces

import bluemoon.com.lib_x5.utils.JsBridgeUtil
import bluemoon.com.lib_x5.utils.JsUtil

import com.tencent.smtt.sdk.WebView

/**
 *   SFA外勤移动端
 */
interface ISFABusinessBridge : IAngleSFAOtherBusinessBridge {

    companion object {
        private const val KEY_GPSLONGITUDE = "gpsLongitude"
        private const val KEY_GPSLATITUDE = "gpsLatitude"
        private const val KEY_PLACENAME = "placeName"
        private const val KEY_ADDRESS = "address"
        private const val KEY_DISABLE_MAP = "disabledMap"
        private const val VALUE_MAPNAVIGATION = "mapNavigation"//地图导航

        //SFA外勤个人中心
        private const val VALUE_SFAPERSONAL = "sfaPersonal"

        //门店签到
        private const val VALUE_IN_OUT_STORE = "inOrOutStore"
        /**
         * gpsType and storeCode are read only for inOrOutStore, while range is also passed raw to
         * alertAroundStore.
         */
        private const val KEY_GPS_TYPE = "gpsType"
        private const val KEY_RANGE = "range"
        private const val KEY_STORE_CODE = "storeCode"

        private const val KEY_INTERVAL = "interval"
        private const val VALUE_ALERT_AROUND_STORE = "alertAroundStore"//判断周边的门店

        /**
         * Read for nativeVideoUpload: maxSize is parsed as a Long and isNotCompress as a Boolean.
         */
        private const val KEY_MAXSIZE = "maxSize"
        private const val KEY_IS_NOT_COMPRESS = "isNotCompress"
        private const val VALUE_NATIVE_VIDEO_UPLOAD = "nativeVideoUpload"//视频上传

        private const val VALUE_OPEN_FRAME_CAMERA = "openFrameCamera"//打开相框相机
        /**
         * width and height are parsed as Doubles for openFrameCamera.
         */
        private const val KEY_WIDTH = "width"
        private const val KEY_HEIGHT = "height"
        private const val KEY_MD5_LIST = "md5List"//md5列表
        private const val VALUE_GET_PHOTOS_BY_MD5 = "getPhotosByMd5"//获取相框照片

        private const val VALUE_SFASCAN = "sfaScan" // 外勤通用扫一扫


        private const val VALUE_CHOOSE_CITY = "chooseCity" // 外勤门店--城市

        private const val KEY_CITY_NAME = "cityName"
        private const val KEY_CITY_CODE = "cityCode"
    }

    fun mapNavigation(view: WebView?, gpsLongitude: Float, gpsLatitude: Float, placeName: String?, address: String?, disabledMap: Boolean, callback: String?) {

    }

    fun sfaPersonal(callback: String?) {

    }

    /**
     * Coordinates arrive here as Doubles, latitude first, while mapNavigation takes longitude
     * first as Floats.
     */
    fun inOrOutStore(view: WebView?, type: String?, gpsLatitude: Double, gpsLongitude: Double, gpsType: String?, range: Float, storeCode: String?, callback: String?) {

    }

    /**
     * Every value except view and callback arrives unparsed, so the implementer converts type,
     * coordinates, range and interval itself.
     */
    fun alertAroundStore(view: WebView?, type: String?, gpsLatitude: String?, gpsLongitude: String?, range: String?, interval: String?, callback: String?) {

    }

    /**
     * isNotCompress defaults to false for direct calls; the dispatcher passes the parsed value
     * instead.
     */
    fun nativeVideoUpload(callback: String?, maxSize: Long, isNotCompress: Boolean? = false) {

    }

    fun getPhotosByMd5(md5List: String?, callback: String?) {

    }

    /**
     * 打开相框相机
     */
    fun openFrameCamera(w: Double?, h: Double?, callback: String?) {

    }

    /**
     * 外勤通用扫一扫
     */
    fun sfaScan(callback: String?) {

    }

    /**
     * 门店--选择城市
     */
    fun chooseCity(view: WebView?, cityName: String?, cityCode: String?, callback: String?) {

    }

    override fun onEvent(view: WebView?, method: String?, data: String?, requestType: String?, requestCode: Int, callback: String?) {
        super.onEvent(view, method, data, requestType, requestCode, callback)
    }

    override fun handleJSConnect(view: WebView?, start: String?, url: String?, isJSConnect: Boolean?,
                                 map: Map<String, String>, method: String?, callback: String?): Boolean {


        // Calls that are not a JS connect skip the dispatch and go straight to the inherited
        // handler at the end.
        if (isJSConnect == true) {
            when (method) {
                VALUE_MAPNAVIGATION ->
                    mapNavigation(view, JsUtil.parseFloat(map[KEY_GPSLONGITUDE]), JsBridgeUtil.parseFloat(map, KEY_GPSLATITUDE),
                            map[KEY_PLACENAME], map[KEY_ADDRESS], JsUtil.parseBoolean(map[KEY_DISABLE_MAP]), callback)
                VALUE_SFAPERSONAL -> sfaPersonal(callback)
                // Argument positions follow each method's own signature, so latitude and longitude
                // swap places compared with mapNavigation.
                VALUE_IN_OUT_STORE -> inOrOutStore(view, map["type"], JsBridgeUtil.parseDouble(map, KEY_GPSLATITUDE), JsBridgeUtil.parseDouble(map, KEY_GPSLONGITUDE),
                        map[KEY_GPS_TYPE], JsBridgeUtil.parseFloat(map, KEY_RANGE), map[KEY_STORE_CODE], callback)

                VALUE_ALERT_AROUND_STORE ->
                    alertAroundStore(view, map["type"], map[KEY_GPSLATITUDE], map[KEY_GPSLONGITUDE],
                            map[KEY_RANGE], map[KEY_INTERVAL], callback)

                VALUE_NATIVE_VIDEO_UPLOAD -> nativeVideoUpload(callback, JsBridgeUtil.parseLong(map, KEY_MAXSIZE), JsBridgeUtil.parseBoolean(map, KEY_IS_NOT_COMPRESS))

                VALUE_GET_PHOTOS_BY_MD5 -> getPhotosByMd5(map[KEY_MD5_LIST], callback)

                // Unlike the other cases, this one does not end with true: after opening the frame
                // camera it returns whatever the inherited handler gives for the same call, so the
                // parent bridge also receives openFrameCamera.
                VALUE_OPEN_FRAME_CAMERA -> {
                    openFrameCamera(JsBridgeUtil.parseDouble(map, KEY_WIDTH), JsBridgeUtil.parseDouble(map, KEY_HEIGHT), callback)
                    return super.handleJSConnect(view, start, url, isJSConnect, map, method, callback)
                }

                VALUE_SFASCAN -> sfaScan(callback)

                VALUE_CHOOSE_CITY -> chooseCity(view, map[KEY_CITY_NAME], map[KEY_CITY_CODE], callback)

                else -> return super.handleJSConnect(view, start, url, isJSConnect, map, method, callback)
            }
            // Reached only after a matched case, signalling the call was handled here.
            return true
        }
        return super.handleJSConnect(view, start, url, isJSConnect, map, method, callback)
    }
}
