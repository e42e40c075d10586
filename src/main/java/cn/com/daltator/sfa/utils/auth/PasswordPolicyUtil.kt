/*
 * Fetches a user's password policy, first from a per-user JSON cache in ClientStateManager and
 * then from the server, so the callback can run twice: once with the cached copy and once with the
 * fresh result. A server success re-caches the policy, and a null result deletes the cache entry.
 */
package cn.com.daltator.sfa.utils.auth

import cn.com.daltator.lib_common.getAppGson
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.api.http.HttpResponseHandler
import cn.com.daltator.sfa.api.http.SfaApi
import cn.com.daltator.sfa.api.model.account.ResultPasswordPolicy
import com.google.gson.Gson

public class PasswordPolicyUtil {

    companion object {

        private const val KEY_PWD_POLICY = "key_pwd_policy"

        /**
         * Delivers the cached policy first (if any), then refreshes it from the server
         * and updates the per-user cache.
         */
        @JvmStatic
        fun getPolicy(userId: String?, callback: (ResultPasswordPolicy) -> Unit) {

            // A null userId becomes the text "null" in the key, giving "null_key_pwd_policy", so
            // every call without a user shares one entry.
            val key: String = "${userId}_${KEY_PWD_POLICY}"
            // Unreadable cached JSON is only logged, and the server request below still runs.
            try {
                val value: String? = ClientStateManager.get(key)
                if (!value.isNullOrEmpty()) {
                    val gson: Gson = getAppGson()
                    val policyPwd: ResultPasswordPolicy? = gson.fromJson(value, ResultPasswordPolicy::class.java)
                    if (policyPwd != null) {
                        callback(policyPwd)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            SfaApi.sysPasswordPolicy(userId, object : HttpResponseHandler<ResultPasswordPolicy>(ResultPasswordPolicy::class.java) {
                override fun success(resultObj: ResultPasswordPolicy?) {
                    if (resultObj != null) {
                        callback(resultObj)
                        val gson: Gson = getAppGson()
                        ClientStateManager.put(key, gson.toJson(resultObj))
                    } else {
                        ClientStateManager.delete(key)
                    }
                }

                // On failure no callback runs, so the caller has at most the cached copy.
                override fun fail(code: Int, msg: String?) {

                }

            })
        }
    }
}
