/*
 * Abstract binding for lib_common_base_item that holds two bindable variables, an item string and
 * a ViewModel, and offers static factories. The overloads without a component pass
 * DataBindingUtil's default component on to the overloads that take one. Those inflate
 * R.layout.lib_common_base_item through inflateInternal or wrap an existing view through bind. The
 * setters are left to the Impl.
 */
package cn.com.daltator.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import cn.com.daltator.lib_common.R;

public abstract class LibCommonBaseItemBinding extends ViewDataBinding {
  @Bindable
  protected String mItem;

  @Bindable
  protected ViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected LibCommonBaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public String getItem() {
    return mItem;
  }

  public ViewModel getVm() {
    return mVm;
  }

  /**
   * The setters are abstract so the concrete class decides whether setting a value marks anything
   * dirty or schedules a rebind.
   */
  public abstract void setItem(String item);

  public abstract void setVm(ViewModel vm);

  public static LibCommonBaseItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibCommonBaseItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<LibCommonBaseItemBinding>inflateInternal(inflater, R.layout.lib_common_base_item, root, attachToRoot, component);
  }

  public static LibCommonBaseItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibCommonBaseItemBinding inflate(LayoutInflater inflater, Object component) {
    // A null root and attachToRoot false give a detached view that the caller has to add to a
    // parent itself.
    return ViewDataBinding.<LibCommonBaseItemBinding>inflateInternal(inflater, R.layout.lib_common_base_item, null, false, component);
  }

  public static LibCommonBaseItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibCommonBaseItemBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from lib_common_base_item. A root whose tag belongs
    // to another layout of this module makes the mapper throw IllegalArgumentException.
    return (LibCommonBaseItemBinding)bind(component, view, R.layout.lib_common_base_item);
  }
}
