package cn.com.daltator.sfa

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.sfa.wxapi.WXEntryActivity
import com.bluemoon.lib_sdk.utils.LibPublicUtil
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** The bridges getInvoice and miniProgram: an H5 menu's page asks WeChat through its open SDK. */
@RunWith(RobolectricTestRunner::class)
class WebWeChatJobTest {

    @Before
    fun providers() {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
        // The menu's tap guard is static: the test starts without a last tap, as a fresh process.
        LibPublicUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    /** The WeChat app's provider, through which the open SDK hands it the requests. */
    class WeChatProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            null.also { asked += uri.lastPathSegment + args.orEmpty().toList() }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        companion object { val asked = ArrayList<String>() }
    }

    @Test
    fun theInvoiceAndMiniProgramBridgesAskTheInstalledWeChat() {
        val (_, web) = WebMenuJobTest().openMenu("门店拜访")
        val page = web.webView!!.view as android.webkit.WebView
        fun call(method: String, vararg params: Pair<String, String>): String {
            val b64 = { s: String -> Base64.getEncoder().encodeToString(s.toByteArray()) }
            val query = (listOf("method" to method) + params).joinToString("&") { "${it.first}:${b64(it.second)}" }
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "wbsfa://moonMall?$query")
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(page).lastLoadedUrl
        }
        val invoice = "{\"appId\":\"wx-sfa\",\"signType\":\"SHA1\",\"cardSign\":\"9f3a\",\"timeStamp\":\"1765980000\",\"nonceStr\":\"n1\"}"
        assertTrue(call("getInvoice", "config" to invoice, "callback" to "app.invoice").contains("未安装微信"))

        // WeChat is installed, signed as the open SDK expects it.
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(web.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(certificate))
        })
        Robolectric.setupContentProvider(WeChatProvider::class.java, "com.tencent.mm.sdk.comm.provider")
        // The invoice request goes to WeChat, whose answer (the chosen invoices) comes back later.
        val before = shadowOf(page).lastLoadedUrl
        call("getInvoice", "config" to invoice, "callback" to "app.invoice")
        assertEquals(before, shadowOf(page).lastLoadedUrl)
        assertEquals(listOf("chooseCardFromWX[wx-sfa, null, SHA1, 9f3a, 1765980000, n1, null, INVOICE, 1, null]"), WeChatProvider.asked)
        // WeChat answers as it does: it starts the app's entry activity with the SDK's answer, which goes on to the page.
        fun answer(resp: ChooseCardFromWXCardPackage.Resp): String {
            shadowOf(web.application).clearNextStartedActivities()
            shadowOf(web.application).checkActivities(true) // only to what the manifest declares
            MMessageActV2.send(web, MMessageActV2.Args().apply {
                targetPkgName = web.packageName
                content = "weixin://invoice"
                bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
            })
            assertTrue((AppStart.next() as WXEntryActivity).isFinishing)
            return shadowOf(page).lastLoadedUrl
        }
        val chosen = "[{\"card_id\":\"c1\",\"encrypt_code\":\"e1\",\"app_id\":\"wx-sfa\"},{\"card_id\":\"c2\",\"encrypt_code\":\"e2\",\"app_id\":\"wx-sfa\"}]"
        assertEquals("""javascript:app.invoice('{\"data\":{\"cardItemList\":[{\"card_id\":\"c1\",\"encrypt_code\":\"e1\",""" +
            """\"app_id\":\"wx-sfa\"},{\"card_id\":\"c2\",\"encrypt_code\":\"e2\",\"app_id\":\"wx-sfa\"}],\"errCode\":0,""" +
            """\"type\":16},\"isSuccess\":true}')""", answer(ChooseCardFromWXCardPackage.Resp().apply { cardItemList = chosen }))
        assertEquals("""javascript:app.invoice('{\"isSuccess\":false,\"responesMsg\":\"取消选择发票\"}')""",
            answer(ChooseCardFromWXCardPackage.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }))
        // WeChat is asked to open the mini program, and the page is told that it was.
        assertEquals("javascript:app.mini('{\\\"isSuccess\\\":true}')", call("miniProgram", "type" to "open", "miniprogramType" to "0",
            "userName" to "gh_sfa", "path" to "pages/visit", "callback" to "app.mini"))
        assertEquals("launchWXMiniprogram[YOUR_WX_APP_ID, gh_sfa, pages/visit, 0, ]", WeChatProvider.asked.last())
    }
}
