/*
 * Resolves the folders where pictures and face videos are kept, names and date-stamps new
 * pictures, lists or counts stored pictures, and checks selected pictures against a marker in
 * their EXIF data. Private storage is read straight from an app-specific folder, while public
 * storage is handed to LibPicFileUtil. The folder helpers create the directory on demand, so
 * listing and counting use the same path rule. Counting and checking run on a new thread and post
 * their result back through the activity's runOnUiThread. The check shares a result cache and a
 * timeout task between calls.
 */
package cn.com.valnelor.lib_picture.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import androidx.exifinterface.media.ExifInterface
import cn.com.valnelor.lib_picture.bean.ImageBean
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.bean.LibPicLocalMedia
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Locale

/*
 * <p>note：路径管理类</p>
 */
class LibPathManager {

    /**
     * The count guard, the EXIF result cache and the timeout task live here, so every caller
     * shares them.
     */
    companion object {

        private const val PIC_NAME_PRIVATE_KEY = "jk" + "go" + "i"

        /**
         * 获取相册中私有图片存放的文件夹
         */
        fun getPicFileSavePathDir(context: Context, dirName: String): String {
            // Uses the external app-specific Documents folder and falls back to internal filesDir
            // when getExternalFilesDir returns null; dirName becomes a subfolder of whichever one
            // is chosen.
            return File((context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.path
                ?: context.filesDir.path) + File.separator + dirName).apply {
                // The mkdirs result is ignored, so the path is returned whether or not the folder
                // could be created.
                if (!exists()) {
                    mkdirs()
                }
            }.path
        }

        /**
         * 获取人脸视频缓存文件夹
         */
        fun getFaceVideoCachePathDir(context: Context): String {
            // Same pattern as the picture folder, but under the cache directory with the fixed
            // subfolder "fv".
            return File((context.externalCacheDir?.path
                ?: context.cacheDir.path) + File.separator + "fv").apply {
                if (!exists()) {
                    mkdirs()
                }
            }.path
        }

        /**
         * 生成要保存的图片名称（加密后的文件名）
         */
        fun generatePicFileName(): String {
            // The plain name depends only on the current millisecond, so two calls in the same
            // millisecond produce the same encrypted name.
            val picName = "img_${System.currentTimeMillis()}"
            return LibPicAESCrypt.encrypt(picName)
        }

        /**
         * 生成要保存的图片的角标水印标示
         */
        fun generatePicWasterMaskerText(): String {
            // The pattern gives a four-digit year, a two-digit month and a two-digit day, each
            // followed by its Chinese unit character; Locale.ENGLISH keeps the digits ASCII on any
            // device locale.
            val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH)
            // If formatting fails, an empty label is returned instead of throwing.
            return try {
                sdf.format(LibPicTimeUtil.picTimeMills)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 文件查找取的规则是：私有文件取自己目录，公共文件取系统提供的API
         */
        fun getImageFiles(
            context: Context,
            picConfig: LibPicConfig,
            pageIndex: Int,
            pageSize: Int
        ): ArrayList<LibPicLocalMedia>? {
            // Any exception yields null rather than an empty list, so callers must tell null
            // (error) apart from empty (no files).
            return try {
                // For private storage, pageIndex and pageSize are ignored and every entry in the
                // folder is returned, in the order listFiles gives.
                if (picConfig.fileSavePath.isPrivatePath) {
                    ArrayList<LibPicLocalMedia>().apply {
                        // A null from listFiles leaves the list empty; subfolders are added as
                        // entries like files.
                        File(getPicFileSavePathDir(context, picConfig.fileSavePath.dirName)).listFiles()?.forEach {
                            add(LibPicLocalMedia(it.path, it.name, it.lastModified(), it.length()))
                        }
                    }
                } else {
                    // For public storage, paging and the handleHuaweiAndroid10 flag are passed
                    // through to the system-backed query.
                    LibPicFileUtil.getPublicFiles(
                        context,
                        picConfig.fileSavePath.pathType,
                        picConfig.fileSavePath.dirName,
                        pageIndex,
                        pageSize,
                        picConfig.handleHuaweiAndroid10,
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // 防止getAllFileCount方法被重复调用
        private var gettingFileCount = false

        /**
         * Counts stored pictures off the UI thread and posts the number to callback; a call made
         * while a count is running returns at once and its callback is never invoked.
         */
        fun getAllFileCount(activity: Activity, picConfig: LibPicConfig, callback: (picNum: Int) -> Unit) {
            if (gettingFileCount) {
                return
            }
            gettingFileCount = true
            Thread {
                try {
                    // If the activity is already finishing, the guard is released and no callback
                    // is sent.
                    if (activity.isFinishing || activity.isDestroyed) {
                        gettingFileCount = false
                        return@Thread
                    }
                    var picNumber = 0
                    if (picConfig.fileSavePath.isPrivatePath) {
                        // The private count is the number of entries in the folder, or 0 if
                        // listFiles returns null.
                        File(getPicFileSavePathDir(activity, picConfig.fileSavePath.dirName)).listFiles()?.let { list ->
                            picNumber = list.size
                        }
                    } else {
                        picNumber = LibPicFileUtil.getAllFileCount(
                            activity,
                            picConfig
                        )
                    }
                    (activity).runOnUiThread {
                        // The guard is released only after the callback has run on the UI thread,
                        // so new requests stay blocked until the count is delivered.
                        callback(picNumber)
                        gettingFileCount = false
                    }
                } catch (e: Exception) {
                    // On failure the guard is released, but the callback is not called.
                    e.printStackTrace()
                    gettingFileCount = false
                }
            }.start()
        }

        // 图片名前缀
        private const val PIC_NAME_PRIVATE_KEY_V2 = "im" + "g"

        /**
         * Caches each picture's validity under LibPicMd5Util.md5 of its path, so pictures checked
         * before skip the EXIF read.
         */
        private val exifResultMap = HashMap<String, Boolean>()

        // Exif校验超时任务对象
        private var exifDelayTask: LibPicDelayTask? = null

        /**
         * 检查图片是否有效，回调无效图片的序号
         */
        internal fun checkPictureCorrect(
            activity: Activity,
            selectedImages: ArrayList<ImageBean>,
            skipDateStr: String,
            callback: (correctInvalidString: String) -> Unit
        ) {
            // Builds the selectNum values of invalid pictures joined by full-width commas; for
            // example, if pictures 2 and 5 fail, the callback receives "2，5".
            Thread {
                val correctInvalidString = StringBuilder()
                // Set by the timeout task; once true, the worker thread stops so the callback is
                // not sent twice.
                var haveDone = false
                try {
                    if (selectedImages.isNotEmpty()) {
                        selectedImages.forEach { pictureFile ->
                            LibPicDelayTask.cancelDelayTask(exifDelayTask)
                            val md5 = LibPicMd5Util.md5(pictureFile.path)
                            // On a cache hit, the stored result is reused and the EXIF read is
                            // skipped.
                            if (exifResultMap[md5] != null) {
                                if (exifResultMap[md5] == false) {
                                    correctInvalidString.append("${pictureFile.selectNum}，")
                                }
                                return@forEach
                            }
                            // Pictures whose display name lacks the prefix count as invalid
                            // without reading EXIF.
                            if (pictureFile.displayName.startsWith(PIC_NAME_PRIVATE_KEY_V2)) {
                                haveDone = false
                                // Each EXIF read has a 10-second limit; when it expires, the
                                // callback gets the invalid numbers found so far, still with any
                                // trailing comma.
                                exifDelayTask = LibPicDelayTask.startDelayTask(10 * 1000) {
                                    haveDone = true
                                    activity.runOnUiThread { callback(correctInvalidString.toString()) }
                                }

                                // The plain path is used when absolutePath is empty or the path is
                                // absolute; otherwise absolutePath is used, and it may be a
                                // content URI.
                                val filePath =
                                    if (pictureFile.absolutePath.isNullOrEmpty() || pictureFile.path.startsWith("/")) pictureFile.path else pictureFile.absolutePath!!
                                var parcelFileDescriptor: ParcelFileDescriptor? = null
                                var fileInputStream: FileInputStream? = null
                                var exifMd5: String? = null
                                var shootingTime = ""
                                try {
                                    // Absolute paths are read directly; anything else is parsed as
                                    // a URI and opened read-only through the content resolver.
                                    val exifInterface = if (filePath.startsWith("/")) {
                                        ExifInterface(filePath)
                                    } else {
                                        parcelFileDescriptor = activity.contentResolver?.openFileDescriptor(Uri.parse(filePath), "r")
                                        fileInputStream = FileInputStream(parcelFileDescriptor?.fileDescriptor)
                                        ExifInterface(fileInputStream)
                                    }
                                    // The user-comment tag holds the marker that is compared with
                                    // the expected value below.
                                    exifMd5 = exifInterface.getAttribute(ExifInterface.TAG_USER_COMMENT)
                                    try {
                                        shootingTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME) ?: ""
                                        if (shootingTime.isNotEmpty()) {
                                            // Turns EXIF "yyyy:MM:dd HH:mm:ss" into dash form; a
                                            // 16-character value has no seconds, so "-00" is added
                                            // to reach the 19 characters the parser expects.
                                            shootingTime = shootingTime.replace(":", "-").replace("/", "-")
                                            if (shootingTime.length == 16) {
                                                shootingTime = "$shootingTime-00"
                                            }
                                            val timestamp = SimpleDateFormat(
                                                "yyyy-MM-dd HH-mm-ss", Locale.ENGLISH
                                            ).parse(shootingTime).time
                                            // The time is reduced to the day, so skipDateStr must
                                            // be in yyyy-MM-dd form to match.
                                            shootingTime = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(timestamp)
                                        }
                                    } catch (e: java.lang.Exception) {
                                        // A date that cannot be parsed only leaves shootingTime
                                        // unreduced; the comment check still runs.
                                        e.printStackTrace()
                                    }
                                } finally {
                                    // The descriptor and stream are closed even when ExifInterface
                                    // throws; that exception then reaches the outer catch.
                                    parcelFileDescriptor?.close()
                                    fileInputStream?.close()
                                }

                                // The timeout already delivered a result for this run, so the
                                // thread ends here.
                                if (haveDone) {
                                    return@Thread
                                }

                                LibPicDelayTask.cancelDelayTask(exifDelayTask)

                                // The expected marker comes from the display name and file length,
                                // so a renamed or resized file no longer matches.
                                val correctExifMd5 = LicPicCameraUtil.getExifMd5(
                                    pictureFile.displayName,
                                    pictureFile.fileLength
                                )

                                // Valid when the comment equals the expected marker, or when
                                // skipDateStr is set, the comment equals IMAGE_IDENTIFY_CODE and
                                // the shooting day equals skipDateStr.
                                val valid = (exifMd5 == correctExifMd5) || (skipDateStr.isNotEmpty() && exifMd5 == LibPicConstant.IMAGE_IDENTIFY_CODE && shootingTime == skipDateStr)
                                exifResultMap[md5] = valid

                                if (!valid) {
                                    correctInvalidString.append("${pictureFile.selectNum}，")
                                }
                            } else {
                                correctInvalidString.append("${pictureFile.selectNum}，")
                            }
                        }
                        if (haveDone) {
                            return@Thread
                        }
                        // The cache is only cleared when it exceeds 100 entries, after a full pass
                        // over the selection.
                        if (exifResultMap.size > 100) {
                            exifResultMap.clear()
                        }
                    }

                    // Removes the trailing full-width comma left by the last append.
                    if (correctInvalidString.endsWith("，")) {
                        correctInvalidString.deleteCharAt(correctInvalidString.length - 1)
                    }

                    // An empty selection reaches here with nothing appended, so the callback
                    // receives an empty string.
                    activity.runOnUiThread { callback(correctInvalidString.toString()) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On an error, the pending timeout is cancelled and the partial result is
                    // delivered once.
                    LibPicDelayTask.cancelDelayTask(exifDelayTask)
                    activity.runOnUiThread { callback(correctInvalidString.toString()) }
                }
            }.start()
        }

        /*
         * 校验是否是应用产生的照片 true->是应用产生的照片
         */
        fun checkPicFileName(
            context: Context,
            picFile: LibPicLocalMedia
        ): Boolean {
            return true
        }

    }
}
