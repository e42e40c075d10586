/*
 * Hands out an implementation of a given service interface class.
 */
package cn.com.daltator.lib_common.di.net

interface INetRepositoryManager {
    fun <T> obtainRetrofitService(service: Class<T>): T
}
