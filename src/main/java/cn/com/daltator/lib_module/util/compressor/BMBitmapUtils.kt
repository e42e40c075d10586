/*
 * Validates, compresses and edits user images for the app. fetchCompressedFile checks the path,
 * the size limit and the extension, then runs getCompress on the IO dispatcher against a timer and
 * returns whichever finishes first. getCompress resolves content URIs to a temp copy through
 * getOriFile, returns small files unchanged, and otherwise passes the constraint list to
 * Compressor. decodeSampledBitmapFromSD and applyWatermark decode bitmaps for display and
 * stamping, and saveImageToGallery copies a result out. Failures are logged or toasted and give
 * null, not exceptions, except where noted below.
 */
package cn.com.daltator.lib_module.util.compressor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import bluemoon.com.lib_x5.bean.bridgecall.AndroidPicCompressConstraint
import bluemoon.com.lib_x5.bean.bridgecall.CompressConstraint
import bluemoon.com.lib_x5.bean.bridgecall.Position
import bluemoon.com.lib_x5.bean.bridgecall.WaterMark

import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_common.util.FileUtil
import cn.com.daltator.lib_common.util.log.loge
import cn.com.daltator.lib_common.util.log.logdOri
import cn.com.daltator.lib_common.util.toast
import cn.com.daltator.lib_module.util.compressor.constraint.format
import cn.com.daltator.lib_module.util.compressor.constraint.quality
import cn.com.daltator.lib_module.util.compressor.constraint.resolution
import cn.com.daltator.lib_module.util.compressor.constraint.size

import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale

import kotlin.math.max

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.selects.select

object BMBitmapUtils {

    /**
     * Byte threshold: a source of at most 2 MB is returned as is, without compressing.
     */
    const val DEF_LIMIT_SIZE = 2 * 1024 * 1024L
    /**
     * Byte ceiling for the output: a compressed file larger than 5 MB is rejected.
     */
    const val DEF_MAX_SIZE = 5 * 1024 * 1024L
    /**
     * Byte ceiling for the input: a source larger than 80 MB is refused before any work starts.
     */
    const val DEF_MAX_INPUT_SIZE = 80 * 1024 * 1024L
    /**
     * Timeout in seconds; fetchCompressedFile multiplies it by 1000 for delay.
     */
    const val DEF_TIMEOUT = 10L
    const val DEF_WIDTH = 1080
    const val DEF_HEIGHT = 1080
    /**
     * Default step size and attempt count passed to the "size" constraint when it has fewer than
     * two params.
     */
    const val DEF_STEP_SIZE = 20
    const val DEF_QUALITY_TIMES = 3
    const val DEF_QUALITY = 80

