/*
 * Keeps menu-click records as one JSON list under a single ClientStateManager key and posts the
 * pending list to BuildConfig.API_TRACK_URL. addBody appends a record under the object lock.
 * checkData snapshots the list, posts it on a new thread and, on success, removes from the list as
 * it stands then every record matching the snapshot, so clicks recorded during the request
 * survive.
 */
package cn.com.daltator.sfa.module.track

import cn.com.daltator.lib_common.getAppGson
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.BuildConfig
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.concurrent.thread

/**
 * 菜单点击埋点：点击时记下一条，启动主页时把未上报的记录一次报给埋点服务，成功后删除
 */
object TrackManager {

    private const val KEY_TRACK_BODIES = "key_track_bodies"

    class TrackBody(
        val userId: String?,
        val menuId: String?,
        val menuName: String?,
        val url: String?,
        val time: Long
    )

    /**
     * Lazy, so the client is built on the first send.
     */
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    @Synchronized
    fun addBody(menuId: String?, menuName: String?, url: String?) {
        val bodies = load()
        bodies.add(TrackBody(ClientStateManager.getUserId(), menuId, menuName, url, System.currentTimeMillis()))
        ClientStateManager.put(KEY_TRACK_BODIES, getAppGson().toJson(bodies))
    }

    @JvmStatic
    fun checkData() {
        // Reading under the lock keeps the snapshot consistent with addBody's read-modify-write.
        val sending = synchronized(this) { load() }
        if (sending.isEmpty()) return
        thread {
            val request = Request.Builder().url(BuildConfig.API_TRACK_URL)
                .post(getAppGson().toJson(sending).toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            // Any exception, like a non-2xx response, counts as not sent, and the records stay for
            // the next call; use closes the response.
            val sent = runCatching { client.newCall(request).execute().use { it.isSuccessful } }.getOrDefault(false)
            if (sent) {
                synchronized(this) {
                    // Matching uses only time and menuId, so two clicks on the same menu within
                    // one millisecond are both removed by one sent record.
                    val rest = load().filter { left -> sending.none { it.time == left.time && it.menuId == left.menuId } }
                    ClientStateManager.put(KEY_TRACK_BODIES, getAppGson().toJson(rest))
                }
            }
        }
    }

    /**
     * A missing or unparseable stored value yields an empty list rather than null.
     */
    private fun load(): ArrayList<TrackBody> = runCatching {
        getAppGson().fromJson<ArrayList<TrackBody>>(
            ClientStateManager.get(KEY_TRACK_BODIES), object : TypeToken<ArrayList<TrackBody>>() {}.type
        )
    }.getOrNull() ?: arrayListOf()
}
