package cn.com.daltator.lib_common

import cn.com.daltator.lib_common.di.net.INetRepositoryManager
import cn.com.daltator.lib_common.init.CommonInitProvider
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import okhttp3.OkHttpClient

/**
 * 非 Hilt 组件需要 Gson 时使用，首次访问时从 Application 级的 Hilt 入口取得。
 */
val appGson: Gson by lazy {
    // Resolved once on first read and cached afterwards; CommonInitProvider.appContext must
    // already be usable by then.
    EntryPointAccessors
        .fromApplication(CommonInitProvider.appContext.applicationContext, IAppHiltEntry::class.java)
        .gson()
}

/**
 * 非 Hilt 组件需要 [OkHttpClient] 时使用，首次访问时从 Application 级的 Hilt 入口取得。
 */
internal val appOkhttpClient: OkHttpClient by lazy {
    // Same entry point as appGson; visible only inside this module.
    EntryPointAccessors.fromApplication(
        CommonInitProvider.appContext.applicationContext,
        IAppHiltEntry::class.java
    ).okHttpClient()
}

/**
 * 非 Hilt 环境使用，首次访问时从 Application 级的 Hilt 入口取得 [INetRepositoryManager]。
 */
val netRepo: INetRepositoryManager by lazy {
    // Also resolved lazily, so the first read must come after app start-up.
    EntryPointAccessors.fromApplication(
        CommonInitProvider.appContext.applicationContext,
        IAppHiltEntry::class.java
    ).netRepo()
}
