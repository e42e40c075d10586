/*
 * Each touch goes to a scale detector and, while no pinch is in progress, to a gesture detector.
 * Pinch factors, confirmed single taps, double taps and long presses are reported to one optional
 * CustomTouchListener. With no listener set, events are still consumed and go nowhere.
 */
package cn.com.valnelor.lib_picture.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * 预览画面的手势：双指缩放、单击（对焦）、双击、长按
 */
class CameraXPreviewViewTouchListener(context: Context) : View.OnTouchListener {

    interface CustomTouchListener {
        /**
         * Receives ScaleGestureDetector's scaleFactor, a ratio to the previous scale event, e.g.
         * about 1.05 when the fingers spread five percent since then, not an absolute zoom.
         */
        fun zoom(delta: Float)

        fun click(x: Float, y: Float)

        fun doubleClick(x: Float, y: Float)

        fun longPress(x: Float, y: Float)
    }

    private var customTouchListener: CustomTouchListener? = null

    fun setCustomTouchListener(listener: CustomTouchListener?) {
        customTouchListener = listener
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            customTouchListener?.zoom(detector.scaleFactor)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // This fires only once a double tap is ruled out, so a double tap never also reports
        // click.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            customTouchListener?.click(e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            customTouchListener?.doubleClick(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            customTouchListener?.longPress(e.x, e.y)
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Skipping the gesture detector during a pinch keeps two-finger movement from being read
        // as taps or long presses.
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        // Consuming every event lets the detectors see each full down-to-up sequence.
        return true
    }
}
