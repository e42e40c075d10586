/*
 * Declares the typed binding for the item_map_input_tip layout. It exposes the layout's button as
 * btnMap and holds four bindable variables: a Tip, an isLast flag, an index and the QcMapActivity.
 * A concrete subclass implements their setters. Every static inflate and bind overload ends in
 * inflateInternal or bind with this layout id, and uses DataBindingUtil's default component when
 * none is given.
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

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.qcmap.QcMapActivity;

import com.amap.api.services.help.Tip;

public abstract class ItemMapInputTipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMap;

  @Bindable
  protected Tip mItem;

  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected QcMapActivity mAct;

  /**
   * The subclass supplies btnMap from its mapped views; _localFieldCount is the number of
   * observable fields the base class tracks for this binding.
   */
  protected ItemMapInputTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
  }

  public abstract void setItem(@Nullable Tip Item);

  @Nullable
  public Tip getItem() {
    // Getters only return the last stored value and never trigger binding.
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
  public static ItemMapInputTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapInputTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.
    return ViewDataBinding.<ItemMapInputTipBinding>inflateInternal(inflater, R.layout.item_map_input_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapInputTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapInputTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view gets no layout parameters from one.
    return ViewDataBinding.<ItemMapInputTipBinding>inflateInternal(inflater, R.layout.item_map_input_tip, null, false, component);
  }

  public static ItemMapInputTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapInputTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_map_input_tip.
    return (ItemMapInputTipBinding)bind(component, view, R.layout.item_map_input_tip);
  }
}
