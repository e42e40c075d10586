/*
 * Base activity for map picking screens that passes lifecycle calls on to the subclass's MapView,
 * runs permission requests and hides the keyboard. requirePermission asks only for missing
 * permissions and keeps the callback; onRequestPermissionsResult sorts the answers, reports them
 * and clears the callback.
 */
package cn.com.daltator.mapnavigation.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.com.daltator.mapnavigation.lib.interfaces.OnPermissionCallback;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选址页面的基类：持有地图，转发地图生命周期，申请权限，收起键盘
 */
public abstract class BaseMapActivity2 extends AppCompatActivity {
    /**
     * Marks permission results as belonging to this activity; results with any other code are
     * ignored.
     */
    private static final int PERMISSION_CODE = 102;

    protected MapView mapView;
    protected AMap map;
    /**
     * Callback of the pending request; a second request made before the result arrives replaces
     * it.
     */
    private OnPermissionCallback permissionCallback;

    public MapView getMapView() {
        return mapView;
    }

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }

    public AMap getMap() {
        return map;
    }

    public void setMap(AMap map) {
        this.map = map;
    }

    /**
     * 已有全部权限时直接回调onGranted，否则向系统申请，结果在onRequestPermissionsResult中回调
     */
    public void requirePermission(Context context, boolean isMust, OnPermissionCallback callback, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // All held: onGranted runs at once with the full list and true, and no dialog is shown; an
        // empty list also ends here.
        if (denied.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        permissionCallback = callback;
        // Only the missing ones are asked for: with camera held and location missing, just
        // location is requested.
        ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_CODE || permissionCallback == null) {
            return;
        }
        OnPermissionCallback callback = permissionCallback;
        // Cleared before dispatch so the callback may start a new request.
        permissionCallback = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                // A denied permission with no rationale to show was set to not ask again; any one
                // such permission makes never true.
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
        }
        // The arrays hold only what was requested, so in the example onGranted gets just location;
        // a canceled request has empty arrays and ends in onDenied with an empty list and never
        // false.
        if (denied.isEmpty() && permissions.length > 0) {
            callback.onGranted(Arrays.asList(permissions), true);
        } else {
            if (!granted.isEmpty()) {
                // Partial result: the granted ones go out with all false, then the denied ones.
                callback.onGranted(granted, false);
            }
            callback.onDenied(denied, never);
        }
    }

    public void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mapView stays null until a subclass sets it, so each lifecycle forward checks it first.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
