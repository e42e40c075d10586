/*
 * Asks whether to leave the camera with two buttons that both dismiss the dialog. Only the exit
 * button also forwards its click to the listener registered through setOnClickListener.
 */
package cn.com.valnelor.lib_picture.ui.camera

import android.view.View

import cn.com.valnelor.lib_picture.R
import cn.com.valnelor.lib_picture.base.BaseAlertDialogFragment

class ExitCameraTipDialog : BaseAlertDialogFragment() {
    private var listener: View.OnClickListener? = null

    fun setOnClickListener(listener: View.OnClickListener): ExitCameraTipDialog {
        this.listener = listener
        return this
    }

    override val viewId: Int
        get() = R.layout.dialog_exit_camera_tip

    override fun init(view: View) {
        // If no listener was set, the exit button only closes the dialog.
        view.findViewById<View>(R.id.tv_exit).setOnClickListener(View.OnClickListener { view1: View? ->
            dismiss()
            if (listener != null) {
                listener!!.onClick(view1)
            }
        })
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(View.OnClickListener { view1: View? ->
            dismiss()
        })
    }
}
