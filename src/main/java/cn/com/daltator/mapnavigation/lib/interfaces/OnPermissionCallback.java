/*
 * Result callback: onGranted with all true when nothing was refused; onDenied is optional and
 * empty by default.
 */
package cn.com.daltator.mapnavigation.lib.interfaces;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
