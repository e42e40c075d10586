/*
 * Reports which option was tapped as an Int in clickEvent: retryClick posts 1 and tempSaveClick
 * posts 2, and the choose dialog reads it.
 */
package cn.com.daltator.sfa.module.offlineuploadpic

import androidx.lifecycle.MutableLiveData
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import javax.inject.Inject

class OfflineUploadChooseViewModel @Inject constructor() : BaseViewModel() {

    val clickEvent = MutableLiveData<Int>()

    fun retryClick() {
        clickEvent.value = 1
    }

    fun tempSaveClick() {
        clickEvent.value = 2
    }
}
