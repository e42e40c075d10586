/*
 * Holds one globally shared ILibPicExifInfo, null until something assigns it.
 */
package cn.com.valnelor.lib_picture.utils

/**
 * Exif信息回调类
 */
class LibPicExifInfoCallbackHolder {

    companion object {
        var picExifInfoImpl: ILibPicExifInfo? = null
    }
}
