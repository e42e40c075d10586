/*
 * Maps paths to md5 strings in one shared map. The key is LibPicMd5Util.md5 of the path, so update
 * and getMd5ByPath must derive the same key.
 */
package cn.com.valnelor.lib_picture.utils

/**
 * 待校验列表map
 */
class LibPicMd5PathMapUtil {
    companion object {

        private val map: HashMap<String, String> = HashMap()

        fun update(path: String, md5: String) {
            map[LibPicMd5Util.md5(path)] = md5
        }

        fun clear() {
            map.clear()
        }

        fun getMd5ByPath(path: String): String? {
            return map[LibPicMd5Util.md5(path)]
        }
    }
}
