package cn.com.daltator.sfa

import bluemoon.com.lib_x5.interfaces.OnX5PermissionCallback

import com.hjq.permissions.OnPermissionCallback

internal class  WebViewRequirePermissionCallback(private val onX5PermissionCallback: OnX5PermissionCallback) :
    OnPermissionCallback {

    /**
     * The list and the all flag are dropped, so a partial grant also reaches onGranted.
     */
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        onX5PermissionCallback.onGranted()
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        onX5PermissionCallback.onDenied(permissions, never)
    }
}
