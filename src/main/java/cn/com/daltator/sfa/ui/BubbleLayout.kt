/*
 * Frame layout that paints its own bubble: a rounded rectangle above a downward triangle centred
 * on the bottom edge, with children kept out of the triangle's band.
 */
package cn.com.daltator.sfa.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/** 提示气泡：深色圆角底，底边中间带一个向下的小三角 */
class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Both sizes scale with screen density: at density 2, arrowSize is 12 px and radius 8 px.
     */
    private val arrowSize = 6 * resources.displayMetrics.density
    private val radius = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CC000000") }
    private val path = Path()

    init {
        // ViewGroups skip onDraw unless this flag is cleared.
        setWillNotDraw(false)
        // Extra bottom padding equal to the arrow height keeps children inside the rectangle.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + arrowSize.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        // Example: height 100 px and arrowSize 12 px put the rectangle's bottom at 88 and the tip
        // at 100.
        val bottom = height - arrowSize
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), bottom), radius, radius, paint)
        path.reset()
        // The triangle's base is 2 × arrowSize wide, centred horizontally.
        path.moveTo(width / 2f - arrowSize, bottom)
        path.lineTo(width / 2f + arrowSize, bottom)
        path.lineTo(width / 2f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
        // Children are drawn after onDraw, so they appear on top of the bubble.
        super.onDraw(canvas)
    }
}
