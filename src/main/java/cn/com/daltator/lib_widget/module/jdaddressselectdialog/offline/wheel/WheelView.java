/*
 * Vertical wheel that rebuilds its rows as child views on every change. invalidateWheel takes
 * visibleItems rows around currentItem from the adapter, dims all but the middle row and tags each
 * with its index. Drags become whole-row steps through setCurrentItem, which wraps in cyclic mode,
 * rebuilds and notifies change listeners. A release without movement maps the touch point to a
 * tagged row and notifies click listeners. onMeasure rebuilds when the adapter's count differs
 * from the last build.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示当前项及上下各若干项，中间一行为选中项。上下拖动一行高度切换一项，点击某行回调点击监听
 */
public class WheelView extends LinearLayout {
    private AbstractWheelTextAdapter adapter;
    private boolean cyclic;
    /**
     * 5 gives two rows above and two below the current one. An even value such as 4 also gives
     * half 2, and so five rows.
     */
    private int visibleItems = 5;
    private int currentItem;
    /**
     * -1 never equals an item count, so the first measure always builds the rows.
     */
    private int builtCount = -1;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    /**
     * downY is where the gesture began. lastY advances one whole row at a time as steps are
     * consumed.
     */
    private float downY;
    private float lastY;
    private boolean moved;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        invalidateWheel(true);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidateWheel(false);
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        invalidateWheel(false);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int index, boolean animated, int time) {
        int count = count();
        // With no items every request is ignored.
        if (count == 0) {
            return;
        }
        // Non-cyclic out-of-range requests are dropped, not clamped.
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The wrap keeps the index in [0, count): with 10 items, -1 becomes 9 and 12 becomes
            // 2.
            index = ((index % count) + count) % count;
        }
        // Listeners fire only on a real change, and only after the rows are rebuilt.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            invalidateWheel(false);
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, currentItem);
            }
        }
    }

    public void setCurrentItem(int index, boolean animated) {
        setCurrentItem(index, animated, 0);
    }

    /**
     * 重新生成可见的行；数据变少时当前项落回最后一项
     */
    public void invalidateWheel(boolean clearCaches) {
        removeAllViews();
        int count = count();
        builtCount = count;
        // e.g. currentItem 7 with 3 items becomes 2; with 0 items it becomes 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            int index = i;
            // In cyclic mode every row shows a real item. Otherwise rows past the ends keep
            // out-of-range indexes.
            if (cyclic && count > 0) {
                index = ((i % count) + count) % count;
            }
            // Rows above the first item pass their negative index to the adapter, and rows past
            // the last pass -1. Without an adapter, blank Views fill the rows.
            View item = adapter == null ? new View(getContext()) : adapter.getItem(index < count ? index : -1, this);
            // onTouchEvent reads this tag to map a tapped row back to an item index.
            item.setTag(index);
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(item);
        }
    }

    /**
     * 数据源在外部改变后，下一次测量时按新数据重建
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a change in item count is detected. New data with the same count needs an explicit
        // invalidateWheel.
        if (builtCount != count()) {
            invalidateWheel(false);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int rowHeight() {
        // Falls back to 1 before layout to avoid dividing by zero; until then each pixel of drag
        // counts as a row.
        return getChildCount() > 0 && getChildAt(0).getHeight() > 0 ? getChildAt(0).getHeight() : 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true claims the gesture, so the MOVE and UP events arrive here.
                downY = lastY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // An upward drag (y decreasing) gives positive steps toward later items, and the
                // cast truncates toward zero. With row height 40, lastY 100 and y 15, 85 / 40
                // gives 2 steps. lastY becomes 20, and the remaining 5 px carry into the next
                // move.
                int steps = (int) ((lastY - event.getY()) / rowHeight());
                if (steps != 0) {
                    moved = true;
                    lastY -= steps * rowHeight();
                    // Past an end in non-cyclic mode the whole jump is ignored: at item 8 of 10,
                    // two steps ask for 10 and nothing moves.
                    setCurrentItem(currentItem + steps, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap counts only when no step was taken and the finger ended less than one row
                // from where it went down.
                if (!moved && Math.abs(event.getY() - downY) < rowHeight()) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        int index = (int) child.getTag();
                        // Padding rows carry out-of-range tags and are skipped.
                        if (event.getY() >= child.getTop() && event.getY() < child.getBottom() && index >= 0 && index < count()) {
                            for (OnWheelClickedListener l : clickingListeners) {
                                l.onItemClicked(this, index);
                            }
                            break;
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
