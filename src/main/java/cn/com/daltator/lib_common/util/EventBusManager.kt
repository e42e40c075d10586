/*
 * Posts events to the default EventBus instance.
 */
package cn.com.daltator.lib_common.util

import org.greenrobot.eventbus.EventBus

object EventBusManager {
    @JvmStatic
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
