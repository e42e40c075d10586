/*
 * Each of the 16 MD5 digest bytes becomes two hex digits, negative bytes included, so every result
 * is 32 characters.
 */
package cn.com.valnelor.lib_picture.utils

import java.security.MessageDigest

class LibPicMd5Util {

    companion object {

        /**
         * 字符串（UTF-8）的MD5，32位小写十六进制
         */
        fun md5(content: String): String {
            return MessageDigest.getInstance("MD5").digest(content.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        }
    }
}
