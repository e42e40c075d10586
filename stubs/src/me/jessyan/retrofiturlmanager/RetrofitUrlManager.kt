// Stand-in for me.jessyan:retrofit-url-manager (not served): switches a request's scheme, host and
// port to the base URL registered for its "Domain-Name" header, or to the global base URL.
package me.jessyan.retrofiturlmanager

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Rewrites each request's scheme, host and port to the base URL registered for its Domain-Name
 * header, else the global one; unlike the library, any path in that base URL is dropped.
 */
class RetrofitUrlManager private constructor() {

    private val domains = HashMap<String, HttpUrl>()
    private var globalUrl: HttpUrl? = null
    private var debug = false

    private val interceptor = Interceptor { chain ->
        val request = chain.request()
        val name = request.header(DOMAIN_NAME)
        val base = (if (name != null) domains[name] else null) ?: globalUrl
        if (base == null) return@Interceptor chain.proceed(request)
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        if (debug) println("RetrofitUrlManager: ${request.url} -> $url")
        chain.proceed(request.newBuilder().removeHeader(DOMAIN_NAME).url(url).build())
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun startAdvancedModel(baseUrl: String) {
        globalUrl = baseUrl.toHttpUrl()
    }

    fun putDomain(domainName: String, domainUrl: String) {
        domains[domainName] = domainUrl.toHttpUrl()
    }

    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addInterceptor(interceptor)

    companion object {
        const val DOMAIN_NAME = "Domain-Name"
        private val INSTANCE = RetrofitUrlManager()

        @JvmStatic
        fun getInstance(): RetrofitUrlManager = INSTANCE
    }
}
