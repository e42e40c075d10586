/*
 * Adds a spacing given in dp above only the first item or below only the last item of a
 * RecyclerView, depending on type. The dp value is converted to pixels each time offsets are
 * measured.
 */
package cn.com.valnelor.lib_picture.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.com.valnelor.lib_picture.utils.LibPicDp2PxUtil

/**
 * 只给头部（第一项上方）或尾部（最后一项下方）设置一个边距，单位dp
 */
class SpaceHeaderOrFooterDecoration(val spaceDp: Float, val type: Type) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val space = LibPicDp2PxUtil.dip2px(view.context, spaceDp).toInt()
        when (type) {
            Type.HEADER -> outRect.top = if (position == 0) space else 0
            // The last index comes from the adapter's current itemCount. With 5 items, only
            // position 4 gets the bottom space and every other item gets 0.
            Type.FOOTER -> outRect.bottom = if (position == (parent.adapter?.itemCount ?: 0) - 1) space else 0
        }
    }

    enum class Type {
        HEADER, FOOTER
    }
}
