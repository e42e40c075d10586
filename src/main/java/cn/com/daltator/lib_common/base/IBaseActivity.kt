/*
 * Gives activities an event-bus opt-in that is off unless overridden.
 */
package cn.com.daltator.lib_common.base

interface IBaseActivity {
    fun useEventBus(): Boolean {
        return false
    }
}
