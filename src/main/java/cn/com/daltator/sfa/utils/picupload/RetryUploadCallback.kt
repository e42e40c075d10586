/*
 * Retries the upload of the image at the shared current index, showing a wait dialog first.
 * Nothing happens when no pending path list is set.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context

internal class RetryUploadCallback(private val context: Context) : () -> Unit {

    override fun invoke() {
        val currentNeedUploadPaths = PicUploadUtil.needUploadPaths
        if (null != currentNeedUploadPaths) {
            val c = context
            PicUploadUtil.showWaitDialog(c, false)
            PicUploadUtil.uploadFileRequest(c, currentNeedUploadPaths[PicUploadUtil.currentUploadIndex])
        }
    }

}
