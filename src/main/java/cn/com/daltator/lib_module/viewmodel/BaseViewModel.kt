/*
 * Base ViewModel that supplies the loading and lcee LiveData required by IViewModel, starting at
 * LoadingState.DNS and ShowState.CONTENT, plus a completed flag.
 */
package cn.com.daltator.lib_module.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.daltator.lib_module.viewmodel.view.IViewModel

// ViewModel层
abstract class BaseViewModel : ViewModel(), IViewModel {

    override val loading: MutableLiveData<LoadingState> = MutableLiveData(LoadingState.DNS)

    override val lcee: MutableLiveData<ShowState> = MutableLiveData(ShowState.CONTENT)

    val completed: MutableLiveData<Boolean> = MutableLiveData()

    fun onCompleted() {
        // postValue lets this be called from any thread; observers receive true later on the main
        // thread.
        this.completed.postValue(true)
    }
}
