/*
 * Text view that drops to half opacity while pressed and returns to full opacity on release,
 * giving touch feedback without a drawable.
 */
package cn.com.daltator.lib_widget.module.other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按下时变淡的可点击文字
 */
public class TextViewForClick extends AppCompatTextView {

    public TextViewForClick(Context context) {
        super(context);
    }

    public TextViewForClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
