/*
 * Shrinks image files to JPEG copies on a worker thread and returns the new paths on the main
 * thread. compressPic reads each source either as an absolute file path or as a content Uri. It
 * decodes each image twice, first for its bounds and then for its pixels with a sample size from
 * calculateInSampleSize. It writes the result under the compress_result cache folder and copies
 * the source's EXIF tags onto it with copyExif. A source that decodes to null or fails keeps its
 * original path, so the result list matches the input in size and order.
 */
package cn.com.daltator.sfa.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor

import cn.com.daltator.lib_common.util.ThreadPoolUtil

import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlin.jvm.JvmStatic

class ImageCompressV2Util {
    companion object {
        /**
         * Default target width, height and JPEG quality, used when compressPic is called without
         * them.
         */
        const val DEFAULT_PIC_WIDTH = 1080
        const val DEFAULT_PIC_HEIGHT = 1920
        const val DEFAULT_PIC_QUALITY = 60
        /**
         * Posts the compression callback onto the main thread.
         */
        private val mainHandler: Handler = Handler(Looper.getMainLooper())
        /**
         * Prefers the external cache directory and falls back to the internal one when external
         * storage is unavailable.
         */
        private fun getCachePath(context: Context): String? {
            return if (context.externalCacheDir != null) {
                context.externalCacheDir!!.path
            } else {
                context.cacheDir.path
            }
        }

        /**
         * Creates the folder if it is missing on every call, so callers can write into the
         * returned path directly.
         */
        private fun getCompressResultPath(context: Context): String? {
            val appPath: String = getCachePath(context).toString() + File.separator + "compress_result"
            val file = File(appPath)
            if (!file.exists()) {
                file.mkdirs() // 创建文件夹
            }
            return appPath
        }

        /**
         * 计算压缩比
         **/
        private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            // 源图片的高度和宽度
            val height: Int = options.outHeight
            val width: Int = options.outWidth
            // Only powers of two are produced. For a 3000 wide by 4000 high image with the
            // defaults, the halves are 1500 and 2000; the loop passes at 1 and fails at 2 (1000 <
            // 1920), giving 2 and a 1500 by 2000 decode. Width and height are compared as stored,
            // with no regard for rotation, and an image within both limits keeps 1.
            var inSampleSize = 1

            // 计算出实际宽高和目标宽高的比率
            if (height > reqHeight || width > reqWidth) {
                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2
                // 在保证解析出的bitmap宽高分别大于目标尺寸宽高的前提下，取可能的inSampleSize的最大值
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        // 在新一次进入压缩时，清理掉上次压缩结果的缓存
        private var needCleanCacheFiles = true;

        /**
         * 图片文件压缩
         *
         * @param filePaths 待压缩图片文件路径列表
         * @param callback  压缩完成回调
         * @param reqWidth  压缩目标宽度
         * @param reqHeight 压缩目标高度
         * @param quality   压缩质量（同bitmap compress quality）
         **/
        @JvmStatic
        fun compressPic(context: Context, filePaths: ArrayList<String>?, callback: (images: ArrayList<String>) -> Unit, reqWidth: Int = DEFAULT_PIC_WIDTH, reqHeight: Int = DEFAULT_PIC_HEIGHT, quality: Int = DEFAULT_PIC_QUALITY) {
            val tmpPaths = ArrayList<String>()
            // Null or empty input gets an empty list straight away on the caller's thread, not
            // through mainHandler.
            if (filePaths.isNullOrEmpty()) {
                callback(tmpPaths)
                return
            }

            // Copies the list before moving to the worker thread, so later changes to the caller's
            // list don't affect this run.
            tmpPaths.addAll(filePaths)

            ThreadPoolUtil.threadStart {

                // The flag lives in the companion object, so this cleanup happens only on the
                // first compression run in the process, and later runs keep earlier results.
                if (needCleanCacheFiles) {
                    needCleanCacheFiles = false;

                    val rootFolder = File(getCompressResultPath(context));
                    val rootFolderCache = getCompressResultPath(context)
                    if (rootFolderCache != null && rootFolderCache.isNotEmpty()) {
                        rootFolder.listFiles()?.let { list ->
                            list.forEach { fd ->

                                // 清理掉缓存
                                fd?.let { f ->
                                    f.delete()
                                }

                            }
                        }
                    }
                }

                val cacheDir = File(getCachePath(context) + File.separator + "compress")
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs() // 创建文件夹
                }
                val resultPaths = ArrayList<String>()
                for (filePath in tmpPaths) {
                    var fis: FileInputStream? = null
                    var parcelFileDescriptor: ParcelFileDescriptor? = null
                    var fos: FileOutputStream? = null
                    try {
                        // Paths starting with "/" are read as files; anything else is parsed as a
                        // content Uri and opened read-only through the content resolver.
                        if (filePath!!.startsWith("/")) {
                            fis = FileInputStream(File(filePath))
                        } else {
                            // 通过FileDescriptor解析图片，内存要比stream省
                            parcelFileDescriptor = context.contentResolver.openFileDescriptor(Uri.parse(filePath), "r")
                            fis = FileInputStream(parcelFileDescriptor!!.fileDescriptor)
                        }
                        var option: BitmapFactory.Options? = BitmapFactory.Options()
                        // With inJustDecodeBounds set, the first decode only fills outWidth and
                        // outHeight, which calculateInSampleSize needs.
                        option!!.inJustDecodeBounds = true // 图片边界

                        BitmapFactoryInstrumentation.decodeStream(fis, null, option)
                        option.inSampleSize = calculateInSampleSize(option, reqWidth, reqHeight) // 计算压缩比例
                        option.inJustDecodeBounds = false // 解码完整图片


                        // The bounds pass used up the stream, so it is closed here and the source
                        // is reopened the same way for the pixel decode.
                        parcelFileDescriptor?.close()
                        fis.close()
                        fis = null
                        parcelFileDescriptor = null

                        if (filePath.startsWith("/")) {
                            fis = FileInputStream(File(filePath))
                        } else {
                            // 通过FileDescriptor解析图片，内存要比stream省
                            parcelFileDescriptor = context.contentResolver.openFileDescriptor(Uri.parse(filePath), "r")
                            fis = FileInputStream(parcelFileDescriptor!!.fileDescriptor)
                        }

                        var bmp: Bitmap? = BitmapFactoryInstrumentation.decodeStream(
                            fis,
                            null,
                            option
                        )
                        if (bmp != null) {
                            // Output files are named compress_<millis>.jpg inside compress_result.
                            val outPath = getCompressResultPath(context).toString() + File.separator + "compress_" + System.currentTimeMillis() + ".jpg"
                            fos = FileOutputStream(outPath)
                            bmp.compress(
                                Bitmap.CompressFormat.JPEG,
                                quality,
                                fos
                            ) // 将最终的压缩图片保存到本地

                            fos.flush()
                            fos.close()

                            // Streams are closed and the bitmap is recycled right after writing,
                            // so each image's memory is released before the next one is decoded.
                            // The nulled references make the finally block's closes no-ops.
                            parcelFileDescriptor?.close()
                            fis?.close()
                            parcelFileDescriptor = null;
                            fis = null;
                            option = null;
                            bmp.recycle()
                            bmp = null;

                            // The compressed path is recorded before the EXIF copy, and copyExif
                            // catches its own errors, so a failed copy still leaves the compressed
                            // file in the results.
                            resultPaths.add(outPath)

                            if (outPath != filePath) {
                                copyExif(context, filePath, outPath) // 将原图片的meta信息复制到缩小的图上
                            }

                        } else {
                            // 解码为null时则返回原文件
                            resultPaths.add(filePath)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any failure while reading or writing keeps the original path, so the
                        // callback still gets one entry per input.
                        resultPaths.add(filePath)
                    } finally {
                        // Each close is wrapped in runCatching, so a close failure can't escape
                        // the loop and stop the callback.
                        runCatching { fos?.close() }
                        runCatching { fis?.close() }
                        runCatching { parcelFileDescriptor?.close() }
                    }
                }

                // For non-empty input the callback runs on the main thread once, after every file
                // is processed.
                mainHandler.post {
                    callback(resultPaths)
                }
            }


        }

        /**
         * 复制图片exif信息
         *
         * @param sourcePath 原图片文件路径
         * @param targetPath 压缩后文件路径
         **/
        private fun copyExif(context: Context, sourcePath: String, targetPath: String) {
            var parcelFileDescriptor: ParcelFileDescriptor? = null
            try {
                var sourceExifInterface: ExifInterface
                if (sourcePath.startsWith("/")) {
                    sourceExifInterface = ExifInterface(sourcePath)
                } else {
                    // ExifInterface accepts a FileDescriptor only from Android N on, so older
                    // versions pass the string to the path constructor.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        sourceExifInterface = ExifInterface(sourcePath)
                    } else {
                        parcelFileDescriptor = context.contentResolver.openFileDescriptor(Uri.parse(sourcePath), "r")
                        sourceExifInterface = ExifInterface(parcelFileDescriptor!!.fileDescriptor)
                    }
                }
                val targetExifInterface = ExifInterface(targetPath)

                // Finds by reflection every String constant in ExifInterface whose name starts
                // with TAG_, and copies that attribute from the source to the target.
                val attributesToBeCopied = sourceExifInterface.javaClass.declaredFields
                for (field in attributesToBeCopied) {
                    field.isAccessible = true // 设置访问权限
                    val obj = field[sourceExifInterface]
                    if (field.name.startsWith("TAG_") && obj is String) {
                        targetExifInterface.setAttribute(obj, sourceExifInterface.getAttribute(obj))
                        // Saves inside the loop, so the target file is rewritten once per copied
                        // tag; copyExifP instead saves once after the loop.
                        targetExifInterface.saveAttributes()
                    }
                }

                parcelFileDescriptor?.close()
            } catch (e: Exception) {
                // Errors are printed and swallowed, and any tags saved before the failure stay in
                // the target.
                e.printStackTrace()
                runCatching { parcelFileDescriptor?.close() }
            }
        }

        /**
         * Works like copyExif, except that all tags are set first and the target is written once
         * at the end, so an error before that point leaves the target unchanged.
         */
        fun copyExifP(context: Context, sourcePath: String, targetPath: String) {
            var parcelFileDescriptor: ParcelFileDescriptor? = null
            try {
                var sourceExifInterface: ExifInterface
                if (sourcePath.startsWith("/")) {
                    sourceExifInterface = ExifInterface(sourcePath)
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        sourceExifInterface = ExifInterface(sourcePath)
                    } else {
                        parcelFileDescriptor = context.contentResolver.openFileDescriptor(Uri.parse(sourcePath), "r")
                        sourceExifInterface = ExifInterface(parcelFileDescriptor!!.fileDescriptor)
                    }
                }
                val targetExifInterface = ExifInterface(targetPath)

                val attributesToBeCopied = sourceExifInterface.javaClass.declaredFields
                for (field in attributesToBeCopied) {
                    field.isAccessible = true // 设置访问权限
                    val obj = field[sourceExifInterface]
                    if (field.name.startsWith("TAG_") && obj is String) {
                        targetExifInterface.setAttribute(obj, sourceExifInterface.getAttribute(obj))

                    }
                }
                targetExifInterface.saveAttributes()

                parcelFileDescriptor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
                runCatching { parcelFileDescriptor?.close() }
            }

        }
    }
}
