package cn.com.daltator.sfa.module.common

import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import javax.inject.Inject

/**
 * 大图预览：当前显示的图片路径
 */
class BigImageShowViewModel @Inject constructor() : BaseViewModel() {
    var picPath: String? = null
}
