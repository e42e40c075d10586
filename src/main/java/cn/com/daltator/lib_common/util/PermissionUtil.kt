/*
 * Builds lists of Android runtime permission names from the permission library's `Permission`
 * constants, adjusted to the running OS version, and prompts the user to turn on notifications.
 * `reFormatPermissionString` copies a caller's list and rewrites it: fine location pulls in coarse
 * location, and on Android 13 and later legacy storage read is swapped for the three media
 * permissions. The getters return fixed arrays for three API bands: 33 and up, 30 to 32, and 29 or
 * lower. `checkNotify` reads notification state through the application context held by
 * `CommonInitProvider` and, when notifications are off, shows a dialog whose action opens settings
 * via `requestPermission`.
 */
package cn.com.daltator.lib_common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import cn.com.daltator.lib_common.init.CommonInitProvider
import com.hjq.permissions.Permission

object PermissionUtil {
    /**
     * 重整权限列表
     * ACCESS_FINE_LOCATION 强制增加 ACCESS_COARSE_LOCATION 权限校验
     * Android 13 起 不支持 READ_EXTERNAL_STORAGE 和 WRITE_EXTERNAL_STORAGE ，
     * 强制增加READ_MEDIA_IMAGES，READ_MEDIA_AUDIO，READ_MEDIA_VIDEO三种权限
     */
    @JvmStatic
    fun reFormatPermissionString(allPermissions: List<String>?): List<String> {
        // Works on a copy, so the caller's list is never mutated; a null input yields an empty
        // list with nothing added.
        val permissionList = mutableListOf<String>()
        allPermissions?.forEach {permission->
            permissionList.add(permission)
        }

        //目前逻辑上的定位权限，需要两个同时授权
        if (permissionList.contains(Permission.ACCESS_FINE_LOCATION) && !permissionList.contains(Permission.ACCESS_COARSE_LOCATION)) {
            // Example: [ACCESS_FINE_LOCATION] becomes [ACCESS_FINE_LOCATION,
            // ACCESS_COARSE_LOCATION], matching the pair returned by
            // `getFineLocationPermissionString`.
            permissionList.add(Permission.ACCESS_COARSE_LOCATION)
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(permissionList.contains(Permission.READ_EXTERNAL_STORAGE)){
                //Android 13 起 不支持 READ_EXTERNAL_STORAGE 和 WRITE_EXTERNAL_STORAGE
                // 强制增加READ_MEDIA_IMAGES，READ_MEDIA_AUDIO，READ_MEDIA_VIDEO三种权限校验
                if(
                        !permissionList.contains(Permission.READ_MEDIA_IMAGES) &&
                        !permissionList.contains(Permission.READ_MEDIA_AUDIO) &&
                        !permissionList.contains(Permission.READ_MEDIA_VIDEO)
                ){
                    // The three media permissions are appended only when none of them is already
                    // present, so a list that names just one keeps only that one.
                    permissionList.addAll(
                            arrayOf(
                                    Permission.READ_MEDIA_IMAGES,
                                    Permission.READ_MEDIA_AUDIO,
                                    Permission.READ_MEDIA_VIDEO
                            )
                    )
                }
                // Example on API 33: [READ_EXTERNAL_STORAGE, CAMERA] becomes [CAMERA,
                // READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, READ_MEDIA_VIDEO], because the additions
                // are appended before the removal.
                permissionList.remove(Permission.READ_EXTERNAL_STORAGE)
            }
        }
        return permissionList
    }
    @JvmStatic
    fun getFineLocationPermissionString(): Array<String> {
        return arrayOf(
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION
        )
    }
    @JvmStatic
    fun getStoragePermissionString(): Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_AUDIO, Permission.READ_MEDIA_VIDEO)
        }
        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
            arrayOf(Permission.READ_EXTERNAL_STORAGE)
        }
        else -> {
            // API 29 and below falls back to the library's storage permission group array.
            Permission.Group.STORAGE
        }
    }

    @JvmStatic
    fun getCameraStoragePermissionString(): Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(
                    Permission.READ_MEDIA_IMAGES,
                    Permission.READ_MEDIA_VIDEO,
                    Permission.READ_MEDIA_AUDIO,
                    Permission.CAMERA
            )
        }
        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
            arrayOf(
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.CAMERA
            )
        }
        else -> {
            // Array plus element builds a new array with CAMERA appended to the storage group.
            Permission.Group.STORAGE+Permission.CAMERA
        }
    }

    @JvmStatic
    fun getPicStoragePermissionString():Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(Permission.READ_MEDIA_IMAGES)
        }
        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
            arrayOf(Permission.READ_EXTERNAL_STORAGE)
        }
        else -> {
            Permission.Group.STORAGE
        }
    }


    @JvmStatic
    fun checkNotify(aty: Activity) {
        if (!isNotification()) {
            aty.showAlertDialog(
                    "开启通知权限可以及时的收到消息推送",
                    AlertType.LEVEL5,
                    "取消",
                    "去开启",
                    "未开启通知权限",
                    null,
                    null,
                    {
                        // The dialog action opens settings through the application context rather
                        // than `aty`, which is why `requestPermission` adds
                        // `FLAG_ACTIVITY_NEW_TASK`.
                        requestPermission(CommonInitProvider.appContext)
                    }
            )
        }
    }

    // 申请通知栏权限
    internal fun requestPermission(context: Context) {
        val localIntent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A non-Activity context can start an activity only with `FLAG_ACTIVITY_NEW_TASK`.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // On API 26 and later this opens the app's details page in system settings, identified
            // by a `package:` URI.
            localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            localIntent.data = Uri.fromParts("package", context.packageName, null)
        } else {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            localIntent.putExtra("app_package", context.packageName)
            localIntent.putExtra("app_uid", context.applicationInfo.uid)
        }
        context.startActivity(localIntent)
    }


    /**
     * Reads the app-wide notification switch, not the state of individual channels.
     */
    private fun isNotification(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(CommonInitProvider.appContext)
        return notificationManagerCompat.areNotificationsEnabled()
    }
}
