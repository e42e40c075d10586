/*
 * Carries one of the fixed negative codes for crypto failures. The message includes the code, e.g.
 * "AesException code -40007" for a failed decryption.
 */
package cn.com.daltator.lib_module.util.aes

/**
 * BMBizMsgCrypt 的错误，code 为下列之一
 */
class AesException(val code: Int) : Exception("AesException code $code") {
    companion object {
        const val ValidateSignatureError = -40001
        const val ComputeSignatureError = -40003
        const val IllegalAesKey = -40004
        const val EncryptAESError = -40006
        const val DecryptAESError = -40007
        const val IllegalBuffer = -40008
    }
}
