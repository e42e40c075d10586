/*
 * Fetches the latest app version from the account service, caches it with its fetch time, and
 * decides whether to show an update dialog or let the caller's listener continue. checkVersion
 * resets state and starts a fetch. On success, the fetch either re-enters startCheckVersion
 * directly, when checkVersionNow was used, or posts a sticky EventBus event. startCheckVersion
 * refetches when nothing is cached or the cache is stale, and otherwise compares versions.
 * Mandatory updates end the process when the dialog is cancelled or the download fails.
 */
package cn.com.daltator.sfa.utils

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import android.widget.Toast

import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.lib_common.netRepo
import cn.com.daltator.lib_module.bean.EventId
import cn.com.daltator.lib_module.bean.MessageEvent
import cn.com.daltator.sfa.api.model.ResultVersionInfo
import cn.com.daltator.sfa.repo.bean.RequestLastVersion
import cn.com.daltator.sfa.repo.remote.account.AccountService
import cn.com.daltator.sfa.utils.manager.UpdateManager

import com.bluemoon.lib_sdk.utils.LibVersionUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import org.greenrobot.eventbus.EventBus

class CheckVersionHelper private constructor() {

    private val repo by lazy{
        netRepo.obtainRetrofitService(AccountService::class.java)
    }
    /**
     * When true, a successful fetch calls startCheckVersion at once instead of posting the sticky
     * event.
     */
    private var isNow = false
    /**
     * Set once a dialog has been shown or a fetch response was unusable; it stops repeat optional
     * dialogs, but a mandatory update is still shown.
     */
    private var isDialogShow = false
    private var mOnNextListener: OnNextListener? = null
    private var versionBean: ResultVersionInfo.LatestVersionBean? = null
    /**
     * True while a fetch is in flight, so startCheckVersion does not start a second one.
     */
    @Volatile
    private var waitLock: Boolean = false

    fun checkVersion(l: OnNextListener? = null) {
        mOnNextListener = l
        waitLock = false
        isDialogShow = false
        versionBean = null
        getLastVersion()
    }

    fun checkVersionNow(l: OnNextListener? = null){
        isNow = true
        checkVersion(l)
    }

    /**
     * 启动校验版本号
     */
    fun startCheckVersion() {
        // Returns early only when a cached optional update has already been shown. Otherwise, if
        // no fetch is running and the cache is missing or stale, it fetches and returns; for
        // example, a bean fetched 7,200,000 ms ago is past the limit and is refetched.
        if (versionBean == null || isMustUpdate() || !isDialogShow) {
            if (waitLock || (versionBean != null && !isTimeOut(versionBean!!))) {
            } else {
                getLastVersion()
                return
            }
        } else {
            return
        }
        // Reached with a fresh bean or while a fetch is in flight; in the second case, if there is
        // no bean, the listener continues with false.
        if (versionBean != null) {
            if (isNewVersion()) {
                showUpdateDialog(ActivityStack.getCurrentActivity(), versionBean, isMustUpdate())
            } else {
                mOnNextListener?.doNext(false)
            }
        }else{
            mOnNextListener?.doNext(false)
        }
    }

    private fun getLastVersion() {
        waitLock = true
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The request runs on Dispatchers.Default while the coroutine resumes on the main
                // thread, so the listener calls and the EventBus post happen on main.
                val res = supervisorScope {
                    this.async(Dispatchers.Default) {
                        repo?.getLastVersion(RequestLastVersion())
                    }
                }
                res.await().let {
                    waitLock = false
                    if (it != null && it.isSuccess && it.itemList != null) {
                        it.itemList?.let {
                            versionBean = it
                            // elapsedRealtime counts from boot and is unaffected by wall-clock
                            // changes, so isTimeOut measures real elapsed time.
                            it.timestamp = SystemClock.elapsedRealtime()
                            if (isNow){
                                startCheckVersion()
                            }else {
                                EventBus.getDefault()
                                        .postSticky(MessageEvent(EventId.REFRESH_AFTER_GET_VERSION))
                            }
                        }
                    } else {
                        isDialogShow = true
                        mOnNextListener?.doNext(false)
                    }
                }
            } catch (e: Exception) {
                // An exception clears the lock and lets the listener continue without blocking.
                e.printStackTrace()
                waitLock = false
                mOnNextListener?.doNext(false)
            }
        }
    }

    private fun isMustUpdate(): Boolean {
        if (versionBean != null) {
            return versionBean!!.mustUpdate == 1
        }
        return false
    }

    /**
     * Passes the fixed string 1.3.7 and the server version to LibVersionUtils.isNewerVersion; an
     * empty or null server version becomes 0.0.0.
     */
    fun isNewVersion(): Boolean = LibVersionUtils.isNewerVersion("1.3.7", if (TextUtils.isEmpty(versionBean?.version)) "0.0.0" else versionBean?.version)


    // Cached version info is considered stale after one hour
    private fun isTimeOut(result: ResultVersionInfo.LatestVersionBean): Boolean = SystemClock.elapsedRealtime() - result.timestamp!! > 3600000L


    private fun showUpdateDialog(activity: Activity?, result: ResultVersionInfo.LatestVersionBean?, isMustUpdate: Boolean) {
        // A mandatory update is shown every time, an optional one only if no dialog has been shown
        // yet; a non-null activity is required.
        if (isMustUpdate || !isDialogShow) {
            isDialogShow = true
            showUpdateDialog(activity!!, result, {
                if (isMustUpdate) {
                    exitApp(activity)
                } else {
                    mOnNextListener?.doNext(true)
                }
            }, {
                toUpdate(activity, result, isMustUpdate)
            })
        }
    }

    /**
     * Downloads from result.download; a cancel or failure exits for mandatory updates and
     * otherwise continues the listener with true.
     */
    private fun toUpdate(activity: Activity, result: ResultVersionInfo.LatestVersionBean?, isMustUpdate: Boolean) {
        UpdateManager(activity, result?.version, object : UpdateListener {
            override fun onCancel(url: String?) {
                if (isMustUpdate) {
                    exitApp(activity)
                } else {
                    mOnNextListener?.doNext(true)
                }
            }

            override fun onFailDown(url: String?) {
                Toast.makeText(activity, "下载失败，请检查网络！", Toast.LENGTH_LONG).show()
                if (isMustUpdate) {
                    exitApp(activity)
                } else {
                    mOnNextListener?.doNext(true)
                }
            }

            override fun onProgress(progress: Int) {
            }

            override fun onFinishDown(url: String?, filePath: String?) {
            }
        }).start(result?.download)
    }

    internal fun exitApp(activity: Activity) {
        System.exit(0)
    }

    fun clearListener() {
        mOnNextListener = null
    }

    interface OnNextListener {
        /**
         * lock is false when no dialog was shown, and true after the user leaves an optional
         * update.
         */
        fun doNext(lock: Boolean)
    }

    companion object {

        @JvmStatic
        fun getInstance(): CheckVersionHelper {
            return CheckVersionHolder.instance
        }
    }

    private object CheckVersionHolder {
        val instance = CheckVersionHelper()
    }
}
