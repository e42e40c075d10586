/*
 * Holds shared string keys and action names used to pass picture data between screens, plus the
 * identify marker and secret that the EXIF check in LibPathManager compares against when
 * skipDateStr is set.
 */
package cn.com.valnelor.lib_picture.utils

class LibPicConstant {

    companion object {

        // 定制水印标识
        const val IMAGE_IDENTIFY_CODE = "ed22e4291296cbe0824067df89de9840"
        // 定制水印密钥
        const val IMAGE_IDENTIFY_SECRET = "<IMAGE_IDENTIFY_SECRET>"

        const val CODE_CAMERA = "code_camera"
        // 点击图片
        const val KEY_IMAGE_POSITION = "key_image_position"

        // 传递的数据
        const val KEY_DATA = "data"
        // 传递的数据名字
        const val KEY_DATA_FILE_NAME = "data_file_name"
        // 传递的数据大小
        const val KEY_DATA_FILE_SIZE = "data_file_size"
        // 数据改变
        const val ACTION_DATA_CHANGED = "action_data_changed"

        // 加载更多
        const val ACTION_LOAD_MORE = "action_load_more"
    }
}
