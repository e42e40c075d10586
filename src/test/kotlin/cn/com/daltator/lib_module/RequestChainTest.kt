/*
 * Checks the request extension on BaseViewModel. A ResultBase with code 0 is returned as it is,
 * loading ends as DISMISS, and onFail is not called. Code 2301, with a login token set, yields
 * null, calls onFail once and shows a dialog. Clicking the dialog's positive button clears the
 * token.
 */
package cn.com.daltator.lib_module

import android.app.Activity
import android.widget.TextView
import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.LoadingState
import cn.com.daltator.lib_module.viewmodel.request
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = LibModuleTestApp::class)
class RequestChainTest {
    private class Vm : BaseViewModel()

    /**
     * Builds a result whose message carries its code; for example, result(0) has responseMsg msg0.
     */
    private fun result(code: Int) = ResultBase().apply { responseCode = code; responseMsg = "msg$code" }

    @Test
    fun codeZeroIsSuccessAndTokenExpiryAsksToLogInAgain() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val vm = Vm()
        val ok = result(0)
        var failed = 0

        // assertSame requires that the very object returned by the block comes back, not an equal
        // copy.
        assertSame(ok, runBlocking { vm.request(onFail = { failed++ }) { ok } })
        assertEquals(LoadingState.DISMISS, vm.loading.value)
        assertEquals(0, failed)

        // A non-empty token is set first, so the test can see the positive button reset it to an
        // empty string.
        ClientStateManager.setLoginToken("expired")
        assertNull(runBlocking { vm.request(onFail = { failed++ }) { result(2301) } })
        assertEquals(1, failed)
        val dialog = ShadowDialog.getLatestDialog()
        // The expiry dialog is read through ShadowDialog and its lib_widget message id.
        assertEquals("登录过期，请重新登录", dialog.findViewById<TextView>(cn.com.daltator.lib_widget.R.id.message)!!.text.toString())
        dialog.findViewById<TextView>(cn.com.daltator.lib_widget.R.id.positiveButton)!!.performClick()
        assertEquals("", ClientStateManager.getLoginToken())
    }
}
