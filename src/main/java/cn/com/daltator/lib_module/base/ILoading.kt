/*
 * Loading dialog contract where setState shows on SHOW and dismisses on any other state, including
 * null.
 */
package cn.com.daltator.lib_module.base

import cn.com.daltator.lib_module.viewmodel.LoadingState

/**
 * 等待框 接口
 */
interface ILoading {
    fun setMessage(message: String) {
    }

    fun bmShow()

    fun bmDismiss()

    fun setState(ls: LoadingState?) {
        if (ls == LoadingState.SHOW) bmShow()
        else bmDismiss()
    }
}
