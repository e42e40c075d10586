/*
 * Checks logging in from three sides: a wrong password on the login screen, a cleared password
 * field, and a correct login made through AccountRemoteDataSource. Each test first runs
 * CommonInitProvider and marks the terms as accepted, then starts the app with AppStart. The
 * refused cases assert that ClientStateManager still holds an empty token. The last test stores
 * the returned token in ClientStateManager before it asks for the user info, so that request
 * relies on a token set earlier.
 */
package cn.com.daltator.sfa.api

import android.widget.EditText
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.sfa.BackendStandIn
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.AppStart
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.repo.bean.RequestLogin
import cn.com.daltator.sfa.repo.remote.account.AccountRemoteDataSource
import cn.com.daltator.sfa.utils.DES
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Log-in against the backend stand-in: a wrong password on the login screen, then the user info that a token reads. */
@RunWith(RobolectricTestRunner::class)
class AccountApiTest {

    @Before
    fun providers() {
        // The app's common initialisation runs before AppStart launches anything.
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
        // With the terms accepted, the launch goes on to the login screen.
        ClientStateManager.setAcceptTnc(true)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheAttemptsLeft() {
        AppStart.launch()
        val login = AppStart.next()!!
        AppStart.logIn(login, "13800000003", "wrong")
        // A prefix match, since the message goes on to tell how many attempts are left.
        assertTrue(AppStart.waitFor { AppStart.visibleText(login).any { it.startsWith("账号或密码错误") } })
        // An empty token shows that the refused login stored nothing.
        assertEquals("", ClientStateManager.getLoginToken())
    }

    @Test
    fun aClearedPasswordIsAskedForBeforeAnyRequest() {
        AppStart.launch()
        val login = AppStart.next()!!
        // The user typed a password, then cleared the field.
        login.findViewById<EditText>(R.id.et_user_psw).setText("Sfa")
        AppStart.logIn(login, "13800000003", "")
        // The toast text is compared with the string resource, so it must be shown within 5
        // seconds.
        assertTrue(AppStart.waitFor(5_000) { ShadowToast.getTextOfLatestToast() == login.getString(R.string.login_psw_not_empty) })
        // No token shows that the login never got a token stored.
        assertEquals("", ClientStateManager.getLoginToken())
    }

    @Test
    fun theTokenOfARightLoginReadsThatAccountsUserInfo() = runBlocking {
        // Starting the app gives the data source the initialised state it needs, without going
        // through the login screen.
        AppStart.launch()
        val accounts = AccountRemoteDataSource(BackendStandIn.repository())
        // The password is DES-encrypted with the key before it goes into the request, and the
        // response's token is taken.
        val token = accounts.login(RequestLogin("13800000002", DES.encrypt("Sfa@2026", "YOUR_DES_KEY"))).token
        ClientStateManager.setLoginToken(token)
        // The request is built empty, so the user returned depends on the token stored just
        // before.
        val user = accounts.getUserInfo(cn.com.daltator.lib_module.bean.RequestTokenBase()).user
        assertEquals("李四", user.realName)
    }
}
