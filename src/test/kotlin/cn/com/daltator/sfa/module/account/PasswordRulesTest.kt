/*
 * Changes a password through ModifyPasswordActivity against BackendStandIn. The login helper makes
 * a real login request with the DES-encrypted password. openSignedIn stores the token, opens the
 * screen and waits for the policy to reach the hint. submit fills all three fields and taps
 * confirm. The single test walks a policy failure, a wrong old password and a success in that
 * order. Its finally block changes the password back so other tests can still log in with the
 * original.
 */
package cn.com.daltator.sfa.module.account

import android.os.Looper
import android.widget.EditText
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.AppStart
import cn.com.daltator.sfa.BackendStandIn
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.module.account.login.LoginActivity
import cn.com.daltator.sfa.repo.bean.RequestLogin
import cn.com.daltator.sfa.repo.remote.account.AccountRemoteDataSource
import cn.com.daltator.sfa.utils.DES
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Changing the password against the backend stand-in, whose policy the screen loads and applies. */
@RunWith(RobolectricTestRunner::class)
class PasswordRulesTest {
    /**
     * The same account is used by every login, change and restore here.
     */
    private val account = "13800000003"

    @Before
    fun setUp() {
        BackendStandIn.start()
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
    }

    /**
     * Returns the login token; the test reads null as a refused password.
     */
    private fun login(password: String): String? = runBlocking {
        val repo = BackendStandIn.repository()
        AccountRemoteDataSource(repo).login(RequestLogin(account, DES.encrypt(password, "YOUR_DES_KEY"))).token
    }

    private fun openSignedIn(password: String): ModifyPasswordActivity {
        // The token is stored in both ClientStateManager objects, with the account as user id,
        // before the screen is built.
        val token = login(password)!!
        ClientStateManager.setLoginToken(token)
        ClientStateManager.setUserId(account)
        cn.com.daltator.sfa.utils.manager.ClientStateManager.setLoginToken(token)
        val page = Robolectric.buildActivity(ModifyPasswordActivity::class.java).setup().get()
        val newField = page.findViewById<EditText>(R.id.et_new_psw)
        // The checks below depend on the loaded policy, so this waits until the policy text has
        // replaced the new-password hint.
        assertTrue("the policy loads", AppStart.waitFor { newField.hint == "8-20位字母、数字和特殊字符组合" })
        return page
    }

    private fun submit(page: ModifyPasswordActivity, old: String, new: String) {
        // ButterKnife takes the next click only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing toasts lets each step read only what its own submit shows and start
        // shownToastCount from zero.
        ShadowToast.reset()
        page.findViewById<EditText>(R.id.et_current_psw).setText(old)
        page.findViewById<EditText>(R.id.et_new_psw).setText(new)
        // The confirmation always matches the new password, so only the policy and the old
        // password can fail.
        page.findViewById<EditText>(R.id.et_confirm_psw).setText(new)
        page.findViewById<android.view.View>(R.id.btn_confirm).performClick()
    }

    @Test
    fun aNewPasswordMustKeepThePolicyAndTheOldOneMustBeRightThenTheNewOneLogsIn() {
        val newPassword = "Sfa#2027x"
        val page = openSignedIn("Sfa@2026")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()

        // The policy is checked on the phone, before any request.
        submit(page, "Sfa@2026", "abcdefgh")
        // abcdefgh has letters only, no digit or special character, so it is refused without a
        // request.
        assertEquals("密码须为8-20位，包含字母、数字和特殊字符", ShadowToast.getTextOfLatestToast())

        submit(page, "Wrong@2026", newPassword)
        // The wrong old password is refused by the backend, so the toast arrives later and is
        // waited for; the screen stays put.
        assertTrue(AppStart.waitFor { ShadowToast.shownToastCount() > 0 })
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(app.nextStartedActivity)

        submit(page, "Sfa@2026", newPassword)
        try {
            assertTrue(AppStart.waitFor { ShadowToast.shownToastCount() > 0 })
            assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
            // Success sends the user back to LoginActivity and empties the stored token.
            assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
            assertEquals("", ClientStateManager.getLoginToken())
            assertNotNull(login(newPassword))
        } finally {
            // The stand-in is shared: the account gets its password back.
            if (login(newPassword) != null) {
                submit(openSignedIn(newPassword), newPassword, "Sfa@2026")
                assertTrue(AppStart.waitFor { ShadowToast.getTextOfLatestToast() == "密码修改成功" })
            }
        }
    }
}
