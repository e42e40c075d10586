/*
 * Produces lowercase hexadecimal MD5 digests, either of a byte array in memory or of a file
 * streamed from a filesystem path or a content Uri. Both helpers are stateless companion functions
 * that catch their own exceptions, print them and return a fallback value instead of throwing.
 */
package cn.com.daltator.sfa.utils

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest

class MD5Util {

    companion object {

        @JvmStatic
        fun getMessageDigest(buffer: ByteArray): String {
            // An empty array returns "" without hashing.
            if (buffer.isEmpty()) return ""
            val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
            return try {
                val mdTemp = MessageDigest.getInstance("MD5")
                mdTemp.update(buffer)
                val md = mdTemp.digest()
                val j = md.size
                val str = CharArray(j * 2)
                var k = 0
                for (byte0 in md) {
                    // The high nibble is taken first. For byte 0xff, toInt() gives -1; ushr(4)
                    // then gives 0x0fffffff, masked to 15 ('f'), and the low nibble also gives
                    // 'f'. A 16-byte digest yields 32 characters.
                    str[k++] = hexDigits[byte0.toInt().ushr(4) and 0xf]
                    str[k++] = hexDigits[byte0.toInt() and 0xf]
                }
                String(str)
            } catch (e: Exception) {
                e.printStackTrace()
                // If hashing fails, the input bytes are returned decoded as a string instead of a
                // digest.
                String(buffer)
            }
        }

        /**
         * 读取文件获取MD5值
         * 支持两种格式 文件路径或者Uri路径
         * 路径如果是文件路径以/开头
         */
        @JvmStatic
        fun getFileMd5Str(context: Context, filePath: String): String? {
            try {
                var fis: InputStream?
                if (filePath.startsWith("/")) {
                    fis = FileInputStream(filePath)
                } else {
                    // Any path not starting with "/" is parsed as a Uri and opened read-only
                    // through the content resolver.
                    val parcelFileDescriptor = context.contentResolver.openFileDescriptor(Uri.parse(filePath), "r")
                    // A null descriptor makes the method return null at once.
                    fis = parcelFileDescriptor?.let { ParcelFileDescriptor.AutoCloseInputStream(it) } ?: run {
                        return null
                    }
                }

                // use closes the stream even when reading throws.
                fis.use {
                    val buffer = ByteArray(1024 * 8)
                    val digest = MessageDigest.getInstance("MD5")
                    var len: Int
                    // Reads 8 KiB at a time, and only the bytes actually read are fed to the
                    // digest.
                    while (it.read(buffer).also { len = it } != -1) {
                        digest.update(buffer, 0, len)
                    }
                    val bytes = digest.digest()
                    // %02x keeps leading zeros, so byte 0x0a becomes "0a" and the result is always
                    // 32 characters.
                    return bytes.joinToString("") { "%02x".format(it) }
                }
            } catch (e: Exception) {
                // Exceptions such as a missing file or a refused Uri end here, and the method
                // returns null.
                e.printStackTrace()
            }

            return null
        }


    }

}
