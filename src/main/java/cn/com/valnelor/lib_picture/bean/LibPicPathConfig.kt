/*
 * Serializable choice of save location, app-private by default or public pictures, plus a
 * directory name defaulting to "sys".
 */
package cn.com.valnelor.lib_picture.bean

import java.io.Serializable

class LibPicPathConfig(val pathType: PathType = PathType.PRIVATE_PATH,
                       val dirName: String = "sys") : Serializable {

    enum class PathType: Serializable {
        PRIVATE_PATH, PUBLIC_PATH_PICTURES
    }

    val isPrivatePath: Boolean
        get() = pathType == PathType.PRIVATE_PATH
}
