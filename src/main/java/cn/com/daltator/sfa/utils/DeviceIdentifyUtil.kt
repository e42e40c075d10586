/*
 * Returns a device ID that stays stable: the value already stored in ClientStateManager if it is
 * non-empty, otherwise ANDROID_ID, or a random UUID when that is missing or equals
 * INVALID_ANDROID_ID, saved before returning.
 */
package cn.com.daltator.sfa.utils

import android.content.Context
import android.provider.Settings
import cn.com.daltator.lib_module.ClientStateManager
import java.util.UUID

/**
 * 设备唯一码：首次取 ANDROID_ID（取不到或为已知的无效值时生成 UUID），之后沿用保存的值
 */
object DeviceIdentifyUtil {

    private const val KEY_DEVICE_ID = "key_device_unique_code"
    private const val INVALID_ANDROID_ID = "9774d56d682e549c"

    @JvmStatic
    fun getDeviceId(context: Context): String {
        // A stored empty string is treated as absent.
        ClientStateManager.get(KEY_DEVICE_ID)?.takeIf { it.isNotEmpty() }?.let { return it }
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Once the stored value is cleared, a UUID fallback differs on the next call.
        val id = if (androidId.isNullOrEmpty() || androidId == INVALID_ANDROID_ID) UUID.randomUUID().toString() else androidId
        ClientStateManager.put(KEY_DEVICE_ID, id)
        return id
    }
}
