/*
 * Encrypts outgoing messages, and verifies then decrypts incoming ones, with an AES key derived
 * from the constructor string; each payload is tagged with the app id. For encryption the text is
 * framed and padded here, because the CBC cipher does no padding of its own. Decryption checks the
 * request signature first. It then removes the padding, reads the length field, and checks the
 * trailing app id and finally the content hash.
 */
package cn.com.daltator.lib_module.util.aes

import android.util.Base64
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 消息加解密：encodingAesKey 为 43 位 Base64（补 "=" 后得 32 字节 AES 密钥，前 16 字节为 IV），
 * 明文为 16 字节随机串 + 4 字节网络序长度 + 消息 + appId，按 32 字节 PKCS7 补位后 AES/CBC 加密，再 Base64。
 */
class BMBizMsgCrypt(encodingAesKey: String, private val appId: String) {

    private val aesKey: ByteArray

    init {
        // Any other length fails at construction with IllegalAesKey, before anything is decoded.
        if (encodingAesKey.length != 43) throw AesException(AesException.IllegalAesKey)
        aesKey = Base64.decode("$encodingAesKey=", Base64.DEFAULT)
    }

    private fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/CBC/NoPadding").apply {
        // The IV is the first 16 bytes of the key, so every cipher built here is configured the
        // same way.
        init(mode, SecretKeySpec(aesKey, "AES"), IvParameterSpec(aesKey, 0, 16))
    }

    @Throws(AesException::class)
    fun EncryptMsg(text: String): String {
        try {
            val random = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val msg = text.toByteArray(Charsets.UTF_8)
            // Example: a 5-byte message with a 9-byte app id gives 16 + 4 + 5 + 9 = 34 bytes.
            val body = random + ByteBuffer.allocate(4).putInt(msg.size).array() + msg + appId.toByteArray(Charsets.UTF_8)
            // Continuing the example, 34 % 32 = 2, so pad = 30. An exact multiple of 32 gets a
            // full block of 32, so pad is always between 1 and 32.
            val pad = 32 - body.size % 32
            val padded = body + ByteArray(pad) { pad.toByte() }
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(padded), Base64.NO_WRAP)
        } catch (e: Exception) {
            // Any failure in framing or encryption is reported as EncryptAESError.
            throw AesException(AesException.EncryptAESError)
        }
    }

    /**
     * msgSignature 为其余参数（除 contentSignature）排序拼接后的 SHA1，contentSignature 为明文的 SHA1；
     * 两者都校验通过才返回明文
     */
    @Throws(AesException::class)
    fun DecryptMsg(
        token: String, msgSignature: String, timeStamp: String, nonce: String, msgType: String,
        version: String, extra: String, encrypted: String, contentSignature: String
    ): String {
        // The seven values are sorted as strings and joined before hashing, so their order as
        // arguments does not matter. A mismatch fails before any decryption.
        if (sha1(listOf(token, timeStamp, nonce, msgType, version, extra, encrypted).sorted().joinToString("")) != msgSignature) {
            throw AesException(AesException.ValidateSignatureError)
        }
        val plain = try {
            cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.DEFAULT))
        } catch (e: Exception) {
            throw AesException(AesException.DecryptAESError)
        }
        // The last byte gives the pad length, the same 1 to 32 value the encoder writes.
        val pad = plain.last().toInt()
        // After the padding is removed, at least the 16 random bytes and the 4-byte length field
        // must remain.
        if (pad < 1 || pad > 32 || plain.size < 20 + pad) throw AesException(AesException.IllegalBuffer)
        val body = plain.copyOfRange(0, plain.size - pad)
        // Reads the 4-byte big-endian length that follows the 16 random bytes.
        val length = ByteBuffer.wrap(body, 16, 4).int
        // A negative length, or one that runs past the unpadded body, is rejected before the text
        // is read.
        if (length < 0 || 20 + length > body.size) throw AesException(AesException.IllegalBuffer)
        // Everything after the message must equal this object's app id.
        if (String(body, 20 + length, body.size - 20 - length, Charsets.UTF_8) != appId) {
            throw AesException(AesException.ValidateSignatureError)
        }
        val text = String(body, 20, length, Charsets.UTF_8)
        if (sha1(text) != contentSignature) throw AesException(AesException.ValidateSignatureError)
        return text
    }

    private fun sha1(text: String): String = try {
        // Each digest byte becomes two lowercase hex digits, giving 40 characters.
        MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        throw AesException(AesException.ComputeSignatureError)
    }
}
