/*
 * Refresh hook for view models; the default onRefresh does nothing.
 */
package cn.com.daltator.lib_module.viewmodel.view

interface ILceeViewModel {

    fun onRefresh() {}

}
