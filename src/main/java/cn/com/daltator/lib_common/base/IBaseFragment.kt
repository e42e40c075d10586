/*
 * Gives fragments an event-bus opt-in that is on unless overridden.
 */
package cn.com.daltator.lib_common.base

interface IBaseFragment {
    fun useEventBus(): Boolean {
        return true
    }
}
