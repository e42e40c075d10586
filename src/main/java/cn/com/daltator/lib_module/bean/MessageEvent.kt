package cn.com.daltator.lib_module.bean

/**
 * EventBus 消息，id 取自 EventId
 */
class MessageEvent(val id: Int, val data: Any? = null)
