/*
 * RecyclerView spacing: every item gets horizontal insets on both sides and a vertical gap below
 * it, except after the last item unless hasBottom is set, and a gap above the first item only with
 * hasTop. onDraw fills each gap below a child with the divider or, failing that, the setColor
 * paint.
 */
package cn.com.daltator.sfa.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表条目间距：左右留 [horizontal]，条目之间留 [vertical]（像素），间隙用 [divider] 或 [setColor] 的颜色填充；
 * [hasTop]/[hasBottom] 表示第一项之前、最后一项之后是否也留间距
 */
class ItemDecorationWidget @JvmOverloads constructor(
    private val horizontal: Int,
    private val vertical: Int,
    private val divider: Drawable? = null,
    private val hasTop: Boolean = false,
    private val hasBottom: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Null until setColor is called; with both paint and divider null, nothing is drawn.
     */
    private var paint: Paint? = null

    fun setColor(color: Int) {
        paint = Paint().apply { this.color = color }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position gives -1, which counts as neither first nor last.
        val position = parent.getChildAdapterPosition(view)
        val last = position == state.itemCount - 1
        // Example with 3 items, vertical 10 and both flags false: bottom offsets are 10, 10 and 0,
        // and every top offset is 0.
        outRect.set(
            horizontal,
            if (position == 0 && hasTop) vertical else 0,
            horizontal,
            if (!last || hasBottom) vertical else 0
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Exits when there is nothing to paint with.
        if (paint == null && divider == null) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Mirrors getItemOffsets: the last item has no gap below it unless hasBottom is set.
            if (!hasBottom && parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            // Paints the band from the child's bottom edge down by vertical px, across the
            // parent's padded width rather than the item insets.
            val top = child.bottom
            val bottom = top + vertical
            // The divider wins when both are set; on the paint branch the early return guarantees
            // paint is non-null.
            divider?.let {
                it.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
                it.draw(c)
            } ?: c.drawRect(
                parent.paddingLeft.toFloat(), top.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), bottom.toFloat(), paint!!
            )
        }
    }
}
