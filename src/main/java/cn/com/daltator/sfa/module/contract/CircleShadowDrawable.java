/*
 * Draws a filled orange circle with a downward drop shadow, sized to the largest square that fits
 * the bounds. setBounds does the geometry: it centres a square in the given rectangle and stores
 * the diameter minus padding on both sides. draw then places the circle from that stored diameter.
 * Intrinsic width and height report the stored diameter, so both are zero until bounds are first
 * set.
 */
package cn.com.daltator.sfa.module.contract;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cn.com.daltator.sfa.AppContext;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.utils.ViewUtil;

public class CircleShadowDrawable extends Drawable {
    private Paint paint;
    private int padding;
    private int diameter;

    public CircleShadowDrawable() {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(AppContext.getInstance(), R.color.orange_ff6c47));
        paint.setAntiAlias(true);

        // The padding insets the circle and is also the shadow's vertical offset.
        padding =  ViewUtil.dp2px(2);

        paint.setShadowLayer(ViewUtil.dp2px(2), 0, padding, ContextCompat.getColor(AppContext.getInstance(), R.color.transparent_40));
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int width = right - left;
        this.diameter = width;

        int height = bottom - top;
        // Example: bounds 0,0,100,60 give offset 20, so left and right become 20 and 80 and the
        // diameter becomes 60 minus twice the padding.
        int offset = (width - height) / 2;
        if (width > height) {
            left += offset;
            right -= offset;

            this.diameter = height;
        } else if (width < height) {
            top -= offset;
            bottom += offset;
        }

        this.diameter -= padding + padding;

        super.setBounds(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = diameter/2.0f;
        // The circle touches the square's top edge and is inset by padding on each side, leaving
        // the space below it for the shadow.
        canvas.drawCircle(getBounds().left + padding + radius, getBounds().top + radius, radius, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return diameter * 1;
    }

    @Override
    public int getIntrinsicWidth() {
        return diameter;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
