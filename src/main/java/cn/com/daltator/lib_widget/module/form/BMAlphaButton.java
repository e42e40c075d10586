/*
 * Button that signals its enabled state by alpha and text color. Every setter and setEnabled call
 * updateState, which applies alpha 1 with enabledColor when enabled and noEnabledAlpha with
 * noEnabledColor otherwise. Both colors start as the text color present at construction. Until
 * setNoEnabledColor is called, disabling only fades the button.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 不可用时降低透明度、换文字颜色的按钮
 */
public class BMAlphaButton extends AppCompatButton {
    private int enabledColor;
    private int noEnabledColor;
    private float noEnabledAlpha = 0.5f;

    public BMAlphaButton(Context context) {
        super(context);
        init();
    }

    public BMAlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        enabledColor = getCurrentTextColor();
        noEnabledColor = enabledColor;
        updateState();
    }

    public void setEnabledColor(int color) {
        enabledColor = color;
        updateState();
    }

    public void setNoEnabledColor(int color) {
        noEnabledColor = color;
        updateState();
    }

    public void setNoEnabledAlpha(float alpha) {
        noEnabledAlpha = alpha;
        updateState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateState();
    }

    private void updateState() {
        setAlpha(isEnabled() ? 1f : noEnabledAlpha);
        setTextColor(isEnabled() ? enabledColor : noEnabledColor);
    }
}
