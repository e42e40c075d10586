/*
 * Checks that, with the needed app absent under Robolectric, isExistWeiXin reports false,
 * openWxMini returns false and the user is told by a toast.
 */
package cn.com.daltator.lib_mini

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WXMiniManagerTest {
    @Test
    fun withoutWeChatTheMiniProgramDoesNotOpenAndSaysSo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Confirms the precondition that the remaining assertions depend on.
        assertFalse(WXMiniUtil.isExistWeiXin(activity))
        assertFalse(WXMiniManager(activity).openWxMini(WXMiniItem(0, "gh_mini", "pages/index"), "wx-app-id"))
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast())
    }
}
