/*
 * Hilt entry point into the singleton component, giving code outside injection access to the
 * shared Gson, OkHttpClient and network repository.
 */
package cn.com.daltator.lib_common

import cn.com.daltator.lib_common.di.net.INetRepositoryManager
import com.google.gson.Gson
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient

@EntryPoint
@InstallIn(SingletonComponent::class)
interface IAppHiltEntry {
    fun gson(): Gson

    fun okHttpClient(): OkHttpClient

    fun netRepo(): INetRepositoryManager
}

fun getAppGson(): Gson = appGson