    /**
     * @description 获取压缩后的文件
     */
    suspend fun fetchCompressedFile(
        p: String?,
        constraint: AndroidPicCompressConstraint? = null
    ): File? {
        // Checks run in this order: null path, missing file, input size, extension; the first
        // failure ends the call with null.
        if (p == null) return null
        val fileFromPath = FileUtil.getFileFromPath(p)
        if (fileFromPath == null || !fileFromPath.exists()) {
            "图片不存在，请重新选择".toast()
            return null
        }
        val absolutePath = fileFromPath.absolutePath

        // The default chain runs format, then size with the default step and times, then
        // resolution at 1080x1080.
        val cons = constraint ?: AndroidPicCompressConstraint(
            limitSize = DEF_LIMIT_SIZE,
            maxOutputSize = DEF_MAX_SIZE,
            maxInputSize = DEF_MAX_INPUT_SIZE,
            timeout = DEF_TIMEOUT,
            compressConstraint = listOf(
                CompressConstraint(type = "format", params = listOf(0L)),
                CompressConstraint(type = "size", params = listOf(DEF_STEP_SIZE.toLong(), DEF_QUALITY_TIMES.toLong())),
                CompressConstraint(type = "resolution", params = listOf(DEF_WIDTH.toLong(), DEF_HEIGHT.toLong())),
            )
        )
        // Any limit below 1 falls back to the default, so 0 or a negative value never means
        // unlimited.
        val maxInputSize = if (cons.maxInputSize < 1L) DEF_MAX_INPUT_SIZE else cons.maxInputSize

        if (fileFromPath.length() > maxInputSize) {
            "图片超过${FileUtil.getReadableFileSize(maxInputSize)}，请重新选择".toast()
            return null
        }

        val fileName = fileFromPath.name
        // A name with no dot, such as "IMG001", is refused here; "a.b.PNG" yields ".png" after
        // lowercasing and is accepted.
        val index = fileName.lastIndexOf(".")
        if (index < 0) {
            "图片格式错误".loge("COMPRESS")
            "图片格式错误，请选择png、jpg或jpeg图片".toast()
            return null
        }
        val fileExtension = fileName.substring(index, fileName.length).lowercase(Locale.getDefault())
        if (fileExtension != ".jpg" && fileExtension != ".jpeg" && fileExtension != ".png") {
            "图片格式错误（$fileExtension）".loge("COMPRESS")
            "图片格式错误，请选择png、jpg或jpeg图片".toast()
            return null
        }

        // Races the compression against a timer. select takes the first Deferred to complete, so a
        // timeout wins only if compression is still running after timeout seconds.
        return coroutineScope {
            // The compression coroutine is given its own SupervisorJob so it can be cancelled on
            // its own when the timer wins.
            val job1 = SupervisorJob()
            val c1: Deferred<File?> = async(Dispatchers.IO + job1) {
                getCompress(absolutePath, cons)
            }
            // Timer branch: after the delay it shows the timeout toast and completes with null.
            val c2: Deferred<File?> = async(Dispatchers.IO) {
                delay((if (cons.timeout < 1L) DEF_TIMEOUT else cons.timeout) * 1000)
                "图片过大导致压缩超时，请重新选择".toast()
                return@async null
            }
            val result = select<File?> {
                c1.onAwait {
                    return@onAwait it
                }
                c2.onAwait {
                    return@onAwait null
                }
            }
            // A null result is either the timeout or a failed compression. Both tasks are
            // cancelled, so no timeout toast follows an early failure.
            if (result == null) {
                c1.cancel()
                c2.cancel()
            } else {
                // On success the timer is cancelled and joined before returning, so its toast
                // cannot fire afterwards.
                c2.cancelAndJoin()
            }
            return@coroutineScope result
        }
    }

