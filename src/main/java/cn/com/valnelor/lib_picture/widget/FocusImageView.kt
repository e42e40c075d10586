/*
 * A focus frame that starts hidden and is moved by translation so it centres on a tapped point,
 * shown white until a focus result recolours it. Each call cancels the pending hide task and
 * schedules a new one, so only the latest task hides the view.
 */
package cn.com.valnelor.lib_picture.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import cn.com.valnelor.lib_picture.R
import cn.com.valnelor.lib_picture.utils.LibPicDelayTask

/**
 * 对焦框：在点击处显示（白色），对焦成功变绿、失败变红，1秒后隐藏
 */
class FocusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var hideTask: LibPicDelayTask? = null

    init {
        setImageResource(R.mipmap.lib_pic_focus)
        visibility = View.GONE
    }

    fun startFocus(point: Point) {
        LibPicDelayTask.cancelDelayTask(hideTask)
        // Translation is relative to the layout position, so the point must be in the parent's
        // coordinates; e.g. left 0, width 80 and x 300 give translationX 260.
        translationX = point.x - left - width / 2f
        translationY = point.y - top - height / 2f
        setColorFilter(Color.WHITE)
        visibility = View.VISIBLE
        // Without a success or failure call, the white frame hides after 3000 ms.
        hideTask = LibPicDelayTask.startDelayTask(3000) { visibility = View.GONE }
    }

    fun onFocusSuccess() {
        finishFocus(Color.GREEN)
    }

    fun onFocusFailed() {
        finishFocus(Color.RED)
    }

    private fun finishFocus(color: Int) {
        setColorFilter(color)
        LibPicDelayTask.cancelDelayTask(hideTask)
        hideTask = LibPicDelayTask.startDelayTask(1000) { visibility = View.GONE }
    }
}
