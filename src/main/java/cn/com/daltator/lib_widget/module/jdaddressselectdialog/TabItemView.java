/*
 * Centered, clickable text tab that remembers its index and reports clicks as (pos, this) to an
 * IItemView listener. setChecked switches its text between two colors. These default to resource
 * colors and can be replaced with initAttrs.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class TabItemView extends TextView implements View.OnClickListener {

    private int selectedTabColor;
    private int normalTabColor;
    private int pos;
    private IItemView listener;

    public TabItemView(Context context) {
        super(context);
        init();
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // These defaults hold until initAttrs replaces them. init applies the normal color
        // immediately, so a new tab starts unchecked.
        normalTabColor = getResources().getColor(R.color.txt_333);
        selectedTabColor = getResources().getColor(R.color.txt_blue);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
        // getDimension already returns pixels, so the size is set in px units to avoid scaling it
        // a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12));
        setTextColor(normalTabColor);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        MethodInfo.onClickEventEnter(v, TabItemView.class);
        if (listener != null) {
            // Without a listener the click is ignored. pos is whatever setData last stored, or 0
            // if it was never called.
            listener.onClick(pos, this);
        }
        MethodInfo.onClickEventEnd();
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setListener(IItemView listener) {
        this.listener = listener;
    }

    public void setData(int pos, String str) {
        this.pos = pos;
        setText(str);
    }

    /**
     * Only stores the colors. The displayed color changes on the next setChecked call.
     */
    public void initAttrs(int normalTabColor, int selectedTabColor) {
        this.normalTabColor = normalTabColor;
        this.selectedTabColor = selectedTabColor;
    }

    public void setChecked(boolean isChecked) {
        if (isChecked) {
            setTextColor(selectedTabColor);
        } else {
            setTextColor(normalTabColor);
        }
    }

    interface IItemView {
        void onClick(int pos, TabItemView view);
    }
}
