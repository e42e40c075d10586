/*
 * Turns a captured photo file into a watermarked JPEG and reports where it ended up through a
 * callback of path, file name and size. handlePicFile decodes the file and straightens it with
 * adjustToNormalBitmap, while handleLongPicFile decodes it as is. Both then draw either a custom
 * view watermark from the registered callback holder or a text watermark, recycle the source
 * bitmap and hand the result to saveResultBitmapToFile. That method writes the JPEG, deletes the
 * source file and stamps EXIF data, including a hash in the user comment. It then reports either
 * the private file or a copy in a public directory, while integratePics stitches several shots
 * side by side into one JPEG beside the first shot.
 */
package cn.com.valnelor.lib_picture.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build

import androidx.exifinterface.media.ExifInterface

import cn.com.valnelor.lib_picture.bean.CameraPicBean
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.bean.LibPicWaterMaskConfig

import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.max
import kotlin.math.min

class LicPicCameraUtil {

    companion object {

        /**
         * All decoding, file and EXIF work runs on the caller's thread. Any exception before
         * saving ends in the callback with (null, "", 0L).
         */
        fun handlePicFile(
            context: Context,
            picConfig: LibPicConfig,
            picPath: String,
            foreCamera: Boolean,
            takePhotoDegree: Int,
            usePreviewBitmap: Boolean,
            handlerCallback: (String?, String, Long) -> Unit
        ) {

            try {
                //先把图片读取到内存，然后矫正图片方向，然后在此bitmap上面添加水印，
                val bitmap =
                    adjustToNormalBitmap(picPath, usePreviewBitmap, takePhotoDegree, foreCamera)
                //imgHeight
                val imgHeight =
                    if (picConfig.waterMaskConfig.position == LibPicWaterMaskConfig.Position.BOTTOM_OUTSIDE) {
                        //如果外水印则用原始宽和高的最大值(如果需要旋转宽高则翻转)
                        val maxWidthHeight = max(bitmap.width, bitmap.height)
                        val minWidthHeight = min(bitmap.width, bitmap.height)
                        // Outside-bottom watermark: for a 4000x3000 bitmap, a degree of 90 or 270
                        // gives imgHeight 4000 and any other degree gives 3000. The inside
                        // position always gives 3000.
                        if (takePhotoDegree == 90 || takePhotoDegree == 270) maxWidthHeight else minWidthHeight
                    } else {
                        //内水印用原始宽和高的最小值
                        min(bitmap.width, bitmap.height)
                    }
                //imgWidth
                val imgWidth =
                    if (imgHeight == bitmap.width) bitmap.height else bitmap.width
                //有设置水印的回调，使用回调设置的水印样式
                //自定义获取水印view，回调传参计算出的宽和高
                val view = LibPicCustomWaterMaskCallbackHolder.generateWaterMaskImpl
                    ?.getWaterMaskViewInIOThread(imgHeight, imgWidth)
                // imgWidth is the other side of the bitmap, so 4000x3000 with imgHeight 3000 gives
                // imgWidth 4000, and a square bitmap gives equal values. The last argument is true
                // only for the outside-bottom position.
                val bitmapWithWasterMask = if (view != null) {
                    LibPicWaterMaskUtil.addViewWaterMaskBottomCameraX(
                        view,
                        bitmap,
                        true,
                        takePhotoDegree,
                        foreCamera,
                        picConfig.waterMaskConfig.position == LibPicWaterMaskConfig.Position.BOTTOM_OUTSIDE
                    )
                } else {
                    // no view fallback to string
                    LibPicWaterMaskUtil.addTextWatermarkRightBottomCameraX(
                        bitmap,
                        picConfig.waterMaskConfig.waterMaskText,
                        picConfig.waterMaskConfig.waterMaskTextSize,
                        picConfig.waterMaskConfig.waterMaskTextColor,
                        true
                    )
                }
                // 2.回收原图bitmap
                if (!bitmap.isRecycled) {
                    // The straightened bitmap is not read after this point, so its pixel memory is
                    // freed before the encode and EXIF work.
                    bitmap.recycle()
                }
                saveResultBitmapToFile(bitmapWithWasterMask, picPath, context, picConfig, handlerCallback)
            } catch (e: Exception) {
                e.printStackTrace()
                // Only exceptions from decoding or watermarking land here, since
                // saveResultBitmapToFile catches and reports its own.
                handlerCallback(null, "", 0L)
            }
        }

        /**
         * Consumes both inputs: the bitmap is recycled and the source file deleted once the JPEG
         * is written. The output keeps the source's file name inside the directory that
         * LibPathManager gives for the configured dirName.
         */
        fun saveResultBitmapToFile(
            bitmapWithWasterMask: Bitmap,
            picPath: String,
            context: Context,
            picConfig: LibPicConfig,
            handlerCallback: (String?, String, Long) -> Unit
        ) {
            try {
                File(picPath).name.let { name ->
                    val filePath = LibPathManager.getPicFileSavePathDir(
                        context, picConfig.fileSavePath.dirName
                    ) + File.separator + name
                    val bos = FileOutputStream(filePath)
                    // Encoded as JPEG at quality 100 whatever the source's extension.
                    bitmapWithWasterMask.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush()
                    bos.close()
                    // From here on the pixels exist only in the written file, because the source
                    // is deleted next; a later failure leaves just the new file.
                    if (!bitmapWithWasterMask.isRecycled) {
                        bitmapWithWasterMask.recycle()
                    }
                    // 3.删除原图片
                    File(picPath).delete()
                    val generatePic = File(filePath)
                    val exifInterface = ExifInterface(generatePic)
                    // The first user comment hashes fixed placeholder inputs, so the tag already
                    // exists when the file size is measured below.
                    exifInterface.setAttribute(
                        ExifInterface.TAG_USER_COMMENT,
                        getExifMd5("filename", 0)
                    )
                    // On the camera path the pixels were already rotated and mirrored in memory,
                    // so the orientation tag is set to normal and viewers don't rotate them again.
                    exifInterface.resetOrientation()
                    // Time and location come from the optional EXIF callback, and nothing is added
                    // when it or its result is null. An exception while setting them is swallowed,
                    // so the hash and the saves still happen.
                    LibPicExifInfoCallbackHolder.picExifInfoImpl?.let { customPicExifInfo ->
                        customPicExifInfo.getExifInfoInIOThread()?.let { exifInfo ->
                            try {
                                val timeStamp = exifInfo.timeStamp
                                exifInterface.setAttribute(
                                    ExifInterface.TAG_DATETIME,
                                    SimpleDateFormat(
                                        "yyyy:MM:dd HH:mm:ss", Locale.ENGLISH
                                    ).format(timeStamp)
                                )
                                // The sub-second field is the millisecond remainder padded to
                                // three digits: 12005 gives "005" and 12567 gives "567".
                                exifInterface.setAttribute(
                                    ExifInterface.TAG_SUBSEC_TIME, "${timeStamp % 1000}".padStart(3, '0')
                                )
                                var lat = exifInfo.lat
                                var lng = exifInfo.lng
                                // Out-of-range values are replaced by 0.0 one axis at a time, so
                                // lat 95.0 with lng 30.0 is written as 0.0, 30.0.
                                if (lat < -90 || lat > 90) {
                                    lat = 0.0
                                }
                                if (lng < -180 || lng > 180) {
                                    lng = 0.0
                                }
                                exifInterface.setLatLong(lat, lng)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Saving before measuring makes fileSize include the EXIF written so far.
                    exifInterface.saveAttributes()
                    // 4.获得文件大小和exif添加
                    val fileSize = generatePic.length()
                    // The second hash uses the real file name and that size.
                    exifInterface.setAttribute(
                        ExifInterface.TAG_USER_COMMENT,
                        getExifMd5(generatePic.name, fileSize)
                    )
                    exifInterface.saveAttributes()
                    // The private path reports the file itself, with its length read again after
                    // the second save. The public path copies it out, deletes the private copy and
                    // reports the size measured before the second save.
                    if (picConfig.fileSavePath.isPrivatePath) {
                        handlerCallback(
                            generatePic.path, generatePic.name, generatePic.length()
                        )
                    } else {
                        // 5.复制到公共目录
                        var sourcePath = LibPicFileUtil.copyFileToPublicDir(
                            context,
                            generatePic.path,
                            picConfig.fileSavePath.pathType,
                            picConfig.fileSavePath.dirName,
                            generatePic.name
                        )
                        // 6.删除生成的文件
                        generatePic.delete()
                        // 7.callback，处理华为等安卓10读不到之前保存的url
                        if (picConfig.handleHuaweiAndroid10 && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && (Build.BRAND.equals(
                                "huawei", true
                            ) || Build.BRAND.equals("honor", true) || Build.BRAND.equals(
                                "nova", true
                            )) && !LibPicStorageUtil.isSDMounted(context)
                        ) {
                            // The copy's returned path is replaced by an absolute path from
                            // dirName and file name only under four conditions: API 29,
                            // handleHuaweiAndroid10 set, one of the three listed brands (matched
                            // case-insensitively) and no mounted SD card.
                            sourcePath = LibPicFileUtil.getAbsolutePath(
                                picConfig.fileSavePath.dirName, generatePic.name
                            )
                        }
                        handlerCallback(
                            sourcePath, generatePic.name, fileSize
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                handlerCallback(null, "", 0L)
            }
        }

        /**
         * Decodes picPath and returns an upright bitmap. Preview shots rotate by the complement of
         * takePhotoDegree and other shots by their EXIF orientation; front-camera shots are
         * mirrored only when not taken from the preview.
         */
        private fun adjustToNormalBitmap(
            picPath: String,
            usePreviewBitmap: Boolean,
            takePhotoDegree: Int,
            foreCamera: Boolean
        ): Bitmap {
            // 1.矫正bitmap方向
            var bitmap = BitmapFactoryInstrumentation.decodeFile(picPath)
            // 计算需要旋转的角度
            val needRotateDegree = if (usePreviewBitmap) {//如果是预览拍照，按拍照角度计算旋转角度
                // 90 gives 270, 270 gives 90 and 180 stays, while any other value means no
                // rotation.
                when (takePhotoDegree) {
                    90 -> {
                        270
                    }
                    180 -> {
                        180
                    }
                    270 -> {
                        90
                    }
                    else -> {
                        0
                    }
                }
            } else {//不是预览拍照则根据exif判断
                val od = ExifInterface(File(picPath)).getAttribute(ExifInterface.TAG_ORIENTATION)
                // The tag is read as text and compared with the constants' string forms, so a
                // missing tag or any flipped or transposed orientation yields 0.
                when (od) {
                    ExifInterface.ORIENTATION_ROTATE_180.toString() -> {
                        180
                    }
                    ExifInterface.ORIENTATION_ROTATE_270.toString() -> {
                        270
                    }
                    ExifInterface.ORIENTATION_ROTATE_90.toString() -> {
                        90
                    }
                    else -> {
                        0
                    }
                }
            }
            LibPicLogUtil.logE("needRotateDegree=$needRotateDegree")
            // Rotation is applied before mirroring, so a rotated front-camera shot is flipped
            // across the upright image.
            if (needRotateDegree > 0) {
                val matrix = Matrix()
                matrix.postRotate(needRotateDegree.toFloat())
                bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                )
            }
            //前置摄像头且非预览拍照时，对内存中的bitmap做水平翻转
            if (foreCamera && !usePreviewBitmap) {
                val matrix = Matrix()
                matrix.postScale(-1f, 1f)
                bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                )
            }
            return bitmap
        }

        /**
         * The hash input is the name with every ".jpg" and ".png" removed, an underscore, the
         * length and a fixed suffix. For example, IMG_1.jpg with 20480 gives "IMG_1_20480_" plus
         * that suffix, and the digest comes from LibPicMd5Util.
         */
        fun getExifMd5(fileName: String, fileLength: Long): String {
            return LibPicMd5Util.md5(
                fileName.replace(".jpg", "").replace(".png", "") + "_" + fileLength + "_bluemoon_watermark"
            )
        }

        /**
         * 处理长图片，直接在原图上添加水印，不矫正图片方向
         */
        fun handleLongPicFile(
            context: Context,
            picConfig: LibPicConfig,
            picPath: String,
            handlerCallback: (String?, String, Long) -> Unit
        ) {

            // Follows handlePicFile without straightening. The view callback gets the raw width
            // then height, and the watermark step gets degree 0 and no front camera.
            try {
                //先把图片读取到内存，然后在此bitmap上面添加水印，
                val bitmap = BitmapFactoryInstrumentation.decodeFile(picPath)
                //有设置水印的回调，使用回调设置的水印样式
                //自定义获取水印view，回调传参原始图片宽和高
                val view = LibPicCustomWaterMaskCallbackHolder.generateWaterMaskImpl
                    ?.getWaterMaskViewInIOThread(bitmap.width, bitmap.height)
                val bitmapWithWasterMark = if (view != null) {
                    LibPicWaterMaskUtil.addViewWaterMaskBottomCameraX(
                        view,
                        bitmap,
                        true,
                        0,
                        false,
                        picConfig.waterMaskConfig.position == LibPicWaterMaskConfig.Position.BOTTOM_OUTSIDE
                    )
                } else {
                    // no view fallback to string
                    LibPicWaterMaskUtil.addTextWatermarkRightBottomCameraX(
                        bitmap,
                        picConfig.waterMaskConfig.waterMaskText,
                        picConfig.waterMaskConfig.waterMaskTextSize,
                        picConfig.waterMaskConfig.waterMaskTextColor,
                        true
                    )
                }
                // 2.回收原图bitmap
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }

                saveResultBitmapToFile(bitmapWithWasterMark, picPath, context, picConfig, handlerCallback)
            } catch (e: Exception) {
                e.printStackTrace()
                handlerCallback(null, "", 0L)
            }
        }

        /**
         * 合并拍照的图片
         */
        fun integratePics(pics: ArrayList<CameraPicBean>): String? {
            // Returns the stitched file's path, or null on any exception, including an empty list
            // failing at pics[0].
            return try {
                // Despite its name, dirPath is the output file: the first entry's parent directory
                // plus a name from LibPathManager. A first path with no parent directory makes the
                // call return null.
                val dirPath = File(pics[0].path).parentFile.path + File.separator + LibPathManager.generatePicFileName()
                val bitmapList = ArrayList<Bitmap>()
                var totalWidth = 0
                var maxHeight = 0
                // Entries with a null or empty path are skipped, and every other shot is
                // straightened as in handlePicFile.
                pics.forEach {
                    if (!it.path.isNullOrEmpty()) {
                        it.path?.let { path ->
                            val bitmap = adjustToNormalBitmap(
                                path,
                                it.usePreviewBitmap,
                                it.takePhotoDegree, it.isFrontCamera
                            )
                            // The canvas is the summed widths by the tallest height, so shots of
                            // 3000x4000 and 4000x3000 give 7000x4000.
                            totalWidth += bitmap.width
                            if (bitmap.height > maxHeight) {
                                maxHeight = bitmap.height
                            }
                            bitmapList.add(bitmap)
                        }
                    }
                }
                // With no usable entries the size is 0x0, which createBitmap rejects, so the call
                // returns null.
                val newBitmap = Bitmap.createBitmap(totalWidth, maxHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(newBitmap)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                var currentWidth = 0f
                bitmapList.forEach {
                    // Shots are laid left to right and centred vertically, so a 3000-high shot on
                    // a 4000-high canvas is drawn at y 500.
                    canvas.drawBitmap(it, currentWidth, (maxHeight - it.height) / 2f, paint)
                    currentWidth += it.width
                }
                // Save the result bitmap.
                FileOutputStream(File(dirPath)).use { outputStream ->
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.flush()
                }
                // Recycle
                bitmapList.forEach {
                    if (!it.isRecycled) {
                        it.recycle()
                    }
                }
                // The sources and the canvas bitmap are recycled only after the file is closed,
                // leaving just the returned path.
                if (!newBitmap.isRecycled) {
                    newBitmap.recycle()
                }
                dirPath
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }

}
