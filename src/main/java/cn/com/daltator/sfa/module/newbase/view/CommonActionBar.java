/*
 * Title bar view inflated from common_action_bar into itself, with a white background; it exposes
 * the back view, the title text and the right-hand text view.
 */
package cn.com.daltator.sfa.module.newbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.daltator.sfa.R;

/**
 * 通用标题栏：左边返回，中间标题，右边文字按钮(默认隐藏)
 */
public class CommonActionBar extends FrameLayout {

    private final View imgBack;
    private final TextView tvTitle;
    private final TextView tvRightView;

    /**
     * BaseFragment.createTitleBar() looks up and calls this Context-only constructor by
     * reflection.
     */
    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's children directly to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.common_action_bar, this, true);
        setBackgroundResource(R.color.white);
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRightView = findViewById(R.id.tv_right);
    }

    public View getImgBack() {
        return imgBack;
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public TextView getTvRightView() {
        return tvRightView;
    }
}
