/*
 * Defines the steps Compressor runs in order. Each constraint reports whether a file already meets
 * it and otherwise rewrites the file with the compressor helpers, returning the possibly renamed
 * result. Format, quality, resolution and size targets are covered. The Compression extensions at
 * the bottom append them in call order. QualityConstraint and SizeConstraint keep a flag or
 * counter, so their answer depends on earlier calls to the same instance.
 */
package cn.com.daltator.lib_module.util.compressor.constraint

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cn.com.daltator.lib_module.util.compressor.Compression
import cn.com.daltator.lib_module.util.compressor.calculateInSampleSize
import cn.com.daltator.lib_module.util.compressor.compressFormat
import cn.com.daltator.lib_module.util.compressor.decodeSampledBitmapFromFile
import cn.com.daltator.lib_module.util.compressor.loadBitmap
import cn.com.daltator.lib_module.util.compressor.overWrite
import java.io.File

interface Constraint {
    fun isSatisfied(imageFile: File): Boolean

    fun satisfy(imageFile: File): File
}

class FormatConstraint(private val format: Bitmap.CompressFormat) : Constraint {
    /**
     * The prefix check lets WEBP_LOSSY or WEBP_LOSSLESS accept a .webp file, which compressFormat
     * reads back as plain WEBP. Without it, such a target would never match and the while loop in
     * compressWithSize would repeat forever.
     */
    override fun isSatisfied(imageFile: File) = format == compressFormat(imageFile) ||
        (format.name.startsWith("WEBP") && compressFormat(imageFile) == Bitmap.CompressFormat.WEBP)

    override fun satisfy(imageFile: File) = overWrite(imageFile, loadBitmap(imageFile), format)
}

class QualityConstraint(private val quality: Int) : Constraint {
    private var done = false

    /**
     * Satisfied only after one rewrite, whatever the file's size or actual quality. The flag is
     * never reset on this instance.
     */
    override fun isSatisfied(imageFile: File) = done

    override fun satisfy(imageFile: File): File {
        done = true
        return overWrite(imageFile, loadBitmap(imageFile), quality = quality)
    }
}

class ResolutionConstraint(private val width: Int, private val height: Int) : Constraint {
    override fun isSatisfied(imageFile: File): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        // Satisfied when the sample size would stay 1, i.e. when neither halved side still reaches
        // the target.
        return calculateInSampleSize(options, width, height) <= 1
    }

    /**
     * Keeps the file's format and rewrites at quality 100 after a power-of-two reduction, so the
     * result is not an exact size.
     */
    override fun satisfy(imageFile: File) = overWrite(imageFile, decodeSampledBitmapFromFile(imageFile, width, height))
}

/**
 * 每次把质量降低 stepSize 重写，直到不大于 maxFileSize 或已压缩 qualityTimes 次
 */
class SizeConstraint(
    private val maxFileSize: Long,
    private val stepSize: Int,
    private val qualityTimes: Int,
    private val minQuality: Int = 10
) : Constraint {
    private var iteration = 0

    /**
     * With qualityTimes 0 it is satisfied at once.
     */
    override fun isSatisfied(imageFile: File) = imageFile.length() <= maxFileSize || iteration >= qualityTimes

    override fun satisfy(imageFile: File): File {
        // For stepSize 10 the passes use quality 90, 80, ... down to 10 at iteration 9. Later
        // passes stay at minQuality. Each pass re-encodes the previous pass's output, not the
        // original.
        iteration++
        val quality = (100 - iteration * stepSize).coerceAtLeast(minQuality)
        return overWrite(imageFile, loadBitmap(imageFile), quality = quality)
    }
}

fun Compression.format(format: Bitmap.CompressFormat) = constraint(FormatConstraint(format))

fun Compression.quality(quality: Int) = constraint(QualityConstraint(quality))

fun Compression.resolution(width: Int, height: Int) = constraint(ResolutionConstraint(width, height))

/**
 * minQuality stays at 10. The defaults give at most ten rewrites in steps of 10.
 */
fun Compression.size(maxFileSize: Long, stepSize: Int = 10, qualityTimes: Int = 10) =
    constraint(SizeConstraint(maxFileSize, stepSize, qualityTimes))
