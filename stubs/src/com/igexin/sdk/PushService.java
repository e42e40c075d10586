// Stand-in for Getui push (com.igexin.sdk): the SDK's push service, which keeps the connection to Getui's
// server; here there is none, so it does nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
