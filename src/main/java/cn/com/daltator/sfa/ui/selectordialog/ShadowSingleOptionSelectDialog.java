/*
 * Single-option wheel dialog whose root gets a translucent shade instead of the transparent
 * background the superclass sets.
 */
package cn.com.daltator.sfa.ui.selectordialog;

import android.content.Context;

import cn.com.daltator.sfa.R;

import java.util.List;

/**
 * 带半透明阴影背景的单选滚轮弹框
 */
public class ShadowSingleOptionSelectDialog extends SingleOptionSelectDialog {

    public ShadowSingleOptionSelectDialog(Context context, String title, List<String> list, int select, OnButtonClickListener listener) {
        super(context, title, list, select, listener);
        // Runs after the super constructor, which has already set the content view and cleared the
        // background.
        findViewById(R.id.rl_main).setBackgroundResource(R.color.transparent_40);
    }
}
