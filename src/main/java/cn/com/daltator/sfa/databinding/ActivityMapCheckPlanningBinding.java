/*
 * Declares the binding for activity_map_check_planning: a root FrameLayout, a map view, and a
 * ViewStubProxy for map content that is inflated later. Static factories either inflate the layout
 * or bind an existing view. They use the default binding component unless one is passed to the
 * deprecated overloads.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.com.daltator.sfa.R;

import com.amap.api.maps.MapView;

public abstract class ActivityMapCheckPlanningBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layout;

  /**
   * Wraps a ViewStub, so its root view and binding stay null until the stub is inflated; callers
   * must check them before use.
   */
  @NonNull
  public final ViewStubProxy layoutMapContent;

  @NonNull
  public final MapView map;

  protected ActivityMapCheckPlanningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layout, ViewStubProxy layoutMapContent, MapView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.layoutMapContent = layoutMapContent;
    this.map = map;
  }

  @NonNull
  public static ActivityMapCheckPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapCheckPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapCheckPlanningBinding>inflateInternal(inflater, R.layout.activity_map_check_planning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapCheckPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapCheckPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivityMapCheckPlanningBinding>inflateInternal(inflater, R.layout.activity_map_check_planning, null, false, component);
  }

  public static ActivityMapCheckPlanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapCheckPlanningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view.
    return (ActivityMapCheckPlanningBinding)bind(component, view, R.layout.activity_map_check_planning);
  }
}
