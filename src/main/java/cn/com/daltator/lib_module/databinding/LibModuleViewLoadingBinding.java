/*
 * Declares the binding for the loading-state layout, which has a single text view and binds no
 * variables. The class therefore holds only that view, plus the inflate and bind entry points that
 * return the generated implementation for the layout resource.
 */
package cn.com.daltator.lib_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_module.R;

@SuppressWarnings("unchecked")
public abstract class LibModuleViewLoadingBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set once in the constructor from the mapped views.
     */
    @NonNull
    public final android.widget.TextView txtContent;

  /**
   * The implementation passes in its observable-field count and the text view found in the layout.
   */
  protected LibModuleViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtContent = txtContent;
  }
    @NonNull
    public static LibModuleViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibModuleViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LibModuleViewLoadingBinding>inflateInternal(inflater, R.layout.lib_module_view_loading, root, attachToRoot, component);
    }
    @NonNull
    public static LibModuleViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibModuleViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no parent layout params and is not
        // attached anywhere.
        return ViewDataBinding.<LibModuleViewLoadingBinding>inflateInternal(inflater, R.layout.lib_module_view_loading, null, false, component);
    }
    public static LibModuleViewLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibModuleViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from the loading layout, since the cast assumes that
        // resource.
        return (LibModuleViewLoadingBinding)bind(component, view, R.layout.lib_module_view_loading);
    }
}
