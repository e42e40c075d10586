/*
 * Tests the bridge jobs of an H5 page that rely on manifest entries: the file provider, the media
 * store, the picture selector activity and the orientation configChanges. The web activity and its
 * WebView are lazy, so the menu opens on first use; tests that touch neither first call web.let {}
 * to open it. call sends a bridge URL made of Base64-encoded name and value pairs, and answered
 * waits for the page's javascript callback of that name. Pictures are random-pixel JPEGs written
 * to the cache directory, and each test compares bytes end to end.
 */
package cn.com.daltator.sfa

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bluemoon.com.lib_x5.utils.download.X5DownUtil
import cn.com.daltator.sfa.utils.picupload.PicUploadUtil
import cn.com.daltator.sfa.utils.picupload.PictureUploadService
import cn.com.valnelor.lib_picture.TestMediaStore
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Base64
import kotlin.concurrent.thread
import kotlin.random.Random

/** The web view's jobs that the manifest's providers, activities and configChanges carry, from an H5 menu of the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebViewJobsTest {
    /**
     * Robolectric's application, whose cache directory, content resolver and started activities
     * the tests read.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val web by lazy { WebMenuJobTest().apply { providers() }.openMenu("门店拜访").second }
    /**
     * The platform WebView inside the web container, whose shadow records loaded URLs and holds
     * the clients.
     */
    private val page by lazy { web.webView!!.view as android.webkit.WebView }

    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())

    /** What the page does: a bridge URL through the WebViewClient. */
    private fun call(method: String, vararg params: Pair<String, String>) {
        val url = "wbsfa://moonMall?method:${b64(method)}" + params.joinToString("") { "&${it.first}:${b64(it.second)}" }
        // True means the client handled the bridge URL; idling the main looper then lets the
        // handler's posted work run.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, url))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only the javascript:callback( prefix is checked, so each test asserts the payload
     * separately; the result is waitFor's Boolean.
     */
    private fun answered(callback: String) = AppStart.waitFor { shadowOf(page).lastLoadedUrl.startsWith("javascript:$callback(") }

    /**
     * The file is written into the cache directory under the given name and returned, so tests can
     * compare its bytes later.
     */
    private fun jpeg(name: String) = File(app.cacheDir, name).apply {
        // Random pixels: a picture of its own, of more than the 1 KB below which the album leaves a file out.
        val bitmap = Bitmap.createBitmap(IntArray(64 * 64) { Random.nextInt() }, 64, 64, Bitmap.Config.ARGB_8888)
        // use closes the stream, so the JPEG is complete on disk before any upload or comparison
        // reads it.
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun anUploadedPictureIsOpenedAsADocumentAndSavedToTheAlbumByItsUrl() {
        val picture = jpeg("shelf.jpg")
        var url = ""
        // Of the six callback arguments, only the second, the list of uploaded URLs, is used; its
        // first entry is kept.
        PicUploadUtil.uploadPics(web, arrayListOf(picture.path), false, true, false, false, false, false, false, false, false,
            null, false, false, null) { _, urls, _, _, _, _ -> url = urls[0] }
        // The upload completes asynchronously, so the test polls until the URL has been set.
        assertTrue(AppStart.waitFor { url.isNotEmpty() })
        assertTrue(url, url.startsWith("https://mallapi.example/sfa/sfa-file/files/"))

        call("openDocument", "url" to url, "callback" to "app.opened")
        assertTrue(answered("app.opened"))
        // openDocument must end in an ACTION_VIEW start, which Robolectric records instead of
        // running.
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("image/jpeg", view.type)
        val name = X5DownUtil.getFileName(url, null)
        // The content URI shows that the downloaded file is shared through the app's file provider
        // from its external cache download path; X5DownUtil gives the file name.
        assertEquals("content://cn.com.daltator.sfa.fileprovider/external_cache/download/$name", view.dataString)
        // Comparing bytes proves that the file the viewer opens is the uploaded picture,
        // unchanged.
        assertArrayEquals(picture.readBytes(), File(web.downPath, name).readBytes())

        val album = ByteArrayOutputStream()
        // Writes to the .../1 image URI land in album; the resolver's next insert returns id 1,
        // because Robolectric increments the preset 0 before using it.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        call("saveImage", "url" to url, "callback" to "app.saved")
        assertTrue(answered("app.saved"))
        // An exact match on the escaped JSON checks both the callback name and isSuccess true.
        assertEquals("javascript:app.saved('{\\\"isSuccess\\\":true}')", shadowOf(page).lastLoadedUrl)
        assertArrayEquals(picture.readBytes(), album.toByteArray())
    }

    @Test
    fun theScreenTurnsFor102And101AndEachTurnIsAnswered() {
        // Opens the menu, so AppStart.controller is the controller of the web activity, as
        // assertSame checks below.
        web.let { }
        val controller = AppStart.controller
        // businessCode 102 must request landscape before the system has turned anything.
        call("businesslogic", "businessCode" to "102", "callback" to "app.landscape")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.requestedOrientation)
        // The system turns the screen as asked.
        RuntimeEnvironment.setQualifiers("+land")
        // Robolectric applies the new qualifiers as a configuration change.
        controller.configurationChange()
        // The same instance afterwards shows that the activity handled the change itself and was
        // not recreated.
        assertSame(web, controller.get())
        // The page's answer is only checked after the turn has taken place.
        assertTrue(answered("app.landscape"))

        call("businesslogic", "businessCode" to "101", "callback" to "app.portrait")
        // businessCode 101 requests portrait, and its answer is checked after the screen has
        // turned back.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange()
        assertTrue(answered("app.portrait"))
    }

    @Test
    fun twoPicturesPickedInTheFileChooserReachThePage() {
        // The test media store is registered under the media authority, and two distinct random
        // pictures are added to it.
        val store = Robolectric.buildContentProvider(TestMediaStore::class.java).create("media").get()
        (1..2).forEach { store.add(jpeg("album_$it.jpg"), "Camera", 1_700_000_000L + it) }
        var chosen: Array<Uri>? = null
        // The callback stores the URIs that the chooser delivers; null means that nothing has come
        // back yet.
        shadowOf(page).webChromeClient.onShowFileChooser(page, { chosen = it }, object : android.webkit.WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN_MULTIPLE
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            // createIntent returns null, so the chrome client must open the app's own picker
            // rather than use an intent from the params.
            override fun createIntent(): Intent? = null
        })
        // The chooser is expected to start the picture selector as the next activity.
        val picker = AppStart.next() as PictureSelectorSupporterActivity
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        fun cell(position: Int): View {
            // The grid binds its cells asynchronously; if a cell never binds, the !! below fails
            // the test.
            AppStart.waitFor { grid.findViewHolderForAdapterPosition(position) != null }
            return grid.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // The first cell is the camera's.
        cell(1).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        // Cells 1 and 2 are the two added pictures, selected in turn before completing.
        cell(2).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        assertTrue(AppStart.waitFor { chosen != null })
        assertEquals(2, chosen!!.size)
        // Each delivered URI's path must name a non-empty file, not just an entry in the store.
        assertTrue(chosen!!.all { File(it.path!!).length() > 0 })
    }

    @Test
    fun anOfflinePictureIsFoundByItsMd5AndShownToThePage() {
        web.let { }
        val shot = jpeg("offline.jpg")
        // Copying into the cache directory returns one string per file; the text after the comma
        // is used as the MD5 that the page asks for.
        val md5 = PictureUploadService.copyFilesToCacheDir(app, arrayListOf(shot.path), false)[0].substringAfter(",")
        call("getPhotosByMd5", "md5List" to "[\"$md5\"]", "callback" to "app.photos")
        assertTrue(answered("app.photos"))
        // The regex takes the local image URL out of the escaped JSON, stopping at the backslash
        // or quote that ends the value.
        val url = Regex("http://sfashowimagefromlocal/[^\\\\\"]+").find(shadowOf(page).lastLoadedUrl)!!.value
        // The client must serve that URL itself through shouldInterceptRequest, with the same
        // bytes as the offline picture.
        assertArrayEquals(shot.readBytes(), shadowOf(page).webViewClient.shouldInterceptRequest(page, url)!!.data.readBytes())
    }

    @Test
    fun aTextFileWhoseDownloadBreaksOffIsReportedAsNotDownloaded() {
        web.let { }
        // A server that promises 100 bytes and closes after 5.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            server.accept().use {
                val request = it.getInputStream().bufferedReader()
                // Reads and discards request lines up to the blank line that ends the headers, so
                // the response follows the whole request.
                while (request.readLine().isNotEmpty()) Unit
                // Sends 5 body bytes where 100 were promised; use then closes the socket, cutting
                // the download off.
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nnotes".toByteArray())
            }
        }
        call("downloadAttachment", "url" to "http://${server.inetAddress.hostAddress}:${server.localPort}/notes.txt",
            "fileName" to "notes.txt", "callback" to "app.saved")
        assertTrue(answered("app.saved"))
        // The broken-off download must be answered with isSuccess false, not with a partial file
        // reported as saved.
        assertEquals("javascript:app.saved('{\\\"isSuccess\\\":false}')", shadowOf(page).lastLoadedUrl)
        // Closed once the answer has been checked, after the single connection has been served.
        server.close()
    }
}
