/*
 * Base binding for the dialog_upload_video_fail_tip layout. It exposes no named views, only the
 * bound UploadVideoFailTipDialogViewModel, whose subclass implements setVm. The static inflate and
 * bind overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which hand the layout id to ViewDataBinding.inflateInternal or bind.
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
import cn.com.daltator.sfa.module.facerecord.UploadVideoFailTipDialogViewModel;

public abstract class DialogUploadVideoFailTipBinding extends ViewDataBinding {

  /**
   * Read by getVm and written only by the subclass's setVm. It is null until setVm is called.
   */
  @Bindable
  protected UploadVideoFailTipDialogViewModel mVm;

  protected DialogUploadVideoFailTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model that click handlers are forwarded to.
   */
  public abstract void setVm(@Nullable UploadVideoFailTipDialogViewModel vm);

  @Nullable
  public UploadVideoFailTipDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogUploadVideoFailTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadVideoFailTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUploadVideoFailTipBinding>inflateInternal(inflater, R.layout.dialog_upload_video_fail_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUploadVideoFailTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadVideoFailTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<DialogUploadVideoFailTipBinding>inflateInternal(inflater, R.layout.dialog_upload_video_fail_tip, null, false, component);
  }

  public static DialogUploadVideoFailTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUploadVideoFailTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id on the given view.
    return (DialogUploadVideoFailTipBinding)bind(component, view, R.layout.dialog_upload_video_fail_tip);
  }
}
