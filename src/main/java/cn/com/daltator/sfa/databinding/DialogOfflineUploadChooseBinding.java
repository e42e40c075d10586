/*
 * Binding for the dialog_offline_upload_choose layout. It exposes the two tip text views and holds
 * an OfflineUploadChooseViewModel variable, and leaves it to the implementing class to decide what
 * setting that variable does to the views. The inflate methods build a new view tree from the
 * layout. The bind methods attach to a view tree that already exists. Both paths go through
 * ViewDataBinding, which finds the concrete binding from the layout id.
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

/**
 * Abstract so that setVm is left to the implementing class. mVm is protected so that class can
 * store the view model, and getVm only reads it back.
 */
public abstract class DialogOfflineUploadChooseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCacheTip;

  @NonNull
  public final android.widget.TextView tvRetryTip;

  @Bindable
  protected cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadChooseViewModel mVm;

  /**
   * The implementing class finds the tip views while it maps the layout and passes them in here.
   * _localFieldCount is how many observable fields that class watches.
   */
  protected DialogOfflineUploadChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCacheTip,
      android.widget.TextView tvRetryTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCacheTip = tvCacheTip;
    this.tvRetryTip = tvRetryTip;
  }

  public abstract void setVm(@Nullable cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadChooseViewModel vm);

  @Nullable
  public cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadChooseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogOfflineUploadChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers that never register a DataBindingComponent
    // get the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflineUploadChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogOfflineUploadChooseBinding>inflateInternal(inflater, R.layout.dialog_offline_upload_choose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineUploadChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflineUploadChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is detached until the
    // caller adds it somewhere, for example as a dialog's content.
    return ViewDataBinding.<DialogOfflineUploadChooseBinding>inflateInternal(inflater, R.layout.dialog_offline_upload_choose, null, false, component);
  }

  public static DialogOfflineUploadChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOfflineUploadChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding resolves for this layout id, so the view passed in
    // must come from dialog_offline_upload_choose.
    return (DialogOfflineUploadChooseBinding)bind(component, view, R.layout.dialog_offline_upload_choose);
  }
}
