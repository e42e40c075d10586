/*
 * Downloads a URL into the cache directory and reports the outcome as (success, path), with an
 * empty path on failure. downloadFileToCachePath delegates to FileDownloadTask and maps its four
 * events onto the callback. downloadFileByRetrofit builds a Retrofit instance for each call, using
 * the URL's scheme and host as the base. It streams the response body on a new thread into
 * "<digest>.txt" and posts the result back through a main-looper Handler.
 */
package cn.com.daltator.sfa.utils

import android.os.Handler
import android.os.Looper
import com.bonree.sdk.agent.engine.external.Retrofit2Instrumentation
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File
import java.io.FileOutputStream

class FileDownloadUtil {

    private interface DownloadService {
        @Streaming
        @GET
        fun download(@Url url: String): Call<ResponseBody>
    }

    companion object {
        @JvmStatic
        fun downloadFileToCachePath(url:String, callback: (Boolean, String) -> Unit) {
            // The file name is derived from the URL through MD5Util.getMessageDigest plus ".tmp".
            // FileDownloadTask then appends ".temp" and strips it on completion, so the final file
            // ends in ".tmp".
            FileDownloadTask.newTask(url, File(FileUtil.getPathCache()),
                MD5Util.getMessageDigest(url.toByteArray()) + ".tmp",
                object : FileDownloadTask.OnDownloadListener {
                    override fun onProgress(percent: Int) {

                    }

                    override fun onComplete(localFilePath: String) {
                        callback.invoke(true, localFilePath)
                    }

                    // Errors and cancels look the same to the caller: both report false with an
                    // empty path.
                    override fun onError(errorMsg: String?) {
                        callback.invoke(false, "")
                    }

                    override fun onCancel() {
                        callback.invoke(false, "")
                    }
                }).start()
        }

        @JvmStatic
        fun downloadFileByRetrofit(url:String?, callback: (Boolean, String) -> Unit) {
            if(url.isNullOrEmpty()){
                callback.invoke(false, "")
                return
            }
            val list = url.split("/")
            val host = if (list.size > 2)list[2]else ""
            var baseUrl:String = "http://"
            if(url.startsWith("https")){
                baseUrl = "https://"
            }
            baseUrl +=  "$host/"
            val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
            // builder is always a Retrofit.Builder here, so the instance is built through
            // Retrofit2Instrumentation.
            val retrofit = if (builder !is Retrofit.Builder) builder.build() else Retrofit2Instrumentation.build(builder)
            // 对 download 进行请求
            val download = retrofit.create(DownloadService::class.java).download(url.replace(baseUrl,""))
            val func = object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val mainHandler = Handler(Looper.getMainLooper())
                    // Retrofit delivers onResponse on the main thread on Android, so the blocking
                    // copy runs on a separate thread. mainHandler brings the result back to the
                    // main thread.
                    Thread {
                    // 写入到客户端
                    val totalLength: Long = response?.body()?.contentLength()?:0
                    val inputStream = response?.body()?.byteStream()
                    if(inputStream == null){
                        mainHandler.post { callback.invoke(false, "") }
                        return@Thread
                    }
                    val savePath = "${FileUtil.getPathCache()+File.separator}${MD5Util.getMessageDigest(url.toByteArray())}.txt"
                    val fileOutputStream = FileOutputStream(savePath)
                    var downloadLength = 0
                    var isBroken = false

                    try {
                        // 读入缓存区，len 是实际读取的字节长度
                        val buffer = ByteArray(8 * 1024)
                        var len = 0;
                        // The lambda assigns len and returns it, so the loop ends when read
                        // returns -1.
                        while ({ len = inputStream.read(buffer, 0, buffer.size) ; len }() != -1) {
                            fileOutputStream.write(buffer, 0, len)
                            // 每次写的时候，累计写过长度
                            fileOutputStream.flush()
                            // 计量，方便客户端显示下载进度条
                            downloadLength += len
                            if (totalLength > 0) {
                                val progress = downloadLength.toLong()/totalLength
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any read or write exception marks the download as failed, but the
                        // partial file stays at savePath.
                        isBroken = true
                    } finally {
                        try {
                            inputStream.close()
                            fileOutputStream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Success means the whole body was read and held at least one byte.
                        mainHandler.post { callback.invoke(!isBroken && downloadLength>0, savePath) }
                    }
                    }.start()
                }

                // This path calls the callback directly on Retrofit's callback thread instead of
                // posting through a Handler.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // 下载失败
                    callback.invoke(false, "")
                }

            }
            // download is always a Call, so the request is enqueued through
            // Retrofit2Instrumentation.
            if(download is Call<*>)
                Retrofit2Instrumentation.enqueue(download,func)
            else
                download.enqueue(func)
        }
    }
}
