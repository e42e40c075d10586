/*
 * Screen for applying to re-record or delete face data. The user picks a type and enters a reason,
 * and the view model submits it. The page closes with RESULT_OK once the view model sets
 * closePageEvent to 1. start() must assign rgApplyType before any submit, because the view model
 * reads it back from this activity.
 */
package cn.com.daltator.sfa.module.facerecord

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import cn.com.daltator.sfa.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ApplyDeleteFaceDataActivity : Hilt_ApplyDeleteFaceDataActivity() {

    override val vmContent: ApplyDeleteFaceDataViewModel by viewModels()

    override val titleString = ObservableField("人脸数据")

    lateinit var rgApplyType: RadioGroup

    override fun start() {
        super.start()
        rgApplyType = findViewById<RadioGroup>(R.id.rg_apply_type)
        // Preselected; any choice other than rb_delete is sent as apply type 1.
        rgApplyType.check(R.id.rb_record_again)

        // The initial value 0 keeps the page open; only 1 finishes it.
        vmContent.closePageEvent.observe(this) {
            if (it==1){
                setResult(RESULT_OK)
                finish()
            }
        }

        findViewById<EditText>(R.id.et_apply_reason).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A whitespace-only reason counts as empty, so the button stays disabled.
                vmContent.submitBtnEnable.value = !s.isNullOrBlank()
            }

        })
    }

    override fun mainLayoutId(): Int {
        return R.layout.activity_apply_delete_face_data
    }


}
