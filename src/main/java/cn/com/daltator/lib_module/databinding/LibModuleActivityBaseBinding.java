/*
 * Declares the typed binding for the lib_module_activity_base layout. It exposes two ViewStubProxy
 * handles, one for the title slot and one for the content slot, and holds the bindable IViewModel.
 * Every inflate and bind overload ends in inflateInternal or the ViewDataBinding bind with this
 * one layout id, using the default component when the caller gives none. The concrete subclass
 * supplies setIViewModel and the rebinding logic.
 */
package cn.com.daltator.lib_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.com.daltator.lib_module.R;
import cn.com.daltator.lib_module.viewmodel.view.IViewModel;

public abstract class LibModuleActivityBaseBinding extends ViewDataBinding {
  /**
   * Stub handles stay uninflated until a caller inflates them. The implementation links them back
   * to this binding so that executeBindings can reach the child bindings they produce.
   */
  public final ViewStubProxy libModulePageTemplateStubContent;

  public final ViewStubProxy libModulePageTemplateStubTitle;

  @Bindable
  protected IViewModel mIViewModel;

  protected LibModuleActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy libModulePageTemplateStubContent, ViewStubProxy libModulePageTemplateStubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libModulePageTemplateStubContent = libModulePageTemplateStubContent;
    this.libModulePageTemplateStubTitle = libModulePageTemplateStubTitle;
  }

  /**
   * The implementation marks the model dirty and requests a rebind, so the loading and empty views
   * follow the new model on the next pass.
   */
  public abstract void setIViewModel(IViewModel iViewModel);

  public IViewModel getIViewModel() {
    return mIViewModel;
  }

  public static LibModuleActivityBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleActivityBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LibModuleActivityBaseBinding>inflateInternal(inflater, R.layout.lib_module_activity_base, root, attachToRoot, component);
  }

  public static LibModuleActivityBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleActivityBaseBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attach set to false returns a detached root that the caller must add to a
    // container.
    return ViewDataBinding.<LibModuleActivityBaseBinding>inflateInternal(inflater, R.layout.lib_module_activity_base, null, false, component);
  }

  public static LibModuleActivityBaseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleActivityBaseBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from lib_module_activity_base.
    return (LibModuleActivityBaseBinding)bind(component, view, R.layout.lib_module_activity_base);
  }
}
