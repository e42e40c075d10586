/*
 * Has no UI: onCreate hands the launching Intent to the WeChat SDK, which reports back through
 * onReq or onResp, and then finishes. Only an invoice-card response is acted on. It is turned into
 * a DataParam and posted on the default EventBus as a string.
 */
package cn.com.daltator.sfa.wxapi

import android.app.Activity
import android.os.Bundle
import bluemoon.com.lib_x5.bean.DataParam
import bluemoon.com.lib_x5.event.GetWXInoviceEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信回调：微信以 <包名>.wxapi.WXEntryActivity 把请求的结果交回本应用
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(intent, this)
        // Finishing right after handling keeps this pass-through screen off the back stack.
        finish()
    }

    /**
     * Requests that WeChat starts are ignored.
     */
    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // 选择发票的结果回传给H5
        if (resp is ChooseCardFromWXCardPackage.Resp) {
            val param = if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                DataParam(true, null, DataParam.Data(resp.cardItemList, resp.errCode, resp.errStr, resp.type))
            } else {
                // WeChat's own errStr wins; without one, a user cancel gets the cancel text and
                // every other code the generic failure text.
                DataParam(false, resp.errStr ?: if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) "取消选择发票" else "获取发票失败", null)
            }
            // Subscribers receive param.toString(), not the DataParam object.
            EventBus.getDefault().post(GetWXInoviceEvent(param.toString()))
        }
    }
}
