package cn.com.daltator.sfa

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.module.account.login.LoginActivity
import cn.com.daltator.sfa.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Base64

/** M3 and the bridge's nativeJump: an H5 menu of the main screen opened in the web container. */
@RunWith(RobolectricTestRunner::class)
class WebMenuJobTest {

    @Before
    fun providers() {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun openMenu(name: String): Pair<MainActivity, WebViewActivity> {
        ClientStateManager.setAcceptTnc(true)
        AppStart.launch()
        val login = AppStart.next() as LoginActivity
        AppStart.logIn(login, "13800000001")
        val main = AppStart.next() as MainActivity
        assertTrue(AppStart.waitFor { name in AppStart.visibleText(main) })
        var item = find(main.window.decorView, name)!!
        while (item.parent !is RecyclerView) item = item.parent as View
        // The menu ignores a tap within a second of the last one, whose time outlives the test.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        item.performClick()
        // A must-read notice of the account may open over the main screen as well.
        return main to generateSequence { AppStart.next() }.first { it is WebViewActivity } as WebViewActivity
    }

    @Test
    fun anH5MenuOpensWithTheTokenAndTheBridgesGoBackHomeReturnsToTheMainScreen() {
        val (main, web) = openMenu("门店拜访")
        assertEquals("https://h5.example/FE/sfaUniverse/visit?token=" + ClientStateManager.getLoginToken(), web.intent.getStringExtra("url"))
        assertTrue(ClientStateManager.getLoginToken().isNotEmpty())

        val page = web.webView!!.view as android.webkit.WebView
        val b64 = { s: String -> Base64.getEncoder().encodeToString(s.toByteArray()) }
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page,
            "wbsfa://moonMall?method:${b64("nativeJump")}&data:${b64("{\"urlCode\":\"wbsfa__goBackHome\"}")}"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.isFinishing)
        assertFalse(main.isFinishing)
        assertNull(AppStart.dialog())
    }
}
