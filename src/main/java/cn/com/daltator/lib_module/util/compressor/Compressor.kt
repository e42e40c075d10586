/*
 * Copies an image into the app cache and shrinks the copy by running a caller-built list of
 * constraints in order. Each constraint rewrites the file until it reports itself satisfied.
 * Compression collects the constraints through the extension functions in the constraint package.
 * Compressor applies them on the IO dispatcher and returns the last file, whose name changes when
 * a constraint switches format. The helpers below decode bitmaps upright by EXIF orientation, pick
 * a power-of-two sample size, map extensions to compress formats and re-encode a bitmap over the
 * file.
 */
package cn.com.daltator.lib_module.util.compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import cn.com.daltator.lib_module.util.compressor.constraint.Constraint
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 压缩时要满足的约束，按加入顺序执行
 */
class Compression {
    /**
     * Internal, so code outside this module adds entries only through constraint() and the
     * extension functions built on it.
     */
    internal val constraints: MutableList<Constraint> = mutableListOf()

    fun constraint(constraint: Constraint) {
        constraints.add(constraint)
    }
}

object Compressor {
    /**
     * 先把图片复制到 <cache>/compressor，再依次满足各约束；结果不大于 maxSize 时不再执行后面的约束
     */
    suspend fun compressWithSize(
        context: Context,
        imageFile: File,
        maxSize: Long,
        compressionPatch: Compression.() -> Unit = {}
    ): File? = withContext(Dispatchers.IO) {
        // A fresh Compression is built for each call, so constraint instances made by the patch
        // (such as SizeConstraint with its counter) start from zero every time.
        val compression = Compression().apply(compressionPatch)
        // Constraints below work on this copy, not on imageFile. The millisecond prefix separates
        // repeated calls, and overwrite=true replaces a copy of the same name.
        var result = imageFile.copyTo(
            File(context.cacheDir, "compressor" + File.separator + System.currentTimeMillis() + "_" + imageFile.name),
            true
        )
        for (constraint in compression.constraints) {
            // Size is checked only before each constraint starts. With maxSize 200 KB, a 500 KB
            // copy enters the first constraint, and once a later check sees 180 KB the rest are
            // skipped. A constraint that is already running finishes its own loop even if the file
            // drops under maxSize midway.
            if (result.length() <= maxSize) break
            // satisfy may return a different File (a format change renames it), so the loop
            // re-checks the returned file. It keeps going for as long as isSatisfied stays false.
            while (!constraint.isSatisfied(result)) {
                result = constraint.satisfy(result)
            }
        }
        result
    }
}

/**
 * Matching is case-insensitive, so IMG.PNG gives PNG. Every other or missing extension, including
 * jpg and jpeg, falls to JPEG.
 */
internal fun compressFormat(file: File): Bitmap.CompressFormat = when (file.extension.lowercase()) {
    "png" -> Bitmap.CompressFormat.PNG
    "webp" -> Bitmap.CompressFormat.WEBP
    else -> Bitmap.CompressFormat.JPEG
}

/**
 * Every WEBP variant maps to webp, so a format reads back through compressFormat as plain WEBP.
 */
private fun Bitmap.CompressFormat.extension() = when (this) {
    Bitmap.CompressFormat.PNG -> "png"
    Bitmap.CompressFormat.JPEG -> "jpg"
    else -> "webp"
}

/**
 * 按 EXIF 方向转正后的图片
 */
internal fun loadBitmap(imageFile: File): Bitmap {
    // Decodes at full size, unlike decodeSampledBitmapFromFile.
    val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
    // The rotation goes into the pixels, so a later rewrite by overWrite stores the image upright.
    return rotateByExif(imageFile, bitmap)
}

internal fun decodeSampledBitmapFromFile(imageFile: File, reqWidth: Int, reqHeight: Int): Bitmap {
    // The first pass with inJustDecodeBounds fills only outWidth/outHeight without allocating
    // pixels. The second pass decodes at the chosen sample size.
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(imageFile.absolutePath, options)
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
    options.inJustDecodeBounds = false
    return rotateByExif(imageFile, BitmapFactory.decodeFile(imageFile.absolutePath, options))
}

internal fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // The loop doubles from 1 while both halved sides, divided by the current size, still reach
    // the target. For a 4000x3000 image and a 1000x1000 target, the halves are 2000x1500: they
    // pass at 1 and fail at 2 (1000x750), so the result is 2 and the decode is 2000x1500. If only
    // one side is larger, as with 1500x800, the result stays 1.
    var inSampleSize = 1
    if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
        val halfHeight = options.outHeight / 2
        val halfWidth = options.outWidth / 2
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

private fun rotateByExif(imageFile: File, bitmap: Bitmap): Bitmap {
    // A missing tag defaults to 0. Normal, undefined and mirrored orientations take the else
    // branch and return the decoded bitmap unchanged.
    val degrees = when (ExifInterface(imageFile.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> return bitmap
    }
    val matrix = Matrix().apply { postRotate(degrees) }
    // filter=true smooths the resampled pixels. For 90 and 270 the new bitmap has width and height
    // swapped.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * 以 format/quality 重写图片，格式变化时换成对应的后缀
 */
internal fun overWrite(
    imageFile: File,
    bitmap: Bitmap,
    format: Bitmap.CompressFormat = compressFormat(imageFile),
    quality: Int = 100
): File {
    // The same format keeps the path. Otherwise the base name gets the format's extension, e.g.
    // photo.png written as JPEG becomes photo.jpg in the same directory.
    val result = if (format == compressFormat(imageFile)) imageFile
    else File(imageFile.parentFile, imageFile.nameWithoutExtension + "." + format.extension())
    // The old file is deleted only when the path changes, so a same-format rewrite overwrites in
    // place. Callers must continue with the returned File.
    if (result != imageFile) imageFile.delete()
    // use closes the stream even if compress throws.
    FileOutputStream(result).use { bitmap.compress(format, quality, it) }
    return result
}
