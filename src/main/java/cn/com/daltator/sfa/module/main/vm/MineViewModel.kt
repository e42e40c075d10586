/*
 * Backs a profile screen by exposing LiveData for the user, cache size and version, plus
 * Event-wrapped string keys that the UI observes to navigate or show dialogs. The button handlers
 * only post these keys. The data loaders run on viewModelScope: loadUserInfo and doLogout go
 * through request, and loadCacheSize measures the cache on the IO dispatcher. doLogout clears both
 * client-state managers only after the server replies.
 */
package cn.com.daltator.sfa.module.main.vm

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.Event
import cn.com.daltator.lib_module.viewmodel.request
import cn.com.daltator.sfa.api.model.User
import cn.com.daltator.sfa.repo.bean.RequestLogout
import cn.com.daltator.sfa.repo.remote.account.AccountService
import cn.com.daltator.sfa.utils.CacheUtil

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineViewModel @Inject constructor(val repo: AccountService) : BaseViewModel() {

    /**用户信息*/
    val userInfo = MutableLiveData<User>()

    /**事件处理*/
    val event = MutableLiveData<Event<String>>()

    /**显示提醒弹框*/
    val dialog = MutableLiveData<Event<String>>()

    /**缓存大小*/
    val cacheSize = MutableLiveData<String>()

    /**计算缓存大小*/
    fun loadCacheSize(context: Context) {
        // The job is tied to the ViewModel's lifetime, and the size string is computed off the
        // main thread by getCacheSize.
        viewModelScope.launch(block = {
            cacheSize.postValue(getCacheSize(context))
        })
    }

    /**
     * Runs the cache scan on the IO dispatcher and resumes the caller on its original dispatcher
     * with the result.
     */
    suspend fun getCacheSize(context: Context): String =
        withContext(Dispatchers.IO) {
            CacheUtil.getBlueMoonCacheSize(context)
        }

    /**版本号*/
    val version = MutableLiveData("1.3.7(93)")

    /**是否有新版本*/
    val hasNewVersion = MutableLiveData(false)


    /**修改密码*/
    fun changePwd() {
        // Assigning value directly must happen on the main thread; the observer maps this key to
        // the password screen.
        event.value = Event("TO_CHANGE_PWD")
    }

    /**清除缓存*/
    fun clearCache() {
        event.value = Event("SHOW_CLEAR_CACHE")
    }

    /**版本更新*/
    fun checkVersion() {
        event.value = Event("CHECK_FOR_UPDATE")
    }

    /**系统设置*/
    fun setting() {
        event.value = Event("TO_SETTING")
    }

    /**退出*/
    fun logout() {
        event.value = Event("SHOW_LOGOUT_DIALOG")
    }

    /**加载个人信息*/
    fun loadUserInfo() {
        viewModelScope.launch {
            // A null result leaves userInfo and the stored user id unchanged.
            val info = request { repo.getUserInfo() }
            if (info != null) {
                userInfo.value = info.user
                // Saves the account as user id only when none is stored yet and the account is
                // non-empty, so an existing id is never overwritten.
                if (TextUtils.isEmpty(ClientStateManager.getUserId()) && !TextUtils.isEmpty(info.user.account)) {
                    ClientStateManager.setUserId(info.user.account)
                }
            }
        }
    }

    fun doLogout() {
        viewModelScope.launch {
            val result = request { repo.logout(RequestLogout()) }
            // On a null result, nothing is cleared and the user remains signed in locally.
            if (result != null) {
                // clear both the app-level and the library-level client state
                cn.com.daltator.sfa.utils.manager.ClientStateManager.clearData()
                ClientStateManager.clearData()
                // Posted after both clears so that observers reacting to LOGOUT see empty client
                // state.
                event.value = Event("LOGOUT")
            }
        }
    }

    fun showQrCode() {
        event.value = Event("SHOW_QR_CODE")
    }



}
