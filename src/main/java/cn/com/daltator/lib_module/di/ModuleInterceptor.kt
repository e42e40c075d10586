/*
 * Rewrites each outgoing request and, for encrypted calls, its response. It reads the body as text
 * and picks a suffix from ApiClientHelper using the Domain-Name, ApiSign and msg_not_encrypt
 * headers, then appends that suffix to the URL. When the body or query mentions msg_encrypt, the
 * remaining parameters become JSON, are encoded with NetAesUtil and are sent as a single
 * msg_encrypt value: in the query for non-POST calls, or as a JSON body for POST. For those calls
 * the response's "data" string is decoded and spliced back into the response text.
 */
package cn.com.daltator.lib_module.di

import cn.com.daltator.lib_common.getAppGson
import cn.com.daltator.lib_common.progress.ProgressRequestBody
import cn.com.daltator.lib_common.util.log.LogUtils
import cn.com.daltator.lib_module.util.aes.NetAesUtil
import com.bonree.sdk.agent.engine.external.GsonInstrumentation
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject

class ModuleInterceptor : Interceptor {

    /**
     * Writes a copy of the body into a buffer and decodes it with the content type's charset,
     * falling back to UTF-8. It returns "" when there is no body, when a multipart body has any
     * ProgressRequestBody part, or when writing throws IOException.
     */
    private fun getJsonString(request: Request): String {
        try {
            val copy = request.newBuilder().build()
            val body = copy.body
            if (body == null) {
                return ""
            }
            // Multipart bodies without a progress part are still written out and read as text
            // below.
            if(body is MultipartBody){
                var hasProgress="";
                body.parts.forEach{t->
                    if(t.body is ProgressRequestBody){
                        hasProgress="1"
                    }
                }
                if(hasProgress.isNotEmpty()){
                    return ""
                }
            }
            val buffer = Buffer()
            body.writeTo(buffer)
            var charset = Charset.forName("UTF-8")
            val contentType = body.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)!!
            }
            return buffer.readString(charset)
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val jsonString = getJsonString(request)

        val headers = request.header("Domain-Name")
        var paramUrl: String

        // The chosen suffix depends on this header. "address" ignores the body, "track" gets no
        // suffix, and unknown or missing names use the body-based default, except uploadVideo
        // calls.
        when(headers){
            "address" ->{
                paramUrl = ApiClientHelper.getParamUrl()
            }
            "sz" ->paramUrl = ApiClientHelper.getParamUrlSZ(jsonString)
            "tc" ->paramUrl = ApiClientHelper.getParamUrlTC(jsonString)
            "sso"-> paramUrl = ApiClientHelper.getParamUrl(jsonString)
            "sz2"->paramUrl = ApiClientHelper.getParamUrlSZ(jsonString)
            "angle"->paramUrl = ApiClientHelper.getParamUrl(jsonString)
            "track"->paramUrl = ""
            else ->{
                //未匹配域名走默认全局地址
                val apiSign = request.header("ApiSign")
                if(apiSign == "uploadVideo"){
                    paramUrl = ApiClientHelper.getParamUrl()
                }else{
                    paramUrl = ApiClientHelper.getParamUrl(jsonString)
                }
            }
        }
        // This header overrides whatever the branch above chose, and it is stripped from the
        // outgoing request further down.
        if(request.header("msg_not_encrypt")=="msg_not_encrypt"){
            paramUrl = ApiClientHelper.getParamUrlV1(jsonString)
        }

