/*
 * Wraps XXPermissions to request runtime permissions, open the system permission settings page and
 * read the outcome when that page returns. Every permission list first passes through
 * convertPermission, which keeps only a fixed set of Manifest permissions. startPermissionActivity
 * records the list in lastRequestPermissions, and handleActivityResult later re-checks that same
 * list, so it reports anything only after a startPermissionActivity call.
 */
package cn.com.valnelor.lib_picture.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class LibPicPermissionUtil {

    companion object {

        /**
         * Set only by startPermissionActivity and never cleared, so a later result check reuses
         * the most recent list.
         */
        private var lastRequestPermissions: ArrayList<String>? = null

        //传入权限申请
        fun requestPermissions(
            context: Context,
            permissions: ArrayList<String>,
            callback: (allGranted: Boolean, doNotAskAgain: Boolean) -> Unit
        ) {
            // callback gets allGranted from onGranted, which can be false when only some
            // permissions were granted, and gets false plus doNotAskAgain from onDenied.
            XXPermissions.with(context)
                .permission(convertPermission(permissions))
                .request(object : OnPermissionCallback {
                    override fun onGranted(p0: MutableList<String>?, allGranted: Boolean) {
                        callback(allGranted, false)
                    }

                    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                        callback(false, doNotAskAgain)
                    }
                })
        }

        //跳转到权限设置页
        fun startPermissionActivity(context: Context, permissions: ArrayList<String>) {
            try {
                // The list is stored before the page opens, so it is kept even if the call throws;
                // the exception is printed and not rethrown.
                lastRequestPermissions = permissions
                XXPermissions.startPermissionActivity(context, convertPermission(permissions))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //处理权限设置页返回的结果
        fun handleActivityResult(
            context: Activity,
            requestCode: Int,
            callback: (allGranted: Boolean, doNotAskAgain: Boolean, permission: ArrayList<String>) -> Unit
        ) {
            // Only request code 1025 is handled; any other code, or a null lastRequestPermissions,
            // leaves callback uncalled.
            when (requestCode) {
                1025 -> {
                    lastRequestPermissions?.let {
                        // Both checks query the current grant state, so permissions granted on the
                        // settings page are counted here.
                        val allGranted = havePermission(context, it)
                        val isDoNotAskAgain = XXPermissions.isPermanentDenied(context, convertPermission(it))
                        callback(allGranted, isDoNotAskAgain, it)
                    }
                }
            }
        }

        /**
         * Maps each supported Manifest constant to itself and turns any other value into an empty
         * string, which is then skipped; order and duplicates are kept. For example, [CAMERA,
         * READ_PHONE_STATE, CAMERA] becomes [CAMERA, CAMERA], and an empty or fully unsupported
         * list yields an empty list.
         */
        private fun convertPermission(permissions: List<String>): List<String> {
            val lis = ArrayList<String>()
            permissions.forEach {
                val s = when (it) {
                    Manifest.permission.READ_SMS -> {
                        Manifest.permission.READ_SMS
                    }
                    Manifest.permission.READ_CALENDAR -> {
                        Manifest.permission.READ_CALENDAR
                    }
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        Manifest.permission.ACCESS_FINE_LOCATION
                    }
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    }
                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    }
                    Manifest.permission.SEND_SMS -> {
                        Manifest.permission.SEND_SMS
                    }
                    Manifest.permission.CALL_PHONE -> {
                        Manifest.permission.CALL_PHONE
                    }
                    Manifest.permission.CAMERA -> {
                        Manifest.permission.CAMERA
                    }
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                    Manifest.permission.RECORD_AUDIO -> {
                        Manifest.permission.RECORD_AUDIO
                    }
                    Manifest.permission.READ_CONTACTS -> {
                        Manifest.permission.READ_CONTACTS
                    }
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    }
                    else -> {
                        ""
                    }
                }
                if (s.isNotEmpty()) {
                    lis.add(s)
                }

            }
            return lis
        }

        //需要所有权限通过
        fun havePermission(context: Context, permissions: List<String>): Boolean {
            return XXPermissions.isGranted(context, convertPermission(permissions))
        }
    }
}
