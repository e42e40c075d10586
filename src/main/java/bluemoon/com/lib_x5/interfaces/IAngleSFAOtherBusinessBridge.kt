/*
 * Turns bridge requests from page script into calls on five operations. handleJSConnect accepts
 * only requests flagged as bridge calls that carry a method name, and picks the operation by that
 * name. It converts string entries of the parameter map into ints, booleans or plain strings, then
 * calls the operation with the request's callback. It returns true whenever a name matched, even
 * if nothing was called, and false otherwise. It ends the handleJSConnect chain: it does not
 * delegate to IBaseBridge, which declares the method without a body, while IAngleBusinessBridge
 * falls back here for names it does not know.
 */
package bluemoon.com.lib_x5.interfaces

import android.text.TextUtils
import bluemoon.com.lib_x5.utils.JsBridgeUtil
import com.tencent.smtt.sdk.WebView

interface IAngleSFAOtherBusinessBridge : IBaseBridge {
    /**
     * Receives the upload request already typed. The argument order in handleJSConnect must match
     * this list exactly, since neighbouring Boolean and Int parameters would accept a swapped
     * value without a compile error.
     */
    fun nativeUpload(view: WebView?,
                     mode: Int,
                     amount: Int,
                     maxSize: Int,
                     needBase64: Boolean,
                     isOfflineMode: Boolean,
                     isSystemAlbum: Boolean,
                     needPicInfo: Boolean,
                     needMoire: Boolean,
                     needFaceId: Boolean,
                     needFaceIdWithCar: Boolean,
                     params: String?, defaultFrontCamera: Boolean,
                     checkedMd5List: String?,
                     needGrid: Boolean, needHorizontal: Boolean,
                     needSlogan: Boolean, photoMode: Int,
                     needSku: Boolean, needCompress: Boolean,
                     checkRepeat: Boolean, isAddWaterMask: Boolean, options: String?,
                     callback: String?)

    /**
     * 获取发票
     */
    fun getInvoice(view: WebView?, config: String?, callback: String?)

    /**
     * Has an empty default body, so implementers that do not override it drop umengEvent requests
     * while handleJSConnect still reports them as handled.
     */
    fun onEvent(view: WebView?, eventId: String?, label: String?, array: String?, value: Int, callback: String?) {
    }

    /**语音提醒
     * 参数说明：
     * content：播报内容（String）
     *
     * 例：voiceReminder({
     * content:"请完成门头外拍和小票拍摄"
    })
     * 用于：提醒当前应该采集的照片
     */
    fun voiceReminder(view: WebView?, content: String?, callback: String?)


    /**扫码反馈
     * 参数说明：
     * 1、isSuccess：是否扫码成功（String）；true：成功；false：失败；
     * 2、isClose：是否关闭扫码窗口（String）；true：关闭；false：不关闭；
     * 3、data:扫码结果数据（String）；
     *例：  scanFeedback({
     *      isSuccess:true,
     *      isClose:true,
     *      data:“条码信息”
    })
     * 用于：用于扫码反馈结果
     */
    fun scanFeedback(view: WebView?, isSuccess: Boolean, isClose: Boolean, callback: String?, data: String?)

