/*
 * Compresses every given picture in parallel on the IO dispatcher, copies EXIF data from each
 * original to its compressed file, and passes the compressed paths that still exist to
 * PicUploadUtil.handleCompressBack. The constructor only stores its arguments. run is a suspend
 * function, so it must be called from a coroutine, and it returns after handleCompressBack
 * returns. The time value is a start timestamp supplied by the caller and is used only to log the
 * total elapsed time.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context

import bluemoon.com.lib_x5.bean.bridgecall.AndroidPicCompressConstraint

import cn.com.daltator.lib_common.util.FileUtil
import cn.com.daltator.lib_common.util.log.logdOri
import cn.com.daltator.lib_module.util.compressor.BMBitmapUtils
import cn.com.daltator.sfa.utils.ImageCompressV2Util

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

class CompressPicsTask {


    private val time: Long
    private val context: Context
    private val needCheckMd5: Boolean
    private val haveOfflineUploadMode: Boolean
    private val paths: ArrayList<String>
    private val androidPicCompressConstraint: AndroidPicCompressConstraint


    constructor(
        time: Long,
        context: Context,
        needCheckMd5: Boolean,
        haveOfflineUploadMode: Boolean,
        paths: ArrayList<String>,
        androidPicCompressConstraint: AndroidPicCompressConstraint
    ) {
        this.time = time
        this.context = context
        this.needCheckMd5 = needCheckMd5
        this.haveOfflineUploadMode = haveOfflineUploadMode
        this.paths = paths
        this.androidPicCompressConstraint = androidPicCompressConstraint
    }

    suspend fun run() {
        val compressPicArray = run {
            supervisorScope {
                // Each path gets its own async job, and map keeps the deferred results in the same
                // order as paths.
                paths.map {
                    async(Dispatchers.IO) {
                        val file =
                            BMBitmapUtils.fetchCompressedFile(it, androidPicCompressConstraint)
                        val originFile = FileUtil.getFileFromPath(it)
                        val originPath = originFile?.absolutePath
                        // EXIF is copied only when a compressed file exists and its absolute path
                        // differs from the original's; if compression returned the original file
                        // itself, nothing is copied.
                        if (file?.exists() == true && originPath != file.absolutePath) {
                            val s = System.currentTimeMillis()
                            ImageCompressV2Util.copyExifP(context, it, file.absolutePath)
                            logdOri(
                                "======>" +
                                        "压缩后复制" + originPath + "的Exif信息到" + file.absolutePath + "，耗时" + (System.currentTimeMillis() - s) + "ms",
                                "COMPRESS"
                            )
                        }
                        file?.absolutePath
                    }
                }.let {
                    // Null results and paths whose file does not exist are dropped, so the list
                    // can be shorter than paths. For example, 3 inputs with one failed compression
                    // give 2 paths.
                    it.awaitAll()
                        .filterNotNull()
                        .filter { str -> File(str).exists() }
                }
            }
        }
        val arrayList = ArrayList<String>().apply {
            addAll(compressPicArray)
        }
        val mills = "======>" + "压缩结束，共耗时" + (System.currentTimeMillis() - time) + "ms"
        logdOri(mills, "COMPRESS")
        PicUploadUtil.handleCompressBack(context, needCheckMd5, haveOfflineUploadMode, arrayList)

    }
}
