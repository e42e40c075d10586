/*
 * Extends the base bridge so that JS calls named startLBSTrack, closeLBSTrack or intention reach
 * methods of the same name, with their arguments read from the call's parameter map.
 */
package bluemoon.com.lib_x5.interfaces

import com.tencent.smtt.sdk.WebView

/**
 * 其他功能
 */
interface IOtherBridge : IBaseBridge {

    companion object {

        private const val KEY_ENTITYID = "entityId"
        private const val VALUE_STARTLBSTRACK = "startLBSTrack"//开始轨迹跟踪
        private const val VALUE_CLOSELBSTRACK = "closeLBSTrack"//停止轨迹跟踪

        private const val VALUE_INTENTION = "intention"//签到意向
        private const val KEY_CODE = "code"
        private const val KEY_COLUMNCODE = "columnCode"
        private const val KEY_PAGECODE = "pageCode"

    }


    /**
     *开始轨迹跟踪
     */
    @Deprecated("功能已废弃")
    fun startLBSTrack(entityId: String?, callback: String?)


    /**
     * 停止轨迹跟踪
     */
    @Deprecated("功能已废弃")
    fun closeLBSTrack(entityId: String?, callback: String?)

    fun intention(view: WebView?, code: String?, columnCode: String?, pageCode: String?, callback: String?) {

    }

    override fun handleJSConnect(view: WebView?, start: String?, url: String?, isJSConnect: Boolean?,
                                 map: Map<String, String>, method: String?, callback: String?): Boolean {


        // Only a call whose isJSConnect is exactly true is dispatched; null or false returns false
        // at once.
        if (isJSConnect == true) {
            when (method) {
                VALUE_STARTLBSTRACK -> startLBSTrack(map[KEY_ENTITYID], callback)
                VALUE_CLOSELBSTRACK -> closeLBSTrack(map[KEY_ENTITYID], callback)
                // Missing keys reach intention as null strings because the map lookups are passed
                // straight through.
                VALUE_INTENTION -> intention(view, map[KEY_CODE], map[KEY_COLUMNCODE], map[KEY_PAGECODE], callback)

                else -> return false
            }
            // Reached only after a case matched, so true means this bridge took the call.
            return true
        }
        return false
    }
}
