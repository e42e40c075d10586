/*
 * EditText with a tap-to-clear icon on the right and a simple change callback. It watches its own
 * text and focus, and after every edit, focus switch or setter call updateCleanIcon decides
 * whether the right compound drawable is the clear icon or empty. A tap released over the icon
 * clears the text. That passes through afterTextChanged like any edit, so the icon hides and the
 * listener receives the empty text.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.module.form.interf.BMEditTextListener;

/**
 * 输入框：可显示右侧清除按钮，内容变化时回调监听
 */
public class BMEditText extends AppCompatEditText implements TextWatcher {
    private boolean cleanable;
    private Drawable cleanDrawable;
    private BMEditTextListener listener;

    public BMEditText(Context context) {
        super(context);
        init();
    }

    public BMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Loads the default icon, but nothing shows until setCleanable(true).
        setRightDrawable(R.drawable.lib_widget_edit_clean);
        addTextChangedListener(this);
        // This is the view's focus listener. Setting another one replaces it, and the icon then
        // stops following focus changes.
        setOnFocusChangeListener((v, hasFocus) -> updateCleanIcon());
    }

    public void setCleanable(boolean cleanable) {
        this.cleanable = cleanable;
        updateCleanIcon();
    }

    public void setRightDrawable(int drawable) {
        // -1 leaves the current icon in place.
        if (drawable == -1) return;
        cleanDrawable = ContextCompat.getDrawable(getContext(), drawable);
        if (cleanDrawable != null) {
            cleanDrawable.setBounds(0, 0, cleanDrawable.getIntrinsicWidth(), cleanDrawable.getIntrinsicHeight());
        }
        updateCleanIcon();
    }

    public void setListener(BMEditTextListener listener) {
        this.listener = listener;
    }

    private void updateCleanIcon() {
        // All five conditions must hold, so a disabled or unfocused field with text shows no icon.
        boolean show = cleanable && cleanDrawable != null && hasFocus() && isEnabled() && length() > 0;
        Drawable[] ds = getCompoundDrawables();
        // Only the right drawable changes; left, top and bottom are kept.
        setCompoundDrawables(ds[0], ds[1], show ? cleanDrawable : null, ds[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // The hit zone is the icon width plus the right padding. With width 600, right padding 20
        // and a 40 px icon, a release at x >= 540 clears the text and consumes the event.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateCleanIcon();
        if (listener != null) {
            listener.afterTextChanged(s);
        }
    }
}
