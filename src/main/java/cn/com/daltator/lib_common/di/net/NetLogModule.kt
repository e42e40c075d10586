/*
 * Hilt module providing one singleton OkHttp interceptor, qualified by LogInterceptor, that logs
 * each request and its response or failure through NetLogUtils. A random uuid ties a request's log
 * entry to its response entry.
 */
package cn.com.daltator.lib_common.di.net

import cn.com.daltator.liblog.NetLogUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.UUID
import javax.inject.Qualifier
import javax.inject.Singleton
import okhttp3.Interceptor
import okio.Buffer

/**
 * 网络日志：每个请求与其响应经 NetLogUtils 记录
 */
@Module
@InstallIn(SingletonComponent::class)
object NetLogModule {

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class LogInterceptor

    private const val TAG = "NetLog"

    @Provides
    @Singleton
    @LogInterceptor
    fun provideLogInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val uuid = UUID.randomUUID().toString()
        val reqBody = request.body
        // Only text, json and form bodies are logged, and only when they can be written more than
        // once. Binary, multipart and one-shot bodies log an empty string.
        val loggable = reqBody != null && !reqBody.isOneShot() && reqBody.contentType()?.let {
            it.type == "text" || it.subtype.contains("json") || it.subtype.contains("x-www-form-urlencoded")
        } == true
        // Writing into a separate buffer leaves the real body for proceed to write again.
        val body = if (loggable) Buffer().also { reqBody?.writeTo(it) }.readUtf8() else ""
        NetLogUtils.dNetRequest(TAG, uuid, request.url.toString(), request.url.encodedPath, body)
        try {
            val response = chain.proceed(request)
            // peekBody copies the body without consuming it, so the caller still reads the full
            // response. Long.MAX_VALUE sets no size limit, so the whole body is copied into
            // memory.
            NetLogUtils.dNetResponse(TAG, uuid, System.currentTimeMillis(), response.peekBody(Long.MAX_VALUE).string())
            response
        } catch (e: Exception) {
            NetLogUtils.eNetResponse(TAG, uuid, System.currentTimeMillis(), "", e)
            // The failure is logged and then rethrown, so callers still see the same exception.
            throw e
        }
    }
}
