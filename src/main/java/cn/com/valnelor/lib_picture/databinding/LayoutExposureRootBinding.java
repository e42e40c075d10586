/*
 * Declares the binding type for the first exposure layout, with a RelativeLayout root and a
 * ProgressBar as final fields. Each static inflate or bind factory ends in the library's
 * inflateInternal or bind with layout_exposure_root. The overloads without a component supply
 * DataBindingUtil's default one. Its shape matches the second exposure layout's binding, but it
 * names a different layout resource, so the two are not interchangeable.
 */
package cn.com.valnelor.lib_picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutExposureRootBinding extends ViewDataBinding {
    /**
     * A concrete subclass must pass the root first and the ProgressBar second; the fields are
     * final, so they are set only here.
     */
    protected LayoutExposureRootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout layoutExposureRoot
        , android.widget.ProgressBar sbExposure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutExposureRoot = layoutExposureRoot;
        this.sbExposure = sbExposure;
    }
    @NonNull
    public final android.widget.RelativeLayout layoutExposureRoot;
    @NonNull
    public final android.widget.ProgressBar sbExposure;
    @Nullable
    public static LayoutExposureRootBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and parent-specific layout
        // attributes are dropped.
        return LayoutExposureRootBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutExposureRootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater
            , cn.com.valnelor.lib_picture.R.layout.layout_exposure_root
            , null
            , false
            , bindingComponent);
    }
    @Nullable
    public static LayoutExposureRootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets it supply layout parameters; attachToRoot decides whether the view
        // is also added to it.
        return LayoutExposureRootBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutExposureRootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutExposureRootBinding>inflateInternal(inflater, cn.com.valnelor.lib_picture.R.layout.layout_exposure_root, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static LayoutExposureRootBinding bind(@NonNull View view) {
        // The overload below casts to this type, so the view passed in is expected to be inflated
        // from layout_exposure_root.
        return LayoutExposureRootBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutExposureRootBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutExposureRootBinding)ViewDataBinding.bind(bindingComponent, view, cn.com.valnelor.lib_picture.R.layout.layout_exposure_root);
    }
}
