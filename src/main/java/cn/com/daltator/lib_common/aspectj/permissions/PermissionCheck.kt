/*
 * Checks permissions against the application context stored by CommonInitProvider, so that
 * provider must already have run.
 */
package cn.com.daltator.lib_common.aspectj.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import cn.com.daltator.lib_common.init.CommonInitProvider

/**
 * 权限是否已全部授予；为空时视为未授予
 */
fun checkPermission(permissions: Array<String>?): Boolean {
    // A null or empty array returns false, rather than the true that all would give for no
    // elements.
    if (permissions.isNullOrEmpty()) return false
    return permissions.all {
        ContextCompat.checkSelfPermission(CommonInitProvider.appContext, it) == PackageManager.PERMISSION_GRANTED
    }
}
