/*
 * Abstract binding for lib_common_dialog_level1 that exposes the content TextView txtContent and
 * one bindable string, content. The factories follow the same pattern as the other bindings.
 * Overloads without a component use DataBindingUtil's default component and either inflate
 * R.layout.lib_common_dialog_level1 with inflateInternal or wrap an existing view with bind.
 */
package cn.com.daltator.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_common.R;

public abstract class LibCommonDialogLevel1Binding extends ViewDataBinding {
  /**
   * The Impl supplies this from the second slot of its mapped views, bindings[1].
   */
  @NonNull
  public final TextView txtContent;

  @Bindable
  protected String mContent;

  /**
   * Subclasses must hand over txtContent here, because the field is final and cannot be set
   * afterwards.
   */
  protected LibCommonDialogLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtContent = txtContent;
  }

  public String getContent() {
    return mContent;
  }

  /**
   * The Impl writes the value into txtContent on the next rebind.
   */
  public abstract void setContent(String content);

  public static LibCommonDialogLevel1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibCommonDialogLevel1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LibCommonDialogLevel1Binding>inflateInternal(inflater, R.layout.lib_common_dialog_level1, root, attachToRoot, component);
  }

  public static LibCommonDialogLevel1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibCommonDialogLevel1Binding inflate(LayoutInflater inflater, Object component) {
    // A null root gives a view with no parent, which the caller must attach.
    return ViewDataBinding.<LibCommonDialogLevel1Binding>inflateInternal(inflater, R.layout.lib_common_dialog_level1, null, false, component);
  }

  public static LibCommonDialogLevel1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibCommonDialogLevel1Binding bind(View view, Object component) {
    // A view inflated from another layout of this module fails the mapper's tag check instead of
    // being cast.
    return (LibCommonDialogLevel1Binding)bind(component, view, R.layout.lib_common_dialog_level1);
  }
}
