/*
 * The result is "img" followed by the lowercase hex of the AES/ECB ciphertext under a fixed key.
 * Example: a name of up to 15 UTF-8 bytes pads to one 16-byte block, so the result is "img" plus
 * 32 hex characters; 16 bytes pad to two blocks and give 64.
 */
package cn.com.valnelor.lib_picture.utils

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 图片文件名加密：AES/ECB/PKCS5Padding，密文为十六进制，前加图片名前缀 img 以便相册校验识别
 */
class LibPicAESCrypt {

    companion object {

        private const val NAME_PREFIX = "img"

        // 密钥（16字节），按需替换
        private const val KEY = "LIB_PIC_NAME_KEY"

        fun encrypt(content: String): String {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"))
            return NAME_PREFIX + cipher.doFinal(content.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        }
    }
}
