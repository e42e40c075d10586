/*
 * Builds the camera, album and face-video launch configurations for a third-party picture library,
 * and draws a signed info watermark onto each captured photo. Shared companion state holds a
 * server-synced clock baseline, the latest location fix and the current store. Callers are
 * expected to run updateTimes and updateLocation (and updateStoreInfo) ahead of open, because the
 * watermark and EXIF callbacks read that state later on the library's IO thread rather than
 * receiving it as arguments. The watermark ends with an MD5 digest over normalized user, time,
 * store and location text, so that those visible values can be checked against the image.
 */
package cn.com.daltator.sfa.utils

import android.app.Activity
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.com.daltator.lib_common.util.PermissionUtil
import cn.com.daltator.lib_common.util.log.LogUtils
import cn.com.daltator.lib_common.util.showAlertDialog
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.AppContext
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.http.SfaNewApi
import cn.com.daltator.sfa.api.http.WithContextTextHttpResponseHandler
import cn.com.daltator.sfa.api.model.customcamera.ResultGetNowDate
import cn.com.daltator.sfa.utils.location.AppLocationUtil
import cn.com.daltator.sfa.utils.location.LocationResult
import cn.com.valnelor.lib_picture.BMCameraActivity
import cn.com.valnelor.lib_picture.BMPictureSelectActivity
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.bean.LibPicFaceVideoConfig
import cn.com.valnelor.lib_picture.bean.LibPicPathConfig
import cn.com.valnelor.lib_picture.bean.LibPicWaterMaskConfig
import cn.com.valnelor.lib_picture.ui.face_video.BMFaceVideoActivity
import cn.com.valnelor.lib_picture.utils.ILibPicCustomWaterMask
import cn.com.valnelor.lib_picture.utils.ILibPicExifInfo
import cn.com.valnelor.lib_picture.utils.LibPicExifInfo
import cn.com.valnelor.lib_picture.utils.LibPicTimeUtil
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds no instance state; every member lives in the companion object, so all callers share one
 * clock baseline, one location and one store.
 */
