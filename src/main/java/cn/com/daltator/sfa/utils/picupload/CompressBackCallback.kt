/*
 * Function object that forwards a compressed-path list to handleCompressBack, along with the
 * MD5-check and offline-mode flags it was built with.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context

class CompressBackCallback(
    private val context: Context,
    private val needCheckMd5: Boolean,
    private val haveOfflineUploadMode: Boolean
) : (ArrayList<String>) -> Unit {

    override fun invoke(result: ArrayList<String>) {
        PicUploadUtil.handleCompressBack(
            context,
            needCheckMd5,
            haveOfflineUploadMode,
            result
        )
    }
}
