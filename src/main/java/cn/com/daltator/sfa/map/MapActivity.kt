/*
 * Subclasses the library's map screen, adding launch helpers and routing its permission requests
 * through XXPermissions. The startAct overloads build an Intent for this class and put the marker,
 * and optionally a title, into the extras under the MARKER_DATA and TITLE_DATA keys.
 * requirePermission stores neverUx in GlobalPermissionInterceptor, then requests the permissions
 * and relays the grant or denial to the library's callback unchanged.
 */
package cn.com.daltator.sfa.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.com.daltator.mapnavigation.lib.interfaces.OnPermissionCallback
import cn.com.daltator.mapnavigation.lib.model.MapMarker
import cn.com.daltator.sfa.utils.interceptor.GlobalPermissionInterceptor
import com.hjq.permissions.XXPermissions
import java.io.Serializable

open class MapActivity : cn.com.daltator.mapnavigation.lib.MapActivity() {


    companion object {
        /**
         * Launches with only the marker, so no title extra is set.
         */
        fun startAct(context: Context, marker: MapMarker?) {
            val intent = Intent(
                context,
                MapActivity::class.java
            )
            val bundle = Bundle()
            // The cast lets the marker go into the Bundle as a Serializable, and a null marker
            // passes the nullable cast as a null extra.
            bundle.putSerializable(MARKER_DATA, marker as Serializable?)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
        /**
         * Same as the one-argument version, but it also stores the title string, which may be
         * null.
         */
        fun startAct(context: Context, marker: MapMarker?, title: String?) {
            val intent = Intent(
                context,
                MapActivity::class.java
            )
            val bundle = Bundle()
            bundle.putSerializable(MARKER_DATA, marker as Serializable?)
            bundle.putString(TITLE_DATA, title)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun requirePermission(
        context: Context?,
        neverUx: Boolean,
        callback: OnPermissionCallback?,
        permissions: List<String>?
    ) {
        // Stored before the request is built, so the flag is already set when XXPermissions
        // starts.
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
