/*
 * Responds only to "click_action" broadcasts by opening an activity with the intent's view and url
 * extras. It goes to MainActivity when the app is running and a login token exists; otherwise it
 * uses AppStartActivity's start intent.
 */
package cn.com.daltator.sfa.utils.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.com.daltator.liblog.LogUtils
import cn.com.daltator.sfa.AppStartActivity
import cn.com.daltator.sfa.module.main.MainActivity
import cn.com.daltator.sfa.utils.PublicUtil
import cn.com.daltator.sfa.utils.manager.ClientStateManager

class BMNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "click_action") {
            val view = intent.getStringExtra("view")
            val url = intent.getStringExtra("url")

            LogUtils.d("click view===>$view\nurl==>$url")
            val loginToken = ClientStateManager.getLoginToken()
            val i: Intent =
                if (PublicUtil.isAppRunning(context) && !TextUtils.isEmpty(loginToken)) {
                    Intent(context, MainActivity::class.java)
                } else AppStartActivity.getStartIntent(context)
            i.putExtra("view", view)
            i.putExtra("url", url)
            // NEW_TASK is needed because a BroadcastReceiver's context is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)

        }
    }


}
