/*
 * Fetches the app-wide network handler from Hilt's singleton component through an entry point.
 */
package cn.com.daltator.lib_module.util

import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.di.IAppNetHandler
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface IModuleAppHiltEntry {
    fun appNetHandler(): IAppNetHandler
}

/**
 * 由 App 提供的全局网络处理（无菜单权限等）
 */
val appNetHandler: IAppNetHandler by lazy {
    // Resolved only on first access, so CommonInitProvider's context and the Hilt application must
    // both be ready by then.
    EntryPointAccessors.fromApplication(
        CommonInitProvider.appContext.applicationContext,
        IModuleAppHiltEntry::class.java
    ).appNetHandler()
}
