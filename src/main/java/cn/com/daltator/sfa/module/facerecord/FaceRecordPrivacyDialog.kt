/*
 * Shows a face-recognition privacy dialog, with cancelling turned off through setCanCancel(false),
 * whose text comes from a bundled asset file. One phrase in that text becomes a tappable link to a
 * web page. The choice comes back through the view model's clickEvent, and the dialog closes
 * before it reports that value to onClickCallback.
 */
package cn.com.daltator.sfa.module.facerecord

import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import cn.com.daltator.lib_common.util.getColor
import cn.com.daltator.lib_module.base.BaseAlertDialogFragment
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.WebViewActivity
import cn.com.daltator.sfa.utils.SpannableStringUtil

/**
 * 人脸识别信息采集条款
 */
class FaceRecordPrivacyDialog : BaseAlertDialogFragment() {

    /**
     * 关闭回调
     */
     var onClickCallback: ((type: Int) -> Unit)? =null

    override fun mainLayoutId() = R.layout.dialog_face_pravicy_protocol

    override fun isFillWith() = true

    override val vmContent: FaceRecordPrivacyDialogViewModel by viewModels()

    override fun viewCreated(view: View) {

        setCanCancel(false)
        // The asset is read whole into a string, and use closes the reader even if reading fails.
        // Each ".." is then replaced with two full-width spaces.
        val content = resources.assets.open("face_record/face_record_privacy.txt").bufferedReader().use { it.readText() }.replace("..","　　")

        view.findViewById<TextView>(R.id.tv_content).also { textView->
            textView.text = content
            // The text is set first because the helper reads it back from textView.text to find
            // the title phrase and colour it colorPrimary. The lambda runs when that phrase is
            // tapped.
            SpannableStringUtil.setClickSpanText(
                textView,
                textView.text,
                "《人脸识别保护规则》",
                getColor(R.color.colorPrimary),
                true,
                false
            ) {
                WebViewActivity.startAction(activity, "https://mallapi.shop.example/FE/wbsfa/privacyManagement/facePrivacy", null)
            }
        }

        // dismiss runs before the callback, so the caller gets 1 or 2 after the dialog is gone.
        // With no callback set, the dialog just closes.
        vmContent.clickEvent.observe(this){
            dismiss()
            onClickCallback?.invoke(it)
        }


    }

}
