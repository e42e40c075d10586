/*
 * Calls callBackInvoke with its first flag false and an empty result list.
 */
package cn.com.daltator.sfa.utils.picupload

internal object RetryEmptyCallback : () -> Unit {

    override fun invoke() {
        PicUploadUtil.callBackInvoke(false, ArrayList(), PicUploadUtil.picMd5Array, PicUploadUtil.originLocalPaths, false, false)
    }

}
