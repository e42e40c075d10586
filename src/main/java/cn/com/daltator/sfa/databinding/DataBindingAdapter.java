/*
 * Gathers static helpers that set up RecyclerViews and apply formatted text, images, backgrounds,
 * visibility and gradient shapes to views. Each method writes straight to the view it is given and
 * keeps no state between calls.
 */
package cn.com.daltator.sfa.databinding;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataBindingAdapter {

    public static <T> void itemBinding(RecyclerView recyclerView,
                                       final int layoutRes,
                                       final ObservableList<T> items,
                                       boolean isHorizontal, RecyclerView.LayoutManager layoutManager
            , Activity act) {
        // A layout manager already on the view is kept; otherwise the given one is used, or a
        // linear one going in the isHorizontal direction.
        if (recyclerView.getLayoutManager() == null) {
            if (layoutManager == null) {
                final RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(),
                        (isHorizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL), false);
                recyclerView.setLayoutManager(linearLayoutManager);
            } else {
                recyclerView.setLayoutManager(layoutManager);
            }
        }
        if (items != null) {
            // A new adapter is made only when none is set or the list object differs, so rebinding
            // with the same list keeps the adapter; an adapter already set must be a
            // BaseDataBindingAdapter, or the cast throws.
            if (recyclerView.getAdapter() == null || items != ((BaseDataBindingAdapter) recyclerView.getAdapter()).getItems()) {
                recyclerView.setAdapter(new BaseDataBindingAdapter<>(layoutRes, items, act));
            }
        }
    }

    public static void adapter(RecyclerView recyclerView, final BaseDataBindingAdapter baseDataBindingAdapter) {
        // Unlike itemBinding, this always replaces the layout manager with a vertical linear one.
        final RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(baseDataBindingAdapter);
    }

    public static void requestFocus(View view, boolean shouldRequestFocus) {
        if (shouldRequestFocus) {
            view.requestFocus();
        }
    }

    public static void date(TextView view, long time, String dateFormat) {
        // A null or empty pattern falls back to year/month/day separated by slashes; time is taken
        // as milliseconds since the epoch.
        if (TextUtils.isEmpty(dateFormat)) {
            dateFormat = "yyyy/MM/dd";
        }
        String formatTime = new SimpleDateFormat(dateFormat).format(new Date(time));
        view.setText(formatTime);
    }

    public static void weigh(TextView view, double weigh) {
        // The pattern keeps at least one integer digit and exactly three decimals, so 2.5 shows as
        // "2.500" and 0.1234 as "0.123".
        String formatWeigh = new DecimalFormat("#0.000").format(weigh);
        view.setText(formatWeigh);
    }

    public static void src(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void src(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public static void background(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void visibility(View view, Object o) {
        // Only null or an empty string hides the view; any other object, even a Boolean false,
        // makes it visible.
        if (o == null || (o instanceof String && TextUtils.isEmpty((String) o))) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void visibility(View view, int visibility) {
        // These codes are this method's own: 1 means invisible, 2 means gone, and anything else,
        // including 0, shows the view.
        view.setVisibility(visibility == 1 ? View.INVISIBLE : (visibility == 2 ? View.GONE : View.VISIBLE));
    }

    public static void visibility(View view, boolean visible) {
        if(visible) view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.GONE);
    }

    public static void radius(View view, float radius, float ltRadius, float lbRadius,
                              float rtRadius, float rbRadius,
                              int startArgb, int endArgb,
                              float stroke, int strokeColor, GradientDrawable.Orientation orientation) {
        // An end color of 0 repeats the start color, so the gradient draws a single solid color.
        int[] colors = new int[]{startArgb, endArgb != 0 ? endArgb : startArgb};
        GradientDrawable gradientDrawable = new GradientDrawable(orientation != null ? orientation : GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // A non-zero radius rounds all corners alike; otherwise each corner gets its own radius,
        // written as an x and y pair in top-left, top-right, bottom-right, bottom-left order.
        if (radius != 0) {
            gradientDrawable.setCornerRadius(radius);
        } else {
            float[] radiusArr = new float[8];
            radiusArr[0] = radiusArr[1] = ltRadius;//四个角
            radiusArr[2] = radiusArr[3] = rtRadius;
            radiusArr[4] = radiusArr[5] = rbRadius;
            radiusArr[6] = radiusArr[7] = lbRadius;
            gradientDrawable.setCornerRadii(radiusArr);
        }

        if (stroke != 0) {
            // The stroke width is cut down to an int, so 1.7 becomes 1; a stroke of 0 draws no
            // border.
            gradientDrawable.setStroke((int) stroke, strokeColor);
        }
        view.setBackground(gradientDrawable);
    }


}
