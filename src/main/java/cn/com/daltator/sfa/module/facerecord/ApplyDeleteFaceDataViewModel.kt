/*
 * Builds the face-data apply request and reports success back to the activity. submitBtnClick maps
 * the selected radio button to an apply type and sends it with the reason through the request
 * helper in viewModelScope. On success it toasts and sets closePageEvent to 1, which the activity
 * observes to finish.
 */
package cn.com.daltator.sfa.module.facerecord

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.lib_common.util.toast
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.request
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.repo.bean.RequestApplyDeleteFaceData
import cn.com.daltator.sfa.repo.remote.facerecord.FaceRecordService
import kotlinx.coroutines.launch
import javax.inject.Inject

class ApplyDeleteFaceDataViewModel @Inject constructor(private val repo: FaceRecordService) : BaseViewModel(){
    val closePageEvent = MutableLiveData<Int>(0)
    /**
     * 申请事由
     */
    val applyReason = ObservableField("")

    val submitBtnEnable  = MutableLiveData(false)

    fun submitBtnClick(v:View){
        // rb_delete gives 2; any other selection, or a context that is not this activity, gives 1.
        val applyType = if ((v.context as? ApplyDeleteFaceDataActivity)?.rgApplyType?.checkedRadioButtonId == R.id.rb_delete){
            2
        }else{
            1
        }
        viewModelScope.launch {
            request {
                // A null reason is sent as an empty string.
                repo.applyUpdateFaceDetail(
                    RequestApplyDeleteFaceData(
                        applyType, applyReason.get()?:""
                    )
                )
            }?.let {
                // A null or unsuccessful result leaves the page open without a toast.
                if (it.isSuccess){
                    toast("提交成功")
                    //申请成功，关闭界面
                    closePageEvent.value = 1
                }
            }
        }
    }
}
