/*
 * Robolectric tests of the web container's JavaScript bridge. TestWebActivity is a minimal host
 * with fixed identity values. It records image-chooser requests and has a permission check that
 * only looks at current grants. Each test starts it on a page and calls the page's WebViewClient
 * or WebChromeClient through shadows. It then reads the last URL loaded into the WebView to see
 * which script the bridge answered with. Bridge URLs use the wbsfa scheme, with name:value pairs
 * joined by & and values Base64-encoded.
 */
package bluemoon.com.lib_x5

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import bluemoon.com.lib_x5.base.BaseX5WebViewActivity
import bluemoon.com.lib_x5.bean.TitleStyle
import bluemoon.com.lib_x5.interfaces.OnX5PermissionCallback
import bluemoon.com.lib_x5.utils.JsUtil
import bluemoon.com.lib_x5.utils.download.X5DownUtil
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Base64

/** The smallest host of the web container: the app's own host supplies these from its account and devices. */
class TestWebActivity : BaseX5WebViewActivity() {
    /**
     * Request codes passed to openChooseImage, in order. The file-chooser test checks this list
     * instead of waiting for a picker.
     */
    val imageRequests = ArrayList<Int>()
    override val appId = "cuid-1"
    override val wxAppId = "wx-1"
    override val clientId = "client-1"
    override val token = "token-1"
    /**
     * A getter, so the path is built from cacheDir on each read. The download test derives the
     * expected file locations from it.
     */
    override val downPath: String get() = File(cacheDir, "download").path
    /**
     * The setAppInfo reply is expected to contain this value.
     */
    override val source = "wbsfa"
    override val titleStyle: TitleStyle? = null
    override fun newWebView(url: String?, title: String?, isFull: Boolean, titleStyle: TitleStyle?) {}
    override fun openChooseImage(requestCode: Int, multiple: Boolean) { imageRequests += requestCode }
    override fun getResultImage(requestCode: Int, data: Intent?, multiple: Boolean) = arrayOf<Uri?>()
    override fun openScanView(title: String?, isContinue: Boolean, isScanner: Boolean, btnText: String?, requestCode: Int) {}
    /**
     * Calls onGranted only if every requested permission is already granted in the shadow
     * application. Otherwise it passes the whole list to onDenied. Tests therefore grant
     * permissions before acting.
     */
    override fun requirePermission(callback: OnX5PermissionCallback?, vararg permissions: String?) {
        if (permissions.all { checkSelfPermission(it!!) == PackageManager.PERMISSION_GRANTED }) callback?.onGranted()
        else callback?.onDenied(permissions.toList(), false)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class X5BridgeTest {
    /**
     * Standard Base64 of the string's UTF-8 bytes, matching how bridge parameter values are
     * encoded.
     */
    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())

    private fun start(): Pair<TestWebActivity, android.webkit.WebView> {
        // setup() takes the activity through creation and resume, so the web view exists and has
        // loaded the url extra. Its view is cast to a system WebView so Robolectric can shadow it.
        val activity = Robolectric.buildActivity(TestWebActivity::class.java,
            Intent().putExtra("url", "https://h5.example/page").putExtra("title", "H5")).setup().get()
        return activity to (activity.webView!!.view as android.webkit.WebView)
    }

    /** What the page sees: a bridge URL goes through the WebViewClient; the answer is the last script loaded. */
    private fun navigate(page: android.webkit.WebView, url: String): Boolean {
        // Calls the client as the WebView would for a navigation, and the return value tells
        // whether the URL was intercepted. Idling the main looper then runs anything the bridge
        // posted, such as its callback script.
        val intercepted = shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, url)
        shadowOf(Looper.getMainLooper()).idle()
        return intercepted
    }

    /**
     * Both the page load and each javascript: reply go through loadUrl, so the latest one is the
     * bridge's last answer.
     */
    private fun lastScript(page: android.webkit.WebView) = shadowOf(page).lastLoadedUrl

    @Test
    fun bridgeParamsSplitOnTheFirstColonAndAreBase64Decoded() {
        // The url value contains colons and ampersands but survives because it is Base64-encoded.
        // An empty callback value is kept as an empty string. A bare "flag" with no colon and a
        // pair with an empty name are both dropped.
        val params = JsUtil.getBMJSParams("wbsfa://moonMall?method:${b64("openBrowser")}&url:${b64("https://h5.example:8443/a?b=1&c=2")}" +
                "&callback:&flag&:${b64("x")}")
        assertEquals("openBrowser", params["method"])
        assertEquals("https://h5.example:8443/a?b=1&c=2", params["url"])
        assertEquals("", params["callback"])
        assertFalse(params.containsKey("flag"))
        assertFalse(params.containsKey(""))
    }

