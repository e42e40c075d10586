/*
 * Adds space above the first adapter item or below the last, depending on type, and converts
 * spaceDp to pixels on every call.
 */
package com.library.widget.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.com.daltator.lib_common.util.dp2px

/**
 * @Description: 特殊需求 只给头部和尾部设置一个边距
 */
class SpaceHeaderOrFooterDecoration constructor(val spaceDp: Float, val type: Type) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            Type.HEADER -> {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = dp2px(spaceDp).toInt()
                } else {
                    // Other items get no top space, so in a list of 5 only position 0 is pushed
                    // down.
                    outRect.top = 0
                }
            }
            Type.FOOTER -> {
                // With no adapter the count is 0. With 5 items, only position 4 gets the bottom
                // space.
                val count = parent.adapter?.itemCount ?: 0
                if (parent.getChildAdapterPosition(view) == count - 1) {
                    outRect.bottom = dp2px(spaceDp).toInt()
                } else {
                    outRect.bottom = 0
                }
            }
        }
    }

    enum class Type {
        HEADER, FOOTER
    }
}
