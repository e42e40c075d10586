/*
 * Describes one local media item by path, display name, modification time and length, and deletes
 * it through either the content resolver or the file system.
 */
package cn.com.valnelor.lib_picture.bean

import android.content.Context
import android.net.Uri

import java.io.File

class LibPicLocalMedia(
    val path: String,
    val displayName: String,
    val lastModifyTimeMills: Long,
    val length: Long) {

    var absolutePath: String? = null

    fun pathIsUri(): Boolean = !path.startsWith("/")

    fun delete(context: Context): Boolean {
        try {
            if (pathIsUri()) {
                context.contentResolver?.apply {
                    delete(Uri.parse(path), null, null)
                }
            } else {
                val file = File(path)
                if (file.isDirectory) {
                    file.deleteRecursively()
                } else {
                    file.delete()
                }
            }
            // True only means nothing threw; the resolver's row count and File delete results are
            // ignored.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}
