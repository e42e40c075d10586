/*
 * Supplies Dagger with the base HttpUrl, the OkHttp setup and the extra interceptor list. The
 * OkHttp setup adds ModuleInterceptor, a connection pool and RetrofitUrlManager's multi-domain
 * handling. Named domains are registered so requests can pick a host through the Domain-Name
 * header, which ModuleInterceptor also reads.
 */
package cn.com.daltator.lib_module.di

import android.text.TextUtils
import cn.com.daltator.lib_common.di.net.NetModule
import com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.ConnectionPool
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
object NetConfigModule {

    @JvmStatic
    fun getUrl(oriUrl: String):String {
        var url = oriUrl
        var ni = oriUrl.lastIndexOf("/")
        if (ni> -1) {
            url = oriUrl.substring(0, ni)
        }
        return url
    }
    @JvmStatic
    fun getUrlHost(oriUrl: String):String {
        // getUrl has already dropped the trailing slash.
        return getUrl(oriUrl)
    }

    @Singleton
    @Provides
    fun provideHttpUrl(): HttpUrl {
        val oriUrl: String = "https://mallapi.shop.example/"
        val endpoint = getUrl(oriUrl)

        // An empty endpoint throws at once. Text that does not parse as a URL fails at the !!
        // below.
        if (TextUtils.isEmpty(endpoint)) {
            throw NullPointerException("BaseUrl can not be empty")
        }
        return endpoint.toHttpUrlOrNull()!!
    }

    @Singleton
    @Provides
    fun provideOkhttpConfiguration(): NetModule.OkhttpConfiguration {
        return object : NetModule.OkhttpConfiguration {
            override fun configOkhttp(builder: OkHttpClient.Builder) {
                builder
                    .connectTimeout(20,TimeUnit.SECONDS)
                    .readTimeout(20,TimeUnit.SECONDS)
                    .writeTimeout(20,TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(ModuleInterceptor())

                val cacheSize = 10 //缓存复用数
                val keepAlive = 5L //保持活动，单位分钟
                // The pool keeps at most 10 idle connections, each for up to 5 minutes.
                val mConnectionPool = ConnectionPool(cacheSize, keepAlive, TimeUnit.MINUTES)
                builder.connectionPool(mConnectionPool)

                val globalUrl = getUrl("https://mallapi.shop.example/")
                //开启多域名功能
                RetrofitUrlManager.getInstance().setDebug(false)
                RetrofitUrlManager.getInstance().startAdvancedModel(globalUrl)
                // These names match the Domain-Name header values "angle" and "sso" that
                // ModuleInterceptor also branches on.
                RetrofitUrlManager.getInstance().putDomain("angle","https://angel.shop.example/")
                RetrofitUrlManager.getInstance().putDomain("sso","https://sso.shop.example/")
                RetrofitUrlManager.getInstance().with(builder) //全局域名
            }
        }
    }

    @Provides
    @Singleton
    fun provideInterceptors(cacheList: ICacheList): List<Interceptor> {
        val list: MutableList<Interceptor> = ArrayList()
        list.add(CacheInterceptor(cacheList))
        return list
    }
}
