/*
 * Turns a text HTTP reply into a typed callback. A 200 reply with a body is parsed as ResultData.
 * On business success, data goes to success(), either directly for scalar types or re-parsed into
 * cls. On business failure, fail() is called first, and then token and menu handling run. An empty
 * body, a non-200 status, a transport failure or any exception thrown along the way all end in
 * fail().
 */
package cn.com.daltator.sfa.api.http

import android.content.Context

import cn.com.daltator.lib_module.bean.ResultData
import cn.com.daltator.sfa.AppContext
import cn.com.daltator.sfa.utils.AppNetHandler
import cn.com.daltator.sfa.utils.DialogUtils

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation

/**
 * cls is needed because T is erased at runtime. It decides whether data is passed through or
 * parsed again. ctx defaults to the AppContext singleton.
 */
abstract class HttpResponseHandler<T>(val cls: Class<T>,val ctx: Context = AppContext.getInstance()) :WithContextTextHttpResponseHandler(ctx) {

    abstract fun success(resultObj: T?)

    abstract fun fail(code:Int, msg:String?)

    override fun onSuccess(statusCode: Int, responseString: String?) {
        try{
            if( statusCode == 200) {
                if(!responseString.isNullOrEmpty()) {
                    val result = FastJsonInstrumentation.parseObject(responseString, ResultData::class.java) as ResultData<T>
                    if (result.isSuccess)
                    {
                        // For these scalar classes, data is handed over as FastJson produced it,
                        // with no second parse.
                        if(String::class.java==cls || Long::class.java==cls || Int::class.java==cls|| Double::class.java==cls
                        || Float::class.java==cls|| Number::class.java==cls|| Short::class.java==cls|| Byte::class.java==cls) {
                            if (cls == String::class.java) {
                                @Suppress("UNCHECKED_CAST")
                                success("${result.data}" as T)
                            } else {
                                @Suppress("UNCHECKED_CAST")
                                success(result.data as T)
                            }
                        }
                        else {
                            // Other types are turned back into text and parsed into cls. Null or
                            // empty text gives success(null) instead of a parse.
                            val json = result.data?.toString()
                            if (json.isNullOrEmpty()) {
                                success(null)
                            } else {
                                success(FastJsonInstrumentation.parseObject(json, cls) as T)
                            }
                        }
                    } else
                    {
                        // fail runs before the token dialog and handleNoMenu, so the caller is
                        // told about the failure even when a dialog follows.
                        fail(result.responseCode, result.responseMsg)
                        // token失效
                        if (result.responseCode == 2301 || result.responseCode == 11002) {
                            DialogUtils.showTokenInvalidDialog(ctx)
                        }
                        // Every business failure code reaches handleNoMenu, not only the token
                        // codes above.
                        AppNetHandler.handleNoMenu(result.responseCode, result.responseMsg)
                    }
                }
                else {
                    // A 200 status with a null or empty body is reported as fail(200, body).
                    fail(statusCode, responseString)
                }
            }
            else {
                fail(statusCode, responseString)
            }

        }catch (ec:Exception)
        {
            // This also catches exceptions thrown inside success() or fail() themselves. A
            // throwing callback therefore ends here with fail(-1, ...).
            ec.printStackTrace()
            fail(-1,"网络繁忙，请稍后再试")
        }

    }

    override fun onFailure(statusCode: Int, responseString: String?, throwable: Throwable?) {
        // The status code is kept, but the body and throwable are dropped in favour of a fixed
        // message.
        fail(statusCode,"网络繁忙，请稍后再试")
    }

}
