/*
 * Serializable base user bean with a nickname that subclasses may override.
 */
package cn.com.daltator.lib_module.bean

import java.io.Serializable

open class BaseUserInfo : Serializable {
    //用户昵称
    open var nickName: String? = null
}
