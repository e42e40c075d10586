/*
 * Shows a delayed explanation popup while XXPermissions asks for permissions, and offers a
 * shortcut to the settings page after a permanent denial. requestPermissions picks title, title2
 * and msg from the requested permission set and stores them in shared companion fields. It then
 * schedules a timer task that shows the popup through AppContext. Both result callbacks cancel
 * that timer and hide the popup. On a permanent denial, a prompt built from title2 and msg may
 * appear, and the default denial handling runs only once that prompt is dismissed.
 */
package cn.com.daltator.sfa.utils.interceptor

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import cn.com.daltator.sfa.AppContext
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog as RnCommonAlertDialog
import cn.com.daltator.sfa.utils.DelayTask
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 *权限拦截器
 */
class GlobalPermissionInterceptor : IPermissionInterceptor {

    /**
     * Holds one pending popup timer per interceptor; a cancelled Timer cannot be scheduled again,
     * so each request creates a new one.
     */
    private var timer: Timer? = null

    companion object {
        // 用户点击不再询问后，是否拥有UI的弹出权限
        var neverUx: AtomicBoolean = AtomicBoolean(true)
        /**
         * An empty title stops the delayed explanation popup, and an empty title2 stops the
         * never-ask prompt.
         */
        private var title = ""
        var title2 = ""
        var msg = ""
    }

    /**
     * 申请权限时回调，延时弹出权限说明
     */
    override fun requestPermissions(
            activity: Activity?,
            allPermissions: MutableList<String>?,
            callback: OnPermissionCallback?
    ) {
        // The default handling runs before the popup is scheduled, and any timer left from an
        // earlier request is stopped.
        super.requestPermissions(activity, allPermissions, callback)
        timer?.cancel()
        var app: AppContext? = activity?.application as? AppContext
        // Combined groups are tested first, so a request for fine location, camera and write
        // storage gets the location-and-storage text, not the camera-and-storage text.
        if((allPermissions?.contains(Permission.ACCESS_FINE_LOCATION) == true ||
                        allPermissions?.contains(Permission.ACCESS_COARSE_LOCATION) == true) &&
                (allPermissions?.contains(Permission.READ_EXTERNAL_STORAGE) == true ||
                        allPermissions?.contains(Permission.WRITE_EXTERNAL_STORAGE) == true)) {
            title = "权限使用说明"
            title2 = "服务未开启"
            msg =  "1、定位权限获取定位信息，记录您考勤打卡、门店出勤等位置信息;\n2、文件存储权限帮助您实现图片和文件的保存与读取功能等。"
        } else if(allPermissions?.contains(Permission.CAMERA) == true
                && (allPermissions.contains(Permission.READ_EXTERNAL_STORAGE)
                        || allPermissions.contains(Permission.WRITE_EXTERNAL_STORAGE))) {
            title = "权限使用说明"
            title2 = "服务未开启"
            msg =  "1、相机权限进行扫码、拍摄，作业过程中陈列图片、凭证图片等;\n2、文件存储权限帮助您实现图片和文件的保存与读取功能等。"
        } else if(allPermissions?.contains(Permission.ACCESS_FINE_LOCATION) == true ||
                allPermissions?.contains(Permission.ACCESS_COARSE_LOCATION) == true) {
            title = "位置权限使用说明"
            title2 = "定位服务未开启"
            msg = "获取定位信息，记录您考勤打卡、门店出勤等位置信息。"
        } else if(allPermissions?.contains(Permission.CAMERA) == true) {
            title = "相机权限使用说明"
            title2 = "相机功能未开启"
            msg = "进行扫码、拍摄，作业过程中陈列图片、凭证图片等。"
        } else if (allPermissions?.run { contains(Permission.WRITE_EXTERNAL_STORAGE)
                || contains(Permission.READ_EXTERNAL_STORAGE) } == true) {
            title = "文件存储权限使用说明"
            title2 = "文件存储功能未开启"
            msg = "帮助您实现全局截图工单反馈、图片和文件的保存与读取功能等。"
        } else if(allPermissions?.contains(Permission.RECORD_AUDIO) == true) {
            title = "麦克风权限使用说明"
            title2 = "麦克风权限未开启"
            msg = "为您提供语音搜索输入或语音预警服务等。"
        } else {
            // When no listed permission matches, both titles are cleared so neither dialog
            // appears, while msg keeps its previous text.
            title = ""
            title2 = ""
        }
        timer = Timer()
        // 执行弹窗权限提示
        val timerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread; the grant check skips the popup when the permissions
                // are already granted by the time the delay ends.
                if(!TextUtils.isEmpty(title) && !XXPermissions.isGranted(activity, allPermissions)) {
                    app?.showPermissionDialog(title, msg)
                }
            }
        }
        timer?.schedule(timerTask, if(neverUx.get()) 250L else 500L)
    }

    override fun grantedPermissions(
            activity: Activity?,
            allPermissions: MutableList<String>?,
            grantedPermissions: MutableList<String>?,
            all: Boolean,
            callback: OnPermissionCallback?
    ) {
        timer?.cancel()
        val app:AppContext? = if(activity?.application is AppContext) activity?.application as AppContext  else null
        app?.hidePermissionDialog()
        super.grantedPermissions(activity, allPermissions, grantedPermissions, all, callback)
    }

    override fun deniedPermissions(
            activity: Activity?,
            allPermissions: MutableList<String>?,
            deniedPermissions: MutableList<String>?,
            never: Boolean,
            callback: OnPermissionCallback?
    ) {
        timer?.cancel()
        var app:AppContext? = if(activity?.application is AppContext) activity?.application as AppContext  else null
        app?.hidePermissionDialog()
        // Timer.cancel does not stop a task that is already running, so a popup shown just after
        // the cancel is hidden by this second call.
        DelayTask.startDelayTask(200L) {
            app?.hidePermissionDialog()
        }
        // compareAndSet succeeds only when neverUx held false, which sets it to true and skips the
        // prompt this time; when it already held true and the denial is permanent, the settings
        // prompt is shown.
        if (never && !neverUx.compareAndSet(false, true) && !TextUtils.isEmpty(title2)) {
            val dialog : Dialog = RnCommonAlertDialog.Builder(activity)
                .setCancelable(false)
                    .setTitle(title2)
                    .setMessage(msg)
                    .setPositiveButton("取消", null)
                    .setNegativeButton("去设置"
                    ) { _, _ ->
                            XXPermissions.startPermissionActivity(
                                activity,
                                allPermissions
                            )
                    }.create()
            // The caller's denial handling is held back until this prompt is dismissed.
            dialog.setOnDismissListener {
                super.deniedPermissions(activity, allPermissions, deniedPermissions, never, callback)
            }
            dialog.setOnShowListener {
                app?.hidePermissionDialog()
            }
            dialog.show()
        } else {
            super.deniedPermissions(activity, allPermissions, deniedPermissions, never, callback)
        }
    }
}
