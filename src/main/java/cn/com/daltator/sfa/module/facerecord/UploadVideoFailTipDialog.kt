/*
 * Shows a tip about a failed video upload, with cancelling turned off through setCanCancel(false).
 * When its view model's clickEvent emits a code, the dialog dismisses itself and then passes that
 * code to onClickCallback, if one is set.
 */
package cn.com.daltator.sfa.module.facerecord

import android.view.View
import androidx.fragment.app.viewModels
import cn.com.daltator.lib_module.base.BaseAlertDialogFragment
import cn.com.daltator.sfa.R

/**
 * 提示
 */
class UploadVideoFailTipDialog : BaseAlertDialogFragment() {

    /**
     * 关闭回调
     */
     var onClickCallback: ((type: Int) -> Unit)? =null

    override fun mainLayoutId() = R.layout.dialog_upload_video_fail_tip

    override val vmContent: UploadVideoFailTipDialogViewModel by viewModels()

    override fun viewCreated(view: View) {

        setCanCancel(false)

        vmContent.clickEvent.observe(this){
            dismiss()
            onClickCallback?.invoke(it)
        }


    }

}
