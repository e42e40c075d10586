/*
 * Gives typed ways to inflate the activity_account_destroy layout or to attach a binding to a view
 * already inflated from it, and returns the result as an ActivityAccountDestroyBinding. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * matching overload that takes an Object component. Those overloads then call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_account_destroy. The class
 * declares no view fields and no variables, so callers reach the layout only through getRoot().
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;

public abstract class ActivityAccountDestroyBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the subclass watches, and it is passed
   * unchanged to ViewDataBinding; the subclass for this layout passes 0.
   */
  protected ActivityAccountDestroyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAccountDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When root is null, no parent
    // layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityAccountDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding that the library builds for this layout id being a subclass
    // of this type.
    return (ActivityAccountDestroyBinding)ViewDataBinding.<ActivityAccountDestroyBinding>inflateInternal(inflater, R.layout.activity_account_destroy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityAccountDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the returned view has no parent and is not attached anywhere.
    return (ActivityAccountDestroyBinding)ViewDataBinding.<ActivityAccountDestroyBinding>inflateInternal(inflater, R.layout.activity_account_destroy, null, false, component);
  }

  public static ActivityAccountDestroyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityAccountDestroyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view, which should be
    // the root of this layout.
    return (ActivityAccountDestroyBinding)bind(component, view, R.layout.activity_account_destroy);
  }
}
