// Stand-in for XXPermissions (com.hjq.permissions): no registry serves it.
package com.hjq.permissions;

import android.app.Activity;
import java.util.List;

public interface IPermissionInterceptor {
    /**
     * Requests nothing and never calls back, unlike XXPermissions, whose default asks the system.
     */
    default void requestPermissions(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
    }

    default void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                    boolean all, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    default void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                   boolean never, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }
}
