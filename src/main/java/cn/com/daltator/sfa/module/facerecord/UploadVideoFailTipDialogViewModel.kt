/*
 * Exposes the dialog's button clicks through clickEvent, posting 1 for cancel and 2 for retry to
 * its observers.
 */
package cn.com.daltator.sfa.module.facerecord

import androidx.lifecycle.MutableLiveData

import cn.com.daltator.lib_module.viewmodel.BaseViewModel

import javax.inject.Inject

class UploadVideoFailTipDialogViewModel @Inject constructor() : BaseViewModel() {

    val clickEvent = MutableLiveData<Int>()

    fun cancelClick() {
        clickEvent.value = 1
    }

    fun retryClick() {
        clickEvent.value = 2
    }

}
