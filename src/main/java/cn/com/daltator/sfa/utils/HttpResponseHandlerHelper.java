/*
 * Builds the response callback used for HTTP requests. It parses the body into the handler's class
 * and expects a ResultBase. A response code of 0 goes to onSuccessResponse and any other code goes
 * to onErrorResponse. Parse or callback errors go to onSuccessException, and transport failures go
 * to onFailureResponse. Each outcome is logged with the handler's uuid and a timestamp. When a
 * PopupWindow is passed and is no longer showing, the listener is not called, so results for a
 * closed popup are dropped.
 */
package cn.com.daltator.sfa.utils;

import android.content.Context;
import android.widget.PopupWindow;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.liblog.NetLogUtils;
import cn.com.daltator.sfa.api.http.WithContextTextHttpResponseHandler;
import cn.com.daltator.sfa.module.newbase.IHttpResponse;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;

public class HttpResponseHandlerHelper {
    /**
     * 方法描述：生成一个网络请求回调
     *
     * @param context          上下文
     * @param code             请求code
     * @param clazz            解析类型.class
     * @param iHttpResponse    回调参数
     * @param resultBasePopUti 数据返回时，PopupWindow是否正在显示
     * @return 生成的回调
     */
    public static WithContextTextHttpResponseHandler getHandler(final Context context, final int code, final Class clazz, final IHttpResponse iHttpResponse, final PopupWindow resultBasePopUti) {
        return new WithContextTextHttpResponseHandler(context, code, clazz) {

            @Override
            public void onSuccess(int code, String response) {
                // With no listener, the success path stops here and logs nothing.
                if (iHttpResponse == null) {
                    return;
                }
                // A null popup means no visibility check. A popup that has been dismissed blocks
                // delivery.
                if (resultBasePopUti != null) {
                    //如果被释放则不往下执行
                    if (!resultBasePopUti.isShowing()) {
                        return;
                    }
                }
                Object obj = null;
                try {
                    obj = FastJsonInstrumentation.parseObject(response, getClazz());
                    // A parse result that is not a ResultBase, including null, is thrown into the
                    // catch below and reported as an exception.
                    if (!(obj instanceof ResultBase)) {
                        throw new Exception("转换ResultBase失败-->" + response);
                    }

                    ResultBase result = (ResultBase) obj;
                    // Only code 0 counts as success. Any other value, for example 1, is logged as
                    // not successful and passed to onErrorResponse together with the parsed
                    // result.
                    if (result.getResponseCode() == 0) {
                        NetLogUtils.dNetResponse("TAG_HTTP_RESPONSE_SUCCESS", getUuid(), System.currentTimeMillis(), response);
                        iHttpResponse.onSuccessResponse(getReqCode(), response, result);
                    } else {
                        NetLogUtils.eNetResponse("TAG_HTTP_RESPONSE_NOT_SUCCESS", getUuid(), System.currentTimeMillis(), response, new Exception("resultBase.getResponseCode() = " + result.getResponseCode() + "-->" + response));
                        iHttpResponse.onErrorResponse(getReqCode(), result);
                    }
                } catch (Exception e) {
                    // Listener calls sit inside the try, so an exception thrown by
                    // onSuccessResponse or onErrorResponse also ends up in onSuccessException.
                    LogUtils.e(e.toString());
                    NetLogUtils.eNetResponse("TAG_HTTP_RESPONSE_EXCEPTION", getUuid(), System.currentTimeMillis(), response, e);
                    iHttpResponse.onSuccessException(getReqCode(), e);
                }
            }

            @Override
            public void onFailure(int code, String response, Throwable throwable) {
                // The failure is logged before the listener and popup checks, so it is recorded
                // even when no callback is made.
                NetLogUtils.eNetResponse("TAG_HTTP_RESPONSE_FAILURE", getUuid(), System.currentTimeMillis(), response, throwable);
                if (iHttpResponse == null) {
                    return;
                }
                if (resultBasePopUti != null) {
                    //如果被释放则不往下执行
                    if (!resultBasePopUti.isShowing()) {
                        return;
                    }
                }
                iHttpResponse.onFailureResponse(getReqCode(), throwable);
            }
        };
    }
}
