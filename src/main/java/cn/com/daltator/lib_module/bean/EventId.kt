/*
 * Holds integer ids used to tag MessageEvent posts.
 */
package cn.com.daltator.lib_module.bean

object EventId {
    //获取版本信息后刷新
    const val REFRESH_AFTER_GET_VERSION = 1001
}
