/*
 * Declares the binding type for the camera button strip, exposing eleven final view fields: a menu
 * LinearLayout and five pairs, each an ImageView with its LinearLayout parent. The protected
 * constructor stores the views a subclass mapped. The static inflate and bind factories all reach
 * the library's inflateInternal or bind with layout_camera_btn, supplying DataBindingUtil's
 * default component when the caller gives none.
 */
package cn.com.valnelor.lib_picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCameraBtnBinding extends ViewDataBinding {
    /**
     * Subclasses must follow this parameter order. The concrete binding passes slots
     * 3,2,5,4,7,6,9,8,11,10 and then 1, so each ImageView comes from the slot right after its
     * parent's.
     */
    protected LayoutCameraBtnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView alignLine
        , android.widget.LinearLayout alignLineParent
        , android.widget.ImageView baseHorizontal
        , android.widget.LinearLayout baseHorizontalParent
        , android.widget.ImageView ivFlash
        , android.widget.LinearLayout ivFlashParent
        , android.widget.ImageView ivSwitchCamera
        , android.widget.LinearLayout ivSwitchCameraParent
        , android.widget.ImageView ivSwitchExposure
        , android.widget.LinearLayout ivSwitchExposureParent
        , android.widget.LinearLayout vMenus
    ) {
        // The superclass receives the observable field count; each view reference is then stored
        // once and, being final, never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.alignLine = alignLine;
        this.alignLineParent = alignLineParent;
        this.baseHorizontal = baseHorizontal;
        this.baseHorizontalParent = baseHorizontalParent;
        this.ivFlash = ivFlash;
        this.ivFlashParent = ivFlashParent;
        this.ivSwitchCamera = ivSwitchCamera;
        this.ivSwitchCameraParent = ivSwitchCameraParent;
        this.ivSwitchExposure = ivSwitchExposure;
        this.ivSwitchExposureParent = ivSwitchExposureParent;
        this.vMenus = vMenus;
    }
    @NonNull
    public final android.widget.ImageView alignLine;
    @NonNull
    public final android.widget.LinearLayout alignLineParent;
    @NonNull
    public final android.widget.ImageView baseHorizontal;
    @NonNull
    public final android.widget.LinearLayout baseHorizontalParent;
    @NonNull
    public final android.widget.ImageView ivFlash;
    @NonNull
    public final android.widget.LinearLayout ivFlashParent;
    @NonNull
    public final android.widget.ImageView ivSwitchCamera;
    @NonNull
    public final android.widget.LinearLayout ivSwitchCameraParent;
    @NonNull
    public final android.widget.ImageView ivSwitchExposure;
    @NonNull
    public final android.widget.LinearLayout ivSwitchExposureParent;
    @NonNull
    public final android.widget.LinearLayout vMenus;
    @Nullable
    public static LayoutCameraBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root stands alone and
        // parent-only layout attributes on it are ignored.
        return LayoutCameraBtnBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutCameraBtnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater
            , cn.com.valnelor.lib_picture.R.layout.layout_camera_btn
            , null
            , false
            , bindingComponent);
    }
    @Nullable
    public static LayoutCameraBtnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, root supplies layout parameters; the view is added to it only when
        // attachToRoot is true.
        return LayoutCameraBtnBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutCameraBtnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutCameraBtnBinding>inflateInternal(inflater, cn.com.valnelor.lib_picture.R.layout.layout_camera_btn, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static LayoutCameraBtnBinding bind(@NonNull View view) {
        // Binds an existing view; the overload below casts the result to this type, so the view is
        // expected to come from layout_camera_btn.
        return LayoutCameraBtnBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutCameraBtnBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutCameraBtnBinding)ViewDataBinding.bind(bindingComponent, view, cn.com.valnelor.lib_picture.R.layout.layout_camera_btn);
    }
}
