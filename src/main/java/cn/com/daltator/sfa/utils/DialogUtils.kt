/*
 * Dialog helpers. The token-expiry dialog clears client state and, in its callback, opens the
 * login screen and finishes the current activity. The date picker starts from a yyyy-MM-dd string
 * or today. showUpdateDialog adapts two no-argument lambdas to DialogUtil's two-argument
 * callbacks.
 */
package cn.com.daltator.sfa.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import cn.com.daltator.lib_common.util.showTokenExpireDialog
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.api.model.ResultVersionInfo
import java.text.SimpleDateFormat
import java.util.Calendar

object DialogUtils {

    /**
     * Resolved by class name at run time, so renaming or moving that activity is not caught at
     * compile time.
     */
    private const val LOGIN_ACTIVITY = "cn.com.daltator.sfa.module.account.login.LoginActivity"

    /** token失效：清除登录状态，提示后回到登录页 */
    @JvmStatic
    fun showTokenInvalidDialog(context: Context?) {
        // A null or non-Activity context does nothing, and state is not cleared either.
        val activity = context as? Activity ?: return
        // Cleared before the dialog appears, whatever the user then does.
        ClientStateManager.clearData()
        activity.showTokenExpireDialog {
            activity.startActivity(Intent().setClassName(activity, LOGIN_ACTIVITY))
            activity.finish()
        }
    }

    /** 日期选择，初始日期取 content（yyyy-MM-dd），无法解析时取今天 */
    @JvmStatic
    fun showDataPickerDialog(context: Context?, content: String?, listener: DatePickerDialog.OnDateSetListener) {
        context ?: return
        val calendar = Calendar.getInstance()
        // A null content fails at !! and an unparseable one fails at parse; both leave today's
        // date, and lenient parsing rolls an out-of-range day into the next month.
        runCatching { SimpleDateFormat("yyyy-MM-dd").parse(content!!) }.getOrNull()?.let { calendar.time = it }
        DatePickerDialog(
            context, listener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }
}

/** 新版本提示框：cancel 为暂不更新，confirm 为立即更新 */
fun showUpdateDialog(activity: Activity, result: ResultVersionInfo.LatestVersionBean?, cancel: () -> Unit, confirm: () -> Unit) =
    DialogUtil.showUpdateDialog(activity, result, { _, _ -> confirm() }, { _, _ -> cancel() })
