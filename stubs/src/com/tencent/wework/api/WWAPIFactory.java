// Stand-in for the WeCom SDK (com.tencent.wework.api): no registry serves it. It talks to the WeCom app,
// which is not installed here: it looks for that app in the package manager, and sends no message.
package com.tencent.wework.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {
    private static final String WECOM_PACKAGE = "com.tencent.wework";

    public static IWWAPI createWWAPI(Context context) {
        return new WWAPI(context.getApplicationContext());
    }

    private static class WWAPI implements IWWAPI {
        private final Context context;

        WWAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String schema) {
            return isWWAppInstalled();
        }

        @Override
        public boolean isWWAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECOM_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
            return false;
        }
    }
}
