/*
 * Adds four page-callable operations on top of IAngleSFAOtherBusinessBridge. handleJSConnect
 * matches the method name against its own four names, unpacks the parameter map into arguments and
 * calls the matching abstract method, returning true. Any name it does not recognise goes to the
 * parent's handleJSConnect. An implementing class therefore answers all nine method names of both
 * layers through one entry point, and must supply the four methods declared here plus those of the
 * parent.
 */
package bluemoon.com.lib_x5.interfaces

import bluemoon.com.lib_x5.utils.JsBridgeUtil
import com.tencent.smtt.sdk.WebView

interface IAngleBusinessBridge : IAngleSFAOtherBusinessBridge {
    fun realTimeLocation(view: WebView?, status: String?, data: String?, callback: String?)
    fun supplyScan(view: WebView?, title: String?, callback: String?, scanType: String?, reqParams: String?, params: String?)
    fun openTimeSelect(view: WebView?, type: String?, defaultTime: Long?, callback: String?)
    fun saveImages(view: WebView?, urls: String?, callback: String?)

    override fun handleJSConnect(view: WebView?,
                                 start: String?,
                                 url: String?,
                                 isJSConnect: Boolean?,
                                 map: Map<String, String>,
                                 method: String?,
                                 callback: String?): Boolean {
        // Requests not flagged as bridge calls, or with no method name, go straight to the parent,
        // which returns false for them, so the caller sees the request as unhandled.
        if (isJSConnect != true || method.isNullOrEmpty()){
            return super.handleJSConnect(view, start, url, isJSConnect, map, method, callback)
        }
        when (method) {
            VALUE_REALTIMELOCATION -> {
                // Here and for supplyScan the callback name is read from the map's "callback"
                // entry, while openTimeSelect and saveImages below use the callback argument
                // passed in.
                realTimeLocation(view, map[KEY_STATUS], map["data"], map["callback"])
                return true
            }
            VALUE_SUPPLYSCAN -> {
                supplyScan(view, map["title"], map["callback"], map[KEY_SCANTYPE], map[KEY_REQPARAMS], map["params"])
                return true
            }
            VALUE_OPEN_TIMES_SELECT -> {
                openTimeSelect(view, map["type"], JsBridgeUtil.parseLong(map, KEY_DEFAULT_TIME), callback)
                return true
            }
            VALUE_SAVE_IMAGES -> {
                saveImages(view, map[KEY_URLS], callback)
                return true
            }
            else -> return super.handleJSConnect(view, start, url, isJSConnect, map, method, callback)
        }
    }

    companion object {
        private const val VALUE_REALTIMELOCATION = "realTimeLocation"
        private const val VALUE_SUPPLYSCAN = "supplyScan"
        private const val VALUE_OPEN_TIMES_SELECT = "openTimeSelect"
        private const val VALUE_SAVE_IMAGES = "saveImages"
        private const val KEY_STATUS = "status"
        private const val KEY_SCANTYPE = "scanType"
        private const val KEY_REQPARAMS = "reqParams"
        private const val KEY_DEFAULT_TIME = "defaultTime"
        private const val KEY_URLS = "urls"
    }
}
