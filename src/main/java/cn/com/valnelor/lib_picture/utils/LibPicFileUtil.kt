/*
 * Copies images into a public Pictures folder and pages through MediaStore images in a named
 * bucket. On Android 10 and later, copyFileToPublicDir inserts a MediaStore row and streams the
 * file into its Uri, returning the Uri string. On older versions it copies into external storage
 * directly, requests a media scan and returns the file path. getPublicFiles lists the bucket
 * newest first using LibPicDataHolder.currentOffset, which it also advances, so a pageIndex of 0
 * must begin each new listing. Every PathType maps to Pictures and the external images collection.
 */
package cn.com.valnelor.lib_picture.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.bean.LibPicLocalMedia
import cn.com.valnelor.lib_picture.bean.LibPicPathConfig
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

class LibPicFileUtil {

    companion object {

        /**
         * copyFileToPublicDir
         *
         * @param orgFilePath 需要复制的文件全路径
         * @param publicFileDirName 公共目录下文件夹名称
         * @param publicFileName 公共目录下文件保存时的名字，
         * @return 返回保存到公共目录下的路径或Uri，若为null则为失败
         */
        fun copyFileToPublicDir(context: Context, orgFilePath: String, publicFileType: LibPicPathConfig.PathType, publicFileDirName: String, publicFileName: String): String? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, publicFileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    // For example, publicFileDirName "Album" gives "Pictures/Album".
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "${getDirPathNameByPathType(publicFileType)}${File.separator}${publicFileDirName}")
                    put(MediaStore.MediaColumns.TITLE, publicFileName + ".jpg")
                }

                val collection = getDirPathUriByPathType(publicFileType)

                val contentResolver = context.contentResolver
                // insert can return null, in which case the copy is skipped and the method returns
                // null.
                val targetFileUri: Uri? = contentResolver.insert(collection, values) //创建文件，获取到Uri

                targetFileUri?.let { uri ->
                    try {
                        // A null stream is turned into an exception so it reaches the cleanup in
                        // the catch.
                        val out: OutputStream = contentResolver.openOutputStream(uri) ?: throw IOException("no output stream")// 获取到输出流
                        out.use {
                            val orgFileInputStream = FileInputStream(File(orgFilePath))// 获取需要复制的文件流
                            orgFileInputStream.use { input -> input.copyTo(out) }
                            it.close()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Deletes the just-inserted row so no empty entry is left. runCatching
                        // keeps a failed delete from escaping before null is returned.
                        runCatching { contentResolver.delete(uri, null, null) }
                        return null
                    }
                }

                return targetFileUri?.toString()
            } else {
                try {
                    val orgFile = File(orgFilePath)
                    // Legacy layout: the external storage root, then Pictures, then the folder
                    // name.
                    val targetDir = File(Environment.getExternalStorageDirectory().path + File.separator + getDirPathNameByPathType(publicFileType) + File.separator + publicFileDirName)
                    if (!targetDir.exists()) {
                        targetDir.mkdirs()
                    }
                    val targetFilePath = File(targetDir.path + File.separator + publicFileName + ".jpg")
                    LibPicLogUtil.logE("targetFilePath=${targetFilePath.path}")
                    // The true flag overwrites an existing file with the same name.
                    orgFile.copyTo(targetFilePath, true)
                    // 刷新系统相册
                    try {
                        // Asks the media scanner to index the new file. A failure here does not
                        // fail the copy.
                        MediaScannerConnection.scanFile(context, arrayOf(targetFilePath.path), arrayOf("image/jpg")) { _, _ ->
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return targetFilePath.path
                } catch (e: Exception) {
                    // Falls through to the null return below.
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Builds the same path as the legacy copy for Pictures without touching disk, e.g.
         * ("Album", "img1") gives root/Pictures/Album/img1.jpg.
         */
        fun getAbsolutePath(publicFileDirName: String, publicFileName: String): String {
            val targetDir = File(Environment.getExternalStorageDirectory().path + File.separator + getDirPathNameByPathType(LibPicPathConfig.PathType.PUBLIC_PATH_PICTURES) + File.separator + publicFileDirName)
            val targetFilePath = File(targetDir.path + File.separator + publicFileName + ".jpg")
            return targetFilePath.path
        }

        /**
         * Counts rows in the configured bucket by querying only _ID. Returns 0 if the query throws
         * or yields no cursor.
         */
        fun getAllFileCount(context: Context, picConfig: LibPicConfig): Int {
            var count = 0
            try {
                val collection = getDirPathUriByPathType(picConfig.fileSavePath.pathType)
                val contentResolver = context.contentResolver
                val cursor = contentResolver?.query(
                    collection,
                    arrayOf(MediaStore.Images.Media._ID),
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?",
                    arrayOf(picConfig.fileSavePath.dirName),
                    null
                )
                cursor?.moveToFirst()
                count = cursor?.count ?: count
                cursor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return count
        }

        /**
         * Returns null only when the query yields no cursor. After an exception, it returns
         * whatever rows were collected before it, possibly none.
         */
        fun getPublicFiles(
            context: Context,
            publicFileType: LibPicPathConfig.PathType,
            publicFileDirName: String,
            pageIndex: Int,
            pageSize: Int, // 查询数目上限
            handleHuaweiAndroid10: Boolean
        ): ArrayList<LibPicLocalMedia>? {
            val publicFileUris: ArrayList<LibPicLocalMedia> = ArrayList()
            try {
                val collection = getDirPathUriByPathType(publicFileType)
                val contentResolver = context.contentResolver
                // Other pageIndex values are not used; paging simply continues from the stored
                // offset.
                if (pageIndex == 0) LibPicDataHolder.currentOffset = 0
                // Above Android 10, limit and offset go through query-argument Bundle keys. On
                // Android 10 and below, they are appended to the sort string, e.g. pageSize 20 at
                // offset 40 gives "date_modified desc limit 20 offset 40".
                val cursor = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    val bundle = Bundle().apply {
                        putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)
                        putInt(ContentResolver.QUERY_ARG_OFFSET, LibPicDataHolder.currentOffset)
                        putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_MODIFIED))
                        putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                        putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?")
                        putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,  arrayOf(publicFileDirName))
                    }
                    contentResolver?.query(collection, null, bundle, null)
                } else {
                    contentResolver?.query(
                        collection,
                        null,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?",
                        arrayOf(publicFileDirName),
                        MediaStore.Images.Media.DATE_MODIFIED +" desc limit " + pageSize + " offset " + LibPicDataHolder.currentOffset
                    )
                } ?: return null

                // getColumnIndexOrThrow throws if a column is absent, and the catch below turns
                // that into the list collected so far.
                val dataCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dateModifiedCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                val displayNameCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idCol)
                    // Content Uri for each row: the collection Uri with the row id appended.
                    val uri = collection.buildUpon().appendPath(id.toString()).build().toString()
                    val strDataModified = cursor.getLong(dateModifiedCol).toString()
                    // 秒级时间戳转换为毫秒
                    val dateModified = if (strDataModified.length == 10) {
                        strDataModified.toLong() * 1000L
                    } else strDataModified.toLong()
                    val displayName = cursor.getString(displayNameCol)
                    val size = cursor.getLong(sizeCol)
                    val media = LibPicLocalMedia(uri, displayName, dateModified, size)
                    // Only on Android 10 with the flag set, one of the listed brands, and no SD
                    // card mounted. Then the DATA file path is stored as absolutePath, which
                    // checkOperate also checks against md5s.
                    if (handleHuaweiAndroid10 && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && (Build.BRAND.equals("huawei", true) || Build.BRAND.equals("honor", true) || Build.BRAND.equals("nova", true)) && !LibPicStorageUtil.isSDMounted(context)) {
                        media.absolutePath = cursor.getString(dataCol)// 华为Android10在不使用SD卡情况下使用DATA字段路径
                    }

                    publicFileUris.add(media)
                }
                // Advances by pageSize and not by the rows actually read, e.g. a page of 7 out of
                // 20 still moves the offset by 20.
                LibPicDataHolder.currentOffset += pageSize
                cursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return publicFileUris
        }

        /**
         * 获取文件MIME类型
         * @throws IOException
         */
        @Throws(IOException::class)
        private fun getMimeType(path: String?): String {
            if (path == null) {
                return "*/*"
            }
            val media = MediaMetadataRetriever()
            var mimeType = "*/*"
            try {
                media.setDataSource(path)
                mimeType = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: "*/*"
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                media.release()
            }
            return mimeType
        }

        private fun getDirPathNameByPathType(publicFileType: LibPicPathConfig.PathType): String {
            return when (publicFileType) {
                LibPicPathConfig.PathType.PUBLIC_PATH_PICTURES -> {
                    Environment.DIRECTORY_PICTURES
                }
                else -> Environment.DIRECTORY_PICTURES
            }
        }

        private fun getDirPathUriByPathType(publicFileType: LibPicPathConfig.PathType): Uri {
            return when (publicFileType) {
                LibPicPathConfig.PathType.PUBLIC_PATH_PICTURES -> {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
        }
    }
}
