/*
 * Reads package metadata for the running app through the application context from
 * `CommonInitProvider`, and exposes a main-process check for `Application`. Failures are logged
 * and replaced by defaults: 0 for the code, an empty string for the name.
 */
package cn.com.daltator.lib_common.util

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_common.util.log.loge

fun Application.isMainProcess(): Boolean {
    // Delegates to `PublicUtil.isMainProcess`, passing this application.
    return PublicUtil.isMainProcess(this)
}

fun getVersionCode(): Long{
    var code: Long = 0
    val context = CommonInitProvider.appContext
    // Below API 28, only the int `versionCode` exists and is widened to Long; from API 28 on,
    // `longVersionCode` also carries the major version bits.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        val manager = context.packageManager
        try {
            code = manager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        } catch (e: Exception) {
            // Any exception leaves `code` at 0.
            e.loge()
        }
    } else {
        val manager = context.packageManager
        try {
            code = manager.getPackageInfo(context.packageName, 0).longVersionCode
        } catch (e: Exception) {
            e.loge()
        }
    }
    return code
}

fun getVersionName(): String {
    var name = ""
    val context = CommonInitProvider.appContext
    val manager = context.packageManager // 获取PackageManager
    try {
        // A null `versionName` is mapped to "", and only `NameNotFoundException` is caught here.
        name = manager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.loge()
    }
    return name
}
