package cn.com.daltator.lib_module.viewmodel

/**
 * 等待框状态：DNS 未操作，SHOW 显示，DISMISS 关闭
 */
enum class LoadingState {
    DNS, SHOW, DISMISS
}
