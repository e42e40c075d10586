/*
 * Declares the typed binding for the lib_module_activity_refresh layout, whose root is a
 * SmartRefreshLayout wrapping a view stub for the refreshable body. It holds no bindable variable.
 * Callers obtain an instance through inflate, optionally attaching it to a parent, or through bind
 * on a view that was already inflated. Each overload resolves to the same layout id and
 * substitutes the default DataBindingUtil component when none is given.
 */
package cn.com.daltator.lib_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.com.daltator.lib_module.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LibModuleActivityRefreshBinding extends ViewDataBinding {
  /**
   * This is binding slot 0, the root of the layout, so it is the same view that getRoot returns.
   */
  public final SmartRefreshLayout libModulePageTemplateSmartRefreshLayout;

  /**
   * The refresh body is inflated later through this proxy, and until then its getBinding returns
   * null.
   */
  public final ViewStubProxy libModulePageTemplateStubRefreshLayout;

  protected LibModuleActivityRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout libModulePageTemplateSmartRefreshLayout,
      ViewStubProxy libModulePageTemplateStubRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libModulePageTemplateSmartRefreshLayout = libModulePageTemplateSmartRefreshLayout;
    this.libModulePageTemplateStubRefreshLayout = libModulePageTemplateStubRefreshLayout;
  }

  public static LibModuleActivityRefreshBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleActivityRefreshBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LibModuleActivityRefreshBinding>inflateInternal(inflater, R.layout.lib_module_activity_refresh, root, attachToRoot, component);
  }

  public static LibModuleActivityRefreshBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleActivityRefreshBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the result is not attached, and the caller adds it to a
    // container.
    return ViewDataBinding.<LibModuleActivityRefreshBinding>inflateInternal(inflater, R.layout.lib_module_activity_refresh, null, false, component);
  }

  public static LibModuleActivityRefreshBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleActivityRefreshBinding bind(View view,
      Object component) {
    // The cast holds only for a view inflated from lib_module_activity_refresh.
    return (LibModuleActivityRefreshBinding)bind(component, view, R.layout.lib_module_activity_refresh);
  }
}
