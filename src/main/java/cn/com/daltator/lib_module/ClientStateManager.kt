/*
 * Stores login state and local settings as key-value pairs in the default SharedPreferences. Login
 * string getters return an empty string when nothing is saved, and boolean flags default to false.
 * The menu expansion states live as one JSON object string under a single key. Writes use apply,
 * so later reads in this process see them at once, while the disk write happens in the background.
 */
package cn.com.daltator.lib_module

import android.content.SharedPreferences
import android.preference.PreferenceManager
import cn.com.daltator.lib_common.init.CommonInitProvider
import org.json.JSONObject

/**
 * 登录状态与本地设置，保存在默认的 SharedPreferences 中，与 sfa.utils.manager.ClientStateManager 共用同一份 token
 */
object ClientStateManager {
    private const val LOGIN_TOKEN = "LOGIN_TOKEN_KEY"
    private const val USER_ID = "user_id"
    private const val LOGIN_ACCOUNT = "login_account"
    private const val CLIENT_ID = "client_id"
    private const val USER_NAME = "user_name"
    private const val ACCEPT_TNC = "accept_tnc"
    private const val GEO_FENCE = "geo_fence"
    private const val FACE_RECORD_PRIVACY = "have_agree_face_record_privacy"
    private const val OFFLINE_UPLOAD_TIP = "had_show_offline_upload_tip_dialog"
    private const val MENU_STATUS_MAP = "menu_status_map"

    /**
     * Looked up on every access from the app context held by CommonInitProvider, so that context
     * must exist before any call.
     */
    private val sp: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(CommonInitProvider.appContext)

    @JvmStatic
    fun get(key: String): String? = sp.getString(key, null)

    @JvmStatic
    fun put(key: String, value: String?) {
        // Putting a null value removes the key, so a later get returns null.
        sp.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun delete(key: String) {
        sp.edit().remove(key).apply()
    }

    @JvmStatic
    fun getLoginToken(): String = get(LOGIN_TOKEN) ?: ""

    @JvmStatic
    fun setLoginToken(token: String?) = put(LOGIN_TOKEN, token)

    @JvmStatic
    fun getUserId(): String = get(USER_ID) ?: ""

    @JvmStatic
    fun setUserId(userId: String?) = put(USER_ID, userId)

    @JvmStatic
    fun getLoginAccount(): String = get(LOGIN_ACCOUNT) ?: ""

    @JvmStatic
    fun setLoginAccount(account: String?) = put(LOGIN_ACCOUNT, account)

    @JvmStatic
    fun getClientId(): String = get(CLIENT_ID) ?: ""

    @JvmStatic
    fun setClientId(clientId: String?) = put(CLIENT_ID, clientId)

    @JvmStatic
    fun getUserName(): String = get(USER_NAME) ?: ""

    @JvmStatic
    fun setUserName(userName: String?) = put(USER_NAME, userName)

    @JvmStatic
    fun getAcceptTnc(): Boolean = sp.getBoolean(ACCEPT_TNC, false)

    @JvmStatic
    fun setAcceptTnc(accept: Boolean) {
        sp.edit().putBoolean(ACCEPT_TNC, accept).apply()
    }

    /**
     * Unlike the other string getters, this one returns null when nothing was saved.
     */
    @JvmStatic
    fun getGeoFence(): String? = get(GEO_FENCE)

    @JvmStatic
    fun setGeoFence(geoFence: String?) = put(GEO_FENCE, geoFence)

    @JvmStatic
    fun getHaveAgreeFaceRecordPrivacy(): Boolean = sp.getBoolean(FACE_RECORD_PRIVACY, false)

    @JvmStatic
    fun setHaveAgreeFaceRecordPrivacy(agree: Boolean) {
        sp.edit().putBoolean(FACE_RECORD_PRIVACY, agree).apply()
    }

    @JvmStatic
    fun getHadShowOfflineUploadTipDialog(): Boolean = sp.getBoolean(OFFLINE_UPLOAD_TIP, false)

    @JvmStatic
    fun setHadShowOfflineUploadTipDialog(shown: Boolean) {
        sp.edit().putBoolean(OFFLINE_UPLOAD_TIP, shown).apply()
    }

    /**
     * 首页菜单分组的展开状态：分组 id -> 是否展开
     */
    @JvmStatic
    fun getMenuStatusMap(): Map<String, Boolean> {
        val map = HashMap<String, Boolean>()
        // A missing entry parses as an empty object and yields an empty map.
        val json = JSONObject(get(MENU_STATUS_MAP) ?: "{}")
        json.keys().forEach { map[it] = json.optBoolean(it) }
        return map
    }

    /**
     * 保存首页菜单分组的展开状态
     */
    @JvmStatic
    fun setMenuStatus(groupId: String, expand: Boolean) {
        // Read-modify-write of the whole object. Example: {"a":true} followed by
        // setMenuStatus("b", false) is saved as {"a":true,"b":false}.
        put(MENU_STATUS_MAP, JSONObject(get(MENU_STATUS_MAP) ?: "{}").put(groupId, expand).toString())
    }

    /**
     * 退出登录或 token 失效时清除登录状态，账号保留供登录页回填
     */
    @JvmStatic
    fun clearData() {
        // Only these three keys go; the client id, geofence, menu states and all flags survive as
        // well.
        sp.edit().remove(LOGIN_TOKEN).remove(USER_ID).remove(USER_NAME).apply()
    }
}
