package bluemoon.com.lib_x5.bean.bridgecall

//0表示图片
//1表示视频
//2表示图片和视频
data class OpenCameraOption(
    var type: Int = 0
): OpenBasicOption()
