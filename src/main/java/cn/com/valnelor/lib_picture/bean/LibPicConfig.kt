/*
 * Holds the options of a picture-selection and camera screen as one Serializable object with
 * chainable setters, so it can be passed between screens and copied. copyConfig gives a new
 * top-level object. The three implementation setters store nothing on the config: they write into
 * process-wide holder objects, so the last call wins for every config and the callbacks are not
 * serialized.
 */
package cn.com.valnelor.lib_picture.bean

import cn.com.valnelor.lib_picture.R
import cn.com.valnelor.lib_picture.utils.ILibPicCustomWaterMask
import cn.com.valnelor.lib_picture.utils.ILibPicExifInfo
import cn.com.valnelor.lib_picture.utils.ILibPicPermission
import cn.com.valnelor.lib_picture.utils.LibPicCustomWaterMaskCallbackHolder
import cn.com.valnelor.lib_picture.utils.LibPicExifInfoCallbackHolder
import cn.com.valnelor.lib_picture.utils.LibPicPermissionHolder

import java.io.Serializable

class LibPicConfig : Serializable {

    var darkMode = false

    /**
     * Colors are ARGB ints; the literal does not fit in Int, so toInt keeps its bit pattern,
     * giving a negative Int with full alpha.
     */
    var titleBarColor = 0xff393a3e.toInt()

    var statusBarColor = 0xff393a3e.toInt()

    var backIconRes = R.mipmap.icon_back_white

    var maxSelectCount = 9

    var titleTextColor = 0xffffffff.toInt()

    var rightTextColor = 0xffffffff.toInt()

    var titleText = "图片选择"

    /**
     * rightText and several other fields have no chainable setter, so callers assign the property
     * directly.
     */
    var rightText = "确定"

    var tipsText = ""

    var maxSaveCount = 5000

    var showCamera = true

    var picWidth = 720

    var picHeight = 1280

    var canSwitchCamera = true

    var canUseFlash = true

    var enableGestureZoom = true

    var picMinWidth = 0

    /**
     * Defaults to an app-private location with directory name "sys".
     */
    var fileSavePath = LibPicPathConfig()

    var waterMaskConfig = LibPicWaterMaskConfig()

    var clearLastSelect = true

    var faceVideoConfig = LibPicFaceVideoConfig()

    var takePhotoCount = 1

    var faceTakePhotoMode = false

    var needGrid = false

    var needHorizontal = false

    var needExposure = false

    var skipExifCheckTime = ""

    var handleHuaweiAndroid10 = true

    var defaultFrontCamera = false

    var picFailTip = "检测到照片模糊，请重新拍摄"

    var forceLimitPicWidth = false

    var checkedMd5List = ""

    /**
     * Each setter returns this through apply, so for example
     * LibPicConfig().setMaxSelectCount(3).setShowCamera(false) yields one config with both values
     * set.
     */
    fun setTitleText(titleText: String) = apply { this.titleText = titleText }

    fun setMaxSaveCount(maxSaveCount: Int) = apply { this.maxSaveCount = maxSaveCount }

    fun setPicWidth(picWidth: Int) = apply { this.picWidth = picWidth }

    fun setPicHeight(picHeight: Int) = apply { this.picHeight = picHeight }

    fun setPicMinWidth(picMinWidth: Int) = apply { this.picMinWidth = picMinWidth }

    fun setPicFailTip(picFailTip: String) = apply { this.picFailTip = picFailTip }

    fun setCanSwitchCamera(canSwitchCamera: Boolean) = apply { this.canSwitchCamera = canSwitchCamera }

    fun setCheckedMd5List(checkedMd5List: String) = apply { this.checkedMd5List = checkedMd5List }

    fun setMaxSelectCount(maxSelectCount: Int) = apply { this.maxSelectCount = maxSelectCount }

    fun setShowCamera(showCamera: Boolean) = apply { this.showCamera = showCamera }

    fun setDefaultFrontCamera(defaultFrontCamera: Boolean) = apply { this.defaultFrontCamera = defaultFrontCamera }

    fun setWaterMaskConfig(waterMaskConfig: LibPicWaterMaskConfig) = apply { this.waterMaskConfig = waterMaskConfig }

    fun setFileSavePath(fileSavePath: LibPicPathConfig) = apply { this.fileSavePath = fileSavePath }

    /**
     * Assigns all 33 properties one by one; a property added to the class must also be copied
     * here, or the copy silently keeps its default.
     */
    fun copyConfig(): LibPicConfig {
        val newConfig = LibPicConfig()
        newConfig.darkMode = this.darkMode
        newConfig.titleBarColor = this.titleBarColor
        newConfig.statusBarColor = this.statusBarColor
        newConfig.backIconRes = this.backIconRes
        newConfig.maxSelectCount = this.maxSelectCount
        newConfig.titleTextColor = this.titleTextColor
        newConfig.rightTextColor = this.rightTextColor
        newConfig.titleText = this.titleText
        newConfig.rightText = this.rightText
        newConfig.maxSaveCount = this.maxSaveCount
        newConfig.showCamera = this.showCamera
        newConfig.picWidth = this.picWidth
        newConfig.picHeight = this.picHeight
        newConfig.canSwitchCamera = this.canSwitchCamera
        newConfig.canUseFlash = this.canUseFlash
        newConfig.enableGestureZoom = this.enableGestureZoom
        // The path, watermark and face-video configs are shared by reference, not copied, so for
        // example copy.faceVideoConfig.setLastRecordPath(p) also changes the original's
        // faceVideoConfig.
        newConfig.fileSavePath = this.fileSavePath
        newConfig.waterMaskConfig = this.waterMaskConfig
        newConfig.clearLastSelect = this.clearLastSelect
        newConfig.faceVideoConfig = this.faceVideoConfig
        newConfig.takePhotoCount = this.takePhotoCount
        newConfig.faceTakePhotoMode = this.faceTakePhotoMode
        newConfig.needGrid = this.needGrid
        newConfig.needHorizontal = this.needHorizontal
        newConfig.needExposure = this.needExposure
        newConfig.tipsText = this.tipsText
        newConfig.skipExifCheckTime = this.skipExifCheckTime
        newConfig.handleHuaweiAndroid10 = this.handleHuaweiAndroid10
        newConfig.defaultFrontCamera = this.defaultFrontCamera
        newConfig.checkedMd5List = this.checkedMd5List
        newConfig.picMinWidth = this.picMinWidth
        newConfig.picFailTip = this.picFailTip
        newConfig.forceLimitPicWidth = this.forceLimitPicWidth
        return newConfig
    }

    /**
     * 设置实现生成水印的方法
     * @param generateWaterMaskImpl 生成水印的方法
     */
    fun setGenerateWaterMaskImpl(generateWaterMaskImpl: ILibPicCustomWaterMask?) {
        LibPicCustomWaterMaskCallbackHolder.generateWaterMaskImpl = generateWaterMaskImpl
    }

    /**
     * 设置图片需要保存的数据实现方法
     */
    fun setPicExifInfoImpl(picExifInfoImpl: ILibPicExifInfo?) {
        LibPicExifInfoCallbackHolder.picExifInfoImpl = picExifInfoImpl
    }

    /**
     * 设置权限相关
     */
    fun setPermissionImpl(picPermission: ILibPicPermission?) {
        LibPicPermissionHolder.permission = picPermission
    }

}
