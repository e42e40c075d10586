/*
 * FrameLayout with the two standard constructors and nothing else; subclasses inflate their own
 * layout into it.
 */
package cn.com.daltator.lib_widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 自定义组合控件的基类，子类把自己的布局加载到本控件中
 */
public class BaseBMView extends FrameLayout {

    public BaseBMView(Context context) {
        super(context);
    }

    public BaseBMView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
