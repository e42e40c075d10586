/*
 * Connects a caller to the camera helper: on creation it asks for location and storage
 * permissions, opens CustomCameraUtil once both are granted, and turns the returned paths into a
 * single Uri result. The steps run in a fixed order: permission request, camera launch,
 * onActivityResult, then finish. Each permission outcome and the request-code-1 result end by
 * finishing this activity. Each lifecycle override places tracing start and end hooks around its
 * super call.
 */
package cn.com.daltator.sfa.module.empty

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import bluemoon.com.lib_x5.utils.ToastUtil
import cn.com.daltator.lib_common.util.PermissionUtil
import cn.com.daltator.sfa.utils.CustomCameraUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

class EmptyForCameraResultActivity : Activity() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        com.bonree.sdk.agent.engine.external.ActivityInfo.startTraceActivity(javaClass.name)
        super.onCreate(savedInstanceState)
        // Both permissions are asked for in one request, and the camera opens only when all of
        // them are granted.
        XXPermissions.with(this)
            .permission(PermissionUtil.getFineLocationPermissionString())
            .permission(PermissionUtil.getStoragePermissionString())
            .request(object : OnPermissionCallback{
                // all is false when only part of the set was granted; in that case a toast asks
                // for location and storage access and the activity closes without opening the
                // camera.
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all) {
                        // The literal 1 here is the same value that onActivityResult checks for.
                        CustomCameraUtil.open(this@EmptyForCameraResultActivity,1,true,false,9,false,"")
                    } else {
                        ToastUtil.toast(this@EmptyForCameraResultActivity, "请开启定位和文件存储权限")
                        finish()
                    }
                }

                // A denial closes the screen without a message, so the caller gets the platform's
                // default cancelled result.
                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    finish()
                }

            })
        com.bonree.sdk.agent.engine.external.ActivityInfo.endTraceActivity(javaClass.name)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Results with any other request code are ignored and leave this activity open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // Paths come back as a string list under "data", and only the first is passed on:
            // ["a.jpg", "b.jpg"] gives EXTRA_OUTPUT = Uri.parse("a.jpg"). A null or empty list
            // leaves the Intent without EXTRA_OUTPUT.
            val paths = data?.getStringArrayListExtra("data")
            val intent = Intent()
            if (paths?.isNotEmpty() == true) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(paths[0]))
            }
            // The camera's resultCode is passed on unchanged, so a cancelled capture reaches the
            // caller as cancelled.
            setResult(resultCode, intent)
            finish()
        }
    }

    /**
     * Overridden so that every exit, including the permission branches, reports the finish to the
     * tracing agent after super.finish().
     */
    override fun finish() {
        super.finish()
        com.bonree.sdk.agent.engine.external.ActivityInfo.finishActivity(javaClass.name)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        com.bonree.sdk.agent.engine.external.ActivityInfo.pauseActivity(javaClass.name)
        super.onPause()
        com.bonree.sdk.agent.engine.external.ActivityInfo.endPauseActivity(javaClass.name)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        com.bonree.sdk.agent.engine.external.ActivityInfo.onReStartTrace(javaClass.name)
        super.onRestart()
        com.bonree.sdk.agent.engine.external.ActivityInfo.endReStartTrace(javaClass.name)
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        com.bonree.sdk.agent.engine.external.ActivityInfo.resumeActivity(javaClass.name)
        super.onResume()
        com.bonree.sdk.agent.engine.external.ActivityInfo.endResumeTrace(javaClass.name)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name);
        com.bonree.sdk.agent.engine.external.ActivityInfo.onStartTrace(javaClass.name)
        super.onStart()
        com.bonree.sdk.agent.engine.external.ActivityInfo.endStartTrace(javaClass.name)
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name);
        super.onStop()
        com.bonree.sdk.agent.engine.external.ActivityInfo.stopActivity()
    }
}
