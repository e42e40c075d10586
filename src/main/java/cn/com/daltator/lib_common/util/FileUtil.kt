/*
 * FileUtil gathers file helpers rooted in the app's external files directory, with fixed
 * subfolders for images, logs, crash reports, temp data, caches and downloads. init must run
 * before the other helpers write into those subfolders: it creates them, empties temp, and wipes
 * logs or crash reports that have grown too large. Size helpers walk directories recursively and
 * several formatters turn byte counts into text. The rest hashes files for checks, launches APK
 * installs, reports and clears cache folders in the background, saves video thumbnails into the
 * temp folder, and resolves content URIs to files.
 */
package cn.com.daltator.lib_common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.content.FileProvider

import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_common.util.log.LogUtils
import cn.com.daltator.lib_common.util.log.logd
import cn.com.daltator.lib_common.util.log.loge

import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.log10
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FileUtil {
    private const val TAG = "FileUtil"
    @JvmStatic
    val pathMain: String = CommonInitProvider.appContext.getExternalFilesDir(null)?.absolutePath ?: ""
    @JvmStatic
    val pathPhoto: String = "$pathMain/images"
    @JvmStatic
    val pathLog: String = "$pathMain/log"
    @JvmStatic
    val pathCrash: String = "$pathMain/crash"
    @JvmStatic
    val pathTemp: String = "$pathMain/temp"
    @JvmStatic
    val pathCache: String = "$pathMain/cache"
    @JvmStatic
    val pathGlideImgCache: String = "$pathMain/glide"
    @JvmStatic
    val pathVideoCache: String = "$pathCache/video"
    @JvmStatic
    val pathDown:String = "$pathMain/download"

    @JvmStatic
    @SuppressLint("CheckResult")
    fun init() {
        File(pathPhoto).mkdirs()
        // mkdirs returns false when the folder already exists, so a temp folder left from an
        // earlier run is emptied here; a newly created one is already empty.
        if (!File(pathTemp).mkdirs()) {
            deleteFolderFile(pathTemp, false)
        }
        File(pathCache).mkdirs()
        File(pathCrash).mkdirs()
        File(pathVideoCache).mkdirs()
        File(pathGlideImgCache).mkdirs()
        File(pathLog).mkdirs()
        File(pathDown).mkdirs()
        // 524288000 is 500 × 1024 × 1024 bytes. Only the folder's contents are removed, because
        // deleteThisPath is false.
        if (getFolderSize(pathLog) > 524288000) {
            deleteFolderFile(pathLog, false)
        }
        if (getFolderSize(pathCrash) > 524288000) {
            deleteFolderFile(pathCrash, false)
        }
    }

    @JvmStatic
    fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean = false) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath!!)
                if (file.isDirectory) {
                    file.listFiles()?.forEach {
                        deleteFolderFile(it.absolutePath, true)
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) {
                        file.delete()
                    } else {
                        if (file.listFiles().isNullOrEmpty()) {
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                e.loge()
            }
        }
    }

    @JvmStatic
    fun getLatestCrashFile(): File? {
        val file = File(pathCrash)
        val list: Array<File>? = if (file.isDirectory) {
            file.listFiles()
        } else {
            null
        }
        if (list.isNullOrEmpty()) {
            return null
        }
        var latestFile: File = list[0]
        var latestFileName = latestFile.name
        list.forEachIndexed { index, file ->
            if (index == 0) {
                return@forEachIndexed
            }
            val temp = file.name
            if (latestFileName < temp) {
                latestFile = file
                latestFileName = temp
            }
        }
        return latestFile
    }

    @Throws(IOException::class)
    @JvmStatic
    fun copyFile(source: File, dest: File) {
        // FileOutputStream truncates an existing dest. use closes both channels even when the
        // transfer throws.
        FileInputStream(source).channel.use { inputChannel ->
            FileOutputStream(dest).channel.use { outputChannel -> outputChannel.transferFrom(inputChannel, 0, inputChannel.size()) }
        }
    }

    @JvmStatic
    fun getReadableFileSize(size: Long): String {
        if (size <= 0) {
            return "0"
        }
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // The unit index is floor(log base 1024 of size). For 1536, log10(1536)/log10(1024) ≈
        // 1.06, giving index 1, so 1536/1024 formats as "1.5 KB".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }

    @JvmStatic
    fun getStackTrace(t: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        t.printStackTrace(pw)
        val stackTrace = sw.toString()
        try {
            pw.close()
            sw.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stackTrace
    }

    @JvmStatic
    fun getFileSize(file: File?): String {
        return if (file != null && file.exists()) {
            // A missing or null file yields the literal "0kb", which differs in style from the "0"
            // that getReadableFileSize returns for zero.
            getReadableFileSize(file.length())
        } else "0kb"
    }

    @JvmStatic
    fun getFileSize(filePath: String): Long {
        val file = File(filePath)
        return if (file.exists()) {
            // Returns raw bytes, with 0 for a missing file.
            file.length()
        } else 0
    }

    @JvmStatic
    fun getFileSize(size: Long): String {
        if (size <= 0) {
            return "0"
        }
        val df = DecimalFormat("##.##")
        val size1 = size.toFloat() / 1024
        return if (size1 >= 1024) {
            val file_size = size1 / 1024
            df.format(file_size.toDouble()) + "M"
        } else {
            df.format(size1.toDouble()) + "K"
        }
    }

    @JvmStatic
    fun getFileFormat(fileName: String): String {
        if (TextUtils.isEmpty(fileName)) {
            return ""
        }
        // Returns the text after the last dot. Without a dot, lastIndexOf gives -1 and the +1
        // makes it 0, so "README" returns whole and "a.tar.gz" gives "gz".
        return fileName.substring(fileName.lastIndexOf('.') + 1)
    }

    @JvmStatic
    fun getMIMEType(file: File): String {
        var type = "*/*"
        val fName = file.name
        //获取后缀名前的分隔符"."在fName中的位置。
        val dotIndex = fName.lastIndexOf(".")
        // The suffix taken below keeps its leading dot, so table keys are compared as ".ext" in
        // lower case.
        if (dotIndex < 0) {
            return type
        }
        /* 获取文件的后缀名 */
        val end = fName.substring(dotIndex, fName.length).lowercase(Locale.getDefault())
        if (end == "") {
            return type
        }
        //在MIME和文件类型的匹配表中找到对应的MIME类型。
        for (element in MIME.MIME_MapTable) {
            if (end == element[0]) type = element[1]
        }
        return type
    }

    @JvmStatic
    fun getFolderSize(file: File?): Long {
        if (file == null) {
            return 0
        }
        var size: Long = 0
        if (file.exists()) {
            val fileList = file.listFiles() ?: return 0
            for (it in fileList) {
                size = if (it.isDirectory) {
                    size + getFolderSize(it)
                } else {
                    size + it.length()
                }
            }
            return size
        }
        return 0
    }

    @JvmStatic
    fun getFolderSize(file: String): Long {
        return getFolderSize(File(file))
    }

    @JvmStatic
    fun appendFile(file: String?, content: String?) {
        try {
            // The true flag opens in append mode, so content is added after existing text. Errors
            // are printed, not thrown.
            BufferedWriter(OutputStreamWriter(FileOutputStream(file, true))).use { bw -> bw.write(content) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun createFile(folderPath: String, fileName: String): File {
        val myFilePath = File(folderPath)
        if (!myFilePath.exists()) {
            myFilePath.mkdirs()
        }
        return File(folderPath, fileName)
    }

    @JvmStatic
    fun installApkX(context: Context, filePath: String, packageName:String): Boolean {
        val file = File(filePath)
        return installApkX(context, file, packageName)
    }

    /**
     * Shows a toast and returns false when the APK is missing. NEW_TASK lets a non-Activity
     * context start the installer.
     */
    private fun installApkX(context: Context, file: File?, packageName: String): Boolean {
        if (file == null || !file.exists()) {
            toast("APP安装文件不存在或已损坏")
            return false
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val data: Uri
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                //provider authorities
                data = FileProvider.getUriForFile(context, "$packageName.fileprovider", file)
                //Granting Temporary Permissions to a URI
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(data, "application/vnd.android.package-archive")
            } else {
                // Before N, a plain file URI built from the File's path string is accepted.
                data = Uri.parse("file://$file")
                intent.setDataAndType(data, "application/vnd.android.package-archive")
            }
            return installApkForIntentX(context, intent)
        }
    }

    private fun installApkForIntentX(context: Context, intent: Intent): Boolean {
        return try {
            // With no app to handle the intent, startActivity throws; this path shows a toast and
            // returns false instead of crashing.
            context.startActivity(intent)
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            toast("没有找到打开此类文件的程序")
            false
        }
    }

    /**
     * Returns true only when the file's hex digest equals standardStr, ignoring case. An empty
     * expected value, a null file or a failed digest all give false.
     */
    fun validateFile(typeEnum: TypeEnum, standardStr: String?, fileToCheck: File?): Boolean {
        if (TextUtils.isEmpty(standardStr) || fileToCheck == null) {
            logd("MD5 string empty or updateFile null", TAG)
            return false
        }
        val calculatedDigest = getFileSignature(fileToCheck, typeEnum)
        if (TextUtils.isEmpty(calculatedDigest)) {
            logd("calculatedDigest null", TAG)
            return false
        }
        return calculatedDigest.equals(standardStr, ignoreCase = true)
    }

    private fun getFileSignature(file: File, typeEnum: TypeEnum): String? {

        // Maps each enum entry to its standard Java security algorithm name.
        val type = when (typeEnum) {
            TypeEnum.MD5 -> {
                "MD5"
            }
            TypeEnum.SHA1 -> {
                "SHA-1"
            }
            TypeEnum.SHA256 -> {
                "SHA-256"
            }
        }
        if (TextUtils.isEmpty(type)) {
            logd("type undefined", TAG)
            return null
        }

        val digest: MessageDigest = try {
            MessageDigest.getInstance(type)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        }
        //Get file input stream for reading the file content
        val fis: FileInputStream = try {
            FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

        //Create byte array to read data in chunks
        val byteArray = ByteArray(8192)
        var result: String? = null
        //Read file data and update in message digest
        try {
            // Reads 8 KB chunks until read reports end of stream, so memory use stays flat
            // whatever the file size.
            var bytesCount = fis.read(byteArray)
            while (bytesCount > 0) {
                digest.update(byteArray, 0, bytesCount)
                bytesCount = fis.read(byteArray)
            }

            //Get the hash's bytes
            val bytes = digest.digest()

            //This bytes[] has bytes in decimal format;
            //Convert it to hexadecimal format
            val bigInt = BigInteger(1, bytes)
            val ret = bigInt.toString(16)
            //return complete hash
            result = String.format("%${bytes.size * 2}s", ret).replace(' ', '0')
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            //close the stream; We don't need it now.
            try {
                // Closed in finally so the stream is released even when reading fails; result
                // stays null in that case.
                fis.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    @JvmStatic
    fun getCacheSize(): String {
        // getDir creates the "webview" app directory if it is absent. The video cache lives inside
        // pathCache, so it is counted there and not added separately.
        return formatSize(
            (getFolderSize(CommonInitProvider.appContext.cacheDir) + getFolderSize(
                CommonInitProvider.appContext.getDir("webview", Context.MODE_PRIVATE)
            ) + getFolderSize(pathTemp) + getFolderSize(pathCache) + getFolderSize(pathGlideImgCache)).toDouble()
        )
    }

    @JvmStatic
    fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return size.toString() + "B"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Building from the double's string form keeps its shortest decimal form before
            // rounding.
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return (result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB")
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB"
    }

    @JvmStatic
    fun clearBlueMoonCacheSize() {
        // Runs as a detached IO coroutine and returns at once, so callers cannot wait for the
        // deletion to finish. Each folder is emptied but kept, since deleteThisPath defaults to
        // false. The set of folders matches the ones summed in getCacheSize.
        GlobalScope.launch(Dispatchers.IO) {
            FileUtil.deleteFolderFile(CommonInitProvider.appContext.cacheDir.absolutePath)
            FileUtil.deleteFolderFile(pathTemp)
            FileUtil.deleteFolderFile(pathCache)
            FileUtil.deleteFolderFile(pathGlideImgCache)
            FileUtil.deleteFolderFile(CommonInitProvider.appContext.getDir("webview", Context.MODE_PRIVATE).absolutePath)
        }
    }

    /**
     * Selects the digest algorithm used by validateFile.
     */
    enum class TypeEnum {
        MD5, SHA1, SHA256
    }

    @Throws(IOException::class)
    @JvmStatic
    fun getVideoThumbnail(videoUrl: String): String? {
        val retriever = MediaMetadataRetriever()
        try {
            // The source is given as a path or URL string; a bad source throws
            // IllegalArgumentException, which is caught below.
            retriever.setDataSource(videoUrl)
            // frameAtTime with no time argument returns a representative frame, or null when none
            // can be decoded.
            val bitmap = retriever.frameAtTime
            val url: String = if (bitmap == null) {
                return null
            } else {
                saveBitmap(bitmap) ?: return null
            }
            return url
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            try {
                // release runs in finally so the native retriever is freed on both the success and
                // the error paths.
                retriever.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        return null
    }

    @JvmStatic
    fun saveBitmap(bm: Bitmap): String? {
        val tmpDir = File(pathTemp)
        // Names use a timestamp to the second, so two saves in the same second share a name; the
        // existing file is deleted and the later save replaces it. The temp folder is emptied by
        // init, so these images last only until the next init call.
        val img = File(tmpDir.absolutePath, "image_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".png")
        if (img.exists()) {
            img.delete()
        }
        try {
            val fos = FileOutputStream(img)
            // PNG is lossless, so the quality value 90 is ignored by compress.
            bm.compress(Bitmap.CompressFormat.PNG, 90, fos)
            fos.flush()
            fos.close()
            return img.absolutePath
        } catch (e: FileNotFoundException) {
            LogUtils.e("file not found")
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun getFileFromPath(path: String): File? {
        return if (path.startsWith("content://")) {
            val contentUri = Uri.parse(path)
            getFileFromUri(contentUri)
        } else {
            File(path)
        }
    }

    private fun getFileFromUri(uri: Uri): File? {
        var result: File? = null
        // Reads the MediaStore DATA column, which holds a filesystem path for the URI's row.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? =
            CommonInitProvider.appContext.contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                // Throws IllegalArgumentException if the provider does not return that column. No
                // cursor, no rows or a null value all leave the result null.
                val columnIndex: Int = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val filePath: String? = it.getString(columnIndex)
                if (filePath != null) {
                    result = File(filePath)
                }
            }
        }
        return result
    }

}
