package cn.com.daltator.sfa

import cn.com.daltator.sfa.AppStart.find
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.camera.core.StandInSensor
import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.module.main.MainActivity
import cn.com.valnelor.lib_picture.BMCameraActivity
import cn.com.valnelor.lib_picture.TestMediaStore
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import java.util.Base64

/** M3 and the bridge's nativeJump: an H5 menu of the main screen opened in the web container. */
@RunWith(RobolectricTestRunner::class)
class WebMenuJobTest {

    @Before
    fun providers() {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
    }


    fun openMenu(name: String): Pair<MainActivity, WebViewActivity> {
        AppStart.launchAndLogIn("13800000001")
        val main = AppStart.next() as MainActivity
        assertTrue(AppStart.waitFor { name in AppStart.visibleText(main) })
        var item = find(main.window.decorView, name)!!
        while (item.parent !is RecyclerView) item = item.parent as View
        // The menu ignores a tap within a second of the last one, whose time outlives the test (and the clock does not):
        // each tap of the test run comes later on the clock than the last.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10L * ++taps))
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

        // the next start reports the tap to the tracking service
        AppStart.launch()
        assertTrue(AppStart.next() is MainActivity)
        val reports = File("target/sfa-server/track.txt")
        assertTrue(AppStart.waitFor { reports.exists() && "\"menuName\":\"门店拜访\"" in reports.readText() })
    }

    /** The hooks that the app hands the camera stay in lib_picture's holders, which the library's own tests expect empty. */
    @After
    fun cameraHooks() = LibPicConfig().run {
        setPermissionImpl(null)
        setGenerateWaterMaskImpl(null)
        setPicExifInfoImpl(null)
    }

    /** A picture taken for an H5 form with the AI checks; the stand-in flags it by the colour that the lens sees. */
    private fun shoot(web: WebViewActivity, check: String, scene: Int) {
        val page = web.webView!!.view as android.webkit.WebView
        val b64 = { s: String -> Base64.getEncoder().encodeToString(s.toByteArray()) }
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "wbsfa://moonMall?method:${b64("nativeUpload")}&mode:${b64("0")}" +
            "&amount:${b64("1")}&maxSize:${b64("0")}&photoMode:${b64("0")}&$check:${b64("true")}&needCompress:${b64("false")}&callback:${b64("app.uploaded")}")
        val camera = AppStart.next() as BMCameraActivity
        StandInSensor.setScene(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(scene) })
        shadowOf(Looper.getMainLooper()).idle()
        camera.findViewById<View>(cn.com.valnelor.lib_picture.R.id.v_take_picture).performClick()
        assertTrue(AppStart.waitFor { camera.findViewById<View>(cn.com.valnelor.lib_picture.R.id.v_confirm).visibility == View.VISIBLE })
        camera.findViewById<View>(cn.com.valnelor.lib_picture.R.id.v_ok).performClick()
        assertTrue(AppStart.waitFor { camera.isFinishing })
        StandInSensor.setScene(null)
        shadowOf(web).receiveResult(camera.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPictureThatTheAiChecksFlagShowsTheReShotOrTheNoFaceDialog() {
        // the phone's media store, where the camera keeps its pictures
        Robolectric.buildContentProvider(TestMediaStore::class.java).create("media")
        val (_, web) = openMenu("门店拜访")
        val page = web.webView!!.view as android.webkit.WebView
        shoot(web, "needMoire", Color.MAGENTA)
        assertTrue(AppStart.waitFor { "系统检测到您拍摄的图片为翻拍，请您重新拍照" in AppStart.visibleText(web) })
        // 继续上传 flags the picture and hands it to the page
        AppStart.dialog()!!.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(AppStart.waitFor { shadowOf(page).lastLoadedUrl.startsWith("javascript:app.uploaded(") })
        assertTrue(shadowOf(page).lastLoadedUrl.contains("https://mallapi.example/sfa/sfa-file/files/"))

        shoot(web, "needFaceId", Color.BLACK)
        assertTrue(AppStart.waitFor { "本次拍照，未识别您的头像！" in AppStart.visibleText(web) })
    }

    companion object {
        private var taps = 0L
    }
}
