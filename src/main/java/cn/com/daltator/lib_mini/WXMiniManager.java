/*
 * Opens or shares a mini program through the WeChat Open SDK for a given app id. Both paths first
 * get an API object, which registers the app id. When the app is not installed they get null after
 * a toast, and then return false. Opening sends a launch request; sharing builds a media message
 * from the item, sends it to a chat session and shows a toast if sending fails.
 */
package cn.com.daltator.lib_mini;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 通过微信打开、分享小程序；没有安装微信时提示并返回false
 */
public class WXMiniManager {
    private final Context context;

    public WXMiniManager(Context context) {
        this.context = context;
    }

    private IWXAPI getApi(String appId) {
        if (!WXMiniUtil.isExistWeiXin(context)) {
            Toast.makeText(context, R.string.not_found_weixin, Toast.LENGTH_SHORT).show();
            return null;
        }
        // A new API object is created and registered on every call, so each request uses the app
        // id passed in.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    public boolean openWxMini(WXMiniItem item, String appId) {
        IWXAPI api = getApi(appId);
        if (api == null) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = item.getUserName();
        req.path = item.getPath();
        req.miniprogramType = item.getMiniprogramType();
        // Returns what sendReq reports; unlike sharing, no toast is shown here when it is false.
        return api.sendReq(req);
    }

    public boolean shareWXMini(WXMiniItem item, String appId) {
        IWXAPI api = getApi(appId);
        if (api == null) {
            return false;
        }
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = item.getWebpageUrl();
        object.userName = item.getUserName();
        object.path = item.getPath();
        object.miniprogramType = item.getMiniprogramType();
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = item.getTitle();
        message.description = item.getDescription();
        message.thumbData = item.getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WXMiniUtil.buildTransaction("miniProgram");
        req.message = message;
        // Targets a chat conversation as the share destination.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        boolean shared = api.sendReq(req);
        if (!shared) {
            Toast.makeText(context, R.string.mini_share_fail, Toast.LENGTH_SHORT).show();
        }
        return shared;
    }
}
