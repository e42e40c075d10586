/*
 * Handles push SDK callbacks through the GTIntentService base class. Transmitted message payloads
 * are decoded to text, parsed as JSON into a PushItem and shown as a clickable notification, but
 * only when contParam is present. The client id the SDK delivers is stored in ClientStateManager.
 * All other callbacks only log or do nothing.
 */
package cn.com.daltator.sfa.utils.service

import android.app.Notification
import android.content.Context
import cn.com.daltator.liblog.LogUtils
import cn.com.daltator.sfa.api.model.PushItem
import cn.com.daltator.sfa.utils.NotificationUtil
import cn.com.daltator.sfa.utils.manager.ClientStateManager
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage

class BMIntentService : GTIntentService() {

    override fun onReceiveServicePid(context: Context, pid: Int) {
        LogUtils.d(TAG, "onReceiveServicePid -> pid = " + pid)
    }

    override fun onReceiveMessageData(context: Context, gtTransmitMessage: GTTransmitMessage) {
        val payload = gtTransmitMessage.payload
        if (payload == null
        ) {
            LogUtils.d(TAG, "receiver payload = null")
        } else {
            // String(ByteArray) decodes with the platform default charset, which is UTF-8 on
            // Android.
            val data = String(payload)
            LogUtils.d(TAG, "receiver payload = $data")
            try {
                // Parse errors are caught below and dropped, so a malformed payload produces no
                // notification.
                val item = FastJsonInstrumentation.parseObject(data, PushItem::class.java)
                if (item?.contParam != null) {
                    NotificationUtil.showNotification(
                        context,
                        getNotification(context, item)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null only for a null item. Otherwise the title, the description and contParam's view
     * and url are passed to getClickNotify.
     */
    private fun getNotification(context: Context, item: PushItem?): Notification? {
        if (item == null) return null
        val title = item.title
        val description = item.description
        var uri: String? = null
        var url: String? = null
        val contParam = item.contParam
        if (contParam != null) {
            uri = contParam.view
            url = contParam.url

        }
        return NotificationUtil.getClickNotify(context, title, description, uri, url)
    }

    override fun onReceiveOnlineState(context: Context, online: Boolean) {
        LogUtils.d(TAG, "onReceiveOnlineState -> " + (if (online) "online" else "offline"))
    }

    override fun onReceiveCommandResult(context: Context, gtCmdMessage: GTCmdMessage) {
        LogUtils.d(TAG, "onReceiveCommandResult -> " + gtCmdMessage)
    }

    /**
     * Arrivals and clicks of SDK-displayed notification messages are ignored here.
     */
    override fun onNotificationMessageArrived(
        context: Context,
        gtNotificationMessage: GTNotificationMessage
    ) {

    }

    override fun onNotificationMessageClicked(
        context: Context,
        gtNotificationMessage: GTNotificationMessage
    ) {

    }

    override fun onReceiveClientId(context: Context, clientid: String) {
        LogUtils.d(TAG, "onReceiveClientId -> clientid = $clientid")
        // Stores the id so other code can read it from ClientStateManager.
        ClientStateManager.setClientId(clientid)
    }


}
