/*
 * BMFieldBtn1View variant with its own arrow layout and the please_select hint. setListener wraps
 * a two-method FieldArrowListener into the parent's FieldButtonListener. It forwards layout and
 * right-side clicks and drops text-change callbacks, so callers handle only taps.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.com.daltator.lib_widget.R;

/**
 * 右侧是箭头的表单项，内容不可输入，点击整行选择
 */
public class BMFieldArrow1View extends BMFieldBtn1View {

    public interface FieldArrowListener {
        void onClickLayout(View view);

        void onClickRight(View view);
    }

    public BMFieldArrow1View(Context context) {
        super(context);
    }

    public BMFieldArrow1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getDefaultHint() {
        return getContext().getString(R.string.please_select);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bm_field_arrow1;
    }

    public void setListener(final FieldArrowListener listener) {
        setListener(new FieldButtonListener() {
            @Override
            public void onClickLayout(View view) {
                listener.onClickLayout(view);
            }

            @Override
            public void onClickRight(View view) {
                listener.onClickRight(view);
            }

            @Override
            public void afterTextChanged(BMFieldBtn1View fieldView, String content) {
            }
        });
    }
}
