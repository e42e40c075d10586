/*
 * Succeeds only for a non-empty status; the message is always the empty string.
 */
package bluemoon.com.lib_x5.bean;

import android.text.TextUtils;

public class LifeCycleRegistParam extends BaseParam {
    public String status;

    public LifeCycleRegistParam(String status) {
        this.status = status;
        isSuccess = !TextUtils.isEmpty(status);
        responesMsg = "";
    }
}
