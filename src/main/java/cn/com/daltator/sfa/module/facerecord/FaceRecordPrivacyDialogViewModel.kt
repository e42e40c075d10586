/*
 * Holds the privacy dialog's choice as LiveData: notAgree sets 1 and agree sets 2, and the dialog
 * observes these values and forwards them.
 */
package cn.com.daltator.sfa.module.facerecord

import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import javax.inject.Inject

class FaceRecordPrivacyDialogViewModel @Inject constructor(): BaseViewModel() {
	val clickEvent = MutableLiveData<Int>()

	//不同意
	fun notAgree(v:View){
		clickEvent.value = 1
	}

	//同意
	fun agree(v:View){
		clickEvent.value = 2
	}

}
