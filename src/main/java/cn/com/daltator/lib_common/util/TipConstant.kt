/*
 * Holds fixed prompt texts for network failures and files that are too small.
 */
package cn.com.daltator.lib_common.util

/**
 * 提示文案常量类
 */
class TipConstant {
    companion object{
        const val NET_ERROR = "网络连接不可用，请检查"
        const val SERVER_ERROR = "网络繁忙，请稍后再试"

        const val FILE_TOO_SMALL = "文件小于1kb"
    }

}
