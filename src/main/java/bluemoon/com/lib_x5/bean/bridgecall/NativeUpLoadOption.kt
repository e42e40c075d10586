package bluemoon.com.lib_x5.bean.bridgecall

import java.io.Serializable

// 用于接收H5 jsbridge传递过来的 参数模型
open class NativeUpLoadOption(
    var androidPicCompressConstraint: AndroidPicCompressConstraint? = null // Android图片压缩约束，可不传
):Serializable
