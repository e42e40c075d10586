/*
 * Subclasses the library's address-picker screen so that its permission requests go through
 * XXPermissions. The neverUx flag is stored in GlobalPermissionInterceptor first, then the request
 * runs, and the grant or denial from XXPermissions is passed unchanged to the library's own
 * callback type.
 */
package cn.com.daltator.sfa.map

import android.content.Context
import cn.com.daltator.mapnavigation.lib.interfaces.OnPermissionCallback
import cn.com.daltator.sfa.utils.interceptor.GlobalPermissionInterceptor
import com.hjq.permissions.XXPermissions

class ChooseAddressActivity : cn.com.daltator.mapnavigation.lib.ChooseAddressActivity() {
    override fun requirePermission(
        context: Context?,
        neverUx: Boolean,
        callback: OnPermissionCallback?,
        permissions: List<String>
    ) {
        // Set before the request is built, so the flag is already stored when the request starts.
        GlobalPermissionInterceptor.neverUx.set(neverUx)
        XXPermissions.with(context)
            .permission(permissions)
            .request(object : com.hjq.permissions.OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    callback!!.onGranted(permissions, all)
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    callback!!.onDenied(permissions, never)
                }

            })
    }

}
