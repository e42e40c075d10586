package cn.com.daltator.sfa.ui.dialog

import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import javax.inject.Inject

/**
 * 通用loading
 */
class CommonLoadingDialogViewModel @Inject constructor(): BaseViewModel() {
}
