/*
 * Stateless helpers for launching system and scan screens, reading push extras and small view
 * setup, exposed as Java statics through @JvmStatic. The object holds no fields. The one lasting
 * effect is the adapter observer that setEmptyView registers, which ties the empty view's
 * visibility to the adapter from then on.
 */
package cn.com.daltator.sfa.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.sfa.module.main.MainActivity
import cn.com.daltator.sfa.module.scan.ScanCardActivity
import com.bluemoon.lib_sdk.utils.LibPublicUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object PublicUtil {

    /** 当前最上层页面是否为首页 */
    @JvmStatic
    fun isTopMainActivity(): Boolean = ActivityStack.getCurrentActivity() is MainActivity

    /** 推送跳转的菜单编码 */
    @JvmStatic
    fun getPushView(intent: Intent?): String? = intent?.getStringExtra(NotificationUtil.CLICK_VIEW)

    /** 推送跳转的网页地址 */
    @JvmStatic
    fun getPushUrl(intent: Intent?): String? = intent?.getStringExtra(NotificationUtil.CLICK_URL)

    /** 打开扫一扫，识别结果以 result 回到 requestCode */
    @JvmStatic
    fun openScanCard(activity: Activity, title: String?, isShowLight: Boolean, requestCode: Int) {
        val intent = Intent(activity, ScanCardActivity::class.java)
            .putExtra("title", title).putExtra("isShowLight", isShowLight)
        // startActivityForResult delivers the scan answer to the caller's onActivityResult under
        // this same requestCode, so the caller must handle it there.
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun isFastDoubleClick(interval: Long): Boolean = LibPublicUtil.isFastDoubleClick(interval)

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** 打开本应用的通知设置 */
    @JvmStatic
    fun gotoMsg(context: Context) {
        // The package is put both under the Settings constant and under the plain
        // "app_package"/"app_uid" keys, so the one Intent carries it under either set of names.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .putExtra("app_package", context.packageName)
            .putExtra("app_uid", context.applicationInfo.uid)
        // If no activity handles the notification-settings action, the same Intent becomes the
        // app-details screen, which takes the package as a package: Uri instead of an extra.
        if (intent.resolveActivity(context.packageManager) == null) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        // NEW_TASK is added because the Context may not be an Activity, and starting an activity
        // from such a Context requires it.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** 本应用是否有任务栈在运行 */
    @JvmStatic
    fun isAppRunning(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // appTasks lists only tasks created by this app, so the result is true when any of them
        // has a base activity from this package, and false when there are none.
        return am.appTasks.any { it.taskInfo.baseActivity?.packageName == context.packageName }
    }

    /** 预加载请求的回调：只为建立连接，结果不处理 */
    @JvmStatic
    fun getCb(): Callback<Void> = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
        }
    }

    /** 列表为空时显示提示文字，点击提示重新加载 */
    @JvmStatic
    fun setEmptyView(recyclerView: RecyclerView?, text: String?, retry: () -> Unit) {
        val parent = recyclerView?.parent as? android.view.ViewGroup ?: return
        val emptyView = TextView(recyclerView.context)
        emptyView.text = if (text.isNullOrEmpty()) "暂无数据，点击重试" else text
        emptyView.gravity = android.view.Gravity.CENTER
        emptyView.visibility = View.GONE
        emptyView.setOnClickListener { retry() }
        // The empty view is inserted right after the list, with the list's own layout params, so
        // it takes the same place in the parent when the two swap visibility.
        parent.addView(emptyView, parent.indexOfChild(recyclerView) + 1, recyclerView.layoutParams)
        // The adapter must be attached before this call: without one the empty view is still added
        // but nothing ever makes it visible.
        val adapter = recyclerView.adapter ?: return
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so the swap follows notifyDataSetChanged; item-range
            // notifications leave both visibilities as they were.
            override fun onChanged() {
                val empty = adapter.itemCount == 0
                emptyView.visibility = if (empty) View.VISIBLE else View.GONE
                recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
            }
        })
    }

    @JvmStatic
    fun setTextHighLightWithClick(textView: TextView?, text: String, key: String, color: Int, underline: Boolean, listener: View.OnClickListener?) {
        textView ?: return
        SpannableStringUtil.setClickSpanText(textView, text, key, color, underline, false) { listener?.onClick(textView) }
    }

    /** 新版本说明，无说明时为空串 */
    @JvmStatic
    fun getCheckVersionDescription(description: String?): String = description ?: ""
}
