/*
 * Caps a vertical list's measured height: the parent's height spec is replaced by AT_MOST
 * maxHeight pixels, so shorter content still wraps.
 */
package cn.com.daltator.sfa.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class MaxHeightLinearLayoutManger(context: Context?, private val maxHeight: Float) :
    LinearLayoutManager(context) {
    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        // maxHeight is truncated, so 300.7 becomes 300; the width spec passes through unchanged.
        super.setMeasuredDimension(
            childrenBounds, wSpec,
            View.MeasureSpec.makeMeasureSpec(maxHeight.toInt(), View.MeasureSpec.AT_MOST)
        )
    }
}
