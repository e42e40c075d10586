/*
 * Declares the view fields and the lcee variable for the empty-state layout, plus static factories
 * that inflate or bind that layout and return its generated implementation. Each overload that
 * takes no component passes the default component. The overloads that take no parent inflate the
 * view without attaching it.
 */
package cn.com.daltator.lib_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_module.R;
import cn.com.daltator.lib_module.viewmodel.view.ILceeViewModel;

@SuppressWarnings("unchecked")
public abstract class LibModuleViewEmptyBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These view fields are filled once by the constructor from the mapped views and are never
     * reassigned.
     */
    @NonNull
    public final android.widget.ImageView imgEmpty;
    @NonNull
    public final android.widget.LinearLayout layout;
    @NonNull
    public final android.widget.TextView txtContent;
    @NonNull
    public final android.widget.TextView txtRefresh;
    @NonNull
    public final android.view.View view;
  /**
   * Holds the view model passed to setLcee; the implementation stores it here, and getLcee reads
   * it back.
   */
  @Bindable
  protected ILceeViewModel mLcee;

  /**
   * _localFieldCount tells the base class how many observable fields can be registered.
   */
  protected LibModuleViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imgEmpty, android.widget.LinearLayout layout,
        android.widget.TextView txtContent, android.widget.TextView txtRefresh,
        android.view.View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmpty = imgEmpty;
    this.layout = layout;
    this.txtContent = txtContent;
    this.txtRefresh = txtRefresh;
    this.view = view;
  }
  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setLcee(@Nullable ILceeViewModel Lcee);
    @Nullable
    public ILceeViewModel getLcee() {
        return mLcee;
    }
    @NonNull
    public static LibModuleViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibModuleViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource decides which generated class comes back; with attachToRoot false,
        // root only supplies layout params and the view is not added to it.
        return ViewDataBinding.<LibModuleViewEmptyBinding>inflateInternal(inflater, R.layout.lib_module_view_empty, root, attachToRoot, component);
    }
    @NonNull
    public static LibModuleViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibModuleViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout is inflated without parent layout params.
        return ViewDataBinding.<LibModuleViewEmptyBinding>inflateInternal(inflater, R.layout.lib_module_view_empty, null, false, component);
    }
    public static LibModuleViewEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibModuleViewEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from the empty-state layout; the cast holds only for that
        // layout.
        return (LibModuleViewEmptyBinding)bind(component, view, R.layout.lib_module_view_empty);
    }
}
