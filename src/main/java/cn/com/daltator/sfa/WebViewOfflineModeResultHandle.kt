/*
 * For offline-mode uploads, stores the picture list on the upload parameter and calls the page's
 * named JavaScript callback with it.
 */
package cn.com.daltator.sfa

import bluemoon.com.lib_x5.bean.NativeUploadParam
import bluemoon.com.lib_x5.utils.JsUtil

/** 离线模式下，图片上传结果回调到WebView */
internal class WebViewOfflineModeResultHandle(
    private val param: NativeUploadParam,
    private val activity: WebViewActivity
) : Function1<ArrayList<NativeUploadParam.PicInfo>, Unit> {

    override operator fun invoke(picInfoList: ArrayList<NativeUploadParam.PicInfo>) {
        val uploadParam = param
        // The assignment changes param itself, because uploadParam is only another reference to
        // it.
        uploadParam.picInfo = picInfoList

        JsUtil.runJsMethod(
            activity.webView, activity.vm.mNativeUploadCallbackName,
            uploadParam
        )
    }
}
