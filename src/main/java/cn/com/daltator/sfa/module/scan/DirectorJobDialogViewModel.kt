/*
 * Holds the dialog's item list and its single current choice, and reports hide and OK clicks as 0
 * and 1 through clickEvent.
 */
package cn.com.daltator.sfa.module.scan

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobListData
import javax.inject.Inject

class DirectorJobDialogViewModel @Inject constructor() : BaseViewModel() {

    var currentChooseItem: ResultDirectorJobListData? = null
    val clickEvent = MutableLiveData<Int>()
    /**
     * The list is set once and filled in place, as the fragment does.
     */
    val itemList =
        MutableLiveData<ObservableArrayList<ResultDirectorJobListData>>().apply {
            value = ObservableArrayList<ResultDirectorJobListData>()
        }

    fun hideDialog(v: View) {
        clickEvent.value = 0
    }

    fun itemClick(v: View, item: ResultDirectorJobListData) {
        // Unsetting the old flag first leaves just one item marked by this method, and clicking
        // the chosen item again keeps it chosen.
        currentChooseItem?.choose?.set(false)
        currentChooseItem = item
        item.choose.set(true)
    }

    fun okClick(v: View) {
        clickEvent.value = 1
    }

}
