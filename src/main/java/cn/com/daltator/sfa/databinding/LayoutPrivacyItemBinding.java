/*
 * Declares the typed binding for the layout_privacy_item layout. Its static inflate and bind entry
 * points all end in ViewDataBinding's inflateInternal or bind with that layout id. It also holds
 * two bindable slots, a TncMangerViewModel and a PrivacyData. Subclasses store into mVm and mItem
 * through the abstract setters. The getters return whatever was last stored, which is null until a
 * setter runs.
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
import cn.com.daltator.sfa.module.tncmanger.PrivacyData;
import cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel;

public abstract class LayoutPrivacyItemBinding extends ViewDataBinding {
  @NonNull
  public static LayoutPrivacyItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers without a custom binding component get
    // the same result as passing that component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPrivacyItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<LayoutPrivacyItemBinding>inflateInternal(inflater, R.layout.layout_privacy_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPrivacyItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPrivacyItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutPrivacyItemBinding>inflateInternal(inflater, R.layout.layout_privacy_item, null, false, component);
  }

  public static LayoutPrivacyItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPrivacyItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (LayoutPrivacyItemBinding)bind(component, view, R.layout.layout_privacy_item);
  }

  /**
   * An implementation must store the value in mVm and schedule a rebind; the getter below only
   * reads the field.
   */
  public abstract void setVm(@Nullable TncMangerViewModel vm);

  @Nullable
  public TncMangerViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable PrivacyData item);

  @Nullable
  public PrivacyData getItem() {
    return mItem;
  }

  @Bindable
  protected TncMangerViewModel mVm;

  @Bindable
  protected PrivacyData mItem;

  /**
   * _localFieldCount sets how many observable slots the base class keeps change listeners for.
   */
  protected LayoutPrivacyItemBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
