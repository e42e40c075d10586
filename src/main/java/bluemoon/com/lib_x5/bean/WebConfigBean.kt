package bluemoon.com.lib_x5.bean

import java.io.Serializable

/**
 * WebView的一些属性配置
 * ignoreAlbumCompress  是否忽略相册图片的压缩，true忽略图片压缩，false需要压缩
 */
data class WebConfigBean(var ignoreAlbumCompress:Boolean? = false): Serializable
