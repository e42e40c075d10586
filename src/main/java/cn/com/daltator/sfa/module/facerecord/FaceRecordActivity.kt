/*
 * Runs the face data collection screen. On start it sets up the view model's cache directory and
 * subscribes to its events. It then wires the privacy checkbox and a clickable rules link to the
 * submit button, and only after that requests the detail data. Videos returned under request codes
 * 1 to 4 are uploaded through the view model, and a failed upload offers a retry with the stored
 * position and path. Cached files are deleted when the activity is destroyed.
 */
package cn.com.daltator.sfa.module.facerecord

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.WebViewActivity
import cn.com.daltator.sfa.utils.SpannableStringUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 人脸数据采集
 */
@AndroidEntryPoint
class FaceRecordActivity : Hilt_FaceRecordActivity() {

    override val vmContent: FaceRecordViewModel by viewModels()

    override val titleString: ObservableField<String> = ObservableField("人脸数据")

    private lateinit var cbPrivacy: CheckBox

    private lateinit var tvRecordAgainTip: TextView

    override fun start() {
        super.start()
        // The cache directory is set up before any upload can start, so upload paths have
        // somewhere to live.
        vmContent.initCacheDir(applicationContext)
        observeEvent()
        cbPrivacy = findViewById(R.id.cb_privacy)
        // Each toggle stores the agreement and then recomputes whether submit is enabled.
        cbPrivacy.setOnCheckedChangeListener { _, isChecked ->
            vmContent.checkAgreement.value = isChecked
            vmContent.updateSubmitBtnEnableStatus()
        }

        val tv = findViewById<TextView>(R.id.tv_privacy)
        tvRecordAgainTip = findViewById(R.id.tv_record_again_tip)
        val str = tv.text
        // Only the bracketed phrase inside the existing text becomes clickable, and a click opens
        // the rules page in a web view.
        SpannableStringUtil.setClickSpanText(tv, str, "《人脸识别保护规则》", -0xe04701, true, false) {
            WebViewActivity.startAction(this, "https://mall.example/FE/wbsfa/privacyManagement/facePrivacy", null)
        }
        // Running this once here sets the button state before the user has touched the checkbox.
        vmContent.updateSubmitBtnEnableStatus()
        vmContent.getDetailRequest()
    }

    private fun observeEvent() {
        vmContent.closePageEvent.observe(this) {
            // These event observers act only on the value 1 and ignore every other value.
            if (it == 1) {
                finish()
            }
        }
        vmContent.uploadVideoFailEvent.observe(this) {
            if (it == 1) {
                val tipDialog = UploadVideoFailTipDialog().apply {
                    onClickCallback = { clickFlag ->
                        // 2: retry the upload with the last position and path
                        if (clickFlag == 2) {
                            vmContent.uploadFaceVideo(this@FaceRecordActivity, vmContent.uploadPosition, vmContent.uploadPath, true)
                        }
                    }
                }
                tipDialog.show(supportFragmentManager)
            }
        }
        vmContent.faceStatusEvent.observe(this) {
            if (it == 1) {
                val haveAgree = ClientStateManager.getHaveAgreeFaceRecordPrivacy()
                // The dialog is skipped once agreement is stored, or if the activity is finishing
                // or destroyed. Choice 1 closes the page, and any other choice saves the agreement
                // so the dialog is not shown again.
                if (!haveAgree && !this@FaceRecordActivity.isFinishing && !this@FaceRecordActivity.isDestroyed) {
                    val privacyDialog = FaceRecordPrivacyDialog().apply {
                        onClickCallback = { clickFlag ->
                            if (clickFlag == 1) {
                                finish()
                            } else {
                                ClientStateManager.setHaveAgreeFaceRecordPrivacy(true)
                            }
                        }
                    }
                    privacyDialog.show(supportFragmentManager)
                }
            }
            // This runs for every status value, not only for 1.
            vmContent.updateSubmitBtnEnableStatus()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are cancelled or failed are dropped.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            in 1..4 -> {
                val videoPaths = data?.getStringArrayListExtra("data")
                if (!videoPaths.isNullOrEmpty()) {
                    vmContent.uploadFaceVideo(this, requestCode, videoPaths[0])
                }
            }
        }
    }

    override fun onDestroy() {
        // Caches are cleared before super.onDestroy() runs.
        vmContent.deleteCaches()
        super.onDestroy()
    }

    /**
     * Declared as a property so it is registered during construction, and it finishes this page
     * when the launched activity returns OK.
     */
    val applyDeleteActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun mainLayoutId(): Int = R.layout.activity_face_record


}
