/*
 * Collects a verbally specified position and a director post for the scanned user, then saves the
 * binding between them. The director post list is fetched from the server on first use, and its
 * first entry is preselected. Red-tip LiveData flags mark invalid fields when submitting. The
 * loading indicator is driven through the base class's loading LiveData. The scanned user id must
 * be set through setScanUserId before submitting, because saveRelation sends it exactly as stored.
 */
package cn.com.daltator.sfa.module.scan

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import cn.com.daltator.lib_common.appGson
import cn.com.daltator.lib_common.util.ClickUtil
import cn.com.daltator.lib_common.util.toast
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.LoadingState
import cn.com.daltator.sfa.api.http.HttpResponseHandler
import cn.com.daltator.sfa.api.http.angel.DeliveryApi
import cn.com.daltator.sfa.api.model.Dict
import cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobListData
import cn.com.daltator.sfa.repo.remote.scan.ScanBindService
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class WriteBindInfoViewModel @Inject constructor(private val repo: ScanBindService) : BaseViewModel() {
    private var scanUserId: String? = null

    fun getScanUserId(): String? {
        return scanUserId
    }

    fun setScanUserId(scanUserId: String?) {
        this.scanUserId = scanUserId
    }
    //口头指定岗位
    val position = MutableLiveData("")
    val showTempJobRedTip = MutableLiveData(false)
    val showDirectorJobRedTip = MutableLiveData(false)
    //主任岗位
    private var directorJobListData: ArrayList<ResultDirectorJobListData>? = null
    var tempJobListData: ArrayList<Dict> = java.util.ArrayList()
    private var directorJob = MutableLiveData<ResultDirectorJobListData>()

    fun getDirectorJobListData(): ArrayList<ResultDirectorJobListData>? {
        return directorJobListData
    }

    fun setDirectorJobListData(directorJobListData: ArrayList<ResultDirectorJobListData>?) {
        this.directorJobListData = directorJobListData
    }
    fun getDirectorJob(): MutableLiveData<ResultDirectorJobListData> {
        return directorJob
    }

    fun setDirectorJob(directorJob: MutableLiveData<ResultDirectorJobListData>) {
        this.directorJob = directorJob
    }

    /**
     * Repeat clicks inside ClickUtil's threshold are ignored, and nothing happens unless the
     * view's context is a FragmentActivity. The list is requested only while it is still null.
     */
    fun chooseDirectorJob(v: View) {
        if (ClickUtil.isClickTooFast()) {
            return
        }
        (v.context as? FragmentActivity)?.let {
            if (directorJobListData == null) {
                getJobListRequest(true) {
                    // Here it refers to the activity from the outer let, since the callback takes
                    // no arguments. The callback also runs after a failed request, so the dialog
                    // can open with a null list.
                    showDirectorDialog(it)
                }
            } else {
                showDirectorDialog(it)
            }
        }
    }

    fun showDirectorDialog(activity: FragmentActivity) {
        val fragment = DirectorJobDialogFragment().apply {
            itemListData = directorJobListData
            currentChooseItem = directorJob.value
            // Only flag 1 stores the chosen item and clears the red tip. Any other flag leaves the
            // current choice unchanged.
            onClickCallback = { flag, item ->
                if (flag == 1) {
                    directorJob.value = item
                    showDirectorJobRedTip.value = false
                }
            }
        }
        fragment.show(activity.supportFragmentManager)
    }

    /**
     * The callback is invoked on both success and failure, so callers always continue. The loading
     * indicator is shown and hidden only when showLoading is true.
     */
    fun getJobListRequest(showLoading: Boolean = false,callback: (() -> Unit)? = null) {
        if (showLoading) {
            showLoading()
        }
        DeliveryApi.queryInstructorPostNameList(object :
            HttpResponseHandler<String>(String::class.java) {
            override fun success(resultObj: String?) {
                if (showLoading) {
                    hideLoading()
                }
                resultObj?.let {
                    // An empty JSON array yields an empty, non-null list, so chooseDirectorJob
                    // will not request the list again.
                    directorJobListData = appGson.fromJson(
                        it,
                        object : TypeToken<ArrayList<ResultDirectorJobListData>>() {}.type)
                    if (!directorJobListData.isNullOrEmpty()) {
                        // Preselecting the first entry overwrites any post chosen earlier.
                        directorJob.value = directorJobListData?.get(0)
                        showDirectorJobRedTip.value = false
                    }
                }
                callback?.invoke()
            }

            override fun fail(code: Int, msg: String?) {
                if (showLoading) {
                    hideLoading()
                }
                callback?.invoke()
            }
        })
    }

    fun showLoading() {
        loading.value = LoadingState.SHOW
    }

    fun hideLoading() {
        loading.value = LoadingState.DISMISS
    }

    fun submitClick(v: View) {
        // Both flags are recomputed on every submit, so a tip clears once its field becomes valid.
        // A null or empty position counts as invalid.
        val positionInvalid = TextUtils.isEmpty(position.value)
        val directorPostInvalid = directorJob.value == null

        showTempJobRedTip.value = positionInvalid
        showDirectorJobRedTip.value = directorPostInvalid

        if (positionInvalid || directorPostInvalid) {
            "填写信息有误，请核对".toast()
            return
        }
        position.value?.let {
            showLoading()
            DeliveryApi.saveRelation(scanUserId, it,
                directorJob.value?.postName,
                object : HttpResponseHandler<Boolean>(Boolean::class.java) {
                    override fun success(resultObj: Boolean?) {
                        hideLoading()
                        (v.context as? Activity)?.let { activity ->
                            BindResultActivity.actStart(activity, Activity.RESULT_OK, null)
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    }

                    override fun fail(code: Int, msg: String?) {
                        hideLoading()
                        // The toast shows the failure message from the handler, and the loading
                        // indicator is already dismissed at this point.
                        msg.toast()
                    }

                })
        }
    }

}
