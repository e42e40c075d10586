/*
 * Tests the store-visit H5 page's calls into the app's bridge. Each test opens the 门店拜访 menu
 * through WebMenuJobTest and sends a bridge URL through the page's WebViewClient. It then checks
 * what follows: the map activity with its stores, the LocationService reminder and its
 * notification, or the script that answers getCurrentLocation. The position the tests expect
 * matches the amap.location system property, which is set before each test and changed or cleared
 * within some.
 */
package cn.com.daltator.sfa

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.sfa.module.qcmap.QcMapActivity
import cn.com.daltator.sfa.utils.service.LocationService
import com.bluemoon.lib_sdk.utils.LibPublicUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.util.Base64

/** The store-visit page (H5 menu 门店拜访) calling the bridge for the route map, the leave-store reminder and the position. */
@RunWith(RobolectricTestRunner::class)
class VisitLocationJobTest {

    @Before
    fun atTianheSports() {
        // This is the position the later assertions expect, written as latitude then longitude.
        System.setProperty("amap.location", "23.1378,113.3262")
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
        // No menu tap yet, as in a fresh process: the menu ignores a tap within a second of the last one.
        ReflectionHelpers.setStaticField(LibPublicUtil::class.java, "lastClickTime", 0L)
    }

    @After
    fun clear() {
        // System properties are JVM-wide, so the property is cleared to keep it from reaching
        // later test classes.
        System.clearProperty("amap.location")
    }

    /** What the page does: a bridge URL through the WebViewClient; the answer is the last script loaded. */
    private fun bridge(web: WebViewActivity, method: String, vararg params: Pair<String, String>): String {
        val b64 = { s: String -> Base64.getEncoder().encodeToString(s.toByteArray()) }
        val page = web.webView!!.view as android.webkit.WebView
        // The method and each parameter value are Base64-coded; for example, "type" to "in" adds
        // "&type:aW4=".
        val url = "wbsfa://moonMall?method:${b64(method)}" + params.joinToString("") { "&${it.first}:${b64(it.second)}" }
        // The client must claim the URL as a bridge call rather than load it as a page.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, url))
        // Runs whatever the call queued on the main looper before the last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(page).lastLoadedUrl
    }

    @Test
    fun thePagesRoutePlanOpensTheMapWithItsStores() {
        val (_, web) = WebMenuJobTest().openMenu("门店拜访")
        val stores = """[{"latitude":23.1330,"longitude":113.3270,"storeName":"宏城广场店","storeAddress":"天河路208号"},""" +
                """{"latitude":23.1203,"longitude":113.3251,"storeName":"珠江新城店","storeAddress":"花城大道68号"},""" +
                """{"latitude":23.1290,"longitude":113.2680,"storeName":"北京路店","storeAddress":"北京路100号"}]"""
        // The store list is passed as a JSON string inside urlParam, quoted by JSONObject.quote,
        // not as an array.
        bridge(web, "nativeJump", "data" to """{"urlCode":"wbsfa__inspectMap","urlParam":{"storeList":${org.json.JSONObject.quote(stores)}}}""")
        val map = AppStart.next() as QcMapActivity
        assertEquals(listOf("宏城广场店", "珠江新城店", "北京路店"), map.storeList.map { it.storeName })
        assertEquals(113.3251, map.storeList[1].longitude, 1e-9)
        // The first fix puts the user's own position before the stores.
        assertTrue(AppStart.waitFor { map.storeListAndLocation.size == 4 })
        // Index 0 is the user's own position, with the latitude set in amap.location.
        assertEquals(23.1378, map.storeListAndLocation[0].latitude, 1e-9)
    }

    @Test
    fun leavingTheStoreAfterThePagesAlertAroundStoreRemindsToCheckOut() {
        val (_, web) = WebMenuJobTest().openMenu("门店拜访")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        bridge(web, "alertAroundStore", "type" to "in", "gpsLatitude" to "23.1378", "gpsLongitude" to "113.3262",
            "range" to "200", "interval" to "1")
        // The system runs the service that the main screen starts.
        val started = generateSequence { app.nextStartedService }.first { it.component!!.className == LocationService::class.java.name }
        val service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1)
        // After the system kills the process it restarts the sticky service with no intent; the reminder goes on.
        service.get().onStartCommand(null, 0, 2)
        val notifications = shadowOf(web.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Runs the looper for three seconds with no end condition, so the service checks the
        // position while it still matches the store point. No reminder may come of it.
        AppStart.waitFor(3_000) { false }
        assertEquals(0, notifications.size())

        // 23.1500 lies 0.0122 degrees of latitude north of the store point sent with range 200,
        // which is about 1.4 km.
        System.setProperty("amap.location", "23.1500,113.3262")
        assertTrue(AppStart.waitFor { notifications.size() == 1 })
        assertEquals("您离店忘记打卡了！", shadowOf(notifications.allNotifications[0]).contentText)
        service.destroy()
        // The reminder ends itself once it has warned.
        assertEquals(LocationService::class.java.name, app.nextStoppedService.component!!.className)

        // A type of "out" ends the reminder, which shows up as a second stop of LocationService.
        bridge(web, "alertAroundStore", "type" to "out")
        assertEquals(LocationService::class.java.name, app.nextStoppedService.component!!.className)
    }

    @Test
    fun theFirstPositionAfterAStartAnswersThePage() {
        val (_, web) = WebMenuJobTest().openMenu("门店拜访")
        val page = shadowOf(web.webView!!.view as android.webkit.WebView)
        bridge(web, "getCurrentLocation", "callback" to "app.here")
        // The answer is a javascript URL that calls the given callback, so the looper runs until
        // one is loaded, up to five seconds.
        assertTrue(AppStart.waitFor(5_000) { page.lastLoadedUrl.startsWith("javascript:app.here(") })
        val answer = page.lastLoadedUrl
        // The JSON sits escaped inside a single-quoted script argument. Its quotes therefore
        // appear as backslash-quote, and the URL ends with the closing quote and bracket.
        assertTrue(answer, answer.contains("\\\"amapParam\\\":{\\\"latitude\\\":23.1378,\\\"longitude\\\":113.3262,") &&
                answer.contains("天河路299号靠近天河体育中心") && answer.endsWith("\\\"isSuccess\\\":true}')"))
    }

    @Test
    fun withoutAPositionThePageHearsThatLocatingFailed() {
        val (_, web) = WebMenuJobTest().openMenu("门店拜访")
        // The property is cleared after the page has opened, so only the position request runs
        // without a fix.
        System.clearProperty("amap.location")
        val page = shadowOf(web.webView!!.view as android.webkit.WebView)
        bridge(web, "getCurrentLocation", "callback" to "app.here")
        assertTrue(AppStart.waitFor(5_000) { page.lastLoadedUrl.startsWith("javascript:app.here(") })
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.endsWith("\\\"isSuccess\\\":false}')"))
    }
}
