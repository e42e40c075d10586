/*
 * Reads EXIF metadata from images given either as absolute file paths or as content URI strings.
 * It produces a capture time and location for each image, or an orientation code for a single
 * image. The public getPicInfos first requests the media-location permission on Android Q and
 * later, then hands the outcome to a private overload that does the reading, and passes its list
 * to the callback. Coordinates are converted through two GpsLagLngUtil steps before being stored.
 * getPicOrientation opens the image the same way and maps the EXIF orientation tag to a string
 * code.
 */
package cn.com.daltator.sfa.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.exifinterface.media.ExifInterface
import bluemoon.com.lib_x5.bean.NativeUploadParam
import cn.com.daltator.lib_common.util.log.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class ImageInfoUtil {
    companion object {
        fun getPicInfos(
            context: Context,
            imagePaths: ArrayList<String>?,
            callback: (ArrayList<NativeUploadParam.PicInfo>?) -> Unit
        ) {
            // Below Q no permission is requested and the callback runs synchronously with location
            // reading enabled; from Q on it runs from the permission result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                XXPermissions.with(context).permission("android.permission.ACCESS_MEDIA_LOCATION")
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            callback(getPicInfos(context, imagePaths, true))
                        }

                        // Denial still yields timestamps; only latitude and longitude are left
                        // unset.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            callback(getPicInfos(context, imagePaths, false))
                        }
                    })
            } else {
                callback(getPicInfos(context, imagePaths, true))
            }
        }

        private fun getPicInfos(
            context: Context,
            imagePaths: ArrayList<String>?,
            havePermission: Boolean
        ): ArrayList<NativeUploadParam.PicInfo>? {
            // A null list reaches the callback as null, while an empty list gives an empty result.
            if (imagePaths == null) return null
            val picInfos = ArrayList<NativeUploadParam.PicInfo>()
            for (path in imagePaths) {
                val picInfo = NativeUploadParam.PicInfo()
                var exifInterface: ExifInterface? = null
                var pdf: ParcelFileDescriptor? = null
                try {
                    // A leading slash means a file-system path; anything else is parsed as a URI
                    // and opened read-only through the ContentResolver, and that descriptor is
                    // closed in the finally block.
                    exifInterface = if (path.startsWith("/")) {
                        ExifInterface(File(path))
                    } else {
                        pdf = context.contentResolver.openFileDescriptor(Uri.parse(path), "r")
                        pdf?.run {
                            ExifInterface(fileDescriptor)
                        }
                    }
                    if (havePermission) {
                        val latLong = exifInterface?.run {
                            latLong
                        }
                        // latLong is null when the GPS tags are absent; index 0 is latitude and
                        // index 1 is longitude, and both converted arrays keep that order.
                        if (latLong != null && latLong.size == 2) {
                            //得到的是84系，先转成02再转成09
                            val lat02Lng = GpsLagLngUtil.gps84_To_Gcj02(
                                latLong[0],
                                latLong[1]
                            )
                            val lat09Lng = GpsLagLngUtil.gcj02_To_Bd09(
                                lat02Lng[0],
                                lat02Lng[1]
                            )
                            picInfo.latitude = lat09Lng[0]
                            picInfo.longitude = lat09Lng[1]
                        }
                    }
                    val timeStr = exifInterface?.run {
                        getAttribute(ExifInterface.TAG_DATETIME)
                    } ?: ""
                    LogUtils.e("原始timeStr=$timeStr")
                    if (timeStr.isNotEmpty()) {
                        //2019:08:16 16:03:00，只有16位时最后加一个00
                        //2019/01/14 12:00:00
                        var time = timeStr.replace(":", "-").replace("/", "-")
                        // For example "2019:08:16 16:03" becomes "2019-08-16 16-03", which is 16
                        // characters, and then "2019-08-16 16-03-00" so it matches the seconds
                        // field of the pattern.
                        if (time.length == 16) {
                            time += "-00"
                        }
                        LogUtils.e("timeStr=$time")
                        // Parsing uses the default time zone; a string that doesn't match throws,
                        // the exception is caught below, and timestamp stays unset.
                        val timeStamp = SimpleDateFormat(
                            "yyyy-MM-dd HH-mm-ss",
                            Locale.ENGLISH
                        ).parse(time).time
                        picInfo.timestamp = timeStamp
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // runCatching keeps a failing close from throwing out of the finally block
                    // before picInfo is added.
                    runCatching { pdf?.close() }
                    // Adding in finally gives each path one entry even when reading fails, so the
                    // result lines up index for index with imagePaths.
                    picInfos.add(picInfo)
                    LogUtils.e("timeStamp=${picInfo.timestamp},lat=${picInfo.latitude},lng=${picInfo.longitude}")
                }
            }
            return picInfos
        }

        public fun getPicOrientation(context: Context, picPath: String): String {
            var `val` = "1"
            var pdf: ParcelFileDescriptor? = null
            try {
                var exifInterface: ExifInterface? = null
                if (picPath.startsWith("/")) {
                    exifInterface = ExifInterface(File(picPath))
                } else {
                    pdf = context.contentResolver.openFileDescriptor(Uri.parse(picPath), "r")
                    pdf?.run {
                        exifInterface = ExifInterface(fileDescriptor)
                    }
                }
                val orientation = exifInterface?.run {
                    getAttribute(ExifInterface.TAG_ORIENTATION)
                } ?: ""

                LogUtils.e("图片的orientation=$orientation")
                // EXIF orientation "3" maps to "4" and "8" maps to "2"; any other value, including
                // the empty string from a missing tag or a read failure, leaves "1".
                `val` = when (orientation) {
                    "3" -> "4"
                    "8" -> "2"
                    else -> "1"

                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                runCatching { pdf?.close() }
            }
            return `val`
        }
    }
}
