/*
 * A RecyclerView that calls one registered listener when the user scrolls downward and the last
 * visible item is within preloadCount items of the adapter's end. The check runs again on every
 * onScrolled call. The listener can therefore fire on several scroll events in a row until the
 * adapter gains items.
 */
package cn.com.valnelor.lib_picture.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 滑动到距离末尾不足 preloadCount 项时回调预加载
 */
class RecyclerPreloadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Distance from the end at which preloading starts. For example, with 40 items and the default
     * 8, the listener fires once the last visible position reaches 32.
     */
    var preloadCount = 8

    private var preloadListener: (() -> Unit)? = null

    fun setOnRecyclerViewPreloadListener(listener: () -> Unit) {
        preloadListener = listener
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val listener = preloadListener ?: return
        // GridLayoutManager and LinearLayoutManager both report the last visible position. Any
        // other layout manager ends the check without calling the listener.
        val lastVisible = when (val manager = layoutManager) {
            is GridLayoutManager -> manager.findLastVisibleItemPosition()
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            else -> return
        }
        val count = adapter?.itemCount ?: 0
        // dy > 0 limits this to downward scrolls. A missing or empty adapter gives count 0, so the
        // listener is not called.
        if (dy > 0 && count > 0 && lastVisible >= count - preloadCount) {
            listener()
        }
    }
}