class CustomCameraUtil {
    companion object {
        private const val DEFAULT_ADDRESS = "获取地址失败"
        private const val DEFAULT_STORE_CODE = ""
        private const val DEFAULT_STORE_NAME = "-"
        const val CAMERA_SAVE_DIR_NAME = "sfa"
        /**
         * Request code exposed for callers that start the camera via open and match the result in
         * onActivityResult.
         */
        const val RC_CUSTOM_CAMERA = 1010

        /**
         * Elapsed-realtime reading taken at the same moment appStartTime was set; the pair lets
         * the watermark derive a current time that ignores later changes to the device wall clock.
         */
        private var powerOnTimeWhenAppStart: Long = SystemClock.elapsedRealtime()

        /**
         * Starts as the device wall clock and is replaced by the server time once updateTimes
         * succeeds.
         */
        private var appStartTime: Long = System.currentTimeMillis()

        /**
         * True while a server-time request is in flight; it stops updateTimes from starting a
         * duplicate request.
         */
        var gettingNetworkTime = false

        var successGetNetworkTime = false

        /**
         * Coordinates stay 0.0 until a successful fix arrives; the EXIF callback converts whatever
         * values are stored at capture time.
         */
        private var mLocateLat = 0.0
        private var mLocateLng = 0.0

        /**
         * Falls back to the failure text whenever a fix has no address or none has arrived yet.
         */
        private var locatedAddress: String = DEFAULT_ADDRESS
        /**
         * Null until the first locate callback returns; the watermark treats null the same as a
         * failed fix.
         */
        var locationResult: LocationResult? = null
        var storeCode: String = DEFAULT_STORE_CODE
        var storeName: String = DEFAULT_STORE_NAME

        /**
         * Null or empty arguments are replaced by the defaults, so storeName is never empty when
         * the watermark prints it and the digest hashes it.
         */
        fun updateStoreInfo(code: String?, name: String?) {
            this.storeCode = if (code.isNullOrEmpty()) DEFAULT_STORE_CODE else code
            this.storeName = if (name.isNullOrEmpty()) DEFAULT_STORE_NAME else name
        }

        /**
         * Skips the request when there is no login token, when a sync has already succeeded
         * (unless forceUpdate is true), or when one is still running.
         */
        fun updateTimes(forceUpdate: Boolean = false) {
            LogUtils.e("updateTimes forceUpdate=$forceUpdate,successGetNetworkTime=$successGetNetworkTime,gettingNetworkTime=$gettingNetworkTime")
            if (ClientStateManager.getLoginToken().isNullOrEmpty()) {
                LogUtils.e("updateTimes return : token is null")
                return
            }
            if (!forceUpdate && successGetNetworkTime) {
                LogUtils.e("updateTimes return")
                return
            }
            if (gettingNetworkTime) {
                LogUtils.e("updateTimes return")
                return
            }
            // The baseline is reset to the device clock before the request, so a failed request
            // leaves the watermark on local time measured from this point.
            powerOnTimeWhenAppStart = SystemClock.elapsedRealtime()
            appStartTime = System.currentTimeMillis()
            gettingNetworkTime = true

            SfaNewApi.getNowDate(object : WithContextTextHttpResponseHandler(
                AppContext.getInstance(),
                1,
                ResultGetNowDate::class.java
            ) {
                override fun onSuccess(statusCode: Int, responseString: String?) {
                    try {
                        // The flag is cleared first, so a parse exception caught below cannot
                        // leave updateTimes blocked.
                        gettingNetworkTime = false
                        if (statusCode == 200 && !responseString.isNullOrEmpty()) {
                            val message = FastJsonInstrumentation.parseObject(responseString, ResultGetNowDate::class.java)
                            if (message.isSuccess) {
                                val millis = message.data?.toLong()
                                if (null != millis) {
                                    appStartTime = millis
                                    // Elapsed time is re-read when the response is handled, so the
                                    // network delay counts as time that elapsed after the server
                                    // reading.
                                    powerOnTimeWhenAppStart = SystemClock.elapsedRealtime()
                                    successGetNetworkTime = true
                                }
                            } else if (message.responseCode == 2301) {
                                ClientStateManager.clearData()
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    responseString: String?,
                    throwable: Throwable?
                ) {
                    // Only the in-flight flag is cleared; successGetNetworkTime stays false, so
                    // the next non-forced call retries.
                    gettingNetworkTime = false
                }
            })
        }

        /**
         * Everything is reset before the asynchronous locate starts, so a photo taken before the
         * callback shows the failure text and 0,0 EXIF coordinates.
         */
        fun updateLocation() {
            locatedAddress = DEFAULT_ADDRESS
            locationResult = null
            mLocateLat = 0.0
            mLocateLng = 0.0
            AppLocationUtil.startLocateWithCache(
                AppContext.getInstance(),
                storeCode
            ) { result: LocationResult ->
                if (result.isSuccess) {
                    mLocateLat = result.gpsLatitude
                    mLocateLng = result.gpsLongitude
                    // A successful fix with a null address keeps the default text; the watermark
                    // distinguishes this case by checking gpsAddress itself.
                    locatedAddress = result.gpsAddress ?: locatedAddress
                }
                locationResult = result
            }
        }


        /**
         * Requests location and storage permissions first and builds the library config only if
         * every one of them is granted.
         */
        fun open(
            context: Activity, requestCode: Int,
            onlyOpenCamera: Boolean,
            defaultFrontCamera: Boolean,
            maxSelectCount: Int, albumShowCamera: Boolean,
            checkedMd5List: String?
        ) {
            CheckEnvUtil.checkOperate()
            val permissions =
                XXPermissions.with(context).permission(PermissionUtil.getFineLocationPermissionString())
            permissions.permission(PermissionUtil.getStoragePermissionString())
            permissions.request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant returns without opening anything or showing any message.
                    if (!all) {
                        return
                    }
                    val libPicConfig = LibPicConfig()
                    // A maxSelectCount of 0 gives the library screen a viewing title in place of
                    // the default.
                    if (maxSelectCount == 0) {
                        libPicConfig.setTitleText("图片查看")
                    }
                    libPicConfig.setMaxSaveCount(100000)
                    libPicConfig.setPicWidth(1080)
                    libPicConfig.setPicHeight(1920)
                    libPicConfig.setPicMinWidth(500)
                    libPicConfig.setPicFailTip("检测到图片模糊，未达到算法识别所需清晰度，请重新拍摄")
                    libPicConfig.setCanSwitchCamera(true)
                    libPicConfig.setCheckedMd5List(checkedMd5List.orEmpty())
                    libPicConfig.setMaxSelectCount(maxSelectCount)
                    libPicConfig.setShowCamera(albumShowCamera)
                    libPicConfig.setDefaultFrontCamera(defaultFrontCamera)

                    val waterMaskConfig = LibPicWaterMaskConfig()
                    waterMaskConfig.setPosition(LibPicWaterMaskConfig.Position.BOTTOM_OUTSIDE)
                    libPicConfig.setWaterMaskConfig(waterMaskConfig)

                    // Photos are saved under the public Pictures directory in the
                    // CAMERA_SAVE_DIR_NAME subfolder.
                    libPicConfig.setFileSavePath(LibPicPathConfig(LibPicPathConfig.PathType.PUBLIC_PATH_PICTURES, CAMERA_SAVE_DIR_NAME))

                    // Registers the watermark view factory; the library calls it later for each
                    // captured picture.
                    setWaterMask(context, libPicConfig)

                    libPicConfig.setPicExifInfoImpl(object : ILibPicExifInfo {
                        // Runs per picture, so it uses the capture-time wall clock and whichever
                        // coordinates updateLocation has stored by then, converted by
                        // bd09_To_Gps84 with index 0 as latitude and index 1 as longitude.
                        override fun getExifInfoInIOThread(): LibPicExifInfo {
                            val libPicExifInfo = LibPicExifInfo()
                            libPicExifInfo.setTimeStamp(System.currentTimeMillis())
                            val gps84 = GpsLagLngUtil.bd09_To_Gps84(
                                mLocateLat,
                                mLocateLng
                            )
                            libPicExifInfo.setLat(gps84[0])
                            libPicExifInfo.setLng(gps84[1])
                            return libPicExifInfo
                        }
                    })
                    // Routes the library's own permission prompts through XXPermissions; a null
                    // list from either callback is dropped rather than forwarded.
                    libPicConfig.setPermissionImpl { context, permissions, onGranted, onDenied ->
                        XXPermissions.with(context)
                            .permission(permissions)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(grantPermissions: List<String>?, all: Boolean) {
                                    if (grantPermissions != null) {
                                        onGranted.invoke(grantPermissions, all)
                                    }
                                }

                                override fun onDenied(deniedPermissions: List<String>?, never: Boolean) {
                                    if (deniedPermissions != null) {
                                        onDenied.invoke(deniedPermissions, never)
                                    }
                                }
                            })
                    }

                    // The camera-only flag starts the camera screen directly; otherwise the album
                    // picker opens, showing a camera entry if albumShowCamera is set.
                    if (onlyOpenCamera) {
                        BMCameraActivity.startAction(context, requestCode, libPicConfig)
                    } else {
                        BMPictureSelectActivity.startAction(context, requestCode, libPicConfig)
                    }
                }

                // Shows a dialog whose settings button opens the system permission page for the
                // denied permissions.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    val message = "为保证应用正常使用，请开启相机、存储与定位权限"
                    context.showAlertDialog(message,
                        null, null, "去设置", null, null,
                        null, {
                            XXPermissions.startPermissionActivity(context, permissions)
                        }
                    )
                }
            })
        }

        /**
         * Appended between the date digits and the store text in the digest input, so the digest
         * changes if this value changes.
         */
        const val MD5_SECRET_KEY = "YOUR_WATERMARK_SECRET_KEY"

        /**
         * userId and the two formatters are captured when the config is built, so every photo from
         * one open call carries the same user id.
         */
        private fun setWaterMask(context: Activity, libPicConfig: LibPicConfig) {
            val userId = ClientStateManager.getUserId()
            val weekDays = arrayOf("星期日", "星期一", "星期二", "星期三",
                "星期四", "星期五", "星期六")
            // Locale.ENGLISH keeps the formatted digits ASCII, which the digest input depends on.
            val timeFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            val hourMinuteFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            libPicConfig.setGenerateWaterMaskImpl(object : ILibPicCustomWaterMask {
                override fun getWaterMaskViewInIOThread(picWidth: Int, picHeight: Int): View {
                    val view = XMLParseInstrumentation.inflate(
                        LayoutInflater.from(context),
                        R.layout.layout_custom_camera_info,
                        null
                    )
                    view.minimumWidth = picWidth
                    // The watermark band takes a fixed share of the final image: 17% in portrait
                    // and 26% in landscape, e.g. 1080x1920 gives 1920*0.17/0.83 = 393 px, and
                    // 1920x1080 gives 1080*0.26/0.74 = 379 px.
                    val percent: Float = if (picWidth > picHeight) 0.26f else 0.17f
                    val watermarkWidth: Int = (picHeight * percent / (1 - percent)).toInt()
                    view.minimumHeight = watermarkWidth
                    val vContent = view.findViewById<View>(R.id.v_content)
                    vContent.layoutParams.height = watermarkWidth
                    val tvUserInfo = view.findViewById<TextView>(R.id.tv_user_info)
                    val tvLocation = view.findViewById<TextView>(R.id.tv_location)
                    val ivInfo = view.findViewById<View>(R.id.iv_info)
                    val tvCacheIcon = view.findViewById<TextView>(R.id.tv_cache_icon)
                    val tvDeviceId = view.findViewById<TextView>(R.id.tv_device_id)
                    val tvShopName = view.findViewById<TextView>(R.id.tv_shop_name)
                    val tvShopNameText = view.findViewById<TextView>(R.id.tv_shop_name_text)
                    val tvDate = view.findViewById<TextView>(R.id.tv_date)
                    val vLeftLine = view.findViewById<View>(R.id.v_left_line)
                    tvUserInfo.text = userId
                    tvShopName.text = storeName
                    // Text sizes scale with the band; for a 393 px band, baseHeight 314.4 gives
                    // nameHeight 61.9, tvHeight 50.0 and a 10.0 px padding, so the sizes are 51.9
                    // px for the name, 40.0 px for the other lines, and 43.2 px for the digest.
                    val baseHeight: Float = watermarkWidth * 0.8f
                    val nameHeight: Float = baseHeight * 0.1969697f
                    val tvHeight: Float = baseHeight * 0.1590909f
                    val tvMinHeight = 5.0f
                    var textWidth: Float = baseHeight * 0.159f / 5.0f
                    // The left rule spans the name line plus three text lines, e.g. 61.9 + 3*50.0
                    // = 211 px.
                    val leftLineHeight: Int = (nameHeight + tvHeight + tvHeight + tvHeight).toInt()

                    vLeftLine.layoutParams.height = leftLineHeight

                    // the padding subtracted from each text size never drops below tvMinHeight
                    if (textWidth < tvMinHeight) {
                        // The 5 px floor applies once baseHeight falls below about 157, i.e. a
                        // band under about 196 px.
                        textWidth = tvMinHeight
                    }

                    tvUserInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameHeight - textWidth)
                    tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvHeight - textWidth)
                    tvShopName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvHeight - textWidth)
                    tvShopNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvHeight - textWidth)
                    tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvHeight - textWidth)
                    tvDeviceId.setTextSize(TypedValue.COMPLEX_UNIT_PX, watermarkWidth * 0.11f)

                    // time synced from the server plus the time elapsed since syncing
                    val currentTimeMillis: Long =
                        SystemClock.elapsedRealtime() - powerOnTimeWhenAppStart + appStartTime

                    var weekday: String? = null
                    val weekDayOfWeek: Int = LibPicTimeUtil.getWeekDayByTimeMills(currentTimeMillis)
                    // An index outside 0..6 leaves weekday null rather than throwing.
                    if (weekDayOfWeek in 0..< weekDays.size) {
                        weekday = weekDays[weekDayOfWeek]
                    }
                    val time = hourMinuteFormat.format(currentTimeMillis)
                    var yearMonthDay = timeFormat.format(currentTimeMillis)
                    yearMonthDay += " $time"
                    tvDate.text = "$yearMonthDay"

                    tvCacheIcon.visibility = View.GONE
                    ivInfo.visibility = View.GONE
                    tvLocation.setTextColor(0xFF227899.toInt())
                    tvLocation.text = "地点：$locatedAddress"
                    // A null result or a failed fix shows the failure text in red with the info
                    // icon; a successful fix without an address shows the conversion-failure text
                    // instead.
                    if (locationResult?.isSuccess != true) {
                        tvLocation.text = "获取地址失败"
                        tvLocation.setTextColor(0xFFF05954.toInt())
                        ivInfo.visibility = View.VISIBLE
                    } else {
                        if (locationResult?.gpsAddress.isNullOrEmpty()) {
                            tvLocation.text = "地址定位成功，地址转化失败"
                            tvLocation.setTextColor(0xFFF05954.toInt())
                            ivInfo.visibility = View.VISIBLE
                        } else {
                            tvLocation.text = "地点：$locatedAddress"
                            // An errorCode of "-1" on an otherwise successful fix shows the cache
                            // icon beside the address.
                            if (locationResult?.errorCode == "-1") {
                                tvCacheIcon.visibility = View.VISIBLE
                            }
                        }
                    }
                    // The digest hashes what the label finally shows, including a failure message,
                    // not the raw address.
                    val address = tvLocation.text.toString()
                    // "yyyy/MM/dd HH:mm" collapses to the twelve digits yyyyMMddHHmm.
                    val tvDeviceIdDateText = yearMonthDay
                        .replace("/", "")
                        .replace(" ", "")
                        .replace(":", "")

                    var shopNameText = storeName
                    // The label prefix is stripped before the symbol loop, which would otherwise
                    // remove only its colon and leave the prefix characters in the hash.
                    var locationText = address.replace("地点：", "")
                    val sArr1 = arrayOf(
                        "-", "~", "|", "·", "_",
                        "•", "①", "②", "③", "④",
                        "⑤", "⑥", "⑦", "⑧", "⑨",
                        "⑩", "【", "】", "(", ")",
                        "!", "！", "\\", "[", "]",
                        "<", ">", "*", "&", "$",
                        "《", "》", ":", "￥", "Ⅰ",
                        "Ⅱ", "Ⅲ", "Ⅳ", "Ⅴ", "Ⅵ",
                        "Ⅶ", "Ⅷ", "Ⅸ", "（",
                        "）", "/", "："
                    )
                    // Each listed symbol is removed from both strings, e.g. a store named "A-B(1)"
                    // becomes "AB1".
                    for (index in sArr1.indices) {
                        shopNameText = shopNameText.replace(sArr1[index], "")
                        locationText = locationText.replace(sArr1[index], "")
                    }
                    // Letters l, o and O are mapped to the digits 1 and 0 after the symbols are
                    // removed.
                    shopNameText = shopNameText
                        .replace("l", "1")
                        .replace("o", "0")
                        .replace("O", "0")
                    locationText = locationText
                        .replace("l", "1")
                        .replace("o", "0")
                        .replace("O", "0")
                    // Only the store text is capped at 10 characters; the location text is hashed
                    // at full length.
                    if (shopNameText.length > 10) {
                        shopNameText = shopNameText.substring(0, 10)
                    }
                    val md5FiledList = StringBuilder()
                    // The input order is user id, date digits, key, store text, then location;
                    // changing the order or any normalization step changes every digest.
                    md5FiledList.append(userId).append(tvDeviceIdDateText)
                        .append(MD5_SECRET_KEY).append(shopNameText).append(locationText)
                    // The bytes come from Kotlin's toByteArray, which encodes as UTF-8, so Chinese
                    // store and address text hashes the same way on every device.
                    val md5 = MD5Util.getMessageDigest(md5FiledList
                        .toString().toByteArray())
                    tvDeviceId.text = md5

                    CheckEnvUtil.exceptionEnv
                    return view
                }
            })
        }


        /**
         * Maps type 1 to ZHA_YAN, 2 to ZHANG_ZUI, 3 to DIAN_TOU and 4 to YAO_TOU; any other value
         * falls back to DIAN_TOU.
         */
        fun openFaceRecord(context: Activity, requestCode: Int, type: Int, lastVideoPath: String?) {
            val libPicConfig = LibPicConfig()

            val videoType: LibPicFaceVideoConfig.FaceVideoType = when (type) {
                1 -> {
                    LibPicFaceVideoConfig.FaceVideoType.ZHA_YAN
                }
                2 -> {
                    LibPicFaceVideoConfig.FaceVideoType.ZHANG_ZUI
                }
                3 -> {
                    LibPicFaceVideoConfig.FaceVideoType.DIAN_TOU
                }
                4 -> {
                    LibPicFaceVideoConfig.FaceVideoType.YAO_TOU
                }
                else -> {
                    LibPicFaceVideoConfig.FaceVideoType.DIAN_TOU
                }
            }
            libPicConfig.faceVideoConfig.setFaceVideoType(videoType)

            // lastVideoPath is passed to the library as given, even when it is null.
            libPicConfig.faceVideoConfig.setLastRecordPath(lastVideoPath)
            LogUtils.e("lastVideoPath=$lastVideoPath")

            // Unlike open, this path requests no permissions and registers no watermark or EXIF
            // callbacks before starting the face-video screen.
            BMFaceVideoActivity.startAction(context, requestCode, libPicConfig)
        }
    }
}
