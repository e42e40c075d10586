/*
 * Works like FaceDetectFailFlagCallback but takes a list. It converts the failing MD5s to an
 * array, reports them as abnormal and continues with the shared upload state.
 */
package cn.com.daltator.sfa.utils.picupload

import cn.com.daltator.sfa.api.http.SfaNewApi

import java.util.ArrayList

internal class FlagAbnormalCallback(private val failMd5Array: ArrayList<String>) : () -> Unit {

    override fun invoke() {
        // 标记异常数据
        SfaNewApi.flagAbnormalData(failMd5Array.toTypedArray(), null)
        // 继续流程
        PicUploadUtil.callBackInvoke(true, PicUploadUtil.uploadResultUrls, PicUploadUtil.picMd5Array, PicUploadUtil.originLocalPaths, false, false)
    }

}
