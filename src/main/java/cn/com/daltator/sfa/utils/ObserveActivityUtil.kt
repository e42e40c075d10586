/*
 * Tracks the process's activities through an Application.ActivityLifecycleCallbacks object that
 * only takes effect after register is called, keeping a list of live activities, the last resumed
 * one, and whether the app is in the background. All state lives in the companion object, so there
 * is one tracker per process. Resume and pause move a visible-activity counter, while stop and
 * resume toggle hadStop; together they decide when appStatusCallback fires with false (entering
 * the background) or true (returning to the foreground).
 */
package cn.com.daltator.sfa.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.com.daltator.sfa.module.main.MainActivity
import java.lang.ref.WeakReference

/**
 * Activity工具类
 *
 */
class ObserveActivityUtil {

    companion object {
        /**
         * Set when the background callback fires and cleared when the foreground one fires, so
         * each return is reported once per background entry.
         */
        private var currentInBackground = false
        private var hadStop = false
        /**
         * Counts resumed minus paused activities. When switching from A to B it goes 1, then 0 (A
         * paused), then 1 (B resumed), so it reaches 0 only briefly.
         */
        private var onShowActivityCount = 0

        var appStatusCallback: ((isForeground: Boolean, lastActivity: Activity) -> Unit)? =
            null

        var currentActivity: WeakReference<Activity>? = null

        //当前存活的本地Activity
        private val actys: ArrayList<Activity> = ArrayList()

        //结束所有本地activity(MainActivity除外)
        fun finishAllNativeActivity() {
            if (actys.isNotEmpty()) {
                for (activity in actys) {
                    // Compares the exact class, so subclasses of MainActivity are still finished.
                    if (activity.javaClass != MainActivity::class.java) {
                        activity.finish()
                    }
                }
            }
        }

        //判断是否在App后台
        fun isAppInBackground(): Boolean {
            // True only after a stop with no activity resumed since. During a switch from A to B
            // the count is already 1 when A stops, so this stays false.
            return onShowActivityCount <= 0 && hadStop
        }

        private val aCallback = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                try {
                    if (!actys.contains(activity)) {
                        actys.add(activity)
                    }
                    if (activity.javaClass.name.contains("BMCameraActivity", true)) {
                        CustomCameraUtil.updateLocation()
                        CustomCameraUtil.updateTimes()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
                onShowActivityCount++
                //APP从后台进入前台才会触发
                if (onShowActivityCount == 1 && hadStop && currentInBackground) {
                    appStatusCallback?.invoke(true, activity)
                    currentInBackground = false
                }
                // Cleared on every resume, so that A's later stop during a switch to B is not read
                // as entering the background.
                hadStop = false
            }

            override fun onActivityPaused(activity: Activity) {
                onShowActivityCount--
            }
            //APP从前台进入后台才会触发
            override fun onActivityStopped(activity: Activity) {
                hadStop = true
                // A count of 0 at stop means no other activity was resumed in between.
                if (onShowActivityCount == 0) {
                    appStatusCallback?.invoke(false, activity)
                    currentInBackground = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                try {
                    if (actys.contains(activity)) {
                        actys.remove(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * 注册Activity状态的回调
         */
        fun register(application: Application) {
            application.registerActivityLifecycleCallbacks(aCallback)
        }

        /**
         * 注销Activity状态的回调
         */
        fun unregister(application: Application) {
            application.unregisterActivityLifecycleCallbacks(aCallback)
        }

    }
}
