package cn.com.daltator.lib_module.viewmodel

/**
 * 没有自己逻辑的页面使用
 */
class DefaultViewModel : BaseViewModel()
