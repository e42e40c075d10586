/*
 * Crop step for PictureSelector that runs on the caller's thread. It decodes the whole source
 * image, scales it until it covers outputX × outputY, cuts out the centre and writes it to the
 * destination as JPEG at quality 90. It then reports back through the fragment's onActivityResult,
 * with the destination under EXTRA_OUTPUT.
 */
package cn.com.daltator.sfa.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import kotlin.math.ceil
import kotlin.math.max

/**
 * 按 outputX × outputY 居中裁剪选中的图片，结果交回 PictureSelector
 */
class ImageFileCropEngine(private val outputX: Int, private val outputY: Int) : CropFileEngine {

    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val resolver = fragment.requireContext().contentResolver
        val src = resolver.openInputStream(srcUri).use { BitmapFactory.decodeStream(it) }
        // Taking the larger ratio covers both sides: a 400×200 source with a 100×100 output scales
        // by 0.5 to 200×100.
        val scale = max(outputX.toFloat() / src.width, outputY.toFloat() / src.height)
        // ceil keeps rounding from leaving a side shorter than the output size.
        val scaled = Bitmap.createScaledBitmap(src, ceil(src.width * scale).toInt(), ceil(src.height * scale).toInt(), true)
        // Continuing the example, the crop starts at x = 50, y = 0.
        val cropped = Bitmap.createBitmap(scaled, (scaled.width - outputX) / 2, (scaled.height - outputY) / 2, outputX, outputY)
        resolver.openOutputStream(destinationUri).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it!!) }
        // The fragment is notified directly with RESULT_OK and the destination URI.
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri))
    }
}
