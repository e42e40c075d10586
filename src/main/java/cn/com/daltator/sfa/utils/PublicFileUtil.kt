/*
 * Saves images into the shared Pictures area. saveImageUrlToSystemAlbum chains the steps: check
 * storage permission, download the url to a cache file, copy that file into Pictures/WBSFAAlbum
 * under a name derived from the url, delete the cache copy, then report the result.
 * saveImageFileToPublicDir does the copy in two ways. On Android 10 and later it goes through a
 * MediaStore row and returns that row's content uri string. Below that it writes a plain file,
 * asks the media scanner to index it, and returns the file path. Failure in any step is reported
 * as false with an empty path, or as null.
 */
package cn.com.daltator.sfa.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.hjq.permissions.XXPermissions
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class PublicFileUtil {
    companion object {
        /**
         * 保存图片到系统相册
         * @param context
         * @param url 图片地址
         * @param callback 回调  true：成功
         */
        @JvmStatic
        @Suppress("MemberVisibilityCanBePrivate")
        fun saveImageUrlToSystemAlbum(
            context: Context,
            url: String?,
            callback: (isSuccess: Boolean, filePath: String) -> Unit
        ) {
            // Each branch below ends in one call to callback, with an empty path whenever the step
            // fails.
            checkSavePhotoStoragePermission(context) { isGrantedPermission ->
                if (isGrantedPermission) {
                    if (url.isNullOrEmpty()) {
                        callback.invoke(false, "")
                        return@checkSavePhotoStoragePermission
                    } else {
                        FileDownloadUtil.downloadFileToCachePath(url) { isSuccess, savedPath ->  //保存到公有目录,并保存为固定的文件名
                            if (isSuccess) {  //公有目录名
                                val publicFolderName = "WBSFAAlbum"
                                //公有目录图片文件名，md5(url)+".png"
                                val urlMd5 = MD5Util.getMessageDigest(url.toByteArray())
                                    .lowercase()
                                val publicFileName = "img_${urlMd5}.png"
                                val savePublicPath = saveImageFileToPublicDir(
                                    context,
                                    savedPath,
                                    publicFolderName,
                                    publicFileName
                                )
                                // The cache file is deleted whether or not the copy into the
                                // public folder succeeded.
                                File(savedPath).delete()
                                // Success is judged only by whether a non-empty path or uri string
                                // came back.
                                callback.invoke(
                                    !savePublicPath.isNullOrEmpty(),
                                    if (savePublicPath.isNullOrEmpty()) "" else savePublicPath
                                )
                            } else {
                                callback.invoke(false, "")
                            }
                        }
                    }
                } else {
                    callback.invoke(false, "")
                }
            }
        }


        /**
         * 检测存储权限
         * 
         * @param context
         * @param callback 回调  true：已授权
         */
        @JvmStatic
        fun checkSavePhotoStoragePermission(context: Context, callback: (Boolean) -> Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //android 10.0 及以上，使用到系统相册，不需要检测权限
                // Here the callback runs synchronously, before this method returns. Below Android
                // 10 it runs later, when the permission request completes.
                callback.invoke(true)
            } else { // android 10.0 以下，检测存储权限
                val permissions = ArrayList<String>()
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                XXPermissions.with(context)
                    .permission(permissions)
                    .request { permissions, all ->
                        callback.invoke(all)
                    }
            }
        }


        /**
         * 保存普通文件到公共目录，返回结果为运行路径或uri的字符串
         *
         * @param context
         * @param orgFilePath 原始文件路径
         * @param publicFileDirName 公共图片目录下的子目录名称
         * @param toPublicFileName 保存的文件名称
         * @return 成功：转存后的文件路径或uri，失败：null
         */
        @JvmStatic
        @Suppress("MemberVisibilityCanBePrivate")
        fun saveImageFileToPublicDir(
            context: Context,
            orgFilePath: String,
            publicFileDirName: String,
            toPublicFileName: String
        ): String? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //android 10.0 及以上，使用到系统相册
                // Example: "img_ab12.png" becomes "img_ab12". Every occurrence of ".png" or ".jpg"
                // anywhere in the name is removed, not only a trailing one.
                val name = toPublicFileName
                    .replace(".png", "")
                    .replace(".jpg", "")
                val mineType = "image/jpeg" //图片的类型
                val values = ContentValues()
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name) //文件名
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mineType) //文件类型
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + publicFileDirName
                ) //保存根目录为DIRECTORY_PICTURES，因此需要创建子目录
                values.put(MediaStore.Images.ImageColumns.TITLE, name) //标题
                val uri: Uri
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val resolver = context.contentResolver
                // A failed insert returns null before any data is copied.
                val canditateURI = resolver.insert(uri, values) ?: return null
                try {
                    canditateURI.let {
                        resolver.openOutputStream(canditateURI)?.use {
                            // A path starting with "/" is read as a file. Anything else is parsed
                            // as a uri and opened read-only through the content resolver.
                            val input = if (orgFilePath.startsWith("/")) {
                                FileInputStream(orgFilePath)
                            } else {
                                ParcelFileDescriptor.AutoCloseInputStream(
                                    context.contentResolver.openFileDescriptor(
                                        Uri.parse(
                                            orgFilePath
                                        ), "r"
                                    )!!
                                )
                            }
                            input.use { source -> source.copyTo(it) } //输出内容
                        } ?: throw IOException("Output stream unavailable")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Removes the partly written row so a failed copy leaves no entry in the
                    // album. runCatching keeps a failing delete from escaping the catch block.
                    runCatching { resolver.delete(canditateURI, null, null) }
                    return null
                }
                // The returned value is a content uri string, not a file path.
                canditateURI.toString()
            } else {
                try {
                    val input = if (orgFilePath.startsWith("/")) {
                        FileInputStream(orgFilePath)
                    } else {
                        ParcelFileDescriptor.AutoCloseInputStream(
                            context.contentResolver.openFileDescriptor(
                                Uri.parse(orgFilePath),
                                "r"
                            )!!
                        )
                    }
                    val dir = File(
                        Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_PICTURES + File.separator + publicFileDirName
                    )
                    // Creates the album folder under external storage Pictures on first use.
                    if (!dir.exists()) dir.mkdirs()
                    val saveFilePath = dir.path + File.separator + toPublicFileName
                    input.use {
                        // use closes both streams even if the copy throws. An existing file with
                        // the same name is overwritten.
                        FileOutputStream(saveFilePath).use { output -> input.copyTo(output) }
                    }
                    // A failed scan is only logged; the file is already written and its path is
                    // still returned.
                    try {
                        //扫描系统相册
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(saveFilePath),
                            arrayOf("image/jpg")
                        ) { path, uri -> }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    saveFilePath //成功原路径
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }
}
