package cn.com.daltator.sfa

import cn.com.daltator.lib_common.init.ActivityStack
import com.bumptech.glide.Glide
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Robolectric runs the tests of one configuration in one class loader, so what the app keeps in
 * static fields (held dialogs, the activity stack, singletons and their caches, tap guards, EventBus,
 * ARouter, the lazily fetched Hilt entries, FileProvider's roots, the stand-ins' settings) would reach the tests that come
 * after. Robolectric calls this before it creates each test's application (it is named in
 * META-INF/services): the first time it notes the static state of [holders] as a fresh process has
 * it, and every later time it closes the earlier test's screens and puts that state back. The holders
 * are loaded then, before the main looper exists, so none may need it to load (OkHttpDelegate does,
 * and its client keeps nothing of a test).
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    private val holders = listOf(
        "cn.com.daltator.sfa.AppContext", "cn.com.daltator.lib_common.init.CommonInitProvider",
        "cn.com.daltator.lib_common.init.ActivityStack", "cn.com.daltator.sfa.utils.ObserveActivityUtil",
        "cn.com.daltator.lib_common.util.TokenDialogHelper", "cn.com.daltator.sfa.utils.DialogUtil",
        "cn.com.daltator.sfa.utils.GDLocationHelper", "cn.com.daltator.sfa.module.offlineuploadpic.PicUploadActivity",
        "cn.com.daltator.sfa.common.menu.MenuManager", "cn.com.daltator.sfa.utils.CheckVersionHelper",
        "cn.com.daltator.sfa.utils.manager.ClientStateManager", "cn.com.daltator.sfa.utils.AliOSSUtil",
        "cn.com.daltator.sfa.utils.UmentEventTools",
        "cn.com.daltator.sfa.db.manager.OfflinePicDBHelper", "cn.com.daltator.sfa.utils.picupload.PictureUploadService",
        "cn.com.daltator.sfa.utils.picupload.PicUploadUtil", "cn.com.daltator.sfa.utils.AppNetworkUtil",
        "cn.com.daltator.sfa.utils.LocationUtil", "cn.com.daltator.sfa.utils.location.GDLocationUtil",
        "cn.com.daltator.sfa.utils.GeoFenceUtil", "cn.com.daltator.sfa.utils.StoreLocationUtil",
        "cn.com.daltator.sfa.utils.CustomCameraUtil", "cn.com.daltator.sfa.utils.interceptor.GlobalPermissionInterceptor",
        "cn.com.daltator.sfa.utils.ImageSelectorUtil", "cn.com.daltator.sfa.utils.FileUtil",
        "cn.com.daltator.sfa.utils.CheckEnvUtil", "cn.com.daltator.sfa.module.track.TrackManager",
        "cn.com.daltator.sfa.utils.check.CheckReportHelper", "cn.com.daltator.lib_hotfix.SophixQueryAdnLoadManager",
        "cn.com.daltator.lib_common.AppHiltEntryKt", "cn.com.daltator.lib_module.util.IModuleAppHiltEntryKt",
        "cn.com.daltator.liblog.NetLogUtils", "cn.com.daltator.liblog.LogUtils", "cn.com.daltator.mapnavigation.lib.utils.LogUtils",
        "cn.com.daltator.lib_common.util.ClickUtil", "bluemoon.com.lib_x5.utils.JsUtil",
        "com.bluemoon.lib_sdk.utils.LibPublicUtil", "cn.com.valnelor.lib_picture.utils.ViewUtil",
        "cn.com.valnelor.lib_picture.BMPictureSelectActivity", "cn.com.valnelor.lib_picture.utils.LibPicDataHolder",
        "cn.com.valnelor.lib_picture.utils.LibPicMd5PathMapUtil", "cn.com.valnelor.lib_picture.utils.LibPathManager",
        "cn.com.valnelor.lib_picture.utils.LibPicPermissionHolder", "cn.com.valnelor.lib_picture.utils.LibPicPermissionUtil",
        "cn.com.valnelor.lib_picture.utils.LibPicCustomWaterMaskCallbackHolder",
        "cn.com.valnelor.lib_picture.utils.LibPicExifInfoCallbackHolder",
        "org.greenrobot.eventbus.EventBus", "com.alibaba.android.arouter.launcher.ARouter",
        "com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter",
        "com.alibaba.android.arouter.core.Warehouse", "com.hjq.permissions.XXPermissions",
        "me.jessyan.retrofiturlmanager.RetrofitUrlManager", "androidx.camera.core.StandInSensor",
        "androidx.core.content.FileProvider",
    )

    /** A field as a fresh process has it: its value, a mutable collection's content, or the fields of a held object. */
    private class Fresh(val field: Field, val owner: Any?, val value: Any?, val content: Any?, val inner: List<Fresh>)

    private var fresh: List<Fresh>? = null

    override fun onSetupApplicationState() {
        // Glide's own reset: its singleton holds the first application and its cache folders.
        Glide.tearDown()
        val saved = fresh
        if (saved == null) {
            fresh = holders.map { Class.forName(it) }.flatMap { listOf(it) + it.declaredClasses }
                .flatMap { note(it.declaredFields.filter { f -> Modifier.isStatic(f.modifiers) }, null, 0) }
        } else {
            // The screens of the earlier test close, as the process ends, so that their pending work
            // (a splash timer, for one) does nothing when it finishes later.
            ActivityStack.finishAllActivity()
            saved.forEach { putBack(it) }
        }
    }

    private fun note(fields: List<Field>, owner: Any?, depth: Int): List<Fresh> = fields.map { f ->
        f.isAccessible = true
        val value = f.get(owner)
        val content = when (value) {
            is Map<*, *> -> LinkedHashMap(value)
            is Collection<*> -> ArrayList(value)
            else -> null
        }
        // A held Lazy, or a singleton of a holder, keeps its state in its own fields.
        val held = value != null && depth < 2 && (value is Lazy<*> || holders.any { value.javaClass.name.startsWith(it) })
        val inner = if (held) note(value!!.javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }, value, depth + 1) else emptyList()
        Fresh(f, owner, value, content, inner)
    }

    @Suppress("UNCHECKED_CAST")
    private fun putBack(fresh: Fresh) {
        if (!Modifier.isFinal(fresh.field.modifiers)) fresh.field.set(fresh.owner, fresh.value)
        when (val value = fresh.value) {
            is MutableMap<*, *> -> if (value != fresh.content) (value as MutableMap<Any?, Any?>).run { clear(); putAll(fresh.content as Map<Any?, Any?>) }
            is MutableCollection<*> -> if (value.toList() != fresh.content) (value as MutableCollection<Any?>).run { clear(); addAll(fresh.content as List<Any?>) }
        }
        fresh.inner.forEach { putBack(it) }
    }
}
