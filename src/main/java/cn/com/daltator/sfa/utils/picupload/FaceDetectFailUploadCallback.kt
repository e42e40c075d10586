/*
 * Resumes the flow with the shared upload state, passing true as the last flag.
 */
package cn.com.daltator.sfa.utils.picupload

internal object FaceDetectFailUploadCallback : () -> Unit {

    override fun invoke() {
        PicUploadUtil.callBackInvoke(true, PicUploadUtil.uploadResultUrls, PicUploadUtil.picMd5Array, PicUploadUtil.originLocalPaths, false, true)
    }

}
