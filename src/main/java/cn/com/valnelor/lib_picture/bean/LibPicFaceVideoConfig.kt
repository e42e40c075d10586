/*
 * Serializable settings for face video recording: which of four face actions is requested, the
 * last recorded path, and whether record caches are cleared.
 */
package cn.com.valnelor.lib_picture.bean

import java.io.Serializable

class LibPicFaceVideoConfig : Serializable {

    enum class FaceVideoType: Serializable {
        DIAN_TOU, ZHA_YAN, YAO_TOU, ZHANG_ZUI
    }

    var faceVideoType = FaceVideoType.ZHA_YAN

    var lastRecordPath: String? = null

    var clearRecordCaches = true

    fun setFaceVideoType(faceVideoType: FaceVideoType) = apply { this.faceVideoType = faceVideoType }

    fun setLastRecordPath(lastRecordPath: String?) = apply { this.lastRecordPath = lastRecordPath }

}
