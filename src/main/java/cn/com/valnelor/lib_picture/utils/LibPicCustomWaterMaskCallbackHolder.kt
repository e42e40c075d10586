/*
 * Holds one static watermark callback, which stays null until a caller assigns it.
 */
package cn.com.valnelor.lib_picture.utils

// 定制水印逻辑回调的持有类
class LibPicCustomWaterMaskCallbackHolder {

    companion object {

        // 定制水印逻辑回调对象
        var generateWaterMaskImpl: ILibPicCustomWaterMask? = null

    }

}
