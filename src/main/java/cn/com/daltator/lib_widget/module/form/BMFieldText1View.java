/*
 * BMFieldBtn1View variant that changes only the layout it supplies, layout_bm_field_text1.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.daltator.lib_widget.R;

/**
 * 左侧标题、右侧输入框的表单项
 */
public class BMFieldText1View extends BMFieldBtn1View {

    public BMFieldText1View(Context context) {
        super(context);
    }

    public BMFieldText1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bm_field_text1;
    }
}
