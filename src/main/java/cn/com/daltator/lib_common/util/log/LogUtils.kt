/*
 * Thin wrappers over android.util.Log. A null tag becomes the default tag and a null message is
 * logged as the text "null". The top-level functions forward to these wrappers with the default
 * tag.
 */
package cn.com.daltator.lib_common.util.log

import android.util.Log

private const val DEFAULT_TAG = "lib_common"

object LogUtils {
    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: DEFAULT_TAG, msg ?: "null")
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(DEFAULT_TAG, msg ?: "null")
    }

    @JvmStatic
    fun d(msg: String?) {
        Log.d(DEFAULT_TAG, msg ?: "null")
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        Log.d(tag ?: DEFAULT_TAG, msg ?: "null")
    }

    @JvmStatic
    fun loge(msg: String?) {
        Log.e(DEFAULT_TAG, msg ?: "null")
    }
}

fun loge(msg: String?, tag: String = DEFAULT_TAG) = LogUtils.e(tag, msg)

@JvmName("logeSelf")
fun String?.loge(tag: String = DEFAULT_TAG) = LogUtils.e(tag, this)

/**
 * Passes the throwable itself, so its stack trace is logged under the tag along with its message.
 */
fun Throwable.loge(tag: String = DEFAULT_TAG) {
    Log.e(tag, message, this)
}

fun logd(msg: String?, tag: String = DEFAULT_TAG) = LogUtils.debug(tag, msg)

/**
 * Any value is turned into text with toString, so a null value logs as "null".
 */
fun logdOri(msg: Any?, tag: String = DEFAULT_TAG) = LogUtils.debug(tag, msg.toString())

@JvmName("logdOriSelf")
fun String?.logdOri(tag: String = DEFAULT_TAG) = LogUtils.debug(tag, this)
