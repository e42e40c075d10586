package cn.com.daltator.sfa.api

import android.app.Activity
import android.app.Application
import cn.com.daltator.lib_common.di.net.NetLogModule
import cn.com.daltator.lib_common.di.net.NetModule
import cn.com.daltator.lib_common.di.net.NetRepositoryManager
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.lib_module.di.NetConfigModule
import cn.com.daltator.lib_module.viewmodel.requestNormal
import cn.com.daltator.sfa.BackendStandIn
import cn.com.daltator.sfa.repo.CacheListImpl
import cn.com.daltator.sfa.repo.remote.sfa.SfaRemoteDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendApiTest {
    private lateinit var sfa: SfaRemoteDataSource

    @Before
    fun setUp() {
        BackendStandIn.start()
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
        val client = NetModule.provideClient(NetConfigModule.provideOkhttpConfiguration(),
            NetLogModule.provideLogInterceptor(), NetConfigModule.provideInterceptors(CacheListImpl()))
        val repo = NetRepositoryManager().apply {
            mRetrofit = NetModule.provideRetrofit(client, NetConfigModule.provideHttpUrl(), NetModule.provideGson())
        }
        sfa = SfaRemoteDataSource(repo)
    }

    @Test
    fun aTokenTheBackendDoesNotKnowReachesTheTokenExpiryPath() = runBlocking {
        ClientStateManager.setLoginToken("eyJhbGciOiJIUzI1NiJ9.eyJzdWIiOiIxMzgwMDAwMDAwMSJ9.forged")
        Robolectric.buildActivity(Activity::class.java).setup()

        assertNull(requestNormal { sfa.getMenuData() })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
