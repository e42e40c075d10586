/*
 * Declares the binding for the apply-delete-face-data layout: the reason EditText, the radio group
 * with its two buttons, and the bindable ApplyDeleteFaceDataViewModel. The inflate and bind
 * overloads follow one pattern: versions without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the Object-component versions, which pass
 * R.layout.activity_apply_delete_face_data to ViewDataBinding. setVm is abstract, and the subclass
 * implements it by storing mVm and scheduling a rebind. getVm simply reads that field back.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.facerecord.ApplyDeleteFaceDataViewModel;

public abstract class ActivityApplyDeleteFaceDataBinding extends ViewDataBinding {
  /**
   * Reason input; the subclass keeps it two-way bound to the view model's applyReason field.
   */
  @NonNull
  public final EditText etApplyReason;

  /**
   * The radio buttons and their group have ids but no expressions, so they are only exposed as
   * references.
   */
  @NonNull
  public final RadioButton rbDelete;

  @NonNull
  public final RadioButton rbRecordAgain;

  @NonNull
  public final RadioGroup rgApplyType;

  /**
   * Only the subclass's setVm writes this field. While it is null, the reason text is set to null
   * and the submit view is disabled.
   */
  @Bindable
  protected ApplyDeleteFaceDataViewModel mVm;

  protected ActivityApplyDeleteFaceDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etApplyReason, RadioButton rbDelete, RadioButton rbRecordAgain,
      RadioGroup rgApplyType) {
    // The subclass takes these view references out of its bindings array by index before calling
    // this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.etApplyReason = etApplyReason;
    this.rbDelete = rbDelete;
    this.rbRecordAgain = rbRecordAgain;
    this.rgApplyType = rgApplyType;
  }

  /**
   * Implementations must store vm and request a rebind so the views reflect the new model.
   */
  public abstract void setVm(@Nullable ApplyDeleteFaceDataViewModel vm);

  @Nullable
  public ApplyDeleteFaceDataViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityApplyDeleteFaceDataBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityApplyDeleteFaceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view passed as root is attached only when attachToRoot is true. The returned object is
    // the subclass that fills in the abstract setVm.
    return (ActivityApplyDeleteFaceDataBinding)ViewDataBinding.<ActivityApplyDeleteFaceDataBinding>inflateInternal(inflater, R.layout.activity_apply_delete_face_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyDeleteFaceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityApplyDeleteFaceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied.
    return (ActivityApplyDeleteFaceDataBinding)ViewDataBinding.<ActivityApplyDeleteFaceDataBinding>inflateInternal(inflater, R.layout.activity_apply_delete_face_data, null, false, component);
  }

  public static ActivityApplyDeleteFaceDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityApplyDeleteFaceDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view.
    return (ActivityApplyDeleteFaceDataBinding)bind(component, view, R.layout.activity_apply_delete_face_data);
  }
}
