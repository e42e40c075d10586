/*
 * Animates a view's width by writing an interpolated pixel value into its layout params each frame
 * and requesting layout.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 把View的宽度从当前值渐变到目标值
 */
public class ResizeWidthAnimation extends Animation {
    private final View view;
    private final int startWidth;
    private final int targetWidth;

    public ResizeWidthAnimation(View view, int targetWidth) {
        this.view = view;
        // Read once at construction. The params must hold a pixel width, since constants such as
        // WRAP_CONTENT (-2) would be interpolated as numbers.
        this.startWidth = view.getLayoutParams().width;
        this.targetWidth = targetWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Going from 100 to 300, interpolatedTime 0.5 gives 100 + 200 * 0.5 = 200.
        view.getLayoutParams().width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
