/*
 * Declares the bindable state for the item_map_name_web row (a MapNameBean item, an isLast flag,
 * an index and a WebViewActivity) together with static factories that inflate that layout or
 * attach to an existing view. Getters return the protected fields directly. The setters are
 * abstract, and ItemMapNameWebBindingImpl implements them by setting dirty bits and requesting a
 * rebind.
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
import cn.com.daltator.sfa.WebViewActivity;

public abstract class ItemMapNameWebBinding extends ViewDataBinding {
  /**
   * The only view in the layout exposed by id; the row's other views stay private to the subclass.
   */
  @NonNull
  public final Button btnMap;

  @Bindable
  protected MapNameBean mItem;

  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected WebViewActivity mAct;

  /**
   * _localFieldCount is the number of observed local fields the base class tracks for this
   * binding.
   */
  protected ItemMapNameWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
  }

  public abstract void setItem(@Nullable MapNameBean item);

  public MapNameBean getItem() {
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

  public abstract void setAct(@Nullable WebViewActivity act);

  public WebViewActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ItemMapNameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapNameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_map_name_web and returns the binding built for it.
    return ViewDataBinding.<ItemMapNameWebBinding>inflateInternal(inflater, R.layout.item_map_name_web, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapNameWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapNameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated detached, for the caller to add
    // later.
    return ViewDataBinding.<ItemMapNameWebBinding>inflateInternal(inflater, R.layout.item_map_name_web, null, false, component);
  }

  public static ItemMapNameWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapNameWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that already comes from this layout, then casts it to this
    // type.
    return (ItemMapNameWebBinding)bind(component, view, R.layout.item_map_name_web);
  }
}
