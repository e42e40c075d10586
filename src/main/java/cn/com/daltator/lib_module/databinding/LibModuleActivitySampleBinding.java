/*
 * Declares the typed binding for the lib_module_activity_sample layout, which carries one bindable
 * BaseViewModel named vm. The inflate overloads create the view tree from that layout, with or
 * without a parent. The bind overloads wrap a view that was already inflated. Both fall back to
 * the default binding component, and the concrete subclass stores the model through setVm.
 */
package cn.com.daltator.lib_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_module.R;
import cn.com.daltator.lib_module.viewmodel.BaseViewModel;

public abstract class LibModuleActivitySampleBinding extends ViewDataBinding {

  /**
   * Read by getVm, and written by the subclass's setVm.
   */
  @Bindable
  protected BaseViewModel mVm;

  protected LibModuleActivitySampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Also reached by id through setVariable with BR.vm.
   */
  public abstract void setVm(BaseViewModel vm);

  public BaseViewModel getVm() {
    return mVm;
  }

  public static LibModuleActivitySampleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleActivitySampleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LibModuleActivitySampleBinding>inflateInternal(inflater, R.layout.lib_module_activity_sample, root, attachToRoot, component);
  }

  public static LibModuleActivitySampleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleActivitySampleBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the returned root is detached, and the caller must add it.
    return ViewDataBinding.<LibModuleActivitySampleBinding>inflateInternal(inflater, R.layout.lib_module_activity_sample, null, false, component);
  }

  public static LibModuleActivitySampleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleActivitySampleBinding bind(View view,
      Object component) {
    return (LibModuleActivitySampleBinding)bind(component, view, R.layout.lib_module_activity_sample);
  }
}
