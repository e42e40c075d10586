/*
 * Clickable text span that forwards taps to an optional listener between instrumentation enter and
 * exit calls, and draws its text in a chosen color with optional underline.
 */
package cn.com.daltator.sfa.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 点击文字处理
 */
public class MyClickSpan extends ClickableSpan {
    private int mHighLightColor = 0xffff0000;
    private boolean mUnderLine = false;
    private View.OnClickListener mClickListener;

    public MyClickSpan(int color, boolean hasUnderLine, View.OnClickListener listener) {
        mHighLightColor = color;
        mUnderLine = hasUnderLine;
        mClickListener = listener;
    }

    /**
     * Keeps the field defaults: opaque red (ARGB 0xffff0000) and no underline.
     */
    public MyClickSpan(View.OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        if (mClickListener != null)
            mClickListener.onClick(widget);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the paint's color and underline, so the span does not take the theme's link
        // styling.
        ds.setColor(mHighLightColor);
        ds.setUnderlineText(mUnderLine);
    }

}
