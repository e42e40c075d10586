/*
 * Acts on the network check result for a fixed list of paths. A good network starts the upload at
 * once; otherwise the user is offered the offline upload choice for the same list.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context

import java.util.ArrayList

internal class CompressBackUploadCallback(private val context: Context, private val checkMd5ResultPaths: ArrayList<String>) : (Boolean) -> Unit {

    override fun invoke(_flag: Boolean) {
        if (_flag) {
            //网络满足上传条件，直接上传
            PicUploadUtil.startUpload(context, checkMd5ResultPaths)
        } else {
            PicUploadUtil.showOfflineUploadChooseDialog(context, checkMd5ResultPaths)
        }
    }

}
