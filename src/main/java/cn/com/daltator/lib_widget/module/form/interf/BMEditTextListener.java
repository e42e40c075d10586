/*
 * Single callback that BMEditText calls from its own TextWatcher after each edit.
 */
package cn.com.daltator.lib_widget.module.form.interf;

import android.text.Editable;

/**
 * BMEditText 内容变化的回调
 */
public interface BMEditTextListener {
    void afterTextChanged(Editable s);
}
