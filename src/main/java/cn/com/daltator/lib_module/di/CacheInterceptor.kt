/*
 * Serves and stores JSON responses for configured API paths as per-user files, acting as an OkHttp
 * interceptor. intercept matches the request path against cacheList.cacheList, and unmatched
 * requests pass straight through. A readCache=1 header skips the network and builds a 200 response
 * from the stored file. A saveCache=1 header lets the call proceed, then writes the body to disk
 * when its responseCode equals cacheList.successCode. readCache and saveToFile share the directory
 * lootDir/environment/userId and name the file from the matched fragment passed through md5() plus
 * ".json", so both need a non-empty userId.
 */
package cn.com.daltator.lib_module.di

import cn.com.daltator.lib_common.util.md5

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import org.json.JSONObject

class CacheInterceptor @Inject constructor(
    val cacheList: ICacheList
) : Interceptor {
    companion object {
        /**
         * Media type attached both to cached bodies and to the synthetic no-cache body.
         */
        val JSON_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        //1. 是否是需要缓存的请求地址
        val hasUrl = hasUrl(request.url.encodedPath, cacheList.cacheList)
        if (hasUrl.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }
        // Only the exact header value "1" turns either mode on; absent or other values count as
        // off.
        val readCache = request.headers["readCache"] == "1"
        val saveCache = request.headers["saveCache"] == "1"

        // readCache wins over saveCache: with both set, the network is never called and nothing is
        // saved.
        if (readCache) {
            //如果读缓存，则跳过网络，直接返回缓存数据给页面

            return restructCacheResponse(request, hasUrl)
        } else {
            val response = chain.proceed(chain.request())
            // The same response object is returned after saving, so saveCache must leave its body
            // readable.
            if (saveCache) {//如果缓存，则保存缓存数据到本地

                //响应拦截器
                saveCache(response, hasUrl)
            }
            return response
        }
    }

    // 判断url 是否可用cache
    private fun hasUrl(url: String, cacheApiUrlList: List<String>): String? {
        var jsonData: String? = null
        for (item in cacheApiUrlList) {
            if (url.contains(item)) {
                jsonData = item
                break
            }
        }
        return jsonData
    }

    /**
     * 将缓存的数据重新构建成Response返回给页面
     */
    private fun restructCacheResponse(request: Request, apiName: String): Response {
        // The status is always 200 "success", even when no cache exists; callers tell the cases
        // apart by the body's responseCode.
        val builder = Response.Builder()
        builder.protocol(Protocol.HTTP_1_1)
        builder.request(request)
        builder.code(200)
        builder.message("success")

        val data = readCache(apiName.md5())
        // An empty string covers a missing user id, a missing file or a read error, since
        // readCache catches its exceptions.
        if (data.isEmpty()) {
            val jsonObject = JSONObject()
            jsonObject.put("isSuccess", true)
            // -100 marks the no-cache case inside an otherwise successful-looking JSON body.
            jsonObject.put("responseCode", -100)
            jsonObject.put("responseMsg", "没有缓存")
            builder.body(jsonObject.toString().toResponseBody(JSON_TYPE))
        } else {
            builder.body(data.toResponseBody(JSON_TYPE))
        }
        return builder.build()
    }

    private fun readCache(cacheName: String): String {
        if (cacheList.userId.isEmpty()) {//用户登录状态取不到
            return ""
        }
        var result = ""

        //查询缓存文件夹
        val fileDir = "${cacheList.lootDir}/${cacheList.environment}/${cacheList.userId}"
        val file = File(fileDir)
        if (!file.exists()) {
            file.mkdirs()
        }

        //缓存文件路径
        val file2 = "$fileDir/$cacheName.json"

        var fis: FileInputStream? = null
        var bis: ByteArrayOutputStream? = null
        try {
            val bys = ByteArray(1024 * 10)
            // A missing file makes this throw; the catch below leaves result as "".
            fis = FileInputStream(file2)
            bis = ByteArrayOutputStream()
            var i: Int
            // Copies in 10 KB chunks until read returns -1 at end of file.
            while (fis.read(bys).also { i = it } != -1) {
                bis.write(bys, 0, i)
            }
            // toString decodes the bytes with the platform default charset.
            result = bis.toString()

            fis.close()
            bis.close()
            println("lgh cache 成功" )
        } catch (e: Exception) {
            println("lgh error " +e.message)
            e.printStackTrace()
        } finally {
            fis?.close()
            bis?.close()
        }

        return result
    }

    private fun saveCache(response: Response, cacheName: String) {
        try {
            val responseNew = response.newBuilder().build()
            val responseBody = responseNew.body
            val source = responseBody?.source()
            // Loads the whole body into the source's buffer; reading a clone of that buffer below
            // leaves the original bytes for whoever consumes the returned response.
            source?.request(Long.MAX_VALUE)
            var charset = Charset.forName("UTF-8")

            val contentType = responseBody?.contentType()
            if (contentType != null) {
                // Falls back to UTF-8 when the Content-Type has no charset parameter.
                charset = contentType.charset(charset)
            }
            val data = source?.buffer?.clone()
            data?.let {
                val responseString = data.readString(charset!!)
                if (responseString.isNotEmpty()) {
                    // A non-JSON body or a missing responseCode throws and is caught below, so
                    // nothing is written.
                    val responseData = JSONObject(responseString)
                    val responseCode = responseData.getInt("responseCode")
                    // Only responses whose responseCode equals successCode are stored; any other
                    // response leaves an earlier file for that key untouched.
                    if (responseCode == cacheList.successCode) {
                        //成功的响应数据保存成为文件
                        saveToFile(responseString, cacheName.md5())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveToFile(jsonStr: String, cacheName: String) {
        // Without a user id there is no per-user directory, so the response is not cached.
        if (cacheList.userId.isEmpty()) {//用户登录状态取不到
            return
        }
        //查询缓存文件夹
        val fileDir = "${cacheList.lootDir}/${cacheList.environment}/${cacheList.userId}"
        val file = File(fileDir)
        if (!file.exists()) {
            file.mkdirs()
        }

        //缓存文件路径
        val file2 = "$fileDir/$cacheName.json"

        try {
            // FileOutputStream truncates an existing file, so each save replaces the previous copy
            // for that key.
            val fos = FileOutputStream(file2)
            fos.write(jsonStr.toByteArray())
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isCache(request: Request, key: String): Boolean {
        //requestBody 转成string 然后读取指定字段
        val buffer = Buffer()
        request.body?.writeTo(buffer)
        val requestBodyString = buffer.clone()
        val charset = Charset.forName("UTF-8")
        return JSONObject(requestBodyString.readString(charset)).getBoolean(key)
    }
}
