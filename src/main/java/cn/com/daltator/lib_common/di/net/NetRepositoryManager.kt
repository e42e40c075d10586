/*
 * Hands out Retrofit service proxies from the injected Retrofit, creating each service once and
 * caching it by class name so that repeated lookups return the same instance.
 */
package cn.com.daltator.lib_common.di.net

import androidx.collection.LruCache
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * ================================================
 * 该管理类用于给框架的 [NetRepository] 提供被管理的 [Retrofit] 对象
 */
@Singleton
class NetRepositoryManager @Inject constructor() : INetRepositoryManager {

    @Inject
    lateinit var mRetrofit: Retrofit
    //用来缓存 RetrofitService
    val mRetrofitServiceCache = LruCache<String, Any>(10)

    /**
     * 根据传入的 Class 获取对应的 Retrofit service
     */
    @Synchronized
    override fun <T>obtainRetrofitService(service: Class<T>): T {
        // The cache is keyed by canonical name, so the class must have one; anonymous or local
        // classes fail here. It holds 10 services and evicts the least recently used, which is
        // recreated on its next request. Synchronization keeps two threads from creating the same
        // service twice.
        var retrofitService: Any? = mRetrofitServiceCache.get(service.canonicalName!!)
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service)
            mRetrofitServiceCache.put(service.canonicalName!!, retrofitService!!)
        }
        return retrofitService!! as T
    }

}
