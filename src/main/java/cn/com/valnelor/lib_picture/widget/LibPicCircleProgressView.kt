/*
 * Draws a circular countdown ring that fills clockwise from the top and hides itself when done.
 * startProgress resets progress, sets max to the given duration and starts a self-rescheduling
 * tick chain. Each tick adds 16 to progress, and its setter redraws the view. At most one tick is
 * pending, and detaching cancels it.
 */
package cn.com.valnelor.lib_picture.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import cn.com.valnelor.lib_picture.utils.LibPicDelayTask
import cn.com.valnelor.lib_picture.utils.LibPicDp2PxUtil

class LibPicCircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paintProgress = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleProgressPadding = 0f
    var progress: Long = 0
        set(value) {
            field = value
            invalidate()
        }

    var max: Long = (1000 * 10).toLong()
    private var countDelayTask: LibPicDelayTask? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring's square side is the view height, centred horizontally. Top and bottom are
        // inset by half the 3dp stroke so the stroke is not clipped.
        val rectWidth = measuredHeight
        val left = (width - rectWidth) / 2f
        // Sweep is the completed fraction of a full turn: progress 5000 of max 10000 draws 180
        // degrees starting from 12 o'clock.
        canvas?.drawArc(left, circleProgressPadding, left + rectWidth, rectWidth - circleProgressPadding, -90f, progress / max.toFloat() * 360, false, paintProgress)
    }

    override fun onDetachedFromWindow() {
        LibPicDelayTask.cancelDelayTask(countDelayTask)
        super.onDetachedFromWindow()
    }

    fun startProgress(time: Long) {
        visibility = VISIBLE
        progress = 0
        max = time
        countTask()
    }

    // Advances the progress by 16 ms on each tick until max is reached, then hides the view
    private fun countTask() {
        // Cancelling first means a restart never runs two tick chains at once.
        LibPicDelayTask.cancelDelayTask(countDelayTask)
        countDelayTask = LibPicDelayTask.startDelayTask(16) {
            progress += 16
            // With max 1000, ticks continue through 992, and the 63rd tick reaches 1008 and hides
            // the view.
            if (progress < max) {
                countTask()
            } else {
                visibility = INVISIBLE
            }
        }
    }

    init {
        paintProgress.apply {
            color = -0xd63386
            strokeWidth = LibPicDp2PxUtil.dip2px(context, 3f)
            circleProgressPadding = LibPicDp2PxUtil.dip2px(context, 1.5f)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }
}
