/*
 * Serializable settings for Android picture compression: byte-size limits, a timeout, and a
 * default list of format, size and resolution constraints.
 */
package bluemoon.com.lib_x5.bean.bridgecall

import java.io.Serializable

/**
 * maxInputSize defaults to 8*10*1024*1024 = 83,886,080 bytes (80 MiB), while both output limits
 * default to 2 MiB.
 */
data class AndroidPicCompressConstraint(
    var limitSize: Long = 2 * 1024 * 1024, // 限制大小
    var maxOutputSize: Long = 2 * 1024 * 1024, // 最大输出的大小
    var maxInputSize: Long = 8 * 10 * 1024 * 1024, // 最大输入的大小
    var compressConstraint: List<CompressConstraint>? = listOf(
        CompressConstraint("format", listOf(0L)),
        CompressConstraint("size", listOf(20L, 3L)),
        CompressConstraint("resolution", listOf(1080L, 1080L))
    ),
    var timeout: Long = 10, // 超时时间
) : Serializable
