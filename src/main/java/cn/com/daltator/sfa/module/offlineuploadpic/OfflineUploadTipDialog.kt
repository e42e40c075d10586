/*
 * Shows a non-cancellable tip dialog that can run a countdown before it may be closed.
 * setNeedCountDown stores the flag, and viewCreated copies it into the view model; with the flag
 * on, viewCreated seeds five seconds, the button label and a disabled button, then starts the view
 * model's count. A hide event closes the dialog and calls onClickCallback only when the event is
 * true and the remaining time is below zero.
 */
package cn.com.daltator.sfa.module.offlineuploadpic

import android.view.View
import androidx.fragment.app.viewModels
import cn.com.daltator.lib_module.base.BaseAlertDialogFragment
import cn.com.daltator.sfa.R

class OfflineUploadTipDialog : BaseAlertDialogFragment() {
    private val viewModel: OfflineUploadTipViewModel by viewModels()

    var onClickCallback: (() -> Unit)? = null

    private var needCountDown: Boolean = false

    override val vmContent: OfflineUploadTipViewModel
        get() = viewModel

    override fun mainLayoutId(): Int {
        return R.layout.dialog_offline_upload_tip
    }

    override fun viewCreated(view: View) {
        setCanCancel(false)

        vmContent.needCountDown.value = needCountDown
        if (needCountDown) {
            vmContent.timeRemain.value = 5
            vmContent.timeRemainStr.value =
                "我知道了(${vmContent.timeRemain.value}s)"
            vmContent.btnEnable.value = false
            vmContent.startCountTime()
        }

        vmContent.hideDialogEvent.observe(this) {
            // Ignore hide events until the remaining time has gone below zero
            val timeRemain = vmContent.timeRemain.value ?: 0
            if (timeRemain >= 0) {
                return@observe
            }
            if (it) {
                dismiss()
                onClickCallback?.invoke()
            }
        }
    }

    /**
     * Returns this so the call can be chained; it must run before the view is created, because
     * viewCreated reads the flag only once.
     */
    fun setNeedCountDown(need: Boolean): OfflineUploadTipDialog {
        this.needCountDown = need
        return this
    }
}
