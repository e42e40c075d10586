/*
 * Declares the abstract binding for the activity_write_bind_info layout, with its
 * WriteBindInfoViewModel kept in mVm for a concrete subclass to bind. Static factories either
 * inflate that layout or bind an existing view to it, and setVm is left for the subclass to
 * implement.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.scan.WriteBindInfoViewModel;

public abstract class ActivityWriteBindInfoBinding extends ViewDataBinding {
    @Bindable
    protected WriteBindInfoViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected ActivityWriteBindInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable WriteBindInfoViewModel vm);

    @Nullable
    public WriteBindInfoViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityWriteBindInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component; the
        // component-taking overloads are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWriteBindInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWriteBindInfoBinding>inflateInternal(inflater, R.layout.activity_write_bind_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWriteBindInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWriteBindInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller is responsible for placing
        // the returned root.
        return ViewDataBinding.<ActivityWriteBindInfoBinding>inflateInternal(inflater, R.layout.activity_write_bind_info, null, false, component);
    }

    public static ActivityWriteBindInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWriteBindInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The general binding for this view and layout id is cast to this type before it is
        // returned.
        return (ActivityWriteBindInfoBinding)bind(component, view, R.layout.activity_write_bind_info);
    }
}
