/*
 * Single-line text view whose marquee keeps scrolling without focus: both constructors run init,
 * which sets single line, marquee ellipsizing and endless repeats.
 */
package cn.com.daltator.lib_widget.module.other;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 不需要焦点也一直滚动的跑马灯文字
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
        init();
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * The marquee only runs on a focused view, so always reporting focus keeps it running while
     * another view holds real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
