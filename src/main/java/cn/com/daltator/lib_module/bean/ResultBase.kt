/*
 * Common response fields inherited by result beans, defaulting to zero, null or false.
 */
package cn.com.daltator.lib_module.bean

import java.io.Serializable

/**
 * 接口返回的公共部分：responseCode 为 0 表示成功
 */
open class ResultBase : Serializable {
    var responseCode: Int = 0
    var responseMsg: String? = null
    var isSuccess: Boolean = false
    var currDate: Long = 0
}
