/*
 * Places the uploaded picture list on the original upload parameter and passes it to the page's
 * JavaScript callback, whose name the activity's view model holds.
 */
package cn.com.daltator.sfa

import bluemoon.com.lib_x5.bean.NativeUploadParam
import bluemoon.com.lib_x5.utils.JsUtil

/** 图片上传之后的回调，执行JS回传上传结果 */
internal class WebViewNativeUploadCallback(
    private val param: NativeUploadParam,
    private val activity: WebViewActivity
) : Function1<ArrayList<NativeUploadParam.PicInfo>, Unit> {

    override operator fun invoke(picInfoList: ArrayList<NativeUploadParam.PicInfo>) {
        val uploadParam = param
        // uploadParam is the same object as param, so the caller's parameter also gets the new
        // list.
        uploadParam.picInfo = picInfoList

        JsUtil.runJsMethod(
            activity.webView,
            activity.vm.mNativeUploadCallbackName,
            uploadParam
        )
    }
}
