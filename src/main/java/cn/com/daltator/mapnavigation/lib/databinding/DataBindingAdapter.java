/*
 * Static helpers that apply values to views. itemBinding wires a RecyclerView to a
 * BaseDataBindingAdapter, and matcherSignText colours each occurrence of a tag inside a text. The
 * rest set drawables, visibility, and a gradient background built from corner, colour and stroke
 * values. No helper keeps state between calls; each works only on the view passed in.
 */
package cn.com.daltator.mapnavigation.lib.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.mapnavigation.lib.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataBindingAdapter {
    /**
     * RecyclerView的itemBinding
     *
     * @param recyclerView 生效的RecyclerView
     * @param itemLayout   生效对RecyclerView中item的布局
     * @param items        RecyclerView数据源
     */
    public static <T> void itemBinding(RecyclerView recyclerView, int itemLayout, ObservableList<T> items, OnListener listener) {
        // A vertical XLinearLayoutManager is added only when the view has none, so a manager set
        // elsewhere is kept.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new BaseDataBindingAdapter.XLinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        }
        // A null list leaves any existing adapter untouched.
        if (items == null) return;
        // The adapter is replaced only when the list instance differs by identity. Rebinding the
        // same list keeps the adapter, so a new layout or listener passed with that list is not
        // applied; an existing adapter of another type fails the cast.
        if (recyclerView.getAdapter() == null || items != ((BaseDataBindingAdapter) recyclerView.getAdapter()).getItems()) {
            Log.d("txxxt", "setAdapter:" + recyclerView.getId());
            recyclerView.setAdapter(new BaseDataBindingAdapter<>(itemLayout, items, listener));
        }
    }

    public static void matcherSignText(TextView textView, String text, String tag) {
        // Empty text clears the view, and an empty tag shows the text without colouring.
        if (TextUtils.isEmpty(text)) {
            textView.setText(new SpannableStringBuilder(""));
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            textView.setText(new SpannableStringBuilder(text));
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        if (text.contains(tag)) {
            try {
                // Quoting makes the tag match literally, e.g. tag "." in "a.b.c" colours positions
                // 1 and 3 only, not every character.
                Pattern pattern = Pattern.compile(Pattern.quote(tag));
                Matcher matcher = pattern.matcher(spannableString);
                // Matches do not overlap: tag "aa" in "aaa" colours only the range 0 to 2.
                while (matcher.find()) {
                    int startPosition = matcher.start();
                    int endPosition = matcher.end();
                    // Exclusive bounds keep the colour from spreading to characters inserted at
                    // either edge of the match.
                    spannableString.setSpan(new ForegroundColorSpan(textView.getResources().getColor(R.color.map_blue)), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
            }
        }
        textView.setText(spannableString);
    }

    /**
     * 显示图片
     *
     * @param imageView    控件
     * @param drawable 图片资源
     */
    public static void src(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public static void background(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void visibility(View view, boolean isVisible) {
        if (isVisible) {
            // GONE removes the view from layout; visibility2 uses INVISIBLE instead, which keeps
            // the space the view takes.
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void visibility2(View view, boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void radius(View view, float radius, float leftTopRadius, float leftBottomRadius, float rightTopRadius, float rightBottomRadius, int colorStart, int colorEnd, float strokeWidth, int strokeColor, GradientDrawable.Orientation orientation) {
        // A null orientation means left to right, and colorEnd 0 repeats colorStart for a solid
        // fill. Since 0 is also fully transparent black, a transparent end colour cannot be
        // requested this way.
        GradientDrawable gd = new GradientDrawable(orientation == null ? GradientDrawable.Orientation.LEFT_RIGHT : orientation, colorEnd == 0 ? new int[]{colorStart, colorStart} : new int[]{colorStart, colorEnd});
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // A non-zero radius rounds all corners alike. Otherwise the array lists x and y radii per
        // corner in the order top-left, top-right, bottom-right, bottom-left, which is why the
        // parameters are reordered here.
        if (radius != 0)
            gd.setCornerRadius(radius);
        else
            gd.setCornerRadii(new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius});
        // Zero width skips the stroke, and a fractional width is truncated, e.g. 1.8 becomes 1.
        if (strokeWidth != 0)
            gd.setStroke((int) strokeWidth, strokeColor);
        view.setBackground(gd);
    }
}
