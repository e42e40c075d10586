/*
 * Keeps one random identifier per install in preferences.
 */
package cn.com.daltator.lib_module.util

import cn.com.daltator.lib_module.ClientStateManager
import java.util.UUID

/**
 * 本机唯一标识：首次取用时生成并保存
 */
object LocalCuidUtil {
    private const val KEY_CUID = "local_cuid"

    @JvmStatic
    fun getCuid(): String {
        var cuid = ClientStateManager.get(KEY_CUID)
        // An empty stored value is treated like a missing one and replaced by a new 32-character
        // dashless UUID.
        if (cuid.isNullOrEmpty()) {
            cuid = UUID.randomUUID().toString().replace("-", "")
            ClientStateManager.put(KEY_CUID, cuid)
        }
        return cuid
    }
}
