package cn.com.daltator.lib_module.bean

import cn.com.daltator.lib_module.ClientStateManager
import java.io.Serializable

/**
 * 带登录 token 的请求
 */
open class RequestTokenBase(
    val token: String = ClientStateManager.getLoginToken()
) : Serializable
