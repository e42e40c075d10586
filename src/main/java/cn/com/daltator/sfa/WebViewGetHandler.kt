/*
 * Handles responses to HTTP requests made from WebViewActivity. A body is parsed into ResultBase,
 * and responseCode 0 goes to onSuccessResponse with the body parsed again into the requested
 * class. Other codes go to onErrorResponse, any exception while parsing goes to
 * onSuccessException, and transport failures go to onFailureResponse. onFinish hides the wait
 * dialog when asked to and reports the request code back to the activity.
 */
package cn.com.daltator.sfa

import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.liblog.LogUtils
import cn.com.daltator.sfa.api.http.WithContextTextHttpResponseHandler
import cn.com.daltator.sfa.module.base.interf.IHttpResponse

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation

/** WebView 页面请求的响应处理 */
internal class  WebViewGetHandler(
    private val activity: WebViewActivity,
    reqCode: Int,
    clazz: Class<*>,
    private val isShowDialog: Boolean,
    private val iHttpResponse: IHttpResponse?
) : WithContextTextHttpResponseHandler(activity, reqCode, clazz) {

    override fun onFinish() {
        super.onFinish()
        if (isShowDialog) {
            activity.hideWaitDialog()
        }
        activity.onFinishResponse(reqCode)
    }

    override fun onSuccess(statusCode: Int, responseString: String?) {
        // With no listener the result is dropped, but onFinish still hides the dialog and notifies
        // the activity.
        if (iHttpResponse == null) {
            return
        }
        try {
            val resultBase: ResultBase =
                FastJsonInstrumentation.parseObject(responseString, ResultBase::class.java) as ResultBase

            // For example, responseCode 0 counts as success, while 1001 passes the already parsed
            // base result to onErrorResponse.
            if (resultBase.responseCode == 0) {
                iHttpResponse.onSuccessResponse(
                    reqCode,
                    responseString,
                    FastJsonInstrumentation.parseObject(responseString, clazz) as ResultBase
                )

            } else {
                iHttpResponse.onErrorResponse(reqCode, resultBase)
            }

        } catch (e: Exception) {
            LogUtils.e(activity.defaultTag, e.message)
            iHttpResponse.onSuccessException(reqCode, e)
        }
    }

    override fun onFailure(
        statusCode: Int,
        responseString: String?,
        throwable: Throwable?
    ) {
        if (iHttpResponse == null) {
            return
        }
        LogUtils.e(activity.defaultTag, throwable!!.message)
        iHttpResponse.onFailureResponse(reqCode, throwable)
    }
}
