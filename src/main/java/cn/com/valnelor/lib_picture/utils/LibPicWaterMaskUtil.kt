/*
 * Composes a photo and a watermark into a new ARGB_8888 bitmap. The watermark is either a View
 * rendered off-screen or text drawn at the bottom right. For a View, it is measured to the length
 * of the chosen photo side, snapshotted, rotated onto the edge that was down when the photo was
 * taken, and then either placed beside the photo on an enlarged canvas or drawn over it. The
 * source bitmap is recycled only when recycle is true.
 */
package cn.com.valnelor.lib_picture.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import kotlin.math.max
import kotlin.math.min

class LibPicWaterMaskUtil {

    companion object {

        /**
         * 把水印view画在照片底边（拍照方向的底边）：outside 为 true 时照片加长、水印画在照片外，否则盖在照片上。
         * 横拍（90/270度）时照片外的水印沿照片的长边，转到拍照时朝下的一侧（照片上的水印仍沿短边，与调用方给水印 view 的宽度一致）；
         * 前置摄像头的照片已水平翻转，左右互换。
         */
        fun addViewWaterMaskBottomCameraX(
            view: View,
            bitmap: Bitmap,
            recycle: Boolean,
            takePhotoDegree: Int,
            foreCamera: Boolean,
            outside: Boolean
        ): Bitmap {
            val sideways = takePhotoDegree == 90 || takePhotoDegree == 270
            // Example: a 3000x4000 photo taken at 90 degrees with outside true gets a 4000 px
            // mark; overlaid, or at 0 degrees, the mark is 3000 px, the shorter side.
            val markLength = if (outside && sideways) max(bitmap.width, bitmap.height) else min(bitmap.width, bitmap.height)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(markLength, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            var mark = Bitmap.createBitmap(markLength, max(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(mark))

            // A square photo makes alongWidth true, so its mark always goes to the bottom or top.
            val alongWidth = markLength == bitmap.width
            // 水印所在的边：底、顶、右、左
            val edge = when {
                // Along the width, only 180 degrees moves the mark to the top. Otherwise it goes
                // LEFT when exactly one of "degree is 270" and "front camera" holds, e.g. back
                // camera at 270 or front camera at 90, and RIGHT in every other case.
                alongWidth -> if (takePhotoDegree == 180) Edge.TOP else Edge.BOTTOM
                (takePhotoDegree == 270) != foreCamera -> Edge.LEFT
                else -> Edge.RIGHT
            }
            // The mark is drawn upright for the bottom edge, and each rotation turns its lower
            // side toward the edge it sits on.
            val rotate = when (edge) {
                Edge.BOTTOM -> 0f
                Edge.TOP -> 180f
                Edge.RIGHT -> 270f
                Edge.LEFT -> 90f
            }
            if (rotate != 0f) {
                val matrix = Matrix()
                matrix.postRotate(rotate)
                val rotated = Bitmap.createBitmap(mark, 0, 0, mark.width, mark.height, matrix, true)
                mark.recycle()
                mark = rotated
            }

            // Outside, only the dimension across the mark grows: a 3000x4000 photo with a 300 px
            // bottom mark becomes 3000x4300, and a left or top mark shifts the photo by the mark's
            // thickness.
            val width = bitmap.width + if (outside && !alongWidth) mark.width else 0
            val height = bitmap.height + if (outside && alongWidth) mark.height else 0
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            val photoLeft = if (outside && edge == Edge.LEFT) mark.width.toFloat() else 0f
            val photoTop = if (outside && edge == Edge.TOP) mark.height.toFloat() else 0f
            canvas.drawBitmap(bitmap, photoLeft, photoTop, paint)
            val markLeft = if (edge == Edge.RIGHT) (width - mark.width).toFloat() else 0f
            val markTop = if (edge == Edge.BOTTOM) (height - mark.height).toFloat() else 0f
            canvas.drawBitmap(mark, markLeft, markTop, paint)
            mark.recycle()
            if (recycle && !bitmap.isRecycled) {
                bitmap.recycle()
            }
            return result
        }

        /**
         * 在照片右下角画文字水印（多行以换行分隔，右对齐），文字为空时只复制照片
         */
        fun addTextWatermarkRightBottomCameraX(
            bitmap: Bitmap,
            text: String,
            textSize: Float,
            textColor: Int,
            recycle: Boolean
        ): Bitmap {
            // Works on a mutable copy, so the source is never drawn on and a copy comes back even
            // for empty text.
            val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            if (text.isNotEmpty()) {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.color = textColor
                paint.textSize = textSize
                paint.textAlign = Paint.Align.RIGHT
                val canvas = Canvas(result)
                val padding = textSize / 2
                var baseline = result.height - padding - paint.descent()
                // Lines are drawn bottom-up, each fontSpacing higher: for "a\nb", b sits on the
                // lowest baseline and a one line above it.
                text.split("\n").asReversed().forEach { line ->
                    canvas.drawText(line, result.width - padding, baseline, paint)
                    baseline -= paint.fontSpacing
                }
            }
            if (recycle && !bitmap.isRecycled) {
                bitmap.recycle()
            }
            return result
        }

        private enum class Edge {
            BOTTOM, TOP, RIGHT, LEFT
        }
    }
}
