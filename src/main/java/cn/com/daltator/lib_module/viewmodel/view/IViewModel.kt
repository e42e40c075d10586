/*
 * Contract for view models that exposes mutable LiveData for loading state and display state, and
 * inherits the refresh hook.
 */
package cn.com.daltator.lib_module.viewmodel.view

import androidx.lifecycle.MutableLiveData

import cn.com.daltator.lib_module.viewmodel.LoadingState
import cn.com.daltator.lib_module.viewmodel.ShowState

interface IViewModel : ILceeViewModel {

    val loading: MutableLiveData<LoadingState>

    val lcee: MutableLiveData<ShowState>

}
