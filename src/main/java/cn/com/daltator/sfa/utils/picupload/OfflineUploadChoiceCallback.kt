/*
 * Carries out the user's choice from the offline upload dialog. Choice 1 starts uploading
 * imagePaths at once. Choice 2 copies paths into the cache directory and passes the copies to
 * callBackInvoke with its first flag false and its fifth flag true.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context

import java.util.ArrayList

internal class OfflineUploadChoiceCallback(private val context: Context, private val imagePaths: ArrayList<String>, private val paths: ArrayList<String>) : (Int) -> Unit {

    override fun invoke(choiceIndex: Int) {
        // Any other index does nothing.
        when (choiceIndex) {
            1 -> {
                //流量上传
                PicUploadUtil.startUpload(context, imagePaths, 0L)
            }
            2 -> {
                //离线上传
                val result = PictureUploadService.copyFilesToCacheDir(context, paths, PicUploadUtil.mSkuDetect)
                PicUploadUtil.callBackInvoke(false, result, PicUploadUtil.picMd5Array, PicUploadUtil.originLocalPaths, true, false)
            }
        }
    }

}
