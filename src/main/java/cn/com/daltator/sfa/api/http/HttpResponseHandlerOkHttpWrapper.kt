/*
 * Adapts OkHttp results to a WithContextTextHttpResponseHandler and delivers them on the main
 * thread. response() reads the body and then posts onSuccess followed by onFinish. A read error
 * goes through failure(), which posts onFailure(-1, message) followed by onFinish. If the delegate
 * is null, the posted callbacks do nothing.
 */
package cn.com.daltator.sfa.api.http

import android.os.Handler
import android.os.Looper

import cn.com.daltator.sfa.utils.ViewUtil

import java.io.IOException

import okhttp3.Response

class HttpResponseHandlerOkHttpWrapper {
    private var delegate: WithContextTextHttpResponseHandler? = null

    constructor(deFault: WithContextTextHttpResponseHandler? = null) {
        this.delegate = deFault

    }

    class CacheRequest(
        val url: String,
        val params: MutableMap<String, Any>
    )

    var cacheRequest: CacheRequest? = null

    /**
     * Bound to the main looper, so delegate callbacks run on the UI thread whichever thread OkHttp
     * calls from.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun response(response: Response) {
        // The body is read on the calling thread before posting. onFinish always follows,
        // even after an IOException.
        val body = try {
            // Reading the body may do network I/O, which Android does not allow on the main
            // thread. It is therefore done before posting.
            response.body?.string()
        } catch (ex: IOException) {
            failure(ex)
            // Returning here means no success post follows. failure() posts its own onFinish.
            return
        }
        handler.post {
            try {
                delegate?.onSuccess(
                    response.code,
                    body)
            }catch (ex: IOException) {
                // Only IOException is caught here. Other exceptions from onSuccess escape the
                // posted block, although finally still calls onFinish.
                ViewUtil.longToast("系统配置发生变化，请重新启动应用。")
            }  finally {
                delegate?.onFinish()
            }
        }
    }

    fun failure(e: Exception) {
        handler.post {
            try {
                delegate?.onFailure(
                    -1,
                    e.message,
                    e)
            }catch (ex: Exception) {
                // Unlike response(), this catches every Exception from onFailure and shows a toast
                // instead.
                ViewUtil.longToast("系统配置发生变化，请重新启动应用。")
            }  finally {
                delegate?.onFinish()
            }
        }
    }
}
