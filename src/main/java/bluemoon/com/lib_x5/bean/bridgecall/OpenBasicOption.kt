package bluemoon.com.lib_x5.bean.bridgecall

import java.io.Serializable

// 用于接收H5 jsbridge传递过来的 参数模型

open class OpenBasicOption(
    var maxVideoSecond: Int = 10, // 默认10秒
    var isImgCompress: Boolean = true, // 默认需要压缩（true=需要）
    var isNativeUpload: Boolean = true, // 默认原生上传
    var waterMark: WaterMark? = null, // 水印
    var androidPicCompressConstraint: AndroidPicCompressConstraint? = null // Android图片压缩约束，可不传
): Serializable
