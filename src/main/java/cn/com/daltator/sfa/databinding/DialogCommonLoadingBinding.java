/*
 * Declares the binding type for the common loading dialog layout, with one text view field and a
 * bindable view model. The static inflate and bind overloads all pass the dialog_common_loading
 * layout to the binding library, and those without a component use the default one.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.ui.dialog.CommonLoadingDialogViewModel;

public abstract class DialogCommonLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * A subclass's setVm is where this field gets stored; getVm only returns it.
   */
  @Bindable
  protected CommonLoadingDialogViewModel mVm;

  /**
   * tvText arrives already found in the inflated layout, and _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected DialogCommonLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  public abstract void setVm(@Nullable CommonLoadingDialogViewModel vm);

  @Nullable
  public CommonLoadingDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is inflated with no parent and is not attached.
    return ViewDataBinding.<DialogCommonLoadingBinding>inflateInternal(inflater, R.layout.dialog_common_loading, null, false, component);
  }

  public static DialogCommonLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from dialog_common_loading.
    return (DialogCommonLoadingBinding)bind(component, view, R.layout.dialog_common_loading);
  }
}
