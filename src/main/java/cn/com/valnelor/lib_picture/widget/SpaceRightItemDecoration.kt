/*
 * Gives each item of a horizontal RecyclerView a right offset of spaceDp converted to pixels. The
 * item at the adapter's last position gets zero, so no gap follows the final item.
 */
package cn.com.valnelor.lib_picture.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.com.valnelor.lib_picture.utils.LibPicDp2PxUtil

/**
 * 横向列表每项右侧（最后一项除外）留出的间距，单位dp
 */
class SpaceRightItemDecoration(val spaceDp: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isLast = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        outRect.right = if (isLast) 0 else LibPicDp2PxUtil.dip2px(view.context, spaceDp).toInt()
    }
}
