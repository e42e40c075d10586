/*
 * Checks rules of the picture library's saving and selecting code directly, without its
 * activities. shot writes a 300x400 blue JPEG and passes it through LicPicCameraUtil.handlePicFile
 * as the camera would, and handle decodes the saved result so its pixels can be counted in bands
 * of rows with countPixels. The tests cover where and whether the watermark is drawn, the shot
 * time kept in EXIF, and refusing to select a picture whose md5 is in the config's checkedMd5List.
 * The custom watermark, the EXIF callback and the md5 map live in global holders, which
 * clearHolders resets after each test.
 */
package cn.com.valnelor.lib_picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.exifinterface.media.ExifInterface
import org.robolectric.RuntimeEnvironment
import cn.com.valnelor.lib_picture.bean.ImageBean
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.bean.LibPicWaterMaskConfig
import cn.com.valnelor.lib_picture.utils.ILibPicCustomWaterMask
import cn.com.valnelor.lib_picture.utils.ILibPicExifInfo
import cn.com.valnelor.lib_picture.utils.LibPicCustomWaterMaskCallbackHolder
import cn.com.valnelor.lib_picture.utils.LibPicDataHolder
import cn.com.valnelor.lib_picture.utils.LibPicExifInfo
import cn.com.valnelor.lib_picture.utils.LibPicExifInfoCallbackHolder
import cn.com.valnelor.lib_picture.utils.LibPicMd5PathMapUtil
import cn.com.valnelor.lib_picture.utils.LicPicCameraUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibPictureRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun clearHolders() {
        LibPicCustomWaterMaskCallbackHolder.generateWaterMaskImpl = null
        LibPicExifInfoCallbackHolder.picExifInfoImpl = null
        LibPicMd5PathMapUtil.clear()
    }

    /** A 300x400 blue shot handled as the camera hands it on; gives the saved picture. */
    private fun handle(config: LibPicConfig): Bitmap = BitmapFactory.decodeFile(shot(config))

    /** The same shot; gives the saved picture's path. */
    private fun shot(config: LibPicConfig): String {
        // nanoTime gives each call its own source file, as one test saves several shots.
        val shot = File(context.cacheDir, "img_rule_${System.nanoTime()}")
        FileOutputStream(shot).use {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        var saved: String? = null
        // The !! on the next line needs the callback to have run before handlePicFile returns.
        LicPicCameraUtil.handlePicFile(context, config, shot.path, false, 0, false) { path, _, _ -> saved = path }
        return saved!!
    }

    /**
     * Counts the pixels passing test in rows top until bottom, across the whole width.
     */
    private fun Bitmap.countPixels(top: Int, bottom: Int, test: (Int) -> Boolean) =
        (0 until width).sumOf { x -> (top until bottom).count { y -> test(getPixel(x, y)) } }

    @Test
    fun theWatermarkFollowsTheConfiguration() {
        val config = LibPicConfig()
        config.waterMaskConfig.waterMaskText = "巡店\n2026/12/17"
        config.waterMaskConfig.waterMaskTextColor = Color.YELLOW
        val yellow = { c: Int -> Color.red(c) > 180 && Color.green(c) > 180 && Color.blue(c) < 100 }
        val marked = handle(config)
        // An inside watermark keeps the height at 400; the yellow text must show in the bottom 100
        // rows and nowhere in the top 250.
        assertEquals(400, marked.height)
        assertTrue(marked.countPixels(300, 400, yellow) > 30)
        assertEquals(0, marked.countPixels(0, 250, yellow))

        config.waterMaskConfig.waterMaskText = ""
        // An empty text draws no watermark at all.
        assertEquals(0, handle(config).countPixels(0, 400, yellow))

        // Outside at the bottom, the custom view's 50 px minimum height is added below the
        // picture: 400 + 50 = 450.
        config.waterMaskConfig.position = LibPicWaterMaskConfig.Position.BOTTOM_OUTSIDE
        LibPicCustomWaterMaskCallbackHolder.generateWaterMaskImpl = object : ILibPicCustomWaterMask {
            override fun getWaterMaskViewInIOThread(picWidth: Int, picHeight: Int): View =
                FrameLayout(context).apply { minimumHeight = 50; setBackgroundColor(Color.RED) }
        }
        val outside = handle(config)
        assertEquals(450, outside.height)
        // Rows 405 to 449 are 45 rows of 300 pixels, 13,500 in all, of which more than 12,000 must
        // be red; the 5-row gaps on both sides of the seam at row 400 allow for JPEG blurring, and
        // the blue picture above holds no red.
        assertTrue(outside.countPixels(405, 450) { Color.red(it) > 200 && Color.blue(it) < 60 } > 300 * 40)
        assertEquals(0, outside.countPixels(0, 395) { Color.red(it) > 200 && Color.blue(it) < 60 })
    }

    @Test
    fun theShotsTimeKeepsItsMillisecondsInThePicture() {
        LibPicExifInfoCallbackHolder.picExifInfoImpl = object : ILibPicExifInfo {
            // The time ends in 5 ms; reading that exact value back shows the EXIF date keeps
            // milliseconds, not only seconds.
            override fun getExifInfoInIOThread() = LibPicExifInfo().apply { timeStamp = 1_797_000_000_005L }
        }
        assertEquals(1_797_000_000_005L, ExifInterface(shot(LibPicConfig())).dateTime)
    }

    @Test
    fun aPictureWhoseMd5IsAlreadyCheckedCannotBeChosenAgain() {
        val used = ImageBean("/pics/used.jpg")
        val fresh = ImageBean("/pics/fresh.jpg")
        // The map holds used's md5 in lower case while checkedMd5List has the same value in upper
        // case, so the refusal below shows the match ignores case.
        LibPicMd5PathMapUtil.update(used.path, "0cc175b9c0f1b6a831c399e269772661")
        // Position 0 holds a "code_camera" entry, so positions 1 and 2 are used and fresh.
        LibPicDataHolder.picData = arrayListOf(ImageBean("code_camera"), used, fresh)
        LibPicDataHolder.selectedImages = ArrayList()
        val config = LibPicConfig().apply { checkedMd5List = "92EB5FFEE6AE2FEC3AD71C777531578F,0CC175B9C0F1B6A831C399E269772661" }

        // Refused: checkOperate gives false and used stays unselected.
        assertFalse(LibPicDataHolder.checkOperate(context, 1, config))
        assertFalse(used.isSelected)
        // fresh is accepted and numbered 1 as the first choice.
        assertTrue(LibPicDataHolder.checkOperate(context, 2, config))
        assertEquals(listOf(fresh), LibPicDataHolder.selectedImages)
        assertEquals(1, fresh.selectNum)

        config.checkedMd5List = ""
        // With the list emptied the same picture is accepted, as choice 2.
        assertTrue(LibPicDataHolder.checkOperate(context, 1, config))
        assertEquals(2, used.selectNum)
        // Clears the shared holder state this test filled.
        LibPicDataHolder.removeAllReferences()
    }
}
