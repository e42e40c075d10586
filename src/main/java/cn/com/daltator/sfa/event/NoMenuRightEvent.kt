/*
 * Event holding a message with fixed default text and a fromWeb flag defaulting to false.
 */
package cn.com.daltator.sfa.event

class NoMenuRightEvent(val msg: String? = "无菜单权限", val fromWeb: Boolean? = false)
