/*
 * Gives typed access to the activity_face_record layout: a privacy checkbox, its label and
 * container, a record-again tip, and the FaceRecordViewModel that a subclass binds through setVm.
 * Each static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * that layout id, and these return the concrete binding for the layout.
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

public abstract class ActivityFaceRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbPrivacy;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  @NonNull
  public final android.widget.TextView tvRecordAgainTip;

  @NonNull
  public final android.widget.LinearLayout vPrivacy;

  @Bindable
  protected cn.com.daltator.sfa.module.facerecord.FaceRecordViewModel mVm;

  protected ActivityFaceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbPrivacy,
      android.widget.TextView tvPrivacy,
      android.widget.TextView tvRecordAgainTip,
      android.widget.LinearLayout vPrivacy) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacy = cbPrivacy;
    this.tvPrivacy = tvPrivacy;
    this.tvRecordAgainTip = tvRecordAgainTip;
    // The view fields are final and are set once here, so they keep pointing at the views of this
    // one inflated layout.
    this.vPrivacy = vPrivacy;
  }

  public abstract void setVm(@Nullable cn.com.daltator.sfa.module.facerecord.FaceRecordViewModel vm);

  @Nullable
  public cn.com.daltator.sfa.module.facerecord.FaceRecordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFaceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. attachToRoot decides whether the new view is
    // added to root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceRecordBinding>inflateInternal(inflater, R.layout.activity_face_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceRecordBinding>inflateInternal(inflater, R.layout.activity_face_record, null, false, component);
  }

  public static ActivityFaceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_face_record, because the result is cast to
    // this type.
    return (ActivityFaceRecordBinding)bind(component, view, R.layout.activity_face_record);
  }
}
