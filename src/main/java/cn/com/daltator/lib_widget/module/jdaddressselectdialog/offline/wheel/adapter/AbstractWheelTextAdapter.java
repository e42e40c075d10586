/*
 * Wheel adapter base that shows each position as text: subclasses supply the count and the text,
 * and getItem inflates the item layout, whose root must be a TextView, and fills it.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 以文字显示每一项的滚轮适配器，条目布局的根是 TextView
 */
public abstract class AbstractWheelTextAdapter {
    protected Context context;
    private final int itemResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResourceId = itemResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        // Indexes outside 0..count-1, such as 3 or -1 with three items, get empty text and never
        // reach getItemText.
        view.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        return view;
    }
}
