package bluemoon.com.lib_x5.bean.bridgecall

// mimeType 取值参考 <com.luck.picture.lib.config.SelectMimeType>
data class OpenAlbumOption(
    var maxVideoSelectNum: Int = 1,
    var maxSelectNum: Int = 1,
    var mimeType: Int = 0,
    var isShowCamera: Boolean = true
): OpenBasicOption()
