/*
 * Runs the picture library's activities under Robolectric as a user would: taking a watermarked
 * shot in BMCameraActivity, choosing from an album in BMPictureSelectActivity, previewing in
 * BMPicturePreviewActivity and recording a face action in BMFaceVideoActivity. Each activity is
 * started by start with its LibPicConfig under the extra "config", driven by clicking its views
 * while the main looper is idled, and read back through resultPaths, which waits for it to finish
 * and returns its result's "data" list. The album tests first fill a TestMediaStore with two
 * pictures saved the way the camera saves them. Native graphics mode draws real pixels, so the
 * watermark can be found by colour.
 */
package cn.com.valnelor.lib_picture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import cn.com.valnelor.lib_picture.adapter.PictureSelectAdapter
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.bean.LibPicPathConfig
import cn.com.valnelor.lib_picture.ui.face_video.BMFaceVideoActivity
import cn.com.valnelor.lib_picture.utils.LicPicCameraUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibPictureJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper's pending tasks and sleeps 20 ms of real time between checks, without
     * moving the looper clock; if done is still false after 60 seconds, the assertion fails the
     * test.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /**
     * extra adds more extras to the same intent; setup() takes the activity through create, start
     * and resume before it is returned.
     */
    private fun <T : Activity> start(cls: Class<T>, config: LibPicConfig, extra: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(cls, Intent(context, cls).putExtra("config", config).apply(extra)).setup().get()

    /**
     * Requires RESULT_OK; the !! fails the test when the result has no "data" list.
     */
    private fun resultPaths(activity: Activity): ArrayList<String> {
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getStringArrayListExtra("data")!!
    }

    @Test
    fun takeAPictureWithAWatermarkAndConfirmIt() {
        // picWidth 480 is checked as the saved picture's width below; the red text at size 40 is
        // what the pixel scan looks for.
        val config = LibPicConfig().apply {
            picWidth = 480
            picHeight = 640
            waterMaskConfig.waterMaskText = "门店 0001"
            waterMaskConfig.waterMaskTextColor = Color.RED
            waterMaskConfig.waterMaskTextSize = 40f
        }
        val camera = start(BMCameraActivity::class.java, config)
        shadowOf(Looper.getMainLooper()).idle()
        camera.findViewById<View>(R.id.v_take_picture).performClick()
        // Idling runs what the shutter click posted; only then must the confirm view be visible.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.v_confirm).visibility)
        camera.findViewById<View>(R.id.v_ok).performClick()

        val path = resultPaths(camera).single()
        val file = File(path)
        assertTrue(file.exists())
        // The result also names the file and gives its length, and the EXIF user comment must
        // equal the md5 that getExifMd5 derives from that name and length.
        assertEquals(file.name, shadowOf(camera).resultIntent.getStringExtra("data_file_name"))
        assertEquals(file.length(), shadowOf(camera).resultIntent.getLongExtra("data_file_size", 0))
        assertEquals(LicPicCameraUtil.getExifMd5(file.name, file.length()), ExifInterface(path).getAttribute(ExifInterface.TAG_USER_COMMENT))
        val picture = BitmapFactory.decodeFile(path)
        assertEquals(480, picture.width)
        // Scans the bottom 60 rows of the right half: with width 480 that is columns 240 to 479,
        // 14,400 pixels, of which more than 20 must be strongly red; the loose thresholds allow
        // for JPEG blurring the colour.
        val red = (picture.width / 2 until picture.width).flatMap { x -> (picture.height - 60 until picture.height).map { y -> picture.getPixel(x, y) } }
            .count { Color.red(it) > 200 && Color.blue(it) < 90 }
        assertTrue(red > 20)
    }

    /** Two pictures signed as the camera signs them, in the media store's album folder "sfa". */
    private fun albumWithTwoPictures(): List<String> {
        // Created under the authority "media", the media store's own, so the library's MediaStore
        // queries reach this provider.
        val store = Robolectric.buildContentProvider(TestMediaStore::class.java).create("media").get()
        // A default config, used only so the pictures are signed as the camera signs them.
        val signed = LibPicConfig()
        return (1..2).map { n ->
            val raw = File(context.cacheDir, "img_album_$n")
            FileOutputStream(raw).use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            var saved = ""
            // saveResultBitmapToFile writes the signed copy and hands its path to the callback;
            // that copy, not the raw file, goes into the store.
            LicPicCameraUtil.saveResultBitmapToFile(BitmapFactory.decodeFile(raw.path), raw.path, context, signed) { p, _, _ -> saved = p!! }
            // Modified times 1,700,000,001 and 1,700,000,002 give the pictures a fixed order; add
            // returns each content Uri, which is what the album's result reports.
            store.add(File(saved), "sfa", 1_700_000_000L + n)
        }
    }

    private fun openAlbum(): BMPictureSelectActivity {
        // The album is the public Pictures folder "sfa", the same bucket name the pictures are
        // stored under.
        val config = LibPicConfig().apply { fileSavePath = LibPicPathConfig(LibPicPathConfig.PathType.PUBLIC_PATH_PICTURES, "sfa") }
        val album = start(BMPictureSelectActivity::class.java, config)
        val grid = album.findViewById<RecyclerView>(R.id.rv_pic)
        // Three items, the two pictures and one more entry at the head; the wait also needs the
        // last cell bound, because the tests click cells through their view holders.
        idleUntil { grid.adapter!!.itemCount == 3 && grid.findViewHolderForAdapterPosition(2) != null }
        return album
    }

    private fun BMPictureSelectActivity.cell(position: Int): PictureSelectAdapter.ViewHolder {
        // Idles first so a cell changed by the last click is bound again before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return findViewById<RecyclerView>(R.id.rv_pic).findViewHolderForAdapterPosition(position) as PictureSelectAdapter.ViewHolder
    }

    @Test
    fun pickTwoPicturesFromTheAlbum() {
        val uris = albumWithTwoPictures()
        val album = openAlbum()
        // Picking cell 2 first and cell 1 second numbers cell 1 as choice "2".
        album.cell(2).ivSelected.performClick()
        album.cell(1).ivSelected.performClick()
        assertEquals("2", album.cell(1).tvChoose.text.toString())
        album.findViewById<View>(R.id.tv_right).performClick()
        assertEquals(listOf(uris[0], uris[1]), resultPaths(album))
    }

    @Test
    fun previewThePictures() {
        albumWithTwoPictures()
        val album = openAlbum()
        // Tapping the image, not the selection mark, starts the preview; the intent it started is
        // used to build the preview activity.
        album.cell(1).ivImage.performClick()
        val intent = shadowOf(album).nextStartedActivity
        val preview = Robolectric.buildActivity(BMPicturePreviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("预览(1/2)", preview.findViewById<TextView>(R.id.tv_title_text).text.toString())
        // Choosing in the preview marks the first picture; after moving to the second page the
        // title counts 2/2, and once completed the album shows that picture as choice 1.
        preview.findViewById<View>(R.id.iv_choose).performClick()
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.v_choose).visibility)
        preview.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_images).setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("预览(2/2)", preview.findViewById<TextView>(R.id.tv_title_text).text.toString())
        preview.findViewById<View>(R.id.tv_completed).performClick()
        assertTrue(preview.isFinishing)
        assertEquals("1", album.cell(1).tvChoose.text.toString())
    }

    @Test
    fun recordOneFaceActionAndGetTheVideoBack() {
        // Every media source reports a 3000 ms length and no preparation delay, so playback
        // finishes on the looper clock.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val face = start(BMFaceVideoActivity::class.java, LibPicConfig())
        shadowOf(Looper.getMainLooper()).idle()
        face.findViewById<View>(R.id.tv_start_record).performClick()
        // Moves the looper clock 8 seconds on, past the recording, after which the confirm view
        // must show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(View.VISIBLE, face.findViewById<View>(R.id.v_confirm).visibility)
        shadowOf(Looper.getMainLooper()).idle()
        face.findViewById<View>(R.id.v_completed).performClick()

        val video = File(resultPaths(face).single())
        // The returned video must be non-empty and start with the byte 0xFF.
        assertTrue(video.length() > 0)
        assertEquals(0xFF, video.readBytes()[0].toInt() and 0xFF)
    }
}
