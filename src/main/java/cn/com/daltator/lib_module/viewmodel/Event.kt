/*
 * Lets a LiveData value be acted on once. getContentIfNotHandled returns the content on its first
 * call and null afterwards, peekContent always returns it, and EventObserver forwards only the
 * first.
 */
package cn.com.daltator.lib_module.viewmodel

import androidx.lifecycle.Observer

/**
 * 只被消费一次的 LiveData 事件
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Does not mark the event as handled.
     */
    fun peekContent(): T = content
}

/**
 * 只在事件未被消费时回调
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
