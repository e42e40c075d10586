/*
 * Receives the network-quality verdict. A good network starts uploading the paths at once;
 * otherwise the user is offered the offline-upload choice for the same paths.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context

class NetworkGoodCallback(
    private val context: Context,
    private val checkMd5ResultPaths: ArrayList<String>
) : (Boolean) -> Unit {
    override fun invoke(isNetworkGood: Boolean) {
        if (isNetworkGood) {
            PicUploadUtil.startUpload(context, checkMd5ResultPaths)

        } else {

            //网络不好，提示选择离线上传
            PicUploadUtil.showOfflineUploadChooseDialog(
                context,
                checkMd5ResultPaths
            )

        }
    }
}
