/*
 * Encrypts a byte array in one call with a fresh AES cipher keyed by the UTF-8 bytes of KEY.
 */
package cn.com.daltator.sfa.utils

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 人脸视频上传前加密：AES/ECB/PKCS5Padding，密钥为 [KEY] 的 UTF-8 字节（16 字节，AES-128），与 msg_encrypt 同一做法
 */
object FaceVideoAesUtil {

    const val KEY = "CHANGEME_FACEAES"

    @JvmStatic
    fun encryptAES(data: ByteArray): ByteArray =
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
            // PKCS5 padding always adds 1 to 16 bytes: 32 input bytes give 48 output bytes.
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"))
        }.doFinal(data)
}
