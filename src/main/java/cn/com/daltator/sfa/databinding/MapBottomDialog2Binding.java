/*
 * Declares the typed binding for the map_bottom_dialog2 layout. Its static inflate and bind entry
 * points pass that layout id to ViewDataBinding. It exposes the RecyclerView listView as a final
 * field and holds two bindable slots, a QcMapActivity and an ObservableList of MapNameBean.
 * Subclasses set mAct and mList through the abstract setters. The getters only read those fields,
 * which stay null until set.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.mapnavigation.lib.model.MapNameBean;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.qcmap.QcMapActivity;

public abstract class MapBottomDialog2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public static MapBottomDialog2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapBottomDialog2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<MapBottomDialog2Binding>inflateInternal(inflater, R.layout.map_bottom_dialog2, root, attachToRoot, component);
  }

  @NonNull
  public static MapBottomDialog2Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapBottomDialog2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes no parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<MapBottomDialog2Binding>inflateInternal(inflater, R.layout.map_bottom_dialog2, null, false, component);
  }

  public static MapBottomDialog2Binding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapBottomDialog2Binding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (MapBottomDialog2Binding)bind(component, view, R.layout.map_bottom_dialog2);
  }

  public abstract void setAct(@Nullable QcMapActivity act);

  @Nullable
  public QcMapActivity getAct() {
    return mAct;
  }

  /**
   * MapBottomDialog2BindingImpl also registers the list, so edits to its contents, not only a new
   * list, lead to a rebind.
   */
  public abstract void setList(@Nullable ObservableList<MapNameBean> list);

  @Nullable
  public ObservableList<MapNameBean> getList() {
    return mList;
  }

  @Bindable
  protected QcMapActivity mAct;

  @Bindable
  protected ObservableList<MapNameBean> mList;

  /**
   * _localFieldCount is the number of observable slots the base class tracks.
   */
  protected MapBottomDialog2Binding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }
}
