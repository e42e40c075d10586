/*
 * Checks the device for root or an amp proxy through CheckUtils, reports such an environment for
 * the logged-in user, and blocks the app with a dialog unless the user is cached as whitelisted.
 * checkOperate sets the shared exceptionEnv flag and sends the report. checkAppCanUse decides from
 * the cached whitelist value, then refreshes that cache from the server, so the new answer only
 * affects the next check.
 */
package cn.com.daltator.sfa.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.WebViewActivity
import cn.com.daltator.sfa.api.http.HttpResponseHandler
import cn.com.daltator.sfa.api.http.SfaNewApi
import cn.com.daltator.sfa.api.model.ResultWhiteUser
import cn.com.daltator.sfa.ui.dialog.CommonAlertDialog
import cn.com.daltator.sfa.utils.check.CheckUtils

/**
 * 设备环境监测 封装类
 */
class CheckEnvUtil {
    companion object {
        /**
         * Stays false until checkOperate has run; it holds the result of the latest run.
         */
        var exceptionEnv = false

        // root检测
        fun isRootEnv(): Boolean {
            // An exception during root detection counts as not rooted, so it neither raises
            // exceptionEnv nor causes a report.
            return try {
                CheckUtils.isDeviceRooted()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        // amp检测
        fun isAmpEnv(): Boolean {
            return CheckUtils.isAmProxy()
        }

        /**
         * 环境检测 上报
         */
        fun checkOperate() {
            val ampEnv = isAmpEnv()
            val rootEnv = isRootEnv()
            exceptionEnv = rootEnv || ampEnv
            if (exceptionEnv) {
                // When both checks hit, amp wins: rooted plus amp reports 1, and root alone
                // reports 2.
                val type = if (ampEnv) 1 else 2
                // Without a user id nothing is sent. Both callbacks ignore the outcome, so a
                // failed report is not retried.
                if (!ClientStateManager.getUserId().isNullOrEmpty()) {
                    SfaNewApi.checkInExceptionRecord(ClientStateManager.getUserId(), type,
                        object : HttpResponseHandler<Any>(Any::class.java) {
                            override fun success(resultObj: Any?) { }
                            override fun fail(code: Int, msg: String?) { }
                        })
                }
            }
        }

        fun checkAppCanUse(activity: FragmentActivity) {
            if (isAmpEnv()) {
                val key = "${ClientStateManager.getUserId()}_white_user"
                // The decision uses the stored value before the server answers. A user with no
                // cached "true" sees the dialog on this check even if the request below then marks
                // them whitelisted.
                if (("true" != ClientStateManager.get(key))) {
                    showCanNotUseDialog(activity)
                }
                checkIsWhiteUserRequest {
                    // A failed request (-1) keeps the cached value, so a stored "true" survives a
                    // network error.
                    if (it != -1) {
                        val v = if (it == 1) "true" else "false"
                        ClientStateManager.put(key, v)
                    }
                }
            }
        }

        fun showCanNotUseDialog(activity: FragmentActivity) {
            CommonAlertDialog().build(
                "提示",
                "系统检测到您正在使用第三方程序运行${activity.getString(R.string.app_name)}，请卸载相关应用后再登录。若仍有问题，可提交工单反馈。",
                { ActivityStack.finishAllActivity() }, {
                    val url = String.format("https://workorder.example/%s",
                        "FE/angue/workOrder/newWorkOrderQuick?isHideTitle=true&source=sfa")
                    WebViewActivity.startAction(activity as Activity, url, null, null)
                }
            ).setCancelClickHideDialog(false)
                .setOkText("关闭")
                .setCancelText("提交工单")
                .show(activity.supportFragmentManager)
        }

        fun checkIsWhiteUserRequest(callback: (Int) -> Unit) {
            SfaNewApi.checkLocationCheckInWhite(object : HttpResponseHandler<ResultWhiteUser.DataEntity>
            (ResultWhiteUser.DataEntity::class.java) {
                override fun success(resultObj: ResultWhiteUser.DataEntity?) {
                    // A null result and a false isWhiteUser both map to 0, so only an explicit
                    // true stores "true".
                    if (resultObj?.isWhiteUser == true) {
                        callback.invoke(1)
                    } else {
                        callback.invoke(0)
                    }
                }
                override fun fail(code: Int, msg: String?) { callback.invoke(-1) }
            })
        }

    }
}
