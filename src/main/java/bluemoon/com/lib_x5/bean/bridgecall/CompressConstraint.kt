/*
 * A typed constraint entry whose imgType turns a format code into a Bitmap compress format,
 * falling back to JPEG.
 */
package bluemoon.com.lib_x5.bean.bridgecall

import android.graphics.Bitmap
import java.io.Serializable

data class CompressConstraint(
    var type: String?,
    var params: List<Long>?
) : Serializable {
    /**
     * 转格式
     */
    val imgType: Bitmap.CompressFormat get() {
        // Only the "format" type reads params: its first value 0, 1 or 2 picks JPEG, PNG or WEBP,
        // and anything else or null gives JPEG.
        if (type == "format") {
            return when (params?.firstOrNull()?.toInt()) {
                0 -> Bitmap.CompressFormat.JPEG
                1 -> Bitmap.CompressFormat.PNG
                2 -> Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.JPEG
            }
        }
        return Bitmap.CompressFormat.JPEG
    }
}
