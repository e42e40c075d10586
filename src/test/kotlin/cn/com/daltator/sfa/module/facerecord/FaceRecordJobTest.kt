package cn.com.daltator.sfa.module.facerecord

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.AppStart
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.module.account.login.LoginActivity
import cn.com.daltator.sfa.module.main.MainActivity
import cn.com.daltator.sfa.module.setting.SettingActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The face-data status, as the backend stand-in keeps it for the account, in the settings and on the face-data screen. */
@RunWith(RobolectricTestRunner::class)
class FaceRecordJobTest {

    @Before
    fun providers() {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
    }

    @Test
    fun aUserWithoutFaceDataSeesItAwaitingRecordingAndIsAskedToAgreeFirst() {
        ClientStateManager.setAcceptTnc(true)
        AppStart.launch()
        val login = next<LoginActivity>()
        AppStart.logIn(login, "13800000003")
        val main = next<MainActivity>()

        SettingActivity.actStart(main)
        val setting = next<SettingActivity>()
        assertTrue(AppStart.waitFor { "待录入" in AppStart.visibleText(setting) })

        (find(setting.window.decorView, "人脸数据")!!.parent as View).performClick()
        val record = next<FaceRecordActivity>()
        assertTrue(AppStart.waitFor { "同意" in AppStart.visibleText(record) })
        assertTrue("请按提示依次录制以下四段视频" in AppStart.visibleText(record))
        find(AppStart.dialog()!!.window!!.decorView, "同意")!!.performClick()
        assertTrue(AppStart.waitFor { ClientStateManager.getHaveAgreeFaceRecordPrivacy() && AppStart.dialog() == null })
    }

    /** The next screen of type [T] that the app opens; screens it opens meanwhile (a notice) are passed by. */
    private inline fun <reified T : Activity> next(): T =
        generateSequence { AppStart.next() }.take(5).filterIsInstance<T>().first()

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
