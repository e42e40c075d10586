/*
 * Tracks created activities through lifecycle callbacks, which CommonInitProvider registers. The
 * list is in creation order, so its last entry is the most recently created activity that has not
 * been destroyed.
 */
package cn.com.daltator.lib_common.init

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 已创建且未销毁的 Activity，栈顶为最近创建的一个
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val stack = ArrayList<Activity>()

    fun isNotEmpty(): Boolean = stack.isNotEmpty()

    fun getCurrentActivity(): Activity? = stack.lastOrNull()

    fun finishAllActivity() {
        // Iterates a copy, so removals made by onActivityDestroyed cannot disturb the loop.
        ArrayList(stack).forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
