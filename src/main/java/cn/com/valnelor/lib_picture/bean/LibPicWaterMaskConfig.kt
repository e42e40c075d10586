/*
 * Serializable watermark settings: bottom placement inside or outside the image, text, size 32f
 * and opaque white by default.
 */
package cn.com.valnelor.lib_picture.bean

import java.io.Serializable

class LibPicWaterMaskConfig : Serializable {

    enum class Position : Serializable {
        BOTTOM, BOTTOM_OUTSIDE
    }

    var position = Position.BOTTOM

    var waterMaskText = ""

    var waterMaskTextSize = 32f

    var waterMaskTextColor = 0xffffffff.toInt()

    fun setPosition(position: Position) = apply { this.position = position }

}
