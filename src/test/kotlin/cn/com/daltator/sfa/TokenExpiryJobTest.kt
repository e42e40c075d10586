package cn.com.daltator.sfa

import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.sfa.module.account.login.LoginActivity
import cn.com.daltator.sfa.module.main.MainActivity
import cn.com.daltator.sfa.repo.bean.RequestLogout
import cn.com.daltator.sfa.repo.remote.account.AccountRemoteDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A reply of 2301 on the main screen: 去登录 leads to the login screen, and the next start does not bring the session back. */
@RunWith(RobolectricTestRunner::class)
class TokenExpiryJobTest {

    @Before
    fun providers() {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
    }

    /** Logs in, ends the session at the server and opens the main screen's 我的, which meets the expiry. */
    private fun expireOnTheMainScreen(): MainActivity {
        AppStart.launchAndLogIn("13800000001")
        val main = AppStart.next() as MainActivity
        assertTrue(AppStart.waitFor { "门店拜访" in AppStart.visibleText(main) })
        // The session ends at the server (logged out on another device), so its next request is answered 2301.
        runBlocking { AccountRemoteDataSource(BackendStandIn.repository()).logout(RequestLogout()) }

        main.findViewById<View>(R.id.navigation_mine).performClick()
        assertTrue(AppStart.waitFor { "登录过期，请重新登录" in AppStart.visibleText(main) })
        return main
    }

    @Test
    fun anExpiredTokenLeadsToTheLoginScreenAndStaysGoneOnTheNextStart() {
        expireOnTheMainScreen()
        AppStart.dialog()!!.findViewById<View>(R.id.positiveButton).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        assertTrue(AppStart.waitFor(3_000) { intent = app.nextStartedActivity; intent != null })
        assertEquals(LoginActivity::class.java.name, intent!!.component!!.className)
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTask, intent!!.flags and newTask)

        // The app is closed before the login screen comes up; its next start asks for the log-in again.
        AppStart.launch()
        assertTrue(AppStart.next() is LoginActivity)
    }

    @Test
    fun anExpiryOnALaterScreenIsShownThereAfterTheFirstScreenClosed() {
        val main = expireOnTheMainScreen()
        // The screen is closed with the dialog still open; a later screen meets the expiry again.
        AppStart.controller.pause().stop().destroy()
        val again = AppStart.start(Intent(main, MainActivity::class.java))
        again.findViewById<View>(R.id.navigation_mine).performClick()
        assertTrue(AppStart.waitFor { generateSequence(AppStart.dialog()?.context) { (it as? ContextWrapper)?.baseContext }.any { it === again } })
        assertTrue("登录过期，请重新登录" in AppStart.visibleText(again))
    }
}
