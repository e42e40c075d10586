/*
 * Keeps one shared `CommonAlertDialog` reference and an `isShow` flag, each set independently by
 * callers.
 */
package cn.com.daltator.lib_common.util

import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog

object TokenDialogHelper {
    var isShow = false
    private var dialog: CommonAlertDialog? = null

    fun getDialog(): CommonAlertDialog? {
        return dialog
    }

    fun setDialog(dialog: CommonAlertDialog?) {
        this.dialog = dialog
    }
}
