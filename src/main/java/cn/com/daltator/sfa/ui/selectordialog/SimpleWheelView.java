/*
 * Wheel that shows a list of strings, one wheel_text layout per row.
 */
package cn.com.daltator.sfa.ui.selectordialog;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.WheelView;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.adapter.AbstractWheelTextAdapter;
import cn.com.daltator.sfa.R;

import java.util.List;

/**
 * 显示一组文字的滚轮
 */
public class SimpleWheelView extends WheelView {

    public SimpleWheelView(Context context) {
        super(context);
    }

    public SimpleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter holds the caller's list itself and reads its size and items on demand, so the
     * wheel reflects that list as it changes.
     */
    public void setItems(final List<String> items) {
        setViewAdapter(new AbstractWheelTextAdapter(getContext(), R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                // index is expected within 0 until getItemsCount.
                return items.get(index);
            }
        });
    }
}
