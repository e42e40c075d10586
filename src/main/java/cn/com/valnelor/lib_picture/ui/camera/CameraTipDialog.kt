/*
 * Shows a confirmation dialog with a message and two buttons, set up through chained setters that
 * each return the dialog. init reads the stored fields once to fill the views, so the setters must
 * be called before the dialog is shown. Either button dismisses the dialog first, then reports the
 * choice to the callback as 1 for OK or 0 for cancel.
 */
package cn.com.valnelor.lib_picture.ui.camera

import android.view.View
import android.widget.TextView

import cn.com.valnelor.lib_picture.R
import cn.com.valnelor.lib_picture.base.BaseAlertDialogFragment

class CameraTipDialog : BaseAlertDialogFragment() {
    private var content: String? = null
    private var btnOkText = "确定"
    private var btnCancelText = "取消"
    /**
     * Receives 1 from the OK button and 0 from the cancel button; when null, both buttons only
     * dismiss.
     */
    private var callback: ((Int) -> Unit)? = null

    fun setContent(text: String?): CameraTipDialog {
        this.content = text
        return this
    }

    fun setBtnOkText(text: String): CameraTipDialog {
        this.btnOkText = text
        return this
    }

    fun setBtnCancelText(text: String): CameraTipDialog {
        this.btnCancelText = text
        return this
    }

    fun setCallback(callback: (Int) -> Unit): CameraTipDialog {
        this.callback = callback
        return this
    }

    override val viewId: Int
        get() = R.layout.dialog_camera_tip

    override fun init(view: View) {
        // Back presses and outside touches no longer close the dialog, so it closes only through
        // one of the two buttons.
        this.isCancelable = false
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        tvOk.setText(this.btnOkText)
        tvOk.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback can open another
            // dialog or screen without this one on top.
            dismiss()
            callback?.invoke(1)
        }

        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setText(this.btnCancelText)
        tvCancel.setOnClickListener {
            dismiss()
            callback?.invoke(0)
        }
        view.findViewById<TextView>(R.id.tv_content).setText(this.content)
    }
}
