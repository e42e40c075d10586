/*
 * Base binding for the dialog_offline_upload_tip layout. It holds the tvKnown text view and the
 * bound OfflineUploadTipViewModel, and its subclass supplies the views and implements setVm. The
 * static inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads hand the
 * layout id to ViewDataBinding.inflateInternal or bind.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadTipViewModel;

public abstract class DialogOfflineUploadTipBinding extends ViewDataBinding {

  public final TextView tvKnown;

  /**
   * Read by getVm and written only by the subclass's setVm. It is null until setVm is called.
   */
  @Bindable
  protected OfflineUploadTipViewModel mVm;

  protected DialogOfflineUploadTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKnown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKnown = tvKnown;
  }

  /**
   * Implementations must store the model and mark it dirty so the views are refreshed from it.
   */
  public abstract void setVm(@Nullable OfflineUploadTipViewModel vm);

  @Nullable
  public OfflineUploadTipViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogOfflineUploadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params for
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflineUploadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOfflineUploadTipBinding>inflateInternal(inflater, R.layout.dialog_offline_upload_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineUploadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflineUploadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<DialogOfflineUploadTipBinding>inflateInternal(inflater, R.layout.dialog_offline_upload_tip, null, false, component);
  }

  public static DialogOfflineUploadTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOfflineUploadTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id on the given view.
    return (DialogOfflineUploadTipBinding)bind(component, view, R.layout.dialog_offline_upload_tip);
  }
}
