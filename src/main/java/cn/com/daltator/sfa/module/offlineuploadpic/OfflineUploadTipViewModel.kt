/*
 * Holds a tip dialog's countdown state in LiveData: a self-rescheduling one-second task lowers the
 * remaining seconds, keeping the confirm button disabled with a seconds suffix until the count
 * goes negative, and a click posts a hide event.
 */
package cn.com.daltator.sfa.module.offlineuploadpic

import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.sfa.utils.DelayTask
import javax.inject.Inject

class OfflineUploadTipViewModel @Inject constructor() : BaseViewModel() {

    val timeRemain = MutableLiveData<Int>().apply {
        value = -1
    }
    val timeRemainStr = MutableLiveData<String>().apply {
        value = "我知道了"
    }
    val btnEnable = MutableLiveData<Boolean>().apply {
        value = true
    }

    val needCountDown = MutableLiveData<Boolean>().apply {
        value = false
    }

    val hideDialogEvent = MutableLiveData<Boolean>()

    /**
     * Starting from timeRemain 2, the ticks show 1s, then 0s, then restore the plain label and
     * enable the button; the default -1 ends on the first tick.
     */
    fun startCountTime() {
        DelayTask.startDelayTask(1000) {
            val value1 = timeRemain.value?:1
            var t = value1 - 1
            timeRemain.value = t
            if (t >= 0) {
                btnEnable.value = false
                timeRemainStr.value = "我知道了(" + timeRemain.value.toString() + "s)"
                startCountTime()
            } else {
                btnEnable.value = true
                timeRemainStr.value = "我知道了"
            }
        }
    }

    fun iKnowClick(v: View) {
        hideDialogEvent.value = true
    }
}
