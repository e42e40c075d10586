/*
 * Declares the binding for activity_pic_upload, whose only data is a PicUploadViewModel held in
 * mVm. The concrete subclass implements setVm to store the model and schedule a rebind. Static
 * factories either inflate the layout or bind an existing view.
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
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel;

public abstract class ActivityPicUploadBinding extends ViewDataBinding {
  /**
   * Marked bindable so that a change of vm can be announced through notifyPropertyChanged.
   */
  @Bindable
  protected PicUploadViewModel mVm;

  protected ActivityPicUploadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and mark the views for rebinding; null is accepted.
   */
  public abstract void setVm(@Nullable PicUploadViewModel vm);

  @Nullable
  public PicUploadViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPicUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPicUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPicUploadBinding>inflateInternal(inflater, R.layout.activity_pic_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPicUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPicUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivityPicUploadBinding>inflateInternal(inflater, R.layout.activity_pic_upload, null, false, component);
  }

  public static ActivityPicUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view.
    return (ActivityPicUploadBinding)bind(component, view, R.layout.activity_pic_upload);
  }
}
