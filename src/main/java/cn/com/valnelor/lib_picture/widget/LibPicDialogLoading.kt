/*
 * A loading dialog fragment, shown full width with a transparent background and no dimming. show
 * commits it under its class name and sets a flag, so isShowing reports true before the dialog
 * exists. dismiss and onDetach clear that flag. The outside-touch setting is stored so that
 * onStart can apply it to a dialog created after the call.
 */
package cn.com.valnelor.lib_picture.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.com.valnelor.lib_picture.R

class LibPicDialogLoading : DialogFragment() {
    private var mShowCall = false
    private var mCanceledOnTouchOutside: Boolean? = null
    override fun getTheme(): Int {
        return R.style.loading_dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_loading_layout, null)
    }

    fun show(fragmentManager: FragmentManager, isCancelable: Boolean) {
        this.isCancelable = isCancelable
        show(fragmentManager)
    }

    fun show(fragmentManager: FragmentManager) {
        try {
            // Any exception from show is printed and swallowed, so isShowing stays false unless a
            // dialog already exists.
            super.show(fragmentManager, javaClass.name)
            // Set only if show did not throw, so isShowing is true before the commit shows the
            // dialog, and until dismiss or detach.
            mShowCall = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isShowing(): Boolean {
        return (dialog != null && dialog!!.isShowing) || mShowCall
    }

    override fun dismiss() {
        // Allowing state loss means dismissing after the host has saved its state does not throw.
        super.dismissAllowingStateLoss()
        mShowCall = false
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        mCanceledOnTouchOutside = cancel
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    override fun onStart() {
        super.onStart()
        mCanceledOnTouchOutside?.let { dialog?.setCanceledOnTouchOutside(it) }
        val attr = dialog?.window?.attributes
        if (attr != null) {
            // Only the width is changed on this attributes object, which is written back to the
            // window below.
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.0f)
        dialog?.window?.attributes = attr
    }

    override fun onDetach() {
        super.onDetach()
        mShowCall = false
    }
}
