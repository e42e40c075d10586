/*
 * Declares the binding type for the alignment-line layout, holding its single root FrameLayout as
 * a final field and offering static factories. Every factory ends in the library's inflateInternal
 * or bind with the layout_align_line resource. The overloads without a component supply
 * DataBindingUtil's default one, and a concrete subclass fills the field through the protected
 * constructor.
 */
package cn.com.valnelor.lib_picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAlignLineBinding extends ViewDataBinding {
    /**
     * Subclasses pass the mapped root view and their count of observable local fields straight
     * through.
     */
    protected LayoutAlignLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout layoutAlignLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAlignLine = layoutAlignLine;
    }
    @NonNull
    public final android.widget.FrameLayout layoutAlignLine;
    @Nullable
    public static LayoutAlignLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and any parent-specific layout
        // attributes on it are not applied.
        return LayoutAlignLineBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutAlignLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater
            , cn.com.valnelor.lib_picture.R.layout.layout_align_line
            , null
            , false
            , bindingComponent);
    }
    @Nullable
    public static LayoutAlignLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true; with a non-null root and false, root
        // still supplies the layout parameters.
        return LayoutAlignLineBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutAlignLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutAlignLineBinding>inflateInternal(inflater, cn.com.valnelor.lib_picture.R.layout.layout_align_line, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static LayoutAlignLineBinding bind(@NonNull View view) {
        // Binds a view already inflated from layout_align_line; the overload below casts the
        // result on that assumption.
        return LayoutAlignLineBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**  This version is deprecated. */
    @Deprecated
    @Nullable
    public static LayoutAlignLineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutAlignLineBinding)ViewDataBinding.bind(bindingComponent, view, cn.com.valnelor.lib_picture.R.layout.layout_align_line);
    }
}
