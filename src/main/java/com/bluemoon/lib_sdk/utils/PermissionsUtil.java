/*
 * Runtime-permission helpers for fragments. One checks that a grant array holds only grants. The
 * other requests just the permissions not yet granted.
 */
package com.bluemoon.lib_sdk.utils;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的检查和申请
 */
public class PermissionsUtil {

    public static boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty array passes, so a request that returned no results counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 都已授予时返回true；否则申请缺少的权限，结果回到 fragment 的 onRequestPermissionsResult
     */
    public static boolean checkPermissions(Fragment fragment, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Only the missing permissions are requested. A false return means the caller must wait
        // for the fragment's onRequestPermissionsResult.
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }
}
