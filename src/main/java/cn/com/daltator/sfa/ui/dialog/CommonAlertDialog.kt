/*
 * Shows a confirm/cancel prompt as a dialog fragment. Callers chain setters to store the title,
 * content, button labels, click callbacks and dismiss flags, and viewCreated copies that stored
 * state onto the bound views. Each setter only writes a field and returns the same instance, so
 * values take effect only when set before the view is created.
 */
package cn.com.daltator.sfa.ui.dialog

import android.view.View
import androidx.fragment.app.viewModels
import cn.com.daltator.lib_module.base.BaseAlertDialogFragment
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.databinding.DialogCommonAlertBinding

/**
 * 通用提示框
 */
class CommonAlertDialog : BaseAlertDialogFragment() {

    override val vmContent: CommonAlertDialogViewModel by viewModels()

    private var title: String? = null
    private var content: String? = null
    private var cancelText: String? = null
    private var okText: String? = null
    private var okClick: (() -> Unit)? = null
    private var cancelClick: (() -> Unit)? = null
    private var okClickHideDialog = true
    private var cancelClickHideDialog = true
    private var hideCancelBtn = false

    override fun viewCreated(view: View) {
        // The safe cast gives null if the bound layout is of another type, and then none of the
        // setup below runs.
        val _vbContent = vbContent as? DialogCommonAlertBinding
        _vbContent?.run {
            tvTitle.text = title
            // A null or empty title hides the title view, so a prompt with only content shows no
            // blank header.
            if (title.isNullOrEmpty()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.visibility = View.VISIBLE
            }
            tvContent.text = content
            // A null label keeps the text the layout already defines.
            if (cancelText != null) {
                tvCancel.text = cancelText
            }
            if (okText != null) {
                tvOk.text = okText
            }
            tvOk.setOnClickListener {
                // The dialog is dismissed before the callback runs, so the callback runs after it
                // closes. If the flag is false, the dialog stays open after the click.
                if (okClickHideDialog) {
                    dismiss()
                }
                okClick?.invoke()
            }
            tvCancel.setOnClickListener {
                if (cancelClickHideDialog) {
                    dismiss()
                }
                cancelClick?.invoke()
            }
            setCanCancel(false)
            if (hideCancelBtn) {
                tvCancel.visibility = View.GONE
                vBtnLine.visibility = View.GONE
            }
        }
    }

    /**
     * Both callbacks are overwritten on every call. An omitted callback becomes null, so a later
     * build without it clears the earlier one.
     */
    fun build(title: String?, content: String?, okClick: (() -> Unit)? = null, cancelClick: (() -> Unit)? = null): CommonAlertDialog {
        this.title = title
        this.content = content
        this.okClick = okClick
        this.cancelClick = cancelClick
        return this
    }

    fun setCancelText(text: String?): CommonAlertDialog {
        this.cancelText = text
        return this
    }

    fun setOkText(text: String?): CommonAlertDialog {
        this.okText = text
        return this
    }

    /**
     * 点击确定按钮时是否关闭窗口
     */
    fun setOkClickHideDialog(hide: Boolean): CommonAlertDialog {
        this.okClickHideDialog = hide
        return this
    }

    /**
     * 点击取消按钮时是否关闭窗口
     */
    fun setCancelClickHideDialog(hide: Boolean): CommonAlertDialog {
        this.cancelClickHideDialog = hide
        return this
    }

    /**
     * Nothing sets this flag back to false, so the cancel button cannot be shown again on this
     * instance.
     */
    fun hideCancelBtn(): CommonAlertDialog {
        this.hideCancelBtn = true
        return this
    }

    override fun mainLayoutId(): Int {
        return R.layout.dialog_common_alert
    }
}
