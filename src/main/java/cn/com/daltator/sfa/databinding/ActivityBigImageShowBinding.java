/*
 * Declares the binding for the big-image layout: a PhotoView preview and a bindable
 * BigImageShowViewModel. Each inflate or bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the Object-component overload. That
 * overload hands R.layout.activity_big_image_show to ViewDataBinding. The subclass implements
 * setVm and pushes the model's picture path into the PhotoView.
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
import cn.com.daltator.sfa.module.common.BigImageShowViewModel;

import com.luck.picture.lib.photoview.PhotoView;

public abstract class ActivityBigImageShowBinding extends ViewDataBinding {
  /**
   * Preview view of type PhotoView. The subclass sets its image from the model's picture path.
   */
  @NonNull
  public final PhotoView ivImagePreview;

  /**
   * Written by the subclass's setVm. While it is null, the image call receives a null path.
   */
  @Bindable
  protected BigImageShowViewModel mVm;

  protected ActivityBigImageShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivImagePreview) {
    // The subclass passes the PhotoView it took from bindings[1].
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImagePreview = ivImagePreview;
  }

  /**
   * Implementations store vm and schedule a rebind, and that rebind reads the picture path again.
   */
  public abstract void setVm(@Nullable BigImageShowViewModel vm);

  @Nullable
  public BigImageShowViewModel getVm() {
    // Returns whatever the last setVm call stored, or null if it was never called.
    return mVm;
  }

  @NonNull
  public static ActivityBigImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBigImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_big_image_show and attaches it to root only when attachToRoot is
    // true.
    return (ActivityBigImageShowBinding)ViewDataBinding.<ActivityBigImageShowBinding>inflateInternal(inflater, R.layout.activity_big_image_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBigImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBigImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so layout params come only from the layout itself.
    return (ActivityBigImageShowBinding)ViewDataBinding.<ActivityBigImageShowBinding>inflateInternal(inflater, R.layout.activity_big_image_show, null, false, component);
  }

  public static ActivityBigImageShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBigImageShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build around view.
    return (ActivityBigImageShowBinding)bind(component, view, R.layout.activity_big_image_show);
  }
}
