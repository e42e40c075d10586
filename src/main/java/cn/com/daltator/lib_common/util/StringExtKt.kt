/*
 * Formats money amounts as text with two decimals, and checks that a password contains both a
 * digit and a letter, showing a toast when it does not.
 */
package cn.com.daltator.lib_common.util

import java.text.DecimalFormat
import kotlin.math.abs

/**
 * 将分转元 #0.00
 */
fun Long.formatToRmb(): String {
    // Negative amounts produce the placeholder "??.??" instead of a number.
    if (this < 0) {
        return "??.??"
    }
    // The value is in fen, and dividing by 100.0 gives yuan, so 1234 formats as "12.34" and 5 as
    // "0.05".
    val value = this / 100.0
    val format = DecimalFormat("#0.00")
    return format.format(value)
}

/**
 * 格式化金额 #0.00
 */
fun Double.formatToRmb(): String {
    if (this < 0) {
        return "??.??"
    }
    val format = DecimalFormat("#0.00")
    return format.format(this)
}

/**
 * 格式化金额 ￥#0.00
 */
fun Double.formatToRmbWithUnit(): String {
    val format = DecimalFormat("#0.00")
    // The sign is placed before the currency symbol, so -3.5 gives "-¥3.50".
    return if (this < 0) {
        "-¥" + format.format(abs(this))
    } else {
        "¥" + format.format(this)
    }
}

/**
 * 格式化金额 -#0.00
 */
fun Double.formatToRmbSign(): String {
    val format = DecimalFormat("#0.00")
    return if (this < 0) {
        "-" + format.format(abs(this))
    } else {
        format.format(this)
    }
}

/**
 * * 校验密码：
 * * 必须包含数字和字母。
 */
fun String.checkPwd(): Boolean {
    var digitExit = false
    var letterExit = false
    for (i in this.indices) {
        val ch = this[i]
        if (Character.isDigit(ch)) digitExit = true
        if (Character.isLetter(ch)) letterExit = true
        // Stops scanning once both kinds are found; `isLetter` also accepts non-ASCII letters.
        if (digitExit && letterExit) break
    }
    if (!digitExit || !letterExit) toast("密码格式不对，必须为8-18位数字+字母组合")
    return digitExit && letterExit
}