    @Test
    fun aBridgeCallReachesItsHandlerAndItsCallbackReachesThePage() {
        val (activity, page) = start()
        assertEquals("https://h5.example/page", lastScript(page))

        // The title contains a colon and non-ASCII text, and it arrives whole in the title bar
        // after decoding.
        assertTrue(navigate(page, "wbsfa://moonMall?method:${b64("setTitle")}&title:${b64("订单:详情")}"))
        assertEquals("订单:详情", activity.findViewById<android.widget.TextView>(R.id.tv_tbb_title)!!.text.toString())

        assertTrue(navigate(page, "wbsfa://moonMall?method:${b64("copyToClipboard")}&text:${b64("A-1")}&callback:${b64("app.copied")}"))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("A-1", clipboard.primaryClip!!.getItemAt(0).text)
        // A callback is called as javascript:name('json'), with the JSON's double quotes
        // backslash-escaped inside the single-quoted argument.
        assertEquals("javascript:app.copied('{\\\"isSuccess\\\":true}')", lastScript(page))

        assertTrue(navigate(page, "wbsfa://moonMall?method:${b64("setAppInfo")}&callback:${b64("app.info")}"))
        // The reply carries the host's token and source. Key order is not checked, only that these
        // entries are present.
        val info = lastScript(page)
        assertTrue(info, info.startsWith("javascript:app.info('{") && info.contains("\\\"token\\\":\\\"token-1\\\"") &&
                info.contains("\\\"source\\\":\\\"wbsfa\\\"") && info.contains("\\\"isSuccess\\\":true"))

        // An ordinary https URL is not intercepted and loads no script, so the last script is
        // still the info reply.
        assertFalse(navigate(page, "https://h5.example/next"))
        assertEquals(info, lastScript(page))
    }

    @Test
    fun theFileChooserAsksForImagesOrForFilesByTheirMimeTypes() {
        val (activity, page) = start()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val chrome = shadowOf(page).webChromeClient
        // Starts as a non-null empty array so the final assertNull proves the cancelled pick
        // delivered null.
        var chosen: Array<Uri>? = arrayOf()
        // Builds FileChooserParams from the given accept strings and mode, with capture off and no
        // title, filename hint or intent.
        fun choose(vararg accept: String, multiple: Boolean = false) = chrome.onShowFileChooser(page, { chosen = it },
            object : android.webkit.WebChromeClient.FileChooserParams() {
                override fun getMode() = if (multiple) MODE_OPEN_MULTIPLE else MODE_OPEN
                override fun getAcceptTypes() = arrayOf(*accept)
                override fun isCaptureEnabled() = false
                override fun getTitle(): CharSequence? = null
                override fun getFilenameHint(): String? = null
                override fun createIntent(): Intent? = null
            })

        choose("image/*,.PNG", multiple = true)
        assertEquals(listOf(1094), activity.imageRequests)

        // Extensions, with or without a dot, are turned into MIME types, and an explicit type
        // passes through unchanged. The system picker is started with code 1093.
        choose(".pdf,docx", "image/png")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1093, request.requestCode)
        assertEquals(listOf("application/pdf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "image/png"),
            request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        val file = Uri.parse("content://docs/report.pdf")
        // The picked Uri returns through the activity result and reaches the chooser callback as a
        // one-element array.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), chosen!!.toList())

        choose("")
        val any = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("*/*", any.type)
        shadowOf(activity).receiveResult(any, Activity.RESULT_CANCELED, null)
        assertNull(chosen)
    }

    @Test
    fun aDownloadIsNamedByItsUrlAndItsResultReachesThePage() {
        val (activity, page) = start()
        // The host's requirePermission succeeds only for permissions already held, so these are
        // granted before the download call.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // The expected file name is X5DownUtil.getMd5Url(url) plus the .pdf extension from the
        // path. Neither ?v=2 nor #top appears in it.
        val url = "https://h5.example/files/report.pdf?v=2#top"
        navigate(page, "wbsfa://moonMall?method:${b64("downloadAttachment")}&url:${b64(url)}&callback:${b64("app.saved")}")

        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(manager).requestCount)
        val path = File(activity.downPath, X5DownUtil.getMd5Url(url) + ".pdf")
        // The shadow manager's query yields the request's id. The id then looks up the stored
        // request so its destination can be checked.
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        assertEquals(Uri.fromFile(path), request.destination)
        // Completion is simulated by writing the file, marking the request successful and
        // broadcasting ACTION_DOWNLOAD_COMPLETE with its id. Idling the looper then lets the page
        // receive the app.saved reply.
        path.writeText("%PDF")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:app.saved('{\\\"isSuccess\\\":true}')", lastScript(page))

        // When fileName is given and that file already exists in downPath, no new request is made
        // and the callback succeeds at once. The request count stays 1.
        File(activity.downPath, "合同.docx").writeText("doc")
        navigate(page, "wbsfa://moonMall?method:${b64("downloadAttachment")}&url:${b64("https://h5.example/d?id=7")}" +
                "&fileName:${b64("合同.docx")}&callback:${b64("app.again")}")
        assertEquals(1, shadowOf(manager).requestCount)
        assertEquals("javascript:app.again('{\\\"isSuccess\\\":true}')", lastScript(page))

        // Without a url the callback reports failure with a responesMsg field. Only that prefix of
        // the reply is checked.
        navigate(page, "wbsfa://moonMall?method:${b64("downloadAttachment")}&callback:${b64("app.none")}")
        assertTrue(lastScript(page).startsWith("javascript:app.none('{\\\"isSuccess\\\":false,\\\"responesMsg\\\":"))
    }
}
