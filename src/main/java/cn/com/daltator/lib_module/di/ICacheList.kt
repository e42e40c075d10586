/*
 * Configuration values a cache interceptor reads from its provider.
 */
package cn.com.daltator.lib_module.di

/**
 * CacheInterceptor 的配置：需缓存的接口、用户、缓存目录、成功码与环境
 */
interface ICacheList {
    val cacheList: List<String>
    val userId: String
    val lootDir: String
    val successCode: Int
    val environment: String
}
