/*
 * Takes the paths left after the MD5 check and starts their upload, first asking for a
 * network-quality check when offline upload mode is on.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context

class CheckMd5ResultCallback(
    private val haveOfflineUploadMode: Boolean,
    private val context: Context
) : (ArrayList<String>) -> Unit {
    override fun invoke(checkMd5ResultPaths: ArrayList<String>) {

        // An empty list ends the flow here, so no upload starts and no result is passed on.
        if (checkMd5ResultPaths.isEmpty()) {
            return
        }

        if (haveOfflineUploadMode) {
            PicUploadNetworkUtil.isNetworkGoodForUploadPic(
                NetworkGoodCallback(
                    context,
                    checkMd5ResultPaths
                )
            )
        } else {
            PicUploadUtil.startUpload(context, checkMd5ResultPaths)
        }
    }
}
