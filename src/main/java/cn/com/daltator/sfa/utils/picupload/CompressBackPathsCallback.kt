/*
 * Takes the image paths left after the MD5 check and starts their upload, running a network check
 * first when offline upload mode is on.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context

import java.util.ArrayList

internal class CompressBackPathsCallback(private val haveOfflineUploadMode: Boolean, private val context: Context) : (ArrayList<String>) -> Unit {

    override fun invoke(checkMd5ResultPaths: ArrayList<String>) {
        // An empty list leaves nothing to upload, so the method stops here.
        if (checkMd5ResultPaths.isEmpty()) return
        if (haveOfflineUploadMode) {
            //支持离线上传，检测当前网络是否支持推荐的上行入校，如果支持，那么直接执行上传，否则给出选择框
            PicUploadNetworkUtil.isNetworkGoodForUploadPic(CompressBackUploadCallback(context, checkMd5ResultPaths))
        } else {
            //不支持离线上传，直接开启上传
            PicUploadUtil.startUpload(context, checkMd5ResultPaths)
        }
    }

}
