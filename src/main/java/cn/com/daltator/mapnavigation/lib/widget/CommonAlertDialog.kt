/*
 * General confirmation dialog whose texts, button labels and callbacks are set through chained
 * methods before show, then bound to the views in viewCreated. Each button dismisses the dialog
 * before running its callback. The dialog cannot be cancelled by a touch outside or by the back
 * key.
 */
package cn.com.daltator.mapnavigation.lib.widget

import android.view.View
import android.widget.TextView

import cn.com.daltator.mapnavigation.lib.R

/**
 * @Description:  通用弹框
 */
class CommonAlertDialog : BaseAlertDialogFragment() {

    private var title: String? = null
    private var content: String? = null
    private var cancelText: String? = null
    private var okText: String? = null
    private var okClick: (() -> Unit)? = null
    private var cancelClick: (() -> Unit)? = null
    private var hideCancelBtn: Boolean = false

    override fun getContentLayoutResId(): Int {
        return R.layout.dialog_common_alert
    }

    override fun viewCreated(contentView: View) {
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
        val tvContent = contentView.findViewById<TextView>(R.id.tv_content)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = contentView.findViewById<TextView>(R.id.tv_ok)
        val vBtnLine = contentView.findViewById<View>(R.id.v_btn_line)

        tvTitle.text = title
        // A null or empty title hides the title view entirely instead of leaving a blank row.
        if (title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
        }

        tvContent.text = content
        // A null label keeps the button text that is defined in the layout.
        cancelText?.let {
            tvCancel.text = it
        }
        okText?.let {
            tvOk.text = it
        }

        tvOk.setOnClickListener {
            // dismiss runs before the callback, so the dialog is already being removed when
            // okClick runs.
            dismiss()
            okClick?.invoke()
        }

        tvCancel.setOnClickListener {
            dismiss()
            cancelClick?.invoke()
        }
        setCanCancel(false) //阻止点击非内容区域时取消Dialog
        // The divider line is hidden together with the cancel button, leaving the OK button alone.
        if (hideCancelBtn) {
            tvCancel.visibility = View.GONE
            vBtnLine.visibility = View.GONE
        }
    }

    /**
     * Must be called before the view is created, because viewCreated reads these fields once;
     * returning this allows chaining with setOkText, setCancelText and hideCancelBtn.
     */
    fun build(title: String?, content: String?,
              okClick: (() -> Unit)? = null, cancelClick: (() -> Unit)? = null): CommonAlertDialog {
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

    fun hideCancelBtn(): CommonAlertDialog {
        this.hideCancelBtn = true
        return this
    }
}