    override fun handleJSConnect(view: WebView?,
                                 start: String?,
                                 url: String?,
                                 isJSConnect: Boolean?,
                                 map: Map<String, String>,
                                 method: String?,
                                 callback: String?): Boolean{
        if (isJSConnect == true && !method.isNullOrEmpty()){
            when(method){
                VALUE_NATIVE_UPLOAD -> {
                    // Most fields go through JsBridgeUtil parsing, while params, checkedMd5List
                    // and options pass through as raw strings. needCompress, checkRepeat and
                    // isAddWaterMask are true when their key is absent and are parsed only when
                    // the key is present. For example, a map without needCompress gives true, so
                    // the page can turn compression off only by sending the key.
                    nativeUpload(view,
                            JsBridgeUtil.parseInt(map, KEY_MODE),
                            JsBridgeUtil.parseInt(map, KEY_AMOUNT),
                            JsBridgeUtil.parseInt(map, KEY_MAXSIZE),
                            JsBridgeUtil.parseBoolean(map, KEY_NEED_BASE64),
                            JsBridgeUtil.parseBoolean(map, KEY_IS_OFF_LINE_MODE),
                            JsBridgeUtil.parseBoolean(map, KEY_IS_SYSTEM_ALBUM),
                            JsBridgeUtil.parseBoolean(map, KEY_NEED_PIC_INFO),
                            JsBridgeUtil.parseBoolean(map, KEY_NEED_MOIRE),
                            JsBridgeUtil.parseBoolean(map, KEY_NEED_FACE_ID),
                            JsBridgeUtil.parseBoolean(map, KEY_NEED_FACE_ID_WITH_CAR),
                            map["params"],
                            JsBridgeUtil.parseBoolean(map, KEY_DEFAULT_FRONT_CAMERA),
                            map[KEY_CHECKED_MD5_LIST],
                            JsBridgeUtil.parseBoolean(map, KEY_NEED_GRID),
                            JsBridgeUtil.parseBoolean(map, KEY_NEED_HORIZONTAL),
                            JsBridgeUtil.parseBoolean(map, KEY_NEED_SLOGAN),
                            JsBridgeUtil.parseInt(map, KEY_PHOTO_MODE),
                            JsBridgeUtil.parseBoolean(map, KEY_NEED_SKU),
                            if (!map.containsKey(KEY_NEED_COMPRESS)) true
                            else JsBridgeUtil.parseBoolean(map, KEY_NEED_COMPRESS),
                            if (!map.containsKey(KEY_CHECK_REPEAT)) true
                            else JsBridgeUtil.parseBoolean(map, KEY_CHECK_REPEAT),
                            if (!map.containsKey(KEY_IS_ADD_WATER_MASK)) true
                            else JsBridgeUtil.parseBoolean(map, KEY_IS_ADD_WATER_MASK),
                            map["options"],
                            callback)
                    return true
                }
                // The request counts as handled even when eventId is missing or empty; onEvent is
                // then not called and the callback is never passed on.
                VALUE_UMENG_EVENT -> {
                    //友盟统计
                    if (!TextUtils.isEmpty(map[KEY_EVENT_ID])){
                        onEvent(view,
                                map[KEY_EVENT_ID],
                                map[KEY_UMENT_LABEL],
                                map[KEY_UMENT_ARRAY],
                                JsBridgeUtil.parseInt(map, KEY_UMENT_VALUE_INT),
                                callback)
                    }
                    return true
                }
                VALUE_VOICE_REMINDER -> {
                    //语音提醒
                    voiceReminder(view,
                            map["content"],
                            callback)
                    return true
                }
                // Only the exact lowercase string "true" counts, so "True", "1" or a missing key
                // all give false for isSuccess and isClose.
                VALUE_SCAN_FEED_BACK -> {
                    //扫码反馈
                    scanFeedback(view,
                            "true" == map[KEY_ISSUCCCESS],
                            "true" == map[KEY_ISCLOSE],
                            callback, map["data"])
                    return true
                }
                // The config entry is passed on unparsed.
                VALUE_GET_INVOICE -> {
                    //获取发票
                    getInvoice(view, map[KEY_CONFIG], callback)
                    return true
                }
                else -> return false
            }
        }
        // Reached when the request is not flagged as a bridge call or has no method name; as with
        // an unknown name, the request is reported as unhandled.
        return false
    }

    /**
     * The VALUE_ constants are the method names the page sends, and the KEY_ constants are
     * parameter names in the map, which must match the page's spelling exactly. For example,
     * onEvent's value comes from valueInt, not value.
     */
    companion object {
        private const val VALUE_NATIVE_UPLOAD = "nativeUpload"
        private const val VALUE_UMENG_EVENT = "umengEvent"
        private const val VALUE_VOICE_REMINDER = "voiceReminder"
        private const val VALUE_SCAN_FEED_BACK = "scanFeedback"
        private const val VALUE_GET_INVOICE = "getInvoice"

        private const val KEY_MODE = "mode"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_MAXSIZE = "maxSize"
        private const val KEY_NEED_BASE64 = "needBase64"
        private const val KEY_NEED_PIC_INFO = "needPicInfo"
        private const val KEY_NEED_MOIRE = "needMoire"
        private const val KEY_NEED_FACE_ID = "needFaceId"
        private const val KEY_NEED_FACE_ID_WITH_CAR = "needFaceIdWithCar"
        private const val KEY_DEFAULT_FRONT_CAMERA = "defaultFrontCamera"
        private const val KEY_CHECKED_MD5_LIST = "checkedMd5List"
        private const val KEY_NEED_GRID = "needGrid"
        private const val KEY_NEED_HORIZONTAL = "needHorizontal"
        private const val KEY_NEED_SLOGAN = "needSlogan"
        private const val KEY_PHOTO_MODE = "photoMode"
        private const val KEY_NEED_SKU = "needSku"
        private const val KEY_NEED_COMPRESS = "needCompress"
        private const val KEY_CHECK_REPEAT = "checkRepeat"
        private const val KEY_IS_ADD_WATER_MASK = "isAddWaterMask"
        private const val KEY_IS_OFF_LINE_MODE = "isOfflineMode"
        private const val KEY_IS_SYSTEM_ALBUM = "isSystemAlbum"

        private const val KEY_EVENT_ID = "eventId"
        private const val KEY_UMENT_LABEL = "label"
        private const val KEY_UMENT_ARRAY = "array"
        private const val KEY_UMENT_VALUE_INT = "valueInt"

        private const val KEY_CONFIG = "config"
        private const val KEY_ISSUCCCESS = "isSuccess"
        private const val KEY_ISCLOSE = "isClose"
    }
}
