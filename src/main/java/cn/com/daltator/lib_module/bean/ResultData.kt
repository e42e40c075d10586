package cn.com.daltator.lib_module.bean

/**
 * 业务数据放在 data 中的返回
 */
open class ResultData<T> : ResultBase() {
    var data: T? = null
}
