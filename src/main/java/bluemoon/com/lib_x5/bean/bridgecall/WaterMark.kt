package bluemoon.com.lib_x5.bean.bridgecall

import java.io.Serializable

// waterMark参数
data class WaterMark (
    // 文字内容，默认空字符串
    var text: String? = "",
    // 文字颜色，默认黑色
    var textColor: String? = "#FF000000",
    // 文字背景色，默认半透明白色
    var bgColor: String? = "#1eFFFFFF",
    // 位置
    var position: Position? = null,
    // 文字与水印内边距
    var padding: Position? = null,
    // 文字大小
    var textSize: Double,
): Serializable
