/*
 * View model for a rights-based menu, per-menu unread counts, a latest message and a must-read
 * notice list, all fetched from SfaService inside viewModelScope. A menu load posts the rights and
 * maps them to menu entities through MenuManager. It then starts the count request, so counts
 * follow every menu load that returns rights. Views observe the LiveData fields; finishLoadAni and
 * unreadMsgRequestFinished mark the end of the menu and count requests.
 */
package cn.com.daltator.sfa.module.main.vm

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.request
import cn.com.daltator.sfa.WebViewActivity
import cn.com.daltator.sfa.api.model.ModelNum
import cn.com.daltator.sfa.api.model.ResultUserRight
import cn.com.daltator.sfa.api.model.message.ResultInfos
import cn.com.daltator.sfa.common.menu.MainMenuLayer1Entity
import cn.com.daltator.sfa.common.menu.MenuManager
import cn.com.daltator.sfa.repo.bean.ResultNewMessageInfo
import cn.com.daltator.sfa.repo.remote.sfa.SfaService
import cn.com.daltator.sfa.utils.H5UrlConstants
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 首页“应用”VM：菜单权限、菜单角标、最新消息与必读通知
 */
class IndexViewModel @Inject constructor(private val repo: SfaService) : BaseViewModel() {

    val resultUserRight = MutableLiveData<ResultUserRight.RightsBean>()
    val menuData = MutableLiveData<List<MainMenuLayer1Entity>>()
    val modelNum = MutableLiveData<List<ModelNum>>()
    val newMessage = MutableLiveData<ResultNewMessageInfo>()
    val mustReadMsg = MutableLiveData<List<ResultInfos.Info>>()
    val finishLoadAni = MutableLiveData<Boolean>()
    val unreadMsgRequestFinished = MutableLiveData<Boolean>()

    /** 菜单权限：先读缓存快速展示（readCache），返回后再取角标 */
    fun getRightData(isShowLoading: Boolean, readCache: Boolean = true) {
        // Example: readCache = false sends "0", the same as getMenu().
        loadMenu(isShowLoading, if (readCache) "1" else "0")
    }

    /** 从服务器取最新菜单并存入缓存 */
    fun getMenu(isShowLoading: Boolean) {
        loadMenu(isShowLoading, "0")
    }

    private fun loadMenu(isShowLoading: Boolean, readCache: String) {
        viewModelScope.launch {
            // onCompleted sets finishLoadAni whether or not the result carries rights.
            val result = request(showLoading = isShowLoading, onCompleted = { finishLoadAni.value = true }) {
                repo.getMenuData(isReadCache = readCache)
            }
            // A null result or rightsList leaves every field unchanged and skips the count
            // request.
            result?.rightsList?.let {
                resultUserRight.value = it
                menuData.value = MenuManager.getInstance().getMainMenuData(it)
                // The count request starts only after menuData has been posted.
                getNumData()
            }
        }
    }

    /** 各菜单的未读数 */
    fun getNumData() {
        viewModelScope.launch {
            val result = request(showLoading = false) { repo.getAppRightsNotReadCount() }
            // A null result keeps the previous counts.
            result?.menuCountList?.let { modelNum.value = it }
            // Set on every completion, even when no counts arrived.
            unreadMsgRequestFinished.value = true
        }
    }

    /** 最新消息（滚动条）和必读通知 */
    fun getNoticeData() {
        viewModelScope.launch {
            // The two requests run one after the other in one coroutine; the second runs even if
            // the first returns null.
            request(showLoading = false) { repo.getNewMessage() }?.let { newMessage.value = it }
            request(showLoading = false) { repo.getMustReadInfoList() }?.getInfoList()?.let { mustReadMsg.value = it }
        }
    }

    /** 点击最新消息：打开信息中心 */
    fun newsClick(view: View) {
        // A context that is not an Activity is passed on as null.
        WebViewActivity.startAction(view.context as? Activity, H5UrlConstants.INFO_CENTER, null)
    }
}
