package cn.com.daltator.sfa.ui.dialog

import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import javax.inject.Inject

/**
 * 通用提示框
 */
class CommonAlertDialogViewModel @Inject constructor(): BaseViewModel() {
}
