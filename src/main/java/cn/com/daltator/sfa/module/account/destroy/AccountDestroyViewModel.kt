/*
 * An empty Hilt-injectable view model that adds nothing to BaseViewModel.
 */
package cn.com.daltator.sfa.module.account.destroy

import cn.com.daltator.lib_module.viewmodel.BaseViewModel

import javax.inject.Inject

class AccountDestroyViewModel @Inject constructor() : BaseViewModel() {

}