    /**
     * @description 压缩文件，返回压缩后的文件
     */
    private suspend fun getCompress(
        oriImgPath: String,
        constraint: AndroidPicCompressConstraint
    ): File? {
        //1、临时路径处理
        val compressPath = CommonInitProvider.appContext.cacheDir.absolutePath + File.separator + "compressor"
        //2、超过临时目录缓存，进行缓存清理
        if (FileUtil.getFolderSize(compressPath) > 500 * 1024 * 1024L) {
            // The compressor cache is cleared once it grows past 500 MB, before the next
            // compression adds to it.
            FileUtil.deleteFolderFile(compressPath, false)
        }
        "======>开始压缩图片${oriImgPath}（${getSizeString(oriImgPath)}，大小${FileUtil.getReadableFileSize(
            FileUtil.getFileSize(oriImgPath)
        )})".logdOri("COMPRESS")
        //3、格式转换，如果图片大小符合，则直接返回
        val oriFile = getOriFile(oriImgPath)
        // A content URI that could not be copied gives a file that does not exist, so compression
        // stops with null.
        if (!oriFile.exists()) return null
        val limitSize = if (constraint.limitSize < 1L) DEF_LIMIT_SIZE else constraint.limitSize
        // Small enough files are returned as they are. For an absolute path this is the caller's
        // own file, not a copy.
        if (oriFile.length() <= limitSize) {
            "直接返回原文件：$oriImgPath".logdOri("COMPRESS")
            return oriFile
        }
        //4、压缩图片
        val startTime = System.currentTimeMillis()
        val maxSize = if (constraint.maxOutputSize < 1L) DEF_MAX_SIZE else constraint.maxOutputSize
        // The lambda configures the compressor. Constraints are applied in list order, and types
        // other than the four below are ignored.
        val compressedFile = Compressor.compressWithSize(CommonInitProvider.appContext, oriFile, maxSize) {
            val compressConstraintList: List<CompressConstraint>? = constraint.compressConstraint
            if (!compressConstraintList.isNullOrEmpty()) {
                compressConstraintList.forEach {
                    when (it.type) {
                        "format" -> {
                            format(it.imgType)
                        }

                        "quality" -> {
                            val params = it.params
                            // Only the first param is read; an empty or missing list uses quality
                            // 80.
                            val quality = if (params.isNullOrEmpty()) DEF_QUALITY else params[0].toInt()
                            quality(quality)
                        }

                        "resolution" -> {
                            val params = it.params
                            var width = DEF_WIDTH // default width
                            var height = DEF_HEIGHT // default height
                            // Both width and height are needed. With fewer than two params the
                            // 1080x1080 default is used, and extra params are ignored.
                            if ((params?.size ?: 0) > 1) {
                                width = params!![0].toInt()
                                height = params!![1].toInt()
                            }
                            resolution(width, height)
                        }

                        "size" -> {
                            val params = it.params
                            var stepSize = DEF_STEP_SIZE
                            var qualityTimes = DEF_QUALITY_TIMES
                            // The same two-param rule as resolution: params[0] is the step size
                            // and params[1] the number of quality attempts.
                            if ((params?.size ?: 0) > 1) {
                                stepSize = params!![0].toInt()
                                qualityTimes = params!![1].toInt()
                            }
                            // The size target is always maxOutputSize, not a value taken from
                            // params.
                            size(
                                maxFileSize = maxSize,
                                stepSize = stepSize,
                                qualityTimes = qualityTimes
                            )
                        }
                    }

                }

            }
        }
        //5、打印压缩图片信息
        if ((compressedFile?.length() ?: 0L) > maxSize) {
            "======>压缩图片${oriImgPath}失败，耗时${System.currentTimeMillis() - startTime}ms，最终压缩图片${compressedFile?.absolutePath}（${getSizeString(compressedFile?.absolutePath ?: "")}超过${maxSize}，大小${FileUtil.getFileSize(compressedFile)})"
                .loge("COMPRESS")
            // An output still larger than maxSize counts as a failure. A null output has length 0
            // here, so it passes this check and null is returned below.
            return null
        } else {
            "======>压缩图片${oriImgPath}完成，耗时${System.currentTimeMillis() - startTime}ms，输出图片${compressedFile?.absolutePath}（${getSizeString(compressedFile?.absolutePath ?: "")}，大小${FileUtil.getFileSize(compressedFile)})"
                .logdOri("COMPRESS")
        }
        return compressedFile
    }

    /**
     * 获取图片类型及宽高信息
     *
     * @param imgFilePath
     * @return 图片类型及宽高描述
     */
    fun getSizeString(imgFilePath: String): String {
        // Only the header is read, so no pixel memory is allocated. If the file cannot be decoded,
        // the width and height stay -1 and the mime type is null.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true // 只解析图片边沿，获取宽高
        BitmapFactoryInstrumentation.decodeFile(imgFilePath, options)
        val height = options.outHeight
        val width = options.outWidth
        val mime = options.outMimeType
        return "类型-${mime}，尺寸-(宽$width, 高$height)"
    }

    /**
     * @description 清除临时压缩文件夹
     */
    fun clearTmpCacheSize() {
        val compressedImageFile =
            File(FileUtil.pathTemp + File.separator + "compress")
        if (compressedImageFile.exists()) {
            // Deletes the contents of the temp "compress" folder under FileUtil.pathTemp.
            FileUtil.deleteFolderFile(compressedImageFile.absolutePath, false)
        }
    }

    /**
     * @description 根据路径获取文件，如果是个content路径，会转换成文件
     */
    @JvmStatic
    fun getOriFile(path: String): File {
        var input: InputStream? = null
        val out: File
        // A path beginning with "/" is treated as a file path; anything else is parsed as a URI
        // and read through the content resolver.
        val isFile = isFilePath(path)
        if (isFile) {
            out = File(path)
        } else {
            // Each URI call writes a new timestamped .jpg copy, even if the source is a PNG, so
            // repeated calls leave repeated temp files.
            out = File(FileUtil.pathTemp + File.separator + "temp_" + System.currentTimeMillis() + ".jpg")
            try {
                input = CommonInitProvider.appContext.contentResolver.openInputStream(Uri.parse(path))
            } catch (e: Exception) {
                e.loge()
            }
        }
        if (!isFile && input != null) {
            try {
                // If the URI could not be opened, input stays null and no file is created, so
                // exists() is false on the result.
                FileOutputStream(out).use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            } catch (e: Exception) {
                e.loge()
            } finally {
                try {
                    input?.close()
                } catch (e: Exception) {
                    e.loge()
                }
            }
        }

        return out
    }

    private fun isFilePath(path: String): Boolean {
        return path.startsWith("/")
    }

    suspend fun decodeSampledBitmapFromSD(
        pathName: String?,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? = withContext(Dispatchers.IO) {
        var bitmap: Bitmap? = null
        // A null path becomes "". It is not absolute, so it goes the URI route, and no file
        // results.
        val oriFile = getOriFile(pathName ?: "")
        if (oriFile.exists()) {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactoryInstrumentation.decodeFile(oriFile.absolutePath, options)
            // The bounds pass gives the source size. The ratio is truncated to Int, and the
            // decoder rounds inSampleSize down to a power of two: 4000x3000 with a request of
            // 1080x1080 gives max(2.78, 3.70) = 3.70, then 3, then decodes at 2, giving 2000x1500.
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight).toInt()
            options.inJustDecodeBounds = false
            bitmap = BitmapFactoryInstrumentation.decodeFile(oriFile.absolutePath, options)
            if (bitmap != null) {
                try {
                    // EXIF is read from the resolved file, so content URIs use their temp copy.
                    val rotation: Int = getJpgRotation(oriFile.absolutePath)
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.setRotate(rotation.toFloat())
                        // Rotating by 90 or 270 swaps width and height, so the size is read again
                        // after this step.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    val srcHeight = bitmap.height
                    val srcWidth = bitmap.width
                    // Second reduction, on the decoded and rotated bitmap: 2000x1500 gives
                    // max(1.39, 1.85), truncated to 1, so the size stays 2000x1500.
                    val r: Int = calculateInSampleSize(srcWidth, srcHeight, reqWidth, reqHeight).toInt()
                    val dstWidth = srcWidth / r
                    val dstHeight = srcHeight / r
                    bitmap = createScaleBitmap(bitmap, dstWidth, dstHeight)
                } catch (e: Exception) {
                    bitmap = null
                    "获取图片错误：${e.message}".loge()
                    "图片读取失败".toast()
                }
            }
        }
        bitmap
    }

    private fun getJpgRotation(img: String?): Int {
        if (null == img) return 0
        // Only .jpg, .JPG, .dat and .jpeg names are checked, so .png always gives 0.
        if (img.endsWith(".jpg") || img.endsWith(".JPG") || img.endsWith(".dat") || img.endsWith(".jpeg")) {
            try {
                // Only 90, 180 and 270 are mapped. Flipped or transposed orientations, or a
                // missing tag, give 0.
                ExifInterface(img).getAttribute(ExifInterface.TAG_ORIENTATION)?.let {
                    if (it.isNotEmpty()) {
                        // A tag value that is not numeric throws here and is caught below, which
                        // gives 0.
                        val value = it.toInt()
                        if (value == ExifInterface.ORIENTATION_ROTATE_180) {
                            return 180
                        } else if (value == ExifInterface.ORIENTATION_ROTATE_90) {
                            return 90
                        } else if (value == ExifInterface.ORIENTATION_ROTATE_270) {
                            return 270
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.loge()
            }
        }
        return 0
    }

    /**
     *
     * @param options  Bitmap的配置项
     * @param reqWidth 预览宽度
     * @param reqHeight 预览高度
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int,
        reqHeight: Int
    ): Float {
        return calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight)
    }

    private fun calculateInSampleSize(
        outWidth: Int,
        outHeight: Int,
        reqWidth: Int,
        reqHeight: Int
    ): Float {
        // Images that already fit inside the request keep a ratio of 1, so they are never
        // upscaled.
        var inSampleSize = 1.0f

        //如果真实宽高大于预览宽高时再计算比例，否则默认1.0f
        if (outHeight > reqHeight || outWidth > reqWidth) {
            inSampleSize = max(
                outHeight.toFloat() / reqHeight.toFloat(),
                outWidth.toFloat() / reqWidth.toFloat()
            )
        }
        return inSampleSize
    }

    private fun createScaleBitmap(
        src: Bitmap,
        dstWidth: Int,
        dstHeight: Int
    ): Bitmap {
        // createScaledBitmap can return the source itself when the size is unchanged. The source
        // is recycled only when a new bitmap was made, so the bitmap returned is never a recycled
        // one.
        val bitmap = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false)
        if (src != bitmap) {
            src.recycle() // 如果没有缩放，那么不回收
        }
        return bitmap
    }

    /**
     * @description 保存图片到相册
     */
    fun saveImageToGallery(
        file: File,
        saveFile: File? = File(FileUtil.pathPhoto + "/" + System.currentTimeMillis() + ".png"),
        saveToGallery: Boolean? = false
    ): File? {
        saveFile ?: return null
        try {
            // A failed copy returns null and skips the media scan broadcast.
            FileUtil.copyFile(file, saveFile)
        } catch (e: Exception) {
            e.loge()
            return null
        }
        // The media scanner is notified only when saveToGallery is true; a null value counts as
        // false.
        if (saveToGallery == true) CommonInitProvider.appContext.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(saveFile)
            )
        )
        return saveFile
    }

    suspend fun applyWatermark(
        localPath: String,
        waterMark: WaterMark
    ): String? {
        return withContext(Dispatchers.IO) {
            // A file that cannot be decoded gives null, as the other failures in this class do.
            val bitmap = BitmapFactoryInstrumentation.decodeFile(localPath) ?: return@withContext null
            // Decoded bitmaps can be immutable, so a mutable ARGB_8888 copy is made for Canvas to
            // draw on.
            val watermarkedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(watermarkedBitmap)
            val textPaint = Paint()
            // Color.parseColor throws IllegalArgumentException on an unrecognised colour string,
            // and this method does not catch it.
            textPaint.color = Color.parseColor(waterMark.textColor) // 设置文字颜色
            // The text size is a fraction of the image width: 0.04 on a 1000 px wide image gives
            // 40 px.
            textPaint.textSize = (waterMark.textSize * bitmap.width).toFloat() // 设置文字大小
            textPaint.isAntiAlias = true // 打开抗锯齿
            val bgPaint = Paint()
            bgPaint.color = Color.parseColor(waterMark.bgColor) // 设置背景色颜色
            val textRect = Rect()
            waterMark.text?.let { textPaint.getTextBounds(it, 0, it.length, textRect) }

            val padding = waterMark.padding ?: Position(0.0, 0.0, 0.0, 0.0)
            val position = waterMark.position ?: Position(0.0, 0.0, 0.0, 0.0)

            // All padding and position fractions, vertical ones included, are multiplied by the
            // bitmap width, not the height.
            val paddingLeft = (padding.left * bitmap.width).toFloat()
            val paddingTop = (padding.top * bitmap.width).toFloat()
            val paddingRight = (padding.right * bitmap.width).toFloat()
            val paddingBottom = (padding.bottom * bitmap.width).toFloat()

            val rectLeft = paddingLeft + (position.left * bitmap.width).toFloat()
            val rectTop = paddingTop + (position.top * bitmap.width).toFloat()
            val rectRight = (position.right * bitmap.width).toFloat() - paddingRight
            val rectBottom = (position.bottom * bitmap.width).toFloat() - paddingBottom

            // A left edge of 0 (no left position or padding) anchors the text from the right. With
            // a width of 1000, right 0.05, padding right 0.01 and text 200 px wide: rectRight is
            // 40 and textLeft is 1000 - 40 - 200 = 760.
            val textLeft = if (rectLeft == 0f) {
                (bitmap.width).toFloat() - rectRight - textRect.width()
            } else {
                rectLeft
            }

            // textBottom is the text baseline. With a top edge of 0 it is measured up from the
            // image bottom by rectBottom; otherwise it lies one text height below rectTop.
            val textBottom = if (rectTop == 0f) {
                (bitmap.height).toFloat() - rectBottom
            } else {
                rectTop + textRect.height()
            }

            // 绘制背景矩形
            canvas.drawRect(
                textLeft - paddingLeft, textBottom - textRect.height() - paddingTop,
                textLeft + textRect.width() + paddingRight,
                textBottom + paddingBottom, bgPaint
            )

            // 绘制文字
            canvas.drawText(waterMark.text ?: "", textLeft, textBottom, textPaint)

            val oriImg = localPath.substring(localPath.lastIndexOf(File.separator) + 1) // 图片文件名
            // The output name reuses the source file name, so stamping the same file again
            // overwrites the earlier watermark file.
            val localPathWm = FileUtil.pathTemp + File.separator + "watermark_" + oriImg // 生成文件名
            FileOutputStream(localPathWm).use { out ->
                watermarkedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }

            return@withContext localPathWm
        }

    }

}
