/*
 * Three independent environment checks with no shared state: a root heuristic from build tags and
 * known su locations, a reflective test of whether the process's IActivityManager is a dynamic
 * proxy, and a mock-location scan reported through a callback on the calling thread.
 */
package cn.com.daltator.sfa.utils.check

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import java.io.File
import java.lang.reflect.Proxy

/**
 * 运行环境检测：root、ActivityManager 被代理（多开/虚拟框架）、模拟定位
 */
object CheckUtils {

    /**
     * Any one of these paths existing is enough; any() stops at the first hit.
     */
    private val SU_PATHS = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
        "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk"
    )

    @JvmStatic
    fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    /** 多开与虚拟框架把系统的 IActivityManager 换成动态代理 */
    @JvmStatic
    fun isAmProxy(): Boolean = try {
        // Reads the hidden static singleton and calls Singleton.get() reflectively; any Throwable,
        // such as the field missing on this Android version or access being refused, makes the
        // check return false instead of throwing.
        val field = Class.forName("android.app.ActivityManager").getDeclaredField("IActivityManagerSingleton")
        field.isAccessible = true
        val singleton = field.get(null)
        val get = Class.forName("android.util.Singleton").getDeclaredMethod("get")
        get.isAccessible = true
        val am = get.invoke(singleton)
        // True only when the object's class was generated by java.lang.reflect.Proxy.
        am != null && Proxy.isProxyClass(am.javaClass)
    } catch (e: Throwable) {
        false
    }

    /**
     * 模拟定位检测：系统允许模拟定位，或有应用（本应用除外）被授予模拟定位权限。
     * 回调：是否异常、异常项（以 | 分隔）、可提供模拟定位的应用包名
     */
    @JvmStatic
    fun checkLocationEnvironment(context: Context, callback: (Boolean, String, List<String>) -> Unit) {
        val options = arrayListOf<String>()
        @Suppress("DEPRECATION")
        if (Settings.Secure.getString(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION) == "1") {
            options.add("allow_mock_location")
        }
        val mockApps = arrayListOf<String>()
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val pm = context.packageManager
        @Suppress("DEPRECATION")
        for (info in pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            if (info.packageName == context.packageName) continue
            val requested = info.requestedPermissions ?: continue
            if ("android.permission.ACCESS_MOCK_LOCATION" !in requested) continue
            val uid = info.applicationInfo?.uid ?: continue
            @Suppress("DEPRECATION")
            val mode = try {
                appOps.checkOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, uid, info.packageName)
            } catch (e: Exception) {
                AppOpsManager.MODE_ERRORED
            }
            if (mode == AppOpsManager.MODE_ALLOWED) mockApps.add(info.packageName)
        }
        if (mockApps.isNotEmpty()) options.add("mock_app")
        // Example: the setting on plus two granted apps gives (true,
        // "allow_mock_location|mock_app", both names); nothing found gives (false, "", empty
        // list).
        callback(options.isNotEmpty(), options.joinToString("|"), mockApps)
    }
}
