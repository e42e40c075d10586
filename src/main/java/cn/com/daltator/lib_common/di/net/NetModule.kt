/*
 * Dagger module that builds the shared networking singletons: a configured Gson, an OkHttpClient
 * assembled from injected interceptors and a configuration hook, and a Retrofit that combines the
 * client, base URL and Gson. Dagger resolves these in dependency order, so Retrofit gets the
 * client and Gson provided here. The client and Retrofit are finished through instrumentation
 * wrapper calls rather than a plain build().
 */
package cn.com.daltator.lib_common.di.net

import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation
import com.bonree.sdk.agent.engine.external.Retrofit2Instrumentation
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetModule {


    @Provides
    @Singleton
    fun provideGson(): Gson {
        val builder = GsonBuilder()
        // The class of an instance is the raw ObservableField class, so as a hierarchy adapter it
        // applies to every ObservableField field and subclass, whatever the type argument.
        builder.registerTypeHierarchyAdapter(ObservableField<String>()::class.java, ObservableFileStringAdapter())
        builder.registerTypeHierarchyAdapter(ObservableLong()::class.java, ObservableFileLongAdapter())
        // Null fields are written as JSON null rather than omitted, and maps with complex keys are
        // written as arrays of key–value pairs instead of using the key's string form.
        builder.serializeNulls()
        builder.enableComplexMapKeySerialization()
        return builder.create()
    }


    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, httpUrl: HttpUrl, gson: Gson): Retrofit {
        val builder = Retrofit.Builder()
        Retrofit2Instrumentation.client(builder.baseUrl(httpUrl), client)
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        return Retrofit2Instrumentation.build(builder)
    }

    @Provides
    @Singleton
    fun provideClient(configuration: OkhttpConfiguration,
                      @NetLogModule.LogInterceptor logIntercept: Interceptor,
                      interceptors: List<@JvmSuppressWildcards Interceptor>) : OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The log interceptor runs as a network interceptor, seeing requests as actually sent,
        // while the injected list is added as application interceptors in list order.
        builder.addNetworkInterceptor(logIntercept)
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        // This is applied last so the configuration can override or add to everything set above.
        configuration.configOkhttp(builder)
        return OkHttp3Instrumentation.builderInit(builder)
    }


    interface OkhttpConfiguration {
        fun configOkhttp(builder: OkHttpClient.Builder)
    }

}
