package cn.com.daltator.mapnavigation.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按下时变淡的图片按钮
 */
public class ImageViewForClick extends ImageView {

    public ImageViewForClick(Context context) {
        super(context);
    }

    public ImageViewForClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.5f : 1f);
    }
}
