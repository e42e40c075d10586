/*
 * Declares the abstract binding for the activity_tnc_manger layout, holding a TncMangerViewModel
 * in mVm. Its static inflate and bind methods create an instance for that layout or attach one to
 * an existing view, and a concrete subclass implements setVm to store the view model and schedule
 * a rebind.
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
import cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel;

public abstract class ActivityTncMangerBinding extends ViewDataBinding {
    @Bindable
    protected TncMangerViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots that the concrete subclass watches.
     */
    protected ActivityTncMangerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable TncMangerViewModel vm);

    @Nullable
    public TncMangerViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityTncMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component; the
        // overloads that take one are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTncMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTncMangerBinding>inflateInternal(inflater, R.layout.activity_tnc_manger, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTncMangerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTncMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This form inflates with no parent and without attaching, so the caller adds the returned
        // root itself.
        return ViewDataBinding.<ActivityTncMangerBinding>inflateInternal(inflater, R.layout.activity_tnc_manger, null, false, component);
    }

    public static ActivityTncMangerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTncMangerBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns a general binding for the view and layout id, which is cast to this type
        // here.
        return (ActivityTncMangerBinding)bind(component, view, R.layout.activity_tnc_manger);
    }
}
