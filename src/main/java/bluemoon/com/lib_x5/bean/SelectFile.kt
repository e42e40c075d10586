package bluemoon.com.lib_x5.bean

import java.io.Serializable

/**
 * 选择文件的实体类
 */
data class SelectFile(
    var id: String = "",
    var mimeType: Int = 1,
    var name: String? = "",
    var size: Long = 0,
    var localPath: String? = ""
): Serializable
