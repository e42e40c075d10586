/*
 * Map location-picking screen that overrides only the map library's permission request. It sends
 * the request through XXPermissions and passes the result on to the library's own callback type.
 */
package cn.com.daltator.sfa.map

import android.content.Context
import cn.com.daltator.mapnavigation.lib.interfaces.OnPermissionCallback
import cn.com.daltator.sfa.utils.interceptor.GlobalPermissionInterceptor
import com.hjq.permissions.XXPermissions

/**
 * 选择门店/地址：地图库的选点页，权限经 XXPermissions 申请
 */
class LocationActivity : cn.com.daltator.mapnavigation.lib.LocationActivity() {
    override fun requirePermission(
        context: Context?,
        neverUx: Boolean,
        callback: OnPermissionCallback?,
        permissions: List<String>
    ) {
        // neverUx is stored on GlobalPermissionInterceptor before the request is issued, so it is
        // already in place when the request runs.
        GlobalPermissionInterceptor.neverUx.set(neverUx)
        XXPermissions.with(context)
            .permission(permissions)
            .request(object : com.hjq.permissions.OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // callback is nullable but dereferenced with !!, so a null callback throws
                    // when the result arrives, not when the request is made.
                    callback!!.onGranted(permissions, all)
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    callback!!.onDenied(permissions, never)
                }
            })
    }
}
