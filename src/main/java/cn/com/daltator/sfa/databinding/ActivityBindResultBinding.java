/*
 * Declares the binding for the bind-result layout, which exposes no view fields and only a
 * bindable BindResultViewModel. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the Object-component versions. Those
 * versions call ViewDataBinding.inflateInternal or bind with R.layout.activity_bind_result. setVm
 * is abstract, and getVm returns the stored model.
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
import cn.com.daltator.sfa.module.scan.BindResultViewModel;

public abstract class ActivityBindResultBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setVm; null until then.
   */
  @Bindable
  protected BindResultViewModel mVm;

  protected ActivityBindResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count from the subclass says how many observable slots it tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations should store vm in mVm so that getVm and the layout's expressions see it.
   */
  public abstract void setVm(@Nullable BindResultViewModel vm);

  @Nullable
  public BindResultViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true, and the cast relies on the library's
    // binding for this layout extending this type.
    return (ActivityBindResultBinding)ViewDataBinding.<ActivityBindResultBinding>inflateInternal(inflater, R.layout.activity_bind_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach the result.
    return (ActivityBindResultBinding)ViewDataBinding.<ActivityBindResultBinding>inflateInternal(inflater, R.layout.activity_bind_result, null, false, component);
  }

  public static ActivityBindResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBindResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of this layout, and the layout id tells the library which binding to
    // create.
    return (ActivityBindResultBinding)bind(component, view, R.layout.activity_bind_result);
  }
}
