/*
 * Drives the card capture screen under Robolectric. A plain caller activity starts it for a
 * result, and the intent it started is used to build the capture screen. A click on the
 * take-picture button then begins recognition. capture polls the main looper until the screen
 * finishes or a toast appears, and recognise reads the bean returned in the result. The tests
 * check one failure that keeps the screen open and three card types that are recognised.
 */
package cn.com.daltator.cardocr.lib

import android.app.Activity
import android.os.Looper
import android.view.View
import cn.com.daltator.cardocr.lib.bean.BankInfo
import cn.com.daltator.cardocr.lib.bean.IdCardInfo
import cn.com.daltator.cardocr.lib.common.CardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CaptureActivityTest {

    /**
     * Starts the screen through startAction instead of building it directly, so the intent under
     * test is the one startAction creates. The request code 7 passed in must come back on the
     * started intent.
     */
    private fun capture(type: CardType): CaptureActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        CaptureActivity.startAction(caller, type, 7)
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        val capture = Robolectric.buildActivity(CaptureActivity::class.java, started.intent).setup().get()
        capture.findViewById<View>(R.Id.btn_take_picture)!!.performClick()
        val deadline = System.currentTimeMillis() + 60_000
        // Sleeps 20 ms and idles the main looper on each pass, stopping at whichever comes first:
        // the screen finishing, a toast, or 60 seconds. The screen is returned in every case, so
        // callers must assert which outcome happened.
        while (!capture.isFinishing && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return capture
    }

    private fun recognise(type: CardType): java.io.Serializable? {
        val capture = capture(type)
        // RESULT_OK is asserted before the extra is read, so a failed recognition stops here
        // rather than at the cast in the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        return shadowOf(capture).resultIntent.getSerializableExtra("bean")
    }

    @Test
    fun withNoSuchCardBeforeTheCameraTheScreenSaysSoAndStays() {
        // The cardocr.card property is set for this test only. Clearing it in finally keeps later
        // tests in the same JVM from seeing it, even when an assertion throws.
        System.setProperty("cardocr.card", "stubs/cardocr/none.properties")
        try {
            val capture = capture(CardType.TYPE_BANK)
            assertEquals("识别失败，请重新拍照", ShadowToast.getTextOfLatestToast())
            // The screen must stay open after the failure toast so the user can take another
            // picture.
            assertFalse(capture.isFinishing)
        } finally {
            System.clearProperty("cardocr.card")
        }
    }

    @Test
    fun anIdCardAndABankCardAreRecognisedAndReturned() {
        val front = recognise(CardType.TYPE_ID_CARD_FRONT) as IdCardInfo
        assertEquals("张三", front.name)
        assertEquals("440305199003071234", front.idNum)
        val back = recognise(CardType.TYPE_ID_CARD_BACK) as IdCardInfo
        assertEquals("20150101-20350101", back.validDate)
        val bank = recognise(CardType.TYPE_BANK) as BankInfo
        assertEquals("6222020200112233445", bank.cardNumber)
        assertEquals("工商银行", bank.bankName)
    }
}
