/*
 * Inherits the enabled-state alpha and color handling of BMAlphaButton unchanged.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角按钮，形状由布局的背景决定
 */
public class BMAngleBtn1View extends BMAlphaButton {

    public BMAngleBtn1View(Context context) {
        super(context);
    }

    public BMAngleBtn1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
