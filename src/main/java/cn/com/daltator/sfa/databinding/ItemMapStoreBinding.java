/*
 * Declares the bindable state for the item_map_store row (an Address item, an isLast flag, an
 * index and a QcMapActivity) and static factories that inflate R.layout.item_map_store or attach
 * to an existing view. Getters read the protected fields directly, and the abstract setters are
 * implemented in ItemMapStoreBindingImpl, which turns each change into dirty bits and a rebind.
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
import cn.com.daltator.sfa.module.qcmap.QcMapActivity;
import cn.com.daltator.sfa.module.qcmap.dao.Address;

public abstract class ItemMapStoreBinding extends ViewDataBinding {
  @Bindable
  protected Address mItem;

  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected QcMapActivity mAct;

  /**
   * Unlike the other row bindings, this one exposes no views by id, so the constructor passes only
   * the component, root and observed-field count.
   */
  protected ItemMapStoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Address item);

  public Address getItem() {
    return mItem;
  }

  public abstract void setIsLast(@Nullable Boolean isLast);

  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setIndex(@Nullable Integer index);

  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setAct(@Nullable QcMapActivity act);

  public QcMapActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ItemMapStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the store-row layout and builds its binding.
    return ViewDataBinding.<ItemMapStoreBinding>inflateInternal(inflater, R.layout.item_map_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the row for the caller to add.
    return ViewDataBinding.<ItemMapStoreBinding>inflateInternal(inflater, R.layout.item_map_store, null, false, component);
  }

  public static ItemMapStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from the store-row layout, cast to this
    // type.
    return (ItemMapStoreBinding)bind(component, view, R.layout.item_map_store);
  }
}
