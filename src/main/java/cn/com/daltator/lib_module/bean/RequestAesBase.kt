package cn.com.daltator.lib_module.bean

import java.io.Serializable

//加密
open class RequestAesBase(
    val msg_encrypt: String = "msg_encrypt"
) : RequestTokenBase(), Serializable
