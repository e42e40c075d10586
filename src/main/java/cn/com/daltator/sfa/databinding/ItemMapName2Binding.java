/*
 * Declares the typed binding for the item_map_name_2 layout. It exposes the layout's button as
 * btnMap and holds four bindable variables: a MapNameBean, an isLast flag, an index and the
 * QcMapActivity. A concrete subclass implements their setters. The static inflate and bind
 * overloads all reach inflateInternal or bind with this layout id; the overloads without a
 * component pass DataBindingUtil's default one.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.mapnavigation.lib.model.MapNameBean;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.qcmap.QcMapActivity;

public abstract class ItemMapName2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnMap;

  @Bindable
  protected MapNameBean mItem;

  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected QcMapActivity mAct;

  /**
   * btnMap comes from the subclass's mapped views; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ItemMapName2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
  }

  public abstract void setItem(@Nullable MapNameBean Item);

  @Nullable
  public MapNameBean getItem() {
    // Getters return the stored value as is and schedule no binding.
    return mItem;
  }

  public abstract void setIsLast(@Nullable Boolean IsLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setIndex(@Nullable Integer Index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setAct(@Nullable QcMapActivity Act);

  @Nullable
  public QcMapActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ItemMapName2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapName2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only measured against
    // root's layout parameters, following LayoutInflater.
    return ViewDataBinding.<ItemMapName2Binding>inflateInternal(inflater, R.layout.item_map_name_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapName2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapName2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so no layout parameters are taken from one.
    return ViewDataBinding.<ItemMapName2Binding>inflateInternal(inflater, R.layout.item_map_name_2, null, false, component);
  }

  public static ItemMapName2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapName2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_map_name_2.
    return (ItemMapName2Binding)bind(component, view, R.layout.item_map_name_2);
  }
}
