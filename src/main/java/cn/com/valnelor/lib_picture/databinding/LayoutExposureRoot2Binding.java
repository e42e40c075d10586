/*
 * Declares the binding type for the second exposure layout, holding its RelativeLayout root and a
 * ProgressBar as final fields. Static inflate and bind factories pass layout_exposure_root2 to the
 * library's inflateInternal or bind. The overloads without a component fill in DataBindingUtil's
 * default one, and the protected constructor stores the views a concrete subclass mapped.
 */
package cn.com.valnelor.lib_picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutExposureRoot2Binding extends ViewDataBinding {
    /**
     * Parameter order matters: the concrete subclass passes slot 0 as the root and slot 1 as the
     * ProgressBar.
     */
    protected LayoutExposureRoot2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout layoutExposureRoot2
        , android.widget.ProgressBar sbExposure2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutExposureRoot2 = layoutExposureRoot2;
        this.sbExposure2 = sbExposure2;
    }
    @NonNull
    public final android.widget.RelativeLayout layoutExposureRoot2;
    @NonNull
    public final android.widget.ProgressBar sbExposure2;
    @Nullable
    public static LayoutExposureRoot2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so parent-dependent layout attributes on the root are
        // not applied.
        return LayoutExposureRoot2Binding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutExposureRoot2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater
            , cn.com.valnelor.lib_picture.R.layout.layout_exposure_root2
            , null
            , false
            , bindingComponent);
    }
    @Nullable
    public static LayoutExposureRoot2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root provides layout parameters; the result is added to it only when
        // attachToRoot is true.
        return LayoutExposureRoot2Binding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutExposureRoot2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutExposureRoot2Binding>inflateInternal(inflater, cn.com.valnelor.lib_picture.R.layout.layout_exposure_root2, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static LayoutExposureRoot2Binding bind(@NonNull View view) {
        // Wraps an already inflated view; the overload below casts the result to this type, so the
        // view is expected to come from layout_exposure_root2.
        return LayoutExposureRoot2Binding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutExposureRoot2Binding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (LayoutExposureRoot2Binding)ViewDataBinding.bind(bindingComponent, view, cn.com.valnelor.lib_picture.R.layout.layout_exposure_root2);
    }
}
