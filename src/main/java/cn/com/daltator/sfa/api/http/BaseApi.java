/*
 * Shared helpers for the static request classes: checks that reject empty arguments, a callback
 * for local failures, and a file-upload wrapper that reports thrown exceptions to the handler.
 */
package cn.com.daltator.sfa.api.http;

import android.text.TextUtils;

import cn.com.daltator.sfa.AppContext;
import cn.com.daltator.sfa.R;

import java.util.List;
import java.util.Map;

public class BaseApi {

    protected final static String TOKEN = "token";


    protected static void uploadFileRequest(String tag, Map<String, Object> params, String
            localFilePath, String fileName, String subUrl, WithContextTextHttpResponseHandler
            handler) {
        try {
            OkHttpDelegate.uploadFileWithOKHttp(handler.getContext().getApplicationContext(),
                    subUrl, params, localFilePath, fileName, handler, false);
        } catch (Exception e) {
            // Exceptions thrown while starting the upload reach the handler as code -1 with the
            // exception's message.
            handler.onFailure(-1, e.getMessage(), e);
        }
    }


    protected static boolean isEmpty(String... strs) {
        // Returns true if any argument is null or "", so isEmpty("a", "") is true; with no
        // arguments it returns false.
        for (String str : strs) {
            if (TextUtils.isEmpty(str)) {
                return true;
            }
        }
        return false;
    }

    protected static boolean isEmptyList(List list) {
        return list == null || list.size() == 0;
    }

    protected static void onError(IHttpResponse responseHandler) {
        // A null handler is ignored; otherwise the handler gets code -123 and no body.
        if (responseHandler != null) {
            responseHandler.onFailure(-123, null, new Exception(AppContext.getInstance()
                    .getString(R.string.error_local_param)));
        }
    }
}
