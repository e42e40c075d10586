/*
 * Shows a loading dialog with an optional message that can change while it is open. The message is
 * kept in tip. setLoadingText sets it before the dialog is shown, and viewCreated applies it
 * through updateLoadingText, which also redraws it later.
 */
package cn.com.daltator.sfa.ui.dialog

import android.view.View
import androidx.fragment.app.viewModels
import cn.com.daltator.lib_module.base.BaseAlertDialogFragment
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.databinding.DialogCommonLoadingBinding

/**
 * 通用loading
 */
class CommonLoadingDialog : BaseAlertDialogFragment() {

    override val vmContent: CommonLoadingDialogViewModel by viewModels()

    private var tip: String = ""

    fun setLoadingText(text: String): CommonLoadingDialog {
        tip = text
        return this
    }

    /**
     * 更新加载文字
     */
    fun updateLoadingText(text: String) {
        tip = text
        try {
            // If the binding is not available yet, only tip is updated, and viewCreated applies it
            // later.
            val _vbContent = vbContent as? DialogCommonLoadingBinding
            _vbContent?.run {
                // An empty tip, which is the default, hides the text view instead of showing an
                // empty line.
                if (tip.isNotEmpty()) {
                    tvText.visibility = View.VISIBLE
                    tvText.text = tip
                } else {
                    tvText.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun viewCreated(view: View) {
        updateLoadingText(tip)
    }

    override fun mainLayoutId(): Int {
        return R.layout.dialog_common_loading
    }
}
