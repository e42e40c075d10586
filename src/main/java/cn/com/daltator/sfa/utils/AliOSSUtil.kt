/*
 * Uploads a local file, AES-encrypted through FaceVideoAesUtil, as an .mp4 object to an Aliyun OSS
 * bucket using temporary STS token credentials. It also sends analytics events that time both the
 * credential request and the upload. getUploadToken serves credentials from a memory field
 * refreshed from persistent client state, and it asks the server only when they are missing or too
 * old. uploadFaceFileToOSS calls it first, then reads, encrypts and sends the file on a new
 * thread. The memory field and the stored copy are shared by all callers and are cleared together
 * on a failed token request or a 403 upload reply.
 */
package cn.com.daltator.sfa.utils

import android.app.Activity
import android.os.Build
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.AppContext
import cn.com.daltator.sfa.api.http.HttpResponseHandler
import cn.com.daltator.sfa.api.http.SfaApi
import cn.com.daltator.sfa.api.model.alioss.ResultAliOSS
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class AliOSSUtil {

    companion object {
        /**
         * The token object is stored under this key in ClientStateManager as JSON, including
         * updateTime, so the age check also applies to a copy read back later.
         */
        private const val OSS_CACHE_KEY_RESULT_TOKEN = "oss_cache_key_result_token"
        private const val FACE_VIDEO_BUCKET_NAME = "bm-face"
        private const val END_POINT = "https://oss-cn-guangzhou.aliyuncs.com"
        /**
         * In-memory token shared by every call. It is replaced by the stored copy whenever one
         * exists at the start of getUploadToken, and it can be cleared from the upload callback
         * thread.
         */
        private var resultAliOSS: ResultAliOSS? = null
        //token过期放弃阈值时间
        private const val TOKEN_EXPIRED_TIME = 1000 * 60 * 29L

        private const val UMENG_EVENT_NAME_OSS = "bm_Aliyun_OSS"
        private const val UMENG_EVENT_NAME_TOKEN = "bm_Aliyun_Token"
        /**
         * A new formatter is built on every access, so no instance is shared between the upload
         * thread and callback threads.
         */
        private val umengSdf get() = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH)

        /**
         * Single setter for the memory field. A null value also deletes the stored copy, so the
         * next getUploadToken cannot reload a token that was just dropped.
         */
        private fun setResultAliOSS(oss: ResultAliOSS?) {
            resultAliOSS = oss
            if (oss == null) {
                ClientStateManager.delete(OSS_CACHE_KEY_RESULT_TOKEN)
            }
        }


        /**
         * Calls back with (token, null) on a fresh cached token or a successful fetch, and with
         * (null, message) on most failures. A successful reply with a null body gives (null,
         * null). In the cached case the callback runs synchronously on the caller's thread.
         */
        fun getUploadToken(activity: Activity, callback: (ResultAliOSS?, String?) -> Unit) {
            getResultAliOSSFromCache()
            // Reuse holds while fewer than 1000*60*29 = 1,740,000 ms have passed since updateTime.
            // A missing updateTime counts as 0, so its age is the whole current epoch time and the
            // token is fetched again.
            if (resultAliOSS != null && (System.currentTimeMillis() - (resultAliOSS?.updateTime
                    ?: 0)) < TOKEN_EXPIRED_TIME
            ) {
                callback(resultAliOSS, null)
                return
            }
            // Start time for the token event, taken only when a network request is actually made.
            val umengEventStartUploadToken = System.currentTimeMillis()
            SfaApi.getOssUploadInfo(object : HttpResponseHandler<ResultAliOSS>(
                ResultAliOSS::class.java, activity
            ) {
                override fun success(obj: ResultAliOSS?) {
                    // updateTime is stamped before serializing, so the stored JSON carries the
                    // fetch time used by the age check.
                    obj?.updateTime = System.currentTimeMillis()
                    setResultAliOSS(obj)
                    if (obj != null) {
                        ClientStateManager.put(OSS_CACHE_KEY_RESULT_TOKEN, FastJsonInstrumentation.toJSONString(obj))
                    }
                    callback(resultAliOSS, null)
                    tokenEvent(umengEventStartUploadToken, "200", "成功")
                }

                override fun fail(errCode: Int, errMessage: String?) {
                    setResultAliOSS(null)
                    // For 2301, 11002, or any code AppNetHandler.isNoMenu accepts, the caller is
                    // not called back at all. The token is still cleared and the event still sent.
                    if (errCode != 2301 &&
                        errCode != 11002 && !AppNetHandler.isNoMenu(errCode)
                    ) {
                        callback(null, errMessage)
                    }
                    tokenEvent(umengEventStartUploadToken, "$errCode", errMessage ?: "")
                }
            })
        }


        /**
         * Any read or parse error is printed and ignored, leaving the memory field unchanged. A
         * missing or empty entry also leaves it unchanged rather than clearing it.
         */
        private fun getResultAliOSSFromCache() {
            try {
                val resultToken = ClientStateManager.get(OSS_CACHE_KEY_RESULT_TOKEN)
                if (!resultToken.isNullOrEmpty()) {
                    val jsonObj = FastJsonInstrumentation.parseObject(resultToken, ResultAliOSS::class.java)
                    setResultAliOSS(jsonObj)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Reports the outcome through callback. The result is false at once, without a thread,
         * when no token is available, and type must be between 1 and 4.
         */
        fun uploadFaceFileToOSS(
            activity: Activity, filePath: String, type: Int, callback: (Boolean) -> Unit
        ) {
            getUploadToken(activity) { resultAliOSS, _ ->
                if (resultAliOSS != null) {
                    // File reading, encryption and client setup run off the calling thread. This
                    // try covers only those synchronous steps, not the asynchronous upload
                    // callbacks.
                    Thread {
                        try {
                        val umengEventStartOSSUpload = System.currentTimeMillis()
                        val auth = OSSStsTokenCredentialProvider(
                            resultAliOSS.accessKeyId,
                            resultAliOSS.accessKeySecret,
                            resultAliOSS.token
                        )
                        val curveTypes = arrayOf("blink","mouth","nod","shake")
                        // type picks the object folder, so type 2 gives mouth/<userId>.mp4. A type
                        // outside 1..4 throws, and the outer catch turns that into
                        // callback(false).
                        val objectKey = curveTypes[type-1] + "/" + ClientStateManager.getUserId() + ".mp4"
                        val conf = ClientConfiguration()
                        val oss = OSSClient(AppContext.getInstance(), END_POINT, auth, conf)
                        // The whole file is read into memory and encrypted before the request is
                        // built.
                        val file = File(filePath).readBytes()
                        val fileAES = FaceVideoAesUtil.encryptAES(file)
                        oss.asyncPutObject(PutObjectRequest(FACE_VIDEO_BUCKET_NAME, objectKey, fileAES),
                            object:OSSCompletedCallback<PutObjectRequest,PutObjectResult>{
                                override fun onSuccess(
                                    request: PutObjectRequest?, result: PutObjectResult?
                                ) {
                                    try {
                                        // The callback is skipped when the activity is finishing
                                        // or destroyed, but the analytics event is still sent.
                                        if (!activity.isFinishing && !activity.isDestroyed) {
                                            activity.runOnUiThread {
                                                callback(true)
                                            }
                                        }
                                        ossEvent(umengEventStartOSSUpload,filePath,type.toString(),"200","成功")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFailure(
                                    request: PutObjectRequest?,
                                    clientException: ClientException?,
                                    serviceException: ServiceException?
                                ) {
                                    try {
                                        // Falls back to 0 when there is no service exception. It
                                        // is reported only when there is also no client exception.
                                        val errorCode = serviceException?.errorCode?:0

                                        // A 403 reply drops the token from memory and storage, so
                                        // the next upload fetches new credentials instead of
                                        // reusing the rejected ones.
                                        if (serviceException?.statusCode?:0 == 403) {
                                            setResultAliOSS(null)
                                        }
                                        if (!activity.isFinishing && !activity.isDestroyed) {
                                            activity.runOnUiThread {
                                                callback(false)
                                            }
                                        }
                                        if (clientException != null) {
                                            // Client errors are reported with status 1, and their
                                            // message is joined onto one line by removing
                                            // newlines.
                                            ossEvent(umengEventStartOSSUpload,filePath,type.toString(),"1",(clientException.message?.replace("\n","")?:""))
                                        } else {
                                            ossEvent(umengEventStartOSSUpload,filePath,type.toString(),errorCode.toString(),"错误描述请查看阿里云OSS文档")
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                activity.runOnUiThread {
                                    callback(false)
                                }
                            }
                        }
                    }.start()
                } else {
                    callback(false)
                }

            }
        }


        private fun umengEvent(eventId: String, eventContent: String) {
            UmentEventTools.getInstance(AppContext.getInstance()).sendAliOssEvent(eventId, eventContent)
        }

        /**
         * Builds an underscore-joined event: user id, start time, brand, model, OS release, fixed
         * literals, type, size, duration, status and message. Size is bytes/1024/1024 with pattern
         * #.00, so 1,572,864 bytes gives 1.50M and 524,288 gives .50M. A duration of 2,500 ms
         * gives 2.50s.
         */
        private fun ossEvent(
            umengEventStartOSSUpload: Long, filePath: String, type: String, statusCode: String, errMsg: String
        ) {
            try {
                val userId = ClientStateManager.getUserId()
                val startOSSUploadStr = umengSdf.format(umengEventStartOSSUpload)
                // The length is read when the event is sent, and a missing file has length 0,
                // which formats as .00M.
                val file = File(filePath)
                var decimalFormat = DecimalFormat("#.00")
                val fileSize = decimalFormat.format(file.length() / 1024.0 / 1024.0) + "M"
                val systemProduct = Build.BRAND
                val extraMessage = Build.MODEL
                val version = "Android" + Build.VERSION.RELEASE
                decimalFormat = DecimalFormat("#.00")
                val consumingTime =
                    decimalFormat.format((System.currentTimeMillis() - umengEventStartOSSUpload) / 1000.0) + "s"
                val eventContent =
                    "AliyunOSS_${userId}_${startOSSUploadStr}_${systemProduct}_${extraMessage}_${version}_1.3.7_2.9.5_r_${type}_${fileSize}_${consumingTime}_${statusCode}_${errMsg}"
                umengEvent(UMENG_EVENT_NAME_OSS, eventContent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Uses the same layout as ossEvent, with start and end timestamps in place of size and
         * duration. Any failure while building or sending it is printed and swallowed.
         */
        private fun tokenEvent(umengEventStartUploadToken: Long, statusCode: String, errMsg: String) {
            try {
                val userId = ClientStateManager.getUserId()
                val start = umengSdf.format(umengEventStartUploadToken)
                val end = umengSdf.format(System.currentTimeMillis())
                val systemProduct = Build.BRAND
                val extraMessage = Build.MODEL
                val version = "Android" + Build.VERSION.RELEASE
                val eventContent =
                    "AliyunToken_${userId}_${start}_${end}_${systemProduct}_${extraMessage}_${version}_1.3.7_r_${statusCode}_${errMsg}"
                umengEvent(UMENG_EVENT_NAME_TOKEN, eventContent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
