/*
 * Encrypts and decrypts message text with one fixed AES key, returning Base64 text. Decoding turns
 * any failure into null.
 */
package cn.com.daltator.lib_module.util.aes

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * msg_encrypt 报文加解密：AES/ECB/PKCS5Padding，密钥为 [KEY] 的 UTF-8 字节（16 字节，AES-128），
 * 密文以 Base64（无换行）传输。服务端使用同一密钥。
 */
object NetAesUtil {

    const val KEY = "CHANGEME_NET_AES"

    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    /**
     * A new cipher is built for each call, so calls share no cipher state.
     */
    private fun cipher(mode: Int): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply { init(mode, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES")) }

    @JvmStatic
    fun encode(text: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    /**
     * 不是本密钥的密文时返回 null
     */
    @JvmStatic
    fun decode(text: String): String? = try {
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        // An empty decoded array yields null without attempting decryption.
        if (bytes.isEmpty()) null else String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), Charsets.UTF_8)
    } catch (e: Exception) {
        // Bad Base64 or any cipher failure ends here as null.
        null
    }
}
