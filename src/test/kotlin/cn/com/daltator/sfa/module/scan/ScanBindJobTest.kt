/*
 * Covers binding a colleague by scanning their code on the main screen, against BackendStandIn.
 * Two tests feed the scanned text straight into XScanActivity.onResult: one binds and then offers
 * to unbind on a second scan, the other is refused for an unknown account. The third takes the
 * colleague's real QR bitmap from their Mine tab. It logs in as the instructor and sets that
 * bitmap as the camera scene through StandInSensor. The click helper prefers a matching view in an
 * open dialog over one in the activity.
 */
package cn.com.daltator.sfa.module.scan

import cn.com.daltator.sfa.AppStart.find
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.StandInSensor
import androidx.databinding.DataBindingUtil
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.sfa.AppStart
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.databinding.FragmentQrCodeDialogBinding
import cn.com.daltator.sfa.module.account.login.LoginActivity
import cn.com.daltator.sfa.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Scanning a colleague's code from the main screen and binding them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScanBindJobTest {

    @Before
    fun providers() {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
    }

    @Test
    fun anInstructorScansAColleagueChoosesAPostAndBindsThem() {
        AppStart.launchAndLogIn("13800000001")
        val main = AppStart.nextOf<MainActivity>()!!

        // iv_right on the main screen opens the scanner.
        main.findViewById<View>(R.id.iv_right).performClick()
        // The scanned text is the BM_WBSFA: prefix followed by the colleague's account.
        AppStart.nextOf<XScanActivity>()!!.onResult("BM_WBSFA:13800000002", null, null)
        val write = AppStart.nextOf<WriteBindInfoActivity>()!!
        assertTrue(AppStart.waitFor { AppStart.visibleText(write).containsAll(listOf("业务代表", "区域督导")) })

        // Choosing 区域督导 opens a dialog of further posts; the row holding 城市经理 is then tapped.
        click(write, "区域督导")
        assertTrue(AppStart.waitFor { "城市经理" in AppStart.visibleText(write) })
        (find(AppStart.dialog()!!.window!!.decorView, "城市经理")!!.parent as View).performClick()
        click(write, "确定")
        // Confirming closes the dialog and leaves the chosen post on the form.
        assertTrue(AppStart.waitFor { AppStart.dialog() == null && "城市经理" in AppStart.visibleText(write) })
        click(write, "提交")
        val result = AppStart.nextOf<BindResultActivity>()!!
        assertTrue(AppStart.waitFor { "绑定成功" in AppStart.visibleText(result) })
        // Submitting opens the result screen and closes the form.
        assertTrue(write.isFinishing)

        // The stand-in now holds the relation: a second scan of the same code offers to unbind it.
        main.findViewById<View>(R.id.iv_right).performClick()
        val again = AppStart.nextOf<XScanActivity>()!!
        again.onResult("BM_WBSFA:13800000002", null, null)
        assertTrue(AppStart.waitFor { "该人员与您已有绑定关系，请确认是否解绑？" in AppStart.visibleText(again) })
        // Confirming the unbind closes the scanner.
        click(again, "确认解绑")
        assertTrue(AppStart.waitFor { again.isFinishing })
    }

    @Test
    fun scanningSomeoneWhoIsNoColleagueShowsTheRefusal() {
        AppStart.launchAndLogIn("13800000001")
        val main = AppStart.nextOf<MainActivity>()!!

        main.findViewById<View>(R.id.iv_right).performClick()
        // An account the backend doesn't know goes straight to the result screen with the refusal.
        AppStart.nextOf<XScanActivity>()!!.onResult("BM_WBSFA:19900009999", null, null)
        val result = AppStart.nextOf<BindResultActivity>()!!
        assertTrue(AppStart.waitFor { "被扫码人不存在" in AppStart.visibleText(result) })
        assertFalse("绑定成功" in AppStart.visibleText(result))
    }

    @Test
    fun aColleaguesCodeOnTheMineTabIsScannedByTheInstructorToBindThem() {
        // The colleague logs in first; the screen returned shows the warning that 忽略 dismisses.
        val colleague = AppStart.launchAndLogIn("13800000002")
        assertTrue(AppStart.waitFor { "忽略" in AppStart.visibleText(colleague) })
        click(colleague, "忽略")
        val shown = AppStart.nextOf<MainActivity>()!!
        shown.findViewById<View>(R.id.navigation_mine).performClick()
        // The Mine tab shows the signed-in colleague's name once loaded.
        assertTrue(AppStart.waitFor { "李四" in AppStart.visibleText(shown) })
        shown.findViewById<View>(R.id.iv_qr_code).performClick()
        assertTrue(AppStart.waitFor { "手机号：13800000002" in AppStart.visibleText(shown) })
        val card = AppStart.dialog()!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The QR bitmap comes from the dialog's data binding, not from drawing the view.
        val code = DataBindingUtil.getBinding<FragmentQrCodeDialogBinding>(card)!!.qrcode!!
        AppStart.dialog()!!.findViewById<View>(R.id.iv_close).performClick()
        // Logging out leads to LoginActivity, where the instructor logs in next.
        shown.findViewById<View>(R.id.layout_logout).performClick()
        assertTrue(AppStart.waitFor { "是否退出登录？" in AppStart.visibleText(shown) })
        click(shown, "确定")

        AppStart.logIn(AppStart.nextOf<LoginActivity>()!!, "13800000001")
        AppStart.nextOf<MainActivity>()!!.findViewById<View>(R.id.iv_right).performClick()
        // The instructor's camera sees the colleague's code.
        val lens = AppStart.nextOf<XScanActivity>()!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // A white frame the size of the scanner's content view with the code centred: a 1080×1920
        // view and a 400×400 code put it at (340, 760).
        StandInSensor.setScene(Bitmap.createBitmap(lens.width, lens.height, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            Canvas(this).drawBitmap(code, (lens.width - code.width) / 2f, (lens.height - code.height) / 2f, null)
        })
        val write = AppStart.nextOf<WriteBindInfoActivity>()!!
        // Cleared once the bind form is up, so later frames hold no code.
        StandInSensor.setScene(null)
        // The form receives the colleague's account decoded from the camera frame.
        assertEquals("13800000002", write.intent.getStringExtra("userId"))
        assertTrue(AppStart.waitFor { "业务代表" in AppStart.visibleText(write) })
    }

    /**
     * Taps the view with that text in the open dialog when the dialog has one, otherwise in the
     * activity; a missing text fails the test.
     */
    private fun click(activity: Activity, text: String) {
        val dialogView = AppStart.dialog()?.window?.decorView?.let { find(it, text) }
        (dialogView ?: find(activity.window.decorView, text))!!.performClick()
    }

}