        //是否开启加密返回值解密
        var encrypt = false
        //请求体
        var mSysBody: RequestBody? = null
        //处理https或http的get里msg_encrypt的参数加密
        var builder: HttpUrl.Builder? = null
        try {
            // This is a substring test, so "msg_encrypt" anywhere in the body text, even inside a
            // value, turns encryption on.
            encrypt =
                (jsonString.contains("msg_encrypt")
                        || request.url.queryParameterNames.contains("msg_encrypt"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (encrypt) {
            // Every method except POST, compared case-insensitively, takes the query-string path.
            if (!request.method.equals("POST", true))
            {
                //get 加密
                try {

                    // With no query parameters nothing is encrypted and builder stays null, but
                    // encrypt stays true, so the response is still decoded.
                    if (request.url.queryParameterNames.isNotEmpty()) {
                        // For example, ?a=1&b=2&msg_encrypt=1 collects {a=1, b=2}, and that is
                        // serialized and encoded into one cipher string.
                        val parameterHashMap = HashMap<String, String?>()
                        val names = request.url.queryParameterNames
                        for (key in names) {
                            val value = request.url.queryParameter(key)
                            if (key != "msg_encrypt") {
                                parameterHashMap[key] = value
                            }
                        }
                        val paramUrlEncrypt = if(getAppGson() is Gson) GsonInstrumentation.toJson(
                            getAppGson(),
                            parameterHashMap
                        ) else {
                            if (getAppGson() is Gson) NBSGsonInstrumentation.toJson(getAppGson(), parameterHashMap) else getAppGson().toJson(
                                parameterHashMap
                            )
                        }
                        val encodeJson = NetAesUtil.encode(paramUrlEncrypt)
                        // The suffix is recomputed from the cipher, replacing the header-based
                        // one.
                        paramUrl = ApiClientHelper.getParamUrlV1(encodeJson)
                        builder = request.url.newBuilder()
                        for (key in names) {
                            // Every original parameter is removed, msg_encrypt included, so the
                            // URL ends up with only the single encrypted parameter.
                            builder.removeAllQueryParameters(key)
                        }
                        builder.addQueryParameter("msg_encrypt", encodeJson)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                //post 加密
                try {
                    // A body that is not a JSON object throws here. The catch then leaves the
                    // original body and suffix in place, while encrypt stays true.
                    val parameterJson =
                        if(getAppGson() is Gson) GsonInstrumentation.fromJson(
                            getAppGson(),
                            jsonString,
                            JsonObject::class.java
                        ) else {
                            if (getAppGson() is Gson) NBSGsonInstrumentation.fromJson(getAppGson(), jsonString, JsonObject::class.java) else getAppGson().fromJson(
                                jsonString,
                                JsonObject::class.java
                            )
                        }
                    // The flag is dropped before encoding. For example, {"id":5,"msg_encrypt":1}
                    // encodes {"id":5} and is sent as {"msg_encrypt":"<cipher>"}.
                    parameterJson.remove("msg_encrypt")

                    val map = HashMap<String, String?>()
                    val s = if(getAppGson() is Gson) GsonInstrumentation.toJson(
                        getAppGson(),
                        parameterJson
                    ) else {
                        if (getAppGson() is Gson) NBSGsonInstrumentation.toJson(getAppGson(), parameterJson) else getAppGson().toJson(
                            parameterJson
                        )
                    }

                    val encode = NetAesUtil.encode(s)
                    paramUrl = ApiClientHelper.getParamUrlV1(encode)
                    map["msg_encrypt"] = encode
                    val gson = if(getAppGson() is Gson) GsonInstrumentation.toJson(getAppGson(), map) else {
                        if (getAppGson() is Gson) NBSGsonInstrumentation.toJson(getAppGson(), map) else getAppGson().toJson(
                            map
                        )
                    }

                    // This replaces the original body, including its content type, once it is
                    // posted below.
                    mSysBody = gson.toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                    encrypt = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        //请求属性配置
        val requestBuilder = request.newBuilder()

        // The suffix is appended as raw text, with no separator added here. The new body is only
        // attached when the query was not rebuilt.
        if (builder!=null) {
            requestBuilder.url(builder.build().toUrl().toString() + paramUrl)
        } else {
            requestBuilder.url(request.url.toString() + paramUrl)
            if (mSysBody != null) requestBuilder.post(mSysBody)
        }

        val userAgent = ApiClientHelper.getUserAgent()
        // Locale.toString() yields forms such as en_US. These header() calls replace any values
        // the caller set.
        requestBuilder.header("Accept-Language", Locale.getDefault().toString())
            .header("User-Agent", userAgent)
            .header("Connection", "Keep-Alive")
            .removeHeader("msg_not_encrypt")

        //长时间请求配置
        val response = if (request.header("ApiSign")=="uploadVideo") {
            chain.withReadTimeout(300, TimeUnit.SECONDS)
                .withWriteTimeout(300, TimeUnit.SECONDS)
                .proceed(requestBuilder.build())
        } else if(request.header("ApiSign")=="uploadPicture"){
            chain.withReadTimeout(90, TimeUnit.SECONDS)
                .withWriteTimeout(90, TimeUnit.SECONDS)
                .proceed(requestBuilder.build())
        }else{
            chain.proceed(requestBuilder.build())
        }
        //解密返回值
        if (encrypt) {
            // string() consumes the body, which is why a fresh body is always built before
            // returning.
            val responseBodyString = (response.body?.string()?:"")
            var responseBodyString1 = responseBodyString
            try {
                // Only a top-level "data" field is decoded. If parsing or decoding fails, or
                // decode returns null, the original text is returned unchanged.
                val jsonBody = JSONObject(responseBodyString)
                if(jsonBody.has("data")){
                    val body = jsonBody.getString("data")
                    val decryptData = NetAesUtil.decode(body)
                    if (decryptData != null) {
                        // A JSON object or array replaces the quoted cipher, so
                        // {"code":0,"data":"<c>"} becomes {"code":0,"data":{"a":1}}. Other text
                        // replaces it as a JSON string, so quotes inside it stay valid.
                        if (decryptData.startsWith("{") && decryptData.endsWith("}") ||
                            decryptData.startsWith("[") && decryptData.endsWith("]") ) {
                            //如果解密出来的是json对象或集合，则通过扩号解析
                            responseBodyString1 =
                                responseBodyString.replace("\"" + body + "\"", decryptData)
                        } else {
                            //解密的是字符串直接替换
                            responseBodyString1 = responseBodyString.replace("\"" + body + "\"", JSONObject.quote(decryptData))
                        }
                        LogUtils.e("test", "responseBodyString=$responseBodyString1")
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The rebuilt body is always labelled application/json, whatever the server sent.
            return response.newBuilder().body(responseBodyString1.toResponseBody("application/json".toMediaTypeOrNull())).build()
        } else {
            return response
        }

    }

}
