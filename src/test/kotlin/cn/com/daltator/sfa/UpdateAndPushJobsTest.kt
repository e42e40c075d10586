/*
 * Logs in from a fresh launch, then drives two jobs. The first taps the version row under 我的 until
 * the update dialog offers a package, then checks the downloaded file and the install intent. The
 * second hands a push payload straight to BMIntentService and checks the notification and channel
 * it posts, through Robolectric's shadows.
 */
package cn.com.daltator.sfa

import cn.com.daltator.sfa.AppStart.find
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.sfa.module.main.MainActivity
import cn.com.daltator.sfa.utils.FileUtil
import cn.com.daltator.sfa.utils.service.BMIntentService
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipInputStream

/** The update offered under Mine → 版本 and a push message's notification, after logging in from the start. */
@RunWith(RobolectricTestRunner::class)
class UpdateAndPushJobsTest {
    /**
     * This is the application that AppStart launches; its shadow records each activity that is
     * started.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Takes at most three started screens and returns the first MainActivity. first() throws if
     * none of them is one, which fails the test.
     */
    private fun logIn(account: String): MainActivity {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
        AppStart.launchAndLogIn(account)
        // A must-read notice of the account may open over the main screen as well.
        return generateSequence { AppStart.next() }.take(3).filterIsInstance<MainActivity>().first()
    }


    @Test
    fun aGrayReleaseIsOfferedUnderMineVersionAndItsPackageIsDownloadedAndInstalled() {
        val main = logIn("13800000004")
        // Setting selectedItemId switches the bottom bar to 我的, as a tap on that tab would.
        main.findViewById<BottomNavigationView>(R.id.main_navigation).selectedItemId = R.id.navigation_mine
        assertTrue(AppStart.waitFor { main.findViewById<View>(R.id.layout_version)?.isShown == true })
        main.findViewById<View>(R.id.layout_version).performClick()
        assertTrue(AppStart.waitFor { "发现新版本" in AppStart.visibleText(main) })
        // The button is found by its text among the dialog's views; a missing dialog or button
        // throws.
        find(AppStart.dialog()!!.window!!.decorView, "立即更新")!!.performClick()

        // The install intent, past the screens that the app opened before (a must-read notice).
        var install: Intent? = null
        // Intents that are not ACTION_VIEW are passed by. The elvis keeps an install intent once
        // it is found, so a later poll that returns null cannot drop it.
        assertTrue(AppStart.waitFor { install = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } ?: install; install != null })
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("content://cn.com.wb.sfa.fileprovider/external_cache/download/MoonSFA1.3.8.apk", install!!.dataString)
        // The downloaded file must be a zip whose first entry is the manifest, and that manifest
        // must carry the offered version, 1.3.8.
        ZipInputStream(File(FileUtil.getPathDown(), "MoonSFA1.3.8.apk").inputStream()).use {
            assertEquals("META-INF/MANIFEST.MF", it.nextEntry!!.name)
            assertTrue(String(it.readBytes()).contains("Version: 1.3.8"))
        }
    }

    @Test
    fun aPushMessageShowsANotificationOnItsChannel() {
        logIn("13800000001")
        // As the push service hands a transmitted message to the app's GTIntentService.
        val payload = """{"title":"新任务","description":"请完成今日门店拜访","contParam":{"view":"wb_visit","url":"https://h5.example/FE/sfaUniverse/visit"}}"""
        // The payload goes in as UTF-8 bytes under getui_payload. startCommand(0, 1) delivers it
        // with no flags and a start id of 1.
        Robolectric.buildService(BMIntentService::class.java, Intent().putExtra("getui_payload", payload.toByteArray()))
            .create().startCommand(0, 1)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("新任务", shadowOf(notification).contentTitle)
        assertEquals("请完成今日门店拜访", shadowOf(notification).contentText)
        assertNotNull(manager.getNotificationChannel(notification.channelId))
    }
}
