/*
 * Backs a settings screen. Its click handlers each take the tapped View and use that View's
 * context to open another screen: face record, the TNC manager, a web page, or account destroy.
 * getFaceDetailRequest fetches the face audit detail from FaceRecordService inside viewModelScope.
 * It maps the returned auditResult onto three LiveData fields (raw status, label text and text
 * color) for the view to observe. Nothing is fetched until getFaceDetailRequest is called, so
 * until then the fields keep their initial values.
 */
package cn.com.daltator.sfa.module.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.request
import cn.com.daltator.sfa.WebViewActivity
import cn.com.daltator.sfa.module.account.destroy.AccountDestroyActivity
import cn.com.daltator.sfa.module.facerecord.FaceRecordActivity
import cn.com.daltator.sfa.module.tncmanger.TncMangerActivity
import cn.com.daltator.sfa.repo.remote.facerecord.FaceRecordService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(private val repo: FaceRecordService) : BaseViewModel() {


    var faceStatus = MutableLiveData(0)
    var faceStatusText = MutableLiveData("")
    /**
     * Starts with the same color that statuses 3 and 4 set, so the view has a color before any
     * response arrives.
     */
    var faceStatusTextColor = MutableLiveData(-0xf83ea0) //-16268960

    fun faceData(v: View) {
        v.context.startActivity(
            Intent(v.context, FaceRecordActivity::class.java)
        )
    }

    fun tnc(v: View) {

        TncMangerActivity.actStart(v.context)
    }

    fun info(v: View) {
        // The cast requires the View's context to be an Activity itself; any other context type
        // throws ClassCastException here.
        WebViewActivity.startAction(
            v.context as Activity,
            "https://mallapi.example/FE/wbsfa/privacyManagement",
            null
        )
    }

    fun accountRemove(v: View) {

        AccountDestroyActivity.actStart(v.context)
    }

    fun getFaceDetailRequest() {
        viewModelScope.launch {
            // The request runs without a loading indicator. If it yields null, or its data is
            // null, both lets are skipped and all three fields keep their previous values.
            request(showLoading = false) {
                repo.queryAuditFaceDetail()
            }?.let { resultFaceDetail ->
                resultFaceDetail.data?.let {
                    // The raw code is stored even when it falls to the else branch below, so
                    // faceStatus may hold values that have no label.
                    faceStatus.value = it.auditResult
                    when (it.auditResult) {
                        1 -> {
                            faceStatusText.value = "待录入"
                            faceStatusTextColor.value = -0xcccccd//-13421773 #FF333333
                        }
                        2 -> {
                            faceStatusText.value = "待审核"
                            faceStatusTextColor.value = -0x6fe6 // -28646 #FFFF901A
                        }
                        3 -> {
                            faceStatusText.value = "审核通过"
                            faceStatusTextColor.value = -0xf83ea0 //-16268960
                        }
                        // Code 4 gets exactly the same label and color as code 3.
                        4 -> {
                            //审核通过
                            faceStatusText.value = "审核通过"
                            faceStatusTextColor.value = -0xf83ea0 //-16268960
                        }
                        5 -> {
                            //审核不通过
                            faceStatusText.value = "审核不通过"
                            faceStatusTextColor.value = -0xc9cb //-51659
                        }
                        else -> {
                            // Only the text is cleared here; the color keeps whatever value was
                            // set last.
                            faceStatusText.value = ""
                        }
                    }
                }
            }
        }
    }


}
