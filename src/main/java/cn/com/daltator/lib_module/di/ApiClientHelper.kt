/*
 * Builds the signed query string appended to request URLs, using a separate app id and secret for
 * each gateway, and builds the User-Agent header value.
 */
package cn.com.daltator.lib_module.di

import android.os.Build
import cn.com.daltator.lib_common.util.getVersionName
import cn.com.daltator.lib_common.util.md5
import java.util.UUID

/**
 * 请求地址签名：在地址后加上 ?appId=..&timestamp=..&nonce=..&sign=..，
 * sign = md5(appId + timestamp + nonce + content + secret)，小写十六进制；
 * content 为请求体文本（加密请求为其密文，无请求体时为空串）。
 * 各网关的 appId 与 secret 为占位配置，服务端按 appId 取 secret 校验。
 */
object ApiClientHelper {

    const val APP_ID = "sfa_android"
    const val APP_SECRET = "CHANGEME_SIGN_SECRET"
    const val APP_ID_SZ = "sfa_android_sz"
    const val APP_SECRET_SZ = "CHANGEME_SIGN_SECRET_SZ"
    const val APP_ID_TC = "sfa_android_tc"
    const val APP_SECRET_TC = "CHANGEME_SIGN_SECRET_TC"
    const val APP_ID_V1 = "sfa_android_v1"
    const val APP_SECRET_V1 = "CHANGEME_SIGN_SECRET_V1"

    private fun sign(appId: String, secret: String, content: String): String {
        val timestamp = System.currentTimeMillis().toString()
        // The nonce is a dashless random UUID of 32 hex characters, so two calls in the same
        // millisecond still produce different signatures.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        // The secret goes into the hash only and never appears in the returned query.
        val sign = (appId + timestamp + nonce + content + secret).md5()
        return "?appId=$appId&timestamp=$timestamp&nonce=$nonce&sign=$sign"
    }

    @JvmStatic
    fun getParamUrl(json: String = ""): String = sign(APP_ID, APP_SECRET, json)

    @JvmStatic
    fun getParamUrlSZ(json: String): String = sign(APP_ID_SZ, APP_SECRET_SZ, json)

    @JvmStatic
    fun getParamUrlTC(json: String): String = sign(APP_ID_TC, APP_SECRET_TC, json)

    @JvmStatic
    fun getParamUrlV1(content: String): String = sign(APP_ID_V1, APP_SECRET_V1, content)

    /**
     * Format is wbsfa/<versionName> (Android <release>; <model>).
     */
    @JvmStatic
    fun getUserAgent(): String = "wbsfa/${getVersionName()} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
