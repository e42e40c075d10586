/*
 * Adapts permission request results to the X5 permission callback.
 */
package cn.com.daltator.sfa

import bluemoon.com.lib_x5.interfaces.OnX5PermissionCallback

import com.hjq.permissions.OnPermissionCallback

internal class  WebViewRequirePermissionCallback(private val onX5PermissionCallback: OnX5PermissionCallback) :
    OnPermissionCallback {

    /**
     * The list is dropped; only a full grant reaches onGranted.
     */
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // When the grant is partial and all is false, the X5 callback hears nothing, neither a
        // grant nor a denial.
        if (all) {
            onX5PermissionCallback.onGranted()
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // The denied list and the never flag are passed on unchanged.
        onX5PermissionCallback.onDenied(permissions, never)
    }
}
