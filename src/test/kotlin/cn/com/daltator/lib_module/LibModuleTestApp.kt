/*
 * Serves as the test application for lib_module. Hilt-generated code asks it for
 * generatedComponent and receives one object that implements both entry-point interfaces, so gson,
 * an OkHttpClient and the app net handler come from here. onCreate creates CommonInitProvider by
 * hand and then initialises ARouter, in that order, before any test code runs.
 */
package cn.com.daltator.lib_module

import android.app.Application
import cn.com.daltator.lib_common.IAppHiltEntry
import cn.com.daltator.lib_common.di.net.INetRepositoryManager
import cn.com.daltator.lib_common.di.net.NetModule
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.di.IAppNetHandler
import cn.com.daltator.lib_module.util.IModuleAppHiltEntry
import com.alibaba.android.arouter.launcher.ARouter
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.OkHttpClient
import org.robolectric.Robolectric

/**
 * Holds the two Hilt entry points that lib_common and lib_module read, built from NetModule.
 */
class LibModuleTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Every response code passed to handleNoMenu is appended here, nulls included, so tests can
     * see which replies were reported.
     */
    val noMenuCodes = ArrayList<Int?>()

    private val component = object : GeneratedComponent, IAppHiltEntry, IModuleAppHiltEntry {
        override fun gson() = NetModule.provideGson()
        override fun okHttpClient() = OkHttpClient()
        // Any code path that asks for the repository throws here, so a test that reaches it fails.
        override fun netRepo(): INetRepositoryManager = throw UnsupportedOperationException()
        // Each call returns a new handler, but every handler appends to the same noMenuCodes list
        // and answers true.
        override fun appNetHandler() = object : IAppNetHandler {
            override fun handleNoMenu(responseCode: Int?, responseMsg: String?): Boolean {
                noMenuCodes.add(responseCode)
                return true
            }
        }
    }

    override fun generatedComponent(): Any = component

    /** A phone creates the manifest's providers before the application's onCreate. */
    override fun onCreate() {
        super.onCreate()
        Robolectric.setupContentProvider(CommonInitProvider::class.java, "cn.com.daltator.lib_common.init")
        ARouter.init(this)
    }
}
