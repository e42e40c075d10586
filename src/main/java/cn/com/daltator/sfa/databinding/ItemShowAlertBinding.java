/*
 * Declares the abstract binding for the item_show_alert layout, whose only variable is a String
 * item. Static inflate and bind overloads either build the layout or attach to an inflated view,
 * and those without a component argument use DataBindingUtil's default component before
 * delegating. The concrete subclass implements setItem.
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

public abstract class ItemShowAlertBinding extends ViewDataBinding {
    /**
     * Holds whatever setItem last stored; getItem returns it directly and it is null before any
     * set.
     */
    @Bindable
    protected String mItem;

    protected ItemShowAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable String Item);
    @Nullable
    public String getItem() {
        return mItem;
    }

  @NonNull
    public static ItemShowAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static ItemShowAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemShowAlertBinding)ViewDataBinding.<ItemShowAlertBinding>inflateInternal(inflater, R.layout.item_show_alert, root, attachToRoot, component);
    }
  @NonNull
    public static ItemShowAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static ItemShowAlertBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, leaving the returned root for the
        // caller to place.
        return (ItemShowAlertBinding)ViewDataBinding.<ItemShowAlertBinding>inflateInternal(inflater, R.layout.item_show_alert, null, false, component);
    }
  @NonNull
    public static ItemShowAlertBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static ItemShowAlertBinding bind(View view, Object component) {
        return (ItemShowAlertBinding)bind(component, view, R.layout.item_show_alert);
    }
  }
