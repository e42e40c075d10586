/*
 * Shows a non-cancellable dialog whose view model reports a choice code; the dialog observes that
 * code, dismisses itself and then passes the code to onClickCallback. When the view is bound, the
 * bracketed keyword in each of the two tip texts is turned into a dark-grey span through
 * SpannableStringUtil.
 */
package cn.com.daltator.sfa.module.offlineuploadpic

import android.view.View
import androidx.fragment.app.viewModels
import cn.com.daltator.lib_module.base.BaseAlertDialogFragment
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.databinding.DialogOfflineUploadChooseBinding
import cn.com.daltator.sfa.utils.SpannableStringUtil

class OfflineUploadChooseDialog : BaseAlertDialogFragment() {
    private val viewModel: OfflineUploadChooseViewModel by viewModels()

    var onClickCallback: ((type: Int) -> Unit)? = null

    override val vmContent: OfflineUploadChooseViewModel
        get() = viewModel

    override fun mainLayoutId(): Int {
        return R.layout.dialog_offline_upload_choose
    }

    override fun viewCreated(view: View) {
        setCanCancel(false)

        vmContent.clickEvent.observe(this) {
            dismiss()
            // Runs after dismiss(); with no callback set, the choice is dropped.
            onClickCallback?.invoke(it)
        }
        (vbContent as? DialogOfflineUploadChooseBinding)?.run {
            SpannableStringUtil.setClickSpanText(tvRetryTip, tvRetryTip.text, "【重试】", 0xFF333333.toInt(), false, false, null)
            SpannableStringUtil.setClickSpanText(tvCacheTip, tvCacheTip.text, "【暂存】", 0xFF333333.toInt(), false, false, null)
        }
    }
}
