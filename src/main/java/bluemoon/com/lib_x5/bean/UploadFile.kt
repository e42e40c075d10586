package bluemoon.com.lib_x5.bean

import java.io.Serializable

/**
 * 上传媒体文件的实体类
 */
data class UploadFile(
    var id: String? = "",
    var status: Int = 0,
    var url: String? = "",
    var posterUrl: String? = ""
): Serializable
