/*
 * Checks that a request sent with a login token the backend never issued ends in the token-expiry
 * path. setUp starts BackendStandIn, runs CommonInitProvider, initialises ARouter on the
 * application, and wires SfaRemoteDataSource to the backend's repository. The test then stores the
 * token and builds an activity. It expects the menu request to give null and a dialog to show, and
 * confirming that dialog to empty the stored token.
 */
package cn.com.daltator.sfa.api

import android.app.Activity
import android.app.Application
import android.widget.TextView
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.lib_module.viewmodel.requestNormal
import cn.com.daltator.sfa.BackendStandIn
import cn.com.daltator.sfa.repo.remote.sfa.SfaRemoteDataSource
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendApiTest {
    /**
     * Rebuilt for every test in setUp, on top of a fresh BackendStandIn repository.
     */
    private lateinit var sfa: SfaRemoteDataSource

    @Before
    fun setUp() {
        BackendStandIn.start()
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
        ARouter.init(RuntimeEnvironment.getApplication())
        val repo = BackendStandIn.repository()
        sfa = SfaRemoteDataSource(repo)
    }

    @Test
    fun aTokenTheBackendDoesNotKnowReachesTheTokenExpiryPath() = runBlocking {
        ClientStateManager.setLoginToken("eyJhbGciOiJIUzI1NiJ9.eyJzdWIiOiIxMzgwMDAwMDAwMSJ9.forged")
        // The dialog checked below needs a running activity, so one is built and set up before the
        // request.
        Robolectric.buildActivity(Activity::class.java).setup()

        // The refused request yields null from requestNormal, and the dialog it leaves behind is
        // read next.
        assertNull(requestNormal { sfa.getMenuData() })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Only the tap on the dialog's positive button is followed by the check that the token is
        // now an empty string.
        dialog.findViewById<TextView>(cn.com.daltator.lib_widget.R.id.positiveButton)!!.performClick()
        assertEquals("", ClientStateManager.getLoginToken())
    }
}
