/*
 * Checks that a code shown by QRUtil.showCodeDialog is read back by a BaseCaptureActivity. The
 * test takes the bitmap from the dialog's image view and centres it on a white scene as large as
 * the scanner's lens view. That scene goes to StandInSensor, and after one second of looper time
 * the scanner must have reported exactly the shown text with the format QR_CODE.
 */
package com.bluemoon.lib_qrcode

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.StandInSensor
import com.bluemoon.lib_qrcode.utils.QRUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QRUtilTest {
    /**
     * Records each result and code pair so the test can compare them.
     */
    class Scanner : BaseCaptureActivity() {
        val results = mutableListOf<Pair<String?, String?>>()
        override fun getLayoutId() = android.R.layout.simple_list_item_1
        override fun onResult(result: String?, code: String?, bitmap: Bitmap?) {
            results.add(result to code)
        }
    }

    /** The code held up before the lens, centred on a white scene of the lens's size. */
    private fun onWhite(code: Bitmap, width: Int, height: Int): Bitmap {
        // -1 is opaque white in ARGB, filling the whole scene.
        val pixels = IntArray(width * height) { -1 }
        // The code is cut to a square no larger than the code or the lens; only side pixels of
        // each row are copied.
        val side = minOf(code.width, width, height)
        val row = IntArray(side)
        for (y in 0 until side) {
            code.getPixels(row, 0, side, 0, y, side, 1)
            // Each row goes to the centre: with a 300x500 lens and side 200, row y lands at column
            // 50 of scene row y + 150.
            row.copyInto(pixels, (y + (height - side) / 2) * width + (width - side) / 2)
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun aShownCodeIsReadBackByTheScanner() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        QRUtil.showCodeDialog(activity, "BM_SFA:10086")
        // The dialog's content view holds the code's ImageView as its first child.
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!
        val code = ((content.getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(Scanner::class.java).apply {
            get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        // The lens is the content view's first child; its laid-out size sets the scene's size.
        val lens = scanner.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        StandInSensor.setScene(onWhite(code, lens.width, lens.height))
        // One second of looper time for the scanner to read the scene.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("BM_SFA:10086" to "QR_CODE"), scanner.results)
        // Clears the scene so it does not carry into other tests.
        StandInSensor.setScene(null)
    }
}
