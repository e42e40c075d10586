/*
 * Runs an H5 page's scan bridge end to end under Robolectric. The page calls sfaScan, the test
 * builds XScanActivity from the intent that WebViewActivity started for a result, and it names the
 * web activity as the caller. The test then paints a QR code into the lens's scene so the scanner
 * decodes it. Each decoded code must reach the page as a javascript callback URL. A later
 * scanFeedback call either keeps the scanner open or finishes it with RESULT_OK or
 * RESULT_CANCELED. The sensor's scene and LibPublicUtil's static tap time are reset around every
 * test, so no test sees another's scene or last tap.
 */
package cn.com.daltator.sfa

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import androidx.camera.core.StandInSensor
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.sfa.module.scan.XScanActivity
import com.bluemoon.lib_qrcode.utils.QRUtil
import com.bluemoon.lib_sdk.utils.LibPublicUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** The bridges sfaScan and scanFeedback: an H5 menu's page scans a code with the app's scanner and answers it. */
@RunWith(RobolectricTestRunner::class)
class WebScanJobTest {

    /**
     * Gives each test the initialisation that CommonInitProvider does before any activity is
     * launched.
     */
    @Before
    fun providers() {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
    }

    /** The menu's tap guard is static: each test starts and ends without a last tap, as a fresh process. */
    @Before
    @After
    fun freshState() {
        // With no scene set, the lens has nothing a previous test left for it to decode.
        StandInSensor.setScene(null)
        // Reflection writes 0 into the private static field, so the first menu tap of a test is
        // measured against 0 rather than against a tap from an earlier test.
        LibPublicUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    /**
     * Bridge method names and values both travel Base64-encoded; Kotlin's toByteArray encodes the
     * text as UTF-8 first.
     */
    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())

    private fun bridge(web: WebViewActivity, call: String) {
        val page = web.webView!!.view as android.webkit.WebView
        // A true return shows that the client claimed the wbsfa URL instead of loading it; idling
        // the main looper then runs the work that the bridge posted.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "wbsfa://moonMall?$call"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The page calls sfaScan; the scanner comes up as on a phone, started for a result by the page. */
    private fun sfaScan(web: WebViewActivity): XScanActivity {
        StandInSensor.setScene(null)
        bridge(web, "method:${b64("sfaScan")}&callback:${b64("app.scanned")}")
        // Robolectric only records the start for a result, so the test checks the request code and
        // then builds the scanner itself from the recorded intent.
        val request = shadowOf(web).nextStartedActivityForResult
        assertEquals(0x1111, request.requestCode)
        val controller = Robolectric.buildActivity(XScanActivity::class.java, request.intent)
        // Setting the calling activity gives the scanner's result a target, the web activity, as a
        // real start for a result would.
        shadowOf(controller.get()).setCallingActivity(web.componentName)
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // lens has its laid-out size when hold reads it.
        return controller.setup().get()
    }

    /** Holds a code before the scanner's lens, on white, and waits until the page's callback has it. */
    private fun hold(scanner: XScanActivity, web: WebViewActivity, code: String) {
        // The first child of the content frame is taken as the lens, and its size fixes the size
        // of the scene.
        val lens = scanner.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        StandInSensor.setScene(Bitmap.createBitmap(lens.width, lens.height, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            // Centres a 200-pixel code on the white scene; for example, a 480 by 800 lens puts the
            // code's top-left corner at (140, 300).
            Canvas(this).drawBitmap(QRUtil.createQRCode(code, 200), (lens.width - 200) / 2f, (lens.height - 200) / 2f, null)
        })
        val page = web.webView!!.view as android.webkit.WebView
        // The callback must also contain this code, so an earlier callback, such as SKU-1's while
        // the test waits for SKU-2, doesn't satisfy the wait.
        assertTrue(AppStart.waitFor { shadowOf(page).lastLoadedUrl.let { it.startsWith("javascript:app.scanned(") && code in it } })
    }

    @Test
    fun aCodeScannedForThePageReachesItsCallback() {
        // A fresh WebMenuJobTest shares the companion's tap counter, so each openMenu still moves
        // the clock past the previous tap.
        val web = WebMenuJobTest().openMenu("门店拜访").second
        val scanner = sfaScan(web)
        hold(scanner, web, "SKU-6901234567892")
        val answer = (web.webView!!.view as android.webkit.WebView).let { shadowOf(it).lastLoadedUrl }
        // The JSON sits inside a quoted JavaScript string, hence the escaped quotes; the whole
        // answer is the failure message.
        assertTrue(answer, answer.contains("\\\"isSuccess\\\":true"))
        // Without any scanFeedback from the page, a successful scan leaves the scanner open.
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun thePagesFeedbackKeepsTheScannerScanningOrClosesIt() {
        val web = WebMenuJobTest().openMenu("门店拜访").second
        val scanner = sfaScan(web)
        hold(scanner, web, "SKU-1")
        // isClose false keeps the same scanner reading, so the second code goes through the same
        // activity.
        bridge(web, "method:${b64("scanFeedback")}&isSuccess:${b64("false")}&isClose:${b64("false")}")
        assertFalse(scanner.isFinishing)
        hold(scanner, web, "SKU-2")
        bridge(web, "method:${b64("scanFeedback")}&isSuccess:${b64("true")}&isClose:${b64("true")}")
        // isSuccess and isClose both true finish the scanner with RESULT_OK.
        assertTrue(scanner.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(scanner).resultCode)

        // A second sfaScan builds a new scanner from a newly recorded request.
        val again = sfaScan(web)
        hold(again, web, "SKU-3")
        // isSuccess false with isClose true still closes the scanner, but with RESULT_CANCELED.
        bridge(web, "method:${b64("scanFeedback")}&isSuccess:${b64("false")}&isClose:${b64("true")}")
        assertTrue(again.isFinishing)
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(again).resultCode)
    }
}
