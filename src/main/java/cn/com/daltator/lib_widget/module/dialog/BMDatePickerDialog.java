/*
 * DatePickerDialog whose only constructor requires a theme resource; monthOfYear is zero-based, as
 * in DatePickerDialog.
 */
package cn.com.daltator.lib_widget.module.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 日期选择框，用主题决定样式
 */
public class BMDatePickerDialog extends DatePickerDialog {

    public BMDatePickerDialog(Context context, int themeResId, OnDateSetListener listener,
                              int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
    }
}
