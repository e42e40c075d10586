package cn.com.daltator.cardocr.lib

import android.app.Activity
import android.os.Looper
import android.view.View
import cn.com.daltator.cardocr.lib.bean.BankInfo
import cn.com.daltator.cardocr.lib.bean.IdCardInfo
import cn.com.daltator.cardocr.lib.common.CardType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CaptureActivityTest {

    private fun recognise(type: CardType): java.io.Serializable? {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        CaptureActivity.startAction(caller, type, 7)
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        val capture = Robolectric.buildActivity(CaptureActivity::class.java, started.intent).setup().get()
        capture.findViewById<View>(R.Id.btn_take_picture)!!.performClick()
        val deadline = System.currentTimeMillis() + 5000
        while (!capture.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        return shadowOf(capture).resultIntent.getSerializableExtra("bean")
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
