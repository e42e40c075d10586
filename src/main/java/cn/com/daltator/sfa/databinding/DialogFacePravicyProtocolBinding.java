/*
 * Gives typed access to the dialog_face_pravicy_protocol layout: a content TextView and a
 * FaceRecordPrivacyDialogViewModel bound through the abstract setVm. The static inflate overloads
 * build that layout, and the bind overloads wrap a view already inflated from it. They use the
 * default DataBindingComponent unless one is passed.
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

public abstract class DialogFacePravicyProtocolBinding extends ViewDataBinding {
  /**
   * The content text view is not set by the binding pass and is left for the caller to fill.
   */
  @NonNull
  public final android.widget.TextView tvContent;

  @Bindable
  protected cn.com.daltator.sfa.module.facerecord.FaceRecordPrivacyDialogViewModel mVm;

  protected DialogFacePravicyProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContent) {
    // The local field count is forwarded to size the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public abstract void setVm(@Nullable cn.com.daltator.sfa.module.facerecord.FaceRecordPrivacyDialogViewModel vm);

  @Nullable
  public cn.com.daltator.sfa.module.facerecord.FaceRecordPrivacyDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogFacePravicyProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, and attachToRoot decides whether the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFacePravicyProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFacePravicyProtocolBinding>inflateInternal(inflater, R.layout.dialog_face_pravicy_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFacePravicyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, and the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFacePravicyProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the root view detached.
    return ViewDataBinding.<DialogFacePravicyProtocolBinding>inflateInternal(inflater, R.layout.dialog_face_pravicy_protocol, null, false, component);
  }

  public static DialogFacePravicyProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFacePravicyProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_face_pravicy_protocol layout, or the cast fails.
    return (DialogFacePravicyProtocolBinding)bind(component, view, R.layout.dialog_face_pravicy_protocol);
  }
}
