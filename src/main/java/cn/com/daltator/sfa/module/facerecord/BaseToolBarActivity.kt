package cn.com.daltator.sfa.module.facerecord

import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.sfa.module.offlineuploadpic.HiltBaseActivity

/**
 * 带标题栏的 Hilt 页面基类
 */
abstract class BaseToolBarActivity<VM : BaseViewModel> : HiltBaseActivity<VM>()
