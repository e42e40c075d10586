/*
 * Extends NestedScrollView so each scroll position change is forwarded to an optional listener,
 * and so focusing a child never scrolls the view to bring it on screen.
 */
package cn.com.daltator.mapnavigation.lib.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class CustomScrollView : NestedScrollView{

    /**
     * While this is null, scroll changes are only handled by the base view.
     */
    var mOnScrollViewChangedListener: OnScrollChangedListener? = null

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // The base handling runs first, and the listener then receives the same new and old
        // offsets.
        super.onScrollChanged(l, t, oldl, oldt)
        if (mOnScrollViewChangedListener != null) {
            mOnScrollViewChangedListener!!.onScrollChanged(l, t, oldl, oldt)
        }
    }

    interface OnScrollChangedListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    //不自动滚动到获得焦点的子视图位置
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        // A delta of zero makes the base class scroll by nothing when it asks how far to move to
        // reveal a focused child's rectangle.
        return 0
    }
}
