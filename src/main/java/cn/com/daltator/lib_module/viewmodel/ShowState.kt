/*
 * Display modes a page switches between while it loads data.
 */
package cn.com.daltator.lib_module.viewmodel

/**
 * 页面状态：内容、加载中、出错、空
 */
enum class ShowState {
    CONTENT, LOADING, ERROR, EMPTY
}
