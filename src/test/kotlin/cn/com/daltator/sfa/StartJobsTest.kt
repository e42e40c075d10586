/*
 * Drives the app's first screens end to end. Each test launches from the launcher through
 * AppStart, acts on the dialog or screen it meets, and checks the next activity started, the text
 * shown or the consent stored in ClientStateManager. A test that does not call launchAndLogIn
 * starts with the terms not accepted, so the consent dialog comes first.
 */
package cn.com.daltator.sfa

import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.module.account.login.LoginActivity
import cn.com.daltator.sfa.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start's jobs, each from the launcher with the real application and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Before
    fun providers() {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
    }

    @Test
    fun firstLaunchAsksForConsentAndRefusingClosesTheApp() {
        val start = AppStart.launch()
        // This is null unless the latest dialog is still showing, so the check also proves that
        // the dialog stayed up.
        val dialog = AppStart.dialog()
        assertNotNull("the consent dialog shows", dialog)
        dialog!!.findViewById<android.view.View>(R.id.finish).performClick()
        // The looper runs until the launch screen finishes, up to waitFor's 60-second default. The
        // refusal leaves the stored consent false.
        assertTrue(AppStart.waitFor { start.isFinishing })
        assertEquals(false, ClientStateManager.getAcceptTnc())
    }

    @Test
    fun agreeingLeadsAfterTheVersionCheckToTheLoginScreen() {
        AppStart.launch()
        AppStart.dialog()!!.findViewById<android.view.View>(R.id.ok).performClick()
        assertTrue(ClientStateManager.getAcceptTnc())
        // next() waits up to 60 seconds for the version check to end and the login screen to be
        // started.
        assertTrue(AppStart.next() is LoginActivity)
    }

    @Test
    fun loggingInOpensTheMainScreenWithTheAccountsMenu() {
        AppStart.launchAndLogIn("13800000001")
        val main = AppStart.next() as MainActivity
        // The menu arrives after the login's requests, so the looper runs until one item shows.
        // The other items are then checked only once.
        assertTrue(AppStart.waitFor { "门店拜访" in AppStart.visibleText(main) })
        assertTrue(AppStart.visibleText(main).containsAll(listOf("日常工作", "巡店检核", "检核计划")))
        // the notice ticker shows the newest notice
        assertTrue(AppStart.waitFor { "十二月门店陈列标准更新" in AppStart.visibleText(main) })
    }

    @Test
    fun aPasswordWarningAtLogInShowsItsMessageAndIgnoringItOpensTheMainScreen() {
        val login = AppStart.launchAndLogIn("13800000002")
        assertTrue(AppStart.waitFor { "您的密码已长期未修改，为保证账号安全，请重置密码" in AppStart.visibleText(login) })
        AppStart.dialog()!!.findViewById<android.view.View>(R.id.tv_cancel).performClick()
        assertTrue(AppStart.next() is MainActivity)
    }

    @Test
    fun aSecondLaunchWithAStoredTokenGoesStraightToTheMainScreen() {
        AppStart.launchAndLogIn("13800000001")
        AppStart.next() as MainActivity
        assertTrue(ClientStateManager.getLoginToken().isNotEmpty())

        // The first main screen may still open the account's must-read notice meanwhile.
        AppStart.launch()
        // nextOf passes by up to five started screens, so a must-read notice from either launch
        // does not fail the check.
        assertNotNull(AppStart.nextOf<MainActivity>())
    }
}
