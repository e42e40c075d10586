/*
 * Turns a server response code of 999 into a NoMenuRightEvent posted on the event bus, using
 * either a parsed code or the raw response text. Each handler returns true only when it posted the
 * event.
 */
package cn.com.daltator.sfa.utils

import cn.com.daltator.lib_common.util.EventBusManager
import cn.com.daltator.lib_module.di.IAppNetHandler
import cn.com.daltator.sfa.event.NoMenuRightEvent

/**
 * 无菜单权限(responseCode 999) 处理
 */
object AppNetHandler : IAppNetHandler {

    fun isNoMenu(responseCode: Int?): Boolean {
        return responseCode != null && responseCode == 999
    }

    override fun handleNoMenu(responseCode: Int?, responseMsg: String?): Boolean {
        if (isNoMenu(responseCode)) {
            EventBusManager.post(NoMenuRightEvent(responseMsg))
            return true
        }
        return false
    }

    fun handleNoMenu(responseString: String?): Boolean {
        // The text must contain the key and 999 with no space between them. The event then carries
        // an empty message because none is parsed.
        if (responseString != null && responseString.contains("\"responseCode\":999")) {
            EventBusManager.post(NoMenuRightEvent(""))
            return true
        }
        return false
    }
}
