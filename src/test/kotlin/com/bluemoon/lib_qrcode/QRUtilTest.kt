package com.bluemoon.lib_qrcode

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bluemoon.lib_qrcode.utils.QRUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QRUtilTest {
    @Test
    fun theShownCodeReadsBackAsItsText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        QRUtil.showCodeDialog(activity, "BM_SFA:10086")
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)
        val image = content!!.getChildAt(0) as ImageView
        val result = QRUtil.decode((image.drawable as BitmapDrawable).bitmap)
        assertEquals("BM_SFA:10086", result.text)
        assertEquals("QR_CODE", result.barcodeFormat.name)
    }
}
