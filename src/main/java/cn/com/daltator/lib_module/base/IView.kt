/*
 * Implementers give the main layout id, and the frame layout has a default.
 */
package cn.com.daltator.lib_module.base

import cn.com.daltator.lib_module.R

interface IView {
    //框架Layout
    fun contentLayout(): Int {
        return R.layout.lib_module_activity_base
    }

    fun mainLayoutId(): Int
}
